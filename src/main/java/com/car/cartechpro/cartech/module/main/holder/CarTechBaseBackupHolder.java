/*
 * Binds a BackupItem to a list row: the icon loads from iconUrl, title and desc fill the two text
 * views, and the item's click listener goes on the row layout. The four views are looked up once
 * in the constructor and reused on each bind, so the row layout must contain all four ids.
 */
package com.car.cartechpro.cartech.module.main.holder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.car.cartechpro.R;
import com.car.cartechpro.cartech.module.main.model.BackupItem;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmedex.base.image.ImageLoader;
import com.talmedex.base.widget.RoundedImageView;

public class CarTechBaseBackupHolder extends BaseViewHolder<BackupItem> {
    private TextView titleView;
    private TextView subtitleView;
    private RoundedImageView iconView;
    private RelativeLayout itemLayout;

    public CarTechBaseBackupHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.title_txt);
        subtitleView = itemView.findViewById(R.id.desc_txt);
        iconView = itemView.findViewById(R.id.icon);
        itemLayout = itemView.findViewById(R.id.back_item_layout);

    }

    @Override
    public void a(BackupItem data) {
        // The superclass bind runs first; with null data nothing below changes, so the row keeps
        // the icon, text and listener of its previous item.
        super.a(data);
        if (data != null) {
            ImageLoader.load(iconView, data.iconUrl);
            titleView.setText(data.title);
            subtitleView.setText(data.desc);
        }
        // The row's click listener is replaced on every bind, and cleared when the item supplies none.
        if (data != null) {
            itemLayout.setOnClickListener(data.getOnClickListener());
        }
    }

}
