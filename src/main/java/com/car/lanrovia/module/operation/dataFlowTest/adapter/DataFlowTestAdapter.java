/*
 * Picks the view holder for each row from its view type code, so one list can mix control-unit
 * rows, selectable data-stream rows, value rows, a button row and a title row. Each holder is
 * built around the item view that getItemView returns for that case.
 */
package com.car.lanrovia.module.operation.dataFlowTest.adapter;

import android.view.ViewGroup;

import com.car.lanrovia.module.operation.dataFlowTest.adapter.holder.SelectControlUnitHolder;
import com.car.lanrovia.module.operation.dataFlowTest.adapter.holder.SelectEcuDataStreamHolder;
import com.car.lanrovia.module.operation.dataFlowTest.adapter.holder.ShowEcuDataStreamButtonHolder;
import com.car.lanrovia.module.operation.dataFlowTest.adapter.holder.ShowEcuDataStreamHolder;
import com.car.lanrovia.module.operation.dataFlowTest.adapter.holder.ShowEcuDataStreamTitleHolder;
import com.customchad.library.adapter.base.BaseQuickAdapter;
import com.customchad.library.adapter.base.BaseViewHolder;

import base.ListItem;

/**
 * 数据流测试
 */
public class DataFlowTestAdapter extends BaseQuickAdapter<ListItem, BaseViewHolder<? extends ListItem>> {

    @Override
    protected BaseViewHolder<? extends ListItem> onCreateViewHolderByType(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 3010:
                return new SelectControlUnitHolder(getItemView(2131493360, parent));
            case 3020:
                return new SelectEcuDataStreamHolder(getItemView(2131493570, parent));
            case 3030:
                return new ShowEcuDataStreamHolder(getItemView(2131493572, parent));
            case 3031:
                return new ShowEcuDataStreamButtonHolder(getItemView(2131493571, parent));
            case 3032:
                return new ShowEcuDataStreamTitleHolder(getItemView(2131493573, parent));
        }
        // Reached only when viewType matches none of the five codes above, so every item given to
        // this adapter must report one of them or creating its row throws.
        throw new IllegalStateException("invalid view type");
    }
}
