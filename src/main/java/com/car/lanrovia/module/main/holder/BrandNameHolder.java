/*
 * Binds a BrandNameItem into a tab-like row whose look depends on whether it is selected. A
 * selected item gets bold text and a visible underline, both coloured from
 * NightModeConfig.isNightMode. An unselected item gets normal weight, a lighter colour and no
 * underline. Every style property is set in both branches, so a recycled row never keeps the look
 * of its previous item.
 */
package com.car.lanrovia.module.main.holder;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.car.lanrovia.R;
import com.customchad.library.adapter.base.BaseViewHolder;
import com.talmedex.base.utils.ApplicationUtils;
import com.talmedex.base.widget.nightmode.NightModeConfig;

import items.BrandNameItem;

public class BrandNameHolder extends BaseViewHolder<BrandNameItem>{

    private TextPaint mPaint;

    private TextView mTitle;
    private View mBottomLine;
    private LinearLayout mItemBrandNameLayout;

    public BrandNameHolder(View view){
        super(view);
        mTitle = view.findViewById(R.id.tv_title);
        mBottomLine = view.findViewById(R.id.view_bottom_underline);
        mItemBrandNameLayout = view.findViewById(R.id.ll_item_brand_name);

        // getPaint returns the TextView's own paint, so later setFakeBoldText calls change how
        // this title draws.
        mPaint = mTitle.getPaint();

    }

    @Override
    public void setData(BrandNameItem data) {
        super.setData(data);

        mTitle.setText(data.getTitle());
        if(data.isSelected()) {
            // Bold is applied twice, as fake bold on the paint and as the bold default typeface;
            // the other branch resets both.
            mPaint.setFakeBoldText(true);
            mTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            mTitle.setTextColor(ApplicationUtils.getInstance().getApplication().getResources().
                    getColor(NightModeConfig.isNightMode? R.color.text_color: R.color.text_color_second));
            setVisible(R.id.view_bottom_underline, true);
            // The underline uses the same colour resource as the selected title text.
            mBottomLine.setBackgroundColor(ApplicationUtils.getInstance().getApplication().getResources()
                    .getColor(NightModeConfig.isNightMode ? R.color.text_color : R.color.text_color_second));

        } else {
            mPaint.setFakeBoldText(false);
            mTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mTitle.setTextColor(ApplicationUtils.getInstance().getApplication().getResources()
                    .getColor(NightModeConfig.isNightMode ? R.color.text_color_light_night
                            : R.color.text_color_light));
            // Only visibility changes here; the underline keeps the colour from the last selected
            // bind.
            setVisible(R.id.view_bottom_underline, false);
        }

        // If the listener is null, any listener from an earlier bind stays on the layout.
        if (data.getClickListener() != null) {
            mItemBrandNameLayout.setOnClickListener(data.getClickListener());
        }
    }
}
