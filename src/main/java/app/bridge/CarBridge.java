/*
 * Implements the AppSession callbacks and registers itself with AppConfig when constructed, so
 * code that holds only the session interface can reach app-side login, brand, Bluetooth, Lua and
 * UI services. Most methods pass straight through to a singleton (LoginModel, CarBrandManager,
 * BluetoothService, YSLuaManager, OperationLogRecorder) or to an ActivityJumper or DialogUtils
 * call. Dialog work that may be requested off the UI thread is posted to the main handler, and Lua
 * initialization runs on the IO pool. The static obdDialogPending flag links onObdFound with
 * dismissLoadingDialog and dismissLoading: an OBD list that arrives while a dialog is up has its
 * selection dialog deferred until loading is dismissed.
 */
package app.bridge;

import app.dialog3.CodeDialogManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import app.api.RequestSigner;

import com.blankj.utilcode.util.ThreadUtils;
import com.car.lanrovia.R;
import com.car.lanrovia.module.operation.car.activity.CarInformationActivity;
import com.car.lanrovia.module.operation.dataFlowTest.activity.SelectControlUnitActivity;
import com.car.lanrovia.module.publicTestingPlan.activity.PublicTestingPlanAgreementActivity;
import com.car.lanrovia.utils.ActivityJumper;
import com.car.lanrovia.utils.DialogUtils;
import com.car.lanrovia.utils.OperationLogRecorder;
import com.lanrovia.interfaces.data.ContactCustomerServiceData;
import com.lanrovia.interfaces.data.OperationData;
import com.lanrovia.interfaces.info.CompanyInfo;
import com.lanrovia.interfaces.info.LoginInfo;
import com.lanrovia.interfaces.info.ObdInfo;
import com.lanrovia.interfaces.result.GetLuaScriptResult;
import com.lanrovia.interfaces.result.model.YSFunction;
import com.talmedex.base.extend.StringExtendKt;
import com.talmedex.base.extend.ThreadExtendKt;
import com.talmedex.base.utils.ApplicationUtils;
import com.talmedex.core.lua.YSLuaManager;

import app.log2.LogUtils;

import app.login.model.CarBrandManager;
import app.login.model.LoadingCallback;
import app.login.model.LoginModel;

import app.config.AppConfig;
import app.session.AppSession;

import java.util.List;

import app.bluetooth.BluetoothService;

import app.dialog3.ObdSelectDialog;

import com.talmedex.base.utils.ToastUtil;

public class CarBridge implements AppSession {
    /**
     * Log tag shared by every LogUtils call in this class, including those made from the posted
     * runnables.
     */
    private String tag = "YSBridger";
    // Set when an OBD list arrives while a dialog is showing; the selection dialog is shown once loading ends
    private static boolean obdDialogPending = false;


    /**
     * Construction has side effects: it sets the static client code on RequestSigner and then
     * registers this instance as the session through AppConfig.
     */
    public CarBridge() {
        RequestSigner.clientCode = 104;
        registerBridge();
    }

    private void registerBridge() {
        AppConfig.setSession(this);
    }


    @Override
    public boolean needsObdReset() {
        return false;
    }

    @Override
    public String getUserName() {
        // Falls back to the default brand when none is selected, so this reads a name even before
        // the user chooses a brand.
        return CarBrandManager.getInstance().getSelectedBrandOrDefault().name;
    }

    @Override
    public void startOperation(OperationData data, Runnable callback) {
        DialogUtils.showFuncOrderConfirm(data, callback);
    }

    @Override
    public String getSerialNumber() {
        return BluetoothService.getInstance().getDeviceSerial();
    }

    @Override
    public void setSelectedMode(int mode) {
        ActivityJumper.openWebPageWithAction(mode);
    }

    /**
     * Does nothing unless the account has OBDs (LoginModel's list). With at most one OBD in the list
     * it connects directly. With several it lets the user pick one instead.
     */
    @Override
    public void onObdFound(ObdInfo obdInfo) {
        if (LoginModel.getInstance().getObdInfoList().isEmpty()) {
            return;
        }
        // The empty list has already returned, so this branch runs only when the list holds
        // exactly one OBD.
        if (LoginModel.getInstance().getObdInfoList().size() <= 1) {
            // The shared retry counter is zeroed before a direct connect, so counts from earlier
            // attempts do not carry into this one.
            BluetoothService.getInstance().retryCount = 0;
            BluetoothService.getInstance().connectToObd(obdInfo);
        } else {
            // The selection dialog must be touched on the main thread, and this callback may
            // arrive from a scan thread.
            ThreadUtils.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    // While another dialog, such as a loading dialog, is showing, the selection
                    // dialog only receives the new OBD and is shown later by dismissLoadingDialog
                    // or dismissLoading.
                    if (DialogUtils.isAnyDialogShowing()) {
                        LogUtils.info(tag, "lua初始过程有扫描到ODB，isShowObdDialogAfterLuaInit=true");
                        obdDialogPending = true;
                        ObdSelectDialog.INSTANCE.updateObdInfo(obdInfo);
                    } else {
                        ObdSelectDialog dialog = ObdSelectDialog.INSTANCE;
                        // If the selection dialog is already open, repeated scan results only
                        // refresh its list instead of calling show again.
                        if (dialog.isShowing()) {
                            dialog.updateObdInfo(obdInfo);
                        } else {
                            dialog.updateObdInfo(obdInfo).show();
                        }
                    }
                }
            });
        }
    }

    @Override
    public void initLuaWithCallback(String libPaths, Runnable callback) {
        LoginModel.getInstance().initLua(libPaths, new LoadingCallback() {
            @Override
            public void onResult(int errorCode) {
                // The callback runs on success, or on a non-zero error code when Lua has already
                // reached the Finish state; in any other case it is never called, so callers must
                // not depend on it always firing.
                if (errorCode == 0) {
                    callback.run();
                } else if (isLuaReady()) {
                    callback.run();
                }
            }
        });
    }

    @Override
    public void showMessage(String kind) {
        CodeDialogManager.getInstance().showMessage(kind);
    }

    @Override
    public boolean isUserLoggedIn() {
        return LoginModel.getInstance().isLoggedIn();
    }

    @Override
    public void resetSession() {
        CarBrandManager.getInstance().reset();
    }

    @Override
    public void submitOperation(OperationData operationData) {
        ActivityJumper.openResetMaintainData(operationData);
    }

    @Override
    public void showErrorCode(int ele) {
        ActivityJumper.openAppointmentByProject(ele);
    }

    @Override
    public void dismissDialog() {
        ActivityJumper.openTeslaData();
    }

    @Override
    public void openCarInformation() {
        // The application context is not an Activity, so FLAG_ACTIVITY_NEW_TASK is required to
        // start an activity from it.
        Context context = ApplicationUtils.getInstance().getApplication();
        Intent intent = new Intent(context, CarInformationActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void resetOperation() {
        ActivityJumper.openBackupGroup();
    }

    @Override
    public void stopScan() {
        BluetoothService.getInstance().stopScanning();
    }

    @Override
    public void recordEvent(String operation, String value, String key, String extra, int type) {
        // Closes an operation log entry through the shared recorder; clearReport resets that same
        // recorder.
        OperationLogRecorder.getInstance().endRecord(operation, value, key, extra, type);
    }

    @Override
    public String getMobile() {
        return LoginModel.getInstance().getMobile();
    }

    @Override
    public void uploadOperation(OperationData operationData) {
        ActivityJumper.openFaultDiagnosisStart(operationData);
    }


    @Override
    public void dismissLoadingDialog() {
        // Dismisses only the loading dialog, then shows any selection dialog that onObdFound
        // deferred while loading was visible.
        ThreadUtils.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    LogUtils.info(tag, "dismissOnlyLoadingDialog");
                    DialogUtils.dismissOnlyLoadingDialog();
                    if (obdDialogPending) {
                        LogUtils.info(tag, "lua初始过程有扫描到ODB，结束后可弹出ODB选择弹窗");
                        // The flag is cleared before show so that a later dismiss does not open
                        // the selection dialog a second time.
                        obdDialogPending = false;
                        ObdSelectDialog.INSTANCE.show();
                    }
                } catch (Exception e) {
                    // Exceptions are logged and swallowed so a dismiss failure cannot crash the
                    // main thread.
                    LogUtils.error(tag, e);
                }
            }
        });
    }

    @Override
    public void reportOperation(OperationData operationData) {
        ActivityJumper.openFaCodeRead(operationData);
    }

    @Override
    public void clearReport() {
        OperationLogRecorder.getInstance().reset();
    }


    @Override
    public String getObdProtocol() {
        // The protocol value is converted to a string for the interface.
        return String.valueOf(BluetoothService.getInstance().getProtocol());
    }


    @Override
    public void initLuaAfterDisconnect() {
        // Lua initialization runs on the IO pool to keep it off the calling thread; a failure is
        // only logged.
        ThreadExtendKt.getIoPool().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    LogUtils.info(tag, "断开OBD后，开始初始化lua");
                    YSLuaManager.getInstance().init();

                } catch (Exception e) {
                    LogUtils.error(tag, e);
                }
            }
        });
    }

    @Override
    public String getLuaVersion() {
        return YSLuaManager.getInstance().getLocalVersion();
    }

    @Override
    public void saveOperation(OperationData operationData) {
        ActivityJumper.openRemoteAssistance(operationData);
    }

    @Override
    public LoginInfo getLoginInfo() {
        return LoginModel.getInstance().getLoginInfo();
    }

    @Override
    public void openTestingAgreement() {
        // Starts from the current top activity rather than the application context, so no new-task
        // flag is set.
        Activity context = ApplicationUtils.getInstance().getTopActivity();
        Intent intent = new Intent(context, PublicTestingPlanAgreementActivity.class);
        context.startActivity(intent);
    }

    @Override
    public boolean isObdConnected() {
        return BluetoothService.getInstance().isConnected();
    }

    @Override
    public void openControlUnitSelect(OperationData data) {
        SelectControlUnitActivity.startActivity(ApplicationUtils.getInstance().getTopActivity());
    }

    @Override
    public int getCarCount() {
        ObdInfo obdInfo = BluetoothService.getInstance().getObdInfo();
        // Returns 0 when no OBD information is loaded.
        return obdInfo == null ? 0 : obdInfo.use_car_number_count;
    }

    @Override
    public void showInfoDialog(String s, String value, boolean c) {
        ActivityJumper.openFunctionList(s, value, c);
    }

    @Override
    public void sendCustomerService(int type, String tag, String operationEvent, ContactCustomerServiceData contactCustomerServiceData) {
        ActivityJumper.openOperationGuide(type, tag, operationEvent, contactCustomerServiceData);
    }

    @Override
    public boolean isUpdateAvailable() {
        GetLuaScriptResult.LuaInfo luaInfo = LoginModel.getInstance().getUserInfoEntity().getLua_script_info();
        // Any difference counts, not only a newer server version: server "1.2" against local "1.3"
        // returns true, and so does a null local version, since equals then returns false.
        return luaInfo != null && luaInfo.isValid() && !luaInfo.version.equals(YSLuaManager.getInstance().getLocalVersion());
    }

    @Override
    public CompanyInfo getCompanyInfo() {
        return LoginModel.getInstance().getCurrentCompany();
    }

    @Override
    public int getCarType() {
        ObdInfo obdInfo = BluetoothService.getInstance().getObdInfo();
        // Returns 0 when no OBD information is loaded.
        return obdInfo == null ? 0 : obdInfo.use_car_type;
    }

    @Override
    public void showConfirmDialog() {
        String dialog = StringExtendKt.resourceString(R.string.confirm);
        String value = StringExtendKt.resourceString(R.string.Is_the_operation_completed);
        String confirm = StringExtendKt.resourceString(R.string.sure);

        DialogUtils.showCustomTextDialog(dialog, value, confirm, new DialogUtils.ConfirmCallback() {
            @Override
            public void onConfirm(AlertDialog dialog, boolean isButtonOK) {
                // Only the non-OK answer navigates back to the main screen; OK closes with no
                // further action here.
                if (!isButtonOK) {
                    ActivityJumper.backToMain();
                }
            }
        });
    }

    @Override
    public void dismissLoading() {
        // Identical to dismissLoadingDialog except that it calls dismissLoadingDialogs, and it
        // also shows a deferred OBD selection dialog.
        ThreadUtils.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    LogUtils.info(tag, "dismissOnlyLoadingDialog");
                    DialogUtils.dismissLoadingDialogs();
                    if (obdDialogPending) {
                        LogUtils.info(tag, "lua初始过程有扫描到ODB，结束后可弹出ODB选择弹窗");
                        obdDialogPending = false;
                        ObdSelectDialog.INSTANCE.show();
                    }
                } catch (Exception e) {
                    LogUtils.error(tag, e);
                }
            }
        });
    }

    @Override
    public void showLoading() {
        // Posted to the main thread; showLoadingOnly differs only in calling showDefaultLoading
        // instead of showLoadingForAll.
        ThreadUtils.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    LogUtils.info(tag, "showOnlyLoadingDialog");
                    DialogUtils.showLoadingForAll();
                } catch (Exception e) {
                    LogUtils.error(tag, e);
                }
            }
        });
    }

    @Override
    public String getCarId() {
        // Reads the selected or default brand twice; the result equals its id in both branches,
        // null included.
        if (CarBrandManager.getInstance().getSelectedBrandOrDefault().id == null) {
            return null;
        }
        return CarBrandManager.getInstance().getSelectedBrandOrDefault().id;
    }

    @Override
    public void showOperationDialog(OperationData operationData) {
        DialogUtils.showBuyPopup(operationData);
    }

    @Override
    public void sendOperation(OperationData value) {
        ActivityJumper.openToolThreeTwo(value);
    }

    @Override
    public String getLuaScriptVersion() {
        GetLuaScriptResult.LuaInfo luaInfo = LoginModel.getInstance().getUserInfoEntity().getLua_script_info();
        // Null when the user info carries no Lua script information.
        return luaInfo == null ? null : luaInfo.version;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_diagnosis;
    }

    @Override
    public void checkLuaUpdate() {
        ThreadUtils.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                // Asks the user to upgrade the Lua scripts; the confirm callback does not check
                // isButtonOK, so every callback shows loading and starts the update check.
                DialogUtils.showCustomButtonDialog(
                        StringExtendKt.resourceString(R.string.upgrade_new_version_title),
                        StringExtendKt.resourceString(R.string.now_upgrade),
                        new DialogUtils.ConfirmCallback() {
                            @Override
                            public void onConfirm(AlertDialog dialog, boolean isButtonOK) {
                                DialogUtils.showLoadingForAll();
                                // The update check runs on the IO pool with the server script
                                // information and a null second argument.
                                ThreadExtendKt.getIoPool().execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        YSLuaManager.getInstance().checkUpdateLua(LoginModel.getInstance().getUserInfoEntity().getLua_script_info(), null);
                                    }
                                });
                            }
                        });
            }
        });
    }

    @Override
    public boolean isLuaReady() {
        // Only the Finish state counts as ready; any other init state returns false.
        return YSLuaManager.getInstance().mLuaInitState == YSLuaManager.LuaInitState.Finish;
    }

    @Override
    public void sendOperationParams(OperationData b, String key, String value) {
        ActivityJumper.openRemoteToolConnect(b, key, value);
    }

    @Override
    public void showLoadingOnly() {
        ThreadUtils.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    LogUtils.info(tag, "showOnlyLoadingDialog");
                    DialogUtils.showDefaultLoading();
                } catch (Exception e) {
                    LogUtils.error(tag, e);
                }
            }
        });
    }

    @Override
    public boolean isFunctionInUse(String function, String functionId) {
        // Searches five lists in this order: homepage, maintenance, special, fault diagnosis,
        // extra. The first entry whose name and id both match decides, and the result is true only
        // when its is_use is 1. For example, name "X" with id "7" that has is_use 0 in homepage
        // and 1 in extra returns false. No match in any list returns false.
        for (YSFunction function2 : CarBrandManager.getInstance().getHomepageFunctions()) {
            if (function2.name.equals(function) && function2.id.equals(functionId)) {
                return function2.getIs_use() == 1;
            }
        }

        for (YSFunction function2 : CarBrandManager.getInstance().getMaintenanceFunctions()) {
            if (function2.name.equals(function) && function2.id.equals(functionId)) {
                return function2.getIs_use() == 1;
            }
        }

        for (YSFunction function2 : CarBrandManager.getInstance().getSpecialFunctions()) {
            if (function2.name.equals(function) && function2.id.equals(functionId)) {
                return function2.getIs_use() == 1;
            }
        }

        for (YSFunction function2 : CarBrandManager.getInstance().getFaultDiagnosisFunctions()) {
            if (function2.name.equals(function) && function2.id.equals(functionId)) {
                return function2.getIs_use() == 1;
            }
        }

        for (YSFunction function2 : CarBrandManager.getInstance().getExtraFunctions()) {
            if (function2.name.equals(function) && function2.id.equals(functionId)) {
                return function2.getIs_use() == 1;
            }
        }
        return false;
    }


    @Override
    public void recordLog(String action, String recordId, String type, boolean status, String errorMsg, int errorCode) {
        // Closes a log entry keyed by recordId, unlike recordEvent, which closes one by operation.
        OperationLogRecorder.getInstance().endRecordWithRecordId(action, recordId, type, status, errorMsg, errorCode);
    }

    @Override
    public void setDebugMode(boolean enableDebug) {
        ActivityJumper.backToMainIfNeeded(enableDebug);
    }

    @Override
    public void sendOperationMode(OperationData data, int selectedMode) {
        ActivityJumper.openCarTechMain(data, selectedMode);
    }

    @Override
    public void runOperationAsync(OperationData data, Runnable callback) {
        DialogUtils.showWriteOffObdConfirm(data, callback);
    }

    @Override
    public List<ObdInfo> getObdList() {
        return LoginModel.getInstance().getObdInfoList();
    }

    @Override
    public Integer getSelectedIndex() {
        // Returns the selected store id from LoginModel.
        return LoginModel.getInstance().getSelectedStoreId();
    }

    @Override
    public void setOperationIndex(OperationData data, Integer operationIndex) {
        ActivityJumper.openCarTechJlr(data, operationIndex);
    }

    @Override
    public void logPrint(String s) {
        // Shows the text as a toast instead of writing it to the log.
        ToastUtil.toastText(s);
    }
}
