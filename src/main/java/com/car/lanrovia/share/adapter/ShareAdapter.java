/*
 * Maps the two item view types of the share list to their holders: a centered text header row and
 * an icon-plus-label choice row.
 */
package com.car.lanrovia.share.adapter;

import android.view.ViewGroup;

import com.car.lanrovia.R;
import com.car.lanrovia.share.holder.OneTextHolder;
import com.car.lanrovia.share.holder.ShareSelectionHolder;
import com.customchad.library.adapter.base.BaseNoRefreshQuickAdapter;
import com.customchad.library.adapter.base.BaseViewHolder;

import base.ListItem;

public class ShareAdapter extends BaseNoRefreshQuickAdapter<ListItem, BaseViewHolder<? extends ListItem>> {
    @Override
    protected BaseViewHolder<? extends ListItem> onCreateViewHolderByType(ViewGroup parent, int viewType) {
        // Type 1000 builds a OneTextHolder and 1001 a ShareSelectionHolder; any other type throws
        // IllegalStateException, so each item given to this adapter must report one of these two.
        switch (viewType) {
            case 1000:
                return new OneTextHolder(getItemView(R.layout.item_share_one_text, parent));
            case 1001:
                return new ShareSelectionHolder(getItemView(R.layout.item_share_to, parent));
            default:
                throw new IllegalStateException("invalid view type");
        }
    }
}
