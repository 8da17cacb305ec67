/*
 * Runs a single Bluetooth LE link to YS_ devices: it collects matching scan results in
 * mDiscoverDeviceMap, opens a BleConnector to the chosen MAC, and treats the link as connected
 * only after a device-ID reply is validated through the listener. Notifications pass through
 * onCharacteristicChange, which picks one of two wire formats: a text format whose replies are
 * gathered up to a 0D0A3E terminator, or a binary format framed by an AA BB header, a two-byte
 * length and an XOR check, whose complete frames go to handleYS3rdMsg over RxBus. Every send
 * method replaces the one pending DataReceiver and restarts one shared timeout on the worker
 * handler, so only the latest request gets data or a timeout. Reconnect, disconnect and success
 * steps run as runnables on the main handler, while timeouts, resets and baud steps run on the
 * worker thread created by init, which must be called before scanning or sending.
 */
package com.talmedex.core.bluetooth;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.collection.CircularArray;

import com.blankj.utilcode.util.ThreadUtils;
import com.lanrovia.interfaces.info.ObdInfo;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.talmedex.base.extend.UtilExtendKt;
import com.talmedex.base.utils.ApplicationUtils;
import com.talmedex.base.util.GpsUtil;
import com.talmedex.base.util.HarmonyOsUtils;
import com.talmedex.base.util.LogTool;
import com.talmedex.base.utils.StringUtils;
import com.talmedex.base.utils.ToastUtil;
import com.talmedex.core.R;

import f8.BluetoothDialog;
import f8.DialogController;

import i8.ObdDeviceManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map.Entry;
import java.util.UUID;

import n7.Analytics;

import app.config.AppConfig;

import p7.Payloads;

import pub.devrel.easypermissions.EasyPermissions;

import r2.EventDispatcher;

import t8.BaudQueryCommand;
import t8.BaudUpgradeCommand;
import t8.DeviceIdCommand;
import t8.ResetCommand;

/**
 * 蓝牙相关的服务
 */
public class BluetoothService implements BleConnector.Callback, BluetoothDialog.Listener, EasyPermissions.PermissionCallbacks {
    /**
     * Built in the constructor and registered for ACTION_STATE_CHANGED by init through
     * registerBroadcastReceiver; unregisterBroadcastReceiver removes it from the same mContext.
     */
    private final BroadcastReceiver stateChangeReceiver;
    private static final String TAG = "BluetoothService";
    /**
     * RxBus tag shared by the poster in YS3rdCharacteristicChange and the subscriber
     * handleYS3rdMsg, so complete binary frames are handled on a new thread and not on the
     * notification thread.
     */
    private static final String YS3ReceiveHandleTag = "YS3ReceiveHandleTag";
    /*
    接收的数据
    */
    private String mReceiverData = "";
    /*
    上次数据
    */
    private String mReceiveString = "";
    /*
    直接返回数据, 默认不直接返回
     */
    private boolean mDirectly = false;
    /**
     * 蓝牙是否连接上,用于连接状态逻辑判断
     */
    public boolean mIsConnect = false;
    /*
    obd是否无指令返回
     */
    public boolean mIsNocommandBack = false;
    /*
     检测到指令错误
    */
    public boolean mIsCommandError = false;
    /*
    obd升级版本的来源
    */
    public String curObdUpdateType = "";
    /*
    Can通信出错
    */
    private boolean mIsCanError = false;
    /**
     * Static handler on the main looper; connectRunnable, handleDisconnect and the connect-success
     * runnables run here, while timeouts and resets run on mBluetoothWorker, so the state fields
     * are touched from both threads.
     */
    private static Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Created on the first getInstance call; internal paths such as onConnected, resetDevice,
     * queryBTL and updateBluetoothBPS send through getInstance() and not through this directly.
     */
    private static BluetoothService g_service = null;
    /**
     * Handler on the HandlerThread made in init; it is null until init runs, and it carries the
     * timeout, reset, baud-query and 20-second reconnect runnables and is also passed to
     * BleConnector and BleSearcher.
     */
    private Handler mBluetoothWorker;
    private Context mContext;
    /**
     * Connect info of the current link; isConnect needs it non-null, the send methods read its c
     * and e fields, and reset sets it back to null.
     */
    private BleConnectInfo mConnectOBD;
    private String mObdId = "";
    private String mObdVersion = "";
    /**
     * One pending-response slot: each send method overwrites it, so a reply or timeout always goes
     * to whichever caller sent last.
     */
    private DataReceiver mReceiver;
    /**
     * Host callbacks; most call sites check it for null, but handleScanDevice, connectDeviceByMac,
     * stopScan and didClickCancel use it directly.
     */
    private ServiceListener mListener;
    private DebugListener mDebugListener;
    private BleConnector mBLEConnector;
    private BluetoothAdapter mBLEAdapter;
    private BleSearcher mBLESearcher;
    /**
     * Set true by connectDeviceByMac and false by handleDisconnect; isBluetoothEnable needs both
     * this flag and an enabled adapter.
     */
    private boolean enable = false;
    /**
     * True from connectDeviceByMac until the connector reports success, an error or a disconnect;
     * while it is true, scan results are ignored.
     */
    private boolean connecting = false;
    private BluetoothDialog mBluetoothDialog;
    // OBD是否在初始化中,初始化期间忽略收到的数据
    private boolean isInit = false;

    /**
     * Nine-byte command that onConnected sends with a 2000 ms timeout to open the init window; for
     * a binary-format link it still passes through BleProtocol.c in sendResetBytesWithTimeout.
     */
    private final byte[] resetByteArray =new byte[]{(byte) 0xAA, (byte) 0xBB, (byte) 0x02,
            (byte) 0x00, (byte) 0x03, (byte) 0xFF,
            (byte) 0xFF, (byte) 0x00, (byte) 0x10};

    /**
     * Device the user picked (didClickOBDInfo or reConnectOBD); connectRunnable, onConnectError,
     * onError and the 20-second runnable only reconnect while it is non-null, and reset clears it.
     */
    private ObdInfo obdInfo;
    /**
     * 扫描到的设备
     * <p>
     * key:蓝牙 MAC地址
     */
    private final HashMap<String, ObdInfo> mDiscoverDeviceMap = new HashMap<>();

    /**
     * Public switch; when true, onCharacteristicChange forces bleType to YS3rd and sends every
     * chunk through the binary framer, even when detection reports the text format.
     */
    public boolean  lockBleType3rd = false;
    /**
     * 最后一条命令
     */
    private String mCommandString = "";
    /**
     * 扫描回调
     */
    private Runnable scanRunnable = null;

    /**
     * Text-format chunks merged by byteMerger across notifications; it is cleared only after a
     * chunk ends in the terminator and parseRecievedMsg returns a non-empty string.
     */
    private byte[] byteDataRecevice = null;

    /**
     * 是否debug模式
     */
    private boolean isDebug = false;

    /**
     * 是3rd蓝牙 还是 2nd蓝牙
     */
    private boolean checkBleType = false;
    /**
     * Chooses the encoding in every send method and the parser in onCharacteristicChange; it is
     * set by detection, setBLEType, afterUpgradeResetOBD, and resetDevice when checkBleType is
     * true.
     */
    private BleType bleType = BleType.YS2nd;

    /**
     * Set to the UUID of each notification as it arrives, before any other handling.
     */
    private UUID curReceiveCharacteristic = null;

    /**
     * 是切模中
     */
    private boolean isChangeBLEModel = false;

    // 查询过波特率无需查询的
    public boolean isNeedQueryBluetoothBPS = true;

    // 减少升级波特率判断,直接升级波特率
    public boolean isNeedUpdateBluetoothBPS = false;

    /**
     * 定义接收蓝牙数据的数组
     */
    private final CircularArray<Byte> ys3rdByteDataRecevice = new CircularArray<>(1024 *100);
    /**
     * 是否添加数据在三代蓝牙缓存里面
     */
    private boolean isAppendCommand = false;

    /**
     * 扫描回调结果
     */
    private final ScanCallback callback = new ScanCallback() {
        // A device is considered only if it has a non-empty name and address, no connect is in
        // progress, and its name is "YS_" plus six more characters (nine in total); known names
        // are stored by MAC, and in debug mode unknown names get a placeholder ObdInfo with the
        // expire flag set to 1.
        private void handleScanDevice(BluetoothDevice device) {
            // This null check only guards the log line; the filter below treats null and empty
            // names alike through TextUtils.isEmpty.
            if (device.getName() != null) {
                LogTool.writeDebug(TAG, "onLeScan " + device.getName());
            }
            if (!TextUtils.isEmpty(device.getName())
                && !TextUtils.isEmpty(device.getAddress())
                && !connecting && device.getName().startsWith("YS_")
                && device.getName().length() == 9) {
                // A null result from R means the name is not recognised, and then only debug mode
                // keeps the device.
                ObdInfo info = mListener.R(device.getName());
                if (info != null) {
                    mDiscoverDeviceMap.put(device.getAddress(), info);
                    // Because put on a MAC already present replaces its entry, the size stays at 1
                    // when the only device is seen again, so event 1011 is dispatched again on
                    // each re-sighting until a second device is added.
                    if (mDiscoverDeviceMap.values().size() == 1) {
                        EventDispatcher.k().a().b(1011);
                    }
                    Analytics.a().m(info);
                } else if (isDebug) {
                    ObdInfo debugInfo = new ObdInfo();
                    debugInfo.bluetooth_name = device.getName();
                    debugInfo.name = device.getName();
                    debugInfo.setIs_expire(1);
                    debugInfo.mac_path = device.getAddress();
                    mDiscoverDeviceMap.put(device.getAddress(), debugInfo);
                    Analytics.a().m(debugInfo);
                }
            }
        }

        // Batched results go through the same filter one at a time.
        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            super.onBatchScanResults(results);
            for (ScanResult result : results) {
                handleScanDevice(result.getDevice());
            }
        }

        // Only a registration failure while no link is up disables the adapter; the state receiver
        // then sees STATE_OFF and schedules handleDisconnect. Any other error code is ignored.
        @Override
        public void onScanFailed(int errorCode) {
            super.onScanFailed(errorCode);
            if (!isConnect()) {
                if (errorCode == SCAN_FAILED_APPLICATION_REGISTRATION_FAILED) {
                    mBLEAdapter.disable();
                }
            }
        }

        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            super.onScanResult(callbackType, result);
            handleScanDevice(result.getDevice());
        }
    };

    private final Runnable connectRunnable = new Runnable() {

        @Override
        public void run() {
            // Posted on the main handler by onConnectError, onError and the text-format ID failure
            // path; starting from 0, runs one to four call reConnectOBD and the fifth disconnects.
            // Exceptions are only logged.
            try {
                // The count is pre-incremented, so attempts stop once it reaches 5. reConnectOBD
                // resets it to 0, so the count is restored after that call.
                if (++retryCount < 5) {
                    if (obdInfo != null) {
                        int attempts = retryCount;
                        reConnectOBD(obdInfo);
                        retryCount = attempts;
                    } else {
                        disconnect();
                    }
                } else {
                    disconnect();
                }
            } catch (Exception e) {
                LogTool.writeDebug(TAG, e);
            }
        }
    };
    /**
     * Sends the reset with checkBleType set, so bleType goes back to YS2nd first, using the
     * bleInfo saved by the most recent onConnected.
     */
    private final Runnable resetRunnable = new Runnable() {

        @Override
        public void run() {
            resetDevice(bleInfo, true);
        }
    };

    /**
     * Scheduled 500 ms after a mode-check notification; removing it before each post means a burst
     * of notifications leads to one baud query.
     */
    private final Runnable queryBTLRunnable = new Runnable() {

        @Override
        public void run() {
            queryBTL();
        }
    };

    // 重连次数
    public int retryCount = 0;

    /**
     * Given to each new BleConnector in connectDeviceByMac; its callbacks decide between retrying,
     * handling a disconnect, or starting the init reset.
     */
    private final BleConnector.ConnectListener mConnectListener = new BleConnector.ConnectListener() {
        @Override
        public void onConnected(BleConnectInfo info) {
            LogTool.writeDebug(TAG, "通信建立成功 info = " + info);
            bleInfo = info;
            // A reconnect after the baud upgrade skips the init reset and asks for the device ID
            // at once; mReceiver is cleared after sending so the baud-upgrade receiver cannot take
            // the ID reply.
            if (isNeedUpdateBluetoothBPS) {
                LogTool.writeDebug(TAG, "OBD升级版本升级前,20s升级蓝牙波特率重连成功，直接开始查询设备号");
                mResetDevice = false;
                isNeedUpdateBluetoothBPS = false;
                mConnectOBD = info;
                sendReadSerial(mConnectOBD);
                mReceiver = null;
            } else {
                // While isInit is true, onCharacteristicChange returns before any parsing, so the
                // whole init exchange only ends through this receiver.
                isInit = true;
                mConnectOBD = info;
                // 如果已经连接上OBD就取消复位OBD
                mBluetoothWorker.removeCallbacks(resetRunnable);
                DataReceiver dataReceiver = new DataReceiver() {
                    @Override
                    public void onDataReceive(String data) {
                        // A reply containing either fixed sequence ends init after one second and
                        // schedules resetRunnable one second after that; the timeout path ends
                        // init at once and resets one second later.
                        if (data.contains("AABB0200043000000126")
                                || data.contains("AABB020003FFFF0010")) {
                            mBluetoothWorker.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    isInit = false;
                                    mBluetoothWorker.postDelayed(resetRunnable, 1000);
                                }
                            }, 1000);
                        }
                    }

                    @Override
                    public void timeout() {
                        isInit = false;
                        mBluetoothWorker.postDelayed(resetRunnable, 1000);
                    }
                };
                // The 2000 ms timeout used here is shorter than the 10-second default of the other
                // send methods.
                BluetoothService.getInstance()
                    .sendResetBytesWithTimeout(resetByteArray, false, dataReceiver, 2000);
            }

        }

        @Override
        public void onConnectError(String state, String message) {
            LogTool.writeDebug(TAG, "蓝牙连接错误：" + message + "obdInfo = " + obdInfo);
            // During the baud upgrade an error retries after only 100 ms and skips disconnect
            // handling. If no device has been chosen, nothing is scheduled.
            if (isNeedUpdateBluetoothBPS) { // 如果是20秒后升级波特率
                connecting = false;
                if (obdInfo != null) {
                    mMainHandler.removeCallbacks(connectRunnable);
                    mMainHandler.postDelayed(connectRunnable, 100);
                }
                return;
            }
            // A failure on an established link schedules handleDisconnect in 333 ms and cancels
            // any pending reconnect; otherwise a chosen device is retried after 2000 ms. Each
            // remove-then-post keeps at most one copy of a runnable pending.
            if (isConnect()) {
                mMainHandler.removeCallbacks(connectRunnable);
                mMainHandler.removeCallbacks(handleDisconnect);
                mMainHandler.postDelayed(handleDisconnect, 333);
            } else {
                connecting = false;
                if (obdInfo != null) {
                    mMainHandler.removeCallbacks(connectRunnable);
                    mMainHandler.postDelayed(connectRunnable, 2000);
                }
            }
        }

        @Override
        public void onConnectSuccess(String state) {
            // Only the connect-in-progress flag changes here; mIsConnect becomes true only in
            // connectSuccess, after the device ID has been checked.
            connecting = false;
            LogTool.writeDebug(TAG, "连接蓝牙成功:" + state);
        }

        @Override
        public void onDisconnected(String state) {
            LogTool.writeDebug(TAG, "断开蓝牙连接:" + state);
            // During the baud upgrade a drop is left to the 20-second runnable started by
            // updateBluetoothBPS, so no disconnect handling runs.
            if (isNeedUpdateBluetoothBPS) { // 不走断开重连

            } else {
                connecting = false;
                mMainHandler.removeCallbacks(connectRunnable);
                mMainHandler.removeCallbacks(handleDisconnect);
                mMainHandler.postDelayed(handleDisconnect, 333);
            }
        }
    };

    private final Runnable handleDisconnect = new Runnable() {
        @Override
        public void run() {
            try {
                // Clears the read, car and upgrade status fields and closes any dialog before
                // deciding whether a live link has to be torn down.
                enable = false;
                readingStatus = 0;
                carStatus = 0;
                nextRead = false;
                upgradeObdVersion = 0;
                DialogController.INSTANCE.setShowing(false);
                BluetoothService.this.dismissDialog();
                // Only a link that was still counted as connected hands J a runnable that calls
                // b0(true), disconnect and startScan; the ID, version and timeout are cleared in
                // every case.
                if (isConnect()) {
                    mIsConnect = false;
                    if (mListener != null) {
                        mListener.J(new Runnable() {
                            @Override
                            public void run() {
                                mListener.b0(true);
                                disconnect();
                                startScan();
                            }
                        });
                    }
                }
                // Cleared again for the case where mIsConnect was true but mConnectOBD was null,
                // which skips the branch above.
                mIsConnect = false;
                mObdId = "";
                mObdVersion = "";
                if (mListener != null) {
                    mListener.G();
                }
                // Cancels any pending timeout so that no receiver gets a timeout after the link is
                // gone.
                BluetoothService.this.stopTimeout();
            } catch (Exception e) {
                LogTool.writeDebug(TAG, e);
            }
        }
    };

    /*
    是否读车成功
    */
    public int readingStatus = 0;
    /*
    是否连车成功
    */
    public int carStatus = 0;
    /*
    是否来读车的
    */
    public boolean nextRead = false;
    /*
    obd是否升级成功
    */
    public int upgradeObdVersion = 0;

    /**
     * One shared instance, so removeCallbacks in stopTimeout cancels whichever timeout is pending;
     * it fires on the worker thread, so receivers' timeout() runs there.
     */
    private Runnable mTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            handleTimeout();
        }
    };

    /**
     * Twenty seconds after a baud upgrade, it finds the previously chosen device in
     * mDiscoverDeviceMap by id and reconnects to that entry's MAC. If the map no longer holds it,
     * because dismissDialog or reset cleared it, the attempt is only logged.
     */
    private Runnable updateBluetoothBPSRunnable = new Runnable() {
        @Override
        public void run() {
            LogTool.writeBluetooth(TAG, "20S时间已到，进行重新连接");
            final ObdInfo target = obdInfo;
            if (target == null) {
                return;
            }
            Iterator<Entry<String, ObdInfo>> iterator = mDiscoverDeviceMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Entry<String, ObdInfo> entry = iterator.next();
                ObdInfo info = entry.getValue();
                if (TextUtils.equals(info.id, target.id)) {
                    LogTool.writeBluetooth(TAG, "20S时间已到，已匹配上之前连接的OBD，obdInfo.id="+ target.id);
                    connectDeviceByMac(entry.getKey(), entry.getValue().name);
                    return;
                }
            }
            LogTool.writeBluetooth(TAG, "20S时间已到，重新连接失败，obdInfo.id="+ target.id);
        }
    };

    /**
     * 是否重设OBD
     */
    private boolean mResetDevice = false;
    /**
     * Saved in onConnected for resetRunnable, which may run after mConnectOBD has been replaced.
     */
    private BleConnectInfo bleInfo;
    /**
     * The last MAC and name passed to connectDeviceByMac; getBeName returns the name.
     */
    private String beMac;
    private String beName;

    public BluetoothService() {
        // Registering with RxBus here makes the handleYS3rdMsg subscription live for every
        // instance.
        RxBus.get().register(this);
        stateChangeReceiver = new BroadcastReceiver() {
            private Runnable pendingRunnable;

            @Override
            public void onReceive(final Context context, final Intent intent) {
                // Each new broadcast cancels the previous runnable if it has not run yet, so only
                // the latest state of a quick burst is acted on.
                if (pendingRunnable != null) {
                    ThreadUtils.getMainHandler().removeCallbacks(pendingRunnable);
                }
                pendingRunnable = new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (mListener != null) {
                                mListener.G();
                            }
                            // STATE_OFF schedules handleDisconnect in 333 ms and STATE_ON starts a
                            // scan; intermediate states only call the listener's G.
                            int type = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                            LogTool.writeDebug(TAG, "action = " + type);
                            if (type == BluetoothAdapter.STATE_OFF) {
                                mMainHandler.removeCallbacks(connectRunnable);
                                mMainHandler.removeCallbacks(handleDisconnect);
                                mMainHandler.postDelayed(handleDisconnect, 333);
                            } else if (type == BluetoothAdapter.STATE_ON) {
                                //自动重新连接设备
                                startScan();
                            }
                            pendingRunnable = null;
                        } catch (Exception e) {
                            LogTool.writeDebug(TAG, e);
                        }
                    }
                };
                ThreadUtils.getMainHandler().post(pendingRunnable);
            }
        };
    }

    public static BluetoothService getInstance() {
        // Created lazily on first use; init still has to be called on the instance before it can
        // scan or send.
        if (g_service == null) {
            g_service = new BluetoothService();
        }
        return g_service;
    }

    public BleType getBLEType() {
        return this.bleType;
    }

    /**
     * 3代蓝牙数据接收处理
     */

    private void YS3rdCharacteristicChange(UUID characteristic, byte[] data) {
        // The whole parse runs while holding the buffer's lock, and bytes from earlier
        // notifications stay at its front until a full frame can be cut out.
        synchronized (this.ys3rdByteDataRecevice) {
            int i = 0;
            // Marks buffered binary data so that onCharacteristicChange skips type detection for
            // continuation chunks; it is cleared only when a valid frame leaves the buffer empty.
            isAppendCommand = true;
            for (byte b : data) {
                ys3rdByteDataRecevice.addLast(b);
            }
            // With fewer than 5 bytes the header and the two length bytes cannot be read yet, so
            // the method waits for the next notification.
            if (ys3rdByteDataRecevice.size() < 5) {
                // 小于5
                LogTool.writeBluetooth(TAG,
                    "Recieved data:" + ys3rdByteDataRecevice.size() + " ,continue-----");
                return;
            }
            // The outer loop allows 40 passes, and a pass is used up each time the inner loop
            // breaks, that is after a consumed frame or a half-matched header; leading bytes that
            // match neither header position are dropped inside the inner loop without using up a
            // pass.
            while (++i <= 40) {
                while (true) {
                    if (ys3rdByteDataRecevice.size() < 2) {
                        return;
                    }
                    // If only one of the two header positions matches, one byte is dropped and the
                    // pass ends; both positions must match before the length is read.
                    if (ys3rdByteDataRecevice.get(0).equals((byte) 0xAA) || ys3rdByteDataRecevice.get(1).equals((byte) 0xBB)) {
                        if (ys3rdByteDataRecevice.get(0).equals((byte) 0xAA) && ys3rdByteDataRecevice.get(1).equals((byte) 0xBB)) {
                            if (ys3rdByteDataRecevice.size() < 5) {
                                return;
                            }
                            byte uCType = ys3rdByteDataRecevice.get(2);
                            byte mDLenH = ys3rdByteDataRecevice.get(3);
                            byte mDLenL = ys3rdByteDataRecevice.get(4);
                            // Frame length is the big-endian length field plus 6, so length bytes
                            // 0x00 and 0x03 give 0*256+3+6 = 9, the size of resetByteArray.
                            int packageLenght = (mDLenH & 0xff) * 256 + (mDLenL & 0xff) + 6;
                            // An incomplete frame stays buffered and parsing resumes when more
                            // bytes arrive.
                            if (packageLenght > ys3rdByteDataRecevice.size()) {
                                LogTool.writeBluetooth(TAG,
                                    "YS3rdCharacteristicChange mcu to " +
                                        "android to lua 需要分段");
                                return;
                            } else {
                                // 拿数据
                                ArrayList<Byte> value = new ArrayList<>(packageLenght);
                                for (int i3 = 0; i3 < packageLenght; i3++) {
                                    value.add(ys3rdByteDataRecevice.get(i3));
                                }
                                // 删除已取出的数据
                                ys3rdByteDataRecevice.removeFromStart(packageLenght);
                                // 校验值-给协议使用
                                int end = 0;
                                // A frame is accepted only when the XOR of all its bytes, the last
                                // one included, comes to 0.
                                for (int i4 = 0; i4 < value.size(); i4++) {
                                    end ^= (int) (value.get(i4) & 0xff);
                                }

                                if (end != 0) {
                                    LogTool.writeBluetooth(TAG,
                                        "YS3rdCharacteristicChange: " +
                                            "此次回复的指令会丢弃，校验位错误:"
                                            + end);
                                    LogTool.writeBluetooth(TAG,
                                        "YS3rdCharacteristicChange: " + StringUtils.bytesListToHexString(value));
                                    // After a rejected frame any later bytes wait in the buffer
                                    // until the next notification.
                                    return;
                                } else {
                                    if (ys3rdByteDataRecevice.isEmpty()) {
                                        isAppendCommand = false;
                                    }
                                    mIsCommandError = false;
                                    // Once connected, every valid frame is handed to
                                    // handleYS3rdMsg through RxBus.
                                    if (isConnect()) {
                                        RxBus.get().post(YS3ReceiveHandleTag, value);
                                    } else {
                                        // 未连接时处理设备号
                                        if (mConnectOBD != null && mConnectOBD.d == characteristic) {
                                            // The first reply after resetDevice sets mResetDevice
                                            // is used only to trigger the device-ID request.
                                            if (mResetDevice) {
                                                mResetDevice = false;
                                                sendReadSerial(mConnectOBD);
                                                return;
                                            }
                                            LogTool.writeBluetooth(TAG,
                                                "YS3rdCharacteristicChange mcu to android OBDID: "
                                                    + StringUtils.bytesListToHexString(value));
                                            byte[] standardArray =
                                                BleProtocol.INSTANCE.f(value);
                                            String received = StringUtils.bytesToHexString(standardArray);
                                            // Serial text accumulates across frames;
                                            // sendReadSerial and resetDevice reset it to an empty
                                            // string.
                                            if (mReceiveString != null) {
                                                mReceiveString += received;
                                            }
                                            final String obdId =
                                                mListener.K(mReceiveString);
                                            LogTool.writeDebug(TAG,
                                                "serial = " + mReceiveString
                                                    + " obdId = " + obdId);
                                            final String finalReceived = mReceiveString;
                                            // An empty result from K outside debug mode marks a
                                            // command error: outside init it reports
                                            // OBD_NO_COMMAND_BACK and disconnects; during init the
                                            // frame is passed on to handleYS3rdMsg instead.
                                            if (TextUtils.isEmpty(obdId) && !isDebug) {
                                                mIsCommandError = true;
                                                if (!isInit) {
                                                    LogTool.writeBluetooth(TAG,
                                                        "指令异常 error 类型: "
                                                            + StringUtils.bytesListToHexString(value));
                                                    RxBus.get().post("OBD_NO_COMMAND_BACK", Payloads.EMPTY);
                                                    BluetoothService.this.disconnect();break;
                                                }
                                                RxBus.get().post(YS3ReceiveHandleTag, value);
                                            } else {
                                                // Success runs on the main handler with the serial
                                                // copied into a final variable, because
                                                // mReceiveString can change before the post runs.
                                                mMainHandler.post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        mConnectOBD.f = finalReceived;
                                                        connectSuccess(obdId);
                                                    }
                                                });
                                            }
                                        }
                                    }
                                    // Goes back to the outer loop so a second frame already in the
                                    // buffer is handled in the same call.
                                    break;
                                }
                            }
                        } else {
                            // Half a header match: drop one byte and use up a pass.
                            ys3rdByteDataRecevice.removeFromStart(1);// 不是完整帧头 需要移动
                            break;
                        }
                    } else {
                        ys3rdByteDataRecevice.removeFromStart(1);// 不是完整帧头 需要移动
                    }
                }
            }
            // 超过40次
            LogTool.writeBluetooth(TAG,
                "YS3rdCharacteristicChange mcu to android to lua 分段超过" +
                    "10");
            // Reached after 40 passes; whatever bytes are left stay buffered for the next
            // notification.
            return;
        }
    }

    /**
     * 处理三代蓝牙收到的完整数据帧
     */
    @Subscribe(tags = {@Tag(YS3ReceiveHandleTag)}, thread = EventThread.NEW_THREAD)
    public void handleYS3rdMsg(ArrayList<Byte> value) {
        // Status 2 or 3 from ys3rdReceiveStatusAnalysis makes the link resend the last command and
        // drops the frame; otherwise byte 5 chooses how the frame reaches mReceiver. Frames of 5
        // bytes or fewer are only logged.
        mIsCommandError = false;
        if (value.size() > 1 && (ys3rdReceiveStatusAnalysis(value) == 2
            || ys3rdReceiveStatusAnalysis(value) == 3)
        ) {
            reSendBytes();
            return;
        }

        LogTool.writeBluetooth(TAG, "Ble Recv " + StringUtils.bytesListToHexString(value));
        if (value.size() > 5) {

            byte byteValue = value.get(5);
            // A value of -1 is byte 0xFF as a signed byte; such frames go to the receiver whole,
            // as hex.
            if (byteValue != -1) {
                // The comparison uses the character's code, so '8' means byte 0x38, '0' means 0x30
                // and '1' means 0x31.
                if (byteValue == '8') {
                    // This one exact frame is answered by sending BleProtocol.INSTANCE.d() through
                    // the connector, and the receiver is not called.
                    if (StringUtils.bytesListToHexString(value).equals("AABB02000538010000052A")) {
                        //发送切模指令,切3模改2模
                        LogTool.writeBluetooth(TAG,
                            "Ble Send" + " 方向错误，发切模指令 " +
                                "" + com.blankj.utilcode.util.ConvertUtils.bytes2HexString(BleProtocol.INSTANCE.d()));
                        mBLEConnector.O(mConnectOBD.c, mConnectOBD.e,
                            BleProtocol.INSTANCE.d());
                    } else {
                        // The payload runs from byte 5 to the byte before the last one, so a
                        // 10-byte frame gives the 4 bytes at positions 5 to 8.
                        byte[] standardArray = new byte[value.size() - 5 - 1];
                        for (int i = 5; i < value.size() - 1; i++) {
                            standardArray[i - 5] = (byte) value.get(i);
                        }
                        LogTool.writeBluetooth(TAG,
                            "YS3rdCharacteristicChange  mcu to" +
                                " android to remote : " + StringUtils.bytesToHexString(standardArray));
                        // Exceptions thrown by the receiver are logged and not passed on to RxBus.
                        if (mReceiver != null && standardArray.length > 0) {
                            try {
                                mReceiver.onDataReceive(StringUtils.bytesToHexString(standardArray));
                            } catch (Exception e) {
                                LogTool.writeBluetooth(TAG,
                                    "数据解析错误拉" + StringUtils.bytesToHexString(standardArray));
                            }
                        }
                    }
                } else if (byteValue == '0') {
                    // 走正常逻辑回调数据出去
                    if (mReceiver != null && value.size() > 0) {
                        try {
                            // Of all the delivery paths, only this branch cancels the pending
                            // timeout before delivering.
                            stopTimeout();
                            LogTool.writeBluetooth(TAG, "YS3rdCharacteristicChange MCU to Android: " + StringUtils.bytesListToHexString(value));
                            mReceiver.onDataReceive(StringUtils.bytesListToHexString(value));
                        } catch (Exception e) {
                            LogTool.writeBluetooth(TAG,
                                "数据解析错误拉" + StringUtils.bytesListToHexString(value));
                        }
                    }
                } else if (byteValue == '1') {
                    // Same slice as the '8' branch: byte 5 up to, but not including, the last
                    // byte.
                    byte[] standardArray = new byte[value.size() - 5 - 1];
                    for (int i = 5; i < value.size() - 1; i++) {
                        standardArray[i - 5] = (byte) value.get(i);
                    }
                    LogTool.writeBluetooth(TAG,
                        "YS3rdCharacteristicChange  mcu to " +
                            "android to lua : " + StringUtils.bytesToHexString(standardArray));
                    if (mReceiver != null && standardArray.length > 0) {
                        try {
                            mReceiver.onDataReceive(StringUtils.bytesToHexString(standardArray));
                        } catch (Exception e) {
                            LogTool.writeBluetooth(TAG,
                                "数据解析错误拉" + StringUtils.bytesToHexString(standardArray));
                        }
                    }
                }
            } else {
                LogTool.writeBluetooth(TAG,
                    "YS3rdCharacteristicChange mcu  to error" +
                        " 类型: " + StringUtils.bytesListToHexString(value));
                if (mReceiver != null && value.size() > 0) {
                    try {
                        mReceiver.onDataReceive(StringUtils.bytesListToHexString(value));
                    } catch (Exception e) {
                        LogTool.writeBluetooth(TAG,
                            "数据解析错误拉" + StringUtils.bytesListToHexString(value));
                    }
                }
            }
        }
    }

    /**
     * 三代蓝牙回复状态解析
     */
    private byte ys3rdReceiveStatusAnalysis(List<Byte> value) {
        // Returns a status byte taken from a set position: fewer than 9 bytes, or command byte 8
        // equal to 80, gives 0. Type byte 7 equal to 0 gives the second-to-last byte unless the
        // command is 1 or 2; type 2 gives byte 10 for commands 4 and 5 and otherwise byte 9 (0 if
        // missing); type 3 gives the command byte itself. For example, a 12-byte frame with type 0
        // and command 7 returns byte 10.
        if (value.size() < 9) {
            return 0;
        }
        //各种类型
        byte byteValue = value.get(7);
        //命令
        byte byteValue1 = value.get(8);
        if (byteValue1 == 80) {
            return 0;
        }
        if (byteValue == 0) {
            if (byteValue1 == 1 || byteValue1 == 2) {
                return 0;
            } else {
                return value.get(value.size() - 2);
            }
        } else if (byteValue == 2) {
            if (value.get(8) == 4 || value.get(8) == 5) {
                return value.size() > 10 ? value.get(10) : (byte) 0;
            } else {
                return value.size() > 9 ? value.get(9) : (byte) 0;
            }

        } else if (byteValue == 3) {
            return value.get(8);
        }
        return 0;
    }

    /**
     * 根据MAC地址连接蓝牙
     */
    private synchronized void connectDeviceByMac(String mac, String name) {
        // Synchronized so the 20-second runnable and UI clicks cannot create connectors at the
        // same time; enable is set before anything else, including the debug path.
        LogTool.writeDebug(TAG, "connectDeviceByMac mac = " + mac + " name = " + name);
        enable = true;
        // In debug mode a bare BleConnectInfo and the id "999" are used after one second, with no
        // connector, which makes isConnect true.
        if (mListener.n()) {
            mMainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mConnectOBD = new BleConnectInfo();
                    connectSuccess("999");
                }
            }, 1000);
            return;
        }
        DialogListener dialogListener = mListener;
        if (dialogListener != null) {
            dialogListener.D();
        }
        LogTool.writeDebug(TAG, "readSerial:" + mac);
        // Each call builds a new connector bound to the worker handler and replaces mBLEConnector;
        // didClickOBDInfo and reConnectOBD call C on the old one first when mConnectOBD is set.
        BleConnector bleConnector = new BleConnector(mContext, this.mBLEAdapter, mac, name,
            this.mBluetoothWorker);
        bleConnector.M(this);
        bleConnector.B(this.mConnectListener);
        connecting = true;
        this.mBLEConnector = bleConnector;
        beMac = mac;
        beName = name;
    }

    private boolean createDialogShow() {
        // Any open dialog is closed first; it returns false without an Activity from H, and then
        // setDialogResultText shows nothing.
        LogTool.writeDebug(TAG, "createDialogShow");
        dismissDialog();
        Activity activity = null;
        if (mListener != null) {
            activity = mListener.H();
        }
        if (activity == null) {
            return false;
        }
        mBluetoothDialog = new BluetoothDialog(this);
        mBluetoothDialog.D(activity);
        return true;
    }

    private void dismissDialog() {
        // Closing a dialog also clears the discovered devices, but only when a dialog was actually
        // open.
        try {
            if (mBluetoothDialog != null) {
                mBluetoothDialog.A();
                mBluetoothDialog = null;
                mDiscoverDeviceMap.clear();
            }
        } catch (Exception e) {
            LogTool.writeDebug(TAG, e);
        }
    }

    private void setDialogResultText(int result) {
        // Creates the dialog on demand before showing the result.
        if (mBluetoothDialog != null) {
            mBluetoothDialog.C(result);
        } else if (createDialogShow()) {
            mBluetoothDialog.C(result);
        }
    }

    private void updateBluetoothBPS() {
        // Any reply to the baud-upgrade command releases the connector and starts the 20-second
        // reconnect; a timeout does nothing, so isNeedUpdateBluetoothBPS stays set.
        LogTool.writeBluetooth(TAG, "Ble Send 升级波特率 ");
        BluetoothService.getInstance().sendBytesBeforeConnect(new BaudUpgradeCommand().a(),
            false, new DataReceiver() {
                @Override
                public void onDataReceive(String serial) {
                    mReceiver = null;
                    LogTool.writeBluetooth(TAG, "断开蓝牙交给OBD来升级波特率，20S后重新连接");
                    try {
                        if (mBLEConnector != null) {
                            mBLEConnector.C();
                            mBLEConnector.M(null);
                            mBLEConnector = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    startUpdateBluetoothBPSAfterConnect();
                }

                @Override
                public void timeout() {

                }
            });
    }

    /**
     * 2代蓝牙数据接收处理
     */
    public void YS2ndCharacteristicChange(UUID characteristic, byte[] data) {
        // Has three modes: before connect it gathers the device-ID reply; in direct mode each
        // chunk goes to the receiver as text at once; otherwise chunks are gathered until one ends
        // with the 0D0A3E terminator.
        LogTool.writeDebug(TAG, "onCharacteristicChange  value " + StringUtils.bytesToHexString(data));
        if (!isConnect()) {
            // Before connect, a pending receiver gets mReceiverData, which the send methods reset
            // to an empty string, and not the new chunk.
            if (mReceiver != null) {
                stopTimeout();
                mReceiver.onDataReceive(mReceiverData);
            }
            String received = new String(data);
            // 未连接时处理设备号

            if (mConnectOBD != null && mConnectOBD.d == characteristic) {
                if (mResetDevice) {
                    mResetDevice = false;
                    sendReadSerial(mConnectOBD);
                    return;
                }
                if (mReceiveString != null) {
                    mReceiveString += received;
                }

                // The ID reply is complete once the gathered text ends with ">"; for example
                // "ID:AB12\r\n>" becomes "AB12" after the markers and spaces are removed.
                if (mReceiveString.endsWith(">")) {
                    // 去除无用符号
                    mReceiveString = mReceiveString.replace(">", "");
                    mReceiveString = mReceiveString.replace(" ", "");
                    mReceiveString = mReceiveString.replace("\r", "");
                    mReceiveString = mReceiveString.replace("\n", "");
                    mReceiveString = mReceiveString.replace("ID:", "");
                    final String obdId = mListener.K(mReceiveString);
                    LogTool.writeDebug(TAG,
                        "serial = " + mReceiveString + " obdId = " + obdId);

                    final String finalReceived = mReceiveString;
                    // An unknown serial outside debug mode dispatches event 1010 and, if a device
                    // was chosen, retries the connect after 100 ms.
                    if (TextUtils.isEmpty(obdId) && !isDebug) {
                        mMainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                EventDispatcher.k().a().b(1010);
                                connecting = false;
                                if (obdInfo != null) {
                                    mMainHandler.removeCallbacks(connectRunnable);
                                    mMainHandler.postDelayed(connectRunnable, 100);
                                }
                            }
                        });
                    } else {
                        mMainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                mConnectOBD.f = finalReceived;
                                connectSuccess(obdId);
                            }
                        });
                    }
                }
            }
        } else if (this.mDirectly) {
            if (mReceiver != null) {
                stopTimeout();
                String received = new String(data);
                mReceiver.onDataReceive(received);
            }
        } else {
            // Chunks merge into one buffer until a terminated reply can be parsed.
            if (byteDataRecevice == null) {
                byteDataRecevice = data;
            } else {
                byteDataRecevice = byteMerger(byteDataRecevice, data);
            }
            // A chunk under 3 bytes cannot be checked for the terminator, so it is only buffered.
            if (data.length < 3) {
                LogTool.writeDebug(TAG,
                    "Recieved data:" + StringUtils.bytesToHexString(data) + " ,continue-----");
                return;
            }
            // The terminator test looks only at the last three bytes of the newest chunk, not at
            // the merged buffer.
            if ("0D0A3E".equals(StringUtils.bytesToHexString(data,
                data.length - 3, 3).toUpperCase())) {
                mReceiverData = parseRecievedMsg(byteDataRecevice);
                // A failed parse calls Analytics.a().z and keeps the buffer, so the next chunk is
                // added to it.
                if (TextUtils.isEmpty(mReceiverData)) {
                    Analytics.a().z("bluetooth_communication_log",
                        "数据解析", "数据解析错误",
                        "BluetoothService:onCharacteristicChange", 0);
                } else {
                    if (mReceiver != null) {
                        stopTimeout();
                        mReceiver.onDataReceive(mReceiverData);
                    }
                    byteDataRecevice = null;
                    mReceiverData = "";
                }
            }
        }
    }

    /**
     * Every notification lands here: it is dropped during init, and the type is detected only when
     * no binary frame is partly buffered; a text-format result also ends the need for a baud
     * query.
     */
    @Override
    public void onCharacteristicChange(UUID characteristic, byte[] data) {
        this.curReceiveCharacteristic = characteristic;
        mIsNocommandBack = false;
        if (data != null) {
            LogTool.writeBluetooth(TAG, "蓝牙接收数据：" + StringUtils.bytesToHexString(data));
        } else {
            LogTool.writeBluetooth(TAG, "onCharacteristicChange22 data:为空 ");
        }
        if (isInit) {
            return;
        }
        if (!isAppendCommand) {
            bleType = BleProtocol.INSTANCE.a(data);
            if (bleType == BleType.YS2nd) {
                isNeedQueryBluetoothBPS = false;
            }
        }
        boolean locked = lockBleType3rd;
        if (locked) {
            bleType = BleType.YS3rd;
        }
        BleType currentType = bleType;
        // The && binds first, so this branch runs when the link is binary-format and already
        // switching mode, or whenever a baud query or upgrade is pending; for example, bleType
        // YS3rd, isChangeBLEModel false and isNeedQueryBluetoothBPS true still comes here.
        if (currentType == BleType.YS3rd && isChangeBLEModel || isNeedQueryBluetoothBPS || isNeedUpdateBluetoothBPS) {
            // In this branch the raw chunk, as hex, goes straight to the receiver with no framing.
            if (mReceiver != null) {
                stopTimeout();
                mReceiver.onDataReceive(StringUtils.bytesToHexString(data));
            }
            checkBleType = false;
            byte[] modelCommand = BleProtocol.INSTANCE.e(data);
            // A non-null result from BleProtocol.e is sent back and keeps isChangeBLEModel set; a
            // null result ends the mode switch and schedules the baud query if one is still
            // pending.
            if (modelCommand != null) {
                isChangeBLEModel = true;
                if (StringUtils.bytesToHexString(data).equals("AABB02000538010000052A")) {
                    LogTool.writeBluetooth(TAG, "Ble Send 远程时方向错误，发切模指令 "
                        + com.blankj.utilcode.util.ConvertUtils.bytes2HexString(BleProtocol.INSTANCE.d()));
                    mBLEConnector.O(mConnectOBD.c, mConnectOBD.e, BleProtocol.INSTANCE.d());
                } else {
                    LogTool.writeBluetooth(TAG, "Ble Send 切模 " + com.blankj.utilcode.util.ConvertUtils.bytes2HexString(modelCommand));
                    mBLEConnector.O(mConnectOBD.c, mConnectOBD.e, modelCommand);
                }
                return;
            }
            isChangeBLEModel = false;
            if (isNeedQueryBluetoothBPS) {
                mBluetoothWorker.removeCallbacks(queryBTLRunnable);
                mBluetoothWorker.postDelayed(queryBTLRunnable, 500);
            }
        } else if (currentType == BleType.YS2nd) {
            // With the lock on, bleType was just set to YS3rd, so this inner branch only runs when
            // the lock is off.
            if (locked) {
                YS3rdCharacteristicChange(characteristic, data);
            } else {
                YS2ndCharacteristicChange(characteristic, data);
            }
        } else {
            YS3rdCharacteristicChange(characteristic, data);
        }
    }

    /**
     * The read, write and descriptor callbacks only log.
     */
    @Override
    public void onCharacteristicRead(byte[] data, int status) {
        LogTool.writeDebug(TAG, "onCharacteristicRead " + status + " value " + new String(data));
    }

    @Override
    public void onCharacteristicWrite(UUID characteristic, int status) {
        LogTool.writeDebug(TAG, "onCharacteristicWrite " + characteristic + " status " + status);
    }

    @Override
    public void onDescriptorWrite(UUID descriptor, int status) {
        LogTool.writeDebug(TAG, "onDescriptorWrite " + descriptor + " status " + status);
    }

    public String getBeName() {
        return this.beName;
    }

    public String getCurrentSerail() {
        // The f field holds the serial saved just before connectSuccess; the result is empty when
        // no link is up.
        if (isConnect()) {
            BleConnectInfo bleConnectInfo = this.mConnectOBD;
            return bleConnectInfo.f;
        } else {
            return "";
        }
    }

    /**
     * 是否连接汽车上了
     */
    public boolean isConnectCarSucceed() {
        // Both status fields must equal 2, and this class itself only ever sets them to 0; unlike
        // isConnectCar, this check also needs the enable flag set by connectDeviceByMac.
        return isBluetoothEnable() && isConnect() && readingStatus == 2
            && carStatus == 2;
    }

    /**
     * 是否读车成功
     */
    public boolean isReadVinSucceed() {
        // Checks the read status only, and uses the adapter state without the enable flag.
        return isBlueAdapterEnable() && isConnect() && readingStatus == 2;
    }

    /**
     * 是否连车
     */
    public boolean isConnectCar() {
        return isBlueAdapterEnable() && isConnect() && readingStatus == 2
            && carStatus == 2;
    }

    private void reset() {
        // Releases the connector through C and M(null) and clears the link, device and discovery
        // state; obdInfo becomes null, so pending retry runnables stop reconnecting. bleType and
        // the baud flags are left as they are.
        try {
            if (mBLEConnector != null) {
                mBLEConnector.C();
                mBLEConnector.M(null);
                mBLEConnector = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        readingStatus = 0;
        carStatus = 0;
        mConnectOBD = null;
        mDiscoverDeviceMap.clear();
        mIsConnect = false;
        mObdId = "";
        mObdVersion = "";
        obdInfo = null;
    }

    private void registerBroadcastReceiver() {
        // Uses mContext from init; calling either method before init fails on a null context.
        IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        mContext.registerReceiver(stateChangeReceiver, filter);
    }

    private void unregisterBroadcastReceiver() {
        mContext.unregisterReceiver(stateChangeReceiver);
    }

    /**
     * 升级后复位OBD
     */
    public void afterUpgradeResetOBD(final DataReceiver mReceiver) {
        // Fixes the format from AppConfig before the reset; checkBleType is false, so resetDevice
        // keeps that choice.
        if (AppConfig.isYs3Supported) {
            bleType = BleType.YS3rd;
        } else {
            bleType = BleType.YS2nd;
        }
        resetDevice(mConnectOBD, false, mReceiver);
    }

    /**
     * 读车
     */
    public void readVin() {
        carStatus = 0;
        // While a read (status 1) or an upgrade (upgradeObdVersion 1) is running, the request is
        // only recorded in nextRead.
        if (readingStatus != 1 && upgradeObdVersion != 1) {
            nextRead = false;
            doReadVin();
        } else {
            nextRead = true;
        }
    }

    private void doReadVin() {
        try {
            // Both statuses are cleared before the read restarts.
            readingStatus = 0;
            carStatus = 0;
            reReadVin(getOBDId());
        } catch (Exception e) {
            LogTool.writeDebug(TAG, e);
        }
    }

    /**
     * 读车
     */
    private void reReadVin(String obdId) {
        // Sets mIsConnect without checking mConnectOBD, and passes the scan callback saved by
        // startScan to U.
        mIsConnect = true;
        // 开始读车
        if (mListener != null) {
            mListener.U(scanRunnable);
        }

    }

    /**
     * 查询蓝牙波特率
     */
    public void queryBTL() {
        LogTool.writeBluetooth(TAG, "Ble Send 查询波特率 ");
        // All three outcomes clear isNeedQueryBluetoothBPS: the one fixed reply goes straight to
        // the device-ID request, any other reply starts updateBluetoothBPS, and a timeout moves on
        // to the device-ID request.
        BluetoothService.getInstance().sendBytesBeforeConnect(new BaudQueryCommand().a(),
            false, new DataReceiver() {
                @Override
                public void onDataReceive(String serial) {
                    isNeedQueryBluetoothBPS = false;
                    if (serial.equals("AABB02000830000A00000E10003F")) {
                        LogTool.writeBluetooth(TAG, "检查版本升级前，波特率已经是921600，直接查询设备号");
                        mResetDevice = false;
                        isNeedUpdateBluetoothBPS = false;
                        mReceiver = null;
                        sendReadSerial(mConnectOBD);
                    } else {
                        isNeedUpdateBluetoothBPS = true;
                        updateBluetoothBPS();
                    }
                }

                @Override
                public void timeout() {
                    LogTool.writeDebug(TAG,
                        "检查版本升级前，查询波特率指令回复超时，直接查询设备号往下走");
                    mResetDevice = false;
                    isNeedQueryBluetoothBPS = false;
                    isNeedUpdateBluetoothBPS = false;
                    sendReadSerial(mConnectOBD);
                }
            });
    }

    private void sendReadSerial(BleConnectInfo connectInfo) {
        // connectInfo must be non-null because it is logged before the connector check; nothing is
        // sent without a connector. No timeout is started and mReceiver is left unchanged.
        LogTool.writeDebug(TAG, "send read serial:" + connectInfo.a);
        if (mBLEConnector != null) {
            mConnectOBD = connectInfo;
            // Emptied so the device-ID parsers in both formats start a fresh serial.
            mReceiveString = "";
            byte[] bytes;
            // Text format sends a literal AT-style line; binary format builds the command through
            // BleProtocol.b.
            if (bleType == BleType.YS2nd) {
                bytes = "AT DEVICE ID\n\r".getBytes();
            } else {
                bytes = BleProtocol.INSTANCE.b(new DeviceIdCommand());
            }
            LogTool.writeBluetooth(TAG, "Ble Send sendReadSerial " + com.blankj.utilcode.util.ConvertUtils.bytes2HexString(bytes));
            mBLEConnector.O(connectInfo.c, connectInfo.e, bytes);
        }
    }

    public String getOBDId() {
        if (isConnect()) {
            return mObdId;
        }
        return "";
    }

    public String getOBDVersion() {
        if (isConnect()) {
            return mObdVersion;
        }
        return "";
    }

    public void setOBDVersion(String obdVersion) {
        this.mObdVersion = obdVersion;
    }

    public ObdInfo getObdInfo() {
        return this.obdInfo;
    }

    public boolean isConnect() {
        // Needs both the link info and the flag; isBlueConnect returns the flag alone, which
        // reReadVin can set even when there is no link info.
        return mConnectOBD != null && mIsConnect;
    }

    public boolean isBlueAdapterEnable() {
        return (mBLEAdapter != null) && mBLEAdapter.isEnabled();
    }

    public boolean isScanning() {
        // Also true while any discovered device is stored, even after the searcher stops;
        // connectSuccess uses it to decide whether to call stopScan.
        return (mBLESearcher != null && mBLESearcher.i())
            || mDiscoverDeviceMap.values().size() > 0;
    }

    public boolean isBlueConnect() {
        return mIsConnect;
    }

    public boolean isBluetoothEnable() {
        return enable && isBlueAdapterEnable();
    }

    /**
     * Must run once before other calls: it sets the context, the adapter, the worker thread, the
     * searcher and the state receiver; getDefaultAdapter returns null on hardware without
     * Bluetooth.
     */
    public void init(Context context) {
        mContext = context;
        mBLEAdapter = BluetoothAdapter.getDefaultAdapter();
        HandlerThread thread = new HandlerThread("BluetoothService thread");
        thread.start();
        mBluetoothWorker = new Handler(thread.getLooper());
        mBLESearcher = new BleSearcher(mContext, mBLEAdapter, mBluetoothWorker);
        registerBroadcastReceiver();
    }

    public void setBluetoothServiceListener(ServiceListener listener) {
        mListener = listener;
    }

    /**
     * 设置Debug版本的监听
     */
    public void setBluetoothDebugListener(DebugListener listener) {
        this.mDebugListener = listener;
        // Debug mode follows whether a listener is set, which changes how scans and unknown
        // serials are handled.
        isDebug = listener != null;
    }

    public void setReceiver(DataReceiver dataReceiver) {
        this.mReceiver = dataReceiver;
    }

    /**
     * 发送带状态的指令是否是3代蓝牙 还是 2代蓝牙
     */
    public void setBLEType(BleType bleType) {
        this.bleType = bleType;
    }

    public void sendBytes(byte[] bytes, boolean directly) {
        sendBytes(bytes, directly, mReceiver);
    }

    /**
     * Dropped silently when not connected; otherwise it sets the delivery mode and receiver,
     * clears the old reply and starts the 10-second timeout before writing. Binary format wraps
     * the bytes with BleProtocol.c, and text format records them as the last command.
     */
    public void sendBytes(byte[] bytes, boolean directly, DataReceiver dataReceiver) {
        if (!isConnect()) { // 如果没有连接 直接不允许发送数据
            return;
        }
        this.mDirectly = directly;
        this.mReceiver = dataReceiver;
        mReceiverData = "";
        startTimeout();
        if (bleType == BleType.YS2nd) {
            this.mCommandString = new String(bytes);
            LogTool.writeDebug(TAG, "sendData:" + StringUtils.bytesToHexString(bytes));
            LogTool.writeDebug(TAG, "mCommandString:" + this.mCommandString);
        } else {
            bytes = BleProtocol.INSTANCE.c(bytes);
        }
        LogTool.writeBluetooth(TAG, "Ble Send sendBytes:" + com.blankj.utilcode.util.ConvertUtils.bytes2HexString(bytes));
        mBLEConnector.O(mConnectOBD.c, mConnectOBD.e, bytes);

    }

    /**
     * 发送不带状态的指令
     */
    public void sendBytesNoPack(final byte[] bytes,
                                boolean directly,
                                DataReceiver dataReceiver) {

        // Unlike sendBytes, binary-format bytes are not wrapped here, and they go to the
        // connector's N as a hex string.
        if (!isConnect()) { // 如果没有连接 直接不允许发送数据
            return;
        }
        this.mDirectly = directly;
        this.mReceiver = dataReceiver;
        mReceiverData = "";
        startTimeout();
        if (bleType == BleType.YS2nd) {
            this.mCommandString = new String(bytes);
            LogTool.writeDebug(TAG, "sendData:" + StringUtils.bytesToHexString(bytes));
            LogTool.writeDebug(TAG, "mCommandString:" + this.mCommandString);
        }
        LogTool.writeBluetooth(TAG, "Ble Send sendBytesNoPack " + com.blankj.utilcode.util.ConvertUtils.bytes2HexString(bytes));
        mBLEConnector.N(mConnectOBD.c, mConnectOBD.e, StringUtils.bytesToHexString(bytes));

    }

    /**
     * 发送远程服务指令
     */
    public void sendRemoteComand(ArrayList<Byte> command, DataReceiver dataReceiver) {
        // The byte list goes through a hex string and back to a byte array before being sent
        // unwrapped.
        LogTool.writeDebug(TAG, "发送远程服务指令：" + StringUtils.bytesListToHexString(command));
        sendBytesNoPack(StringUtils.hexStringToByteArray(StringUtils.bytesListToHexString(command)),
            false, dataReceiver);
    }

    /**
     * Has no isConnect guard, so it works during the device-ID and baud steps, but it still needs
     * mBLEConnector and mConnectOBD to be non-null.
     */
    public void sendBytesBeforeConnect(byte[] bytes, boolean directly, DataReceiver dataReceiver) {
        this.mDirectly = directly;
        this.mReceiver = dataReceiver;
        mReceiverData = "";
        startTimeout();
        if (bleType == BleType.YS2nd) {
            this.mCommandString = new String(bytes);
            LogTool.writeDebug(TAG, "sendData:" + StringUtils.bytesToHexString(bytes));
            LogTool.writeDebug(TAG, "mCommandString:" + this.mCommandString);
        } else {
            bytes = BleProtocol.INSTANCE.c(bytes);
        }
        LogTool.writeBluetooth(TAG, "Ble Send sendResetBytes:" + com.blankj.utilcode.util.ConvertUtils.bytes2HexString(bytes));
        mBLEConnector.O(mConnectOBD.c, mConnectOBD.e, bytes);

    }

    /**
     * Same as sendBytesBeforeConnect except for what it logs; resetDevice sends through it.
     */
    public void sendResetBytes(byte[] bytes, boolean directly, DataReceiver dataReceiver) {
        this.mDirectly = directly;
        this.mReceiver = dataReceiver;
        mReceiverData = "";
        startTimeout();
        if (bleType == BleType.YS2nd) {
            this.mCommandString = new String(bytes);
            LogTool.writeDebug(TAG, "sendData:" + StringUtils.bytesToHexString(bytes));
            LogTool.writeDebug(TAG, "mCommandString:" + this.mCommandString);
        } else {
            bytes = BleProtocol.INSTANCE.c(bytes);
            LogTool.writeDebug(TAG,
                "YS3rdCharacteristicChange android to MCU:" + StringUtils.bytesToHexString(bytes));
        }
        mBLEConnector.O(mConnectOBD.c, mConnectOBD.e, bytes);

    }

    /**
     * Same as sendResetBytes, but with a timeout in milliseconds chosen by the caller instead of
     * 10 seconds.
     */
    public void sendResetBytesWithTimeout(byte[] bytes,
                                          boolean directly,
                                          DataReceiver dataReceiver, int timeout) {
        this.mDirectly = directly;
        this.mReceiver = dataReceiver;
        mReceiverData = "";
        startTimeout(timeout);
        if (bleType == BleType.YS2nd) {
            this.mCommandString = new String(bytes);
            LogTool.writeDebug(TAG, "sendData:" + StringUtils.bytesToHexString(bytes));
            LogTool.writeDebug(TAG, "mCommandString:" + this.mCommandString);
        } else {
            bytes = BleProtocol.INSTANCE.c(bytes);
            LogTool.writeDebug(TAG, "YS3rdCharacteristicChange android to MCU:" + StringUtils.bytesToHexString(bytes));
        }
        mBLEConnector.O(mConnectOBD.c, mConnectOBD.e, bytes);

    }

    /**
     * Joins two arrays in order, so [1,2] and [3] give [1,2,3]; neither argument may be null.
     */
    public byte[] byteMerger(byte[] bt1, byte[] bt2) {
        byte[] bt3 = new byte[bt1.length + bt2.length];
        System.arraycopy(bt1, 0, bt3, 0, bt1.length);
        System.arraycopy(bt2, 0, bt3, bt1.length, bt2.length);
        return bt3;
    }

    /**
     * TCP- and UDP-prefixed replies keep their prefix (7 or 28 bytes) and their last three bytes
     * as text and turn the body into hex. Each inner 0D0A3E cuts the body and skips 10 or 31 bytes
     * from where it starts. Any other reply is returned as plain text.
     */
    private String parseRecievedMsg(byte[] bytes) {
        LogTool.writeDebug(TAG, "parseRecievedMsg data:" + StringUtils.bytesToHexString(bytes));
        if (bytes.length == 0) {
            return "";
        }
        String rev = "";
        String tmp = "";
        int start = 0;
        // A 3-byte or shorter input leaves tmp empty and is returned as plain text.
        if (bytes.length > 3) {
            tmp = new String(bytes, 0, 3);
        }
        if (tmp.equals("TCP")) {
            if (bytes.length < 7) {
                LogTool.writeDebug(TAG, "TCP parse out of index");
                return "";
            }
            start = 7;
            rev = new String(bytes, 0, start);
            // For a 12-byte TCP reply, end is 9: bytes 7 and 8 become hex, between the 7-byte
            // prefix and the last three bytes.
            int end = bytes.length - 3;
            int i = 7;
            while (i < end) {
                String byteString =
                    StringUtils.bytesToHexString(bytes, i, 3).toUpperCase();

                if (byteString.equals("0D0A3E")) {
                    rev += StringUtils
                        .bytesToHexString(bytes, start, i - start);
                    start = i + 10;
                    i = start;
                    continue;
                }
                i++;
            }
            // Adds the hex of the body after the last inner terminator, if any remains.
            if (start <= end) {
                rev += StringUtils.bytesToHexString(bytes, start, end - start);
            }
            rev += new String(bytes, bytes.length - 3, 3);
        } else if (tmp.equals("UDP")) {
            if (bytes.length < 28) {
                LogTool.writeDebug(TAG, "UDP parse out of index");
                return "";
            }
            start = 28;
            rev = new String(bytes, 0, start);
            int end = bytes.length - 3;
            int i = 28;
            while (i != end) {
                String byteString =
                    StringUtils.bytesToHexString(bytes, i, 3).toUpperCase();
                if (byteString.equals("0D0A3E")) {
                    rev += StringUtils
                        .bytesToHexString(bytes, start, i - start);
                    start = i + 31;
                    i = start;
                    continue;
                }
                i++;
            }
            rev += StringUtils.bytesToHexString(bytes, start, end - start);
            rev += new String(bytes, bytes.length - 3, 3);
        } else {
            rev = new String(bytes);
        }
        return rev;
    }

    public void sendData(String cmd) {
        // Text commands go to the connector's N as they are; the direct variant makes the
        // text-format parser pass each chunk on at once.
        sendData(cmd, false, mReceiver);
    }

    public void sendData(String cmd, DataReceiver dataReceiver) {
        sendData(cmd, false, dataReceiver);
    }

    /**
     * 马上返回数据
     */
    public void sendDataDirectly(String cmd, DataReceiver dataReceiver) {
        sendData(cmd, true, dataReceiver);
    }

    private void sendData(String cmd, boolean directly, DataReceiver dataReceiver) {
        // Dropped silently when not connected; otherwise it replaces the receiver, records the
        // command and starts the 10-second timeout.
        if (!isConnect()) { // 如果没有连接 直接不允许发送数据
            return;
        }
        this.mDirectly = directly;
        this.mReceiver = dataReceiver;
        mReceiverData = "";
        startTimeout();
        this.mCommandString = cmd;
        LogTool.writeBluetooth(TAG, "Ble Send sendData:" + cmd);
        mBLEConnector.N(mConnectOBD.c, mConnectOBD.e, cmd);

    }

    public void reSendBytes() {
        // Keeps the current receiver and restarts the timeout, then calls the connector's G;
        // handleYS3rdMsg uses this when the status byte is 2 or 3.
        if (!isConnect()) {
            return;
        }
        this.mDirectly = false;
        this.mReceiverData = "";
        startTimeout();
        mBLEConnector.G(mConnectOBD.c, mConnectOBD.e);
    }

    public void resetDevice(final BleConnectInfo connectInfo, final boolean checkBleType) {
        // With no receiver given, the default one disconnects and posts OBD_NO_COMMAND_BACK on
        // timeout and ignores replies.
        resetDevice(connectInfo, checkBleType, null);
    }

    private void resetDevice(final BleConnectInfo connectInfo, final boolean checkBleType, DataReceiver dataReceiver) {
        LogTool.writeDebug(TAG, "resetDevice = "
            + (connectInfo == null ? "null" : connectInfo.a));
        // Without a connector nothing changes; a null connectInfo still clears mConnectOBD and the
        // reply buffers before returning.
        if (mBLEConnector != null) {
            mConnectOBD = connectInfo;
            mReceiveString = "";
            mReceiverData = "";
            if (connectInfo == null) {
                return;
            }
            // The flag makes the next device-ID reply trigger sendReadSerial instead of being
            // parsed as the serial.
            mResetDevice = true;
            this.checkBleType = checkBleType;
            if (checkBleType) {
                bleType = BleType.YS2nd; // 默认是2代蓝牙
            }
            if (dataReceiver == null) {
                dataReceiver = new DataReceiver() {
                    @Override
                    public void onDataReceive(String data) {
                    }

                    @Override
                    public void timeout() {
                        LogTool.writeDebug(TAG,
                            "resetDevice指令回复超时，显示第二步显示X，断开OBD");
                        BluetoothService.this.disconnect();
                        mIsNocommandBack = true;
                        RxBus.get().post("OBD_NO_COMMAND_BACK", Payloads.EMPTY);
                    }
                };
            }
            final DataReceiver finalDataReceiver = dataReceiver;
            // Text format sends "AT Z" and binary format sends ResetCommand; checkBleType true
            // always picks the text form.
            getInstance().sendResetBytes(
                (bleType == BleType.YS2nd ? "AT Z\n\r".getBytes() :
                    new ResetCommand().a()), false, finalDataReceiver);
        }
    }

    public void clearDiscoverDeviceMap() {
        // 清除扫描到设备的列表
        mDiscoverDeviceMap.clear();
    }

    /**
     * connect成功
     */
    private void connectSuccess(String obdId) {
        // Stops scanning, marks the link connected and stores the ID before posting
        // OBD_CONNECT_DID_SUCCESS, so subscribers already see isConnect true; dismissDialog also
        // clears the discovered devices.
        if (isScanning()) {
            stopScan();
        }
        upgradeObdVersion = 0;
        connecting = false;
        mIsConnect = true;
        mObdId = obdId;
        dismissDialog();
        RxBus.get().post("OBD_CONNECT_DID_SUCCESS", Payloads.EMPTY);
        if (mListener != null) {
            mListener.G();
        }
        if (mListener != null) {
            mListener.j0("成功", "", 0);
        }
        // In debug mode the debug listener gets the g and f fields and Y is not called.
        if (isDebug && mDebugListener != null) {
            mDebugListener.a(mConnectOBD.g, mConnectOBD.f);
            return;
        }
        if (mListener == null) {
            return;
        }
        mListener.Y(scanRunnable);
    }

    @Override
    public void didClickCancel(BluetoothDialog dialog) {
        dismissDialog();
        disconnect();
        mListener.G();
    }

    @Override
    public void didClickExpire() {
        updateODBDialog();
    }

    @Override
    public void didClickOBDInfo(final ObdInfo info) {
        // Prepares a fresh connect: baud query needed again, retry count and statuses reset,
        // scanning stopped. It then connects to the first discovered entry whose id matches
        // (TextUtils.equals treats two null ids as equal); if none matches, nothing connects.
        LogTool.writeDebug(TAG, "didClickOBDInfo: info = " + UtilExtendKt.toJson(info)
            + " mDiscoverDeviceMap = " + UtilExtendKt.toJson(mDiscoverDeviceMap));
        ObdDeviceManager.y0().f0("00000000000000000", null);
        if (mListener != null) {
            mListener.G();
        }
        mIsConnect = false;
        if (mBLEConnector != null && mConnectOBD != null) {
            LogTool.writeDebug("先断开已连接蓝牙mac=" +mConnectOBD.a);
            mBLEConnector.C();
        }
        isNeedQueryBluetoothBPS = true;
        isNeedUpdateBluetoothBPS = false;
        retryCount = 0;
        readingStatus = 0;
        carStatus = 0;
        obdInfo = info;
        stopScan();
        Iterator<Entry<String, ObdInfo>> iterator = mDiscoverDeviceMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Entry<String, ObdInfo> entry = iterator.next();
            ObdInfo obdInfo = entry.getValue();
            if (TextUtils.equals(obdInfo.id,info.id)){
                connectDeviceByMac(entry.getKey(), entry.getValue().name);
                break;
            }
        }
    }

    /**
     * 重新连接蓝牙
     */
    public void reConnectOBD(ObdInfo info) {
        // Same steps as didClickOBDInfo except that mIsConnect is not cleared; connectRunnable
        // restores retryCount after this call, because it is reset to 0 here.
        LogTool.writeDebug(TAG, "didClickOBDInfo: info = " + UtilExtendKt.toJson(info)
            + " mDiscoverDeviceMap = " + UtilExtendKt.toJson(mDiscoverDeviceMap));
        ObdDeviceManager.y0().f0("00000000000000000", null);
        if (mListener != null) {
            mListener.G();
        }
        if (mBLEConnector != null && mConnectOBD != null) {
            LogTool.writeDebug("先断开已连接蓝牙mac=" + mConnectOBD.a);
            mBLEConnector.C();
        }
        isNeedQueryBluetoothBPS = true;
        isNeedUpdateBluetoothBPS = false;
        retryCount = 0;
        readingStatus = 0;
        carStatus = 0;
        obdInfo = info;
        stopScan();
        Iterator<Entry<String, ObdInfo>> iterator = mDiscoverDeviceMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Entry<String, ObdInfo> entry = iterator.next();
            ObdInfo obdInfo = entry.getValue();
            if (TextUtils.equals(obdInfo.id, info.id)) {
                connectDeviceByMac(entry.getKey(), entry.getValue().name);
                break;
            }
        }
    }

    @Override
    protected void finalize() throws Throwable {
        // Undoes the RxBus registration made in the constructor.
        super.finalize();
        RxBus.get().unregister(this);
    }

    /**
     * 断开
     */
    public void disconnect() {
        // When link info and a listener exist, it resets and then calls b0(false); stopScan and a
        // second reset always run, and stopScan needs the searcher created by init.
        LogTool.writeDebug(TAG, "disconnect");
        BleConnectInfo info = mConnectOBD;
        ServiceListener listener = mListener;
        if (info != null && listener != null) {
            reset();
            listener.b0(false);
        }
        stopScan();
        reset();
    }

    public boolean isExpire() {
        // The expire flag must equal exactly 1.
        return this.obdInfo != null
            && this.obdInfo.getIs_expire() == 1;
    }

    public void updateODBDialog() {
        // Does nothing when no dialog is open.
        if (mBluetoothDialog != null) {
            mBluetoothDialog.y(mDiscoverDeviceMap.values());
        }
    }

    public void clearMap() {
        mDiscoverDeviceMap.clear();
    }

    public BleConnectInfo getCurConnectOBD() {
        return this.mConnectOBD;
    }

    public Activity getTopActivity() {
        if (this.mListener != null) {
            return this.mListener.H();
        }
        return null;
    }

    public Context getContext() {
        return this.mContext;
    }

    public void startScan() {
        // Missing GPS only shows a toast and the scan still goes ahead; on Android 12 and later,
        // or when HarmonyOsUtils reports version 3.0.0, the scan goes through the permission check
        // first.
        if (!GpsUtil.isOPen(getContext())) {
            ToastUtil.toastText("请打开GPS定位", 3000);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
            || (HarmonyOsUtils.isHarmonyOs()
            && HarmonyOsUtils.getHarmonyVersion().equals("3.0.0"))) {
            initPermission();
            return;
        }
        startScan(null);
    }

    private void initPermission() {
        LogTool.writeDebug(TAG, "initPermission");
        // All six permissions must already be granted for the scan to start here; otherwise they
        // are requested with code 1 and the result callbacks below take over.
        String[] perms = {Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE};
        if (EasyPermissions.hasPermissions(ApplicationUtils.getInstance().getTopActivity(), perms)) {
            startScan(null);
        } else {
            EasyPermissions.requestPermissions(ApplicationUtils.getInstance().getTopActivity(), ApplicationUtils.getInstance().getTopActivity().getString(R.string.need_permission_for_bluetooth), 1, perms);
        }
    }

    public void startScan(Runnable callback) {
        // A disabled adapter stops the scan with a toast before the callback is stored.
        if (!mBLEAdapter.isEnabled()) {
            ToastUtil.toastText(R.string.bluetooth_is_not_open);
            return;
        }
        LogTool.writeDebug(TAG, "startScan 1");
        // The callback saved here is later passed to the listener's U and Y.
        this.scanRunnable = callback;
        // In debug mode no real scan runs; a placeholder device keyed by a fixed name is added
        // after 500 ms and the dialog list is refreshed.
        if (mListener != null && mListener.n()) {
            // 延迟后添加模拟设备
            mListener.G();
            mMainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ObdInfo info = new ObdInfo();
                    info.bluetooth_name = "优胜汽修大师OBD";
                    info.name = "优胜汽修大师OBD";
                    info.setIs_expire(1);
                    info.mac_path = "YS_XXXXXXXX";
                    mDiscoverDeviceMap.put("YS_XXXXXXXX", info);
                    updateODBDialog();
                }
            }, 500);
        } else {
            if (mListener == null) {
                return;
            }
            LogTool.writeDebug(TAG, "startScan");
            if (mBLEAdapter.isEnabled()) {
                // The searcher's m is called before k receives the scan callback.
                mBLESearcher.m();
                mBLESearcher.k(this.callback);
                mListener.G();
            } else {
                LogTool.writeDebug(TAG, "stopScan 3");
                ToastUtil.toastText(R.string.bluetooth_is_not_open);
            }
        }
    }

    @Override
    public void onError(String msg) {
        LogTool.writeDebug(TAG, "onError:" + msg);
        // Errors retry the connect after 100 ms only when a device was chosen.
        if (obdInfo != null) {
            mMainHandler.removeCallbacks(connectRunnable);
            mMainHandler.postDelayed(connectRunnable, 100);
        }
    }

    /**
     * 启动20秒后重新连接的处理
     */
    private void startUpdateBluetoothBPSAfterConnect() {
        // Scheduled on the worker handler for 20000 ms after the connector is released.
        mBluetoothWorker.postDelayed(updateBluetoothBPSRunnable, 20000);
    }

    public void stopScan() {
        LogTool.writeDebug(TAG, "stopScan");
        // Both branches call m on the searcher; only when i() is true is the listener's G called
        // as well.
        if (mBLESearcher.i()) {
            LogTool.writeDebug(TAG, "do stopScan");
            mListener.G();
            mBLESearcher.m();
        } else {
            mBLESearcher.m();
        }
    }

    /**
     * 十秒后无数据返回则超时
     */
    private void startTimeout() {
        // Cancels the previous timeout first so only one is pending; the default is 10 * 1000 =
        // 10000 ms.
        stopTimeout();
        mBluetoothWorker.postDelayed(mTimeoutRunnable, 10 * 1000);
    }

    private void startTimeout(int timeout) {
        stopTimeout();
        mBluetoothWorker.postDelayed(mTimeoutRunnable, timeout);
    }

    private void stopTimeout() {
        mBluetoothWorker.removeCallbacks(mTimeoutRunnable);
    }

    private void handleTimeout() {
        // Calls timeout() on whichever receiver is current when the timer fires, not the one set
        // when it was started.
        if (mReceiver != null) {
            mReceiver.timeout();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Starts the scan whatever the request code.
        startScan(null);
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        ToastUtil.toastText("请打开蓝牙权限");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    }

    /**
     * Host callbacks used by this service: an empty result from K is treated as an unknown serial
     * and a null result from R as an unknown device name, and n() decides the debug paths in
     * connectDeviceByMac and startScan.
     */
    public interface ServiceListener extends DialogListener {

        void G();

        /**
         * 根据蓝牙名获取OBD信息
         */
        ObdInfo R(String name);

        /**
         * Called with true from the handleDisconnect runnable and with false from disconnect.
         */
        void b0(boolean isScan);

        /**
         * 获取当前activity
         */
        Activity H();

        void J(Runnable success);

        /**
         * 根据序列号获取obdId
         */
        String K(String status);

        void Y(Runnable success);

        void U(Runnable scanRunnable);

        /**
         * 获取debug参数
         */
        boolean n();
    }

    /**
     * D is called before a new connector is created, and j0 is called from connectSuccess with
     * ("成功", "", 0).
     */
    public interface DialogListener {

        void j0(String result, String updateContent, int width);

        void D();
    }

    /**
     * In debug mode it is called from connectSuccess with the g and f fields of the connect info,
     * in place of Y.
     */
    public interface DebugListener {
        void a(String mac, String serial);
    }
}
