/*
 * Screen for booking a remote service appointment. onCreate reads the current remote service
 * record; if its state is neither 0 nor 4, the form is filled read-only, submit is hidden, and no
 * listeners are attached. Otherwise text watchers enable submit once the required fields are
 * filled, the calendar controls open a time picker, and submit checks the mobile length, reports
 * an analytics event and hands the booking to RemoteServiceManager. The screen registers on RxBus
 * in onCreate and unregisters in onDestroy, and either reservation tag closes it.
 */
package com.car.cartechpro.module.remotetool.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.car.cartechpro.R;
import com.car.cartechpro.base.BaseActivity;
import com.car.cartechpro.base.view.TitleBar;
import com.car.cartechpro.module.user_center.login.manager.LoginManager;
import com.car.cartechpro.module.user_center.login.manager.RemoteServiceManager;
import com.car.datareport.ReportEvent;
import com.car.datareport.DataReporter;
import com.lanrovia.interfaces.data.AppointRemoteData;
import com.lanrovia.interfaces.info.CompanyInfo;
import com.lanrovia.interfaces.result.RemoteServiceResult;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.talmedex.base.event.BusEvent;
import com.talmedex.base.util.DateFormats;
import com.talmedex.base.utils.ToastUtil;
import com.talmedex.core.view.dialog.TimePickerDialog;

import java.util.Calendar;

/**
 * 远程服务预约界面
 */
public class ReservationRemoteActivity extends BaseActivity implements View.OnClickListener, TextWatcher {
    private TitleBar titleBar;
    private TextView appointmentTimeTv;
    private EditText contactsEt;
    private EditText mobileEt;
    private EditText wxNumberEt;
    private EditText brandEt;
    private EditText demandsEt;
    private TextView submitBtn;
    private ImageView calendarIv;
    private LinearLayout calendarLy;
    private TextView tvCompanyName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reservation_remote);
        // Registered before anything can be submitted, so the reservation tags handled by
        // onRxBusReserveSuccess can reach this screen. It is paired with unregister in onDestroy.
        RxBus.get().register(this);

        titleBar = findViewById(R.id.titleBar);
        titleBar.setTitle(getString(R.string.appointment));
        titleBar.setLeftImageListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        calendarLy = findViewById(R.id.ly_calendar);
        appointmentTimeTv = findViewById(R.id.tv_appointment_time);
        contactsEt = findViewById(R.id.et_contacts);
        mobileEt = findViewById(R.id.et_mobile);
        wxNumberEt = findViewById(R.id.et_wx_number);
        brandEt = findViewById(R.id.et_brand);
        demandsEt = findViewById(R.id.et_demands);
        submitBtn = findViewById(R.id.btn_submit);
        calendarIv = findViewById(R.id.tv_calendar);
        tvCompanyName = findViewById(R.id.tv_company_name);

        TextView tvBrand = findViewById(R.id.tv_brand);
        // Each required-field label is read from a string resource and parsed as HTML, so markup
        // in the resource is rendered. String.format is given no arguments here.
        tvBrand.setText(Html.fromHtml(String.format(getString(R.string.vehicle_brand_required))));
        TextView tvSvName = findViewById(R.id.tv_svn_name);
        tvSvName.setText(Html.fromHtml(String.format(getString(R.string.svn_name_required))));
        TextView tvDemands = findViewById(R.id.tv_demands);
        tvDemands.setText(Html.fromHtml(String.format(getString(R.string.demands_required))));
        TextView tvContants = findViewById(R.id.tv_contacts);
        tvContants.setText(Html.fromHtml(String.format(getString(R.string.common_contacts_requires))));
        TextView tvReservation = findViewById(R.id.tv_reservation);
        tvReservation.setText(Html.fromHtml(String.format(getString(R.string.common_your_reservation))));

        // A null result or a null info object falls through to the editable form, just as states 0
        // and 4 do.
        RemoteServiceResult remoteServiceResult = RemoteServiceManager.getInstance().getRemoteServiceResult();
        if (null!=remoteServiceResult) {
            RemoteServiceResult.RemoteServiceInfo remoteServiceInfo = remoteServiceResult.remoteServiceInfo;
            if (null != remoteServiceInfo){
                int state = remoteServiceInfo.state;
                // 状态不为 0 或 4 时，仅展示已有的预约信息，不可编辑
                if (state!=0&&state!=4){
                    contactsEt.setText(remoteServiceInfo.contacts);
                    contactsEt.setEnabled(false);
                    mobileEt.setText(remoteServiceResult.remoteServiceInfo.contactsMobile);
                    mobileEt.setEnabled(false);
                    wxNumberEt.setText(remoteServiceResult.remoteServiceInfo.wxNumber);
                    wxNumberEt.setEnabled(false);
                    appointmentTimeTv.setText(remoteServiceResult.remoteServiceInfo.appointmentTime);
                    appointmentTimeTv.setEnabled(false);
                    brandEt.setText(remoteServiceResult.remoteServiceInfo.brand);
                    brandEt.setEnabled(false);
                    demandsEt.setText(remoteServiceResult.remoteServiceInfo.demands);
                    demandsEt.setEnabled(false);
                    // Submit and its hint are hidden. The early return skips every listener below,
                    // so a read-only form can never enable submit or open the picker.
                    submitBtn.setVisibility(View.GONE);
                    findViewById(R.id.tv_submit_hint).setVisibility(View.GONE);
                    return;
                }
            }
        }
        // Listeners are attached only for an editable form. Every field is watched, the mobile
        // field included, so each edit re-runs the check in afterTextChanged.
        calendarLy.setOnClickListener(this);
        calendarIv.setOnClickListener(this);
        contactsEt.addTextChangedListener(this);
        mobileEt.addTextChangedListener(this);
        wxNumberEt.addTextChangedListener(this);
        appointmentTimeTv.addTextChangedListener(this);
        brandEt.addTextChangedListener(this);
        demandsEt.addTextChangedListener(this);
        submitBtn.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    /**
     * Both the success tag and the failure tag finish the activity, so the screen closes whatever
     * the outcome.
     */
    @Subscribe(tags = {@Tag("RESERVE_REMOTE_SERVICE_SUCCESS"),@Tag("RESERVE_REMOTE_SERVICE_FAIL")}, thread = EventThread.MAIN_THREAD)
    public void onRxBusReserveSuccess(BusEvent busEvent) {
        finish();
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart, so the name refreshes each time the screen becomes visible. Users
        // without a company keep the layout's default.
        if (LoginManager.getInstance().hasCompany()) {
            CompanyInfo companyInfo = LoginManager.getInstance().getCompanyInfo();
            // Fancier accounts show the normal-user label in place of the company name.
            tvCompanyName.setText(companyInfo.isFancier() ? getString(R.string.common_normal_user) : companyInfo.c_name);
            // c_auth must be a numeric string because it is parsed with parseInt. The name is
            // shown when c_auth equals 1 or the account is a fancier.
            if (1 == Integer.parseInt(companyInfo.c_auth) || companyInfo.isFancier()){
                tvCompanyName.setVisibility(View.VISIBLE);
            }else {
                tvCompanyName.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Submit needs contacts, brand, demands, WeChat number and appointment time to be
        // non-empty. The mobile number is checked only on submit.
        if (!TextUtils.isEmpty(contactsEt.getText())
                && !TextUtils.isEmpty(brandEt.getText())
                && !TextUtils.isEmpty(demandsEt.getText())
                && !TextUtils.isEmpty(wxNumberEt.getText())
                && !TextUtils.isEmpty(appointmentTimeTv.getText())) {
            submitBtn.setEnabled(true);
        } else {
            submitBtn.setEnabled(false);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The calendar icon and the calendar row open the same picker.
            case R.id.tv_calendar:
            case R.id.ly_calendar:
                TimePickerDialog timePickerDialog = new TimePickerDialog(ReservationRemoteActivity.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(int year, int month, int day, int hour, int minute) {
                        Calendar calendar = Calendar.getInstance();
                        // Calendar.set takes a zero-based month, so the picker has to supply one.
                        // Seconds and milliseconds keep the current time's values.
                        calendar.set(year, month, day, hour, minute);
                        // Setting this text fires afterTextChanged, so choosing a time can enable
                        // submit once the other required fields are filled.
                        appointmentTimeTv.setText(DateFormats.DATE_TIME.get().format(calendar.getTimeInMillis()));
                    }
                });
                timePickerDialog.setTitleText(getString(R.string.app_date));
                timePickerDialog.show();
                break;
            case R.id.btn_submit:
                // Only the length is checked, and it must be exactly 11 characters. For example, a
                // 10-character entry shows the error toast and nothing is sent or reported.
                if (mobileEt.getText().length() != 11) {
                    ToastUtil.show("电话号码格式有误");
                } else {
                    // The analytics event (code 2103) carries the user type and company id, and it
                    // is reported before the booking is sent.
                    ReportEvent reportEvent = DataReporter.getInstance().createEvent();
                    reportEvent.addProperty("Type", LoginManager.getInstance().getUserType());
                    reportEvent.addProperty("CompanyID", "" + LoginManager.getInstance().getCompanyId());
                    reportEvent.report(2103);
                    // Field text is sent exactly as typed, without trimming, together with the
                    // logged-in company id.
                    AppointRemoteData appointRemoteData = new AppointRemoteData()
                            .setCid(LoginManager.getInstance().getCompanyId())
                            .setContacts(contactsEt.getText().toString())
                            .setContactsMobile(mobileEt.getText().toString())
                            .setWxNumber(wxNumberEt.getText().toString())
                            .setAppointmentTime(appointmentTimeTv.getText().toString())
                            .setBrand(brandEt.getText().toString())
                            .setDemands(demandsEt.getText().toString());
                    // Sending is handed to the manager. This screen stays open until one of the
                    // two RxBus tags arrives.
                    RemoteServiceManager.getInstance().appointRemoteService(appointRemoteData);
                }
                break;
            default:
                break;
        }
    }
}
