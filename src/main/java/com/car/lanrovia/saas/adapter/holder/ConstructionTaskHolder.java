/*
 * Binds one workshop construction job: plate and owner, the staff who opened and inspected it,
 * item names, latest time, a state badge and two action buttons. setData fills the texts, then
 * handleStateViewUI and handleButtonDisplay set visibility from maintenance_state and the order
 * state. Each button calls a remote action through SaasRestApiAccessor with the job id. On success
 * the item's runnable runs; on failure the message is shown as a toast.
 */
package com.car.lanrovia.saas.adapter.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.car.lanrovia.R;
import com.lanrovia.interfaces.saas.CommonUtils;
import com.lanrovia.interfaces.saas.response.SsResponse;
import com.lanrovia.interfaces.saas.struct.WorkshopConstruction;
import com.customchad.library.adapter.base.BaseViewHolder;
import com.talmedex.base.utils.StringUtils;
import com.talmedex.base.utils.ToastUtil;

import app.order.OrderStatusMapper;

import app.saas.SaasRestApiAccessor;

import app.workshop.list.WorkshopConstructionItem;

public class ConstructionTaskHolder extends BaseViewHolder<WorkshopConstructionItem> {
    private TextView mUserInfoView;
    private View mMarkViewView;
    private View mContentView;
    private TextView mReceiverName;
    private TextView mItemNameView;
    private TextView mTimeView;
    private TextView mLicenseView;
    private TextView mMaintenanceName;
    private TextView mStateView;
    private TextView mFinished;
    private TextView mStart;

    public ConstructionTaskHolder(View itemView) {
        super(itemView);
        mLicenseView = itemView.findViewById(R.id.car_number);

        mMarkViewView = itemView.findViewById(R.id.viewMask);
        mReceiverName = itemView.findViewById(R.id.tv_belongs_people_info);
        mMaintenanceName = itemView.findViewById(R.id.tv_maintenance_people_info);
        mUserInfoView = itemView.findViewById(R.id.tv_user_info);
        mItemNameView = itemView.findViewById(R.id.item_name);
        mStateView = itemView.findViewById(R.id.job_state);
        mTimeView = itemView.findViewById(R.id.date_time);
        mContentView = itemView;
        mFinished = itemView.findViewById(R.id.finished);
        mStart = itemView.findViewById(androidx.legacy.v4.R.id.start);
    }

    /**
     * Sends the job id to completeWorkshop; a response with isSuccess false is routed into onError
     * with its errcode and errmsg, so both failure paths end in the same toast.
     */
    private void finished(WorkshopConstructionItem item) {
        SaasRestApiAccessor.completeWorkshop(item.getConstruction().id, new SaasRestApiAccessor.ResponseCallback<Object>() {
            @Override
            public void onError(int errorCode, String message) {
                ToastUtil.toastText(message);
            }

            @Override
            public void onResponse(SsResponse<Object> response) {
                if (response.isSuccess()) {
                    // Success only runs the item's runnable; this holder changes no view itself.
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
     * Start shows only when the order state is 30 and the job state is 1, while finished shows
     * whenever the job state is 2, whatever the order state; order 30 with job 2 shows only
     * finished.
     */
    private void handleButtonDisplay(int orderState, int jobState) {
        if (orderState == 30 && jobState == 1) {
            mStart.setVisibility(View.VISIBLE);
        } else {
            mStart.setVisibility(View.GONE);
        }
        if (jobState == 2) {
            mFinished.setVisibility(View.VISIBLE);
        } else {
            mFinished.setVisibility(View.GONE);
        }
    }

    /**
     * Job states 0 and 1 hide the badge; any other value shows it with text and background from
     * OrderStatusMapper.
     */
    private void handleStateViewUI(int jobState) {
        if (jobState == 1 || jobState == 0) {
            mStateView.setVisibility(View.GONE);
        } else {
            mStateView.setVisibility(View.VISIBLE);
            mStateView.setText(OrderStatusMapper.getWorkStatusText(jobState));
            mStateView.setBackgroundResource(OrderStatusMapper.getStatusDrawable(jobState));
        }
    }

    /**
     * Same flow as finished but calls completeWorkshopQc; the start button leads here.
     */
    private void start(WorkshopConstructionItem item) {
        SaasRestApiAccessor.completeWorkshopQc(item.getConstruction().id, new SaasRestApiAccessor.ResponseCallback<Object>() {
            @Override
            public void onError(int errorCode, String message) {
                ToastUtil.toastText(message);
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

    @Override
    public void setData(WorkshopConstructionItem item) {
        super.setData(item);
        // A null item or one without a construction returns early, leaving the views as the
        // previous bind left them.
        if (item == null || item.getConstruction() == null) {
            return;
        }

        // Plate and owner are set only when customer_car exists; otherwise the texts from an
        // earlier bind stay.
        if (item.getConstruction().customer_car != null) {
            mLicenseView.setText(item.getConstruction().customer_car.car_number);
            mUserInfoView.setText(item.getConstruction().customer_car.getCustomName());
        }

        mReceiverName.setText(StringUtils.append("开单人员：", item.getConstruction().receiver_name));
        // An empty or null maintenance name shows the label with a double-dash placeholder instead
        // of the name.
        if (TextUtils.isEmpty(item.getConstruction().maintenance_name)) {
            mMaintenanceName.setText("质检人员：--");
        } else {
            mMaintenanceName.setText(StringUtils.append("质检人员：", item.getConstruction().maintenance_name));
        }

        // One item name per line
        if (item.getConstruction().item_list != null) {
            // The first flag avoids a leading newline: names A, B, C give "A\nB\nC". An empty list
            // sets empty text, and a null list skips setText.
            String text = "";
            boolean first = true;
            for (WorkshopConstruction.Item ite : item.getConstruction().item_list) {
                if (first) {
                    text = ite.name;
                    first = false;
                } else {
                    text += "\n" + ite.name;
                }
            }
            mItemNameView.setText(text);
        }

        mTimeView.setText(CommonUtils.formatTime(mData.getConstruction().latest_time));

        handleStateViewUI(item.getConstruction().maintenance_state);

        // The listeners are set again on each bind, so the lambdas capture the current item and
        // not an earlier one.
        mContentView.setOnClickListener(item.getClickListener());
        mFinished.setOnClickListener(v -> finished(item));
        mStart.setOnClickListener(v -> start(item));

        // Button visibility is set last, from the order state and maintenance_state.
        handleButtonDisplay(item.getConstruction().state, item.getConstruction().maintenance_state);
    }
}
