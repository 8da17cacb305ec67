/*
 * Renders a CarInfoButtonItem as a single text button that shows the car info name and uses the
 * item's click listener when one is given.
 */
package com.car.lanrovia.saas.adapter.holder;

import android.view.View;
import android.widget.TextView;

import com.customchad.library.adapter.base.BaseViewHolder;

import app.workshop.list.CarInfoButtonItem;

public class PlatformHolder extends BaseViewHolder<CarInfoButtonItem> {
    private TextView mItem;

    public PlatformHolder(View itemView) {
        super(itemView);
        mItem = (TextView) itemView.findViewById(2131297334);
    }

    @Override
    public void setData(CarInfoButtonItem item) {
        super.setData(item);
        mItem.setText(item.getCarInfo().name);
        // A null listener leaves any listener from an earlier bind on a recycled row.
        if (item.getClickListener() != null) {
            mItem.setOnClickListener(item.getClickListener());
        }
    }
}
