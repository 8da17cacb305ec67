/*
 * Creates the brand name holder, which is the only row kind of the brand strip.
 */
package com.car.lanrovia.module.main.adapter;

import android.view.ViewGroup;

import com.car.lanrovia.R;
import com.car.lanrovia.module.main.holder.BrandNameHolder;
import com.customchad.library.adapter.base.BaseQuickAdapter;
import com.customchad.library.adapter.base.BaseViewHolder;

import base.ListItem;

/**
 * The brand strip of the merchant service rows: one brand name tab (1004, BrandNameItem) per brand.
 */
public class MerchantServiceAdapter extends BaseQuickAdapter<ListItem, BaseViewHolder<? extends ListItem>> {
    @Override
    protected BaseViewHolder<? extends ListItem> onCreateViewHolderByType(ViewGroup parent, int viewType) {
        // 1004 is the only accepted type, and every other code throws when its row is created.
        if (viewType == 1004) {
            return new BrandNameHolder(getItemView(R.layout.item_brand_name, parent));
        }
        throw new IllegalStateException("invalid view type");
    }
}
