/*
 * Binds one ToolItem to a single TextView row. The row gets the item's title at a fixed 14sp in
 * the normal default typeface, a colour chosen by the global night-mode flag, 12dp by 8dp padding,
 * full width, and the item's own click listener.
 */
package com.car.lanrovia.module.maintain.tool_three_two.holder;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.car.lanrovia.R;
import com.customchad.library.adapter.base.BaseViewHolder;
import com.talmedex.base.utils.ScreenUtils;
import com.talmedex.base.widget.nightmode.NightModeConfig;

import toolitem.ToolItem;

public class ToolThreeTwoNameHolder extends BaseViewHolder<ToolItem> {
    private static final String TAG = "ToolThreeTwoNameHolder";
    private TextView mTextView;

    public ToolThreeTwoNameHolder(View itemView) {
        super(itemView);
        mTextView = (TextView) itemView.findViewById(R.id.tv_name);
    }

    @Override
    public void setData(ToolItem item) {
        super.setData(item);

        mTextView.setText(item.getTitle());
        mTextView.setTextSize(14);
        mTextView.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);

        // Reads the static NightModeConfig.isNightMode when the row is bound, so rows already on
        // screen keep their colour until they are bound again.
        mTextView.setTextColor(NightModeConfig.isNightMode ? mContext.getResources().getColor(R.color.day_night_text_color) : mContext.getResources().getColor(R.color.white));

        mTextView.setPadding(ScreenUtils.dpToPxInt(mContext, 12),
                ScreenUtils.dpToPxInt(mContext, 8),
                ScreenUtils.dpToPxInt(mContext, 12),
                ScreenUtils.dpToPxInt(mContext, 8));

        // Changes the width on the existing LayoutParams object in place, so the view must already
        // have LayoutParams when it is bound.
        mTextView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;

        mTextView.setOnClickListener(item.getClickListener());
    }
}
