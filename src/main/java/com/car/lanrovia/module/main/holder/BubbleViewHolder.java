/*
 * Renders a section heading row from BubbleTitleData. The text gets a fixed size and padding, and
 * its colour follows the global night-mode flag.
 */
package com.car.lanrovia.module.main.holder;

import android.view.View;

import com.car.lanrovia.R;
import com.customchad.library.adapter.base.BaseViewHolder;
import com.talmedex.base.utils.ScreenUtils;
import com.talmedex.base.widget.AlphaTextView;
import com.talmedex.base.widget.nightmode.NightModeConfig;

import itemdata.BubbleTitleData;

public class BubbleViewHolder extends BaseViewHolder<BubbleTitleData> {
    private AlphaTextView mTitle;

    public BubbleViewHolder(View itemView) {
        super(itemView);
        mTitle = itemView.findViewById(R.id.title);
    }

    @Override
    public void setData(BubbleTitleData data) {
        super.setData(data);
        mTitle.setText(data.getTitle());
        // setTextSize(float) uses sp, so this is 20sp regardless of the layout's size.
        mTitle.setTextSize(20.0f);
        // Night mode hands colouring to the view's applyDarkColor; day mode sets a fixed colour
        // resource.
        if (NightModeConfig.isNightMode) {
            mTitle.applyDarkColor(NightModeConfig.isNightMode);
        } else {
            mTitle.setTextColor(mContext.getResources().getColor(R.color.btn_text_color));
        }
        // Padding is 15dp left, 25dp top, 0 right and 10dp bottom, converted to pixels for the
        // current density.
        mTitle.setPadding(ScreenUtils.dpToPxInt(mContext, 15.0f),ScreenUtils.dpToPxInt(mContext, 25.0f), 0, ScreenUtils.dpToPxInt(mContext, 10.0f));
    }
}
