/*
 * Runs one remote-assistance session screen through four states: generating, generated with a
 * 6-character remote id and a 4-character order shown one character per box, failed, and connected
 * with the engineer's name and a ticking timer. onCreate builds the empty boxes, then creates a
 * GRPCManagerBridge whose delegate callbacks post all view work onto the static main-thread
 * handler. mStatus records the current state, and onBackPressed checks it to decide whether
 * leaving needs a confirmation. Teardown in onDestroy unregisters from RxBus, destroys the bridge,
 * stops the timer and clears the handler queue. An RxBus OBD_DISCONNECT event closes the screen.
 */
package com.car.lanrovia.module.maintain.remote_assistance;

import app.analytics.DataReportManager;

import app.telvitix.TelviTixManager;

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

import app.bluetooth.BluetoothService;

import app.data.DefaultHolder;

import com.car.lanrovia.R;
import com.car.lanrovia.base.BaseActivity;
import com.car.lanrovia.base.view.TitleBar;
import com.car.lanrovia.utils.DialogUtils;
import com.car.lanrovia.utils.ActivityJumper;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.talmedex.base.utils.ScreenUtils;
import com.talmedex.base.utils.ToastUtil;
import com.talmedex.base.widget.nightmode.NightModeConfig;
import com.talmedex.core.remote.GRPCDelegate;
import com.talmedex.core.remote.GRPCManagerBridge;

import app.login.model.CarBrandManager;
import app.login.model.LoginModel;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

import share.ShareDialogHelper;

public class RemoteAssistanceGenerationActivity extends BaseActivity {

    private static final String TAG = "GenerationActivity";

    /**
     * These counts set how many boxes setGeneratingStatus builds. They equal the lengths 6 and 4
     * that onTcpInitInfo demands, which keeps the per-character substring calls in range.
     */
    private static final int COUNT_REMOTE_ID = 6;
    private static final int COUNT_REMOTE_ORDER = 4;
    /**
     * mStatus holds one of these codes, and onBackPressed tests it for STATUS_CONNECTED.
     */
    private static final int STATUS_GENERATING = 0;
    private static final int STATUS_GENERATED = 1;
    private static final int STATUS_GENERATED_FAIL = 2;
    private static final int STATUS_CONNECTED = 3;


    private TitleBar mTitleBar;

    private LinearLayout mRemoteIdRoot;
    private LinearLayout mRemoteOrderRoot;
    private LinearLayout mGeneratingUpRoot;
    private LinearLayout mGeneratingDownRoot;
    private LinearLayout mGeneratedUpRoot;
    private LinearLayout mConnectedUpRoot;
    private LinearLayout mConnectedDownRoot;
    private LinearLayout mGeneratedFailUpRoot;
    private TextView mTips;
    private TextView mConnectTimeView;
    private TextView mConnectUserView;

    /**
     * Kept so onResume can cancel the share dialog when the user returns from the share target.
     */
    private AlertDialog mShareDialog;

    /**
     * Non-null while the connected-time ticker is active. stopUpdateTimeUI nulls it, which stops
     * the runnable from reposting itself.
     */
    private Runnable mUpdateTimeRunnable;

    private GRPCManagerBridge grpcManagerBridge;
    private int mStatus = STATUS_GENERATING;
    /**
     * Empty until setGeneratedStatus stores the validated values. The share click reads these
     * fields, not the callback arguments.
     */
    private String mRemoteId = "";
    private String mRemoteOrder = "";

    protected String mFunctionName = "";
    protected String mFunctionId = "";
    protected String mFunctionLogicId = "";
    protected String mFunctionGroupId = "";

    /**
     * Static, so it is shared by every instance. Delegate callbacks use it to move view changes
     * onto the main looper.
     */
    private static Handler mMainHandler = new Handler(Looper.getMainLooper());

    /**
     * Wall-clock milliseconds at the moment of connection, reset by each call to updateTimeUI.
     */
    private long mConnectTime = 0;

    // Formats an elapsed duration in milliseconds as HH:mm:ss
    private String getTimeDescription(long time) {
        // SimpleDateFormat formats in the default zone, so subtracting that zone's raw offset
        // cancels the shift. For example, 3,725,000 ms prints as 01:02:05 in any zone without
        // daylight time.
        DateFormat formatter = new SimpleDateFormat("HH:mm:ss");
        return formatter.format(time - TimeZone.getDefault().getRawOffset());
    }

    @Override
    public void onBackPressed() {
        // When connected, leaving needs confirmation. The callback acts only when neverShow is
        // false: it toasts, destroys the bridge, stops the ticker and finishes. Any other state
        // falls through to the default back behaviour.
        if (STATUS_CONNECTED == mStatus) {
            DialogUtils.showOfflineDialog(new DialogUtils.ConfirmCallback() {
                @Override
                public void onConfirm(AlertDialog alertDialog, boolean neverShow) {
                    if (!neverShow) {
                        ToastUtil.toastText(R.string.connection_disconnected);
                        grpcManagerBridge.destory();
                        stopUpdateTimeUI();
                        finish();
                    }
                }
            });
        } else {
            super.onBackPressed();
        }

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAPIEndNotifyEnable(true);

        // These extras are only copied into analytics events. getStringExtra yields null for a
        // missing key, and that null is reported as is.
        mFunctionName = getIntent().getStringExtra("TYPE_FUNCTION_NAME");
        mFunctionGroupId = getIntent().getStringExtra("TYPE_FUNCTION_GROUP_ID");
        mFunctionId = getIntent().getStringExtra("TYPE_FUNCTION_ID");
        mFunctionLogicId = getIntent().getStringExtra("TYPE_FUNCTION_LOGIC_ID");

        // The layout must be set before bindView, because findViewById runs against it.
        setContentView(R.layout.activity_generation);

        bindView();
        initView();

        // Each callback calls super first. View work is then posted to mMainHandler, while
        // analytics and bridge calls in onConnectClientSuccess run on the calling thread.
        grpcManagerBridge = GRPCManagerBridge.createBridge(new GRPCDelegate() {

            @Override
            public void onTcpInitInfo(final String remoteId, final String remoteOrder) {
                super.onTcpInitInfo(remoteId, remoteOrder);
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Any empty value or wrong length leads to the fail state. For example, id
                        // "12345" (5 characters) fails, while "123456" with order "7890" passes
                        // and fills all ten boxes.
                        if (TextUtils.isEmpty(remoteId) || TextUtils.isEmpty(remoteOrder) || remoteId.length() != 6 || remoteOrder.length() != 4) {
                            setGeneratedFailStatus();
                        } else {
                            // Event 1312 marks a successful generation with the brand, user role
                            // and the function extras.
                            DataReportManager.getInstance()
                                    .newEvent()
                                    .put("BrandID", CarBrandManager.getInstance().getSelectedBrandOrDefault().id)
                                    .put("BrandName", CarBrandManager.getInstance().getBrandName())
                                    .put("Type", LoginModel.getInstance2().getUserRole())
                                    .put("FunctionID", mFunctionId)
                                    .put("FunctionName", mFunctionName)
                                    .put("GroupID", mFunctionGroupId)
                                    .report(1312);

                            setGeneratedStatus(remoteId, remoteOrder);
                        }
                    }
                });
            }

            @Override
            public void onGetUserInfo(long uid, long cid, String derpId, final String displayName) {
                super.onGetUserInfo(uid, cid, derpId, displayName);
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The display name from the bridge fills the connected-user label through
                        // a formatted string resource.
                        mConnectUserView.setText(getString(R.string.connect_to_engineer, displayName));
                    }
                });
            }

            @Override
            public void onConnectClientSuccess() {
                super.onConnectClientSuccess();

                // Event 1313 is reported directly in the callback, before the UI update is posted.
                DataReportManager.getInstance().newEvent()
                        .put("BrandID", CarBrandManager.getInstance().getSelectedBrandOrDefault().id)
                        .put("BrandName", CarBrandManager.getInstance().getSelectedBrandOrDefault().name)
                        .put("Type", LoginModel.getInstance2().getUserRole())
                        .put("OBD", BluetoothService.getInstance().getDeviceSerial())
                        .put("Frame", TelviTixManager.getInstance().getStatus())
                        .put("CompanyID", "" + LoginModel.getInstance2().getCurrentCompanyId())
                        .put("GroupID", mFunctionGroupId)
                        .put("FunctionID", mFunctionId)
                        .put("FunctionName", mFunctionName)
                        .report(1313);

                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The state switches first, then the timer starts from now, then the local
                        // user's identity is sent back through the bridge.
                        setConnectedStatus();
                        updateTimeUI();
                        grpcManagerBridge.setUserInfo(LoginModel.getInstance2().getLoginUid(), LoginModel.getInstance2().getCurrentCompanyId(), LoginModel.getInstance2().getMobile(), LoginModel.getInstance2().getDisplayName());

                    }
                });

                // Called right after posting, without waiting for the posted UI update to run.
                TelviTixManager.getInstance().runThirdFunction(true, false, "-", "-", 0, null, null);
            }

            @Override
            public void onDisconnect() {
                super.onDisconnect();
                // The ticker stops before the alert, so the time label freezes at the moment of
                // disconnection.
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        stopUpdateTimeUI();
                        showDisconectAlert();
                    }
                });
            }
        });

        // Called only after the bridge and its delegate exist and the boxes are built, so any
        // callback it triggers finds the views ready. RxBus registration is paired with the
        // unregister call in onDestroy.
        grpcManagerBridge.prepareBMWTCP();
        RxBus.get().register(this);
    }

    private void bindView() {
        mTitleBar = findViewById(R.id.generation_title_bar);
        mRemoteIdRoot = findViewById(R.id.ll_remote_id_root);
        mRemoteOrderRoot = findViewById(R.id.ll_remote_order_root);
        mGeneratingUpRoot = findViewById(R.id.ll_generating_up_root);
        mGeneratingDownRoot = findViewById(R.id.ll_generating_down_root);
        mGeneratedUpRoot = findViewById(R.id.ll_generated_up_root);
        mGeneratedFailUpRoot = findViewById(R.id.ll_generated_fail_up_root);
        mConnectedUpRoot = findViewById(R.id.ll_connected_up_root);
        mConnectedDownRoot = findViewById(R.id.ll_connected_down_root);
        mTips = findViewById(R.id.generation_tv_tips);
        mConnectUserView = findViewById(R.id.tv_connect_user);
        mConnectTimeView = findViewById(R.id.tv_connect_time);
    }

    private void initView() {
        mTitleBar.setTitle(R.string.remote_dpf_assistance);
        mTitleBar.setLeftImageListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mTitleBar.addItem(TitleBar.ItemType.TEXT,
                new TitleBar.ItemConfig().setColor(NightModeConfig.isNightMode ? getResources().getColor(R.color.feedback_color_on_night) : Color.WHITE).setText(getString(R.string.setting_feedback)).setListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityJumper.openFeedback("TYPE_FROM_TOOL");
                    }
                }));


        // Builds the empty boxes that setGeneratedStatus later fills by index.
        setGeneratingStatus();
    }

    private void setGeneratingStatus() {
        mStatus = STATUS_GENERATING;

        // Appends 6 id boxes and 4 order boxes, each blank until generation succeeds.
        for (int i = 0; i < COUNT_REMOTE_ID; i++) {
            mRemoteIdRoot.addView(newTextView());
        }
        for (int i = 0; i < COUNT_REMOTE_ORDER; i++) {
            mRemoteOrderRoot.addView(newTextView());
        }
        // Tips stay hidden until a code exists to share.
        mTips.setVisibility(View.GONE);
    }

    private View newTextView() {
        TextView textView = new TextView(this);
        textView.setGravity(Gravity.CENTER);
        // Each box is 40dp square with 6.5dp on each side, all converted to pixels for this
        // screen's density.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenUtils.dpToPxInt(this, 40), ScreenUtils.dpToPxInt(this, 40));
        params.leftMargin = ScreenUtils.dpToPxInt(this, 6.5f);
        params.rightMargin = ScreenUtils.dpToPxInt(this, 6.5f);
        textView.setLayoutParams(params);
        textView.setTextSize(24);
        // Colour and background are chosen once, at creation, from the night-mode flag.
        if (NightModeConfig.isNightMode) {
            textView.setTextColor(getResources().getColor(R.color.month_report_on_night));
            textView.setBackgroundResource(R.drawable.bluetooth_serial_on_night);
        } else {
            textView.setTextColor(getResources().getColor(R.color.serial));
            textView.setBackgroundResource(R.drawable.bluetooth_serial);
        }
        return textView;
    }

    /**
     * Only swaps the upper panel. Tips stay hidden, so nothing is offered for sharing.
     */
    private void setGeneratedFailStatus() {
        mStatus = STATUS_GENERATED_FAIL;
        mGeneratingUpRoot.setVisibility(View.GONE);
        mGeneratedFailUpRoot.setVisibility(View.VISIBLE);
    }

    private void setGeneratedStatus(String remoteId, String remoteOrder) {
        mStatus = STATUS_GENERATED;
        mGeneratingUpRoot.setVisibility(View.GONE);
        mGeneratingUpRoot.setVisibility(View.GONE);
        mConnectedDownRoot.setVisibility(View.GONE);
        mGeneratedUpRoot.setVisibility(View.VISIBLE);
        mGeneratingDownRoot.setVisibility(View.VISIBLE);
        mTips.setVisibility(View.VISIBLE);
        mTips.setText(R.string.send_to_engineer);
        // The share text uses mRemoteId and mRemoteOrder, read at click time. These are assigned
        // at the end of this method, before any click can happen.
        mTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShareDialog = ShareDialogHelper.show(RemoteAssistanceGenerationActivity.this, getString(R.string.share_dpf_scan_number, mRemoteId, mRemoteOrder));

                DataReportManager.getInstance().newEvent().report(1314);

            }
        });

        // One character of the id / order per box
        for (int i = 0; i < mRemoteIdRoot.getChildCount(); i++) {
            // Box i gets character i. With "123456", box 0 shows "1" and box 5 shows "6".
            TextView textView = (TextView) mRemoteIdRoot.getChildAt(i);
            textView.setText(remoteId.substring(i, i + 1));
        }

        for (int i = 0; i < mRemoteOrderRoot.getChildCount(); i++) {
            TextView textView = (TextView) mRemoteOrderRoot.getChildAt(i);
            textView.setText(remoteOrder.substring(i, i + 1));
        }
        mRemoteId = remoteId;
        mRemoteOrder = remoteOrder;

    }

    /**
     * Also swaps the lower panel and turns the tips into the go-offline action.
     */
    private void setConnectedStatus() {
        mStatus = STATUS_CONNECTED;
        mGeneratingUpRoot.setVisibility(View.GONE);
        mGeneratedUpRoot.setVisibility(View.GONE);
        mConnectedUpRoot.setVisibility(View.VISIBLE);
        mGeneratingDownRoot.setVisibility(View.GONE);
        mConnectedDownRoot.setVisibility(View.VISIBLE);
        mTips.setVisibility(View.VISIBLE);
        mTips.setText(R.string.offline);
        // On confirm with neverShow false, the screen only finishes. The bridge is then destroyed
        // by onDestroy.
        mTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataReportManager.getInstance().newEvent().report(1315);
                DialogUtils.showOfflineDialog(new DialogUtils.ConfirmCallback() {
                    @Override
                    public void onConfirm(AlertDialog alertDialog, boolean neverShow) {
                        if (!neverShow) {
                            ToastUtil.toastText(R.string.connection_disconnected);
                            RemoteAssistanceGenerationActivity.this.finish();
                        }
                    }
                });
            }
        });
    }


    private void stopUpdateTimeUI() {
        // With no ticker active this does nothing, so calling it again has no effect.
        if (mUpdateTimeRunnable != null) {
            mMainHandler.removeCallbacks(mUpdateTimeRunnable);
            mUpdateTimeRunnable = null;
        }
    }

    // Refreshes the connected time label once per second
    private void updateTimeUI() {
        // The first run below fires immediately and shows 00:00:00. After that it reposts itself
        // every 1000 ms.
        mConnectTime = System.currentTimeMillis();
        if (mUpdateTimeRunnable == null) {
            mUpdateTimeRunnable = new Runnable() {
                @Override
                public void run() {
                    long delta = System.currentTimeMillis() - mConnectTime;
                    mConnectTimeView.setText(getString(R.string.connected_time, getTimeDescription(delta)));
                    // After stopUpdateTimeUI nulls the field, a run already in progress does not
                    // repost, which ends the chain.
                    if (mUpdateTimeRunnable != null) {
                        mMainHandler.postDelayed(mUpdateTimeRunnable, 1000);
                    }
                }
            };
        }
        mUpdateTimeRunnable.run();
    }

    private void showDisconectAlert() {
        // Unlike the offline dialogs, this confirm ignores neverShow and always destroys the
        // bridge and finishes.
        DialogUtils.showOkDialog(this, new DialogUtils.ConfirmCallback() {
            @Override
            public void onConfirm(AlertDialog alertDialog, boolean neverShow) {
                grpcManagerBridge.destory();
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The bridge is destroyed here as well as in the dialog paths, so every exit route ends
        // the session.
        RxBus.get().unregister(this);
        grpcManagerBridge.destory();

        stopUpdateTimeUI();
        // Drops every callback and message still queued on the shared handler, so no posted
        // runnable touches this screen's views after destruction.
        mMainHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Closes the share dialog left open when the user comes back from sharing.
        if (mShareDialog != null) {
            mShareDialog.cancel();
        }
    }

    /**
     * The OBD_DISCONNECT event is delivered on the main thread and simply finishes the screen.
     * onDestroy then tears the session down.
     */
    @Subscribe(
            tags = {
                    @Tag("OBD_DISCONNECT")
            }, thread = EventThread.MAIN_THREAD)
    public void onRxbusOBDDisconnectEvent(DefaultHolder defaultHolder) {
        finish();
     }
}
