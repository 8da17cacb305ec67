/*
 * Binds one Album into a chooser row. The row shows the album name, an image count, a check mark
 * when the album is marked selected, and a cover taken from the album's first image.
 */
package com.car.lanrovia.module.picture.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.car.lanrovia.R;
import com.customchad.library.adapter.base.BaseViewHolder;
import com.talmedex.base.GlideHelper.GlideImageLoader;

import model.Album;

public class AlbumChooseHolder extends BaseViewHolder<Album> {

    private static final String TAG = "AlbumChooseHolder";

    private ImageView albumImg;
    private TextView nameTxt;
    private TextView countTxt;
    private ImageView yesImg;

    public AlbumChooseHolder(View itemView) {
        super(itemView);
        albumImg = itemView.findViewById(R.id.album_img);
        yesImg = itemView.findViewById(R.id.yes_img);
        nameTxt = itemView.findViewById(R.id.album_title);
        countTxt = itemView.findViewById(R.id.image_count);
    }

    @Override
    public void setData(final Album data) {
        super.setData(data);
        nameTxt.setText(data.getName());
        // The count is the size of the album's image list, formatted into the choese_album_size
        // string; an empty album shows 0.
        countTxt.setText(mContext.getString(R.string.choese_album_size, data.getImages().size()));
        // The check mark follows the Album's own selected flag, not any state held by the holder
        // or adapter.
        if (data.isSelected()) {
            yesImg.setVisibility(View.VISIBLE);
        } else {
            yesImg.setVisibility(View.GONE);
        }
        // An empty album shows the default placeholder instead of a cover image.
        if (!data.getImages().isEmpty()) {
            String thumbImg = data.getImages().get(0).getThumbnailPath();
            String path = data.getImages().get(0).getPath();
            // The thumbnail path is preferred, and the full image path is used when the thumbnail
            // is null or empty.
            String url = TextUtils.isEmpty(thumbImg) ? path : thumbImg;
            GlideImageLoader.load(albumImg, url, R.drawable.picture_default_placeholder);
        } else {
            GlideImageLoader.loadImage(albumImg, R.drawable.picture_default_placeholder);
        }
    }
}
