/*
 * Adapter for album rows in a chooser list. It builds an AlbumChooseHolder from item_choose_album
 * for view type 1001 and throws for any other type. Binding each Album to its row is left entirely
 * to the holder.
 */
package com.car.lanrovia.module.picture.adapter;

import android.view.ViewGroup;

import com.car.lanrovia.R;
import com.car.lanrovia.module.picture.holder.AlbumChooseHolder;
import com.customchad.library.adapter.base.BaseQuickAdapter;
import com.customchad.library.adapter.base.BaseViewHolder;

import model.Album;

public class AlbumChooseAdapter extends BaseQuickAdapter<Album, BaseViewHolder<? extends Album>> {
    @Override
    protected BaseViewHolder<? extends Album> onCreateViewHolderByType(ViewGroup viewGroup, int viewType) {
        switch (viewType) {
            // album item view type
            case 1001:
                return new AlbumChooseHolder(getItemView(R.layout.item_choose_album, viewGroup));
            default:
                throw new IllegalStateException("invalid view type");
        }
    }
}
