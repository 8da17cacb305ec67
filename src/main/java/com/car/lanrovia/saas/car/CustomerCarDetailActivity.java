/*
 * Shows one customer's car record, first from the object passed in the launch intent and then from
 * the copy fetched from the server by its id. initValue fills the views from the intent at once,
 * and requestData replaces mCarInfo and refills the views when the server replies successfully.
 * Title-bar edit, order history and "create repair order" all act on the current mCarInfo. Editing
 * and order history are blocked while ticket_count is above zero or zero respectively. Creating an
 * order first asks the server whether the car already has an open ticket.
 */
package com.car.lanrovia.saas.car;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.car.lanrovia.R;
import com.car.lanrovia.base.BaseActivity;
import com.car.lanrovia.base.view.TitleBar;
import com.car.lanrovia.saas.joborder.CreateJobOrderActivity;
import com.car.lanrovia.saas.joborder.OrderRecordActivity;
import com.car.lanrovia.saas.joborder.OrderRecordDetailActivity;
import com.car.lanrovia.utils.DialogUtils;
import com.lanrovia.interfaces.saas.response.SsResponse;
import com.lanrovia.interfaces.saas.result.CustomerCarCheckOpenResult;
import com.lanrovia.interfaces.saas.struct.CustomerCarInfo;
import com.talmedex.base.util.ClickUtils;
import com.talmedex.base.utils.ToastUtil;
import com.talmedex.base.widget.nightmode.NightEditText;
import com.talmedex.base.widget.nightmode.NightTextView;

import app.saas.SaasRestApiAccessor;

/**
 * 客户爱车详情
 */
public class CustomerCarDetailActivity extends BaseActivity implements View.OnClickListener{

    //title
    protected TitleBar mTitleBar;

    //车牌号
    private NightEditText mLicenseEditText;
    //车架号
    private NightEditText mVinEditText;
    //车型
    private NightEditText mCarStyleEditText;
    //客户类型
    private NightTextView mCustomerStypeView;
    //姓名
    private NightTextView mNameTextView;
    //手机号
    private NightEditText mPhoneEditText;
    //接待人员
    private NightTextView mReceptionistView;
    //接待时间
    private NightTextView mReceptionTimeView;
    //订单记录
    private TextView mOrderRecordView;

    /**
     * Starts as the intent's object and is replaced by the server copy; every click handler reads
     * its current value, including id and ticket_count.
     */
    private CustomerCarInfo mCarInfo;

    public static void startActivity(Context context, CustomerCarInfo info) {
        Intent intent = new Intent(context, CustomerCarDetailActivity.class);
        intent.putExtra("CUSTOMER_CAR_INFO", info);
        context.startActivity(intent);
    }

    /**
     * Passing false hides editing, order history and the create-order button; the overload without
     * this flag leaves all three shown, because initValue defaults the flag to true.
     */
    public static void startActivity(Context context, CustomerCarInfo info, boolean mayEdit) {
        Intent intent = new Intent(context, CustomerCarDetailActivity.class);
        intent.putExtra("CUSTOMER_CAR_INFO", info);
        intent.putExtra("ENABLE_EDIT", mayEdit);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_car_detail);
        // initValue writes into the views found by initView, and requestData needs mCarInfo.id set
        // by initValue, so the three calls must run in this order.
        initView();
        initValue(getIntent());
        requestData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new launch that reaches this instance shows the new car's data and fetches it again
        // instead of keeping the previous record.
        initValue(intent);
        requestData();
    }

    private void initView() {
        mTitleBar = findViewById(R.id.title_bar);
        mTitleBar.setTitle(R.string.customer_car_detail);
        mTitleBar.setLeftImageListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mTitleBar.setRightText(getString(R.string.edit));
        mTitleBar.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A car with any ticket recorded cannot be edited; the check uses the count from
                // the latest mCarInfo.
                if (mCarInfo.ticket_count > 0) {
                    ToastUtil.toastText(R.string.has_open_ticket_not_edit);
                    return;
                }
                NewCustomerCarActivity.startActivity(CustomerCarDetailActivity.this, mCarInfo);
            }
        });
        mLicenseEditText = findViewById(R.id.licenseEditText);
        mVinEditText = findViewById(R.id.VINEditText);
        mCarStyleEditText = findViewById(R.id.carStyleEditText);
        mCustomerStypeView = findViewById(R.id.customerTypeView);
        mNameTextView = findViewById(R.id.nameTextView);
        mPhoneEditText = findViewById(R.id.phoneEditText);
        mReceptionistView = findViewById(R.id.receptionistView);
        mReceptionTimeView = findViewById(R.id.receptionTimeView);
        mOrderRecordView = findViewById(R.id.orderRecordTextView);
        mOrderRecordView.setOnClickListener(this);
        findViewById(R.id.btn_create_repair_order).setOnClickListener(this);

    }

    private void requestData() {
        DialogUtils.showProgress(this);
        // The progress dialog is hidden on both paths; an error shows no message and leaves the
        // intent's data on screen.
        SaasRestApiAccessor.getCustomer(mCarInfo.id, new SaasRestApiAccessor.ResponseCallback<CustomerCarInfo>() {
            @Override
            public boolean isValid() {
                return false;
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                DialogUtils.hideProgress();
            }

            @Override
            public void onResponse(SsResponse<CustomerCarInfo> result) {
                DialogUtils.hideProgress();
                if(result.isSuccess() && result.result != null){
                    // The server copy replaces the intent's object, so later clicks use the fresh
                    // ticket_count and id.
                    mCarInfo = result.result;
                    updateData();
                }

            }
        });
    }

    public void initValue(Intent intent) {
        if (!intent.hasExtra("CUSTOMER_CAR_INFO")) {
            // The screen cannot work without a car, so a launch without the extra fails at once
            // instead of failing later on a null mCarInfo.
            throw new IllegalArgumentException("CustomerCarDetailActivity args is null");
        }
        mCarInfo = (CustomerCarInfo) intent.getSerializableExtra("CUSTOMER_CAR_INFO");
        mLicenseEditText.setText(mCarInfo.car_number);
        mVinEditText.setText(mCarInfo.car_vin);
        mCarStyleEditText.setText(mCarInfo.car_string);
        mCustomerStypeView.setText(mCarInfo.getCustomerTypeDescription());
        mNameTextView.setText(mCarInfo.custome_name);
        mPhoneEditText.setText(mCarInfo.custome_mobile);
        mReceptionistView.setText(mCarInfo.creator_name);
        mReceptionTimeView.setText(mCarInfo.getTimeDescription());
        mOrderRecordView.setText(getString(R.string.order_record) + "(" + mCarInfo.ticket_count +"次)");


        // When the flag is missing, the edit controls stay visible; once hidden they are not shown
        // again, even if a later intent allows editing.
        boolean mayEdit = intent.getBooleanExtra("ENABLE_EDIT", true);
        if (!mayEdit) {
            mTitleBar.setRightText(null);
            mOrderRecordView.setVisibility(View.GONE);
            findViewById(R.id.btn_create_repair_order).setVisibility(View.GONE);
        }
    }

    private void updateData(){
        mLicenseEditText.setText(mCarInfo.car_number);
        mVinEditText.setText(mCarInfo.car_vin);
        mCarStyleEditText.setText(mCarInfo.car_string);
        mCustomerStypeView.setText(mCarInfo.getCustomerTypeDescription());
        mNameTextView.setText(mCarInfo.custome_name);
        mPhoneEditText.setText(mCarInfo.custome_mobile);
        mReceptionistView.setText(mCarInfo.creator_name);
        mReceptionTimeView.setText(mCarInfo.getTimeDescription());
        mOrderRecordView.setText(getString(R.string.order_record) + "(" + mCarInfo.ticket_count +"次)");
        // When car_string is null or empty, the model field is set to an empty string explicitly.
        if(TextUtils.isEmpty(mCarInfo.car_string)){
            mCarStyleEditText.setText("");
        }
    }

    private void checkToCreatOrder() {
        SaasRestApiAccessor.checkCustomerCarOpen(mCarInfo.id, new SaasRestApiAccessor.ResponseCallback<CustomerCarCheckOpenResult>() {
            @Override
            public boolean isValid() {
                return false;
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                ToastUtil.toastText(errorMessage);
            }

            @Override
            public void onResponse(SsResponse<CustomerCarCheckOpenResult> response) {
                // A reply that is not successful is ignored with no message; the caller sees
                // nothing happen.
                if (response.isSuccess()) {
                    if (response.result.has_open == 1) {
                        DialogUtils.showCustomTextDialog(getString(R.string.has_open_ticket),
                                getString(R.string.cancel),
                                getString(R.string.check_order_detail),
                                new DialogUtils.ConfirmCallback() {
                                    @Override
                                    public void onConfirm(AlertDialog dialog, boolean isPositive) {
                                        // Both answers lead somewhere: the positive one still
                                        // creates a new job order, and the other opens the latest
                                        // open ticket by its id, with 0 passed as the third
                                        // argument.
                                        if (isPositive) {
                                            CreateJobOrderActivity.startActivity(CustomerCarDetailActivity.this, mCarInfo);
                                        } else { // 查看订单详情
                                            OrderRecordDetailActivity.startActivity(CustomerCarDetailActivity.this,
                                                response.result.latest_ticket_id, 0);
                                        }
                                    }
                                });
                    } else {
                        CreateJobOrderActivity.startActivity(CustomerCarDetailActivity.this, mCarInfo);
                    }
                }

            }
        });
    }

    @Override
    public void onClick(View v) {
        // ClickUtils.isFastClick is called with 800 before any action, and when it returns true
        // the tap is dropped, so a quick second tap cannot start a second screen or request.
        if (ClickUtils.isFastClick(800)) return;
        switch (v.getId()) {
            //订单记录
            case R.id.orderRecordTextView:
                // Order history opens only if there is at least one ticket; with zero tickets a
                // message is shown instead.
                if (mCarInfo.ticket_count > 0)
                    OrderRecordActivity.startActivity(this, mCarInfo.id);
                else
                    ToastUtil.toastText(R.string.no_ticket_list);
                break;
            case R.id.btn_create_repair_order: // 创建维修单
                checkToCreatOrder();
                break;
        }

    }
}
