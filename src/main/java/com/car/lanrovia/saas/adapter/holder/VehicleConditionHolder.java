/*
 * Fills one list row with a vehicle inspection record from a CarConditionItem: plate number,
 * abnormal-item count, mileage, inspector name, creation time and a state label, and routes row
 * clicks to the item's own listener. Views are looked up once in the constructor and reused;
 * setData runs on every bind and returns early, touching no views, when the item or its condition
 * record is null.
 */
package com.car.lanrovia.saas.adapter.holder;

import android.view.View;
import android.widget.TextView;

import com.car.lanrovia.R;
import com.lanrovia.interfaces.saas.CommonUtils;
import com.customchad.library.adapter.base.BaseViewHolder;
import com.talmedex.base.utils.StringUtils;
import com.talmedex.base.widget.nightmode.NightModeConfig;
import com.talmedex.base.widget.nightmode.NightTextView;

import app.order.OrderStatusMapper;

import app.workshop.list.CarConditionItem;

public class VehicleConditionHolder extends BaseViewHolder<CarConditionItem> {

    private TextView mLicenseView;
    private View mMarkViewView;
    private NightTextView mAbnormalNum;
    private NightTextView mMileageView;
    private NightTextView mStateView;
    private NightTextView mCheckNameView;
    private NightTextView mTimeView;

    /**
     * The whole row view; setData installs the item's click listener on it.
     */
    private View mContentView;

    public VehicleConditionHolder(View itemView) {
        super(itemView);

        mLicenseView = itemView.findViewById(R.id.bubble_number);
        mMarkViewView = itemView.findViewById(R.id.bubble_left_little_mid);
        mAbnormalNum = itemView.findViewById(R.id.abnormal_num);
        mMileageView = itemView.findViewById(R.id.mileage_tv);
        mStateView = itemView.findViewById(R.id.vehicle_condition);
        mCheckNameView = itemView.findViewById(R.id.checkname_tv);
        mTimeView = itemView.findViewById(2131296769);

        mContentView = itemView;
    }

    @Override
    public void setData(CarConditionItem data) {
        super.setData(data);

        if(data == null || data.getCarCondition()==null){
            return;
        }

        // Plate text is set only when a customer car is attached; otherwise the view keeps
        // whatever text it already had.
        if(data.getCarCondition().customer_car != null)
            mLicenseView.setText(data.getCarCondition().customer_car.car_number);
        // state 0: not yet inspected
        if(data.getCarCondition().state == 0){
            mAbnormalNum.setText("待检查");
            mAbnormalNum.setTextColor(getColor(NightModeConfig.isNightMode?R.color.white:2131099769) );
        } else {
            // A checked record shows the count followed by a fixed suffix, so a count of 3 becomes
            // "3项异常".
            mAbnormalNum.setText(StringUtils.append(String.valueOf(data.getCarCondition().check_abnormal_count),"项异常"));
            // Zero abnormal items get the same neutral color as the unchecked case (white in night
            // mode); any positive count switches to uiError.
            if(data.getCarCondition().check_abnormal_count == 0) {
                mAbnormalNum.setTextColor(getColor(NightModeConfig.isNightMode ? R.color.white : 2131099769));
            } else {
                mAbnormalNum.setTextColor(getColor(R.color.uiError));
            }
        }
        mMileageView.setText(StringUtils.append("本次里程：",String.valueOf(data.getCarCondition().mileage),"公里"));

        mCheckNameView.setText(StringUtils.append("检查人员：",mData.getCarCondition().check_name));
        mTimeView.setText(CommonUtils.formatTime(mData.getCarCondition().create_time));

        mStateView.setText(data.getCarCondition().getStateDescription());
        // The color comes from the same state integer that drives the description text, so label
        // and color stay in step.
        mStateView.setTextColor(getColor(OrderStatusMapper.getInspectionColorRes(data.getCarCondition().state)));

        mContentView.setOnClickListener(data.getClickListener());

    }
}
