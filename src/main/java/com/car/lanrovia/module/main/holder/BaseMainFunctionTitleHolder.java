/*
 * Binds a FunctionTitleItem into a section header that can act as a toggle. On every bind setData
 * sets the title text, a 20 sp size, the night or light colour and fixed padding. It then attaches
 * the item's click listener to the whole row and puts an up or down arrow on the right when the
 * item asks for one. The arrow direction follows isExpanded, so the row only reflects the state
 * the item holds when it is bound.
 */
package com.car.lanrovia.module.main.holder;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.car.lanrovia.R;
import com.customchad.library.adapter.base.BaseViewHolder;
import com.talmedex.base.utils.ApplicationUtils;
import com.talmedex.base.utils.ScreenUtils;
import com.talmedex.base.widget.AlphaTextView;
import com.talmedex.base.widget.nightmode.NightModeConfig;

import items.FunctionTitleItem;

public class BaseMainFunctionTitleHolder extends BaseViewHolder<FunctionTitleItem> {

    private AlphaTextView mTitle;

    public BaseMainFunctionTitleHolder(View itemView) {
        super(itemView);
        mTitle = itemView.findViewById(R.id.tv_main_tab_title);
    }

    @Override
    public void setData(FunctionTitleItem data) {
        super.setData(data);

        mTitle.setText(data.getTitle());
        // TextView.setTextSize(float) reads the value as sp, so this is 20 sp.
        mTitle.setTextSize(20);
        if (NightModeConfig.isNightMode) {
            mTitle.applyDarkColor(NightModeConfig.isNightMode);
        } else {
            mTitle.setTextColor(mContext.getResources().getColor(R.color.text_color_second));
        }

        // Padding is reset on each bind, in dp converted to pixels: 15 left, 25 top, none right
        // and 10 bottom.
        mTitle.setPadding(ScreenUtils.dpToPxInt(mContext, 15), ScreenUtils.dpToPxInt(mContext, 25), 0
                , ScreenUtils.dpToPxInt(mContext, 10));

        // There is no null check here, unlike the other holders, so a null listener clears any
        // earlier one on the recycled row.
        itemView.setOnClickListener(data.getClickListener());
        if (data.isShowArrow()) {
            Drawable drawable;
            if (data.isExpanded()) {
                drawable = ApplicationUtils.getInstance().getApplication().getResources().getDrawable(R.drawable.ic_section_arrow_up_black_24dp);
                // setCompoundDrawables draws only drawables that have bounds, so each arrow is
                // sized to its minimum width and height.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            } else {
                drawable = ApplicationUtils.getInstance().getApplication().getResources().getDrawable(R.drawable.ic_section_arrow_down_black_24dp);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            }
            mTitle.setCompoundDrawables(null, null, drawable, null);

        } else {
            // Holders are recycled, so a row that showed an arrow must drop it when it is bound to
            // an item without one.
            mTitle.setCompoundDrawables(null, null, null, null);
        }


    }
}
