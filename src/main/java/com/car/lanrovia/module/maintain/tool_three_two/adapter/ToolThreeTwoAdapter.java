/*
 * Creates the row holders for this list. View type 1000 gets a ToolThreeTwoNameHolder built over
 * the item_tool_three_two_cell layout, so every item placed in this adapter must report type 1000.
 */
package com.car.lanrovia.module.maintain.tool_three_two.adapter;

import android.view.ViewGroup;

import com.car.lanrovia.R;
import com.car.lanrovia.module.maintain.tool_three_two.holder.ToolThreeTwoNameHolder;
import com.customchad.library.adapter.base.BaseQuickAdapter;
import com.customchad.library.adapter.base.BaseViewHolder;

import base.ListItem;

public class ToolThreeTwoAdapter extends BaseQuickAdapter<ListItem, BaseViewHolder<? extends ListItem>> {
    @Override
    protected BaseViewHolder<? extends ListItem> onCreateViewHolderByType(ViewGroup parent, int viewType) {
        switch (viewType){
            case 1000:
                return new ToolThreeTwoNameHolder(getItemView(R.layout.item_tool_three_two_cell, parent));
            // Any other view type throws IllegalStateException when its row is created, rather
            // than showing a blank row.
            default: throw new IllegalStateException("invalid view type");
        }
    }
}
