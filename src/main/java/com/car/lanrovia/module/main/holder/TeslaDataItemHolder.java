/*
 * Binds one data reading into a row of value, name and unit text. On each bind, night-mode tinting
 * is applied to the background and two of the texts from the global flag.
 */
package com.car.lanrovia.module.main.holder;

import android.view.View;

import com.car.lanrovia.R;
import com.customchad.library.adapter.base.BaseViewHolder;
import com.talmedex.base.widget.nightmode.NightAlphaRelativeLayout;
import com.talmedex.base.widget.nightmode.NightModeConfig;
import com.talmedex.base.widget.nightmode.NightTextView;

import itemdata.TeslaDataItemData;

public class TeslaDataItemHolder extends BaseViewHolder<TeslaDataItemData> {
    private NightTextView mTitle;
    private NightTextView mDetail;
    private NightAlphaRelativeLayout mRoot;
    private NightTextView mUnit;

    public TeslaDataItemHolder(View itemView) {
        super(itemView);
        mTitle = itemView.findViewById(R.id.detail_title);
        mDetail = itemView.findViewById(R.id.detail_content);
        mUnit = itemView.findViewById(R.id.detail_unit);
        mRoot = itemView.findViewById(R.id.background);
    }

    @Override
    public void setData(TeslaDataItemData data) {
        super.setData(data);
        // The unit view gets no applyDarkColor call here, only its text.
        mRoot.applyDarkColor(NightModeConfig.isNightMode);
        mTitle.applyDarkColor(NightModeConfig.isNightMode);
        mDetail.applyDarkColor(NightModeConfig.isNightMode);
        // getDataItem() must be non-null; unit, value and name are read straight from it.
        mUnit.setText(data.getDataItem().unit);
        // The value goes into the detail_title view and the name into detail_content.
        mTitle.setText(data.getDataItem().value);
        mDetail.setText(data.getDataItem().name);
    }
}
