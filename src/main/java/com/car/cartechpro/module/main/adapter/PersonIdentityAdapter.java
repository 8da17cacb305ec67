/*
 * Creates the view holders for this list. View type 1003 gets a PersonIdentityHolder inflated from
 * item_person_identity, and any other type throws.
 */
package com.car.cartechpro.module.main.adapter;

import android.view.ViewGroup;

import com.car.cartechpro.R;
import com.car.lanrovia.module.main.holder.PersonIdentityHolder;
import com.customchad.library.adapter.base.BaseNoRefreshQuickAdapter;
import com.customchad.library.adapter.base.BaseViewHolder;

import base.ListItem;

public class PersonIdentityAdapter extends BaseNoRefreshQuickAdapter<ListItem, BaseViewHolder<? extends ListItem >> {
    @Override
    protected BaseViewHolder<? extends ListItem> onCreateViewHolderByType(ViewGroup viewGroup, int viewType) {
        // Only type 1003 is handled, so every item given to this adapter must report that type, or
        // holder creation fails with IllegalStateException.
        if (viewType == 1003) {
            return new PersonIdentityHolder(getItemView(R.layout.item_person_identity, viewGroup));
        } else {
            throw new IllegalStateException("invalid view type");
        }
    }
}
