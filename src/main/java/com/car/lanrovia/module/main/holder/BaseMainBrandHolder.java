/*
 * Binds a BrandItem into a list row. The constructor looks up the title text and the clickable
 * root layout once, and setData then writes the title, applies the night or light colours, and
 * wires press feedback and the item's click listener. Because setData reads the static
 * NightModeConfig.isNightMode on every bind, rows rebound after a mode switch pick up the new
 * look.
 */
package com.car.lanrovia.module.main.holder;

import android.graphics.Color;
import android.view.View;

import com.car.lanrovia.R;
import com.car.lanrovia.base.view.OnClickRelativeLayout;
import com.customchad.library.adapter.base.BaseViewHolder;
import com.talmedex.base.widget.nightmode.NightModeConfig;
import com.talmedex.base.widget.nightmode.NightTextView;

import items.BrandItem;

public class BaseMainBrandHolder extends BaseViewHolder<BrandItem> {

    private NightTextView mTitle;
    private OnClickRelativeLayout mRoot;

    public BaseMainBrandHolder(View itemView) {
        super(itemView);
        mTitle = itemView.findViewById(R.id.tv_main_title);
        mRoot = itemView.findViewById(R.id.rl_main_brand_root);
    }

    @Override
    public void setData(BrandItem data) {
        super.setData(data);

        mTitle.setText(data.getTitle());
        // Title and root both take the current palette before any touch, so an unpressed row
        // already matches the mode.
        mTitle.applyDarkColor(NightModeConfig.isNightMode);
        mRoot.applyDarkColor(NightModeConfig.isNightMode);
        // Pressing shows white text on the selected background. Release restores the night or
        // light look from NightModeConfig.isNightMode at that moment, not at bind time.
        mRoot.setOnClickCallback(new OnClickRelativeLayout.OnClickCallback() {
            @Override
            public void onPressed(boolean pressed) {
                if (pressed) {
                    mTitle.setTextColor(Color.WHITE);
                    mRoot.setBackgroundResource(R.drawable.bg_selected_car_btn);
                } else {
                    if (NightModeConfig.isNightMode) {
                        mTitle.applyDarkColor(true);
                    } else {
                        mTitle.setTextColor(mContext.getResources().getColor(R.color.text_color_second));
                    }
                    mRoot.setBackgroundResource(NightModeConfig.isNightMode ?
                            R.drawable.bg_main_rl_brand_night : R.drawable.bg_main_rl_brand_light);
                }
            }
        });
        // A null listener leaves in place any listener the recycled root got from an earlier bind,
        // because nothing here clears it.
        if (data.getClickListener() != null) {
            mRoot.setOnClickListener(data.getClickListener());
        }

    }
}
