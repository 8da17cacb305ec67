/*
 * Binds a person identity row with a title, an optional level label, an optional icon and a
 * verified badge. After layout, the title's width is capped so it fits beside the other views.
 * Visibility of each optional view is set on every bind, so recycled rows don't keep stale
 * visibility.
 */
package com.car.lanrovia.module.main.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.car.lanrovia.R;
import com.customchad.library.adapter.base.BaseViewHolder;
import com.talmedex.base.utils.ScreenUtils;

import itemdata.PersonIdentityData;

public class PersonIdentityHolder extends BaseViewHolder<PersonIdentityData> {
    private TextView mTitle;
    private TextView mLevel;
    private ImageView mIcon;
    private ImageView mVerified;
    private RelativeLayout mRoot;

    public PersonIdentityHolder(View itemView) {
        super(itemView);
        mRoot = itemView.findViewById(R.id.product_view);
        mTitle = itemView.findViewById(R.id.product_name);
        mLevel = itemView.findViewById(R.id.auth_level);
        mIcon = itemView.findViewById(R.id.auth_icon);
        mVerified = itemView.findViewById(R.id.verified);
    }

    @Override
    public void setData(PersonIdentityData data) {
        super.setData(data);
        // A null listener leaves whatever listener a previous bind set on the row.
        if (data.getOnClickListener() != null) {
            mRoot.setOnClickListener(data.getOnClickListener());
        }
        mTitle.setText(data.getTitle());
        // A null or empty level hides the label entirely, so it takes no width in the title
        // calculation.
        if (TextUtils.isEmpty(data.getLevel())) {
            mLevel.setVisibility(View.GONE);
        } else {
            mLevel.setText(data.getLevel());
            mLevel.setVisibility(View.VISIBLE);
        }

        if (data.isShowIcon()) {
            mIcon.setVisibility(View.VISIBLE);
        } else {
            mIcon.setVisibility(View.GONE);
        }
        // The widths are only known after layout, so the calculation is posted to run later.
        mTitle.post(new Runnable() {
            @Override
            public void run() {
                // Limit the title to the width left over by the other views in the row
                int count = (int) ((mRoot.getWidth() - mVerified.getWidth() - mLevel.getWidth() - mIcon.getWidth() - ScreenUtils.dpToPxInt(mContext, 80.0f)) / ScreenUtils.sp2px(mContext.getResources(), 14.0f));
                // Example at 3x density: root 1000, badge 40, level 100, icon 40, minus 80dp (240)
                // leaves 580; divided by 14sp (42) this gives 13.8, truncated to 13 ems.
                mTitle.setMaxEms(count);
            }
        });

        // Only a status of 1 shows the verified badge; any other value hides it.
        if (1 == data.getVerifyStatus()) {
            mVerified.setVisibility(View.VISIBLE);
        } else {
            mVerified.setVisibility(View.GONE);
        }
    }
}
