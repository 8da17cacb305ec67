/*
 * Manages a single BLE link to an OBD adapter. It scans for adapters, connects by MAC, resets the
 * adapter and reads its serial to resolve an OBD id, then routes notifications to whichever
 * DataListener the last send installed. Incoming bytes take one of three paths in
 * onCharacteristicChange: a pass-through used while checking or upgrading the baud rate, the text
 * protocol (ObdType.YS2nd) parsed by handleRawCharacteristic, or the framed protocol (YS3rd),
 * which parseYs3Frames reassembles and handleYS3rdMsg dispatches. Each send replaces the one
 * shared dataListener and restarts a reply timer on the worker thread, so only the latest request
 * can receive a reply or a timeout. Connect failures, disconnects and adapter-off events post
 * retries or a delayed teardown to the main handler. init must run first, because it creates the
 * adapter, worker handler and scan helper that almost every method uses.
 */
package app.bluetooth;

import app.analytics.DataReportManager;

import app.telvitix.TelviTixManager;

import app.dialog3.ObdSelectDialog;

import app.data.DefaultHolder;

import upgrade.UpgradeCommand;

import logger.Logger2;

import util.LocationUtil;

import app.config.AppConfig;

import command.ReadSerialCommand;

import command.UpgradeBaudCommand;

import command.QueryBaudCommand;

import command.ResetCommand;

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
import androidx.core.app.ActivityCompat;

import kotlin.Unit;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.lanrovia.interfaces.info.ObdInfo;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.talmedex.base.extend.UtilExtendKt;
import com.talmedex.base.utils.ApplicationUtils;
import com.talmedex.base.utils.RunOnUIThreadUtils;
import com.talmedex.base.utils.StringUtils;
import com.talmedex.base.utils.ToastUtil;
import com.talmedex.core.R;
import com.talmedex.core.command.base.BaseCommand;
import com.talmedex.core.command.base.UpdateAnimationDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Acts as the GattListener of every BleConnection it creates (connectDeviceByMac calls
 * setGattListener(this)), so all characteristic notifications arrive in onCharacteristicChange.
 */
public class BluetoothService implements BleConnection.GattListener {
    private final static String TAG = "BluetoothService";

    /**
     * Lazily created by getInstance. Several methods route their own sends through getInstance()
     * rather than this, so they rely on this field holding the same object.
     */
    public static BluetoothService instance = null;

    private Context context;

    private String macAddress;
    private String deviceName;

    /**
     * Set in onCommunicationReady; reconnectRunnable resets this connection after the initial
     * reset exchange.
     */
    private DeviceConnection connectedDevice;

    private BluetoothAdapter bluetoothAdapter;
    private BleHelper bleHelper;
    private BleConnection connection;
    private DeviceManager deviceManager;

    private Handler workHandler;
    /**
     * Connect retries, teardown and the delayed fake connect run on the main looper, while reply
     * timers and the reconnect-after-reset run on workHandler.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Cleared before each send; in connected text mode it briefly holds the parsed reply before it
     * is handed to the listener.
     */
    private String receivedText = "";
    /**
     * Target of every write (its serviceUuid and writeUuid). A non-null value together with
     * connected is what isDeviceConnected tests.
     */
    private DeviceConnection device;
    private DataListener dataListener;
    /**
     * Collects serial-number text across notifications during the handshake, until a reply ends
     * with ">" (text mode) or a whole frame is parsed (framed mode).
     */
    private String serialBuffer = "";
    /**
     * When true and the device is connected, each text-mode notification goes to the listener as a
     * string without reassembly or parsing.
     */
    private boolean rawMode = false;

    /**
     * Becomes true once an OBD id is resolved (onConnectSuccess) or a callback is posted. The
     * guarded send methods write nothing while it is false.
     */
    public boolean connected = false;

    /**
     * Target of the current connect attempt. connectRetry and reconnectTimeoutRunnable only act
     * while it is non-null, and releaseConnection nulls it, which ends any retry chain.
     */
    private ObdInfo obdInfo;

    /**
     * Set when the second reset attempt times out; each incoming notification clears it.
     */
    public boolean replyTimedOut = false;
    public boolean errorState = false;
    private boolean retryFlag = false;
    public String pendingText = "";
    /**
     * Returned by getCurrentObdId only while isDeviceConnected is true; otherwise callers get "".
     */
    private String obdId = "";
    private String pendingId = "";
    private boolean scanning = false;

    private boolean connecting = false;
    /**
     * While true, onCharacteristicChange logs the notification and returns before routing it. It
     * is set for the reset exchange in onCommunicationReady and cleared by that exchange's
     * listener.
     */
    public boolean waitingReply = false;

    /**
     * Sent through sendRawBytesWithTimeout, which always wraps it with buildFrame whatever the
     * protocol.
     */
    private final byte[] resetCommand = {(byte) 0xFF, (byte) 0xFF, 0x00};
    /**
     * Keyed by MAC address. The connect methods search its values by ObdInfo.id, and
     * releaseConnection and the two clear methods empty it.
     */
    private final HashMap<String, ObdInfo> discoveredDevices = new HashMap<>();
    /**
     * When true, protocol is forced to YS3rd after detection, so every notification goes to the
     * framed parser or the pass-through branch.
     */
    public boolean forceYs3 = false;
    private String commandString = "";

    /**
     * The Runnable passed to startScan. After a connect it goes to deviceManager through
     * scheduleConnectedCallback or scheduleCallback.
     */
    private Runnable pendingCallback = null;
    /**
     * Text-mode fragments are appended here until one ends with the bytes 0D 0A 3E. The buffer is
     * then parsed and reset to null.
     */
    private byte[] partialBytes = null;
    /**
     * True while a ConnectListener is set. It lets unknown "YS_" devices into discoveredDevices,
     * accepts a serial that resolves no OBD id, and sends the connect result to connectListener.
     */
    private boolean customConnect = false;
    private ConnectListener connectListener;

    private final ScanCallback scanCallback = new ScanCallback() {
        // Accepts only names that start with "YS_" and are exactly nine characters long (for
        // example "YS_123456"), and only while no connect is in progress. A name known to
        // deviceManager gets the MAC assigned and is saved. With customConnect set, an unknown
        // name becomes a placeholder marked as expired (is_expire 1), which isExpiredObd then
        // reports.
        private void handleDevice(@NonNull BluetoothDevice device) {
            if (device.getName() != null) {
                Logger2.debug(TAG, "onLeScan " + device.getName());
            }
            if (!TextUtils.isEmpty(device.getName()) && !TextUtils.isEmpty(device.getAddress()) && !connecting
                    && device.getName().startsWith("YS_") && device.getName().length()==9) {
                ObdInfo info = deviceManager.findObdByName(device.getName());
                if (info != null) {
                    info.mac_path = device.getAddress();
                    discoveredDevices.put(device.getAddress(), info);
                    // The event is reported whenever the map holds exactly one entry after the
                    // put, which includes repeat sightings of that single device.
                    if (discoveredDevices.values().size() == 1) {
                        DataReportManager.getInstance().newEvent().report(1011);
                    }
                    AppConfig.getInstance().saveObdInfo(info);
                } else if (customConnect) {
                    ObdInfo info1 = new ObdInfo();
                    info1.bluetooth_name = device.getName();
                    info1.name = device.getName();
                    info1.setIs_expire(1);
                    info1.mac_path = device.getAddress();
                    discoveredDevices.put(device.getAddress(), info1);
                    AppConfig.getInstance().saveObdInfo(info1);
                }
            }
        }

        // Batch results are handled one device at a time, in the same way as single results.
        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            super.onBatchScanResults(results);
            for (ScanResult result : results) {
                handleDevice(result.getDevice());
            }
        }

        // Error code 2 is ScanCallback.SCAN_FAILED_APPLICATION_REGISTRATION_FAILED. The adapter is
        // disabled only when nothing is connected; the STATE_OFF broadcast then schedules the
        // teardown.
        @Override
        public void onScanFailed(int errorCode) {
            super.onScanFailed(errorCode);
            if (!isDeviceConnected() && errorCode == 2) {
                bluetoothAdapter.disable();
            }
        }

        @Override
        public void onScanResult(int callbackType, @NonNull ScanResult result) {
            super.onScanResult(callbackType, result);
            handleDevice(result.getDevice());
        }
    };

    /**
     * Counts attempts. After connectToObd reset the count to 0, successive failures give the
     * counts 1 to 4, and each of these reconnects. The fifth failure reaches 5 and calls
     * disconnect, which clears obdInfo. A reconnect only happens if discoveredDevices still holds
     * an entry with the same id; otherwise connectToObd returns and no further failure callback
     * arrives.
     */
    private final Runnable connectRetry = new Runnable() {
        @Override
        public void run() {
            try {
                retryCount++;
                if (retryCount < 5 && obdInfo != null) {
                    // connectToObd resets the count to 0, so it is restored after the call.
                    int attempts = retryCount;
                    connectToObd(obdInfo);
                    retryCount = attempts;
                } else {
                    disconnect();
                }
            } catch (Exception e) {
                Logger2.error(TAG, e);
            }
        }
    };

    /**
     * Passes true, so resetDevice forces the text protocol and sends "AT Z". The reset reply then
     * triggers sendReadSerial.
     */
    private final Runnable reconnectRunnable = new Runnable() {
        @Override
        public void run() {
            resetDeviceConnection(connectedDevice,true);
        }
    };
    /**
     * Posted 500 ms after a pass-through notification that yields no switch-mode frame while
     * baudCheck is set. Removing it before each post means a burst of notifications leads to a
     * single query.
     */
    private final Runnable queryBaudRunnable = new Runnable() {
        @Override
        public void run() {
            queryBaudRate();
        }
    };

    public int retryCount = 0;
    private final BleConnection.ConnectionListener connectionCallback = new BleConnection.ConnectionListener() {
        // Three cases. During a baud upgrade it retries after 100 ms. If a session already counts
        // as connected, it schedules the teardown in 333 ms. Otherwise it retries after 2 s. Each
        // case removes the pending callback before posting, so at most one retry or teardown is
        // queued.
        @Override
        public void onConnectFailed(String address, String msg) {
            Logger2.debug(TAG, "蓝牙连接错误：" + msg + "obdInfo = " + obdInfo);
            if (upgradeBaud) {
                connecting = false;
                if (obdInfo != null) {
                    mainHandler.removeCallbacks(connectRetry);
                    mainHandler.postDelayed(connectRetry, 100);
                }
            } else {
                if (isDeviceConnected()) {
                    mainHandler.removeCallbacks(connectRetry);
                    mainHandler.removeCallbacks(disconnectRunnable);
                    mainHandler.postDelayed(disconnectRunnable, 333);
                } else {
                    connecting = false;
                    if (obdInfo != null) {
                        mainHandler.removeCallbacks(connectRetry);
                        mainHandler.postDelayed(connectRetry, 2000);
                    }
                }
            }
        }

        // Ignored during a baud upgrade, because requestBaudUpgrade closes the link on purpose and
        // relies on the 20 s reconnect. Otherwise the teardown is scheduled in 333 ms.
        @Override
        public void onDisconnect(String address) {
            Logger2.debug(TAG, "断开蓝牙连接:" + address);
            if (!upgradeBaud) {
                connecting = false;
                mainHandler.removeCallbacks(connectRetry);
                mainHandler.removeCallbacks(disconnectRunnable);
                mainHandler.postDelayed(disconnectRunnable, 333);
            }
        }

        // After a baud-upgrade reconnect the reset is skipped and the serial is read at once.
        // Otherwise the framed resetCommand is sent with a 2 s timeout while waitingReply holds
        // back normal routing. A matching reply (after a further second) or the timeout clears
        // waitingReply and posts reconnectRunnable one second later, and that runnable starts the
        // AT Z and serial-read handshake.
        @Override
        public void onCommunicationReady(DeviceConnection info) {
            Logger2.debug(TAG, "通信建立成功 info = " + info);
           connectedDevice = info;
            if (upgradeBaud) {
                Logger2.debug(TAG,"OBD升级版本升级前,20s升级蓝牙波特率重连成功，直接开始查询设备号");
                atzPending = false;
                upgradeBaud = false;
                device = info;
                sendReadSerial(device);
                // sendReadSerial installs no listener, so this keeps the serial reply from
                // reaching a listener left over from the baud exchange.
                dataListener = null;
            } else {
                waitingReply = true;
                device = info;

                // Drops a reconnect still pending from an earlier ready event, so that only this
                // exchange schedules one.
                workHandler.removeCallbacks(reconnectRunnable);
                DataListener listener = new DataListener() {
                    @Override
                    public void onDataReceive(String text) {
                        if (text.contains("AABB0200043000000126") || text.contains("AABB020003FFFF0010")) {
                            workHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    waitingReply = false;
                                    workHandler.postDelayed(reconnectRunnable, 1000);
                                }
                            }, 1000);
                        }
                    }

                    @Override
                    public void timeout() {
                        waitingReply = false;
                        workHandler.postDelayed(reconnectRunnable, 1000);
                    }
                };
                BluetoothService.getInstance().sendRawBytesWithTimeout(resetCommand, false, listener,2000);
            }
        }

        // Clears connecting, so handleDevice accepts scan results again.
        @Override
        public void onBleConnected(String message) {
            connecting = false;
            Logger2.debug(TAG, "连接蓝牙成功:" + message);
        }
    };

    /**
     * Full teardown on the main thread. It clears upgrade, dialog and communication flags. If a
     * session counted as connected, it marks it disconnected and defers disconnect and a new GPS
     * and permission check (which restarts scanning) to deviceManager.runWhenReady with
     * auto-reconnect on. In every case it clears the ids, stops the manager's scan and cancels the
     * reply timer.
     */
    private final Runnable disconnectRunnable = () -> {
        try {
            BaseCommand.isUpgrading = false;
            if (UpdateAnimationDialog.SingletonHolder.INSTANCE.getInstance().isDialogShowing()) {
                UpdateAnimationDialog.SingletonHolder.INSTANCE.getInstance().dismissDialog();
            }
            scanning = false;
            commState = 0;
            commStep = 0;
            deferred = false;
            deferredState = 0;
            ObdSelectDialog.INSTANCE.dismiss(false);
            clearCommandState();
            if (isDeviceConnected()) {
                connected = false;
                if (deviceManager != null) {
                    deviceManager.runWhenReady(new Runnable() {

                        @Override
                        public void run() {
                            deviceManager.setAutoReconnect(true);
                            disconnect();
                            checkGpsAndPermissions();
                        }
                    });
                }
            }
            connected = false;
            obdId = "";
            pendingId = "";
            if (deviceManager != null) {
                deviceManager.stopScan();
            }
            cancelReplyTimer();
        } catch (Exception e) {
            Logger2.error(TAG, e);
        }
    };

    /**
     * Starts at 1. While commState or deferredState is 1, the sendCurrentObdIdIfIdle methods only
     * set deferred. isReady requires both commState and commStep to be 2.
     */
    public int commState = 1;
    public int commStep = 0;

    public boolean deferred = false;

    public int deferredState = 0;

    /**
     * Fires on workHandler when a reply timer expires, and forwards to whichever dataListener is
     * current at that moment.
     */
    private Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            onReplyTimeout();
        }
    };

    /**
     * Runs 20 s after requestBaudUpgrade closes the link. It looks for the previous OBD id in
     * discoveredDevices and connects to that MAC. If there is no match it only logs, and no retry
     * follows.
     */
    private Runnable reconnectTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            Logger2.info(TAG, "20S时间已到，进行重新连接");
            final ObdInfo target = obdInfo;
            if (target == null) {
                return;
            }
            for (Map.Entry<String, ObdInfo> entry : discoveredDevices.entrySet()) {
                if (TextUtils.equals(entry.getValue().id, target.id)) {
                    Logger2.info(TAG, "20S时间已到，已匹配上之前连接的OBD，obdInfo.id=" + target.id);
                    connectDeviceByMac(entry.getKey(), entry.getValue().name);
                    return;
                }
            }
            Logger2.info(TAG, "20S时间已到，重新连接失败，obdInfo.id=" + target.id);
        }
    };

    public interface DialogHost {
        void showDialog(String title, String errorTitle, int type);
        void dismissDialog();
    }

    /**
     * Set when a reset is sent. The next notification on the device's notify characteristic then
     * triggers sendReadSerial instead of being read as serial text. In text mode, fragments that
     * do not end with ">" are dropped while it is set.
     */
    private boolean atzPending = false;
    private boolean atResponsePending = false;
    /**
     * Starts as YS2nd. It is detected again from each notification unless a framed reply is still
     * being assembled (receivingYs3).
     */
    private ObdType protocol = ObdType.YS2nd;
    private UUID lastUuid = null;
    /**
     * Lets the default reset listener resend once before it gives up.
     */
    private int resetCount = 0;
    /**
     * Set while pass-through notifications keep producing switch-mode frames. Together with YS3rd
     * it keeps routing notifications to the pass-through branch.
     */
    private boolean forwardMode = false;
    /**
     * True from each connect until a YS2nd reply is detected or the baud query resolves. While it
     * is true every notification goes to the pass-through branch.
     */
    public boolean baudCheck = true;
    public boolean upgradeBaud = false;
    /**
     * Holds framed bytes across notifications. The size given is only the initial capacity,
     * because CircularArray grows when full.
     */
    private final CircularArray<Byte> byteQueue = new CircularArray<>(1024 * 100);
    /**
     * True while the queue holds bytes of an unfinished frame. This stops protocol detection from
     * misreading a continuation fragment as the start of a message.
     */
    private boolean receivingYs3 = false;


    public BluetoothService() {
        // Registration lets RxBus deliver "YS3ReceiveHandleTag" posts to handleYS3rdMsg. finalize
        // unregisters.
        RxBus.get().register(this);
    }

    private void clearCommandState() {
    }

    /**
     * Turns a complete text-mode reply into a string. A "TCP" prefix keeps the first 7 bytes as
     * text, hex-encodes each segment up to a 0D 0A 3E marker, and keeps the last 3 bytes as text.
     * "UDP" does the same with 28 bytes. Any other prefix decodes the whole array as text.
     * Example: "TCP" plus 4 bytes, then AB CD, then 0D 0A 3E gives a length of 12 and end = 9. No
     * marker is found at index 7 or 8, so the result is the 7-byte text, then "ABCD", then
     * "\r\n>".
     */
    private String parseReceivedMsg(byte[] value) {
        Logger2.debug(TAG, "parseRecievedMsg data:" + StringUtils.bytesToHexString(value));

        if (value.length == 0) return "";
        int HeaderType = 0;
        String header = "";
        try {
            // The prefix is read only when there are more than 3 bytes; a 3-byte array falls
            // through to plain text.
            if (value.length > 3)
                header = new String(value, 0, 3);
            if (header.equals("TCP")) {
                HeaderType = 1;
            } else if (header.equals("UDP")) {
                HeaderType = 2;
            }
        } catch (Exception error) {
        }

        String msg = "";

        switch (HeaderType) {
            case 1:
                if (value.length < 7) {
                    Logger2.debug(TAG, "TCP parse out of index");
                    return "";
                }
                String TCPHeader = new String(value, 0, 7);
                int start = 7;
                int end = (value.length) - 3;
                String dataString = TCPHeader;

                for (int i = 7; i < end; ++i) {
                    String hex = StringUtils.bytesToHexString(value, i, 3);
                    if (hex.toUpperCase().equals("0D0A3E")) {
                        dataString += StringUtils.bytesToHexString(value, start, i - start);
                        // Skips the 3 marker bytes and the 7 bytes after them before the next hex
                        // segment starts.
                        start = i + 10;
                        // the loop increment moves i on to start
                        i = start - 1;
                    }
                }
                if (start <= end) {
                    dataString += StringUtils.bytesToHexString(value, start, end - start);
                }
                dataString += new String(value, (value.length) - 3, 3);
                msg = dataString;
                break;
            case 2:
                if (value.length < 28) {
                    Logger2.debug(TAG, "UDP parse out of index");
                    return "";
                }
                String UDPHeader = new String(value, 0, 28);
                int start1 = 28;
                int end1 = (value.length) - 3;
                String dataString1 = UDPHeader;

                for (int i = 28; i != end1; ++i) {
                    String hex = StringUtils.bytesToHexString(value, i, 3);
                    if (hex.toUpperCase().equals("0D0A3E")) {
                        dataString1 += StringUtils.bytesToHexString(value, start1, i - start1);
                        // Same skip as in the TCP case: 3 marker bytes plus the following 28.
                        start1 = i + 31;
                        // the loop increment moves i on to start1
                        i = start1 - 1;
                    }
                }
                dataString1 += StringUtils.bytesToHexString(value, start1, end1 - start1);
                dataString1 += new String(value, (value.length) - 3, 3);
                msg = dataString1;
                break;
            default:
                msg = new String(value);
                break;
        }
        return msg;
    }

    /**
     * Marks the session connected and hands the callback stored by startScan to deviceManager.
     */
    private void postPendingCallback(String dataString) {
        connected = true;
        if (deviceManager != null) {
            deviceManager.scheduleCallback(pendingCallback);
        }
    }

    private void postCallback(String dataString, Runnable r) {
        connected = true;
        if (deviceManager != null) {
            deviceManager.scheduleCallback(r);
        }
    }

    /**
     * Called from init with the context passed there.
     */
    private void registerStateReceiver() {
        IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        context.registerReceiver(this.stateReceiver, filter);
    }

    /**
     * Each broadcast cancels the task left from the previous one if it has not run yet, so rapid
     * state changes act only on the latest. Every state first stops the manager's scan. STATE_ON
     * starts the GPS and permission check, which leads to a scan, and STATE_OFF schedules the
     * teardown in 333 ms.
     */
    private final BroadcastReceiver stateReceiver = new BroadcastReceiver() {
        private Runnable stateTask;

        @Override
        public void onReceive(Context context, Intent intent) {
            if (stateTask != null) {
                ThreadUtils.getMainHandler().removeCallbacks(stateTask);
            }
            stateTask = new Runnable() {
                @Override
                public void run() {
                    try {
                        if (deviceManager != null) {
                            deviceManager.stopScan();
                        }
                        int action = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                        Logger2.debug(TAG, "action = " + action);
                        switch (action) {
                            case BluetoothAdapter.STATE_TURNING_ON:
                                break;
                            case BluetoothAdapter.STATE_ON:
                                checkGpsAndPermissions();
                                break;
                            case BluetoothAdapter.STATE_TURNING_OFF:
                                break;
                            case BluetoothAdapter.STATE_OFF:
                                mainHandler.removeCallbacks(connectRetry);
                                mainHandler.removeCallbacks(disconnectRunnable);
                                mainHandler.postDelayed(disconnectRunnable, 333);
                                break;
                        }
                        stateTask = null;
                    } catch (Exception e) {
                        Logger2.error(TAG, e);
                    }
                }
            };
            ThreadUtils.getMainHandler().post(stateTask);
        }
    };

    /**
     * Closes the GATT connection and clears all session state, including obdInfo and the
     * discovered map. After this, connectRetry and the connect methods have nothing to target
     * until a new scan fills the map.
     */
    private void releaseConnection() {
        try {
            if (connection != null) {
                connection.close();
                connection.setGattListener(null);
                connection = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        commState = 0;
        commStep = 0;
        device = null;
        discoveredDevices.clear();
        connected = false;
        obdId = "";
        pendingId = "";
        obdInfo = null;
    }

    public void resetDeviceConnection(DeviceConnection deviceInfo, boolean ys3) {
        resetDevice(deviceInfo, ys3, null);
    }

    /**
     * Does nothing without a connection. A null device only clears the buffers. Otherwise it sends
     * "AT Z\n\r" in YS2nd, or the ResetCommand bytes, which sendRawBytes wraps in a frame. The
     * default listener resends once on the first timeout. On the second timeout it disconnects,
     * sets replyTimedOut and posts "OBD_NO_COMMAND_BACK". A listener supplied by the caller gets
     * no built-in retry.
     */
    private void resetDevice(DeviceConnection deviceInfo, boolean ys3, DataListener listener) {
        Logger2.debug(TAG, "resetDevice = " + (deviceInfo == null ? "null" : deviceInfo.macAddress));
        if (connection != null) {
            device = deviceInfo;
            serialBuffer = "";
            receivedText = "";
            if (device == null) {
                return;
            }
            atzPending = true;
            atResponsePending = ys3;
            // When the flag is true the protocol is forced to YS2nd, so the text reset is the one
            // sent.
            if (ys3) protocol = ObdType.YS2nd;
            if (listener == null) {
                listener = new DataListener() {
                    @Override
                    public void timeout() {
                        if (resetCount > 0) {
                            resetCount = 0;
                            Logger2.debug(TAG, "resetDevice指令回复超时，显示第二步显示X，断开OBD");
                            disconnect();
                            replyTimedOut = true;
                            RxBus.get().post("OBD_NO_COMMAND_BACK", DefaultHolder.INSTANCE);
                        } else {
                            resetCount++;
                            Logger2.debug(TAG, "如第一次会超时，则重新发送ATZ");
                            resetDevice(device, false, this);
                        }
                    }

                    @Override
                    public void onDataReceive(String s) {

                    }
                };
            }
            getInstance().sendRawBytes(protocol == ObdType.YS2nd ? "AT Z\n\r".getBytes() : new ResetCommand().build(), false, listener);
        }
    }

    /**
     * Guarded send. It replaces the listener, restarts the 10 s timer and writes the command as a
     * string.
     */
    private void sendCommandString(String command, boolean raw, DataListener listener) {
        if (!isDeviceConnected()) return;

        rawMode = raw;
        dataListener = listener;
        receivedText = "";

        restartReplyTimer();

        commandString = command;
        Logger2.info(TAG, "Ble Send sendData:" + command);
        connection.writeString(device.serviceUuid, device.writeUuid, command);
    }

    /**
     * Writes without changing the listener or the reply timer. The reply reaches the not-connected
     * branches of handleRawCharacteristic or parseYs3Frames, which turn the serial into an OBD id.
     * In framed mode it uses buildYs3rdFrame, not buildFrame.
     */
    private void sendReadSerial(DeviceConnection info) {
        Logger2.debug(TAG, "send read serial:" + info.macAddress);
        if (connection != null) {
            device = info;
            serialBuffer = "";
            byte[] bytes;
            if(protocol == ObdType.YS2nd){
                bytes = "AT DEVICE ID\n\r".getBytes();
            }else{
                bytes =  ProtocolUtil.INSTANCE.buildYs3rdFrame(new ReadSerialCommand());
            }
            Logger2.info(TAG, "Ble Send sendReadSerial " + ConvertUtils.bytes2HexString(bytes));
            connection.writeBytes(info.serviceUuid, info.writeUuid, bytes);
        }
    }

    /**
     * While deviceManager reports a scan in progress, no BLE connection is made. After 1 s a blank
     * DeviceConnection is installed and onConnectSuccess("999") runs. Otherwise a BleConnection is
     * created with this service as GATT listener and connectionCallback for link events, and
     * connecting is set so scan results are ignored.
     */
    private synchronized void connectDeviceByMac(String address, String name) {
        Logger2.debug(TAG, "connectDeviceByMac mac = " + address + " name = " + name);
        scanning = true;
        if (deviceManager.isScanning()) {
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    device = new DeviceConnection();
                    onConnectSuccess("999");
                }
            }, 1000);
        } else {
            if (deviceManager != null) {
                deviceManager.dismissDialog();
            }
            Logger2.debug(TAG, "readSerial:" + address);
            BleConnection conn = new BleConnection(context, bluetoothAdapter, address, name, workHandler);
            conn.setGattListener(this);
            conn.setConnectionListener(connectionCallback);
            connecting = true;
            connection = conn;
            macAddress = address;
            deviceName = name;
        }
    }


    /**
     * Creates the instance on first call; later calls return the same object.
     */
    public static BluetoothService getInstance() {
        if (instance == null) instance = new BluetoothService();
        return instance;
    }

    /**
     * Stops scanning if a scan is running or anything was discovered, marks the session connected
     * with the given id, posts "OBD_CONNECT_DID_SUCCESS" and shows the success dialog. With a
     * ConnectListener set, the listener receives device.obdId and device.deviceSerial, not the id
     * passed in, and the stored callback is not scheduled.
     */
    private void onConnectSuccess(String obdId){
        if (hasActiveScan()){
            stopScanning();
        }
        deferredState = 0;
        connecting = false;
        connected = true;
        this.obdId = obdId;
        clearCommandState();
        RxBus.get().post("OBD_CONNECT_DID_SUCCESS", DefaultHolder.INSTANCE);
        if (deviceManager != null) {
            deviceManager.stopScan();
        }
        if (deviceManager != null) {
            deviceManager.showDialog("成功", "", 0);
        }
        if (customConnect) {
            if (connectListener != null) {
                connectListener.onConnected(device.obdId, device.deviceSerial);
                return;
            }
        }
        if (deviceManager != null) {
            deviceManager.scheduleConnectedCallback(pendingCallback);
        }
    }

    /**
     * Any reply to the upgrade command closes the link here. Because upgradeBaud is still set,
     * onDisconnect does not tear down, and reconnectTimeoutRunnable reconnects 20 s later. A
     * timeout does nothing.
     */
    private void requestBaudUpgrade() {
        Logger2.info(TAG, "Ble Send 升级波特率 ");
        getInstance().sendResetBytes(new UpgradeBaudCommand().build(), false, new DataListener() {
            @Override
            public void onDataReceive(String dataHex) {
                dataListener = null;
                Logger2.info(TAG, "断开蓝牙交给OBD来升级波特率，20S后重新连接");
                try {
                    if (connection != null) {
                        connection.close();
                        connection.setGattListener(null);
                        connection = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                scheduleReconnect();
            }

            @Override
            public void timeout() {

            }
        });
    }

    /**
     * Resets the communication state before posting the stored callback. An exception is logged
     * and not passed on.
     */
    private void sendCurrentObdId() {
        try {
            commState = 0;
            commStep = 0;
            postPendingCallback(getCurrentObdId());
        } catch (Exception e) {
            Logger2.error(TAG, e);
        }
    }

    private void sendCurrentObdIdWith(Runnable r) {
        try {
            commState = 0;
            commStep = 0;
            postCallback(getCurrentObdId(), r);
        } catch (Exception e) {
            Logger2.error(TAG, e);
        }
    }

    private void onReplyTimeout() {
        if (dataListener != null) {
            dataListener.timeout();
        }
    }

    /**
     * Reads the status byte of a YS3 frame. Byte 7 equal to 0x50 means status 0; otherwise byte 6
     * says where the status sits. For 0x00 it is the byte before the check byte, unless byte 7 is
     * 1 or 2 (status 0). For 0x02 it is byte 10 when byte 8 is 4 or 5, otherwise byte 9. For 0x03
     * it is byte 8, and any other value gives 0. A frame too short to hold the byte gives 0.
     */
    private byte getCommandStatus(List<Byte> data) {
        // Every index read below is preceded by a size check, so a short frame returns 0 and never
        // throws.
        if (data.size() < 8) {
            return 0x00;
        }
        byte commandId = data.get(6).byteValue();
        byte exceptionType = data.get(7).byteValue();
        if (exceptionType == 0x50) {
            return 0x00;
        }
        if (commandId == 0x00) {
            if (exceptionType == 0x01 || exceptionType == 0x02) {
                return 0x00;
            }
            return data.get(data.size() - 2).byteValue();
        } else if (commandId == 0x02) {
            if (data.size() < 10) {
                return 0x00;
            }
            // Example: an 11-byte frame with byte 6 = 0x02 and byte 8 = 0x04 returns byte 10.
            if (data.get(8).byteValue() == 0x04 || data.get(8).byteValue() == 0x05) {
                return data.size() > 10 ? data.get(10).byteValue() : 0x00;
            }
            return data.get(9).byteValue();
        } else if (commandId == 0x03) {
            return data.size() > 8 ? data.get(8).byteValue() : 0x00;
        }
        return 0x00;
    }

    /**
     * Cancelling first means at most one timeout is pending, so each send restarts the 10 s window
     * for the latest request only.
     */
    private void restartReplyTimer() {
        cancelReplyTimer();
        workHandler.postDelayed(timeoutRunnable, 10 * 1000);
    }

    private void restartReplyTimerWith(int millis) {
        cancelReplyTimer();
        workHandler.postDelayed(timeoutRunnable, millis);
    }

    private void cancelReplyTimer() {
        workHandler.removeCallbacks(timeoutRunnable);
    }

    /**
     * The reconnect is not cancelled when a connect succeeds, so it still runs 20 s after it was
     * posted.
     */
    private void scheduleReconnect() {
        workHandler.postDelayed(reconnectTimeoutRunnable, 20 * 1000);
    }

    /**
     * On Android 12 (API 31) and later the list adds BLUETOOTH_CONNECT, BLUETOOTH_SCAN and
     * BLUETOOTH_ADVERTISE. If every permission is held it scans with a null callback, which
     * replaces pendingCallback. Otherwise it asks the top activity with request code 1, and this
     * method does not start a scan after the grant.
     */
    private void checkPermissions() {
        Logger2.debug(TAG, "initPermission");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            Logger2.debug(TAG, "android12以上蓝牙扫码前权限校验");
            String[] permList = {Manifest.permission.BLUETOOTH
                    , Manifest.permission.BLUETOOTH_ADMIN
                    , Manifest.permission.ACCESS_COARSE_LOCATION
                    , Manifest.permission.BLUETOOTH_CONNECT
                    , Manifest.permission.BLUETOOTH_SCAN
                    , Manifest.permission.BLUETOOTH_ADVERTISE};
            if (EasyPermissions.hasPermissions(ApplicationUtils.getInstance().getTopActivity(), permList)) {
                startScan(null);
            } else {
                ActivityCompat.requestPermissions(ApplicationUtils.getInstance().getTopActivity(), permList, 1);
            }
        } else {
            Logger2.debug(TAG, "android12以下蓝牙扫码前权限校验");
            String[] permList = {Manifest.permission.BLUETOOTH
                    , Manifest.permission.BLUETOOTH_ADMIN
                    , Manifest.permission.ACCESS_COARSE_LOCATION};
            if (EasyPermissions.hasPermissions(ApplicationUtils.getInstance().getTopActivity(), permList)) {
                startScan(null);
            } else {
                ActivityCompat.requestPermissions(ApplicationUtils.getInstance().getTopActivity(), permList, 1);
            }
        }
    }

    /**
     * Uses sendResetBytes because it runs during the handshake, when connected is still false. A
     * reply equal to the expected frame goes straight to the serial read. Any other reply sets
     * upgradeBaud and starts requestBaudUpgrade. A timeout also goes to the serial read.
     */
    public void queryBaudRate() {
        Logger2.info(TAG,"Ble Send 查询波特率 ");
        getInstance().sendResetBytes(new QueryBaudCommand().build(), false, new DataListener() {
            @Override
            public void onDataReceive(String dataHex) {
                baudCheck = false;
                if (dataHex.equals("AABB02000830000A00000E10003F")) {
                    Logger2.info(TAG,"检查版本升级前，波特率已经是921600，直接查询设备号");
                    atzPending =false;
                    upgradeBaud = false;
                    dataListener = null;
                    sendReadSerial(device);
                } else {
                    upgradeBaud = true;
                    requestBaudUpgrade();
                }
            }

            @Override
            public void timeout() {
                Logger2.debug(TAG, "检查版本升级前，查询波特率指令回复超时，直接查询设备号往下走");
                atzPending =false;
                baudCheck = false;
               upgradeBaud = false;
                sendReadSerial(device);
            }
        });
    }

    /**
     * Closes any current link, resets the baud flags, retry count and communication state, stores
     * the target and stops scanning. It then connects to the first discovered MAC whose entry has
     * the same id. With no match it returns without connecting and schedules no retry.
     */
    public void connectToObd(ObdInfo info) {
        Logger2.debug(TAG, "didClickOBDInfo: info = " + UtilExtendKt.toJson(info) + " mDiscoverDeviceMap = " + UtilExtendKt.toJson(discoveredDevices));
        TelviTixManager.getInstance().setCarInfo("00000000000000000",null);
        if (deviceManager != null) {
            deviceManager.stopScan();
        }
        if (connection != null && device != null) {
            Logger2.debug(TAG, "先断开已连接蓝牙mac=" + device.macAddress);
            connection.close();
        }
        baudCheck = true;
        upgradeBaud = false;
        retryCount = 0;
        commState = 0;
        commStep = 0;
        obdInfo = info;
        stopScanning();
        for (Map.Entry<String, ObdInfo> entry : discoveredDevices.entrySet()) {
            if (TextUtils.equals(entry.getValue().id, info.id)) {
                connectDeviceByMac(entry.getKey(), entry.getValue().name);
                return;
            }
        }
    }

    /**
     * Guarded. handleYS3rdMsg calls it when a frame's status byte is 2 or 3. It keeps the current
     * listener and restarts the 10 s timer.
     */
    public void sendPidQuery() {
        if (!isDeviceConnected()) return;
        rawMode = false;
        receivedText = "";
        restartReplyTimer();
        connection.requestData(device.serviceUuid, device.writeUuid);
    }

    /**
     * While busy (commState or deferredState is 1) it only sets deferred; otherwise it posts the
     * stored callback at once.
     */
    public void sendCurrentObdIdIfIdle() {
        commStep = 0;
        if (commState == 1|| deferredState == 1) {
            deferred = true;
        } else {
            deferred = false;
            sendCurrentObdId();
        }
    }

    public void sendCurrentObdIdIfIdleThen(Runnable r) {
        commStep = 0;
        if (commState == 1 || deferredState == 1) {
            deferred = true;
        } else {
            deferred = false;
            sendCurrentObdIdWith(r);
        }
    }

    /**
     * Keeps the listener already installed.
     */
    public void sendBytes(byte[] data, boolean raw) {
        sendBytesWithListener(data, raw, dataListener);
    }

    /**
     * Guarded send. In YS2nd the bytes are written as they are and kept as commandString; in YS3rd
     * they are wrapped with buildFrame first.
     */
    public void sendBytesWithListener(byte[] data, boolean raw, DataListener dataListener) {
        if (!isDeviceConnected()) return;
        rawMode = raw;
        this.dataListener = dataListener;
        receivedText = "";
        restartReplyTimer();
        byte[] realData = data;
        if(protocol == ObdType.YS2nd) {
            commandString = new String(data);
            Logger2.debug(TAG, "sendData:" + StringUtils.bytesToHexString(data));
            Logger2.debug(TAG, "mCommandString:" + commandString);
        }else{
            realData = ProtocolUtil.INSTANCE.buildFrame(data);
        }
        Logger2.info(TAG, "Ble Send sendBytes:" + ConvertUtils.bytes2HexString(realData));
        connection.writeBytes(device.serviceUuid, device.writeUuid, realData);
    }

    /**
     * Same as sendBytesWithListener without the connected check, so it works during the handshake.
     * It needs connection and device to be non-null.
     */
    public void sendResetBytes(byte[] data, boolean raw, DataListener dataListener) {
        rawMode = raw;
        this.dataListener = dataListener;
        receivedText = "";
        restartReplyTimer();
        byte[] realData = data;
        if(protocol == ObdType.YS2nd) {
            commandString = new String(data);
            Logger2.debug(TAG, "sendData:" + StringUtils.bytesToHexString(data));
            Logger2.debug(TAG, "mCommandString:" + commandString);
        }else{
            realData = ProtocolUtil.INSTANCE.buildFrame(data);
        }
        Logger2.info(TAG, "Ble Send sendResetBytes:" + ConvertUtils.bytes2HexString(realData));
        connection.writeBytes(device.serviceUuid, device.writeUuid, realData);
    }

    /**
     * Never frames. It writes the bytes as hex text, two digits per byte, so {0x01, 0xAB} goes out
     * as the characters "01AB".
     */
    public void sendBytesNoPack(byte[] data, boolean raw, DataListener dataListener) {
        if (!isDeviceConnected()) return;
        rawMode = raw;
        this.dataListener = dataListener;
        receivedText = "";
        restartReplyTimer();
        if(protocol == ObdType.YS2nd) {
            commandString = new String(data);
            Logger2.debug(TAG, "sendData:" + StringUtils.bytesToHexString(data));
            Logger2.debug(TAG, "mCommandString:" + commandString);
        }
        Logger2.info(TAG, "Ble Send sendBytesNoPack " + ConvertUtils.bytes2HexString(data));
        connection.writeString(device.serviceUuid, device.writeUuid, StringUtils.bytesToHexString(data));
    }

    /**
     * Leaves the listener unchanged. queue.take() waits with no time limit until the connection
     * reports the write result, and an interrupt while waiting is thrown to the caller.
     */
    public boolean sendBytesBlocking(byte[] data) throws InterruptedException {
        if (!isDeviceConnected()) return false;
        receivedText = "";
        restartReplyTimer();
        commandString = new String(data);
        Logger2.info(TAG, "sendData:" + data);
        Logger2.info(TAG, "sendData HexData:" + StringUtils.bytesToHexString(data));
        Logger2.info(TAG, "mCommandString:" + commandString);
        BlockingQueue<Boolean> queue = new LinkedBlockingQueue<>();
        connection.writeBytesBlocking(device.serviceUuid, device.writeUuid, data, queue);
        return queue.take();
    }

    public void sendString(String command, DataListener dataListener) {
        sendCommandString(command, false, dataListener);
    }

    /**
     * Chooses the protocol from UpgradeCommand.newFirmwareFlag before resetting. Because the
     * caller's listener is used, the built-in single retry does not apply.
     */
    public void resetWithListener(DataListener dataListener) {
        protocol = UpgradeCommand.newFirmwareFlag ? ObdType.YS3rd : ObdType.YS2nd;
        resetDevice(device, false, dataListener);
    }

    /**
     * Example: {1, 2} and {3} give {1, 2, 3}.
     */
    public byte[] concatBytes(byte[] a, byte[] b) {
        byte[] combined = new byte[a.length + b.length];
        System.arraycopy(a, 0, combined, 0, a.length);
        System.arraycopy(b, 0, combined, a.length, b.length);
        return combined;
    }

    public void onFakeDeviceAdded() {

    }

    /**
     * The byte list goes to hex text and back to bytes, and sendBytesNoPack then writes it as hex
     * text.
     */
    public void sendRemoteCommand(ArrayList<Byte> data, DataListener listener) {
        Logger2.debug(TAG, "发送远程服务指令：" + StringUtils.bytesListToHexString(data));
        sendBytesNoPack(StringUtils.hexStringToByteArray(StringUtils.bytesListToHexString(data)), false, listener);
    }

    public void clearDiscovered() {
        discoveredDevices.clear();
    }

    /**
     * Unguarded send used by the reset path. It frames in YS3rd only and restarts the 10 s timer.
     */
    public void sendRawBytes(byte[] data, boolean raw, DataListener dataListener) {
        rawMode = raw;
        this.dataListener = dataListener;
        receivedText = "";
        restartReplyTimer();
        byte[] realData = data;
        if(protocol == ObdType.YS2nd) {
            commandString = new String(data);
            Logger2.debug(TAG, "sendData:" + StringUtils.bytesToHexString(data));
            Logger2.debug(TAG, "mCommandString:" + commandString);
        }else{
            realData = ProtocolUtil.INSTANCE.buildFrame(data);
            Logger2.debug(TAG, "YS3rdCharacteristicChange android to MCU:" + StringUtils.bytesToHexString(realData));
        }
        connection.writeBytes(device.serviceUuid, device.writeUuid, realData);
    }

    public void clearDiscoveredMap() {
        discoveredDevices.clear();
    }

    /**
     * Always frames, whatever the protocol, and uses the caller's timeout instead of 10 s.
     */
    public void sendRawBytesWithTimeout(byte[] data, boolean raw, DataListener dataListener, int time) {
        rawMode = raw;
        this.dataListener = dataListener;
        receivedText = "";
        restartReplyTimerWith(time);
        byte[] realData = ProtocolUtil.INSTANCE.buildFrame(data);
        Logger2.debug(TAG, "YS3rdCharacteristicChange android to MCU:" + StringUtils.bytesToHexString(realData));
        connection.writeBytes(device.serviceUuid, device.writeUuid, realData);
    }

    /**
     * Failures such as a SecurityException when the permission is missing are swallowed. Success
     * shows up later as a STATE_ON broadcast.
     */
    public void enableBluetooth() {
        try {
            bluetoothAdapter.enable();
        } catch (Exception ignored) {

        }
    }

    /**
     * A null listener turns customConnect off again.
     */
    public void setConnectListener(ConnectListener listener) {
        connectListener = listener;
        customConnect = listener != null;
    }

    /**
     * Same steps as connectToObd, but connected is cleared first. The handshake replies therefore
     * reach the not-connected branches even if a session was active.
     */
    public void connectToObdResetting(ObdInfo info) {
        Logger2.debug(TAG, "didClickOBDInfo: info = " + UtilExtendKt.toJson(info) + " mDiscoverDeviceMap = " + UtilExtendKt.toJson(discoveredDevices));
        TelviTixManager.getInstance().setCarInfo("00000000000000000",null);
        if (deviceManager != null) {
            deviceManager.stopScan();
        }
        connected = false;
        if (connection != null && device != null) {
            Logger2.debug(TAG, "先断开已连接蓝牙mac=" + device.macAddress);
            connection.close();
        }
        baudCheck = true;
        upgradeBaud = false;
        retryCount = 0;
        commState = 0;
        commStep = 0;
        obdInfo = info;
        stopScanning();
        for (Map.Entry<String, ObdInfo> entry : discoveredDevices.entrySet()) {
            if (TextUtils.equals(entry.getValue().id, info.id)) {
                connectDeviceByMac(entry.getKey(), entry.getValue().name);
                return;
            }
        }
    }

    public void setDeviceManager(DeviceManager dm) {
        deviceManager = dm;
    }

    /**
     * Any GATT error retries after 100 ms while a target is set, through the same counter as link
     * failures.
     */
    @Override
    public void onError(String message) {
        Logger2.debug(TAG, "onError:" + message);
        if (obdInfo != null) {
            mainHandler.removeCallbacks(connectRetry);
            mainHandler.postDelayed(connectRetry, 100);
        }
    }

    /**
     * When a device and manager exist it also turns auto-reconnect off. releaseConnection runs on
     * both paths, and a second call only clears state that is already cleared.
     */
    public void disconnect() {
        Logger2.debug(TAG, "disconnect");
        if (device != null && deviceManager != null) {
            releaseConnection();
            deviceManager.setAutoReconnect(false);
        }
        stopScanning();
        releaseConnection();
    }

    public void setPendingId(String id) {
        pendingId = id;
    }

    @Override
    public void onDescriptorWrite(UUID descriptor, int status) {
        Logger2.debug(TAG, "onDescriptorWrite " + descriptor + " status " + status);
    }

    public void setDataListener(DataListener dataListener) {
        this.dataListener = dataListener;
    }

    @Override
    public void onCharacteristicWrite(UUID characteristic, int status) {
        Logger2.debug(TAG, "onCharacteristicWrite " + characteristic + " status " + status);
    }

    /**
     * A disabled GPS only shows a toast; the permission check and scan still follow.
     */
    public void checkGpsAndPermissions() {
        if (!LocationUtil.isGpsEnabled(getContext())) {
            ToastUtil.toastText("请打开GPS定位", 3000);
        }
        checkPermissions();
    }

    /**
     * Routes every notification. Pass-through comes first when (YS3rd and forwardMode) or
     * baudCheck or upgradeBaud holds. Otherwise YS2nd goes to handleRawCharacteristic and anything
     * else to parseYs3Frames.
     */
    @Override
    public void onCharacteristicChange(UUID characteristic, byte[] value) {
        lastUuid = characteristic;
        replyTimedOut = false;
        if (value != null) {
            Logger2.info(TAG, "蓝牙接收数据：" + StringUtils.bytesToHexString(value));
        } else {
            Logger2.info(TAG, "onCharacteristicChange22 data:为空 ");
        }
        if (waitingReply) {
            return;
        }
        // Detection runs only at a frame boundary. Detecting YS2nd ends the baud check, because
        // that check applies only to the framed protocol.
        if (!receivingYs3) {
            protocol = ProtocolUtil.INSTANCE.detectProtocol(value);
            if (protocol == ObdType.YS2nd) {
                baudCheck = false;
            }
        }
        if(forceYs3){
            protocol = ObdType.YS3rd;
        }
        if (protocol ==ObdType.YS3rd && forwardMode || baudCheck || upgradeBaud) {
            if (dataListener != null) {
                cancelReplyTimer();
                dataListener.onDataReceive(StringUtils.bytesToHexString(value));
            }
            atResponsePending = false;
            // A non-null switch-mode frame keeps forwardMode on and is written back, except that
            // one specific reply gets the standby frame instead. A null result turns forwardMode
            // off and, during the baud check, schedules the debounced query.
            byte[] bytes = ProtocolUtil.INSTANCE.buildSwitchModeFrame(value);
            if (bytes != null) {
                forwardMode = true;
                if (StringUtils.bytesToHexString(value).equals("AABB02000538010000052A")) {
                    byte[] dataOut = ProtocolUtil.INSTANCE.buildStandbyFrame();
                    Logger2.info(TAG,"Ble Send 远程时方向错误，发切模指令 " + ConvertUtils.bytes2HexString(dataOut));
                    connection.writeBytes(device.serviceUuid, device.writeUuid, dataOut);
                } else {
                    Logger2.info(TAG,"Ble Send 切模 " + ConvertUtils.bytes2HexString(bytes));
                    connection.writeBytes(device.serviceUuid, device.writeUuid, bytes);
                }
            } else {
                forwardMode = false;
                if (baudCheck) {
                    workHandler.removeCallbacks(queryBaudRunnable);
                    workHandler.postDelayed(queryBaudRunnable, 500);
                }
            }
        } else if (protocol ==ObdType.YS2nd) {
            if (forceYs3) {
                parseYs3Frames(characteristic, value);
            } else {
                handleRawCharacteristic(characteristic, value);
            }
        } else {
            parseYs3Frames(characteristic, value);
        }
    }

    /**
     * With the adapter off it only asks to enable it; the STATE_ON broadcast then leads back here.
     * If deviceManager is already scanning, it stops that scan and 500 ms later adds the demo
     * entry under the key "YS_XXXXXXXX" instead of scanning. Otherwise it restarts the helper's
     * scan with scanCallback.
     */
    public void startScan(Runnable callback) {
        if (!this.bluetoothAdapter.isEnabled()) {
            ToastUtil.toastText(R.string.bluetooth_is_not_open);
            enableBluetooth();
            return;
        }
        Logger2.debug(TAG, "startScan 1");
        pendingCallback = callback;
        if (deviceManager != null && deviceManager.isScanning()) {
            deviceManager.stopScan();
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ObdInfo obdInfo = new ObdInfo();
                    obdInfo.bluetooth_name = "演示设备";
                    obdInfo.name = "演示设备";
                    obdInfo.setIs_expire(1);
                    obdInfo.mac_path = "YS_XXXXXXXX";
                    discoveredDevices.put("YS_XXXXXXXX", obdInfo);
                    BluetoothService.this.onFakeDeviceAdded();
                }
            }, 500);
            return;
        }
        if (deviceManager == null) return;
        Logger2.debug(TAG, "startScan");
        if (this.bluetoothAdapter.isEnabled()) {
            bleHelper.stopScan();
            bleHelper.startScan(this.scanCallback);
            this.deviceManager.stopScan();
        } else {
            Logger2.debug(TAG, "stopScan 3");
            ToastUtil.toastText(R.string.bluetooth_is_not_open);
        }
    }

    @Override
    public void onCharacteristicRead(byte[] value, int status) {
        Logger2.debug(TAG, "onCharacteristicRead " + status + " value " + new String(value));
    }

    public ObdType getProtocol() {
        return protocol;
    }

    /**
     * Returns a Unit-typed value so the Kotlin lambda passed to RunOnUIThreadUtils compiles. It
     * stores the serial on the device before reporting success.
     */
    private Unit handleObdIdReady(String serial, String obdId) {
        device.deviceSerial = serial;
        onConnectSuccess(obdId);
        return null;
    }

    public String getDeviceName() {
        return deviceName;
    }

    /**
     * Unregisters from RxBus when the object is collected.
     */
    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        RxBus.get().unregister(this);
    }

    public Context getContext() {
        return this.context;
    }

    /**
     * While not connected it handles the handshake: the reset reply triggers the serial read, and
     * later fragments build the serial. Once connected, rawMode passes each notification through;
     * otherwise fragments are joined until the 0D 0A 3E tail and parsed by parseReceivedMsg.
     */
    public void handleRawCharacteristic(UUID characteristic, byte[] value) {
        Logger2.debug(TAG, "onCharacteristicChange  value " + StringUtils.bytesToHexString(value));
        if (!isDeviceConnected()) {
            if (dataListener != null) {
                cancelReplyTimer();
                // This forwards the stored receivedText, not this notification's bytes.
                dataListener.onDataReceive(receivedText);
            }
            String text = new String(value);
            if (!text.endsWith(">") && atzPending) {
                Logger2.warn("不是ATZ回复的正常指令，丢弃");
                return;
            }
            if (device != null && device.notifyUuid == characteristic) {
                if (atzPending) {
                    atzPending = false;
                    sendReadSerial(device);
                    return;
                }
                if (serialBuffer != null) {
                    serialBuffer += text;
                }
                // Example: fragments "ID: 12" and "34\r\n>" build "ID: 1234\r\n>", and stripping
                // ">", spaces, CR, LF and "ID:" leaves "1234" for getObdIdFromSerial.
                if (serialBuffer.endsWith(">")) {
                    serialBuffer = serialBuffer.replace(">", "");
                    serialBuffer = serialBuffer.replace(" ", "");
                    serialBuffer = serialBuffer.replace("\r", "");
                    serialBuffer = serialBuffer.replace("\n", "");
                    serialBuffer = serialBuffer.replace("ID:", "");
                    String obdId = this.deviceManager.getObdIdFromSerial(serialBuffer);
                    Logger2.debug(TAG, "serial = " + serialBuffer + " obdId = " + obdId);
                    final String finalSerial = serialBuffer;
                    // An unresolved id, when customConnect is off, reports the event and retries
                    // through connectRetry on the main thread instead of finishing the connect.
                    if (TextUtils.isEmpty(obdId) && !customConnect) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                DataReportManager.getInstance().newEvent().report(1010);
                                connecting = false;
                                if (obdInfo != null) {
                                    mainHandler.removeCallbacks(connectRetry);
                                    mainHandler.postDelayed(connectRetry, 100);
                                }
                            }
                        });
                    } else {
                        // 在主线程中显示弹窗
                        RunOnUIThreadUtils.INSTANCE.run(() -> handleObdIdReady(finalSerial, obdId));
                    }
                }
            }
        } else {
            if (rawMode) {
                if (dataListener != null) {
                    cancelReplyTimer();
                    String receivedText = new String(value);
                    dataListener.onDataReceive(receivedText);
                }
            } else {
                // Notifications shorter than 3 bytes, or whose hex form contains "0000", are
                // dropped before they reach partialBytes.
                if (value.length < 3) {
                    Logger2.debug(TAG, "指令长度 < 3，忽略指令");
                    return;
                }
                if (StringUtils.bytesToHexString(value).contains("0000")) {
                    Logger2.debug(TAG, "指令都是0000，忽略指令");
                    return;
                }
                if (partialBytes == null) {
                    partialBytes = value;
                } else {
                    partialBytes = concatBytes(partialBytes, value);
                }
                // Only this fragment's last three bytes are checked, so a reply counts as complete
                // when the marker ends a notification.
                String tail = StringUtils.bytesToHexString(value, value.length - 3, 3).toUpperCase();
                if ("0D0A3E".equals(tail)) {
                    receivedText = parseReceivedMsg(partialBytes);
                    if (TextUtils.isEmpty(receivedText)) {
                        AppConfig.getInstance().logEvent("bluetooth_communication_log", "数据解析", "数据解析错误", "BluetoothService:onCharacteristicChange", 0);
                        partialBytes = null;
                        return;
                    }
                    if (dataListener != null) {
                        cancelReplyTimer();
                        dataListener.onDataReceive(receivedText);
                    }
                    partialBytes = null;
                    receivedText = "";
                }
            }
        }
    }
    /**
     * A frame is AA BB, one byte, a 16-bit big-endian length L, then L + 1 more bytes, for L + 6
     * bytes in all, and the XOR of every byte must be 0. Example: AA BB 02 00 01 followed by 2
     * more bytes makes a 7-byte frame. Synchronizing on byteQueue keeps two notifications from
     * interleaving their bytes.
     */
    private void parseYs3Frames(UUID character,byte[] value){
        synchronized (byteQueue){
            receivingYs3 = true;
            for(byte b : value){
                byteQueue.addLast(b);
            }
            // With fewer than 5 bytes even the length field is not in yet, so the bytes wait in
            // the queue for the next notification.
            if(byteQueue.size() < 5L){
                Logger2.info(TAG, "Recieved data:" + byteQueue.size() +" ,continue-----");
                return;
            }
            int count = 0;
            while (true) {
                count++;
                // A single notification is allowed at most 40 passes; anything left waits for the
                // next notification.
                if(count > 40){
                    Logger2.info(TAG, "YS3rdCharacteristicChange mcu to android to lua 分段超过10");
                    return;
                }
                while (true) {
                    if (byteQueue.size() < 2L) {
                        return;
                    }
                    // Resync: a queue whose first byte is not AA and whose second is not BB loses
                    // one byte and the inner loop tries again. If only one of the two matches, one
                    // byte is dropped and the outer loop counts a pass. Example: 00 BB AA BB loses
                    // 00, then BB, then parses from AA BB.
                    if (byteQueue.get(0).equals((byte) 0xAA) || byteQueue.get(1).equals((byte) 0xBB)) {
                        if (byteQueue.get(0).equals((byte) 0xAA) && byteQueue.get(1).equals((byte) 0xBB)) {
                            if (byteQueue.size() < 5L) {
                                return;
                            }
                            byte b1 = byteQueue.get(2);
                            int high = byteQueue.get(3) & 0xFF;
                            int low = byteQueue.get(4) & 0xFF;
                            int len = (high * 256) + low + 6;
                            // An incomplete frame stays queued and receivingYs3 stays true until
                            // the rest arrives.
                            if (len > byteQueue.size()) {
                                Logger2.info(TAG, "YS3rdCharacteristicChange mcu to android to lua 需要分段");
                                return;
                            }
                            ArrayList<Byte> dataList = new ArrayList<>(len);
                            for (int i = 0; i < len; i++) {
                                dataList.add(byteQueue.get(i));
                            }
                            // The frame leaves the queue before the check, so a frame with a bad
                            // check byte is discarded, and the bytes after it wait for the next
                            // notification.
                            byteQueue.removeFromStart(len);
                            int crc = 0;
                            for (int i = 0; i < dataList.size(); i++) {
                                crc ^= dataList.get(i) & 0xFF;
                            }
                            if (crc != 0) {
                                Logger2.info(TAG, "YS3rdCharacteristicChange: 此次回复的指令会丢弃，校验位错误:" + crc);
                                Logger2.info(TAG, "YS3rdCharacteristicChange: " + StringUtils.bytesListToHexString(dataList));
                                return;
                            }
                            if (byteQueue.isEmpty()) {
                                receivingYs3 = false;
                            }
                            errorState = false;
                            // Before connect, frames drive the handshake as in text mode: the
                            // reset reply sends the serial read, and the payload from
                            // extractPayload is added to serialBuffer as hex. After connect, each
                            // frame goes to handleYS3rdMsg.
                            if (!isDeviceConnected()) {
                                if (device != null && device.notifyUuid == character) {
                                    if (atzPending) {
                                        atzPending = false;
                                        sendReadSerial(device);
                                        return;
                                    } else {
                                        Logger2.info(TAG, "YS3rdCharacteristicChange mcu to android OBDID: " + StringUtils.bytesListToHexString(dataList));
                                        byte[] realData = ProtocolUtil.INSTANCE.extractPayload(dataList);
                                        String text = StringUtils.bytesToHexString(realData);
                                        if (serialBuffer != null) {
                                            serialBuffer += text;
                                        }
                                        String obdId = deviceManager.getObdIdFromSerial(serialBuffer);
                                        Logger2.debug(TAG, "serial = " + serialBuffer + " obdId = " + obdId);
                                        final String finalSerial = serialBuffer;
                                        // An unresolved id with customConnect off sets errorState.
                                        // While waitingReply is set, the frame is posted on RxBus
                                        // to handleYS3rdMsg on a new thread; otherwise
                                        // "OBD_NO_COMMAND_BACK" is posted and the link is closed.
                                        if (TextUtils.isEmpty(obdId) && !customConnect) {
                                            errorState = true;
                                            if (waitingReply) {
                                                RxBus.get().post("YS3ReceiveHandleTag",dataList);
                                            } else {
                                                Logger2.info(TAG, "指令异常 error 类型: " + StringUtils.bytesListToHexString(dataList));
                                                RxBus.get().post("OBD_NO_COMMAND_BACK", DefaultHolder.INSTANCE);
                                                disconnect();
                                            }
                                        } else {
                                            // 在主线程中显示弹窗
                                            RunOnUIThreadUtils.INSTANCE.run(() -> handleObdIdReady(finalSerial, obdId));
                                        }
                                    }
                                }
                            } else {
                                handleYS3rdMsg(dataList);
                            }
                            // After one frame is handled, control returns to the outer loop to
                            // look for the next frame in the queue.
                            break;
                        }
                        byteQueue.removeFromStart(1);
                        break;
                    } else {
                        byteQueue.removeFromStart(1);
                    }
                }
            }
        }
    }

    /**
     * Called directly from parseYs3Frames, and through RxBus on a new thread. A status of 2 or 3
     * from getCommandStatus triggers sendPidQuery. Otherwise byte 5 decides. For 0x31 and 0x38 the
     * listener gets bytes 5 up to the one before the last, as hex. For 0xFF and 0x30 it gets the
     * whole frame. Only 0x30 cancels the reply timer, and any other value is only logged.
     */
    @Subscribe(tags = {@Tag("YS3ReceiveHandleTag")},thread = EventThread.NEW_THREAD)
    public void handleYS3rdMsg(ArrayList<Byte> list){
     errorState = false;
     if(list.size() > 1 && (getCommandStatus(list) == 0x02 || getCommandStatus(list) == 0x03)){
         sendPidQuery();
     }else{
         Logger2.info(TAG,"Ble Recv " + StringUtils.bytesListToHexString(list));
         if(list.size() > 5){
             byte byte5 = list.get(5);
             if(byte5 == 0x31){
                 int start  = 5;
                 int end  = list.size() - 1;
                 // Example: an 8-byte frame yields a 2-byte array holding bytes 5 and 6, with the
                 // trailing check byte left out.
                 byte[] data = new byte[list.size() - 6];
                 for(int i = start;i<end;i++){
                     data[i - start] = list.get(i);
                 }
                 Logger2.info(TAG, "YS3rdCharacteristicChange  mcu to android to lua : " + StringUtils.bytesToHexString(data));
                 if (dataListener != null && data.length > 0) {
                     try {
                         dataListener.onDataReceive(StringUtils.bytesToHexString(data));
                     }catch (Exception e){
                         Logger2.info(TAG, "数据解析错误拉"+StringUtils.bytesToHexString(data));
                     }
                 }
             }else if(byte5 == 0x38){
                 // This one frame is answered with the standby frame and goes to no listener.
                 if(StringUtils.bytesListToHexString(list).equals("AABB02000538010000052A")){
                     byte[] dataOut = ProtocolUtil.INSTANCE.buildStandbyFrame();
                     Logger2.info(TAG,"Ble Send 方向错误，发切模指令 " + ConvertUtils.bytes2HexString(dataOut));
                     connection.writeBytes(device.serviceUuid, device.writeUuid, dataOut);
                     return;
                 }
                 int start  = 5;
                 int end  = list.size() - 1;
                 byte[] data = new byte[list.size() - 6];
                 for(int i = start;i<end;i++){
                     data[i - start] = list.get(i);
                 }
                 Logger2.info(TAG, "YS3rdCharacteristicChange  mcu to android to remote : " + StringUtils.bytesToHexString(data));
                 if (dataListener != null && data.length > 0) {
                     try {
                         dataListener.onDataReceive(StringUtils.bytesToHexString(data));
                     }catch (Exception e){
                         Logger2.info(TAG, "数据解析错误拉"+StringUtils.bytesToHexString(data));
                     }
                 }
             }else if(byte5 == (byte) 0xFF){
                 // error 类型
                 Logger2.info(TAG, "YS3rdCharacteristicChange mcu  to error 类型: " + StringUtils.bytesListToHexString(list));
                 if (dataListener != null && list.size() > 0) {
                     try {
                         dataListener.onDataReceive(StringUtils.bytesListToHexString(list));
                     }catch (Exception e){
                         Logger2.info(TAG,"数据解析错误拉"+StringUtils.bytesListToHexString(list));
                     }
                 }
             }else if(byte5 == 0x30){
                 if (dataListener != null && list.size() > 0) {
                     try {
                         cancelReplyTimer();
                         Logger2.info(TAG, "YS3rdCharacteristicChange MCU to Android: " + StringUtils.bytesListToHexString(list));
                         dataListener.onDataReceive(StringUtils.bytesListToHexString(list));
                     }catch (Exception e){
                         Logger2.info(TAG, "数据解析错误拉"+StringUtils.bytesListToHexString(list));
                     }
                 }
             }
         }
     }
    }

    public DeviceConnection getDevice() {
        return device;
    }

    /**
     * The manager's scan is stopped only while the helper reports a scan; the helper itself is
     * always stopped.
     */
    public void stopScanning() {
        Logger2.debug(TAG, "stopScan");
        if (bleHelper.isScanning()) {
            Logger2.debug(TAG, "do stopScan");
            deviceManager.stopScan();
        }
        bleHelper.stopScan();
    }

    public String getDeviceSerial() {
        // All three getters return "" unless isDeviceConnected is true, so stale values never leak
        // after a teardown.
        return isDeviceConnected() ? device.deviceSerial : "";
    }

    public String getCurrentObdId() {
        return isDeviceConnected() ? obdId : "";
    }

    public String getPendingId() {
        return isDeviceConnected() ? pendingId : "";
    }

    public ObdInfo getObdInfo() {
        return obdInfo;
    }

    public Activity getTopActivity2() {
        if (deviceManager != null) {
            return deviceManager.getActivity();
        }
        return null;
    }

    /**
     * Must run before any scan or send. It starts a dedicated HandlerThread for workHandler,
     * creates the scan helper on it and registers the adapter-state receiver with this context.
     */
    public void init(Context context) {
        this.context = context;
        this.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        HandlerThread handlerThread = new HandlerThread("BluetoothService thread");
        handlerThread.start();
        workHandler = new Handler(handlerThread.getLooper());
        bleHelper = new BleHelper(context, this.bluetoothAdapter, workHandler);
        registerStateReceiver();
    }

    public boolean isBluetoothEnabled() {
        return bluetoothAdapter != null && bluetoothAdapter.isEnabled();
    }

    public boolean isConnected() {
        return connected;
    }

    public boolean isDeviceConnected() {
        return device != null && connected;
    }

    /**
     * True only with the adapter on, a connected device, and commState and commStep both at 2.
     */
    public boolean isReady() {
        return isBluetoothEnabled() && isDeviceConnected() && commState == 2 && commStep == 2;
    }

    public boolean isExpiredObd() {
        return obdInfo != null && obdInfo.getIs_expire() == 1;
    }

    /**
     * Also true whenever anything has been discovered, so onConnectSuccess stops scanning after
     * any discovery.
     */
    public boolean hasActiveScan() {
        return (bleHelper != null && bleHelper.isScanning()) || discoveredDevices.values().size() > 0;
    }

    /**
     * Receives the id and serial of the connected device when customConnect is on, in place of the
     * usual scheduled callback.
     */
    public interface ConnectListener {
        void onConnected(String id, String serial);
    }

    /**
     * Supplies the UI and lookup services this class calls: scan control, dialogs, resolving a
     * serial to an OBD id, looking up a device by name, and scheduling callbacks after a connect.
     */
    public interface DeviceManager extends DialogHost {

        void stopScan();

        Activity getActivity();

        void runWhenReady(Runnable r);

        String getObdIdFromSerial(String serial);

        ObdInfo findObdByName(String name);

        void scheduleCallback(Runnable r);

        void scheduleConnectedCallback(Runnable r);

        void setAutoReconnect(boolean b);

        boolean isScanning();
    }

}
