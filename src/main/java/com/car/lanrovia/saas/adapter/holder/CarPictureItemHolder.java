/*
 * Binds one ticket photo entry to a grid cell. setData branches on the photo type: type 2 gets a
 * fixed image chosen by night mode and a counter text built from the holder's adapter position.
 * Other types load display_thumbnail_url through Glide, with a listener that puts the drawable on
 * the view itself. Delete and image taps go to the item's listener together with the adapter
 * position read at tap time.
 */
package com.car.lanrovia.saas.adapter.holder;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

import com.car.lanrovia.R;
import com.customchad.library.adapter.base.BaseViewHolder;
import com.talmedex.base.GlideHelper.GlideImageLoader;
import com.talmedex.base.widget.RoundedImageView;
import com.talmedex.base.widget.nightmode.NightTextView;
import com.talmedex.base.widget.nightmode.NightModeConfig;

import com.bumptech.glide.request.RequestListener;

import app.workshop.list.TicketPhotoItem;

import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.load.DataSource;

import com.bumptech.glide.load.engine.GlideException;

public class CarPictureItemHolder extends BaseViewHolder<TicketPhotoItem> {
    private RoundedImageView mImageView;
    private View mDeleteView;
    private NightTextView mTextView;

    public CarPictureItemHolder(View itemView) {
        super(itemView);
        mImageView = itemView.findViewById(R.id.rounded_image_view);
        mDeleteView = itemView.findViewById(R.id.ll_delete);
        mTextView = itemView.findViewById(R.id.text_view);
    }

    @Override
    public void setData(TicketPhotoItem item) {
        super.setData(item);

        // Type 1 is a deletable photo, type 2 is the "add photo" cell
        mDeleteView.setVisibility(item.getPhoto().type == 1 ? View.VISIBLE : View.GONE);
        mTextView.setVisibility(item.getPhoto().type == 2 ? View.VISIBLE : View.GONE);
        // The counter uses the cell's adapter position, so a cell at position 3 shows "(3/30)".
        if (item.getPhoto().type == 2) {
            mImageView.setImageResource(2131232009);
            if (NightModeConfig.isNightMode) {
                mImageView.setImageResource(2131232010);
            } else {
                mImageView.setImageResource(2131232009);
            }
            mTextView.setText(String.format("(%d/30)", getAdapterPosition()));
        } else {
            // The RequestListener passed here decides how the loaded drawable reaches mImageView.
            GlideImageLoader.loadImage(mImageView, item.getPhoto().display_thumbnail_url, 2131231228, new RequestListener<Drawable>() {
                @Override
                public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    if (drawable != null) {
                        mImageView.setImageDrawable(drawable);
                    }
                    // Returning true tells Glide the listener handled the resource, so Glide does
                    // not set it on its target; the drawable is set on the view just above
                    // instead.
                    return true;
                }

                @Override
                public boolean onLoadFailed(@Nullable GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
                    // Returning false lets Glide go on with its own failure handling.
                    return false;
                }
            });
        }

        // Both listeners are set for every type. A tap on the add cell's image also goes to
        // onPhotoView with that cell's position.
        mDeleteView.setOnClickListener(v -> {
            // getAdapterPosition is called inside the click handler, so the index passed is the
            // cell's position when tapped, not when bound.
            if (item.getListener() != null) {
                item.getListener().onPhotoDelete(getAdapterPosition(), item.getPhoto());
            }
        });

        mImageView.setOnClickListener(v -> {
            if (item.getListener() != null) {
                item.getListener().onPhotoView(getAdapterPosition(), item.getPhoto());
            }
        });
    }
}
