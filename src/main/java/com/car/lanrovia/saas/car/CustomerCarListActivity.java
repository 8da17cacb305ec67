/*
 * Shows a paged, searchable list of customer cars fetched through SaasRestApiAccessor, and can let
 * the user pick one car to return to the caller, open a job order with, or check against an
 * existing order. onCreate reads the launch extras into the mode flags before initView and
 * initRecyclerView build the UI, because both read those flags. The adapter's load callback turns
 * item offsets into page numbers for requestData, which caches every loaded car in mCarInfoList. A
 * row selection sets mSelectCarInfo, and updateData rebuilds the rows from that cache so the
 * highlight follows the chosen id; the confirm button then routes by the flags.
 */
package com.car.lanrovia.saas.car;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.car.lanrovia.R;
import com.car.lanrovia.base.BaseActivity;
import com.car.lanrovia.base.view.TitleBar;
import com.car.lanrovia.saas.adapter.SaasAdapter;
import com.car.lanrovia.saas.adapter.decoration.VerticalItemDecoration;
import com.car.lanrovia.saas.joborder.CreateJobOrderActivity;
import com.car.lanrovia.saas.joborder.OrderRecordDetailActivity;
import com.car.lanrovia.utils.DialogUtils;
import com.lanrovia.interfaces.saas.response.SsResponse;
import com.lanrovia.interfaces.saas.result.CustomerCarCheckOpenResult;
import com.lanrovia.interfaces.saas.result.CustomerCarListResult;
import com.lanrovia.interfaces.saas.struct.CustomerCarInfo;
import com.customchad.library.adapter.base.DataCallback;
import com.talmedex.base.util.ClickUtils;
import com.talmedex.base.utils.ScreenUtils;
import com.talmedex.base.utils.ToastUtil;
import com.talmedex.base.utils.keyboard.SoftKeyBoardListener;
import com.talmedex.base.widget.nightmode.NightEditText;

import app.workshop.list.CustomerCarInfoItem;

import base.ListItem;

import java.util.ArrayList;
import java.util.List;

import app.saas.SaasRestApiAccessor;

import ui.status.StatusViewConfigurer;

/**
 * Implements CarInfoSelectListener so each row item built here can report a selection back through
 * carInfoItemDidSelect.
 */
public class CustomerCarListActivity extends BaseActivity implements CustomerCarInfoItem.CarInfoSelectListener {
    /**
     * Car chosen by the user; null until a row reports a selection, and the confirm button refuses
     * to go on while it is null.
     */
    private CustomerCarInfo mSelectCarInfo;
    private LinearLayout mRoot;
    private SaasAdapter mAdapter;
    private RecyclerView mRecyclerView;

    private NightEditText mSearchText;
    private TextView mSureView;

    protected TitleBar mTitleBar;

    /**
     * Set from the pop-up-keyboard extra (default true) and applied to the root layout's
     * focusability in initView.
     */
    private boolean mIsRootFocusable = true;
    private boolean mIsEnableSelected = false;
    private boolean mIsEnableEnterDetail = true;

    {
        mSelectCarInfo = null;
    }

    /**
     * Every car from the pages loaded so far, in load order; cleared when page 1 arrives and used
     * by updateData to rebuild rows without a new request.
     */
    private List<CustomerCarInfo> mCarInfoList = new ArrayList<>();
    /**
     * Sent with every page request; replaced by the trimmed text field content on each search
     * action, and may be preset by a launch extra.
     */
    private String mSearchKey = "";

    /**
     * -1 means no appointment; the id is copied onto the selected car only when it differs from
     * -1.
     */
    private int mAppointmentId = -1;
    private boolean mIsFromBillOrderUtil = false;

    /**
     * Asks the server whether the selected car already has an open order; with has_open == 1 a
     * dialog lets "yes" return the selection and "no" open the latest order's detail, otherwise
     * the selection is returned at once. Needs mSelectCarInfo non-null, which the confirm handler
     * checks first.
     */
    private void checkToCreatOrder() {
        SaasRestApiAccessor.checkCustomerCarOpen(mSelectCarInfo.id, new SaasRestApiAccessor.ResponseCallback<CustomerCarCheckOpenResult>() {
            @Override
            public boolean isValid() {
                return false;
            }

            @Override
            public void onResponse(SsResponse<CustomerCarCheckOpenResult> response) {
                if (response.isSuccess()) {
                    if (response.result.has_open == 1) {
                        DialogUtils.showCustomTextDialog(
                                CustomerCarListActivity.this.getString(R.string.toast_car_has_today_order),
                                CustomerCarListActivity.this.getString(R.string.yes),
                                CustomerCarListActivity.this.getString(R.string.no),
                                new DialogUtils.ConfirmCallback() {
                                    @Override
                                    public void onConfirm(AlertDialog dialog, boolean positiveChosen) {
                                        if (positiveChosen) {
                                            handleSelectResult();
                                        } else {
                                            OrderRecordDetailActivity.startActivity(CustomerCarListActivity.this, response.result.latest_ticket_id, 0);
                                        }
                                    }
                                }
                        );
                    } else {
                        //正常跳转
                        handleSelectResult();
                    }
                } else {
                    // A failed response goes through the same onError as transport errors, so the
                    // user sees the server message as a toast.
                    onError(response.errcode, response.errmsg);
                }
            }

            @Override
            public void onError(int responseCode, String message) {
                ToastUtil.toastText(message);
            }
        });
    }

    /**
     * Returns the selected car under "CUSTOMER_CAR_INFO" with result code 1 and closes; the
     * confirm path that skips the server check uses 1001, so callers can tell the two apart.
     */
    private void handleSelectResult() {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("CUSTOMER_CAR_INFO", mSelectCarInfo);
            this.setResult(1, returnIntent);

        finish();
    }

    private void initRecyclerView() {
        mRecyclerView = findViewById(R.id.recycler_view);
        mAdapter = new SaasAdapter();

        StatusViewConfigurer statusViewConfigurer = new StatusViewConfigurer();
        statusViewConfigurer.withContext(CustomerCarListActivity.this);
        mAdapter.setStatusView(statusViewConfigurer);

        mAdapter.setEnableRefresh(true);
        mAdapter.setEnableLoadMore(true);
        //载入数据监听
        mAdapter.setOnLoadDataListener((startIndex, number, callback) ->
        {
            // Converts the adapter's item offset into a 1-based page: startIndex 40 with number 20
            // gives page 3, and startIndex 0 gives page 1, which makes requestData clear the
            // cache; an offset such as 25 floors to page 2.
            int page = startIndex / number + 1;
            requestData(page, mSearchKey, callback);
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new VerticalItemDecoration(ScreenUtils.dpToPxInt(this, 10f)));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setFocusable(false);
    }

    private void initView() {
        mRoot = findViewById(R.id.root);
        mRoot.setFocusable(mIsRootFocusable);
        mRoot.setFocusableInTouchMode(mIsRootFocusable);

        mTitleBar = findViewById(R.id.title_bar);
        // The title and the confirm button both depend on select mode.
        mTitleBar.setTitle(mIsEnableSelected ? R.string.car_list_title_select : R.string.car_list_title);
        mTitleBar.setLeftImageListener(v -> onBackPressed());
        mTitleBar.setRightText(getString(R.string.add));
        mTitleBar.setRightTextListener(v -> {
            // Drops taps that ClickUtils.isFastClick(1000) reports as too quick, so one tap opens
            // one new-car screen.
            if (ClickUtils.isFastClick(1000)) {
                return;
            }

            SoftKeyBoardListener.hideSoftInputFromWindow();

            // In the bill-order flow this list closes and the new-car screen gets the extra
            // argument 1; otherwise request code 1000 is used, and a result code 1 for it triggers
            // a reload in onActivityResult.
            if(mIsFromBillOrderUtil){
                CustomerCarListActivity.this.finish();
                NewCustomerCarActivity.startActivityForResult(CustomerCarListActivity.this, 1000, 1);
            }else{
                NewCustomerCarActivity.startActivityForResult(CustomerCarListActivity.this, 1000);
            }

        });

        mSearchText = findViewById(R.id.edit_text);
        mSearchText.setText(mSearchKey);
        mSearchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action reloads; returning false leaves the event
                // unconsumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mSearchKey = mSearchText.getText().toString().trim();
                    mAdapter.showLoadingAndRefreshData();
                }
                return false;
            }
        });

        // Same search as the keyboard action, and also hides the keyboard.
        findViewById(R.id.search_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSearchKey = mSearchText.getText().toString().trim();
                mAdapter.showLoadingAndRefreshData();
                SoftKeyBoardListener.hideSoftInputFromWindow();
            }
        });

        mSureView = findViewById(R.id.btn_sure);
        mSureView.setVisibility(mIsEnableSelected ? View.VISIBLE : View.GONE);
        mSureView.setOnClickListener(v -> {

            // Routing on confirm: no selection shows a toast; the bill-order flow closes this
            // screen and opens CreateJobOrderActivity with the car, plus the appointment id when
            // one was given; plain list mode or detail-enabled mode runs the open-order check;
            // select-only mode returns the car with result code 1001.
            if (mSelectCarInfo == null) {
                ToastUtil.toastText(R.string.select_car_first);
            } else {
                if(mIsFromBillOrderUtil){
                    CustomerCarListActivity.this.finish();
                    if(mAppointmentId != -1){
                        mSelectCarInfo.appointment_id = mAppointmentId;
                    }
                    CreateJobOrderActivity.startActivity(CustomerCarListActivity.this, mSelectCarInfo);
                } else if (!mIsEnableSelected || mIsEnableEnterDetail) {
                    checkToCreatOrder();
                } else {
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("CUSTOMER_CAR_INFO", mSelectCarInfo);
                    this.setResult(1001, returnIntent);
                    finish();
                }
            }
        });
    }

    /**
     * Loads one page for searchKey; a failed or result-less response toasts and tells the callback
     * the load failed. Page 1 replaces the cache, later pages append. Rows are handed to the
     * adapter's callback when one is given, or replace all adapter data when callback is null.
     */
    private void requestData(int page, String searchKey, DataCallback<ListItem> callback) {
        SaasRestApiAccessor.getCustomerCarList(page, searchKey, new SaasRestApiAccessor.ResponseCallback<CustomerCarListResult>() {
            @Override
            public boolean isValid() {
                return false;
            }

            @Override
            public void onResponse(SsResponse<CustomerCarListResult> response) {
                if (!response.isSuccess() || response.result == null) {
                    onError(response.errcode, response.errmsg);
                    return;
                }

                // Clearing on page 1 keeps a refresh or a new search from appending to rows of the
                // previous query.
                if (page == 1) {
                    mCarInfoList.clear();
                }

                mCarInfoList.addAll(response.result.list);

                List<ListItem> listItems = new ArrayList<>();
                for (int i = 0; i < response.result.list.size(); i++) {
                    CustomerCarInfo customerCarInfo = response.result.list.get(i);
                    // Each row gets the current mode flags and is highlighted when its id equals
                    // the selected car's id, so the match holds even when the two objects differ.
                    listItems.add(new CustomerCarInfoItem().setCustomerCarInfo(customerCarInfo)
                            .setSelected(mIsEnableSelected)
                            .setClickable(mIsEnableEnterDetail)
                            .setListener(CustomerCarListActivity.this)
                            .setClickListener(v -> onItemClick(customerCarInfo, v))
                            .setHighlighted(mSelectCarInfo != null && mSelectCarInfo.id == customerCarInfo.id));
                }
                if (callback != null) {
                    callback.onDataLoaded(listItems);
                } else {
                    mAdapter.setNewData(listItems);
                }
            }

            @Override
            public void onError(int responseCode, String message) {
                ToastUtil.toastText(message);
                if (callback != null) {
                    callback.onLoadFailed();
                }
            }

            // A row tap opens the car detail only when detail entry is enabled.
            private void onItemClick(CustomerCarInfo customerCarInfo, View view) {
                if (mIsEnableEnterDetail) {
                    CustomerCarDetailActivity.startActivity(CustomerCarListActivity.this, customerCarInfo);
                }
            }
        });
    }

    /**
     * Defaults to letting the keyboard pop up.
     */
    public static void startActivity(Context context, boolean enableCarSelect) {
        CustomerCarListActivity.startActivity(context, enableCarSelect, true);
    }

    public static void startActivity(Context context, boolean enableCarSelect, boolean isPopUpKeyboard) {
        Intent intent = new Intent(context, CustomerCarListActivity.class);
        intent.putExtra("CUSTOMER_CAR_ENABLE_SELECT", enableCarSelect);
        intent.putExtra("CUSTOMER_CAR_LIST_POP_UP_KEYBOARD", isPopUpKeyboard);
        context.startActivity(intent);
    }

    /**
     * These overloads only put the extras they take; any missing extra falls back in onCreate to
     * select off, pop-up on, detail entry on, bill-order off.
     */
    public static void startActivityForResult(Activity activity, int requestCode, boolean enableCarSelect) {
        Intent intent = new Intent(activity, CustomerCarListActivity.class);
        intent.putExtra("CUSTOMER_CAR_ENABLE_SELECT", enableCarSelect);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startActivityForResult(Activity activity, int requestCode, boolean enableCarSelect, boolean enableClickEnterDetail) {
        Intent intent = new Intent(activity, CustomerCarListActivity.class);
        intent.putExtra("CUSTOMER_CAR_ENABLE_SELECT", enableCarSelect);
        intent.putExtra("CUSTOMER_CAR_ENABLE_ENTER_DETAIL", enableClickEnterDetail);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The only launcher that sets the bill-order flag, the preset search key and the appointment
     * id.
     */
    public static void startActivityForResult(Activity activity, int requestCode, boolean enableCarSelect, boolean enableClickEnterDetail,
                                              boolean isFromBillOrderUtil, String searchKey, int appointmentId) {
        Intent intent = new Intent(activity, CustomerCarListActivity.class);
        intent.putExtra("CUSTOMER_CAR_ENABLE_SELECT", enableCarSelect);
        intent.putExtra("CUSTOMER_CAR_ENABLE_ENTER_DETAIL", enableClickEnterDetail);
        intent.putExtra("FROM_BILL_ORDER_UTIL", isFromBillOrderUtil);
        intent.putExtra("CUSTOMER_CAR_LIST_SEARCH_KEY", searchKey);
        intent.putExtra("APPOINTMENT_ID", appointmentId);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Rebuilds every row from the cached cars without a network request, so the highlight moves to
     * the newly selected car; the whole list is replaced as new adapter data.
     */
    private void updateData() {
        List<ListItem> listItems = new ArrayList<>();
        for (CustomerCarInfo customerCarInfo : mCarInfoList) {
            listItems.add(new CustomerCarInfoItem().setCustomerCarInfo(customerCarInfo)
                    .setSelected(mIsEnableSelected)
                    .setClickable(mIsEnableEnterDetail)
                    .setListener(CustomerCarListActivity.this)
                    .setClickListener(v -> {
                        if (mIsEnableEnterDetail) {
                            CustomerCarDetailActivity.startActivity(CustomerCarListActivity.this, customerCarInfo);
                        }
            })
                    .setHighlighted(mSelectCarInfo != null && mSelectCarInfo.id == customerCarInfo.id));
        }

        mAdapter.setNewData(listItems);
    }

    /**
     * Called by a row item when the user selects it; stores the car and redraws all rows.
     */
    @Override
    public void carInfoItemDidSelect(CustomerCarInfo customerCarInfo) {
        mSelectCarInfo = customerCarInfo;
        updateData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1000 matches the new-car launch; result code 1 reloads the list from page 1
        // so the added car can appear.
        if (requestCode == 1000 && resultCode == 1) {
            mAdapter.showLoadingAndRefreshData();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_car_list);

        // The flags must be read before initView and initRecyclerView, which use them for the
        // title, button visibility, focus and row settings.
        mIsEnableSelected = getIntent().getBooleanExtra("CUSTOMER_CAR_ENABLE_SELECT", false);
        mIsRootFocusable = getIntent().getBooleanExtra("CUSTOMER_CAR_LIST_POP_UP_KEYBOARD", true);
        mIsEnableEnterDetail = getIntent().getBooleanExtra("CUSTOMER_CAR_ENABLE_ENTER_DETAIL", true);
        mIsFromBillOrderUtil = getIntent().getBooleanExtra("FROM_BILL_ORDER_UTIL", false);
        // hasExtra keeps the empty default key when the caller sent no search key.
        if(getIntent().hasExtra("CUSTOMER_CAR_LIST_SEARCH_KEY")){
            mSearchKey = getIntent().getStringExtra("CUSTOMER_CAR_LIST_SEARCH_KEY");
        }
        if(getIntent().hasExtra("APPOINTMENT_ID")){
            // Absent the extra, mAppointmentId stays -1.
            mAppointmentId = getIntent().getIntExtra("APPOINTMENT_ID", -1);
        }


        // initView runs first so mSearchText holds the preset key before the adapter's first load
        // reads mSearchKey.
        initView();
        initRecyclerView();
    }
}
