/*
 * Binds one platform list item to its row: a logo image, a model name and a description from the
 * item's info, a current-model badge, and a click listener on the row root. The views are looked
 * up once in the constructor, and setData reuses them each time the holder is bound.
 */
package com.car.lanrovia.cartech.module.main.holder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.car.lanrovia.R;
import com.customchad.library.adapter.base.BaseViewHolder;
import com.talmedex.base.GlideHelper;
import com.talmedex.base.widget.RoundedImageView;

import config.PlatformListItem;

public class CarTechBaseCarPlatformHolder extends BaseViewHolder<PlatformListItem> {

    private TextView displayNameView;
    private TextView descView;
    private RoundedImageView imageView;
    private TextView currentPlatform;
    private RelativeLayout mRoot;

    public CarTechBaseCarPlatformHolder(View itemView) {
        super(itemView);
        displayNameView = itemView.findViewById(R.id.display_name_text);
        descView = itemView.findViewById(R.id.desc_text);
        imageView = itemView.findViewById(R.id.car_logo);
        currentPlatform = itemView.findViewById(R.id.current_model_text);
        mRoot = itemView.findViewById(R.id.root);
    }

    @Override
    public void setData(PlatformListItem item) {
        super.setData(item);
        // With no info, the logo, name and description are not written, so they keep whatever this
        // holder showed before.
        if (item.getInfo() != null) {
            GlideHelper.GlideImageLoader.load(imageView, item.getInfo().series_icon_url);
            displayNameView.setText(item.getInfo().car_model);
            descView.setText(item.getInfo().desc);
        }
        // Both branches set the visibility, so a recycled holder never carries the badge over from
        // an earlier item.
        if (item.isCurrent()) {
            currentPlatform.setVisibility(View.VISIBLE);
        } else {
            currentPlatform.setVisibility(View.GONE);
        }

        // A null listener leaves in place any listener set by an earlier bind.
        if (item.getClickListener() != null) {
            mRoot.setOnClickListener(item.getClickListener());
        }
    }
}
