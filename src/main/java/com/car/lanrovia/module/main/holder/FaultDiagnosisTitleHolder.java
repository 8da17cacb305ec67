/*
 * Binds a fault diagnosis group heading by writing the title string into the row's text view.
 */
package com.car.lanrovia.module.main.holder;

import android.view.View;
import android.widget.TextView;

import com.car.lanrovia.R;
import com.customchad.library.adapter.base.BaseViewHolder;

import itemdata.FaultDiagnosisTitleData;

public class FaultDiagnosisTitleHolder extends BaseViewHolder<FaultDiagnosisTitleData> {
    /**
     * The field is public, so code outside the holder can reach the title view directly.
     */
    public TextView mTitle;

    public FaultDiagnosisTitleHolder(View itemView) {
        super(itemView);
        mTitle = itemView.findViewById(R.id.fault_code);
    }

    @Override
    public void setData(FaultDiagnosisTitleData data) {
        super.setData(data);
        mTitle.setText(data.getTitle());
    }
}
