/*
 * Binds the tip row. It sets the tip text and re-applies the text size, color, padding and normal
 * typeface each time a row is bound.
 */
package com.car.lanrovia.cartech.module.backup.holder;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.car.lanrovia.R;
import com.customchad.library.adapter.base.BaseViewHolder;
import com.talmedex.base.utils.ScreenUtils;

import entity.BackupTipItem;

public class BackupGroupTipHolder extends BaseViewHolder<BackupTipItem> {
    private static final String TAG = "BackupGroupTipHolder";

    private TextView mTip;

    public BackupGroupTipHolder(View itemView) {
        super(itemView);
        mTip = itemView.findViewById(R.id.backup_tip);
    }

    @Override
    public void setData(BackupTipItem item) {
        super.setData(item);
        mTip.setText(item.getTip());
        // setTextSize with a single argument uses sp units, so this is 12sp.
        mTip.setTextSize(12);
        mTip.setTextColor(mContext.getResources().getColor(R.color.color_848484));
        // Padding is 12dp on the left and 15dp on top and bottom, converted to pixels for the
        // device density. The right padding is 0.
        mTip.setPadding(ScreenUtils.dpToPxInt(mContext, 12), ScreenUtils.dpToPxInt(mContext, 15),
                0, ScreenUtils.dpToPxInt(mContext, 15));

        mTip.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
    }
}
