/*
 * Binds a function button row whose icon, text colour and background switch between a pressed
 * style and a normal style. The normal style depends on the night-mode flag. setData applies the
 * initial icon and night tint, and the press callback flips styles as the touch state changes.
 */
package com.car.lanrovia.module.main.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.car.lanrovia.R;
import com.car.lanrovia.base.view.OnClickRelativeLayout;
import com.customchad.library.adapter.base.BaseViewHolder;
import com.talmedex.base.widget.nightmode.NightModeConfig;

import itemdata.FunctionItemBuilder;

public class ResetMaintainDataHolder extends BaseViewHolder<FunctionItemBuilder> {
    private TextView mTitle;
    private ImageView mIcon;
    private OnClickRelativeLayout mRoot;

    public ResetMaintainDataHolder(View itemView) {
        super(itemView);
        mTitle = itemView.findViewById(R.id.btn_text);
        mIcon = itemView.findViewById(R.id.btn_img);
        mRoot = itemView.findViewById(R.id.btn_bg);
    }

    @Override
    public void setData(FunctionItemBuilder data) {
        super.setData(data);
        // An icon id of 0 or less leaves the image view as it was; in night mode the white variant
        // is shown.
        if (data.getIconRes() > 0) mIcon.setImageResource(NightModeConfig.isNightMode ? data.getWhiteIconRes() : data.getIconRes());
        mRoot.applyDarkColor(NightModeConfig.isNightMode);
        mTitle.setText(data.getTitle());
        // The callback reads mData at press time instead of the captured data argument.
        mRoot.setOnClickCallback(new OnClickRelativeLayout.OnClickCallback() {
            @Override
            public void onPressed(boolean isPressed) {
                if (isPressed) {
                    // Pressed: white icon if one exists, opaque white text and the pressed
                    // background, whatever the night mode.
                    if (mData.getWhiteIconRes() > 0) mIcon.setImageResource(mData.getWhiteIconRes());
                    mTitle.setTextColor(0xffffffff);
                    mRoot.setBackgroundResource(R.drawable.btn_corner_press_bg);
                } else {
                    // Released: icon, text colour and background are restored to the day or night
                    // variant chosen by the current night-mode flag.
                    if (mData.getIconRes() > 0)
                        mIcon.setImageResource(NightModeConfig.isNightMode ? mData.getWhiteIconRes() : mData.getIconRes());
                    mTitle.setTextColor(NightModeConfig.isNightMode ? mContext.getResources().getColor(R.color.night_color) : mContext.getResources().getColor(R.color.btn_text_color));
                    mRoot.setBackgroundResource(NightModeConfig.isNightMode ? R.drawable.btn_corner_normal_bg_night : R.drawable.btn_corner_normal_bg);
                }
            }
        });
        // A null listener keeps any listener set by an earlier bind.
        if (data.getOnClickListener() != null) {
            mRoot.setOnClickListener(data.getOnClickListener());
        }
    }
}
