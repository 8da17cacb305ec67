/*
 * Declares the calls that the host app must answer for the diagnosis side: running, saving and
 * reporting operations, OBD and Lua state, dialogs and loading indicators, logging, and user,
 * company and car details. Apart from the two static accessors there is no code here, so
 * behaviour, threading and null handling are all set by the implementation.
 */
package app.session;

import com.lanrovia.interfaces.data.ContactCustomerServiceData;
import com.lanrovia.interfaces.data.OperationData;
import com.lanrovia.interfaces.info.CompanyInfo;
import com.lanrovia.interfaces.info.LoginInfo;
import com.lanrovia.interfaces.info.ObdInfo;

import java.util.List;

import app.config.AppConfig;

/**
 * What the diagnosis engine and the Lua scripts ask of the host app: operations, OBD state, dialogs,
 * logs and the login. The app registers its implementation (CarBridge) with AppConfig.setSession;
 * getInstance() returns the app's session facade, AppConfig.
 */
public interface AppSession {

    /**
     * Delegates to AppConfig.getInstance() and returns whatever it returns; the declared type is
     * AppConfig, not AppSession.
     */
    static AppConfig getInstance() {
        return AppConfig.getInstance();
    }

    /**
     * The same delegation under a second name; the two accessors differ only in name and must be
     * changed together.
     */
    static AppConfig getSharedInstance() {
        return AppConfig.getInstance();
    }

    boolean needsObdReset();
    String getUserName();
    /**
     * Several methods take a Runnable to run when the work ends (startOperation,
     * initLuaWithCallback, runOperationAsync); this interface fixes no thread or timing for it.
     */
    void startOperation(OperationData data, Runnable callback);
    String getSerialNumber();
    void setSelectedMode(int mode);
    void onObdFound(ObdInfo obdInfo);
    void initLuaWithCallback(String libPaths, Runnable callback);
    void showMessage(String kind);
    boolean isUserLoggedIn();
    void resetSession();
    void submitOperation(OperationData operationData);
    void showErrorCode(int ele);
    void dismissDialog();
    void openCarInformation();
    void resetOperation();
    void stopScan();
    /**
     * recordEvent and recordLog take several String arguments in a row, so their order matters,
     * and the compiler cannot catch a swap.
     */
    void recordEvent(String operation, String value, String key, String extra, int type);
    String getMobile();
    void uploadOperation(OperationData operationData);
    void dismissLoadingDialog();
    void reportOperation(OperationData operationData);
    void clearReport();
    String getObdProtocol();
    void initLuaAfterDisconnect();
    String getLuaVersion();
    void saveOperation(OperationData operationData);
    LoginInfo getLoginInfo();
    void openTestingAgreement();
    boolean isObdConnected();
    void openControlUnitSelect(OperationData data);
    int getCarCount();
    void showInfoDialog(String s, String value, boolean c);
    void sendCustomerService(int type, String tag, String operationEvent, ContactCustomerServiceData contactCustomerServiceData);
    boolean isUpdateAvailable();
    CompanyInfo getCompanyInfo();
    int getCarType();
    void showConfirmDialog();
    void dismissLoading();
    void showLoading();
    String getCarId();
    void showOperationDialog(OperationData operationData);
    void sendOperation(OperationData value);
    String getLuaScriptVersion();
    int getLayoutId();
    void checkLuaUpdate();
    boolean isLuaReady();
    void sendOperationParams(OperationData b, String key, String value);
    void showLoadingOnly();
    boolean isFunctionInUse(String function, String functionId);
    void recordLog(String action, String recordId, String type, boolean status, String errorMsg, int errorCode);
    void setDebugMode(boolean enableDebug);
    void sendOperationMode(OperationData data, int selectedMode);
    void runOperationAsync(OperationData data, Runnable callback);
    List<ObdInfo> getObdList();
    /**
     * The boxed Integer return type allows null, so callers that unbox it should check for null
     * first.
     */
    Integer getSelectedIndex();
    void setOperationIndex(OperationData data, Integer operationIndex);
    void logPrint(String s);
}
