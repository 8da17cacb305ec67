/*
 * Runs an OBD adapter firmware upgrade over Bluetooth. It asks the device for its version, asks
 * the server for the latest firmware and, when an upgrade is due, downloads an image, splits it
 * into 100-byte packets and sends one packet per device reply. requestObdVersion starts the flow.
 * The version reply reaches handleResponse, which calls queryLatestFirmware, and the server result
 * leads to a dialog or straight to downloadFirmware or downloadTransitionFirmware. For YS2nd
 * devices getting a new-generation image the upgrade runs in two stages through version 1.9.9;
 * after each stage the device's version is read back to decide whether to query again, reconnect
 * or finish. Shared state lives in the static currentVersion, the send queue and index, and
 * BaseCommand's static flags and handler runnables.
 */
package upgrade;

import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.ThreadUtils;
import com.lanrovia.interfaces.data.GetFiremwareParam;
import com.lanrovia.interfaces.response.YSResponse;
import com.lanrovia.interfaces.result.GetFirmwareResult;
import com.talmedex.base.utils.ApplicationUtils;
import com.talmedex.base.util.AsynNetUtils;
import com.talmedex.base.utils.MD5Helper;
import com.talmedex.base.utils.RunOnUIThreadUtils;
import com.talmedex.base.utils.StringUtils;
import com.talmedex.base.utils.ToastUtil;
import com.talmedex.core.R;
import com.talmedex.core.command.base.BaseCommand;
import com.talmedex.core.command.base.UpdateAnimationDialog;

import app.api.RestApiAccessor;
import app.bluetooth.BluetoothService;
import app.bluetooth.DataListener;
import app.bluetooth.ObdType;
import app.bluetooth.ProtocolUtil;
import app.dialog.DialogCallback;
import app.dialog2.DialogHelper;
import app.dialog3.CodeDialogManager;
import app.download2.ProgressListener;
import app.vehicle.VehicleDataRepository;

import callback.OperationCallback;

import app.config.AppConfig;

import logger.Logger2;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import packet.FirmwareChunkPacket;
import packet.FirmwareHeaderPacket;
import packet.VersionQueryPacket;

/**
 * Each instance tracks one upgrade attempt. The outcome is reported through finishCommand and,
 * where the flow ends without installing firmware, through the VersionListener.
 */
public class UpgradeCommand extends BaseCommand {

    /**
     * Static, so the version read from the device persists across instances. It is overwritten by
     * every version reply and also selects the YS2nd header line ending and the progress split.
     */
    public static String currentVersion = "";

    /**
     * Set from the server result's isNew flag when an upgrade is accepted or retried.
     */
    public static boolean newFirmwareFlag = false;


    /**
     * 待发送字节集合
     */
    private List<byte[]> sendQueue = new ArrayList();

    /**
     * 资产文件名，可根据需要替换
     */
    public static String assetFileName = "loacllua.bin";

    /**
     * Version the device is expected to report once the current stage is written; replies are
     * matched against it. It is 1.9.9 while the first stage of a two-stage YS2nd upgrade runs.
     */
    private String newVersion = "";

    /**
     * Set by downloadFirmware and cleared when the download fails or the send loop reaches the end
     * of the queue. It makes the 180-second reset timers get posted once per download.
     */
    private boolean downloading = false;

    /**
     * Receives the unchanged current version when the flow ends without an upgrade, for example on
     * server failure, timeout or nothing newer.
     */
    final private VersionListener listener;

    /**
     * Commands last passed to sendCommand by requestObdVersion.
     */
    private String[] commandsToSend = null;
    /**
     * Allows one resend of the version query when a YS2nd reply lacks a 'v'.
     */
    private boolean versionRetried = false;

    /**
     * Posted 10 seconds after queryLatestFirmware calls the server. If neither server callback
     * removes it first, it ends the flow the same way abortUpgrade does.
     */
    final private Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            BluetoothService.getInstance().deferredState = 2;
            stopConnection();
            listener.onVersion(currentVersion);
            finishCommand(true);
        }
    };

    //标记是否请求了一次重试
    private boolean retryRequested = false;


    /**
     * The listener must not be null, since the no-upgrade paths call it without a check.
     */
    public UpgradeCommand(VersionListener listener) {
        this.listener = listener;
    }

    /**
     * Callback for the version the device keeps when the flow ends without installing firmware.
     */
    public interface VersionListener {
        void onVersion(String version);
    }

    /**
     * Prepares the firmware file for transmission: resets the send queue,
     * reads the firmware file from assets, and splits it into chunks up to 100 bytes
     * for protocol-specific packet formatting.
     */
    private void prepareFirmwareSend() {
        // The image comes from the bundled asset file. A missing asset makes
        // readFirmwareFromAssets return null, so this method stops before queuing anything and the
        // command is not finished here.
        byte[] firmware = readFirmwareFromAssets();
        if (firmware == null || firmware.length == 0) {
            Logger2.d("checkOBDVersion", "BluetoothService.getInstance().upgradeObdVersion = 2");
            BluetoothService.getInstance().deferredState = 2;
            Logger2.d("UpgradeCommand", "onResponse is null");
            ToastUtil.toastText("网络异常，请退出重试");
            return;
        }
        Logger2.d("UpgradeCommand", "onResponse = " + firmware.length);
        // Clearing first keeps packets from an earlier stage out of this run.
        this.sendQueue.clear();
        int size = firmware.length;
        Logger2.d("UpgradeCommand", "size = " + size);
        List<byte[]> data = new ArrayList<>();
        // YS2nd takes a text header and raw chunks. Every other protocol takes a binary header
        // carrying the image's MD5 and numbered chunk packets.
        if (BluetoothService.getInstance().getProtocol() == ObdType.YS2nd) {
            // String compareTo orders versions character by character. A current version of 1.4.4
            // gets CR then LF; 1.4.5 or later gets LF then CR.
            if (this.currentVersion.compareTo("1.4.5") < 0) {
                String header = "AT SN1 " + size + "\r\n";
                byte[] packet = header.getBytes();
                data.add(packet);
            } else {
                String header = "AT SN1 " + size + "\n\r";
                byte[] packet = header.getBytes();
                data.add(packet);
            }

            // DELAY1 is a marker, not data. sendNextPacket sees it, sleeps one second and sends
            // the following entry instead, giving the device time after the header.
            data.add("DELAY1".getBytes());
            // Worked example: a 250-byte image yields chunks of 100, 100 and 50 bytes, so the
            // queue holds five entries with the header and the marker.
            for (int i = 0; i < size; i += 100) {
                int min = Math.min(100, size - i);
                byte[] packet = new byte[min];
                for (int j = 0; j < packet.length; j++) {
                    packet[j] = firmware[i + j];
                }
                data.add(packet);
            }
        } else {
            // The MD5 helper returns a digest string, and the bytes of that string go into the
            // header packet.
            FirmwareHeaderPacket packet = new FirmwareHeaderPacket(firmware, MD5Helper.getByteArrayMD5(new ByteArrayInputStream(firmware)).getBytes());
            data.add(packet.toBytes());

            data.add("DELAY1".getBytes());
            int block = 0;
            for (int i = 0; i < size; i += 100) {
                int min = Math.min(100, size - i);
                byte[] chunk = new byte[min];
                for (int j = 0; j < chunk.length; j++) {
                    chunk[j] = firmware[i + j];
                }
                // Block numbers start at 0 and rise by one per chunk, so a 250-byte image gives
                // blocks 0, 1 and 2.
                data.add(new FirmwareChunkPacket(block, chunk.length, chunk).toBytes());
                block++;
            }
        }
        notifyMessage(getStringById(R.string.obd_upgrade_progress));
        // The index is reset to 0 so that progress and end-of-queue checks count from the start of
        // this queue.
        this.sendQueue.addAll(data);
        this.sendIndex = 0;
        // Only the first packet is sent here; each later one is sent from the reply listener in
        // sendNextPacket.
        sendNextPacket();
    }

    /**
     * Downloads the latest firmware bytes from the server, reports progress through
     * `UpdateAnimationDialog`, builds the protocol-specific upload packet list,
     * and starts sending when the download succeeds.
     */
    private void downloadFirmware(String url) {
        downloading = true;
        // When isUpgrading is set, a transition stage has already shown the dialog, so it is not
        // shown again.
        if (!BaseCommand.isUpgrading) {
            UpdateAnimationDialog.SingletonHolder.INSTANCE.getInstance().show();
        }
        AsynNetUtils.getBytesAndProgress(url, new AsynNetUtils.Callback2() {

            @Override
            public void onFailed(String paramString) {
                // A failed download shows the failure animation on the UI thread, stops the
                // connection and finishes the command as unsuccessful.
                Logger2.d("checkOBDVersion", "BluetoothService.getInstance().upgradeObdVersion = 2");
                BluetoothService.getInstance().deferredState = 2;
                downloading = false;
                RunOnUIThreadUtils.INSTANCE.run(() -> {
                    showFailureAnimation(false);
                    return null;
                });
                ToastUtil.toastText("网络异常，请退出重试");
                stopConnection();
                finishCommand(false);
            }

            @Override
            public void onResponse(byte[] firmware) {
                // Packet building here mirrors prepareFirmwareSend, but it uses the downloaded
                // bytes instead of the asset.
                Logger2.d("UpgradeCommand", "onResponse ");
                // A null or empty body only sets the state and shows a toast; the command is not
                // finished on this path.
                if (firmware == null || firmware.length == 0) {
                    Logger2.d("checkOBDVersion", "BluetoothService.getInstance().upgradeObdVersion = 2");
                    BluetoothService.getInstance().deferredState = 2;
                    Logger2.d("UpgradeCommand", "onResponse is null");
                    ToastUtil.toastText("网络异常，请退出重试");
                } else {

                    Logger2.d("UpgradeCommand", "onResponse = " + firmware.length);
                    UpgradeCommand.this.sendQueue.clear();
                    int size = firmware.length;
                    Logger2.d("UpgradeCommand", "size = " + size);
                    List<byte[]> data = new ArrayList<>();
                    if (BluetoothService.getInstance().getProtocol() == ObdType.YS2nd) {
                        if (UpgradeCommand.this.currentVersion.compareTo("1.4.5") < 0) {
                            String header = "AT SN1 " + size + "\r\n";
                            byte[] packet = header.getBytes();
                            data.add(packet);
                        } else {
                            String header = "AT SN1 " + size + "\n\r";
                            byte[] packet = header.getBytes();
                            data.add(packet);
                        }

                        data.add("DELAY1".getBytes());
                        for (int i = 0; i < size; i += 100) {
                            int min = Math.min(100, size - i);
                            byte[] packet = new byte[min];
                            for (int j = 0; j < packet.length; j++) {
                                packet[j] = firmware[i + j];
                            }
                            data.add(packet);
                        }
                    } else {
                        FirmwareHeaderPacket packet = new FirmwareHeaderPacket(firmware, MD5Helper.getByteArrayMD5(new ByteArrayInputStream(firmware)).getBytes());
                        data.add(packet.toBytes());

                        data.add("DELAY1".getBytes());
                        int block = 0;
                        for (int i = 0; i < size; i += 100) {
                            int min = Math.min(100, size - i);
                            byte[] chunk = new byte[min];
                            for (int j = 0; j < chunk.length; j++) {
                                chunk[j] = firmware[i + j];
                            }
                            data.add(new FirmwareChunkPacket(block, chunk.length, chunk).toBytes());
                            block++;
                        }
                    }
                    UpgradeCommand.this.notifyMessage(getStringById(R.string.obd_upgrade_progress));
                    UpgradeCommand.this.sendQueue.addAll(data);
                    UpgradeCommand.this.sendIndex = 0;
                    // Starts the reply-paced send loop from the first entry.
                    sendNextPacket();

                }
            }
        }, new ProgressListener() {
            @Override
            public void onProgress(final boolean finish, final int progress) {
                // Download progress is drawn only outside a transition upgrade, matching the
                // dialog check above.
                if (!BaseCommand.isUpgrading) {
                    ApplicationUtils.getInstance().getTopActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // On finish the animation switches after a 2-second delay on the main
                            // handler; otherwise the current percentage is shown.
                            if (finish) {
                                mainHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        UpdateAnimationDialog.SingletonHolder.INSTANCE.getInstance().refreshOBDUpdateAnimation(3);
                                    }
                                }, 2000L);
                            } else {
                                UpdateAnimationDialog.SingletonHolder.INSTANCE.getInstance().showDownloadProgress(progress);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * 下载并发送转换过渡版本的方法
     */
    private void downloadTransitionFirmware(String url) {
        // Marks a two-stage upgrade, so later progress is drawn in halves and downloadFirmware
        // skips showing the dialog again.
        BaseCommand.isUpgrading = true;
        UpdateAnimationDialog.SingletonHolder.INSTANCE.getInstance().show();
        AsynNetUtils.getBytesAndProgress(url, new AsynNetUtils.Callback2() {

            // Both outcomes call prepareFirmwareSend, so the image sent is the bundled asset named
            // by assetFileName. The request itself drives only the progress display.
            @Override
            public void onFailed(String paramString) {

                prepareFirmwareSend();

            }

            @Override
            public void onResponse(byte[] firmware) {
                prepareFirmwareSend();

            }
        }, new ProgressListener() {
            @Override
            public void onProgress(final boolean finish, final int progress) {
                // Unlike downloadFirmware, progress is shown without checking isUpgrading, since
                // this stage always sets it.
                ApplicationUtils.getInstance().getTopActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (finish) {
                            mainHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    UpdateAnimationDialog.SingletonHolder.INSTANCE.getInstance().refreshOBDUpdateAnimation(3);
                                }
                            }, 2000L);
                        } else {
                            UpdateAnimationDialog.SingletonHolder.INSTANCE.getInstance().showDownloadProgress(progress);
                        }
                    }
                });
            }
        });
    }


    /**
     * Returns the entry at sendIndex and advances the index. Past the end it returns an empty
     * array and leaves the index unchanged.
     */
    private byte[] takeNextChunk() {
        if (this.sendIndex < this.sendQueue.size()) {
            byte[] data = this.sendQueue.get(this.sendIndex);
            this.sendIndex++;
            return data;
        }
        return new byte[0];
    }

    /**
     * Handles the text reply to AT VER from a YS2nd device.
     */
    private void handleObdVersionReply(String response) {

        Logger2.d("jdoe", "handleReadObdVersion" + response);
        // A reply such as v1.4.5 followed by CR, LF and '>' is stripped of '>', CR, LF, spaces and
        // every 'v'. That gives 1.4.5, which queryLatestFirmware records as the current version.
        if (response.contains("v")) {
            String ver = response.replaceAll(">", "");
            ver = ver.replaceAll("\r", "");
            ver = ver.replaceAll("\n", "");
            ver = ver.replaceAll(" ", "");
            ver = ver.replaceAll("v", "");
            this.queryLatestFirmware(ver);
        } else {
            Logger2.d("jdoe", "handleReadObdVersion1");
            // A second reply without a version gives up, stops the connection and asks the user to
            // replug the hardware.
            if (this.versionRetried) {
                Logger2.d("jdoe", "handleReadObdVersion2");
                finishCommand(false);
                stopConnection();
                ToastUtil.toastText("请重新拔插硬件重试");
            } else {
                Logger2.d("jdoe", "handleReadObdVersion3");
                // The callback is captured before cancel() so the repeat query can be sent with
                // it. With no callback the connection is just stopped.
                OperationCallback savedCallback = this.callback;
                if (savedCallback == null) {
                    Logger2.d("jdoe", "handleReadObdVersion4");
                    stopConnection();
                } else {
                    // Set before resending, so the next reply without a version ends the flow
                    // instead of retrying again.
                    this.versionRetried = true;
                    this.cancel();
                    this.requestObdVersion(savedCallback);
                }
            }
        }
    }

    /**
     * Ends without upgrading: stops the connection, reports the unchanged current version to the
     * listener and finishes the command with true.
     */
    private void abortUpgrade() {
        BluetoothService.getInstance().deferredState = 2;
        stopConnection();
        this.listener.onVersion(this.currentVersion);
        finishCommand(true);
    }

    /**
     * Interprets a YS2nd reply after the last packet. The checks run in order, so a reply that
     * still contains the current version counts as the old firmware even if it also contains the
     * new one.
     */
    private void handleReceivedData(String data) {

        if (data.contains(this.currentVersion)) {
            BluetoothService.getInstance().deferredState = 2;
            finishCommand(false);
            Logger2.d("UpgradeCommand", "onDataReceive only is Old data :" + data + ",mVersion：" + this.currentVersion + ",mNewVersion：" + this.newVersion);
            // Stopping the connection is deferred through the dialog manager's dismissAfter with a
            // zero delay.
            CodeDialogManager.getInstance().dismissAfter(0, new Runnable() {
                public final void run() {
                    Logger2.d("UpgradeCommand", "onDataReceive only is Old data,set upgradeObdVersion=2");
                    UpgradeCommand.this.stopConnection();
                }
            });
        } else if (data.contains(this.newVersion)) {
            // The device now reports the target version. The 180-second reset timers are cancelled
            // and the firmware query runs again, which at 1.9.9 downloads the final image without
            // a dialog.
            BaseCommand.mainHandler.removeCallbacks(BaseCommand.clearRunnable);
            BaseCommand.mainHandler.removeCallbacks(timeoutRunnable);
            Logger2.d("UpgradeCommand", "YS3rdCharacteristicChange 新协议升级为旧协议，当前版本：" + newVersion);
            this.currentVersion = this.newVersion;
            UpdateAnimationDialog.SingletonHolder.INSTANCE.getInstance().refreshOBDUpdateAnimation(8);
            this.queryLatestFirmware(this.newVersion);
        } else if (!TextUtils.isEmpty(data)) {
            // Only tabs, CR and LF are removed, so a bare OK> acknowledgement is ignored here.
            String filterData = stripWhitespace(data);
            if (!filterData.equals("OK>")) {
                // Other replies are read as hex. If they identify a YS2nd frame the command ends
                // unsuccessfully; otherwise nothing is done.
                ObdType detectedProtocol = ProtocolUtil.INSTANCE.detectProtocol(StringUtils.hexStringToByteArray(data));
                if (detectedProtocol == ObdType.YS2nd) {
                    BluetoothService.getInstance().deferredState = 2;
                    finishCommand(false);
                    Logger2.d("UpgradeCommand", "onDataReceive is other data :" + data + ",mVersion：" + this.currentVersion + ",mNewVersion：" + this.newVersion);
                }
            }
        }
    }

    /**
     * Static so the pending reset runnable can be dropped without an instance; it checks both the
     * handler and the runnable for null first.
     */
    public static void cancelTimeout() {
        if (BaseCommand.mainHandler != null && BaseCommand.clearRunnable != null) {
            BaseCommand.mainHandler.removeCallbacks(BaseCommand.clearRunnable);
        }
    }

    /**
     * Null and empty input are returned unchanged, and spaces are kept.
     */
    private String stripWhitespace(String data) {
        if (data != null && !data.isEmpty()) {
            return data.replaceAll("[\t\n\r]", "");
        }
        return data;
    }

    /**
     * Records ver as current, arms the 10-second timeoutTask, then asks the server for the latest
     * firmware for that version. Both callbacks remove the timeout first so it cannot also fire.
     */
    private void queryLatestFirmware(final String ver) {
        VehicleDataRepository.getInstance().clearCache();

        Logger2.d("UpgradeCommand", "当前固件版本是：" + ver);
        this.currentVersion = ver;
        GetFiremwareParam getInfo = new GetFiremwareParam();
        getInfo.version = ver;
        ThreadUtils.getMainHandler().postDelayed(this.timeoutTask, 10000L);
        RestApiAccessor.getFirmware(getInfo, new RestApiAccessor.ResponseCallback<GetFirmwareResult>() {
            @Override
            public void onFailure(int code, String msg) {
                ThreadUtils.getMainHandler().removeCallbacks(timeoutTask);
                stopConnection();
                Logger2.d("checkOBDVersion", "BluetoothService.getInstance().upgradeObdVersion = 2");
                BluetoothService.getInstance().deferredState = 2;
                listener.onVersion(currentVersion);
                finishCommand(true);
            }

            @Override
            public void onSuccess(YSResponse<GetFirmwareResult> response) {
                ThreadUtils.getMainHandler().removeCallbacks(timeoutTask);
                if (response.isSuccess() && response.result != null && response.result.isValid()) {
                    String latestVersion = response.result.firmware_info.version;
                    Logger2.d("UpgradeCommand", "接口返回的最新固件版本： " + response.result.firmware_info.version);
                    try {
                        // Versions are compared as integers with the dots removed: current 2.1.0
                        // gives 210 and latest 1.9.9 gives 199, and that pair is refused as a
                        // downgrade. A part that is not a number throws and is caught below.
                        int curOBDVersion = Integer.valueOf(currentVersion.replaceAll("\\.", ""));
                        int newOBDVersion = Integer.valueOf(latestVersion.replaceAll("\\.", ""));
                        if (curOBDVersion >= 210 && newOBDVersion < 210) {
                            Logger2.i("current OBDVersion=" + currentVersion + "，new version is " + latestVersion + "，取消本次反向升级");
                            abortUpgrade();
                            return;
                        }
                        // The flow continues only if the versions differ as strings and the server
                        // gave a non-empty file URL; otherwise nothing is upgraded.
                        if (!(currentVersion.compareTo(latestVersion) != 0 && response.result.firmware_info.file.length() > 0)) {
                            abortUpgrade();
                            return;
                        }
                        Logger2.d("UpgradeCommand", "需要更新");
                        if (BluetoothService.getInstance().getProtocol() == ObdType.YS2nd) {
                            BluetoothService.getInstance().pendingText = response.result.isNew() ? "3~5分钟" : "1~2分钟";
                        } else {
                            BluetoothService.getInstance().pendingText = response.result.isNew() ? "3~5分钟" : "1~2分钟";
                        }
                        // At the transition version 1.9.9 the second stage starts at once, with no
                        // dialog, and the target becomes the server's latest version.
                        if ("1.9.9".equals(currentVersion)) {
                            BaseCommand.isCancelled = true;
                            BluetoothService.getInstance().deferredState = 1;
                            newVersion = latestVersion;
                            downloadFirmware(response.result.firmware_info.file);
                            Logger2.d("UpgradeCommand", "过渡版本，升级到最新");
                            return;
                        } else {
                            BluetoothService.getInstance().deferredState = 3;
                        }

                        //如果请求了重试，不显示弹窗，直接开始下载
                        if (retryRequested) {
                            // Cleared before downloading, so a later query shows the dialog again.
                            retryRequested = false; // 重置标志位
                            Logger2.d("checkOBDVersion", "BluetoothService.getInstance().upgradeObdVersion = 1");
                            BluetoothService.getInstance().deferredState = 1;
                            newFirmwareFlag = response.result.isNew();

                            // A YS2nd device getting a new-generation image first goes to 1.9.9
                            // through downloadTransitionFirmware; every other case downloads the
                            // latest image directly.
                            if (BluetoothService.getInstance().getProtocol() == ObdType.YS2nd && response.result.isNew()) {
                                newVersion = "1.9.9";
                                Logger2.d("UpgradeCommand", "请求本地下载过渡版本");
                                downloadTransitionFirmware(response.result.firmware_info.file);
                            } else {
                                newVersion = latestVersion;
                                Logger2.d("UpgradeCommand", "请求接口下载最新版本");
                                downloadFirmware(response.result.firmware_info.file);
                            }
                        } else {
                            // update_type 1 sets BaseCommand.isCancelled, which is also passed to
                            // the dialog.
                            BaseCommand.isCancelled = response.result.firmware_info.update_type == 1;
                            // The download starts from the dialog's result handler, using the same
                            // branch as the retry path above.
                            DialogHelper.showObdUpdateDialog(currentVersion, latestVersion, BaseCommand.isCancelled, new DialogCallback() {
                                @Override
                                public void onResult(AlertDialog dialog, boolean confirmed) {
                                    Logger2.d("checkOBDVersion", "BluetoothService.getInstance().upgradeObdVersion = 1");
                                    BluetoothService.getInstance().deferredState = 1;
                                    newFirmwareFlag = response.result.isNew();

                                    if (BluetoothService.getInstance().getProtocol() == ObdType.YS2nd && response.result.isNew()) {
                                        newVersion = "1.9.9";
                                        Logger2.d("UpgradeCommand", "请求本地下载过渡版本");
                                        downloadTransitionFirmware(response.result.firmware_info.file);
                                    } else {
                                        newVersion = latestVersion;
                                        Logger2.d("UpgradeCommand", "请求接口下载最新版本");
                                        downloadFirmware(response.result.firmware_info.file);
                                    }
                                }
                            });
                        }
                    } catch (Exception e) {
                        // Any exception in this block, including a version that does not parse as
                        // a number, ends the flow without an upgrade.
                        Logger2.i("current OBDVersion=" + currentVersion + "，new version is " + latestVersion + "，版本号转Int失败");
                        abortUpgrade();
                    }
                } else {
                    // An unsuccessful or invalid server result also ends without an upgrade.
                    abortUpgrade();
                }
            }

            @Override
            public boolean isCancelled() {
                return false;
            }
        });
    }

    /**
     * Sends one queue entry and waits. The listener sends the next entry when the device replies,
     * so packets go out one per reply, and a missing reply reaches handleError through timeout.
     */
    private void sendNextPacket() {
        // No more packets to send
        if (this.sendIndex >= this.sendQueue.size()) {
            Logger2.d("UpgradeCommand", "send code message end!");
            return;
        }
        Logger2.d("UpgradeCommand", "mSendBytes======================" + this.sendQueue);
        Logger2.d("UpgradeCommand", "mDataSendIndex==================" + this.sendIndex);
        byte[] packet = this.takeNextChunk();

        // The one-second sleep blocks whichever thread called this method for that time.
        if (new String(packet).startsWith("DELAY1")) {
            try {
                Thread.sleep(1000L);
                // A marker at the end of the queue leaves nothing to send, so the method returns
                // without sending.
                if (this.sendIndex >= this.sendQueue.size()) {
                    return;
                }

                packet = this.takeNextChunk();
            } catch (InterruptedException | NumberFormatException e) {
                Logger2.e("Error", e);
            }
        }

        // Progress uses the already-advanced index. After the header of a five-entry queue the
        // index is 1, giving 20 percent in a normal upgrade.
        this.updateSendProgress(this.sendIndex);
        Logger2.d("UpgradeCommand", "send data: " + packet);
        if (this.connection != null) {
            final DataListener dataListener = new DataListener() {
                @Override
                public void onDataReceive(String response) {
                    Logger2.d("UpgradeCommand", "onDataReceive " + response);
                    // The next packet is sent before the completion check. Once the last entry has
                    // gone out, sendIndex equals the queue size and the block below runs; it can
                    // run again for the reply to that last entry.
                    sendNextPacket();
                    if (sendIndex >= sendQueue.size()) {
                        // downloading is cleared on the first pass, so the two 180-second timers
                        // are posted once per download.
                        if (UpgradeCommand.this.downloading) {
                            UpgradeCommand.this.downloading = false;
                            BaseCommand.mainHandler.postDelayed(BaseCommand.clearRunnable, 180000L);
                            BaseCommand.mainHandler.postDelayed(UpgradeCommand.this.timeoutRunnable, 180000L);
                        }

                        if (BluetoothService.getInstance().getProtocol() == ObdType.YS2nd) {
                            if (!BaseCommand.isUpgrading) {
                                RunOnUIThreadUtils.INSTANCE.run(() -> {
                                    UpdateAnimationDialog.SingletonHolder.INSTANCE.getInstance().refreshOBDUpdateAnimation(5);
                                    return null;
                                });
                            }
                            handleReceivedData(response);
                        } else {
                            // The completion animation is shown for a normal upgrade, or for the
                            // second stage when the current version is 1.9.9.
                            if (!BaseCommand.isUpgrading || "1.9.9".equals(currentVersion)) {
                                RunOnUIThreadUtils.INSTANCE.run(() -> {
                                    UpdateAnimationDialog.SingletonHolder.INSTANCE.getInstance().refreshOBDUpdateAnimation(5);
                                    return null;
                                });
                            }

                            // A reply containing 30000001 is treated as the device's reset signal
                            // after flashing. The reset timers are cancelled and the version is
                            // queried again with a fresh listener.
                            if (response.contains("30000001")) {
                                Logger2.d("UpgradeCommand", "收到固件更新成功后的复位信号，重新查版本号");
                                BaseCommand.mainHandler.removeCallbacks(BaseCommand.clearRunnable);
                                BaseCommand.mainHandler.removeCallbacks(timeoutRunnable);
                                DataListener v3Listener = new DataListener() {
                                    @Override
                                    public void onDataReceive(String response) {
                                        int length = response.length();
                                        // The version is decoded from the six hex digits before
                                        // the reply's last two characters, as in handleResponse.
                                        String version = hexDigitsToVersion(response.substring(length - 8, length - 2).split(""));
                                        Logger2.d("UpgradeCommand", "YS3rdCharacteristicChange 新协议更新后版本" + version);
                                        // A match at 1.9.9 starts the second stage through
                                        // queryLatestFirmware. A match at a final version clears
                                        // isUpgrading and reconnects with baudCheck set.
                                        if (newVersion.equals(version)) {
                                            if ("1.9.9".equals(version)) {
                                                Logger2.d("UpgradeCommand", "当前是过度版本" + version);
                                                currentVersion = version;
                                                queryLatestFirmware(version);
                                            } else {
                                                BaseCommand.isUpgrading = false;
                                                currentVersion = version;
                                                Logger2.d("UpgradeCommand", "跑AT Z后查询新版本的波特率");

                                                BluetoothService.getInstance().baudCheck = true;
                                                BluetoothService.getInstance().connected = false;
                                                BluetoothService.getInstance().resetDeviceConnection(BluetoothService.getInstance().getDevice(), true);
                                            }
                                        } else {
                                            // A version other than the target ends the command
                                            // unsuccessfully.
                                            currentVersion = version;
                                            BluetoothService.getInstance().deferredState = 2;
                                            finishCommand(false);
                                        }

                                    }

                                    @Override
                                    public void timeout() {
                                    }
                                };
                                final VersionQueryPacket pack = new VersionQueryPacket();
                                byte[] packt = pack.toBytes();
                                BluetoothService.getInstance().sendBytesWithListener(packt, false, v3Listener);
                            }
                        }
                    }
                }

                @Override
                public void timeout() {
                    // A missing reply is passed to BaseCommand's error handling.
                    UpgradeCommand.this.handleError();
                }
            };

            // clearRunnable is replaced for every packet, so when the 180-second timer fires the
            // reset uses the listener of the last packet sent.
            BaseCommand.clearRunnable = new Runnable() {
                @Override
                public void run() {
                    BluetoothService.getInstance().resetWithListener(dataListener);
                }
            };

            connection.sendBytes(packet, dataListener);
        } else {
            // Without a connection the entry is taken but not sent, so the loop stops here.
            Logger2.d("UpgradeCommand", "NullPointerException:progress listener is null");
        }
    }

    /**
     * Maps the send index to a percentage. Stage one of a two-stage upgrade fills 0 to 50, stage
     * two (current 1.9.9) fills 50 to 100, and a normal upgrade fills 0 to 100. For a 200-entry
     * queue at index 100 that gives 25, 75 and 50; integer division rounds down.
     */
    private void updateSendProgress(int index) {
        if (BaseCommand.isUpgrading) {
            if ("1.9.9".equals(currentVersion)) {
                //如果处于过度更新阶段
                Logger2.i("固件从50%之后继续更新mVersion=" + currentVersion + "newVer=" + newVersion + "是否是过渡版本更新isUpdateTransition" + BaseCommand.isUpgrading);
                UpdateAnimationDialog.SingletonHolder.INSTANCE.getInstance().setUpdateOBDProgress(50 + ((index * 100) / 2) / this.sendQueue.size());
            } else {
                Logger2.i("固件从50%之前继续更新mVersion=" + currentVersion + "newVer=" + newVersion + "是否是过渡版本更新isUpdateTransition" + BaseCommand.isUpgrading);
                UpdateAnimationDialog.SingletonHolder.INSTANCE.getInstance().setUpdateOBDProgress(((index * 100) / 2) / this.sendQueue.size());
            }
        } else {
            Logger2.i("固件普通更新更新mVersion=" + currentVersion + "newVer=" + newVersion + "是否是过渡版本更新isUpdateTransition" + BaseCommand.isUpgrading);
            UpdateAnimationDialog.SingletonHolder.INSTANCE.getInstance().setUpdateOBDProgress((index * 100) / this.sendQueue.size());
        }
    }

    @Override
    protected boolean handleResponse(String response) {

        // 999 is the status requestObdVersion passes to sendCommand, so only version replies are
        // handled here; anything else returns false.
        if (this.commandStatus == 999) {
            if (BluetoothService.getInstance().getProtocol() == ObdType.YS2nd) {
                handleObdVersionReply(response);
            } else {
                int length = response.length();
                // The reply needs at least eight characters. Six digits 010902 before the final
                // two characters become 1.9.2.
                String version = hexDigitsToVersion(response.substring(length - 8, length - 2).split(""));

                Logger2.d("UpgradeCommand", "YS3rdCharacteristicChange curOBDVersion:" + version);
                this.queryLatestFirmware(version);
            }
            return true;
        }

        return false;
    }

    /**
     * 重置命令状态并清空待发送字节集合
     */
    @Override
    protected void reset() {
        super.reset();
        this.sendQueue.clear();  // 清空待发送字节集合
    }

    /**
     * Reads the whole asset named by assetFileName into memory in 1024-byte reads. Any exception,
     * such as a missing asset, is printed and yields null, which prepareFirmwareSend treats like
     * an empty image.
     */
    public byte[] readFirmwareFromAssets() {
        try {
            // 从 assets 中打开文件
            InputStream inputStream = ApplicationUtils.getInstance().getApplication().getAssets().open(assetFileName);

            // 创建一个字节数组缓冲区
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

            byte[] buffer = new byte[1024];
            int bytesRead;

            // 读取文件内容并写入到字节数组缓冲区中
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                byteArrayOutputStream.write(buffer, 0, bytesRead);
            }

            // 关闭流
            byteArrayOutputStream.close();
            inputStream.close();

            // 获取字节数组
            byte[] firmwareBytes = byteArrayOutputStream.toByteArray();

            return firmwareBytes;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Joins each pair of hex digits as a decimal number, with dots between the numbers.
     */
    public String hexDigitsToVersion(String[] bytes) {
        // split("") gave a leading "" on older platforms; a JVM's split gives none
        int i = bytes.length % 2;
        StringBuffer stringBuffer = new StringBuffer();
        if ((bytes.length - i) % 2 == 0) {
            while (i < bytes.length) {
                int next = i + 1;
                // Each pair is parsed in base 16, so 0A becomes 10 and 1F becomes 31.
                long parseLong = Long.parseLong(bytes[i] + bytes[next], 16);
                stringBuffer.append(parseLong);
                i = next + 1;
                // A dot is added only when another pair follows, so the result has no trailing
                // dot.
                if (i < bytes.length) {
                    stringBuffer.append(".");
                }
            }
        }
        return stringBuffer.toString();
    }

    // 对象被回收时记录日志
    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        Logger2.i("升级对象upgradeCommand被回收");
    }

    /**
     * Starts the flow. YS2nd devices get the text command AT VER; others get a VersionQueryPacket
     * wrapped in a YS3rd frame and sent as a hex string. Status 999 is what handleResponse checks
     * for.
     */
    public void requestObdVersion(OperationCallback callback) {
        if (BluetoothService.getInstance().getProtocol() == ObdType.YS2nd) {
            this.commandsToSend = new String[]{"AT VER"};
        } else {
            VersionQueryPacket pack = new VersionQueryPacket();
            this.commandsToSend = new String[]{StringUtils.bytesToHexString(ProtocolUtil.INSTANCE.buildYs3rdFrame(pack))};
        }

        sendCommand(this.commandsToSend,
                999,
                getStringById(R.string.read_obd_version),
                false,
                callback);
    }

    /**
     * 重新查询最新固件，跳过弹窗直接开始升级
     */
    public void retryUpgrade() {
        // The flag is set before querying, so a successful result skips the dialog and downloads
        // straight away. The query uses the last recorded current version.
        retryRequested = true;
        queryLatestFirmware(currentVersion);
    }


    @Override
    public void cancel() {
        // Both version strings are cleared after the base cancel, so a repeated query starts
        // without the earlier versions.
        super.cancel();
        this.currentVersion = "";
        this.newVersion = "";
    }

    /**
     * Only false shows the failure animation; true does nothing.
     */
    public void showFailureAnimation(boolean data) {
        if (!data) {
            UpdateAnimationDialog.SingletonHolder.INSTANCE.getInstance().refreshOBDUpdateAnimation(10);
        }
    }
}
