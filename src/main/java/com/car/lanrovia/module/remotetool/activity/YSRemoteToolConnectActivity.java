/*
 * Guides the user through a remote engineer session. It shows a 6-character id and a 4-character
 * order, each in its own row of boxes, offers a share action, and then waits for RxBus events from
 * the remote tool. mStatus holds the state and updateUI turns it into layout: 0 generating, 1
 * generated (after checking the credential lengths), 2 failed, 3 connected. onCreate reads the
 * intent extras, builds the boxes and calls updateUI. The connect-success event then moves to
 * status 3 and starts a one-second timer on the static main-thread handler. Every way of leaving
 * the screen ends up calling RemoteToolManager.disconnect.
 */
package com.car.lanrovia.module.remotetool.activity;

import app.analytics.DataReportManager;

import app.telvitix.TelviTixManager;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import callback.OperationCallback;

import com.car.lanrovia.R;
import com.car.lanrovia.base.BaseActivity;
import com.car.lanrovia.base.view.TitleBar;
import com.car.lanrovia.utils.ActivityJumper;
import com.car.lanrovia.utils.DialogUtils;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.talmedex.base.utils.ScreenUtils;
import com.talmedex.base.utils.StringUtils;
import com.talmedex.base.utils.ToastUtil;
import com.talmedex.base.widget.nightmode.NightModeConfig;

import app.data.DefaultHolder;
import app.data.StringPairBean;

import app.login.model.CarBrandManager;
import app.login.model.LoginModel;

import app.remote.RemoteTool;
import app.remote.RemoteToolManager;

import app.bluetooth.BluetoothService;

import share.ShareDialogHelper;

/**
 * 远程工程师连接过程中的引导页面
 */
public class YSRemoteToolConnectActivity extends BaseActivity {
    private static final String TAG = "GenerationActivity";
    /**
     * The two box counts must match the lengths checked in updateUI (6 and 4), because
     * setGeneratedStatus writes one character into each box.
     */
    private static final int COUNT_REMOTE_ID = 6;
    private static final int COUNT_REMOTE_ORDER = 4;
    /**
     * This handler is static, so it is shared by every instance of the activity; both the timer
     * and the connect-success switch are posted to it.
     */
    private static Handler mMainHandler = new Handler(Looper.getMainLooper());
    private RemoteTool logic;
    private LinearLayout mRemoteIdRoot;
    private LinearLayout mRemoteOrderRoot;
    private LinearLayout mGeneratingUpRoot;
    private LinearLayout mGeneratingDownRoot;
    private LinearLayout mGeneratedUpRoot;
    private LinearLayout mGeneratedFailUpRoot;
    private LinearLayout mConnectedUpRoot;
    private LinearLayout mConnectedDownRoot;
    private TextView mConnectTimeView;
    private TextView mTips;
    private TextView mConnectUserView;
    private String mRemoteId = "";
    private String mRemoteOrder = "";
    private AlertDialog mShareDialog;
    private TitleBar mTitleBar;
    protected String mFunctionName = "";

    protected String mFunctionId = "";

    protected String mFunctionLogicId = "";
    protected String mFunctionGroupId = "";

    /**
     * Starts as 0 and is replaced by the KEY_STATUS extra; the connect-success event later sets it
     * to 3.
     */
    private int mStatus = 0;
    private String mUserName = "";
    private String mPassword = "";

    /**
     * Wall-clock start of the connected session in milliseconds; updateTimeUI resets it.
     */
    private long mConnectTime = 0;

    /**
     * Shows the offline dialog and ends the session only when its callback reports ok as false;
     * the disconnect result is ignored.
     */
    private void disconnectRemote() {
        DialogUtils.showOfflineDialog(new DialogUtils.ConfirmCallback() {
            @Override
            public void onConfirm(AlertDialog dialog, boolean ok) {
                if (!ok) {
                    ToastUtil.toastText(R.string.generation_ts_disconnect);
                    RemoteToolManager.getInstance().disconnect(new OperationCallback() {
                        @Override
                        public void onCallback(boolean isSuc, Object... params) {
                            // no imp
                        }
                    });
                    // The timer is stopped before finish so its runnable does not keep posting to
                    // the static handler.
                    stopUpdateTimeUI();
                    finish();
                }
            }
        });
    }

    private Runnable mUpdateTimeRunnable;

    /**
     * Splits a count of seconds into hours, minutes and seconds, e.g. 3725 gives hour 1, minute 62
     * % 60 = 2 and second 5, shown as "01:02:05" once each part is filled to two places with "0".
     */
    private String getTimeDescription(int time) {
        int second = time % 60;
        int minute = time / 60 % 60;
        int hour = time / 60 / 60 % 60;

        return StringUtils.autoFillString(hour + "", "0", 2) + ":" + StringUtils.autoFillString(minute + "", "0", 2) + ":" + StringUtils.autoFillString(second + "", "0", 2);
    }

    /**
     * Builds one 40dp square box with 6.5dp side margins and 24sp centred text; its colours are
     * fixed from the night-mode flag when the box is created.
     */
    private View newTextView() {
        TextView textView = new TextView(this);
        textView.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ScreenUtils.dpToPxInt(this, 40f), ScreenUtils.dpToPxInt(this, 40f));
        layoutParams.leftMargin = ScreenUtils.dpToPxInt(this, 6.5f);
        layoutParams.rightMargin = ScreenUtils.dpToPxInt(this, 6.5f);
        textView.setLayoutParams(layoutParams);
        textView.setTextSize(24);
        if (NightModeConfig.isNightMode) {
            textView.setTextColor(getResources().getColor(R.color.color_ffffff_night));
            textView.setBackgroundResource(R.drawable.shape_remote_bg_n);
        } else {
            textView.setTextColor(getResources().getColor(R.color.color_0044a4_day));
            textView.setBackgroundResource(R.drawable.shape_remote_bg);
        }
        return textView;
    }

    /**
     * The tips text now ends the session: it reports event 1315 and asks for confirmation through
     * disconnectRemote.
     */
    private void setConnectedStatus() {
        mGeneratingUpRoot.setVisibility(View.GONE);
        mGeneratedUpRoot.setVisibility(View.GONE);
        mConnectedUpRoot.setVisibility(View.VISIBLE);
        mGeneratingDownRoot.setVisibility(View.GONE);
        mConnectedDownRoot.setVisibility(View.VISIBLE);
        mTips.setVisibility(View.VISIBLE);
        mTips.setText(R.string.connect_remote);
        mTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataReportManager.getInstance().newEvent().report(1315);

                disconnectRemote();
            }
        });
    }

    private void setGeneratedFailStatus() {
        mGeneratingUpRoot.setVisibility(View.GONE);
        mGeneratedFailUpRoot.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the generated layout and fills the boxes. The id and order are kept so the share click
     * can build its message from them.
     */
    private void setGeneratedStatus(String id, String order) {
        mGeneratingUpRoot.setVisibility(View.GONE);
        mGeneratingUpRoot.setVisibility(View.GONE);
        mConnectedDownRoot.setVisibility(View.GONE);
        mGeneratedUpRoot.setVisibility(View.VISIBLE);
        mGeneratingDownRoot.setVisibility(View.VISIBLE);
        mTips.setVisibility(View.VISIBLE);
        mTips.setText(R.string.share_to_user);
        mTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String shareContent = getString(R.string.share_message_content, mRemoteId, mRemoteOrder);

                mShareDialog = ShareDialogHelper.show(YSRemoteToolConnectActivity.this, shareContent);

                DataReportManager.getInstance().newEvent().report(1314);
            }
        });
        // substring(i, i + 1) would throw if the string were shorter than the number of boxes;
        // updateUI lets this method run only after it has checked lengths 6 and 4.
        for (int i = 0; i < mRemoteIdRoot.getChildCount(); i++) {
            ((TextView) mRemoteIdRoot.getChildAt(i)).setText(id.substring(i, i + 1));

        }
        for (int i = 0; i < mRemoteOrderRoot.getChildCount(); i++) {
            ((TextView) mRemoteOrderRoot.getChildAt(i)).setText(order.substring(i, i + 1));

        }

        mRemoteId = id;
        mRemoteOrder = order;
    }

    /**
     * Each call appends another 6 and 4 boxes; onCreate makes sure it runs exactly once, either
     * directly or through updateUI.
     */
    private void setGeneratingStatus() {

        for (int i = 0; i < COUNT_REMOTE_ID; i++) {
            View v = newTextView();
            mRemoteIdRoot.addView(v);
        }
        for (int i = 0; i < COUNT_REMOTE_ORDER; i++) {
            View v = newTextView();
            mRemoteOrderRoot.addView(v);
        }
        mTips.setVisibility(View.GONE);
    }

    private void showDisconectAlert() {
        // Whatever the dialog result, the remote tool is disconnected and the screen closes.
        DialogUtils.showOkDialog(this, new DialogUtils.ConfirmCallback() {

            @Override
            public void onConfirm(AlertDialog dialog, boolean ok) {
                RemoteToolManager.getInstance().disconnect(null);
                finish();
            }
        });
    }

    /**
     * Nulling the field also stops a run that is already in progress, because the runnable reposts
     * itself only while the field is non-null.
     */
    private void stopUpdateTimeUI() {
        if (mUpdateTimeRunnable != null) {
            mMainHandler.removeCallbacks(mUpdateTimeRunnable);
            mUpdateTimeRunnable = null;
        }
    }

    /**
     * Restarts the count from the current time; the runnable is created only once and then reused.
     */
    private void updateTimeUI() {
        mConnectTime = System.currentTimeMillis();
        if (mUpdateTimeRunnable == null) {
            mUpdateTimeRunnable = new Runnable() {
                @Override
                public void run() {
                    long elapse = System.currentTimeMillis() - mConnectTime;
                    // E.g. 3,725,000 ms elapsed becomes 3725 seconds, shown as 01:02:05.
                    mConnectTimeView.setText(getString(R.string.connect_time, getTimeDescription((int) (elapse / 1000))));

                    if (mUpdateTimeRunnable != null) {
                        mMainHandler.postDelayed(mUpdateTimeRunnable, 1000);
                    }
                }
            };
        }

        // The first tick runs at once, showing 00:00:00 and scheduling the next tick one second
        // later.
        mUpdateTimeRunnable.run();
    }

    private void updateUI() {
        switch (mStatus) {
            case 0:
                setGeneratingStatus();
                break;
            case 1:
                // TextUtils.isEmpty also covers missing extras, which come back null, so absent
                // credentials lead to the failed layout.
                if (TextUtils.isEmpty(mUserName) || TextUtils.isEmpty(mPassword) || mUserName.length() != 6 || mPassword.length() != 4) {
                    setGeneratedFailStatus();
                } else {
                    DataReportManager.getInstance().newEvent()
                            .put("BrandID", CarBrandManager.getInstance().getSelectedBrandOrDefault().id)
                            .put("BrandName", CarBrandManager.getInstance().getBrandName())
                            .put("Type", LoginModel.getInstance2().getUserRole())
                            .put("FunctionID", mFunctionId)
                            .put("FunctionName", mFunctionName)
                            .put("GroupID", mFunctionGroupId)
                            .report(1312);
                    setGeneratedStatus(mUserName, mPassword);
                }
                break;
            case 2:
                setGeneratedFailStatus();
                break;
            case 3:
                setConnectedStatus();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Only in the connected state does back ask for confirmation; in every other state the
        // activity closes normally, and onDestroy still disconnects.
        if (3 == mStatus) {
            disconnectRemote();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAPIEndNotifyEnable(true);

        // getStringExtra returns null for a missing key, which replaces the "" defaults of these
        // fields.
        mFunctionName = getIntent().getStringExtra("TYPE_FUNCTION_NAME");
        mFunctionGroupId = getIntent().getStringExtra("TYPE_FUNCTION_GROUP_ID");
        mFunctionId = getIntent().getStringExtra("TYPE_FUNCTION_ID");
        mFunctionLogicId = getIntent().getStringExtra("TYPE_FUNCTION_LOGIC_ID");
        // With no KEY_STATUS extra the screen starts in status 0.
        mStatus = getIntent().getIntExtra("KEY_STATUS", 0);
        mUserName = getIntent().getStringExtra("KEY_USERNAME");
        mPassword = getIntent().getStringExtra("KEY_PASSWORD");
        setContentView(R.layout.activity_generation_2);
        mTitleBar = findViewById(R.id.title_bar_prrt);
        mRemoteIdRoot = findViewById(R.id.ll_remote_id);
        mRemoteOrderRoot = findViewById(R.id.ll_remote_order);
        mGeneratingUpRoot = findViewById(R.id.ll_up_root);
        mGeneratingDownRoot = findViewById(R.id.ll_down_root);
        mGeneratedUpRoot = findViewById(R.id.ll_up_root_generated);
        mGeneratedFailUpRoot = findViewById(R.id.ll_up_root_generated_fail);
        mConnectedUpRoot = findViewById(R.id.ll_up_root_connected);
        mConnectedDownRoot = findViewById(R.id.ll_down_root_connected);
        mTips = findViewById(R.id.tips);
        mConnectUserView = findViewById(R.id.tv_connect_user);
        mConnectTimeView = findViewById(R.id.tv_connect_time);
        mTitleBar.setTitle(R.string.generation_doc_title);
        mTitleBar.setLeftImageListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mTitleBar.addItem(TitleBar.ItemType.TEXT, new TitleBar.ItemConfig()
                .setColor(NightModeConfig.isNightMode ? getResources().getColor(R.color.white_60) : Color.WHITE)
                .setText(getString(R.string.feedback_title))
                .setListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityJumper.openFeedback("TYPE_FROM_TOOL");
                    }
                }));
        // Builds the boxes before updateUI runs, because status 1 fills them through
        // setGeneratedStatus. For status 0, updateUI builds them itself.
        if (mStatus != 0) {
            setGeneratingStatus();
        }
        updateUI();
        // Registration happens after the first updateUI, so bus events are handled only once the
        // initial layout is in place; onDestroy unregisters.
        RxBus.get().register(this);
    }

    @Override
    protected void onDestroy() {
        RxBus.get().unregister(this);
        // Leaving the activity by any path ends the remote session.
        RemoteToolManager.getInstance().disconnect(null);
        stopUpdateTimeUI();
        // Clears every pending post on the shared handler, including a connect-success switch that
        // has not run yet.
        mMainHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The share dialog is cancelled whenever the activity resumes, for example when the user
        // returns from the app they shared to.
        if (mShareDialog != null) {
            mShareDialog.cancel();
        }
    }

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag("OBD_DISCONNECT")})
    public void onRxbusOBDDisconnectEvent(DefaultHolder value) {
        // A dropped OBD link ends the session and closes the screen at once, without asking.
        RemoteToolManager.getInstance().disconnect(null);
        finish();
    }

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag("REMOTE_TOOL_DISCONNECT")})
    public void onRxbusRemoteToolConnectClientDisconnect(DefaultHolder value) {
        // The timer stops first, so the shown duration stays fixed while the alert is open.
        stopUpdateTimeUI();
        showDisconectAlert();
    }

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag("REMOTE_TOOL_CONNECT_CLIENT_INFO")})
    public void onRxbusRemoteToolConnectClientInfo(final StringPairBean val) {
        // 详细的客户端信息显示
        mConnectUserView.setText(getString(R.string.connect_user, val.getFirst()));
    }

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag("REMOTE_TOOL_CONNECT_CLIENT_SUC")})
    public void onRxbusRemoteToolConnectClientSuccess(DefaultHolder value) {
        DataReportManager.getInstance().newEvent()
                .put("BrandID", CarBrandManager.getInstance().getSelectedBrandOrDefault().id)
                .put("BrandName", CarBrandManager.getInstance().getSelectedBrandOrDefault().name)
                .put("Type", LoginModel.getInstance2().getUserRole())
                .put("OBD", BluetoothService.getInstance().getDeviceSerial())
                .put("Frame", TelviTixManager.getInstance().getStatus())
                .put("CompanyID", LoginModel.getInstance2().getCurrentCompanyId() + "")
                .put("GroupID", mFunctionGroupId)
                .put("FunctionID", mFunctionId)
                .put("FunctionName", mFunctionName)
                .report(1313);
        // Posting delays the switch to status 3 and the start of the timer until the current event
        // has been handled.
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                mStatus = 3;
                updateUI();
                updateTimeUI();
            }
        });

        TelviTixManager.getInstance().runThirdFunction(true, false, "-", "-", 0, null,null);
    }
}
