/*
 * Binds one fault diagnosis entry by writing its code and detail strings into two text views of
 * the row.
 */
package com.car.lanrovia.module.main.holder;

import android.view.View;
import android.widget.TextView;

import com.car.lanrovia.R;
import com.customchad.library.adapter.base.BaseViewHolder;

import itemdata.FaultDiagnosisData;

public class FaultDiagnosisHolder extends BaseViewHolder<FaultDiagnosisData> {
    private TextView mTitle;
    private TextView mCode;
    private TextView mDetail;

    /**
     * The views are resolved once per holder, so each rebind only writes text.
     */
    public FaultDiagnosisHolder(View itemView) {
        super(itemView);
        mTitle = itemView.findViewById(R.id.fault_code);
        mCode = itemView.findViewById(R.id.code);
        mDetail = itemView.findViewById(R.id.message);
    }

    @Override
    public void setData(FaultDiagnosisData data) {
        super.setData(data);
        mCode.setText(data.getCode());
        mDetail.setText(data.getDetail());
    }
}
