/*
 * Binds one ImageItem into a grid cell and toggles its selection on tap. The selection is the
 * owning PictureChooseAdapter's list of image paths, so a cell is marked when its path is in that
 * list. Every tap that changes the list posts SELECT_PICTURE on RxBus. Tapping an unselected
 * picture when the list is already full either swaps out the single choice or shows a limit toast.
 */
package com.car.lanrovia.module.picture.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.transition.R;

import com.car.lanrovia.module.picture.adapter.PictureChooseAdapter;
import com.customchad.library.adapter.base.BaseViewHolder;
import com.hwangjr.rxbus.RxBus;
import com.talmedex.base.GlideHelper.GlideImageLoader;
import com.talmedex.base.utils.ScreenUtils;
import com.talmedex.base.utils.ToastUtil;

import app.data.DefaultHolder;

import model.ImageItem;

public class PictureChooseHolder extends BaseViewHolder<ImageItem> {

    private static final String TAG = "PictureChooseHolder";
    private PictureChooseAdapter mAdapter;
    private ImageView mImageView;
    private View mSelected;
    private int mMaxSelectCount;
    private View mRoot;

    public PictureChooseHolder(View itemView) {
        super(itemView);
        // R in this file is androidx.transition.R, so this id resolves through that class; the
        // other ids name com.car.lanrovia.R explicitly.
        mImageView = itemView.findViewById(R.id.image);
        mRoot = itemView.findViewById(com.car.lanrovia.R.id.selected_root);
        mSelected = itemView.findViewById(com.car.lanrovia.R.id.selected);
    }

    @Override
    public void setData(final ImageItem data) {
        super.setData(data);
        // The base holder's adapter is cast, so this holder works only inside a
        // PictureChooseAdapter. The limit is read again on every bind.
        mAdapter = (PictureChooseAdapter) adapter;
        mMaxSelectCount = mAdapter.getMaxCount();
        if (mAdapter.getSelectedPictures().contains(data.getPath())) {
            mSelected.setVisibility(View.VISIBLE);
        } else {
            mSelected.setVisibility(View.GONE);
        }
        GlideImageLoader.load(mImageView, data.getPath(), com.car.lanrovia.R.drawable.picture_default_placeholder);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mImageView.getLayoutParams();
        // The image height is one third of the screen width, using integer division. For example,
        // a 1080 px screen gives 360 px.
        lp.height = ScreenUtils.getScreenWidth() / 3;
        mImageView.setLayoutParams(lp);
        mRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The listener reads mData when the click happens, so it acts on whatever item was
                // last bound to this recycled holder.
                if (mAdapter.getSelectedPictures().contains(mData.getPath())) {
                    mAdapter.getSelectedPictures().remove(mData.getPath());
                    mSelected.setVisibility(View.GONE);
                    RxBus.get().post("SELECT_PICTURE", DefaultHolder.instance);
                } else {
                    // When the list is full and the limit is 1, a tap on picture B while A is
                    // chosen clears A and stores B. It then refreshes the whole list so A's cell
                    // loses its mark. With a larger limit, the tap is refused with a toast. A
                    // limit of 0 or less always lands in this branch.
                    if (mAdapter.getSelectedPictures().size() >= mMaxSelectCount) {
                        if (mMaxSelectCount == 1) {
                            //单选功能的时候，不弹框提示，直接替换成当前的图片
                            mAdapter.getSelectedPictures().clear();
                            mAdapter.getSelectedPictures().add(mData.getPath());
                            mAdapter.showLoadingAndRefreshData();
                            RxBus.get().post("SELECT_PICTURE", DefaultHolder.instance);
                        } else {
                            ToastUtil.toastText(mContext.getString(com.car.lanrovia.R.string.max_picture_toast, mMaxSelectCount));
                        }
                    } else {
                        // Only this cell's marker needs changing here, since no other cell's
                        // selection state moves.
                        mAdapter.getSelectedPictures().add(mData.getPath());
                        mSelected.setVisibility(View.VISIBLE);
                        RxBus.get().post("SELECT_PICTURE", DefaultHolder.instance);
                    }
                }
            }
        });
    }
}
