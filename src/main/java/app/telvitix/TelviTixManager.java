/*
 * Sits between the Bluetooth OBD link, the brand-specific job controllers and the UI. setCarCode
 * picks one JobController for the selected brand code, and most public methods forward to it,
 * doing nothing or reporting failure when none is chosen. On connect, scheduleConnectedCallback
 * checks the dongle firmware. Then readVin has the controller read the VIN and loadCarInfo asks
 * the server for the car model, with BluetoothService.commState and commStep shared as the
 * progress markers of that sequence. updateCarInfo is the only place carInfo is replaced; it
 * always leaves a non-null CarInfo and posts CAR_INFO_DID_UPDATE on RxBus. Coding, backup and
 * special-function writes run through the controller's authorizeAndRun and record their result
 * before the caller is told, while the manager also acts as the link through which controllers and
 * UpgradeCommand send data and drive the code dialog.
 */
package app.telvitix;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import kotlin.Unit;

import com.blankj.utilcode.util.ThreadUtils;
import com.lanrovia.interfaces.data.CarModelData;
import com.lanrovia.interfaces.data.OperationData;
import com.lanrovia.interfaces.data.UploadRecordsData;
import com.lanrovia.interfaces.data.pad.ConnectCarUploadData;
import com.lanrovia.interfaces.data.pad.GetCarInfoData;
import com.lanrovia.interfaces.info.ObdInfo;
import com.lanrovia.interfaces.info.pad.CarInfo;
import com.lanrovia.interfaces.response.YSResponse;
import com.lanrovia.interfaces.result.pad.GetCarInfoResult;
import com.hwangjr.rxbus.RxBus;
import com.talmedex.base.utils.ApplicationUtils;
import com.talmedex.base.utils.RegexUtils;
import com.talmedex.base.utils.RunOnUIThreadUtils;
import com.talmedex.core.R;
import com.talmedex.core.bmwmodel.model.BackupModel;
import com.talmedex.core.bmwmodel.model.CodingModel;
import com.talmedex.core.brand_addr.BrandModulesAddrManager;
import com.talmedex.core.command.base.UpdateAnimationDialog;
import com.talmedex.core.lua.ILuaCallBack;
import com.talmedex.core.lua.YSLuaManager;
import com.talmedex.core.lua.job.YSBaseFunctionJobModel;
import com.talmedex.core.lua.job.YSBaseJobModel;
import com.talmedex.core.lua.job.YSMercedesJobModel;
import com.talmedex.core.lua.job.YSSpecialFunctionJobModel;
import com.talmedex.core.lua.job.base.YSBaseFunctionJobResult;

import callback.ConfigProvider;
import callback.OperationCallback;
import callback.ProgressCallback;
import app.config.AppConfig;
import app.api.RestApiAccessor;
import app.dialog.DialogCallback;
import app.dialog.DialogUtils;
import app.dialog2.DialogHelper;
import app.analytics.DataReportManager;
import upgrade.UpgradeCommand;
import app.dialog3.CarConfirmDialog;
import app.dialog3.CodeDialogManager;
import app.dialog3.ObdSelectDialog;
import app.dialog3.ReadParserCarFailedDialog;
import app.dialog3.ReadVinFailedDialog;

import app.data.DefaultHolder;

import logger.Logger2;

import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;

import app.bluetooth.BluetoothService;
import telvitix.BmwTelviTix;
import app.bluetooth.DataListener;

/**
 * One shared instance, created by getInstance on its first call. It is both the device manager
 * registered with BluetoothService and the progress listener handed to each new controller in
 * setCarCode.
 */
public class TelviTixManager implements BluetoothService.DeviceManager, TelviTixApi, ProgressCallback {
    /**
     * Set once by getInstance; there is no other assignment.
     */
    private static TelviTixApi instance;
    /**
     * Bound to the main looper; used for the 2000 ms firmware-check delay and the 888 ms delayed
     * session reset.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Controller for the current brand code. It stays null until setCarCode meets a code it knows,
     * and it is set back to null when the brand changes. Most forwarders below check it and become
     * no-ops while it is null.
     */
    JobController telviTix = null;
    /**
     * Starts as an empty CarInfo and is replaced only in updateCarInfo, which substitutes an empty
     * object for null, so getCarInfo never returns null.
     */
    private CarInfo carInfo = new CarInfo();
    /**
     * Rebuilt on every readVin; the controller's VIN callback later updates it or dismisses it
     * with dismiss2.
     */
    private CarConfirmDialog connectTask = null;
    /**
     * Posted by setAutoReconnect 888 ms after a disconnect to reset the app session.
     */
    private final Runnable resetCarInfoTask = new Runnable() {
        @Override
        public void run() {
            AppConfig.getAppSession().resetSession();
        }
    };
    /**
     * Last non-empty code accepted by setCarCode. It starts empty, so the first real code always
     * builds a controller. "999990" marks the demo brand for isScanning.
     */
    private String brandId = "";
    /**
     * Null until the first checkFirmwareVersion run; a new command replaces it on each check and
     * getConnection returns it.
     */
    public UpgradeCommand upgradeCommand = null;

    /**
     * Registers this manager with BluetoothService and calls BrandModulesAddrManager.getInstance
     * so that singleton exists once the manager does.
     */
    public TelviTixManager() {
        BluetoothService.getInstance().setDeviceManager(this);
        BrandModulesAddrManager.getInstance();
    }

    /**
     * Resolves the car model for carVin on the server and then runs callback. The two brand-id
     * failures below disconnect and return without running callback, so the caller's follow-up
     * steps do not happen in that case.
     */
    private void loadCarInfo(String carVin, Runnable callback) {
        // A VIN containing five zeros counts as unread; getStatus returns seventeen zeros when no
        // controller is set. It clears carInfo and continues at once without a request.
        if (carVin.contains("00000") || TextUtils.isEmpty(carVin)) {
            updateCarInfo(null);
            callback.run();
            return;
        }
        showStatus("读取车辆信息");
        final GetCarInfoData data = new GetCarInfoData();
        data.car_vin = carVin;
        // The brand id must parse as an int. A null id or a non-numeric one disconnects the device
        // and drops the lookup.
        try {
            if (AppConfig.getInstance().getBrandId() == null) {
                BluetoothService.getInstance().disconnect();
                Logger2.info("TelviTixManager", "登录态失效清除了mCurrentBrand，此次异步的checkCarInfoDetail取消");
                return;
            }
            data.brand_id = Integer.parseInt(AppConfig.getInstance().getBrandId());
        } catch (Exception e) {
            BluetoothService.getInstance().disconnect();
            Logger2.info("TelviTixManager", "登录态失效清除了mCurrentBrand，此次异步的checkCarInfoDetail取消 Exception：" + e.toString());
            return;
        }
        // Step 1 means the lookup is in flight; updateCarInfo and the branches below later move it
        // to 2 or 3.
        BluetoothService.getInstance().commStep = 1;
        RestApiAccessor.getCarInfo(data, new RestApiAccessor.ResponseCallback<GetCarInfoResult>() {
            @Override
            public boolean isCancelled() {
                return false;
            }

            @Override
            public void onSuccess(YSResponse<GetCarInfoResult> response) {
                // The result is used only while commState is still 2, the value readVin sets after
                // a good VIN read. Otherwise the reply is discarded and callback does not run.
                if (BluetoothService.getInstance().commState != 2) {
                    return;
                }
                // On a usable reply, applyCarInfo hands the data to the controller, then
                // updateCarInfo decides whether it is complete enough to keep.
                if (response.isSuccess() && response.result.car_info != null) {
                    applyCarInfo(response.result.car_info);
                    Logger2.info("TelviTixManager", "最终解析接口返回的车型信息：" + response.result.car_info.toString());
                } else {
                    // An unsuccessful reply or a missing car_info clears carInfo and marks step 3;
                    // callback still runs so readVin can report the failure.
                    updateCarInfo(null);
                    BluetoothService.getInstance().commStep = 3;
                }
                callback.run();
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                // A transport or server failure is treated the same as an empty reply.
                updateCarInfo(null);
                BluetoothService.getInstance().commStep = 3;
                callback.run();
            }
        });
    }

    /**
     * Asks the dongle for its firmware version and then runs callback, whether the check succeeds
     * or fails. deferredState becomes 2 when it finishes; runDelayed shows an upgrading notice
     * while it is 1.
     */
    private void checkFirmwareVersion(Runnable callback) {
        Logger2.info("TelviTixManager", "开始检查固件版本号，会新建UpgradeCommand");
        showStatus(ApplicationUtils.getInstance().getApplication().getString(R.string.obd_check_version));
        RunOnUIThreadUtils.INSTANCE.run(() -> hideUpdateAnimation());
        // The version request starts 2000 ms after the status message, on the main thread.
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Each reported version is stored as BluetoothService's pending id, which
                // reportCarInfo later sends as FirmwareVer.
                upgradeCommand = new UpgradeCommand(new UpgradeCommand.VersionListener() {
                    @Override
                    public void onVersion(String version) {
                        BluetoothService.getInstance().setPendingId(version);
                    }
                });
                // The command sends through this manager (send and sendBytes), which passes the
                // data to BluetoothService.
                upgradeCommand.setConnection(TelviTixManager.this);
                upgradeCommand.setContext(ApplicationUtils.getInstance().getApplication());
                upgradeCommand.requestObdVersion(new OperationCallback() {
                    @Override
                    public void onWriteCallback(boolean success, Object... objects) {
                        // The context is dropped either way, but the connection is cleared only on
                        // success, so after a failure the command keeps this manager as its link.
                        upgradeCommand.showFailureAnimation(success);
                        upgradeCommand.setContext(null);
                        if (success) {
                            upgradeCommand.setConnection(null);
                        }
                        // Marks the check as finished and resets the Lua OBD state before control
                        // returns to the caller's callback.
                        BluetoothService.getInstance().deferredState = 2;
                        YSLuaManager.getInstance().resetOBD();
                        Logger2.info("TelviTixManager", "完成ODB的升级或版本检查，成功或失败都会继续获取VIN码和解析车架号操作，此次检查的状态为:" + success);
                        if (callback != null) {
                            callback.run();
                        }
                    }
                });
            }
        }, 2000);
    }

    // Closes the download dialog if it is still visible
    private static Unit hideUpdateAnimation() {
        // Shared dialog instance; it is dismissed only if it is still showing.
        UpdateAnimationDialog holder = UpdateAnimationDialog.SingletonHolder.INSTANCE.getInstance();
        if (holder.isDialogShowing()) {
            Logger2.debug("如果当前下载弹窗还显示，则先关闭下载弹窗");
            holder.dismissDialog();
        }
        return null;
    }

    @Override
    public String getName() {
       // The controller's default tag stands in for the chassis code in uploads, reports and
       // updateCarInfo; it is empty when no controller is set.
       if (telviTix != null) {
           return telviTix.getDefaultTag();
       }
       return "";
    }

    /**
     * Progress from controllers and commands ends here, in the code dialog.
     */
    private void setCommandProgress(int current, int total) {
        CodeDialogManager.getInstance().updateProgress(current, total);
    }

    /**
     * The text is formatted with a single empty-string argument regardless of formatArgs.
     */
    final String getLocalString(int resId, Object... formatArgs) {
        return ApplicationUtils.getInstance().getApplication().getString(resId, "");
    }

    /**
     * Only schedules a delayed dismissal of the code dialog. stopScan, dismissCodeDialog and
     * setAutoReconnect use it.
     */
    private void resetObd() {
        CodeDialogManager.getInstance().dismissDelayed();
    }

    /**
     * Status text from init, showStatus and loadCarInfo all appears in the code dialog.
     */
    @Override
    public void showMessage(String message) {
        CodeDialogManager.getInstance().showMessage(message);
    }

    // The progress link that commands and brand controllers report through (ProgressCallback).
    @Override
    public void init(String title) {
        showStatus(title);
    }

    @Override
    public boolean isConnected() {
        return isObdConnected();
    }

    @Override
    public void close() {
        dismissCodeDialog();
    }

    @Override
    public void send(String command, DataListener listener) {
        writeData(command, listener);
    }

    @Override
    public void sendBytes(byte[] data, DataListener listener) {
        writeBytes(data, listener);
    }

    @Override
    public void onProgress(int index, int total) {
        updateProgress(index, total);
    }

    public static TelviTixApi getInstance() {
        // Creates the manager on the first call, which also registers it with BluetoothService
        // through the constructor.
        if (instance == null) {
            instance = new TelviTixManager();
        }
        return instance;
    }

    private void exitDemoMode() {
        // Shows the demo guide; setCarCode calls it when the demo brand is left while
        // DemoJobController.busy is set.
        DialogHelper.showDemoGuide();
    }

    @Override
    public void readModuleData(List<YSBaseJobModel.YSCommonModuleForRead> modules, OperationCallback callback) {
        // Without a controller nothing happens and callback is never invoked.
        if (telviTix != null) {
            telviTix.readModuleData(modules, callback);
        }
    }

    @Override
    public List<YSSpecialFunctionJobModel.YSSpecialFunctionOpration> getSpecialOperations(String logicId, boolean isNew) {
        // isNew chooses between the Lua manager's new and older lists for the same logic id.
        if (isNew) {
            return YSLuaManager.getInstance().getNewSpecialFunctionOprationListByLogicId(logicId);
        }
        return YSLuaManager.getInstance().getSpecialFunctionOprationListByLogicId(logicId);
    }

    @Override
    public YSSpecialFunctionJobModel.YSSpecialFunctionOprationStep getSpecialStep(int startStep, int endStep, String op) {
        // Forwards the step range and operation name to the Lua manager unchanged.
        return YSLuaManager.getInstance().getSpecialFunctionOprationStepInfo(startStep, endStep, op);
    }

    /**
     * Sends two reports for the car just resolved. The upload runs only when logged in; the 1032
     * event runs only when updateCarInfo accepted the car (commStep 2). It is reached only through
     * applyCarInfo from loadCarInfo, which has already checked that the brand id parses as an int.
     */
    private void uploadCarInfo() {
        CarInfo car = getCarInfo();
        // Upload the connected car
        if (AppConfig.getInstance().isLoggedIn()) {
            ConnectCarUploadData connectData = new ConnectCarUploadData();
            connectData.cid = AppConfig.getInstance().getCompanyId();
            connectData.car_vin = getStatus();
            connectData.obd_uuid = BluetoothService.getInstance().getDeviceSerial();
            connectData.chassis_code = getName();
            connectData.car_platform_name = car.car_platform_name;
            connectData.car_style_name = car.style_name;
            connectData.brand_id = Integer.parseInt(AppConfig.getInstance().getBrandId());
            RestApiAccessor.uploadConnectCar(connectData, null);
        }

        if (BluetoothService.getInstance().commStep == 2) {
            // Chassis and ManualChassis both come from getName on this same manager. ManualYear
            // uses production_year, while updateCarInfo checks model_year.
            DataReportManager.getInstance().newEvent()
                    .put("BrandName", car.car_brand_name)
                    .put("BrandID", Integer.parseInt(AppConfig.getInstance().getBrandId()) + "")
                    .put("Frame", getStatus())
                    .put("OBD", BluetoothService.getInstance().getDeviceSerial())
                    .put("Chassis", TelviTixManager.getInstance().getName())
                    .put("ManualChassis", getName())
                    .put("ManualModel", car.car_platform_name)
                    .put("ManualYear", car.production_year)
                    .send(1032);

        }
    }

    /**
     * Event 1020 is sent after every loadCarInfo completion, including failed lookups, with VIN,
     * chassis and the firmware version stored during checkFirmwareVersion.
     */
    private void reportCarInfo() {
        DataReportManager.getInstance().newEvent()
                .put("BrandID", AppConfig.getInstance().getBrandId())
                .put("BrandName", AppConfig.getInstance().getBrandName())
                .put("Type", AppConfig.getAppSession().getCarType())
                .put("OBD", BluetoothService.getInstance().getDeviceSerial())
                .put("Frame", TelviTixManager.getInstance().getStatus())
                .put("CompanyID", AppConfig.getInstance().getCompanyId() + "")
                .put("Chassis", TelviTixManager.getInstance().getName())
                .put("FirmwareVer", BluetoothService.getInstance().getPendingId())
                .send(1020);
    }

    /**
     * setVin runs before getName is read, so the chassis override and the chassis check in
     * updateCarInfo see the controller after it has received this value. When a manual car model
     * is set, the server's chassis code is replaced by getName.
     */
    private  void applyCarInfo(CarInfo car) {
        setVin(car.chassis_code);
        if (getCarModel() != null) {
            car.chassis_code = getName();
        }
        updateCarInfo(car);
        uploadCarInfo();
    }

    /**
     * Keeps car only if commState is 2 and the car has a known platform, a known chassis (from the
     * controller or from car) and a model year; a value equal to 未知 counts as missing. Example:
     * commState 2, controller tag empty, car.chassis_code "F30", platform present, model_year
     * "2019" gives commStep 2 and carInfo = car. With model_year empty it gives car null and
     * commStep 0, then 3.
     */
    private void updateCarInfo(CarInfo car) {
        boolean chassis_miss = TextUtils.isEmpty(TelviTixManager.getInstance().getName())
                || "未知".equals(TelviTixManager.getInstance().getName());
        // The controller's chassis is checked first; a usable chassis_code on the car makes up for
        // a missing one.
        if (chassis_miss && car != null && !TextUtils.isEmpty(car.chassis_code) && !"未知".equals(car.chassis_code)) {
            chassis_miss = false;
        }
        if (car != null && BluetoothService.getInstance().commState == 2 &&
                !TextUtils.isEmpty(car.car_platform_name) && !"未知".equals(car.car_platform_name) && !chassis_miss) {
            boolean year_miss = TextUtils.isEmpty(car.model_year) || "未知".equals(car.model_year);
            if (year_miss) {
                car = null;
                BluetoothService.getInstance().commStep = 0;
            } else {
                BluetoothService.getInstance().commStep = 2;
            }
        } else {
            car = null;
            BluetoothService.getInstance().commStep = 0;
        }
        // Step 3 means the VIN was read but the model could not be used. With commState other than
        // 2, a rejected car leaves step 0.
        if (BluetoothService.getInstance().commState == 2 && BluetoothService.getInstance().commStep == 0) {
            BluetoothService.getInstance().commStep = 3;
        }

        // Rejected or null input becomes an empty CarInfo, so carInfo is never null.
        if (car == null) {
            car = new CarInfo();
        }
        carInfo = car;
        // Subscribers are notified on every call, including resets after disconnects.
        RxBus.get().post("CAR_INFO_DID_UPDATE", DefaultHolder.instance);
    }

    @Override
    public void queryCarInfo(String vin, ResultCallback<CarInfo> completion) {
        if (!RegexUtils.isVIN(vin)) {
            completion.onResult(null);
            return;
        }
        GetCarInfoData data = new GetCarInfoData();
        data.car_vin = vin;
        data.brand_id = Integer.parseInt(AppConfig.getInstance().getBrandId());
        RestApiAccessor.getCarInfo(data, new RestApiAccessor.ResponseCallback<GetCarInfoResult>() {
            @Override
            public boolean isCancelled() {
                return false;
            }

            @Override
            public void onSuccess(YSResponse<GetCarInfoResult> response) {
                if (response.isSuccess() && response.result.car_info != null) {
                    // With a manual car model set, the reply's chassis code is overwritten by
                    // getName, as in applyCarInfo.
                    if (getCarModel() != null) {
                        response.result.car_info.chassis_code = getName();
                    }
                    CarInfo carInfo = response.result.car_info;
                    completion.onResult(carInfo);
                    Logger2.info("TelviTixManager", "最终解析接口返回的车型信息：" + response.result.car_info.toString());
                } else {
                    completion.onResult(null);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                completion.onResult(null);
            }
        });
    }

    @Override
    public void postTask(Runnable runnable) {
        CodeDialogManager.getInstance().dismissAfter(0, runnable);
    }

    @Override
    public boolean isModelSupported(Integer version) {
        if (telviTix != null) {
            return telviTix.isSupported(version);
        }
        return false;
    }

    @Override
    public void scheduleCallback(Runnable task) {
        Logger2.warn("TelviTixManager","reReadVin" + telviTix);
        readVin(task);
    }

    // Reads the VIN from the OBD, then resolves the car model for it
    private void readVin(Runnable callback) {
        // commState 1 marks the read as running, and the confirm dialog is shown before the
        // controller check. With no controller, nothing else in this method runs.
        BluetoothService.getInstance().commState = 1;
        connectTask = new CarConfirmDialog();
        // Closing the dialog runs the caller's callback through runTask, which skips null.
        connectTask.showWithCallback(() -> runTask(callback));

        if (telviTix != null) {
            // Before reading, the manual model is cleared, step is reset to 0 and READ_VIN_SUCCESS
            // is posted.
            setCarModel(null);
            AppConfig.getInstance().dismissLoading();
            BluetoothService.getInstance().commStep = 0;
            RxBus.get().post("READ_VIN_SUCCESS", DefaultHolder.instance);
            telviTix.readCarInfo(new OperationCallback() {
                @Override
                public void onResult(boolean success, Object... os) { // the centres report through onResult or onComplete
                    // While BluetoothService is deferred, the result is dropped: commState returns
                    // to 0 and the current OBD id is sent if the service is idle. The callback
                    // does not run.
                    if (BluetoothService.getInstance().deferred) {
                        BluetoothService.getInstance().commState = 0;
                        BluetoothService.getInstance().sendCurrentObdIdIfIdle();
                        return;
                    }
                    // Example: getStatus "00000000000000000" contains five zeros, so commState is
                    // 3. Any other non-empty VIN gives 2 and resets the step to 0.
                    BluetoothService.getInstance().commState = getStatus().contains("00000") || TextUtils.isEmpty(getStatus()) ? 3 : 2;
                    if (BluetoothService.getInstance().commState == 2) {
                        BluetoothService.getInstance().commStep = 0;
                    }
                    // For the demo brand the callback runs directly, skipping the report, the
                    // server lookup and the dialogs.
                    if (isScanning()) {
                        if (callback != null) {
                            callback.run();
                        }
                        AppConfig.getInstance().reportLog("bluetooth_communication_log", "读取车架号", "成功", "未知", 0);
                        return;
                    }
                    Logger2.info("TelviTixManager", "startConnect odb serial: " + BluetoothService.getInstance().getDeviceSerial());
                    // Brand name and function name are Base64-encoded from the platform's default
                    // charset bytes; errorCode is -1 for an unread VIN and 0 otherwise.
                    HashMap<String, String> prop = new HashMap<>();
                    prop.put("brandName", Base64.getEncoder().encodeToString(AppConfig.getInstance().getBrandName().getBytes()));
                    prop.put("functionID", "0");
                    prop.put("functionName", Base64.getEncoder().encodeToString("vin码读取".getBytes()));
                    prop.put("logicID", "0");
                    prop.put("logicName", "");
                    prop.put("errorCode", (getStatus().contains("00000") || getStatus().length() == 0 ? -1 : 0) + "");
                    Logger2.report(prop);

                    // An unread VIN closes the confirm dialog and hands callback to
                    // ReadVinFailedDialog.
                    if (getStatus().contains("00000") || getStatus().length() == 0) {
                        AppConfig.getInstance().reportLog("bluetooth_communication_log", "读取车架号", "失败", "车架号读取失败", 60016);
                        connectTask.dismiss2();
                        new ReadVinFailedDialog().show5(callback);
                    } else {
                        connectTask.updateState();
                        AppConfig.getInstance().reportLog("bluetooth_communication_log", "读取车架号", "成功", "", 0);
                        // An empty task, so this only triggers the zero-delay dismissal of the
                        // code dialog before the lookup.
                        postTask(() -> {
                        });
                        // After the lookup, whatever its result, the car is reported. The confirm
                        // dialog is then updated on the main thread if BluetoothService is ready,
                        // or replaced by ReadParserCarFailedDialog if it is not.
                        loadCarInfo(getStatus(), new Runnable() {
                            @Override
                            public void run() {
                                reportCarInfo();
                                if (BluetoothService.getInstance().isReady()) {
                                    ThreadUtils.getMainHandler().post(new Runnable() {
                                        @Override
                                        public void run() {
                                            connectTask.updateState();
                                        }
                                    });
                                } else {
                                    connectTask.dismiss2();
                                    new ReadParserCarFailedDialog().show4();
                                }
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * Adapts a Runnable to the Kotlin Unit-returning callback; a null runnable is skipped.
     */
    private static Unit runTask(Runnable runnable) {
        if (runnable != null) {
            runnable.run();
        }
        return null;
    }

    @Override
    public String getObdIdFromSerial(String serial)
    {
        // Matches uuid against serial ignoring case and returns the first match's id. An empty
        // string comes back when the list is null, empty or has no match.
        List<ObdInfo> obdList = AppConfig.getInstance().getObdList();
        if (obdList == null || obdList.isEmpty()) {
            return "";
        }
        for (ObdInfo info : obdList) {
            if (info.uuid.equalsIgnoreCase(serial)) {
                return info.id;
            }
        }
        return "";
    }

    @Override
    public void setVin(String vin) {
        if (telviTix != null) {
            telviTix.setVin(vin);
        }
    }

    @Override
    public boolean checkVin(String vin) {
        if (telviTix != null) {
            return telviTix.matchesFilter(vin);
        }
        return false;
    }

    @Override
    public void showStatus(String status) {
        showMessage(status);
    }

    @Override
    public void readBenzDtc(YSMercedesJobModel.YSBenzReadDTCFunctionJobParam benzParam,
                            ILuaCallBack<YSMercedesJobModel.YSBenzReadDTCFunctionJobResult> benzCallBack) {
       // Only a BenzDataStreamFunction controller handles this. For any other controller, or none,
       // the call is logged and benzCallBack is never invoked.
       if (telviTix != null && telviTix instanceof BenzDataStreamFunction) {
           BenzDataStreamFunction benz = (BenzDataStreamFunction) telviTix;
           benz.readBenzDtc(benzParam, benzCallBack);
           return;
       }
        Logger2.info("TelviTixManager", "该品牌非奔驰");
    }

    @Override
    public void sleepFor(int length) {
        CodeDialogManager.getInstance().updateTransferAmount(length);
    }

    @Override
    public CarModelData getCarModel() {
        return manualCarModel;
    }

    @Override
    public UpgradeCommand getConnection() {
        return upgradeCommand;
    }

    @Override
    public void checkAvailable(ILuaCallBack<Boolean> luaCallBack) {
        YSLuaManager.getInstance().cancelUpdateSpecialFunctionJob(luaCallBack);
    }

    /**
     * Written only by setCarModel; readVin and setAutoReconnect clear it.
     */
    private CarModelData manualCarModel;

    @Override
    public void setCarModel(CarModelData data) {
        Logger2.info("TelviTixManager", "setManualCarInfo data = " + data);
        manualCarModel = data;
    }

    @Override
    public void stopScan() {
        // OBD_CONNECT_DID_CHANGE is always posted; the code dialog is dismissed only when the
        // device is no longer connected.
        RxBus.get().post("OBD_CONNECT_DID_CHANGE", DefaultHolder.instance);
        if (!BluetoothService.getInstance().isDeviceConnected()) {
            resetObd();
        }
    }

    @Override
    public void dismissCodeDialog() {
        resetObd();
    }

    @Override
    public void dismissDialog() {
        AppConfig.getInstance().dismissLoading();
    }

    @Override
    public void runWhenReady(Runnable callback) {
        // Shows the disconnected tip on the top activity; callback runs on any result, whatever
        // the success flag.
        DialogHelper.showDisconnectedTip(getActivity(), new DialogCallback() {
            @Override
            public void onResult(AlertDialog dialog, boolean success) {
                if (callback != null) {
                    callback.run();
                }
            }
        });
    }

    @Override
    public void requestFunction(String jsNonce, int signType, String sign,
                                @NonNull ILuaCallBack<YSBaseFunctionJobResult> jrlCallBack) {
      // Only a LandRoverFunction controller handles this. For any other controller, or none, the
      // call is logged and jrlCallBack is never invoked.
      if (telviTix != null && telviTix instanceof LandRoverFunction) {
          Logger2.info("TelviTixManager", "TelviTixManager==路虎刷隐藏写==jrlWriteCodeData");
          LandRoverFunction jrl = (LandRoverFunction)telviTix;
          jrl.readCodeDataAndBackup(jsNonce, signType, sign, jrlCallBack);
      } else {
          Logger2.info("TelviTixManager", "该品牌非路虎");
      }
    }

    @Override
    public void readCodeDataJrl(@NonNull ILuaCallBack<YSBaseFunctionJobModel.YSJRLReadCodeDataFunctionJobResult> jrlCallBack) {
        // Same rule as requestFunction: other controllers only log, and jrlCallBack is not called.
        if (telviTix != null && telviTix instanceof LandRoverFunction) {
            Logger2.info("TelviTixManager", "TelviTixManager===刷隐藏读====jrlReadCodeData");
            LandRoverFunction jrl = (LandRoverFunction)telviTix;
            jrl.readCodeData(jrlCallBack);
        } else {
            Logger2.info("TelviTixManager", "该品牌非路虎");
        }
    }

    @Override
    public void readEcuList(YSMercedesJobModel.YSBenzReadECUsListFunctionJobParam benzParam,
                            ILuaCallBack<YSMercedesJobModel.YSBenzReadECUsListFunctionJobResult> mBenzEcuListCallBack) {
        // Same rule as readBenzDtc: only BenzDataStreamFunction runs it, otherwise the callback is
        // not called.
        if (telviTix != null && telviTix instanceof BenzDataStreamFunction) {
            BenzDataStreamFunction benz = (BenzDataStreamFunction) telviTix;
            benz.readEcusList(benzParam, mBenzEcuListCallBack);
        } else {
            Logger2.info("TelviTixManager", "该品牌非奔驰");
        }
    }

    @Override
    public String getVersion() {
        // Controller's default name, or an empty string when no controller is set.
        if (telviTix != null) {
            return telviTix.getDefaultName();
        }
        return "";
    }

    /**
     * The current controller is reset on every call, even when the brand does not change. An
     * unknown code leaves telviTix null, which turns most forwarders into no-ops and makes
     * getStatus return zeros.
     */
    @Override
    public void setCarCode(String carCode) {
        if (telviTix != null) {
            Logger2.debug("切换品牌，重置车型数据");
            telviTix.reset();
        }
        // Same or empty code returns after the reset above; an empty code leaves brandId and the
        // controller as they were.
        if (brandId.equals(carCode) || TextUtils.isEmpty(carCode)) {
            return;
        }

        // The old controller is detached (init with null, listener removed, reset) before it is
        // dropped, so it no longer reports through this manager.
        if (telviTix != null) {
            telviTix.init(null);
            telviTix.setProgressListener(null);
            telviTix.reset();
            telviTix = null;
        }

        // Read from the old brandId before it is overwritten, to tell whether the demo brand is
        // being left.
        boolean isExit = brandId.equals("999990");
        brandId = carCode;
        // Each known code gets its controller and, except the demo code, a Lua vehicle brand. An
        // unknown code still becomes brandId but leaves telviTix null. Example: after setCarCode
        // with an unknown code, a second call with the same code only returns, because brandId
        // already matches.
        switch (carCode) {
            case "10000":  // BMW
                telviTix = new BmwTelviTix();
                YSLuaManager.getInstance().setVehicleBrand("BMWGroup");
                break;
            case "30000":  // Benz
                telviTix = new BenzDataStreamFunction();
                YSLuaManager.getInstance().setVehicleBrand("MercedesGroup");
                break;
            case "180000": // Mitsubishi
                telviTix = new MitsubishiCenter();
                YSLuaManager.getInstance().setVehicleBrand("MitsubishiGroup");
                break;
            case "20000": // Volkswagen
                telviTix = new VolkswagenDiagnosisCenter();
                YSLuaManager.getInstance().setVehicleBrand("VolskwagenGroup");

                break;
        case "40000": // Porsche
            telviTix = new PorscheDataStreamFunctionJob();
            YSLuaManager.getInstance().setVehicleBrand("PorscheGroup");
            break;
            case "60000":  // JLR
                telviTix = new LandRoverFunction();
                YSLuaManager.getInstance().setVehicleBrand("JLRGroup");
                break;
            case "170000": // Nissan
                telviTix = new NissanCenter();
                YSLuaManager.getInstance().setVehicleBrand("NissanGroup");
                break;
            case "150000": // Toyota
                telviTix = new ToyotaCenter();
                YSLuaManager.getInstance().setVehicleBrand("ToyotaGroup");
                break;
            case "999990":
                telviTix = new DemoJobController();
                RxBus.get().post("BRAND_DID_ENTER_DEMO_BRAND", DefaultHolder.instance);
                break;
            case "10000000":// Tesla
                telviTix = new TeslaFunction();
                YSLuaManager.getInstance().setVehicleBrand("TeslaGroup");
                break;
            default:
                break;
        }
        // The exit event fires after the new controller is built; the guide is shown only while
        // DemoJobController.busy is set.
        if (isExit) {
            RxBus.get().post("BRAND_DID_EXIT_DEMO_BRAND", DefaultHolder.instance);
            if (DemoJobController.busy) {
                exitDemoMode();
            }
        }
        // The listener is attached before init, so progress reported during init already reaches
        // this manager.
        if (telviTix != null) {
            telviTix.setProgressListener(this);
            telviTix.init(ApplicationUtils.getInstance().getApplication());
        }
    }

    @Override
    public void setTimeout(int timeout) {
        // The timeout value is passed unchanged to the controller's setProjectTag.
        if (telviTix != null) {
            telviTix.setProjectTag(timeout);
        }
    }

    @Override
    public void applyCoding(List<CodingModel.CodingNameParamDetail> codingParams, String logicName,
                            final List<UploadRecordsData.ThirdFunctionData> thirdFuncList,
                            OperationCallback callback) {
        if (telviTix != null) {
            // The first entry gives the gate's ids. Example: thirdFuncList holding one item with
            // third_func_id 57 and projectTag 3 gives groupId 57 and projectTag 3; a null or empty
            // list keeps 0 and -2.
            int groupId = 0;
            int projectTag = -2;
            if (thirdFuncList != null && thirdFuncList.size() > 0) {
                groupId = thirdFuncList.get(0).third_func_id;
                projectTag = thirdFuncList.get(0).projectTag;
            }
            telviTix.authorizeAndRun(groupId, projectTag, new Runnable() {
                @Override
                public void run() {
                    telviTix.applyCoding(codingParams, logicName, thirdFuncList, new OperationCallback() {
                        @Override
                        public void onWriteCallback(boolean success, Object... os) {
                            String errType = "";
                            String errMsg = "";
                            int errCode = 0;
                            // Result values are read by position: [0] must be a String type, [1] a
                            // String message and [2] an Integer code; absent ones stay "", "" and
                            // 0. Example: os = {"Timeout"} gives errType "Timeout", errMsg "",
                            // errCode 0.
                            if (os != null && os.length > 0) {
                                errType = (String)os[0];
                                if (os.length > 1) {
                                    errMsg = (String)os[1];
                                }
                                if (os.length > 2) {
                                    errCode = (int)os[2];
                                }
                            }
                            // Every entry's id becomes a string, so the record covers the whole
                            // list while the gate used only the first entry.
                            List<String> thirdFuncIdList = new ArrayList<>();
                            if (thirdFuncList != null) {
                                for (UploadRecordsData.ThirdFunctionData item : thirdFuncList) {
                                    thirdFuncIdList.add(item.third_func_id + "");
                                }
                            }
                            telviTix.setFunctionLogic(thirdFuncIdList, logicName, thirdFuncList);
                            // With a manual car model, a failed write is recorded with code 12 and
                            // success false. Every other case uses code 0 and the real success
                            // value.
                            if (getCarModel() != null && !success) {
                                telviTix.recordFunctionResult(12, getLocalString(R.string.write_data, ""), false, true, errType, errMsg, errCode, new Runnable() {
                                    @Override
                                    public void run() {
                                        // os is passed back unchanged, so the caller sees the same
                                        // error values that were recorded.
                                        callback.onWriteCallback(success, os);
                                    }
                                });
                            } else {
                                telviTix.recordFunctionResult(0, getLocalString(R.string.write_data, ""), success, true, errType, errMsg, errCode, new Runnable() {
                                    @Override
                                    public void run() {
                                        callback.onWriteCallback(success, os);
                                    }
                                });
                            }
                        }
                    });
                }
            });
        } else {
            callback.onWriteCallback(false);
        }
    }

    @Override
    public void applyCodingBatch(List<CodingModel.CodingNameParamDetail> codingParams, String logicName,
                            final List<UploadRecordsData.ThirdFunctionData> thirdFuncList,
                            OperationCallback callback) {
        if (telviTix != null) {
            // Defaults 0 and -2 apply when the list is null or empty, as in applyCoding.
            int groupId = 0;
            int projectTag = -2;
            if (thirdFuncList != null && thirdFuncList.size() > 0) {
                groupId = thirdFuncList.get(0).third_func_id;
                projectTag = thirdFuncList.get(0).projectTag;
            }
            telviTix.authorizeAndRun(groupId, projectTag, new Runnable() {
                @Override
                public void run() {
                    telviTix.applyCodingBatch(codingParams, logicName, thirdFuncList, new OperationCallback() {
                        @Override
                        public void onWriteCallback(boolean success, Object... os) {
                            String errType = "";
                            String errMsg = "";
                            int errCode = 0;
                            // Same positional layout as in applyCoding: type, message, code.
                            if (os != null && os.length > 0) {
                                errType = (String)os[0];
                                if (os.length > 1) {
                                    errMsg = (String)os[1];
                                }
                                if (os.length > 2) {
                                    errCode = (int)os[2];
                                }
                            }
                            List<String> thirdFuncIdList = new ArrayList<>();
                            if (thirdFuncList != null) {
                                for (UploadRecordsData.ThirdFunctionData item : thirdFuncList) {
                                    thirdFuncIdList.add(item.third_func_id + "");
                                }
                            }
                            telviTix.setFunctionLogic(thirdFuncIdList, logicName, thirdFuncList);
                            // Code 12 only for a failed batch with a manual car model, otherwise
                            // 0.
                            if (getCarModel() != null && !success) {
                                telviTix.recordFunctionResult(12, getLocalString(R.string.write_data, ""), false, true, errType, errMsg, errCode, new Runnable() {
                                    @Override
                                    public void run() {
                                        callback.onWriteCallback(success, os);
                                    }
                                });
                            } else {
                                telviTix.recordFunctionResult(0, getLocalString(R.string.write_data, ""), success, true, errType, errMsg, errCode, new Runnable() {
                                    @Override
                                    public void run() {
                                        callback.onWriteCallback(success, os);
                                    }
                                });
                            }
                        }
                    });
                }
            });
        } else {
            callback.onWriteCallback(false);
        }
    }

    @Override
    public void backupOrder(BackupModel.BackupOrderInfo info, OperationCallback callback) {
        if (telviTix != null) {
            telviTix.backupOrder(info, new OperationCallback() {
                @Override
                public void onWriteCallback(boolean success, Object... c) {
                    List<String> thirdFuncIdList = new ArrayList<>();
                    thirdFuncIdList.add(info.backup_group_id + "");
                    UploadRecordsData.ThirdFunctionData thirdFunc = new UploadRecordsData.ThirdFunctionData();
                    thirdFunc.third_func_id = info.backup_group_id ;
                    thirdFunc.third_func_name = "(恢复)" + info.remark;
                    List<UploadRecordsData.ThirdFunctionData> thirdFuncList = new ArrayList<>();
                    thirdFuncList.add(thirdFunc);

                    String errType = "";
                    String errMsg = "";
                    int errCode = 0;
                    // Same positional result layout as the coding writes: type, message, code.
                    if (c != null && c.length > 0) {
                        errType = (String)c[0];
                        if (c.length > 1) {
                            errMsg = (String)c[1];
                        }
                        if (c.length > 2) {
                            errCode = (int)c[2];
                        }
                    }
                    telviTix.setFunctionLogic(thirdFuncIdList, "(恢复)" + info.remark, thirdFuncList);
                    telviTix.recordFunctionResult(0, getLocalString(R.string.recovery_backup),
                            success, true, errType, errMsg, errCode, new Runnable() {
                        @Override
                        public void run() {
                            callback.onWriteCallback(success, c);
                        }
                    });
                }
            });
        } else {
            callback.onWriteCallback(false);
        }
    }

    @Override
    public void writeCoding(String jobName, int jobIndex, String jobParam, String remark, int type,
                            String jobData, OperationCallback callback) {
        if (telviTix != null) {
            telviTix.runSpecialJob(jobName, jobIndex, jobParam, remark, type, jobData, callback);
        }
    }

    @Override
    public void selectItems(List<String> systemCode, Integer version, OperationCallback callback) {
        if (telviTix != null) {
            telviTix.selectItems(systemCode, version, callback);
        }
    }

    @Override
    public void readCodeData(YSBaseFunctionJobModel.YSCommonReadCodeDataFunctionJobParam request, OperationCallback callback) {
        if (telviTix != null) {
            telviTix.onReadCodeResult(request, callback);
        } else if (callback != null) {
            callback.onWriteCallback(false);
        }
    }

    @Override
    public void readCodeDataAsync(YSBaseFunctionJobModel.YSCommonReadCodeDataFunctionJobParam request, OperationCallback callback) {
        if (telviTix != null) {
            telviTix.onWriteCodeResult(request, callback);
        } else if (callback != null) {
            callback.onWriteCallback(false);
        }
    }

    @Override
    public void runDelayed(int camera, int system, Runnable callback) {
        if (!BluetoothService.getInstance().isConnected()) {
            ObdSelectDialog.INSTANCE.show();
            return;
        }
        // Dialogs below are built on the top activity, so one must exist.
        Activity activity = ApplicationUtils.getInstance().getTopActivity();
        if (BluetoothService.getInstance().isDeviceConnected()) {
            // 判断obd升级状态
            if (BluetoothService.getInstance().deferredState == 1) {
                DialogUtils.showSimpleDialog(activity,
                        activity.getString(R.string.tip), null,
                        activity.getString(R.string.upgrading, BluetoothService.getInstance().pendingText),
                        activity.getString(R.string.i_know), (dialog, success) -> dismissUpgradingDialog(dialog, success));
            } else if (getStatus().contains("00000") || TextUtils.isEmpty(getStatus())) {
                // 车架号读取失败
                BluetoothService.getInstance().sendCurrentObdIdIfIdleThen(callback);
            } else {
                // This branch uses telviTix without a null check, so a controller must be set when
                // the VIN was read.
                if (BluetoothService.getInstance().isReady()) {
                    // 车型解析成功
                    telviTix.authorizeAndRun(camera, system, callback);
                } else {
                    // 车型解析失败
                    new ReadParserCarFailedDialog().show4();
                }
            }
        }else {
            DialogUtils.showSimpleDialog(activity,
                    activity.getString(R.string.tip), null,
                    activity.getString(R.string.obd_connecting),
                    activity.getString(R.string.i_know), (dialog, success) -> dismissConnectingDialog(dialog, success));
        }
    }

    private static void dismissUpgradingDialog(AlertDialog dialog, boolean success) {
        // Just closes the notice; the flag is not used.
        dialog.dismiss();
    }

    private static void dismissConnectingDialog(AlertDialog dialog, boolean success) {
        // Just closes the notice; the flag is not used.
        dialog.dismiss();
    }

    @Override
    public void runAfter(int timeout, Runnable callback) {
        // Controller decides when callback runs; with no controller it never runs.
        if (telviTix != null) {
            telviTix.checkStatusThenRun(timeout, callback);
        }
    }

    @Override
    public void writeBytes(byte[] array, DataListener listener) {
        // After the send, the transfer amount is updated with the array length.
        BluetoothService.getInstance().sendBytesWithListener(array, false, listener);
        sleepFor(array.length);
    }

    @Override
    public void writeData(String hex, DataListener listener) {
        // The transfer amount counts characters of hex, not decoded bytes.
        BluetoothService.getInstance().sendString(hex, listener);
        sleepFor(hex.length());
    }

    @Override
    public void runFunctionWithOptions(String text, int tag, String jsonData,
                List<UploadRecordsData.ThirdFunctionData> thirdFuncList,
                ILuaCallBack<YSBaseFunctionJobResult> callBack) {
        int groupId = 0;
        int projectTag = -2;
        // Gate ids come from the first entry, defaulting to 0 and -2, as in applyCoding.
        if (thirdFuncList != null && thirdFuncList.size() > 0) {
            groupId = thirdFuncList.get(0).third_func_id;
            projectTag = thirdFuncList.get(0).projectTag;
        }
        telviTix.authorizeAndRun(groupId, projectTag, new Runnable() {
            @Override
            public void run() {
                String codings = telviTix.passThrough(text);
                telviTix.writeCode(codings, tag, jsonData, new ILuaCallBack<YSBaseFunctionJobResult>() {
                    @Override
                    public void luaDidCallBack(YSBaseFunctionJobResult result) {
                        List<String> thirdFuncIdList = new ArrayList<>();
                        if (thirdFuncList != null) {
                            for (UploadRecordsData.ThirdFunctionData item : thirdFuncList) {
                                thirdFuncIdList.add(item.third_func_id + "");
                            }
                        }
                        telviTix.setFunctionLogic(thirdFuncIdList, jsonData, thirdFuncList);
                        // Code 12 for a failure with a manual car model, code 0 otherwise;
                        // callBack gets the same result object after recording.
                        if (getCarModel() != null && !result.isSuccess()) {
                            telviTix.recordFunctionResult(12, getLocalString(R.string.code), result.isSuccess(), true, result.errType, result.errMsg, result.errCode, new Runnable() {
                                @Override
                                public void run() {
                                    callBack.luaDidCallBack(result);
                                }
                            });
                        } else {
                            telviTix.recordFunctionResult(0, getLocalString(R.string.code), result.isSuccess(), true, result.errType, result.errMsg, result.errCode, new Runnable() {
                                @Override
                                public void run() {
                                    callBack.luaDidCallBack(result);
                                }
                            });
                        }
                    }
                });
            }
        });
    }

    @Override
    public ObdInfo findObdByName(String name) {
        String suffix = name.substring(3);
        Logger2.info("TelviTixManager","getValidOBDInfoByMac " + name);
        List<ObdInfo> list = AppConfig.getInstance().getObdList();
        if (list != null && !list.isEmpty()) {
            for (ObdInfo item : list) {
                if (!TextUtils.isEmpty(item.bluetooth_name) && item.bluetooth_name.endsWith(suffix)) {
                    return item;
                }
            }
        }
        return null;
    }

    @Override
    public void execute(OperationData data, OperationCallback callback) {
        if (telviTix != null) {
            telviTix.execute(data, callback);
        }
    }

    @Override
    public void setAutoReconnect(boolean enableAutoReconnect) {
        UpgradeCommand.cancelTimeout();
        if (telviTix != null) {
            telviTix.reset();
        }
        setCarModel(null);
        YSLuaManager.getInstance().resetOBD();
        RxBus.get().post("OBD_DISCONNECT", DefaultHolder.instance);
        resetObd();
        // With commState still 2 this leaves step 3, otherwise 0.
        updateCarInfo(null);
        AppConfig.getAppSession().initLuaAfterDisconnect();
        // The connected flag is cleared only while BluetoothService still reports a connection.
        if (BluetoothService.getInstance().isConnected()) {
            BluetoothService.getInstance().connected = false;
        }
        if (enableAutoReconnect) {
            // Removing first leaves at most one pending session reset when disconnects come
            // quickly.
            mainHandler.removeCallbacks(resetCarInfoTask);
            mainHandler.postDelayed(resetCarInfoTask, 888);
        }
    }

    @Override
    public void reconnect() {
        YSLuaManager.getInstance().exitNewSpecialFunction(new ILuaCallBack<Boolean>() {
            @Override
            public void luaDidCallBack(Boolean aBoolean) {
            }
        });
    }

    @Override
    public void setCarInfo(String vin, CarInfo carInfo) {
        if (telviTix != null) {
            telviTix.setVin2(vin);
        }
        RxBus.get().post("READ_VIN_SUCCESS", DefaultHolder.instance);
        updateCarInfo(carInfo);
    }

    @Override
    public void writeCodeData(List<Integer> arrayList, String hex, OperationCallback callback) {
        if (telviTix != null) {
            telviTix.writeData(arrayList, hex, callback);
        } else {
            callback.onWriteCallback(false, "ReadFail", "telvitix is null", -1);
        }
    }

    @Override
    public void scheduleConnectedCallback(Runnable callback) {
        Logger2.warn("TelviTixManager","obdOnConnect: mTelviTix " + telviTix);
        // After the firmware check finishes, whatever its outcome, discovered devices are cleared
        // and then the callback runs.
        checkFirmwareVersion(() -> {
            stopObdOperation();
            if (callback != null) {
                callback.run();
            }
        });
    }

    private static void stopObdOperation() {
        // Clears BluetoothService's list of discovered devices.
        BluetoothService.getInstance().clearDiscovered();
    }

    @Override
    public void clearFaults(OperationCallback callback) {
        if (telviTix != null) {
            telviTix.onFinish(callback);
        }
    }

    @Override
    public void abort(OperationCallback callback) {
        if (telviTix != null) {
            telviTix.onStart(callback);
        }
    }

    @Override
    public void cancel(OperationCallback callback) {
        if (telviTix != null) {
            telviTix.onCancel(callback);
        }
    }

    @Override
    public Activity getActivity() {
        return ApplicationUtils.getInstance().getTopActivity();
    }

    @Override
    public void updateProgress(int index, int total) {
        setCommandProgress(index, total);
    }

    @Override
    public Integer getProgress() {
        if (telviTix != null) {
            return telviTix.getSentinelId();
        }
        return JobController.MODE_NORMAL;
    }

    @Override
    public CarInfo getCarInfo() {
        return carInfo;
    }

    @Override
    public String getStatus() {
        if (telviTix != null) {
            return telviTix.getVin();
        }
        return "00000000000000000";
    }

    @Override
    public void readCommonModules(List<YSBaseJobModel.YSCommonModuleData> modules, OperationCallback callback) {
        if (telviTix != null) {
            telviTix.readCommonModules(modules, callback);
        }
    }

    @Override
    public void queryFunction(String camera, int system, ILuaCallBack<YSBaseFunctionJobResult> callback) {
        if (telviTix != null) {
            telviTix.enterSpecialFunction(camera, system, callback);
        }
    }

    @Override
    public void runThirdFunction(boolean env, boolean extra, String thirdId, String vin, int code,
                                 UploadRecordsData.ThirdFunctionData thirdFunc, ThirdFunctionCallback callback) {
        if (telviTix != null) {
            telviTix.recordAndNotify(env, extra, thirdId, vin, code, thirdFunc, callback);
        }
    }

    @Override
    public boolean checkConnection(OperationCallback callback) {
        if (telviTix != null) {
            return telviTix.canSkip(callback);
        }
        return false;
    }

    /**
     * Requires a selected brand, because telviTix is dereferenced without a check.
     */
    @Override
    public ConfigProvider getDataCache() {
        return telviTix.getDataCache();
    }

    /**
     * The demo brand is selected: BluetoothService then offers its 演示设备 and links it without a
     * dongle, and readVin skips the car lookup.
     */
    @Override
    public boolean isScanning() {
        return "999990".equals(brandId);
    }

    @Override
    public void submitOperation(OperationData data) {
        if (telviTix != null) {
            telviTix.setOperation(data);
        }
    }

    @Override
    public boolean isObdConnected() {
        return BluetoothService.getInstance().isDeviceConnected();
    }

    @Override
    public void showDialog(String message, String detail, int code) {
        AppConfig.getInstance().reportLog("bluetooth_communication_log", "蓝牙连接", message, detail, code);
    }

    @Override
    public void postToWorker(Runnable task) {
        if (telviTix != null) {
            telviTix.ensureOperation(task);
        }
    }
}
