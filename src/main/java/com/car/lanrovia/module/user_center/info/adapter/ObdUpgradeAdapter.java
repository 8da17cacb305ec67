/*
 * Supplies rows of selectable titles by mapping view type 1003 to an ObdUpgradeHolder over
 * item_obd_upgrade_item; any other view type throws IllegalStateException, so every item given to
 * this adapter must report that type.
 */
package com.car.lanrovia.module.user_center.info.adapter;

import android.view.ViewGroup;

import com.car.lanrovia.R;
import com.car.lanrovia.module.user_center.info.holder.ObdUpgradeHolder;
import com.customchad.library.adapter.base.BaseNoRefreshQuickAdapter;
import com.customchad.library.adapter.base.BaseViewHolder;

import base.ListItem;

public class ObdUpgradeAdapter extends BaseNoRefreshQuickAdapter<ListItem, BaseViewHolder<? extends ListItem>> {
    @Override
    protected BaseViewHolder<? extends ListItem> onCreateViewHolderByType(ViewGroup root, int viewType) {
        if (1003 == viewType) {
            return new ObdUpgradeHolder(getItemView(R.layout.item_obd_upgrade_item, root));
        } else {
            throw new IllegalStateException("invalid view type");
        }
    }
}
