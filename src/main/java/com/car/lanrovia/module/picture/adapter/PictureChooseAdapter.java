/*
 * Adapter for the picture grid, and the owner of its selection state. It creates a
 * PictureChooseHolder from item_choose_pic for view type 1000. It exposes the selection limit and
 * the live list of selected paths, which every holder reads and changes directly.
 */
package com.car.lanrovia.module.picture.adapter;

import android.view.ViewGroup;

import com.car.lanrovia.R;
import com.car.lanrovia.module.picture.holder.PictureChooseHolder;
import com.customchad.library.adapter.base.BaseQuickAdapter;
import com.customchad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import model.ImageItem;

public class PictureChooseAdapter extends BaseQuickAdapter<ImageItem, BaseViewHolder<? extends ImageItem>> {
    /**
     * 最多可选择图片的数量,如果为1，则表示只能选择一张。
     */
    private int mMaxCount;

    /**
     * Paths of the chosen pictures, kept in selection order. The getter returns this same list
     * rather than a copy, so holder changes are seen by every row and by any other caller.
     */
    private List<String> mSelectedPictures = new ArrayList<>();

    public PictureChooseAdapter(final int maxCount) {
        mMaxCount = maxCount;
    }

    public int getMaxCount() {
        return mMaxCount;
    }

    public List<String> getSelectedPictures() {
        return mSelectedPictures;
    }

    @Override
    protected BaseViewHolder<? extends ImageItem> onCreateViewHolderByType(final ViewGroup viewGroup, final int viewType) {
        switch (viewType) {
            // picture item view type
            case 1000:
                // View type 1000 is the only type this adapter can build; any other type reaches
                // the exception below.
                return new PictureChooseHolder(getItemView(R.layout.item_choose_pic, viewGroup));
            default:
                throw new IllegalStateException("invalid view type");
        }
    }
}
