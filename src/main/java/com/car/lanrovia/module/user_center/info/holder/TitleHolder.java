/*
 * Styles a section-heading row by setting the item's title at text size 20. The normal text colour
 * is set only in day mode. The padding is 15 dp left, 20 dp top and 5 dp bottom, each converted to
 * pixels for the device.
 */
package com.car.lanrovia.module.user_center.info.holder;

import android.view.View;

import items.TitleItem;

import com.car.lanrovia.R;
import com.customchad.library.adapter.base.BaseViewHolder;
import com.talmedex.base.utils.ScreenUtils;
import com.talmedex.base.widget.AlphaTextView;
import com.talmedex.base.widget.nightmode.NightModeConfig;

public class TitleHolder extends BaseViewHolder<TitleItem> {
    private AlphaTextView mTitle;

    public TitleHolder(View itemView) {
        super(itemView);
        mTitle = itemView.findViewById(R.id.title);
    }

    @Override
    public void setData(TitleItem data) {
        super.setData(data);
        mTitle.setText(data.getTitle());
        mTitle.setTextSize(20);
        if (!NightModeConfig.isNightMode) {
            mTitle.setNormalTextColor(mContext.getResources().getColor(R.color.c333333));
        }
        mTitle.setPadding(ScreenUtils.dpToPxInt(mContext,15),ScreenUtils.dpToPxInt(mContext,20),0,ScreenUtils.dpToPxInt(mContext,5));
    }
}
