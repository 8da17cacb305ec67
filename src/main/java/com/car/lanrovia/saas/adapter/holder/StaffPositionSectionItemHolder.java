/*
 * Renders a section header for the staff position list and shows only the position's name. Unlike
 * the item holder, it has no count and no edit action.
 */
package com.car.lanrovia.saas.adapter.holder;

import android.view.View;
import android.widget.TextView;

import com.customchad.library.adapter.base.BaseViewHolder;

import app.workshop.list.StaffPositionItem;

public class StaffPositionSectionItemHolder extends BaseViewHolder<StaffPositionItem> {
    private TextView mNameView;

    public StaffPositionSectionItemHolder(View itemView) {
        super(itemView);
        mNameView = (TextView) itemView.findViewById(2131297758);
    }

    @Override
    public void setData(StaffPositionItem item) {
        super.setData(item);
        mNameView.setText(item.getStaffPosition().name);
    }
}
