/*
 * Binds a ControlUnitItem to a row the same way as SelectControlUnitHolder, but the whole
 * container found by R.id.layout takes the tap rather than only the text. The name text is also
 * looked up under a different id.
 */
package com.car.lanrovia.module.operation.dataFlowTest.adapter.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.R;

import com.car.lanrovia.module.operation.dataFlowTest.activity.SelectEcuDataStreamActivity;
import com.customchad.library.adapter.base.BaseViewHolder;
import com.talmedex.base.utils.ApplicationUtils;

import app.datastream.ControlUnitItem;

public class SelectControlUnitHolder2 extends BaseViewHolder<ControlUnitItem> {

    private TextView mTextView;
    private LinearLayout mLayout;

    public SelectControlUnitHolder2(View itemView) {
        super(itemView);
        mLayout = (LinearLayout) itemView.findViewById(R.id.layout);
        mTextView = (TextView) itemView.findViewById(2131298590);
    }

    @Override
    public void setData(final ControlUnitItem item) {
        super.setData(item);
        mTextView.setText(String.valueOf(item.getName()));
        // Rebinding replaces the listener, so each tap uses the control unit of the item currently
        // bound, not one from an earlier bind.
        mLayout.setOnClickListener((View v) ->
                SelectEcuDataStreamActivity.startActivity(ApplicationUtils.getInstance().getTopActivity(), item.getControlUnit()));
    }
}
