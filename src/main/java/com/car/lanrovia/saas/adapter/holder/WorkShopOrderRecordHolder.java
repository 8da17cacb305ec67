/*
 * Fills one work-order list row from a WorkShopTicketItem: plate and owner info from the attached
 * car, the ticket's item names stacked one per line, the tenant serial number, the latest time and
 * a state badge. Views are resolved once in the constructor; setData makes no changes when the
 * item or its ticket is null, and routes row clicks to the item's listener.
 */
package com.car.lanrovia.saas.adapter.holder;

import android.view.View;
import android.widget.TextView;

import com.car.lanrovia.R;
import com.lanrovia.interfaces.saas.CommonUtils;
import com.lanrovia.interfaces.saas.struct.WorkShopTicket;
import com.customchad.library.adapter.base.BaseViewHolder;
import com.talmedex.base.widget.nightmode.NightTextView;

import app.order.OrderStatusMapper;

import app.workshop.list.WorkShopTicketItem;

public class WorkShopOrderRecordHolder extends BaseViewHolder<WorkShopTicketItem> {
    private TextView mLicenseView;
    private View mMarkViewView;
    private TextView mPriceView;
    private NightTextView mUserInfoView;
    private NightTextView mItemNameView;
    private NightTextView mStateView;
    private NightTextView mOrderNumberView;
    private NightTextView mTimeView;
    private View mContentView;

    public WorkShopOrderRecordHolder(View itemView) {
        super(itemView);

        mLicenseView = itemView.findViewById(R.id.bubble_number);
        mMarkViewView = itemView.findViewById(R.id.bubble_left_little_mid);
        mPriceView = itemView.findViewById(R.id.price_tv);
        mUserInfoView = itemView.findViewById(R.id.user_info_tv);
        mItemNameView = itemView.findViewById(R.id.item_tv_2);
        mStateView = itemView.findViewById(R.id.vehicle_condition);
        mOrderNumberView = itemView.findViewById(R.id.ordernumber_tv);
        mTimeView = itemView.findViewById(2131297873);

        mContentView = itemView;
    }

    @Override
    public void setData(WorkShopTicketItem data) {
        super.setData(data);

        if(data == null || data.getTicket()==null){
            return;
        }

        // Plate and owner text both depend on the customer car, so both are skipped together when
        // it is absent.
        if(data.getTicket().customer_car != null) {
            mLicenseView.setText(data.getTicket().customer_car.car_number);
            mUserInfoView.setText(data.getTicket().customer_car.getUserInfoDescription());
        }

        // item names, one per line
        boolean first = true;
        String itemString = "";
        // The first name is taken as is and each later one is prefixed with a newline, so names A,
        // B and C give three lines with no trailing newline; an empty list leaves an empty string.
        for (WorkShopTicket.Item item : data.getTicket().item_list) {
            if(first){
                itemString = item.name;
                first = false;
            }else {
                itemString += "\n" + item.name;
            }
        }
        mItemNameView.setText(itemString);

        mOrderNumberView.setText("工单号：" + data.getTicket().tenant_sn);

        mTimeView.setText(CommonUtils.formatTime(data.getTicket().latest_time));

        // state
        mStateView.setText(OrderStatusMapper.getOrderStatusText(OrderStatusMapper.getTicketOrderStatus(data.getTicket().state)));
        // The ticket state is mapped to an order status, and that one status picks both the label
        // text and the badge background, keeping the two consistent.
        mStateView.setBackgroundResource(OrderStatusMapper.getOrderIconRes(OrderStatusMapper.getTicketOrderStatus(data.getTicket().state)));

        mContentView.setOnClickListener(data.getClickListener());

        // The price text is emptied on every bind that passes the null guard.
        mPriceView.setText("");
    }
}
