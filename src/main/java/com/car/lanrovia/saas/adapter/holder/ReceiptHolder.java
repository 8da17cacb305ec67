/*
 * Binds a ticket into a receipt row: plate, joined item names, customer description, order number,
 * time and an amount that depends on the order state. Unlike OrderRecordHolder it has no null
 * checks, so the item, its ticket, customer_car and item_list must all be present. The price line
 * is chosen from the mapped order status, and the whole row forwards taps to the item's click
 * listener.
 */
package com.car.lanrovia.saas.adapter.holder;

import android.view.View;

import com.lanrovia.interfaces.saas.CommonUtils;
import com.lanrovia.interfaces.saas.struct.SimpleTicket;
import com.customchad.library.adapter.base.BaseViewHolder;
import com.talmedex.base.widget.nightmode.NightTextView;

import app.order.OrderStatusMapper;
import app.workshop.list.SimpleTicketButtonItem;

public class ReceiptHolder extends BaseViewHolder<SimpleTicketButtonItem> {

    private NightTextView mLicenseView;
    private View mMarkViewView;
    private NightTextView mUserInfoView;
    private NightTextView mItemNameView;
    private NightTextView mPriceView;
    private NightTextView mOrderNumberView;
    private NightTextView mTimeView;
    private View mContentView;

    public ReceiptHolder(View itemView) {
        super(itemView);
        mLicenseView = (NightTextView) itemView.findViewById(2131296595);
        mMarkViewView = (View) itemView.findViewById(2131297664);
        mUserInfoView = (NightTextView) itemView.findViewById(2131299125);
        mItemNameView = (NightTextView) itemView.findViewById(2131297290);
        mPriceView = (NightTextView) itemView.findViewById(2131297941);
        mOrderNumberView = (NightTextView) itemView.findViewById(2131297869);
        mTimeView = (NightTextView) itemView.findViewById(2131297873);
        mContentView = itemView;
    }

    @Override
    public void setData(SimpleTicketButtonItem item) {
        super.setData(item);
        mLicenseView.setText(item.getTicket().customer_car.car_number);
        // Builds a newline-separated list of item names, so three items give two line breaks. An
        // empty list yields an empty string.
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
        mUserInfoView.setText(item.getTicket().customer_car.getUserInfoDescription());
        // A fixed prefix is joined to tenant_sn by string concatenation, so a null tenant_sn
        // appears as the text null.
        mOrderNumberView.setText("工单号：" + mData.getTicket().tenant_sn);
        mTimeView.setText(CommonUtils.formatTime(mData.getTicket().latest_time));
        // A completed order (40) shows cost and a settled one (50) shows pay, both in hundredths, e.g. 9900
        // becomes 99.0. Other states clear the price so an earlier amount is not left behind.
        int state = OrderStatusMapper.getTicketOrderStatus(item.getTicket().state);
        if (state == 40) {
            mPriceView.setText(String.format(getString(2131755270), ((float) item.getTicket().cost) / 100));
        } else if (state == 50) {
            mPriceView.setText(String.format(getString(2131755696), ((float) item.getTicket().pay) / 100));
        } else {
            mPriceView.setText("");
        }
        // Set on every bind, so a recycled row forwards taps to the listener of the ticket it now
        // shows.
        mContentView.setOnClickListener(item.getClickListener());

    }
}
