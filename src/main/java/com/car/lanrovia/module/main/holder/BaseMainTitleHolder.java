/*
 * Binds a TitleItem into a section header. On every bind setData sets the text, a 20 sp size, the
 * night or light colour from NightModeConfig.isNightMode, and padding of 15 dp left, 25 dp top and
 * 10 dp bottom. Unlike the function-title header, it sets no click listener and no arrow.
 */
package com.car.lanrovia.module.main.holder;

import android.view.View;

import com.car.lanrovia.R;
import com.customchad.library.adapter.base.BaseViewHolder;
import com.talmedex.base.utils.ScreenUtils;
import com.talmedex.base.widget.AlphaTextView;
import com.talmedex.base.widget.nightmode.NightModeConfig;

import items.TitleItem;

public class BaseMainTitleHolder extends BaseViewHolder<TitleItem> {

    private AlphaTextView mTitle;

    public BaseMainTitleHolder(View itemView) {
        super(itemView);
        mTitle = itemView.findViewById(R.id.tv_main_tab_title);
    }

    @Override
    public void setData(TitleItem data) {
        super.setData(data);

        mTitle.setText(data.getTitle());
        mTitle.setTextSize(20);
        // By day an explicit text_color_second is used instead of applyDarkColor(false).
        if (NightModeConfig.isNightMode) {
            mTitle.applyDarkColor(NightModeConfig.isNightMode);
        } else {
            mTitle.setTextColor(mContext.getResources().getColor(R.color.text_color_second));
        }

        mTitle.setPadding(ScreenUtils.dpToPxInt(mContext, 15), ScreenUtils.dpToPxInt(mContext, 25), 0
                , ScreenUtils.dpToPxInt(mContext, 10));
    }
}
