/*
 * Binds a FunctionItem into a list row with a title, an optional detail line, an icon and a lock
 * or unlock badge. The constructor looks up the views once. setData colours them from
 * NightModeConfig.isNightMode and picks the badge from the item's type, access level, restriction
 * and brand ids, the Bluetooth connection state and CarBrandManager. It then sets the texts, the
 * click listener and the icon.
 */
package com.car.lanrovia.module.main.holder;

import android.graphics.ColorMatrix;
import android.view.View;

import com.car.lanrovia.R;
import com.customchad.library.adapter.base.BaseViewHolder;
import com.talmedex.base.GlideHelper.GlideImageLoader;
import com.talmedex.base.widget.nightmode.NightConstraintLayout;
import com.talmedex.base.widget.nightmode.NightImageView;
import com.talmedex.base.widget.nightmode.NightModeConfig;
import com.talmedex.base.widget.nightmode.NightTextView;

import app.login.model.CarBrandManager;

import items.FunctionItem;

import app.bluetooth.BluetoothService;

public class BaseMainFunctionHolder extends BaseViewHolder<FunctionItem> {

    private NightTextView mTitle;
    private NightTextView mDetail;
    private NightConstraintLayout mRoot;
    private NightImageView mPermission;
    private NightImageView mFunctionIcon;

    public BaseMainFunctionHolder(View itemView) {
        super(itemView);
        mTitle = itemView.findViewById(R.id.tv_item_device_name);
        mDetail = itemView.findViewById(R.id.tv_item_device_detail);
        mRoot = itemView.findViewById(R.id.cl_item_device_root);
        mPermission = itemView.findViewById(R.id.image_item_device_permission);
        mFunctionIcon = itemView.findViewById(R.id.image_item_device_icon);
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(0);

    }

    @Override
    public void setData(FunctionItem data) {
        super.setData(data);

        mRoot.applyDarkColor(NightModeConfig.isNightMode);
        mTitle.applyDarkColor(NightModeConfig.isNightMode);
        mDetail.applyDarkColor(NightModeConfig.isNightMode);
        // This runs after applyDarkColor, so any text colour that call set is replaced by
        // text_color at night or text_color_second by day.
        mTitle.setTextColor(mContext.getResources().getColor(NightModeConfig.isNightMode ? R.color.text_color : R.color.text_color_second));
        // With a connected device, any item whose type is not 1 gets the unlock badge, whatever
        // its access level.
        if (data.getType() != 1 && BluetoothService.getInstance().isDeviceConnected()) {
            mPermission.setImageResource(R.drawable.ic_main_unlock_night);
            mPermission.setVisibility(View.VISIBLE);
        } else {
            // Access level 0 shows the lock badge; any other level hides the badge.
            if (data.getAccessLevel() != 0) {
                mPermission.setVisibility(View.GONE);
            } else {
                mPermission.setImageResource(R.drawable.ic_main_lock_night);
                mPermission.setVisibility(View.VISIBLE);
            }

            // This can overwrite the lock chosen just above. For example, type 1 with access level
            // 0, connected, restricted and with empty brand ids first gets the lock and then ends
            // with a visible unlock.
            if (BluetoothService.getInstance().isDeviceConnected() && data.isRestricted()) {
                if (data.getBrandIds() == null || data.getBrandIds().isEmpty()) {
                    mPermission.setImageResource(R.drawable.ic_main_unlock_night);
                    mPermission.setVisibility(View.VISIBLE);
                }
            }
        }

        // This check comes last, so it hides the badge whatever the branches above chose.
        if (CarBrandManager.getInstance().isLogicType999990()) {
            mPermission.setVisibility(View.GONE);
        }

        mTitle.setText(data.getTitle());
        // A detail line is shown only when it has non-whitespace text; a value of "  " trims to
        // empty and hides the view.
        if (data.getDetail() != null && !"".equals(data.getDetail().trim())) {
            mDetail.setVisibility(View.VISIBLE);
            mDetail.setText(data.getDetail());
        } else {
            mDetail.setVisibility(View.GONE);
        }
        // If the listener is null, the listener from an earlier bind of this recycled row stays on
        // the root.
        if (data.getClickListener() != null) {
            mRoot.setOnClickListener(data.getClickListener());
        }

        GlideImageLoader.load(mFunctionIcon, data.getIconUrl(), R.drawable.ic_default_function_icon);
    }

}
