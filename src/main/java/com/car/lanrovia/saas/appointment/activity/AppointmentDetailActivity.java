/*
 * Shows the details of one appointment, identified by the integer id in the launching intent, and
 * offers actions on it: dialing the customer, changing the arrival time, cancelling with a reason,
 * accepting, sharing and opening the linked work order. onCreate reads the id, binds views,
 * registers listeners and calls initData, which fetches the appointment into
 * mAppointmentInfoResult and redraws through updateUI. Each successful cancel, accept or time
 * change calls initData again, so the screen is redrawn from the server copy. Click handlers read
 * mAppointmentInfoResult, which is set only by a successful fetch, and mIsInit decides whether
 * onStart must fetch again.
 */
package com.car.lanrovia.saas.appointment.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.car.lanrovia.R;
import com.car.lanrovia.base.BaseActivity;
import com.car.lanrovia.base.view.TitleBar;
import com.car.lanrovia.saas.appointment.view.AppointmentTimePopup;
import com.car.lanrovia.saas.appointment.view.ReasonPopupWindow;
import com.car.lanrovia.saas.joborder.OrderRecordDetailActivity;
import com.car.lanrovia.utils.DialogUtils;
import com.lanrovia.interfaces.saas.CommonUtils;
import com.lanrovia.interfaces.saas.data.AppointmentCancelData;
import com.lanrovia.interfaces.saas.data.AppointmentReceivingData;
import com.lanrovia.interfaces.saas.data.AppointmentUpdateData;
import com.lanrovia.interfaces.saas.response.SsResponse;
import com.lanrovia.interfaces.saas.result.AppointmentConfigInfoResult;
import com.lanrovia.interfaces.saas.result.AppointmentInfoResult;
import com.lanrovia.interfaces.saas.struct.AppointmentInfo;
import com.talmedex.base.utils.ApplicationUtils;
import com.talmedex.base.utils.StringUtils;
import com.talmedex.base.utils.ToastUtil;
import com.talmedex.base.utils.keyboard.AdvancedSoftKeyBoardListener;
import com.talmedex.base.widget.nightmode.NightModeConfig;

import app.order.OrderStatusMapper;

import appointment.AppointmentShareHelper;

import app.log2.LogUtils;

import app.saas.SaasRestApiAccessor;

public class AppointmentDetailActivity extends BaseActivity{
    private static final String TAG = "AppointmentDetailActivity";
    /**
     * Intent extra key written by startActivity and read back in onCreate.
     */
    private static final String ID = "ID";

    private TextView mCancelReason;
    private TextView mProject;
    private TextView mArriveTime;
    private TextView mPhone;
    private TextView mBeginTime;
    private TextView mSource;

    private TextView mCancel;
    private TextView mReceivingOrder;
    private TextView mOpenOrder;
    private TextView mReadOrder;

    private ImageView mEdit;
    private ImageView mCall;
    private LinearLayout mButtonLayout;
    /**
     * Appointment id taken from the intent; used for every fetch and for arrival-time updates.
     */
    private int mId;

    private TitleBar mTitleBar;
    private RelativeLayout mStateLayout;
    private TextView mStateText;
    private ImageView mStateIcon;
    /**
     * Reason picker for cancelling, rebuilt on each cancel tap; the keyboard listener forwards
     * visibility to it and does nothing while it is null.
     */
    private ReasonPopupWindow recyclerPopupWindow;

    /**
     * Latest successfully fetched appointment; a failed fetch leaves the previous value in place.
     */
    private AppointmentInfoResult mAppointmentInfoResult;
    /**
     * True from onCreate until the next onStop, so the onStart that follows onCreate does not
     * start a second fetch.
     */
    private boolean mIsInit = false;

    /**
     * Prefers the appointment's own mobile and falls back to the car owner's mobile; with neither
     * it returns without doing anything.
     */
    private void callPhone() {
        // get mobile
        String mobile;
        if(!TextUtils.isEmpty(mAppointmentInfoResult.mobile)){
            mobile = mAppointmentInfoResult.mobile;
        }else{
            mobile = mAppointmentInfoResult.customer_car.custome_mobile;
        }

        if(TextUtils.isEmpty(mobile)){
            return;
        }

        try {
            // ACTION_DIAL only opens the dialer with the number filled in and needs no call
            // permission; startActivity throws when no app handles it, and the catch turns that
            // into a toast.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + mobile));
            startActivity(intent);
        } catch (Exception e) {
            ToastUtil.toastText("本设备无拨号功能");
        }
    }

    /**
     * Opens the reason popup anchored on the cancel-reason view; the selected reason text becomes
     * the remark sent with appointment id i, and a successful cancel reloads the appointment so
     * the header and buttons follow the new state.
     */
    private void cancelAppointment(final int i) {
        recyclerPopupWindow = new ReasonPopupWindow(this);
        recyclerPopupWindow.setSelectedItemCallBack(iid -> {
            AppointmentCancelData appointmentCancelData = new AppointmentCancelData();
            appointmentCancelData.appointment_id = i;
            appointmentCancelData.remark = iid;

            SaasRestApiAccessor.cancelAppointment(appointmentCancelData,
                    new SaasRestApiAccessor.ResponseCallback<Object>() {
                @Override
                public void onResponse(SsResponse<Object> result) {
                    if(result.isSuccess()){
                        initData();
                    }else {
                        // Server-side failures reuse onError so the server message appears as a
                        // toast.
                        onError(result.errcode, result.errmsg);
                    }
                }

                @Override
                public void onError(int i, String errmsg) {
                    ToastUtil.toastText(errmsg);
                }

                @Override
                public boolean isValid() {
                    return false;
                }
            });
        });
        recyclerPopupWindow.toggle(mCancelReason);
    }

    /**
     * Three-line block of plate, car description and owner info, shown in the phone field when the
     * appointment has no mobile of its own.
     */
    private String getCarInfoStr(){
        return StringUtils.append(
                mAppointmentInfoResult.customer_car.car_number,
                "\n",
                mAppointmentInfoResult.customer_car.getCarString(),
                "\n",
                mAppointmentInfoResult.customer_car.getUserInfoDescription()
        );
    }

    /**
     * Chooses the action set by state: 0 shows share, accept, cancel and edit; 1 drops accept; 2
     * shows only the work-order button and hides edit; any other state hides the toolbar and edit
     * and shows the cancel reason. The mCall visibility set here is overwritten by updateUI, which
     * calls this method before its own call-button check.
     */
    private void handleBottomLayout(){
        switch (mAppointmentInfoResult.state){
            case 0:
                mButtonLayout.setVisibility(View.VISIBLE);
                mCancelReason.setVisibility(View.GONE);
                mOpenOrder.setVisibility(View.VISIBLE);
                mReceivingOrder.setVisibility(View.VISIBLE);
                mCancel.setVisibility(View.VISIBLE);
                mReadOrder.setVisibility(View.GONE);
                mEdit.setVisibility(View.VISIBLE);
                mCall.setVisibility(View.VISIBLE);
                break;
            case 1:
                mButtonLayout.setVisibility(View.VISIBLE);
                mCancelReason.setVisibility(View.GONE);
                mOpenOrder.setVisibility(View.VISIBLE);
                mReceivingOrder.setVisibility(View.GONE);
                mReadOrder.setVisibility(View.GONE);
                mCancel.setVisibility(View.VISIBLE);
                mEdit.setVisibility(View.VISIBLE);
                mCall.setVisibility(View.VISIBLE);
                break;
            case 2:
                mButtonLayout.setVisibility(View.VISIBLE);
                mCancelReason.setVisibility(View.GONE);
                mOpenOrder.setVisibility(View.GONE);
                mReceivingOrder.setVisibility(View.GONE);
                mCancel.setVisibility(View.GONE);
                mReadOrder.setVisibility(View.VISIBLE);
                mEdit.setVisibility(View.GONE);
                mCall.setVisibility(View.VISIBLE);
                break;
            default:
                mButtonLayout.setVisibility(View.GONE);
                mCancelReason.setVisibility(View.VISIBLE);
                mEdit.setVisibility(View.GONE);
                mCall.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Fetches the appointment for mId; only a success with a non-null body replaces
     * mAppointmentInfoResult and redraws, while anything else is toasted and leaves the screen as
     * it was.
     */
    private void initData() {
        SaasRestApiAccessor.getAppointmentInfo(mId, new SaasRestApiAccessor.ResponseCallback<AppointmentInfoResult>() {
            @Override
            public void onResponse(SsResponse<AppointmentInfoResult> result) {
                if(result.isSuccess() && result.result != null){
                    mAppointmentInfoResult = result.result;
                    updateUI();
                }else {
                    onError(result.errcode, result.errmsg);
                }
            }

            @Override
            public void onError(int i, String errmsg) {
                ToastUtil.toastText(errmsg);
            }

            @Override
            public boolean isValid() {
                return false;
            }
        });
    }

    private void initView() {
        mTitleBar = findViewById(R.id.title_bar);
        mTitleBar.setTitle("预约详情");

        mStateLayout = findViewById(R.id.state_layout);
        mStateText = findViewById(R.id.state_tv);

        mCancelReason = findViewById(R.id.cancel_reason);
        mProject =  findViewById(R.id.pro);
        mArriveTime =  findViewById(R.id.arrivetime);
        mPhone =  findViewById(R.id.phone);
        mBeginTime =  findViewById(R.id.begin_time);
        mSource =  findViewById(R.id.source);

        mCancel =  findViewById(R.id.cancel);
        mReceivingOrder =  findViewById(R.id.receiving);
        mOpenOrder =  findViewById(R.id.open_order);
        mReadOrder =  findViewById(R.id.to_read);

        mStateIcon = findViewById(R.id.state_icon);
        mButtonLayout = findViewById(R.id.bottom_tool_bar);
        mEdit =  findViewById(R.id.edit);
        mCall =  findViewById(R.id.iv_call);
    }

    /**
     * Handlers read mAppointmentInfoResult when clicked, not when registered, so they act on the
     * most recent fetch.
     */
    private void registerListener() {
        mTitleBar.setLeftImageListener(view -> onBackPressed());
        mEdit.setOnClickListener(view -> {
            showTimePopupWindow();
        });
        mCall.setOnClickListener(view -> callPhone());
        mCancel.setOnClickListener(view -> {
            cancelAppointment(mAppointmentInfoResult.id);
        });
        mReceivingOrder.setOnClickListener(view -> {
             showReceiveAppointmentDialog(mAppointmentInfoResult.id);
        });
        mOpenOrder.setOnClickListener(view -> {
            AppointmentShareHelper.share(this, AppointmentInfo.getAppointmentInfo(mAppointmentInfoResult));
        });
        mReadOrder.setOnClickListener(view -> {
            // Opens the linked work order by the ticket id carried in the fetched appointment.
            OrderRecordDetailActivity.startActivity(this, mAppointmentInfoResult.ticket_id, 0);
        });

        // Forwards soft-keyboard show and hide events, with the keyboard height, to the reason
        // popup so it can react to the keyboard; the two views passed in are looked up by raw
        // resource id.
        AdvancedSoftKeyBoardListener.setListener(new AdvancedSoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardHide(int height) {
                if (recyclerPopupWindow == null) {
                    LogUtils.info(TAG, "recyclerPopupWindow == null");
                    return;
                }
                recyclerPopupWindow.setKeyboardVisible(false, height);
            }

            @Override
            public void keyBoardShow(int height) {
                if (recyclerPopupWindow == null) {
                    LogUtils.info(TAG, "recyclerPopupWindow == null");
                    return;
                }
                recyclerPopupWindow.setKeyboardVisible(true, height);
            }
        }, findViewById(2131298218), findViewById(2131296735));
    }

    /**
     * Asks for confirmation first; the accept request is sent only when the dialog callback's flag
     * is false.
     */
    private void showReceiveAppointmentDialog(int appointment_id){
        DialogUtils.showCustomTextDialog("是否确认接单", "确认接单", "取消", (dialog, which) -> {
            if (!which) {
                receiveAppointment(appointment_id);
            }
        });
    }

    /**
     * Entry point for other screens; the id must be supplied, because onCreate treats a missing
     * extra, read as -1, as an error and closes.
     */
    public static void startActivity(Activity activity, int id) {
        Intent intent = new Intent(activity, AppointmentDetailActivity.class);
        intent.putExtra(ID, id);
        activity.startActivity(intent);
    }

    /**
     * On success the appointment is reloaded before the confirmation toast, so the header and
     * buttons follow the new state.
     */
    private void receiveAppointment(int i){
        SaasRestApiAccessor.receiveAppointment(new AppointmentReceivingData(i), new SaasRestApiAccessor.ResponseCallback<Object>() {
            @Override
            public void onResponse(SsResponse<Object> result) {
                if(result.isSuccess()){
                    initData();
                    ToastUtil.toastText("接单成功");
                }else {
                    onError(result.errcode, result.errmsg);
                }
            }

            @Override
            public void onError(int i, String errmsg) {
                ToastUtil.toastText(errmsg);
            }

            @Override
            public boolean isValid() {
                return false;
            }
        });
    }

    /**
     * Sends the picked time string unchanged as the new arrival time, keyed by mId rather than the
     * fetched record's id; success shows a toast and reloads.
     */
    private void updateAppointment(String time){
        AppointmentUpdateData appointmentUpdateData = new AppointmentUpdateData();
        appointmentUpdateData.appointment_id = mId;
        appointmentUpdateData.arrival_time = time;

        SaasRestApiAccessor.updateAppointment(appointmentUpdateData, new SaasRestApiAccessor.ResponseCallback<Object>() {
            @Override
            public void onResponse(SsResponse<Object> result) {
                if(result.isSuccess()){
                    ToastUtil.toastText("修改成功");
                    initData();
                }else {
                    onError(result.errcode, result.errmsg);
                }
            }

            @Override
            public void onError(int i, String errmsg) {
                ToastUtil.toastText(errmsg);
            }

            @Override
            public boolean isValid() {
                return false;
            }
        });
    }

    /**
     * Text comes from getAcceptStatusText; color, header background and icon are chosen by state,
     * and the day and night branches have the same four cases with the same colors, differing only
     * in drawables. States 1 and 2 share a background, and any state other than 0, 1 or 2 falls to
     * the default look.
     */
    private void updateStateUI(){
        mStateText.setText(OrderStatusMapper.getAcceptStatusText(mAppointmentInfoResult.state));

        if(NightModeConfig.isNightMode){
            // dark

            switch (mAppointmentInfoResult.state){
                case 0:
                    mStateText.setTextColor(getResources().getColor(R.color.wrongNotesOrange));
                    mStateLayout.setBackgroundResource(2131232334);
                    mStateIcon.setImageResource(R.drawable.appointment_wait_accept_dark);
                    break;
                case 1:
                    mStateText.setTextColor(getResources().getColor(R.color.themeTertiary));
                    mStateLayout.setBackgroundResource(R.drawable.state_layout_bg_working_dark);
                    mStateIcon.setImageResource(R.drawable.appointment_accepted_dark);
                    break;
                case 2:
                    mStateText.setTextColor(getResources().getColor(2131099750));
                    mStateLayout.setBackgroundResource(R.drawable.state_layout_bg_working_dark);
                    mStateIcon.setImageResource(R.drawable.appointment_canceled_dark);
                    break;
                default:
                    mStateText.setTextColor(getResources().getColor(R.color.uiSub3));
                    mStateLayout.setBackgroundResource(R.drawable.state_layout_bg_filled_dark);
                    mStateIcon.setImageResource(R.drawable.appointment_finished_dark);
                    break;
            }

        }else {
            // normal
            switch (mAppointmentInfoResult.state){
                case 0:
                    mStateText.setTextColor(getResources().getColor(R.color.wrongNotesOrange));
                    mStateLayout.setBackgroundResource(2131232288);
                    mStateIcon.setImageResource(R.drawable.appointment_wait_accept);
                    break;
                case 1:
                    mStateText.setTextColor(getResources().getColor(R.color.themeTertiary));
                    mStateLayout.setBackgroundResource(R.drawable.state_layout_bg_working);
                    mStateIcon.setImageResource(R.drawable.appointment_accepted);
                    break;
                case 2:
                    mStateText.setTextColor(getResources().getColor(2131099750));
                    mStateLayout.setBackgroundResource(R.drawable.state_layout_bg_working);
                    mStateIcon.setImageResource(R.drawable.appointment_canceled);
                    break;
                default:
                    mStateText.setTextColor(getResources().getColor(R.color.uiSub3));
                    mStateLayout.setBackgroundResource(R.drawable.state_layout_bg_filled);
                    mStateIcon.setImageResource(R.drawable.appointment_finished);
                    break;
            }
        }
    }

    /**
     * Header and bottom layout are drawn first; the call-button check at the end then overrides
     * the visibility handleBottomLayout gave mCall.
     */
    private void updateUI() {
        updateStateUI();
        handleBottomLayout();

        mCancelReason.setText(mAppointmentInfoResult.cancel_remark);
        mProject.setText(mAppointmentInfoResult.item_string);
        mArriveTime.setText(CommonUtils.formatTime3(mAppointmentInfoResult.arrival_time)); // time
        // With no appointment mobile, the phone field shows the car block instead: plate on the
        // first line, car on the second, owner on the third.
        if(!TextUtils.isEmpty(mAppointmentInfoResult.mobile)) {
            mPhone.setText(mAppointmentInfoResult.mobile);
        }else{
            mPhone.setText(getCarInfoStr());
        }
        mBeginTime.setText(CommonUtils.formatTime3(mAppointmentInfoResult.create_time));
        mSource.setText(mAppointmentInfoResult.getAppointmentSource()); // source

        // call button only when there is a number to dial
        if(!TextUtils.isEmpty(mAppointmentInfoResult.mobile)) {
            mCall.setVisibility(View.VISIBLE);
        }else if(TextUtils.isEmpty(mAppointmentInfoResult.customer_car.custome_mobile)){
            // Reached only when the appointment has no mobile; this matches callPhone's fallback
            // to the owner mobile, so the button hides exactly when callPhone would return early.
            mCall.setVisibility(View.GONE);
        }else {
            mCall.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment_deatil);
        // getIntExtra returns the -1 default when the extra is absent; the screen then toasts and
        // finishes before any view lookup or fetch.
        if ((mId = getIntent().getIntExtra(ID, -1)) == -1) {
            ToastUtil.toastText("预约订单存在异常");
            finish();
            return;
        }
        // initView must run before registerListener, whose setters dereference the found views;
        // initData comes last because its callback writes into those views.
        initView();
        registerListener();
        initData();

        mIsInit = true;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Reloads the appointment for the current mId when the activity receives a new intent.
        initData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Skipped right after onCreate, which has already started a fetch; after a stop it
        // reloads, so returning from another screen shows current data.
        if(!mIsInit){
            initData();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clearing the flag makes the next onStart fetch again.
        mIsInit = false;
    }

    /**
     * Fetches the appointment config first, because the time popup is built from it; the popup
     * opens on the top activity, anchored on the edit icon, and a picked time goes to
     * updateAppointment.
     */
    public void showTimePopupWindow() {
        SaasRestApiAccessor.getAppointmentConfig(new SaasRestApiAccessor.ResponseCallback<AppointmentConfigInfoResult>() {
            @Override
            public void onResponse(SsResponse<AppointmentConfigInfoResult> result) {
                if(result.isSuccess() && result.result != null){
                    AppointmentTimePopup.show(
                            ApplicationUtils.getInstance().getTopActivity(),
                            mEdit,
                            result.result,
                            (time) -> {
                                onTimeSelected(time);
                            }
                    );
                }else {
                    onError(result.errcode, result.errmsg);
                }
            }

            @Override
            public void onError(int i, String errmsg) {
                ToastUtil.toastText(errmsg);
            }

            @Override
            public boolean isValid() {
                return false;
            }

            private void onTimeSelected(String time){
                updateAppointment(time);
            }
        });
    }

}
