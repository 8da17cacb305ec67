/*
 * Binds a ControlUnitItem to one row by showing its name, and a tap on that text opens
 * SelectEcuDataStreamActivity from the current top activity for the item's control unit.
 */
package com.car.lanrovia.module.operation.dataFlowTest.adapter.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.car.lanrovia.module.operation.dataFlowTest.activity.SelectEcuDataStreamActivity;
import com.customchad.library.adapter.base.BaseViewHolder;
import com.talmedex.base.utils.ApplicationUtils;

import app.datastream.ControlUnitItem;

public class SelectControlUnitHolder extends BaseViewHolder<ControlUnitItem> {

    private TextView mTextView;
    private LinearLayout mLayout;

    public SelectControlUnitHolder(View itemView) {
        super(itemView);
        mTextView = (TextView) itemView.findViewById(2131297334);
    }

    @Override
    public void setData(final ControlUnitItem item) {
        super.setData(item);
        // String.valueOf turns a null name into the text "null" instead of throwing.
        mTextView.setText(String.valueOf(item.getName()));

        // The listener is replaced on every bind, so a recycled row always opens the control unit
        // of the item it now shows.
        mTextView.setOnClickListener((View v) ->
                SelectEcuDataStreamActivity.startActivity(ApplicationUtils.getInstance().getTopActivity(), item.getControlUnit()));
    }
}
