/*
 * Displays a job's name, arguments and growing log, all taken from static fields that other code
 * fills before and during the run. A main-looper handler re-reads grpcLog once a second and shows
 * it with a waiting notice. When the retry limit is reached, it shows the plain log and records a
 * coding-failure event, both to the logger and as an analytics report. onDestroy clears the
 * statics and removes every pending callback, and an OBD_DISCONNECT bus event closes the screen.
 */
package com.car.lanrovia.module.maintain.tool_three_two;

import app.analytics.DataReportManager;

import app.telvitix.TelviTixManager;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.car.lanrovia.R;
import com.car.lanrovia.base.BaseActivity;
import com.car.lanrovia.base.view.TitleBar;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.talmedex.core.lua.YSLuaManager;

import app.login.model.LoginModel;

import app.login.model.CarBrandManager;

import app.config.AppConfig;

import logger.Logger2;

import app.bluetooth.BluetoothService;

import java.util.Base64;
import java.util.HashMap;

import app.data.DefaultHolder;

public class ToolThreeTwoResultActivity extends BaseActivity {
    private final static String TAG = "ToolThreeTwoResultActivity";
    private TitleBar mTitleBar;
    private TextView mNameDescription;
    private TextView mArgumentsDescription;
    public static String jobName;
    private TextView mResultDescription;
    public static String argument;
    /**
     * Appended to by the info screen's log delegate while this screen is showing; each refresh
     * reads its current value.
     */
    public static String grpcLog;
    public static String name = "";

    protected String mFunctionName = "";
    protected String mFunctionId = "";
    protected String mFunctionLogicId = "";
    protected String mFunctionGroupId = "";
    protected String mFromWhere = "";

    /**
     * Static, so it is shared by all instances; removeCallbacksAndMessages(null) in onDestroy
     * clears everything posted to it, not just this instance's runnable.
     */
    private static Handler mHandler = new Handler(Looper.getMainLooper());
    // Refreshes the log every second; after 25 retries the coding failure is reported
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            mResultDescription.setText(grpcLog + " \r\n结果接收中，请耐心等待");
            // setData posts the first run at 1 s with times at 0, and each later run bumps times
            // and reposts. The run at about 26 s finds times equal to 25 and takes the failure
            // branch, which does not repost.
            if (times < 25) {
                times++;
                mHandler.postDelayed(runnable, 1000);
            } else {
                mResultDescription.setText(grpcLog);
                HashMap<String, String> params = new HashMap<>();
                // The brand name and function name are sent Base64-encoded from their
                // default-charset bytes, while the ids are passed as plain strings.
                params.put("brandName", Base64.getEncoder().encodeToString(AppConfig.getInstance().getBrandName().getBytes()));
                params.put("functionID", mFunctionId);
                // The function name is the brand name concatenated directly with mFunctionName,
                // with no separator; the analytics event below builds it the same way.
                params.put("functionName", Base64.getEncoder().encodeToString((CarBrandManager.getInstance().getSelectedBrandOrDefault().name + mFunctionName).getBytes()));
                params.put("logicID", mFunctionLogicId);
                params.put("logicName", "");
                params.put("errorCode", "0");
                Logger2.log(params);
                // The event carries brand, function, user, device and version details along with
                // the group and logic ids; FailedType marks it as a coding failure.
                DataReportManager.getInstance().newEvent()
                        .put("BrandID", CarBrandManager.getInstance().getSelectedBrandOrDefault().id)
                        .put("BrandName", CarBrandManager.getInstance().getSelectedBrandOrDefault().name)
                        .put("FunctionID", mFunctionId)
                        .put("FunctionName", CarBrandManager.getInstance().getSelectedBrandOrDefault().name + mFunctionName)
                        .put("Type", LoginModel.getInstance2().getUserRole())
                        .put("OBD", BluetoothService.getInstance().getDeviceSerial())
                        .put("Frame", TelviTixManager.getInstance().getVersion())
                        .put("CompanyID", LoginModel.getInstance2().getCurrentCompanyId() + "")
                        .put("GroupID", mFunctionGroupId)
                        .put("LogicID", mFunctionLogicId)
                        .put("FailedType", "CodingFail")
                        .put("Identity", AppConfig.getInstance().getIdentity())
                        .put("LuaVer", YSLuaManager.getInstance().getLocalVersion())
                        .put("FirmwareVer", BluetoothService.getInstance().getPendingId())
                        .build()
                        .report(1016);
            }

        }
    };
    /**
     * Counts the refreshes for this instance and is read only by the runnable above.
     */
    private int times = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFunctionName = getIntent().getStringExtra("TYPE_FUNCTION_NAME");
        mFunctionGroupId = getIntent().getStringExtra("TYPE_FUNCTION_GROUP_ID");
        mFunctionId = getIntent().getStringExtra("TYPE_FUNCTION_ID");
        mFunctionLogicId = getIntent().getStringExtra("TYPE_FUNCTION_LOGIC_ID");
        mFromWhere = getIntent().getStringExtra("TYPE_FROM_WHERE");
        setAPIEndNotifyEnable(true);
        setContentView(R.layout.activity_tool_three_two_result_layout);
        mTitleBar = findViewById(R.id.result_title_bar);
        mNameDescription = findViewById(R.id.result_name_description);
        mArgumentsDescription = findViewById(R.id.arguments_description);
        mResultDescription = findViewById(R.id.result_description);
        mTitleBar.setTitle(getString(R.string.tool32_result, name));
        mTitleBar.setLeftImageListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        setData();
        RxBus.get().register(this);
    }

    @Override
    protected void onDestroy() {
        RxBus.get().unregister(this);
        times = 10;
        jobName = null;
        argument = null;
        // Setting grpcLog to null makes the info screen's next first log open a new result screen
        // instead of appending to this one.
        grpcLog = null;
        // This stops the polling runnable; without it, a pending run would keep writing to this
        // destroyed screen's views and could still send the failure report.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Subscribe(
            tags = {
                    @Tag("OBD_DISCONNECT"),
            },
            thread = EventThread.MAIN_THREAD
    )
    public void onRxBusOBDDisconnectEvent(DefaultHolder event) {
        // Skips finish when the activity is already finishing.
        if (!isFinishing()) {
            finish();
        }
    }


    public void setData() {
        mNameDescription.setText(jobName);
        // The argument view is filled only when argument is non-empty; otherwise it keeps its
        // layout text.
        if (!TextUtils.isEmpty(argument)) {
            mArgumentsDescription.setText(argument);
        }
        mResultDescription.setText(grpcLog);
        // Starts the polling loop; the first refresh comes one second after the data is first
        // shown.
        mHandler.postDelayed(runnable, 1000);
    }
}
