/*
 * Builds the row views for a list hosted inside a NestedScrollView: view type 2000 becomes a
 * BrandPlatformHolder on the ask_item layout, and any other type throws.
 */
package com.car.lanrovia.module.problem.adapter;

import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

import com.car.lanrovia.R;
import com.car.lanrovia.module.problem.holder.BrandPlatformHolder;
import com.customchad.library.adapter.base.BaseNestedScrollViewQuickAdapter;
import com.customchad.library.adapter.base.BaseViewHolder;

import base.ListItem;

public class AskAdapter extends BaseNestedScrollViewQuickAdapter<ListItem, BaseViewHolder<? extends ListItem>> {
    public AskAdapter(NestedScrollView nestedScrollView) {
        super(nestedScrollView);
    }

    @Override
    protected BaseViewHolder<? extends ListItem> onCreateViewHolderByType(ViewGroup parent, int viewType) {
        // Only type 2000 is mapped, so an item that reports any other type fails fast with
        // IllegalStateException when its row is created.
        switch (viewType) {
            case 2000:
                return new BrandPlatformHolder(getItemView(R.layout.ask_item, parent));
            default:
                throw new IllegalStateException("invalid view type");
        }
    }
}
