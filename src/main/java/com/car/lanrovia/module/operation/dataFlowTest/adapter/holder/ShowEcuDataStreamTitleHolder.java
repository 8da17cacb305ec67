package com.car.lanrovia.module.operation.dataFlowTest.adapter.holder;

import android.view.View;

import com.customchad.library.adapter.base.BaseViewHolder;

import app.datastream.DataStreamHeaderItem;

/**
 * Holds a header row with no bound content beyond what the base class does.
 */
public class ShowEcuDataStreamTitleHolder extends BaseViewHolder<DataStreamHeaderItem> {

    public ShowEcuDataStreamTitleHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(DataStreamHeaderItem item) {
        super.setData(item);
    }
}
