/*
 * Loads the shop's appointment configuration and shows, for item types, time range and sample
 * dates, whether each is set; tapping a row opens its editor. The last successful load is cached
 * in mAppointmentConfigInfoResult, and every row click does nothing until that cache exists. Each
 * path that changes a setting reloads through initData: item types through onActivityResult with
 * code 1000, the time range when selectedItem succeeds, and sample dates through the popup's
 * callback.
 */
package com.car.lanrovia.saas.appointment.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.car.lanrovia.R;
import com.car.lanrovia.base.BaseActivity;
import com.car.lanrovia.base.view.TitleBar;
import com.car.lanrovia.saas.appointment.view.DateSelectPopupWindow;
import com.lanrovia.interfaces.saas.data.AppointmentSetTimeData;
import com.lanrovia.interfaces.saas.response.SsResponse;
import com.lanrovia.interfaces.saas.result.AppointmentConfigInfoResult;
import com.talmedex.base.utils.StringUtils;
import com.talmedex.base.utils.ToastUtil;
import com.talmedex.base.widget.nightmode.NightModeConfig;

import picker.TimeRangePicker;

import app.saas.SaasRestApiAccessor;

public class AppointmentSettingActivity extends BaseActivity {
    private TitleBar mTitleBar;
    private LinearLayout mMain;
    private LinearLayout mProject;
    private LinearLayout mTime;
    private LinearLayout mSampleData;

    private TextView mProjectSetting;
    private TextView mTimeSetting;
    private TextView mSampleDataSetting;

    /**
     * Null until the first successful load and replaced on each later success; a failed reload
     * keeps the previous value.
     */
    private AppointmentConfigInfoResult mAppointmentConfigInfoResult;

    /**
     * A successful, non-null result is cached and drives updateUI; any other outcome only toasts
     * the message, leaving the labels as they were.
     */
    private void initData() {
        SaasRestApiAccessor.getAppointmentConfig(new SaasRestApiAccessor.ResponseCallback<AppointmentConfigInfoResult>() {
            @Override
            public void onResponse(SsResponse<AppointmentConfigInfoResult> result) {
                if (result.isSuccess() && result.result != null) {
                    mAppointmentConfigInfoResult = result.result;
                    updateUI(result.result);
                } else {
                    onError(result.errcode, result.errmsg);
                }
            }

            @Override
            public void onError(int errcode, String errmsg) {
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
        mTitleBar.setTitle(R.string.str_appointment_setting);
        mMain = findViewById(R.id.main);
        mProject = findViewById(R.id.project);
        mTime = findViewById(R.id.time);
        mSampleData = findViewById(R.id.sample_data);
        mProjectSetting = findViewById(R.id.project_setting);
        mTimeSetting = findViewById(R.id.time_setting);
        mSampleDataSetting = findViewById(R.id.sample_data_setting);
    }

    private void registerListener() {
        mTitleBar.setLeftImageListener(v -> onBackPressed());
        mProject.setOnClickListener(v -> {
            if (mAppointmentConfigInfoResult == null) {
                return;
            }
            // Passes the current item list so the next screen can preselect those types.
            AppointmentProjectActivity.startActivityForResult(this, mAppointmentConfigInfoResult.item_list);
        });
        mTime.setOnClickListener(v -> {
            if (mAppointmentConfigInfoResult == null) {
                return;
            }
            // The picker opens on the saved start and end times, and the chosen pair is handed to
            // selectedItem.
            TimeRangePicker.show(this, mTime, mAppointmentConfigInfoResult.appointment_start_time,
                    mAppointmentConfigInfoResult.appointment_end_time, (startTime, endTime) -> selectedItem(startTime, endTime));
        });
        mSampleData.setOnClickListener(v -> {
            if (mAppointmentConfigInfoResult == null) {
                return;
            }
            // The popup receives the current sample dates and reloads the configuration through
            // its callback.
            DateSelectPopupWindow.show(this, mTime,
                    mAppointmentConfigInfoResult.sample_date,
                    () -> initData());
        });
    }

    /**
     * Sends the chosen range with seconds added, so a start of "09:30" goes out as "09:30:00". On
     * success the time label changes at once, then initData reloads the configuration and
     * re-derives every label from the server.
     */
    private void selectedItem(String startTime, String endTime) {
        AppointmentSetTimeData timeData = new AppointmentSetTimeData();
        timeData.appointment_start_time = StringUtils.append(startTime, ":00");
        timeData.appointment_end_time = StringUtils.append(endTime, ":00");
        SaasRestApiAccessor.setAppointmentTime(timeData, new SaasRestApiAccessor.ResponseCallback<Object>() {
            @Override
            public void onResponse(SsResponse<Object> result) {
                if (result.isSuccess()) {
                    mTimeSetting.setText("已设置");
                    ToastUtil.toastText("设置成功");
                    initData();
                } else {
                    onError(result.errcode, result.errmsg);
                }
            }

            @Override
            public void onError(int errcode, String errmsg) {
                ToastUtil.toastText(errmsg);
            }

            @Override
            public boolean isValid() {
                return false;
            }
        });
    }

    public static void startActivity(Activity context) {
        Intent intent = new Intent(context, AppointmentSettingActivity.class);
        context.startActivity(intent);
    }

    /**
     * The item label shows the set text when the list is non-empty and otherwise the orange
     * prompt. The time label counts as set only when both start and end are non-empty. The
     * sample-date label uses the theme text color in both cases.
     */
    private void updateUI(AppointmentConfigInfoResult result) {
        if (result.item_list == null || result.item_list.size() == 0) {
            mProjectSetting.setText("去设置");
            mProjectSetting.setTextColor(getResources().getColor(R.color.orange));
        } else {
            mProjectSetting.setText("已设置");
            mProjectSetting.setTextColor(getResources().getColor(NightModeConfig.isNightMode ? R.color.app_color_white : R.color.app_color_black));
        }
        if (TextUtils.isEmpty(result.appointment_end_time) || TextUtils.isEmpty(result.appointment_start_time)) {
            mTimeSetting.setText("去设置");
            mTimeSetting.setTextColor(getResources().getColor(R.color.orange));
        } else {
            mTimeSetting.setText("已设置");
            mTimeSetting.setTextColor(getResources().getColor(NightModeConfig.isNightMode ? R.color.app_color_white : R.color.app_color_black));
        }
        if (result.sample_date == null || result.sample_date.size() == 0) {
            mSampleDataSetting.setText("去设置");
            mSampleDataSetting.setTextColor(getResources().getColor(NightModeConfig.isNightMode ? R.color.app_color_white : R.color.app_color_black));
        } else {
            mSampleDataSetting.setText("已设置");
            mSampleDataSetting.setTextColor(getResources().getColor(NightModeConfig.isNightMode ? R.color.app_color_white : R.color.app_color_black));
        }
    }

    /**
     * Results without an Intent are ignored. Only request code 1000 combined with result code
     * 1000, which AppointmentProjectActivity sets after a successful save, triggers a reload.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        if (resultCode == 1000 && requestCode == 1000) {
            initData();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_appointment_set);
        initView();
        registerListener();
        // The load starts after the listeners are set; until it succeeds, the null-cache guards
        // turn row clicks into no-ops.
        initData();
    }
}
