/*
 * Creates holders for a mixed list by view type: 1000 gives an image holder over
 * item_car_tech_base, and 1001 gives a platform holder over item_car_tech_platform.
 */
package com.car.lanrovia.cartech.module.main.adapter;

import android.view.ViewGroup;

import com.car.lanrovia.R;
import com.car.lanrovia.cartech.module.main.holder.CarTechBaseCarPlatformHolder;
import com.car.lanrovia.cartech.module.main.holder.CarTechBaseImageHolder;
import com.customchad.library.adapter.base.BaseQuickAdapter;
import com.customchad.library.adapter.base.BaseViewHolder;

import base.ListItem;

public class CarTechBaseAdapter extends BaseQuickAdapter<ListItem, BaseViewHolder<? extends ListItem>> {

    @Override
    protected BaseViewHolder<? extends ListItem> onCreateViewHolderByType(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1000:
                return new CarTechBaseImageHolder(getItemView(R.layout.item_car_tech_base, parent));
            case 1001:
                return new CarTechBaseCarPlatformHolder(getItemView(R.layout.item_car_tech_platform, parent));
            // A view type other than these two throws as soon as a holder is requested for it,
            // instead of returning a holder with no binding.
            default:
                throw new IllegalStateException("invalid view type");
        }
    }
}
