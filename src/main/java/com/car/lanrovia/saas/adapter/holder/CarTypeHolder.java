/*
 * Shows a car style name in one text view and attaches the item's click listener to it.
 */
package com.car.lanrovia.saas.adapter.holder;

import android.view.View;
import android.widget.TextView;

import com.car.lanrovia.R;
import com.customchad.library.adapter.base.BaseViewHolder;

import app.workshop.list.CarTypeItem;

public class CarTypeHolder extends BaseViewHolder<CarTypeItem> {
    private TextView mItem;

    public CarTypeHolder(View itemView) {
        super(itemView);
        mItem = itemView.findViewById(R.id.item);
    }

    @Override
    public void setData(CarTypeItem item) {
        super.setData(item);
        mItem.setText(item.getCarType().style_name);
        // A null listener skips the call, so the text keeps any listener set by an earlier bind.
        if (item.getClickListener() != null) {
            mItem.setOnClickListener(item.getClickListener());
        }
    }
}
