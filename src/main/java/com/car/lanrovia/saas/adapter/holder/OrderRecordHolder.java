/*
 * Binds one work-order ticket from a SimpleTicketItem into a list row: plate number, customer
 * description, item names, order number, time, status text with its badge, and price. Views are
 * looked up once in the constructor and reused each time setData rebinds the row. A null item or
 * ticket leaves every view as it was, so a recycled row keeps its earlier content. The ticket
 * state is mapped to an order status code by OrderStatusMapper, and that code then picks both the
 * status text and the background resource.
 */
package com.car.lanrovia.saas.adapter.holder;

import android.view.View;
import android.widget.TextView;

import com.lanrovia.interfaces.saas.CommonUtils;
import com.lanrovia.interfaces.saas.struct.SimpleTicket;
import com.customchad.library.adapter.base.BaseViewHolder;
import com.talmedex.base.utils.StringUtils;
import com.talmedex.base.widget.nightmode.NightTextView;

import app.order.OrderStatusMapper;

import app.workshop.list.SimpleTicketItem;

public class OrderRecordHolder extends BaseViewHolder<SimpleTicketItem> {
    private TextView mLicenseView;
    private View mMarkViewView;
    private TextView mPriceView;
    private NightTextView mUserInfoView;
    private NightTextView mItemNameView;
    private NightTextView mStateView;
    private NightTextView mOrderNumberView;
    private NightTextView mTimeView;

    private View mContentView;

    public OrderRecordHolder(View itemView) {
        super(itemView);
        mLicenseView = (TextView)itemView.findViewById(2131296595);
        mMarkViewView = (View)itemView.findViewById(2131297664);

        mPriceView = (TextView)itemView.findViewById(2131297941);
        mUserInfoView = (NightTextView)itemView.findViewById(2131299125);
        mItemNameView = (NightTextView)itemView.findViewById(2131297290);
        mStateView = (NightTextView)itemView.findViewById(2131298432);
        mOrderNumberView = (NightTextView)itemView.findViewById(2131297869);
        mTimeView = (NightTextView)itemView.findViewById(2131297873);
        mContentView = itemView;

    }

    @Override
    public void setData(SimpleTicketItem item) {
        super.setData(item);
        // A null item or ticket skips all binding. A null customer_car or item_list skips only its
        // own views, which then keep their earlier text.
        if (item != null && item.getTicket() != null) {
            if (item.getTicket().customer_car != null) {
                mLicenseView.setText(item.getTicket().customer_car.car_number);
                mUserInfoView.setText(item.getTicket().customer_car.getUserInfoDescription());
            }
            if (item.getTicket().item_list != null) {
                // Joins item names with newlines and adds no trailing break, e.g. two items "A"
                // and "B" become "A\nB". An empty list gives an empty string.
                String itemNames = "";
                boolean firstItem = true;
                for (SimpleTicket.Item temp : item.getTicket().item_list) {
                    if (firstItem) {
                        itemNames = temp.name;
                        firstItem = false;
                    } else {
                        itemNames += "\n" + temp.name;
                    }
                }
                mItemNameView.setText(itemNames);
            }
            mOrderNumberView.setText("工单号：" + item.getTicket().tenant_sn);
            mTimeView.setText(CommonUtils.formatTime(item.getTicket().latest_time));
            mStateView.setText(OrderStatusMapper.getOrderStatusText(OrderStatusMapper.getTicketOrderStatus(item.getTicket().state)));
            mStateView.setBackgroundResource(OrderStatusMapper.getOrderIconRes(OrderStatusMapper.getTicketOrderStatus(item.getTicket().state)));
            mContentView.setOnClickListener(item.getClickListener());
            // cost is held in hundredths and divided as a float, e.g. 9900 shows as the currency
            // sign followed by 99.0.
            mPriceView.setText(StringUtils.append("￥", String.valueOf(((float) item.getTicket().cost) / 100)));
        }

    }
}
