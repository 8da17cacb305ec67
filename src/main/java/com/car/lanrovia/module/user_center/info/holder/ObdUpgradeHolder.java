/*
 * Binds a selectable title row: the item's title, a check icon shown only when the item is
 * selected, a blue or grey title colour to match, and the item's own click listener on the row
 * root.
 */
package com.car.lanrovia.module.user_center.info.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import items.ObdUpgradeItem;

import com.car.lanrovia.R;
import com.customchad.library.adapter.base.BaseViewHolder;

public class ObdUpgradeHolder extends BaseViewHolder<ObdUpgradeItem> {

    private RelativeLayout mRoot;
    private ImageView mIcon;
    private TextView mTitle;

    public ObdUpgradeHolder(View itemView) {
        super(itemView);
        mRoot = itemView.findViewById(R.id.master_root);
        mIcon = itemView.findViewById(R.id.master_icon);
        mTitle = itemView.findViewById(R.id.master_title);

    }

    @Override
    public void setData(ObdUpgradeItem data) {
        super.setData(data);

        mTitle.setText(data.getTitle());
        if (data.isSelected()) {
            mIcon.setVisibility(View.VISIBLE);
            mTitle.setTextColor(mContext.getResources().getColor(R.color.c007aff));
        } else {
            mIcon.setVisibility(View.GONE);
            mTitle.setTextColor(mContext.getResources().getColor(R.color.c333333));
        }

        // A null listener leaves the row with whatever listener an earlier bind attached, since
        // nothing is cleared here.
        if (data.getClickListener() != null) {
            mRoot.setOnClickListener(data.getClickListener());
        }
    }
}
