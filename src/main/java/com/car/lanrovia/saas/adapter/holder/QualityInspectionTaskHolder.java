/*
 * Shows one workshop construction job awaiting quality inspection and lets the user pass it or
 * send it back for rework. setData fills in the plate, customer, staff names, first item text,
 * time and work status. It shows the rework and pass buttons only when maintenance_state is 3.
 * Each button opens a confirmation dialog, and confirming calls SaasRestApiAccessor to pass or
 * return the ticket by construction id. On success the item's runnable runs, and a failure from
 * either the call or the response is shown as a toast with the server message.
 */
package com.car.lanrovia.saas.adapter.holder;

import android.view.View;
import android.widget.TextView;

import com.car.lanrovia.utils.DialogUtils;
import com.lanrovia.interfaces.saas.CommonUtils;
import com.lanrovia.interfaces.saas.response.SsResponse;
import com.customchad.library.adapter.base.BaseViewHolder;
import com.talmedex.base.utils.ApplicationUtils;
import com.talmedex.base.utils.StringUtils;
import com.talmedex.base.utils.ToastUtil;

import app.order.OrderStatusMapper;

import app.workshop.list.WorkshopConstructionSlotItem;

import app.saas.SaasRestApiAccessor;

public class QualityInspectionTaskHolder extends BaseViewHolder<WorkshopConstructionSlotItem> {
    private TextView mLicenseView;
    private View mMarkViewView;
    private TextView mReceiverName;
    private TextView mMaintenanceName;
    private TextView mUserInfoView;
    private TextView mItemNameView;
    private TextView mStateView;
    private TextView mTimeView;
    private TextView mRework;
    private TextView mAdopt;

    private View mContentView;

    public QualityInspectionTaskHolder(View itemView) {
        super(itemView);
        mLicenseView = (TextView)itemView.findViewById(2131296595);
        mMarkViewView = (View)itemView.findViewById(2131297664);
        mReceiverName = (TextView)itemView.findViewById(2131298089);
        mMaintenanceName = (TextView)itemView.findViewById(2131297660);
        mUserInfoView = (TextView)itemView.findViewById(2131299125);
        mItemNameView = (TextView)itemView.findViewById(2131297290);
        mStateView = (TextView)itemView.findViewById(2131298432);
        mTimeView = (TextView)itemView.findViewById(2131297873);
        mRework = (TextView)itemView.findViewById(2131298197);
        mAdopt = (TextView)itemView.findViewById(2131296378);
        mContentView = itemView;
    }

    /**
     * Sends passWorkshopTicket for this construction's id. On success it runs the item's runnable. A
     * failed response is routed to onError, so both failure paths toast errmsg.
     */
    private void adopt(WorkshopConstructionSlotItem item){
        SaasRestApiAccessor.passWorkshopTicket(item.getConstruction().id, new SaasRestApiAccessor.ResponseCallback<Object>() {
            @Override
            public void onError(int errCode, String errMsg) {
                ToastUtil.toastText(errMsg);
            }

            @Override
            public void onResponse(SsResponse<Object> response) {
                if (response.isSuccess()) {
                    item.getRunnable().run();
                } else {
                    onError(response.errcode, response.errmsg);
                }
            }

            @Override
            public boolean isValid() {
                return false;
            }
        });
    }

    /**
     * Only state 3 shows both buttons. Every other value hides them, so a recycled row never keeps
     * buttons from an earlier job.
     */
    private void handleButtonDisplay(int state){
        if(state == 3){
            mRework.setVisibility(View.VISIBLE);
            mAdopt.setVisibility(View.VISIBLE);
        }else{
            mRework.setVisibility(View.GONE);
            mAdopt.setVisibility(View.GONE);
        }
    }

    /**
     * Same flow as adopt, but it calls returnWorkshopTicket. Success runs the item's runnable, and
     * an unsuccessful response is passed to onError so errmsg is toasted.
     */
    private void rework(WorkshopConstructionSlotItem item){
        SaasRestApiAccessor.returnWorkshopTicket(item.getConstruction().id, new SaasRestApiAccessor.ResponseCallback<Object>() {
            @Override
            public void onError(int errCode, String errMsg) {
                ToastUtil.toastText(errMsg);
            }

            @Override
            public void onResponse(SsResponse<Object> response) {
                if (response.isSuccess()) {
                    item.getRunnable().run();
                } else {
                    onError(response.errcode, response.errmsg);
                }
            }

            @Override
            public boolean isValid() {
                return false;
            }
        });
    }

    /**
     * The title comes from the application context, while the two button labels come from the
     * holder's getString. adopt runs only when the callback reports which as false; true does
     * nothing.
     */
    private void showAdoptDialog(WorkshopConstructionSlotItem item) {
        DialogUtils.showCustomTextDialog(ApplicationUtils.getInstance().getApplication().getString(2131755050),
                getString(2131755224),
                getString(2131755147),
                (dialog, which) -> {
                    if (!which) {
                        adopt(item);
                    }
                });
    }

    /**
     * Same dialog as showAdoptDialog with its own title. rework runs only when which is false.
     */
    private void showReworkDialog(WorkshopConstructionSlotItem item) {
        DialogUtils.showCustomTextDialog(ApplicationUtils.getInstance().getApplication().getString(2131755917),
                getString(2131755224),
                getString(2131755147),
                (dialog, which) -> {
                    if (!which) {
                        rework(item);
                    }
                });
    }

    @Override
    public void setData(WorkshopConstructionSlotItem item) {
        super.setData(item);
        // A null item or construction skips every view. A null customer_car skips only the plate
        // and customer name.
        if (item != null && item.getConstruction() != null) {
            if (item.getConstruction().customer_car != null) {
                mLicenseView.setText(item.getConstruction().customer_car.car_number);
                mUserInfoView.setText(item.getConstruction().customer_car.getCustomName());
            }
            mReceiverName.setText(StringUtils.append("开单人员：",item.getConstruction().receiver_name));
            mMaintenanceName.setText(StringUtils.append("施工人员：",item.getConstruction().maintenance_name));
            // Only the first entry of item_string is shown. A null or empty list leaves the
            // earlier text in place.
            if (item.getConstruction().item_string != null && item.getConstruction().item_string.size()>0) {
                mItemNameView.setText(item.getConstruction().item_string.get(0).item_string);
            }
            mTimeView.setText(CommonUtils.formatTime(mData.getConstruction().latest_time));
            mStateView.setText(OrderStatusMapper.getWorkStatusText(item.getConstruction().maintenance_state));
            mStateView.setBackgroundResource(OrderStatusMapper.getStatusDrawable(item.getConstruction().maintenance_state));
            mContentView.setOnClickListener(item.getClickListener());
            // These listeners capture this item and are reset on each bind, so a recycled row acts
            // on the job it now shows.
            mRework.setOnClickListener(v -> showReworkDialog(item));
            mAdopt.setOnClickListener(v -> showAdoptDialog(item));

            // Runs last, so button visibility follows the current maintenance_state.
            handleButtonDisplay(item.getConstruction().maintenance_state);
        }

    }
    /**
     * Maps each of states 1 to 4 to its own background drawable. Any other value, including 0 or a
     * negative, falls to the default.
     */
    public static int getStateBackgroundRes(int state) {
        switch (state) {
            case 1:
                return 2131232311;
            case 2:
                return 2131232322;
            case 3:
                return 2131232279;
            case 4:
                return 2131232283;
            default:
                return 2131232284;
        }

    }
}
