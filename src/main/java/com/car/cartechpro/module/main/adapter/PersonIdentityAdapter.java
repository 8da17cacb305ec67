package com.car.cartechpro.module.main.adapter;

import android.view.ViewGroup;

import com.car.cartechpro.R;
import com.car.lanrovia.module.main.holder.PersonIdentityHolder;
import com.chad.library.adapter.base.BaseNoRefreshQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.f.b_2;

public class PersonIdentityAdapter extends BaseNoRefreshQuickAdapter<b_2, BaseViewHolder<? extends b_2 >> {
    @Override
    protected BaseViewHolder<? extends b_2> a(ViewGroup viewGroup, int viewType) {
        // Only view type 1003 is supported; any other type fails fast with IllegalStateException
        // instead of returning no holder.
        if (viewType == 1003) {
            return new PersonIdentityHolder(a(R.layout.item_person_identity, viewGroup));
        } else {
            throw new IllegalStateException("invalid view type");
        }
    }
}
