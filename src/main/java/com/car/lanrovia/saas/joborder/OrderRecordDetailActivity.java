/*
 * Loads one work order by id, shows it read-only, and lets the bottom bar act on it. onCreate
 * reads the id and detail type, builds the views and requests the ticket. Each reply goes through
 * showTicket, which rebuilds the car, text and service sections and sets the bar's stage from the
 * ticket's state. Bar actions either call the server through changeCallback, whose success sets
 * result code 1 and reloads, or open another screen. mTicket stays null until the first successful
 * load, and bar actions are ignored until then.
 */
package com.car.lanrovia.saas.joborder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.car.cartechpro.saas.picture.SaasCameraBaseActivity;
import com.car.lanrovia.R;
import com.car.lanrovia.base.view.TitleBar;
import com.car.lanrovia.saas.employee.SelectEmployeeActivity;
import com.car.lanrovia.saas.joborder.view.AddServiceCustomDetailView;
import com.car.lanrovia.saas.joborder.view.AddServiceExtraDetailView;
import com.car.lanrovia.saas.joborder.view.AddServiceMaintainDetailView;
import com.car.lanrovia.saas.joborder.view.TicketTopSelectLayout;
import com.car.lanrovia.saas.joborder.view.bottomview.ReceiptBottomView;
import com.car.lanrovia.saas.joborder.view.bottomview.ReceiverBottomView;
import com.car.lanrovia.saas.joborder.view.bottomview.WorkshopBottomView;
import com.car.lanrovia.saas.view.CustomCarInfoView;
import com.car.lanrovia.saas.workshop.VehicleConditionDetailActivity;
import com.car.lanrovia.utils.DialogUtils;
import com.lanrovia.interfaces.saas.response.SsResponse;
import com.lanrovia.interfaces.saas.result.TicketGetResult;
import com.lanrovia.interfaces.saas.struct.CustomProjectItem;
import com.lanrovia.interfaces.saas.struct.ExtraProjectItem;
import com.lanrovia.interfaces.saas.struct.ProjectItem;
import com.talmedex.base.utils.ToastUtil;
import com.talmedex.base.widget.nightmode.NightEditText;

import app.saas.SaasRestApiAccessor;
import listener.BottomViewListener;

/**
 * Work-order detail: the ticket's car, fault and remark, its service items and, on the photo tab,
 * its photos (SaasCameraBaseActivity). The bottom bar depends on the screen that opened it:
 * type 0 the receiver (order records), 1 the workshop, 2 the cashier. A change to the ticket
 * finishes with result code 1, on which the callers reload their lists.
 */
public class OrderRecordDetailActivity extends SaasCameraBaseActivity implements BottomViewListener,
        TicketTopSelectLayout.TicketTopSelectListener {

    /**
     * Extra keys shared by both start methods and onCreate. A missing id reads as 0, and a missing
     * type reads as 0, which gives the receiver bar.
     */
    private static final String TICKET_ID = "TICKET_ID";
    private static final String DETAIL_TYPE = "DETAIL_TYPE";
    /**
     * Request codes checked in onActivityResult; both are handled the same way.
     */
    private static final int REQUEST_CODE_SELECT_EMPLOYEE = 1001;
    private static final int REQUEST_CODE_CAR_CONDITION = 1002;

    private int mTicketId;
    private int mType;
    /**
     * The last loaded ticket; it is null before the first successful load.
     */
    private TicketGetResult mTicket;

    private SwipeRefreshLayout mSwipe;
    private View mScrollView;
    private CustomCarInfoView mCarInfoView;
    private NightEditText mFaultText;
    private NightEditText mMarkText;
    private LinearLayout mServiceContainer;
    private LinearLayout mBottomContainer;
    private TextView mNoDataText;
    /**
     * initView creates only one of the three bars, chosen by mType; showTicket picks its branch by
     * which one is non-null.
     */
    private ReceiverBottomView mReceiverBottomView;
    private WorkshopBottomView mWorkshopBottomView;
    private ReceiptBottomView mReceiptBottomView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.saas_activity_order_record_detail);
        mTicketId = getIntent().getIntExtra(TICKET_ID, 0);
        mType = getIntent().getIntExtra(DETAIL_TYPE, 0);
        // The inherited upload id is set before initView, so it is already in place when
        // initPictureView runs.
        uploadTicketId = mTicketId;
        initView();
        requestTicket();
    }

    private void initView() {
        TitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setTitle("工单详情");
        titleBar.setLeftImageListener(v -> onBackPressed());
        mSwipe = findViewById(R.id.swipe);
        mSwipe.setOnRefreshListener(this::requestTicket);
        mScrollView = findViewById(R.id.scrollView2);
        mCarInfoView = findViewById(R.id.customer_carinfo_view);
        mFaultText = findViewById(R.id.fault_edittext);
        mMarkText = findViewById(R.id.mark_edittext);
        // The fault and remark fields only display the ticket here, so they are disabled.
        mFaultText.setEnabled(false);
        mMarkText.setEnabled(false);
        mServiceContainer = findViewById(R.id.service_container_layout);
        mBottomContainer = findViewById(R.id.bottom_containerview);
        mNoDataText = findViewById(R.id.status_no_data_text);
        TicketTopSelectLayout topLayout = findViewById(R.id.ticket_top_layout);
        topLayout.setTicketTopSelectLayoutListener(this);

        initPictureView();
        // The photo view and the empty text start hidden; onTypeSelected and handleNoDataDisplay
        // switch them later.
        mPictureManagerView.setVisibility(View.GONE);
        mNoDataText.setVisibility(View.GONE);

        // Type 1 gets the workshop bar, type 2 the cashier bar, and any other value (0 included)
        // the receiver bar.
        if (mType == 1) {
            mWorkshopBottomView = new WorkshopBottomView(this);
            mWorkshopBottomView.setListener(this);
            mBottomContainer.addView(mWorkshopBottomView);
        } else if (mType == 2) {
            mReceiptBottomView = new ReceiptBottomView(this);
            mReceiptBottomView.setListener(this);
            mBottomContainer.addView(mReceiptBottomView);
        } else {
            mReceiverBottomView = new ReceiverBottomView(this);
            mReceiverBottomView.setListener(this);
            mBottomContainer.addView(mReceiverBottomView);
        }
    }

    private void requestTicket() {
        // The progress dialog shows on every load, pull-to-refresh included; both reply paths hide
        // it and stop the refresh spinner.
        DialogUtils.showProgress(this);
        SaasRestApiAccessor.getTicket(mTicketId, new SaasRestApiAccessor.ResponseCallback<TicketGetResult>() {
            @Override
            public boolean isValid() {
                return false;
            }

            @Override
            public void onResponse(SsResponse<TicketGetResult> response) {
                // A success with no result body is treated as an error, so showTicket never
                // receives null.
                if (response.isSuccess() && response.result != null) {
                    DialogUtils.hideProgress();
                    mSwipe.setRefreshing(false);
                    showTicket(response.result);
                } else {
                    // Server errors go through onError, which toasts errmsg and leaves the
                    // previously shown ticket in place.
                    onError(response.errcode, response.errmsg);
                }
            }

            @Override
            public void onError(int errcode, String errmsg) {
                DialogUtils.hideProgress();
                mSwipe.setRefreshing(false);
                ToastUtil.toastText(errmsg);
            }
        });
    }

    private void showTicket(TicketGetResult ticket) {
        // Stored first, so bar actions from this point on act on the newest ticket.
        mTicket = ticket;
        mCarInfoView.setCustomCarInfo(ticket.customer_car);
        // The car-condition state is enabled only when the ticket has a condition record, that is,
        // when its id is above 0.
        mCarInfoView.enableCarState(ticket.car_condition_id > 0);
        // The click opens that record for a result; a result code 1 from it reloads this ticket
        // through onActivityResult.
        mCarInfoView.setCarConditionState(ticket.car_condition_state, v ->
                VehicleConditionDetailActivity.startActivityForResult(this, ticket.car_condition_id, REQUEST_CODE_CAR_CONDITION));
        mFaultText.setText(ticket.description);
        mMarkText.setText(ticket.remark);

        // Cleared before rebuilding, so a refresh does not stack a second copy of each section.
        mServiceContainer.removeAllViews();
        // Each section is added only when its list is non-null and non-empty, in the order
        // maintenance, extra, custom; editing is off in all of them.
        if (ticket.item_maintenance_list != null && !ticket.item_maintenance_list.isEmpty()) {
            AddServiceMaintainDetailView view = new AddServiceMaintainDetailView(this);
            view.setEnableEdit(false);
            for (ProjectItem item : ticket.item_maintenance_list) {
                view.addMainServiceItem(item);
            }
            mServiceContainer.addView(view);
        }
        if (ticket.item_extra_list != null && !ticket.item_extra_list.isEmpty()) {
            AddServiceExtraDetailView view = new AddServiceExtraDetailView(this);
            view.setEnableEdit(false);
            for (ExtraProjectItem item : ticket.item_extra_list) {
                view.addExtraServiceItem(item);
            }
            mServiceContainer.addView(view);
        }
        if (ticket.item_custom_list != null && !ticket.item_custom_list.isEmpty()) {
            AddServiceCustomDetailView view = new AddServiceCustomDetailView(this);
            view.setEnableEdit(false);
            for (CustomProjectItem item : ticket.item_custom_list) {
                view.addCustomServiceItem(item);
            }
            mServiceContainer.addView(view);
        }

        // Exactly one branch runs, because only one bar exists. For example, a receiver ticket in
        // state 5 gets stage 20.
        if (mReceiverBottomView != null) {
            // the bar's stages: 10 a saved order (2: cancel or edit it), 1000 a settled one (9), 20 any other (view)
            mReceiverBottomView.updateStatus(ticket.state == 2 ? 10 : ticket.state == 9 ? 1000 : 20);
            mReceiverBottomView.showAmounts(ticket.cost, ticket.pay, ticket.time_cost);
        } else if (mWorkshopBottomView != null) {
            // the bar's stages: 20 waiting for dispatch (an opened order, state 3), 30 with 3 in work (14 or a
            // returned 6, maintenance_state 2: finish confirm); any other stage hides it
            boolean inWork = (ticket.state == 14 || ticket.state == 6) && ticket.maintenance_state == 2;
            // For example, state 6 with maintenance_state 2 gives 30, state 6 with
            // maintenance_state 1 gives 0, and state 3 gives 20.
            mWorkshopBottomView.updateState(ticket.state == 3 ? 20 : inWork ? 30 : 0, 3);
        } else {
            // Reached only for type 2, where the cashier bar is the one created.
            mReceiptBottomView.setStatus(ticket.state == 8 ? 40 : 0); // the bar's 40: completed (8), to be settled
        }
    }

    @Override
    public void onTypeSelected(int type) {
        // The photo tab hides the details and the bar and shows the photo view; any other tab
        // reverses that.
        boolean photo = type == TicketTopSelectLayout.PHOTO_TYPE;
        mScrollView.setVisibility(photo ? View.GONE : View.VISIBLE);
        mBottomContainer.setVisibility(photo ? View.GONE : View.VISIBLE);
        showPictureView(photo);
        // The no-data text belongs to the photo view, so it is hidden when leaving the photo tab
        // even if handleNoDataDisplay showed it.
        if (!photo) {
            mNoDataText.setVisibility(View.GONE);
        }
    }

    @Override
    protected void handleNoDataDisplay(boolean pIsShow) {
        // Override of the base class's empty-state hook; onTypeSelected hides the text again when
        // a tab other than photos is chosen.
        mNoDataText.setVisibility(pIsShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void bottomViewButtonDidClick(int action) {
        // Actions are dropped until the first load has set mTicket.
        if (mTicket == null) {
            return;
        }
        switch (action) {
            case 0:
                // Every server action here uses a fresh changeCallback, which reloads the ticket
                // on success.
                SaasRestApiAccessor.cancelTicket(mTicketId, changeCallback());
                break;
            case 1:
            case 9:
            case 11:
                // Edit actions open CreateJobOrderActivity with the loaded ticket, then close this
                // screen with result code 1 so the caller reloads its list.
                CreateJobOrderActivity.startActivity(this, mTicket);
                setResult(1);
                finish();
                break;
            case 5:
                // The employee screen answers through onActivityResult with
                // REQUEST_CODE_SELECT_EMPLOYEE.
                SelectEmployeeActivity.startActivityForReuslt(this, mTicketId, REQUEST_CODE_SELECT_EMPLOYEE);
                break;
            case 10:
                SaasRestApiAccessor.passWorkshopTicket(mTicketId, changeCallback());
                break;
            case 6:
                SaasRestApiAccessor.returnWorkshopTicket(mTicketId, changeCallback());
                break;
            case 4:
                SaasRestApiAccessor.completeWorkshop(mTicketId, changeCallback());
                break;
            case 7:
                SaasRestApiAccessor.settle(mTicketId, 1, changeCallback());
                break;
            case 10000:
                SaasRestApiAccessor.settle(mTicketId, 0, changeCallback());
                break;
            default:
                // 2 and 3 view the order, which this screen already shows.
                break;
        }
    }

    /** On success the ticket is reloaded and the caller is told (result code 1) to reload. */
    private SaasRestApiAccessor.ResponseCallback<Object> changeCallback() {
        // The dialog is shown when the callback is built, which happens while the server call's
        // arguments are evaluated, so it is up before the request goes out.
        DialogUtils.showProgress(this);
        return new SaasRestApiAccessor.ResponseCallback<Object>() {
            @Override
            public boolean isValid() {
                return false;
            }

            @Override
            public void onResponse(SsResponse<Object> response) {
                // On success the dialog is hidden and requestTicket shows it again for the reload;
                // result code 1 tells the caller its list is stale.
                if (response.isSuccess()) {
                    DialogUtils.hideProgress();
                    setResult(1);
                    requestTicket();
                } else {
                    // On failure the dialog is hidden and errmsg is toasted; the ticket is not
                    // reloaded and no result is set.
                    onError(response.errcode, response.errmsg);
                }
            }

            @Override
            public void onError(int errcode, String errmsg) {
                DialogUtils.hideProgress();
                ToastUtil.toastText(errmsg);
            }
        };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 from either screen reloads; a back press or any other code leaves the
        // shown ticket as it is.
        if ((requestCode == REQUEST_CODE_SELECT_EMPLOYEE || requestCode == REQUEST_CODE_CAR_CONDITION) && resultCode == 1) {
            setResult(1);
            requestTicket();
        }
    }

    /**
     * A caller that starts the screen this way gets no result, so the setResult(1) calls reach no
     * one.
     */
    public static void startActivity(Context context, int ticketId, int type) {
        Intent intent = new Intent(context, OrderRecordDetailActivity.class);
        intent.putExtra(TICKET_ID, ticketId);
        intent.putExtra(DETAIL_TYPE, type);
        context.startActivity(intent);
    }

    /**
     * The caller's requestCode comes back with result code 1 after any change made on this screen.
     */
    public static void startActivityForResult(Activity activity, int ticketId, int type, int requestCode) {
        Intent intent = new Intent(activity, OrderRecordDetailActivity.class);
        intent.putExtra(TICKET_ID, ticketId);
        intent.putExtra(DETAIL_TYPE, type);
        activity.startActivityForResult(intent, requestCode);
    }
}
