/*
 * Creates row holders for the backup list. View type 1001 inflates backup_list_item into a
 * BackupGroupHolder, and 1000 inflates backup_tip_layout into a BackupGroupTipHolder.
 */
package com.car.lanrovia.cartech.module.backup.adapter;

import android.view.ViewGroup;

import com.car.lanrovia.R;
import com.car.lanrovia.cartech.module.backup.holder.BackupGroupHolder;
import com.car.lanrovia.cartech.module.backup.holder.BackupGroupTipHolder;
import com.customchad.library.adapter.base.BaseQuickAdapter;
import com.customchad.library.adapter.base.BaseViewHolder;

import base.ListItem;

public class BackupGroupAdapter extends BaseQuickAdapter<ListItem, BaseViewHolder<? extends ListItem>> {

    @Override
    protected BaseViewHolder<? extends ListItem> onCreateViewHolderByType(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1001:
                return new BackupGroupHolder(getItemView(R.layout.backup_list_item, parent));
            case 1000:
                return new BackupGroupTipHolder(getItemView(R.layout.backup_tip_layout, parent));
        }
        // Any other view type ends here, so a new row kind needs a matching case, or building the
        // list will throw.
        throw new IllegalStateException("invalid view type");
    }
}
