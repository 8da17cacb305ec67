/*
 * Binds a RefreshConfig to a single image row and takes the image from the config's count value;
 * the image view is looked up once in the constructor.
 */
package com.car.lanrovia.cartech.module.main.holder;

import android.view.View;
import android.widget.ImageView;

import com.car.lanrovia.R;
import com.customchad.library.adapter.base.BaseViewHolder;

import app.config2.RefreshConfig;

public class CarTechBaseImageHolder extends BaseViewHolder<RefreshConfig> {

    private ImageView mImageView;

    public CarTechBaseImageHolder(View itemView) {
        super(itemView);

        mImageView = itemView.findViewById(R.id.icon_img);
    }

    @Override
    public void setData(RefreshConfig config) {
        super.setData(config);

        // The value is a drawable resource id; zero or less means no image
        if (config.getCount() > 0) {
            mImageView.setImageResource(config.getCount());
        }
    }
}
