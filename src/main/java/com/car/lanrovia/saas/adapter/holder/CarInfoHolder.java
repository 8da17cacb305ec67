/*
 * Binds one customer car entry to a list row: the constructor looks up the child views once, and
 * setData fills them from the item's car record. It switches between checkbox and mask by the
 * selection flag, and sends row and checkbox taps back to the item. The fallback texts for a
 * missing model or mobile are applied after the normal texts, so they overwrite what the record
 * held.
 */
package com.car.lanrovia.saas.adapter.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.car.lanrovia.R;
import com.customchad.library.adapter.base.BaseViewHolder;
import com.talmedex.base.widget.nightmode.NightTextView;
import com.talmedex.base.widget.nightmode.NightModeConfig;

import app.workshop.list.CustomerCarInfoItem;

public class CarInfoHolder extends BaseViewHolder<CustomerCarInfoItem> {
    private ImageView mCheckBox;
    private View mMarkViewView;
    private ImageView mArrow;
    private View mContentView;
    private NightTextView mUserInfoView;
    private TextView mLicenseView;
    private NightTextView mCarInfoView;

    public CarInfoHolder(View itemView) {
        super(itemView);

        mLicenseView = itemView.findViewById(R.id.car_number);

        mMarkViewView = itemView.findViewById(R.id.viewMask);
        mCheckBox = itemView.findViewById(androidx.appcompat.R.id.checkbox);
        mUserInfoView = itemView.findViewById(R.id.tv_user_info);
        mCarInfoView = itemView.findViewById(R.id.car_type);
        mContentView = itemView.findViewById(R.id.ll_car_list_item);
        mArrow = itemView.findViewById(R.id.arrow);
    }

    @Override
    public void setData(CustomerCarInfoItem item) {
        super.setData(item);
        // A null item returns after super.setData, so every view keeps whatever the previous bind
        // put in it.
        if (item == null) {
            return;
        }


        // getCustomerCarInfo() is dereferenced here with no null check, so a non-null item must
        // carry a car record.
        mLicenseView.setText(item.getCustomerCarInfo().car_number);
        mCarInfoView.setText(item.getCustomerCarInfo().car_string);
        mUserInfoView.setText(item.getCustomerCarInfo().getUserInfoDescription());
        // The checkbox and the mask are shown alternately
        mCheckBox.setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);
        mMarkViewView.setVisibility(item.isSelected() ? View.GONE : View.VISIBLE);
        // The image depends on night mode and the highlight flag; an unselected item hides the
        // checkbox, so no image is set for it.
        if (item.isSelected()) {
            if (NightModeConfig.isNightMode) {
                mCheckBox.setImageResource(item.isHighlighted() ? 2131231882 : 2131231883);
            } else {
                mCheckBox.setImageResource(item.isHighlighted() ? 2131231884 : 2131231887);
            }
        }
        // The row click listener below is set whatever isClickable returns; the arrow only
        // reflects the flag.
        if (item.isClickable()) {
            mArrow.setVisibility(View.VISIBLE);
        } else {
            mArrow.setVisibility(View.GONE);
        }
        mContentView.setOnClickListener(item.getClickListener());
        // The listener is read at tap time, and carInfoItemDidSelect gets the car record rather
        // than the item.
        mCheckBox.setOnClickListener(v -> {
            if (item.getListener() != null) {
                item.getListener().carInfoItemDidSelect(item.getCustomerCarInfo());
            }
        });

        // These checks run after the texts above, so an empty car_string or custome_mobile
        // replaces the bound text; with name "Li" and no mobile the line becomes "Li · " followed
        // by the no-mobile placeholder.
        if (TextUtils.isEmpty(item.getCustomerCarInfo().car_string)) {
            mCarInfoView.setText("暂无车型信息");
        }
        if (TextUtils.isEmpty(item.getCustomerCarInfo().custome_mobile)) {
            mUserInfoView.setText(item.getCustomerCarInfo().custome_name
                    + " \u00b7 " + "暂无手机号");
        }
    }
}
