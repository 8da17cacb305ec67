/*
 * Binds one PictureConfigBuilder into an upload-grid cell, which is either an add button or a
 * loaded picture with a delete icon. Picture cells report taps through RxBus: SHOW_LARGE_PICTURE
 * for the image and DELETE_LARGE_PICTURE for the delete icon. Each post carries the holder's
 * adapter position in an IntValueBean. Pictures load through GlideImageLoader with a listener that
 * sets the image itself and falls back to the placeholder.
 */
package com.car.lanrovia.module.picture.holder;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.car.lanrovia.R;
import com.customchad.library.adapter.base.BaseViewHolder;
import com.hwangjr.rxbus.RxBus;
import com.talmedex.base.GlideHelper.GlideImageLoader;
import com.talmedex.base.widget.RoundedImageView;
import com.talmedex.base.widget.nightmode.NightModeConfig;

import app.data.IntValueBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.Target;

import picture.PictureConfigBuilder;

import com.bumptech.glide.load.engine.GlideException;

public class PictureHolder extends BaseViewHolder<PictureConfigBuilder> {

    private static final String TAG = "PictureChooseHolder";
    private LinearLayout mRoot;
    private RoundedImageView mUploadImage;
    private AppCompatImageView mDeleteImage;

    public PictureHolder(View itemView) {
        super(itemView);
        mRoot = itemView.findViewById(R.id.rl_root);
        mUploadImage = itemView.findViewById(R.id.iv_upload_pic);
        mDeleteImage = itemView.findViewById(R.id.iv_delete_pic);
    }

    @Override
    public void setData(final PictureConfigBuilder data) {
        super.setData(data);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mUploadImage.getLayoutParams();
        // The cell is kept square, with its height equal to the configured size minus the top
        // margin. For example, size 300 with a 20 px margin gives 280 x 280.
        lp.height = data.getSize() - lp.topMargin;
        lp.width = lp.height;
        // The add button shows the day or night plus icon and hides delete. Its click listener is
        // the supplied one, or none when none was supplied.
        if (data.isAddButton()) {
            // Clearing the Glide request first stops a picture load, left over from when this
            // recycled holder showed a picture, from later replacing the plus icon.
            Glide.with(mUploadImage).clear(mUploadImage);
            mUploadImage.setImageResource(NightModeConfig.isNightMode ? R.drawable.add_new_picture_night : R.drawable.add_new_picture);
            mUploadImage.setOnClickListener(data.getClickListener());
            mDeleteImage.setVisibility(View.GONE);
        } else {
            mDeleteImage.setOnClickListener(new View.OnClickListener (){
                @Override
                public void onClick(final View v) {
                    // The position is read at click time rather than bind time, so it matches the
                    // item's current place in the adapter when the post is sent.
                    RxBus.get().post("DELETE_LARGE_PICTURE", new IntValueBean().setValue(getAdapterPosition()));
                }
            });
            mUploadImage.setOnClickListener(new View.OnClickListener (){
                @Override
                public void onClick(final View v) {
                    RxBus.get().post("SHOW_LARGE_PICTURE", new IntValueBean().setValue(getAdapterPosition()));
                }
            });
            mDeleteImage.setVisibility(View.VISIBLE);
            // Both callbacks return true, which tells Glide the result has been handled. The view
            // is therefore set only by these callbacks, and a null resource or a failure shows the
            // placeholder instead.
            GlideImageLoader.loadWithListener(mUploadImage, data.getUrl(), R.drawable.picture_default_placeholder, true, new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable final GlideException error,
                                            final Object model,
                                            final Target<Drawable> target,
                                            final boolean isFirstResource) {
                    mUploadImage.setImageResource(R.drawable.picture_default_placeholder);
                    return true;
                }

                @Override
                public boolean onResourceReady(final Drawable resource,
                                               final Object model,
                                               final Target<Drawable> target,
                                               final DataSource dataSource,
                                               final boolean isFirstResource) {
                    if (resource != null) {
                        mUploadImage.setImageDrawable(resource);
                    } else {
                        mUploadImage.setImageResource(R.drawable.picture_default_placeholder);
                    }
                    return true;
                }
            });
        }
    }
}
