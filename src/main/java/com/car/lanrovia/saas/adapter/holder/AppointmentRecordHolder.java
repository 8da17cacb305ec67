/*
 * Binds an AppointmentItem to an appointment record row. The appointment's state decides which
 * action buttons are shown, which colour the status text uses and whether the cancel reason is
 * visible. Each bind first sets visibility, then reattaches the click listeners, then fills the
 * texts. Every button hands the click to the item's listener with the appointment id, ticket id or
 * the whole appointment.
 */
package com.car.lanrovia.saas.adapter.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.media.R;

import com.lanrovia.interfaces.saas.CommonUtils;
import com.customchad.library.adapter.base.BaseViewHolder;
import com.talmedex.base.utils.StringUtils;
import com.talmedex.base.widget.nightmode.NightModeConfig;

import app.order.OrderStatusMapper;

import app.workshop.list.AppointmentItem;

public class AppointmentRecordHolder extends BaseViewHolder<AppointmentItem> {

    private TextView mItem; //预约项目
    private TextView mMobile; //手机号
    private TextView mState; //预约状态
    private TextView mTime; //预约时间
    private TextView mCancelRemark; //取消预约原因
    private LinearLayout mButtonLayout;
    private TextView mCancel;   //取消预约
    private TextView mReceivingOrders;  //接单
    private TextView mOpenOrders;  //开单
    private TextView mReadOrders;   //查看工单


    public AppointmentRecordHolder(View itemView) {
        super(itemView);
        initView(itemView);
    }

    private void initView(View itemView) {
        mItem = itemView.findViewById(2131297754);
        mMobile = itemView.findViewById(2131297916);
        mState = itemView.findViewById(2131298423);
        mTime = itemView.findViewById(R.id.time);
        mCancelRemark = itemView.findViewById(2131298081);
        mButtonLayout = itemView.findViewById(2131296551);
        mCancel = itemView.findViewById(2131296569);
        mReceivingOrders = itemView.findViewById(2131298090);
        mOpenOrders = itemView.findViewById(2131297849);
        mReadOrders = itemView.findViewById(2131298078);
    }

    /**
     * State 0 shows cancel, accept and open; state 1 drops accept; state 2 shows only the
     * view-ticket button. Each of these hides the cancel remark and sets every button explicitly,
     * so a recycled row can't keep the previous row's buttons.
     */
    private void handleUIDisplay(int state) {
        switch (state) {
            case 0:
                mCancelRemark.setVisibility(View.GONE);
                mButtonLayout.setVisibility(View.VISIBLE);
                mCancel.setVisibility(View.VISIBLE);
                mReceivingOrders.setVisibility(View.VISIBLE);
                mOpenOrders.setVisibility(View.VISIBLE);
                mReadOrders.setVisibility(View.GONE);

                break;
            case 1:
                mCancelRemark.setVisibility(View.GONE);
                mButtonLayout.setVisibility(View.VISIBLE);
                mCancel.setVisibility(View.VISIBLE);
                mReceivingOrders.setVisibility(View.GONE);
                mOpenOrders.setVisibility(View.VISIBLE);
                mReadOrders.setVisibility(View.GONE);
                break;
            case 2:
                mCancelRemark.setVisibility(View.GONE);
                mButtonLayout.setVisibility(View.VISIBLE);
                mCancel.setVisibility(View.GONE);
                mReceivingOrders.setVisibility(View.GONE);
                mOpenOrders.setVisibility(View.GONE);
                mReadOrders.setVisibility(View.VISIBLE);
                break;
            // Any other state shows the cancel remark and hides the whole button row; the single
            // buttons keep their last visibility, but their parent being GONE hides them.
            default:
                mCancelRemark.setVisibility(View.VISIBLE);
                mButtonLayout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Listeners are set again on each bind, and the lambdas capture the current item, so a
     * recycled row reports its new appointment. The open-order button calls onItemDelete with the
     * whole appointment, and the view button calls onItemEdit with ticket_id.
     */
    private void registerListener(AppointmentItem data) {
        mCancel.setOnClickListener(v -> data.getListener().onItemCancel(data.getAppointment().id));
        mReceivingOrders.setOnClickListener(v -> data.getListener().onItemConfirm(data.getAppointment().id));
        mOpenOrders.setOnClickListener(v -> data.getListener().onItemDelete(data.getAppointment()));
        mReadOrders.setOnClickListener(v -> data.getListener().onItemEdit(data.getAppointment().ticket_id));
    }

    private void update(AppointmentItem data) {
        if (data == null || data.getAppointment() == null) {
            return;
        }
        mItem.setText(data.getAppointment().item_string);
        // The number shown is the appointment's own mobile, else the mobile on customer_car, else
        // the placeholder "暂无手机号"; the second check reads customer_car without a null test.
        if (!TextUtils.isEmpty(data.getAppointment().mobile)) {
            mMobile.setText(data.getAppointment().mobile);
        } else if (!TextUtils.isEmpty(data.getAppointment().customer_car.custome_mobile)) {
            mMobile.setText(data.getAppointment().customer_car.custome_mobile);
        } else {
            mMobile.setText("暂无手机号");
        }
        mState.setText(OrderStatusMapper.getAcceptStatusText(data.getAppointment().state));
        updateStateColor(data.getAppointment().state);
        mTime.setText(StringUtils.append(CommonUtils.formatTime3(data.getAppointment().arrival_time), " 到店"));
        mCancelRemark.setText(StringUtils.append("取消原因：", data.getAppointment().cancel_remark));
    }

    /**
     * State 0 and state 99 each have their own colour, and 99 also depends on night mode; all
     * other states share one colour.
     */
    private void updateStateColor(int state) {
        switch (state) {
            case 0:
                mState.setTextColor(getColor(2131099884));
                break;
            case 99:
                mState.setTextColor(getColor(NightModeConfig.isNightMode ? 2131099843 : 2131099806));
                break;
            default:
                mState.setTextColor(getColor(2131099750));
                break;
        }
    }

    /**
     * The status text comes from OrderStatusMapper, while visibility and colour come from the raw
     * state number in this class.
     */
    @Override
    public void setData(AppointmentItem data) {
        super.setData(data);
        handleUIDisplay(data.getAppointment().state);
        registerListener(data);
        update(data);
    }
}
