/*
 * Draws a divider line in the service list. On each bind, its background colour is picked from the
 * global night-mode flag.
 */
package com.car.lanrovia.module.main.holder;

import android.view.View;
import android.widget.LinearLayout;

import com.car.lanrovia.R;
import com.customchad.library.adapter.base.BaseViewHolder;
import com.talmedex.base.utils.ApplicationUtils;
import com.talmedex.base.widget.nightmode.NightModeConfig;

import funclist.FuncListTipItem;

public class ServiceStaticLineViewHolder extends BaseViewHolder<FuncListTipItem> {

    private LinearLayout mLine;

    public ServiceStaticLineViewHolder(View itemView) {
        super(itemView);
        mLine = itemView.findViewById(R.id.service_line);
    }

    @Override
    public void setData(FuncListTipItem data) {
        super.setData(data);
        // The colour is resolved from application resources on every bind, so a night-mode switch
        // shows after the row is rebound.
        mLine.setBackgroundColor(ApplicationUtils.getInstance().getApplication().getResources().getColor(NightModeConfig.isNightMode ? R.color.active_divide_line_color_dark : R.color.lin_color));
    }
}
