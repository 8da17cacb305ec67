package app.config;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.car.lanrovia.utils.OperationLogRecorder;
import com.lanrovia.interfaces.info.CompanyInfo;
import com.lanrovia.interfaces.info.ObdInfo;
import com.talmedex.base.utils.ApplicationUtils;
import com.talmedex.base.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiConfig;
import app.api.RequestSigner;
import app.login.model.CarBrandManager;
import app.login.model.LoginModel;
import app.session.AppSession;

/**
 * 应用配置类
 * 存储应用的基本配置信息
 */
public class AppConfig {
    /** 应用密钥 */
    public static String APP_KEY = "YOUR_APP_KEY";
    
    /** 应用密钥秘密 */
    public static String APP_SECRET = "YOUR_APP_SECRET";
    
    /** 产品名称 */
    public static String PRODUCT_NAME = "PadTest";
    
    /** 版本名称 */
    public static String VERSION_NAME = "0.0.1";
    
    /** 是否启用调试模式 */
    public static Boolean DEBUG = true;

    // ---- protocol keys and names the engine config reads (the API's own settings)
    public static final String XXTEA_KEY = ApiConfig.XXTEA_KEY;
    public static final String appKey = ApiConfig.appKey;
    public static final String appSecret = ApiConfig.appSecret;
    public static String productName = PRODUCT_NAME;
    public static String versionName = VERSION_NAME;
    public static boolean debugEnabled = DEBUG;
    public static final String ENTERPRISE_ALERT_EMAIL = "service@lanrovia.local";
    public static final String WEB_BASE_URL = ApiConfig.H5_SHOP_BASE_URL;
    /** Third-generation (YS3) OBD boxes are supported by this build. */
    public static boolean isYs3Supported = true;

    // ---- the session facade: one object, reached under every name the callers use

    private static final AppConfig INSTANCE = new AppConfig();
    public static final AppConfig session = INSTANCE;
    public static final AppConfig instance = INSTANCE;
    private static AppSession appSession;

    public static AppConfig getInstance() { return INSTANCE; }
    public static AppConfig getSession() { return INSTANCE; }
    public static AppConfig session() { return INSTANCE; }
    public static AppConfig get() { return INSTANCE; }
    public static AppConfig instance() { return INSTANCE; }

    /** The host app's bridge for the engine (CarBridge), registered when it is made. */
    public static void setSession(AppSession s) { appSession = s; }
    public static AppSession getAppSession() { return appSession; }

    /** OBDs found by the last identification scan, for the OBD select dialog. */
    public final List<ObdInfo> currentIdentifyObdList = new ArrayList<>();

    /** A scan found this OBD: it replaces the entry with its MAC in the list and goes to the host app. */
    public void saveObdInfo(ObdInfo info) {
        currentIdentifyObdList.removeIf(o -> android.text.TextUtils.equals(o.mac_path, info.mac_path));
        currentIdentifyObdList.add(info);
        if (appSession != null) appSession.onObdFound(info);
    }

    /** The last "service closed" notice the server sent (errcode 509). */
    public String notice;
    public String closeNotice;
    public String serviceNotice;
    public String serviceCloseNotice;

    private static LoginModel login() { return LoginModel.getInstance2(); }

    // ---- login state (LoginModel holds it)

    /** A user is logged in (the live user info is there). */
    public boolean isLoggedIn() { return login().isLoggedIn(); }
    public boolean isLogin() { return isLoggedIn(); }
    public boolean isNotLoggedIn() { return !isLoggedIn(); }
    /** Token-invalid answers clear a session that still exists: same test as isLoggedIn. */
    public boolean isTokenInvalid() { return isLoggedIn(); }
    public boolean isTokenExpired() { return isLoggedIn(); }
    public boolean isValid() { return isLoggedIn(); }
    public boolean isExpired() { return isLoggedIn(); }
    public boolean isLoginInvalid() { return isLoggedIn(); }

    /** The stored uid, -1 when none was saved. */
    public int getLoginState() { return login().getLoginUid(); }
    public int loginState() { return getLoginState(); }
    public int getLoginStatus() { return getLoginState(); }
    public int getUid() { return getLoginState(); }
    public int getUserId() { return login().getUserId(); }
    public int userId() { return getUserId(); }
    public int getStatus() { return getLoginState(); }
    public int getUserState() { return getLoginState(); }
    public int getStoreId() { return login().getCurrentCompanyId(); }
    public int getCompanyId() { return login().getCurrentCompanyId(); }
    public CompanyInfo getCompanyInfo() { return login().getCurrentCompany(); }
    public String getLoginToken4() { return login().getLoginToken4(); }
    public String getIdentity() { return login().getUserRole(); }
    public String getUsername() { return login().getDisplayName(); }
    public List<ObdInfo> getObdList() { return login().getObdInfoList(); }
    public boolean isStoreCustomer() { return login().isStoreCustomer(); }
    public String getDeviceId() { return RequestSigner.deviceId(); }

    /** Ends the session: the user goes back to the login. */
    public void logout() { login().logout(); }
    public void gotoLoginOut() { logout(); }
    /** Token-invalid answers end the session that still exists. */
    public void refresh() { logout(); }
    public void clearLogin() { logout(); }
    public void clearSession() { logout(); }
    public void clearLoginState() { login().clearLoginState(); }
    public void clearLoginData() { clearLoginState(); }

    // ---- selected car brand

    public String getBrandName() { return CarBrandManager.getInstance().getBrandName(); }
    public String getBrandId() { return CarBrandManager.getInstance().getBrandId(); }
    public String getCarBrandId() { return getBrandId(); }

    // ---- "service closed" notices

    /** Keeps the notice and shows it to the user on the screen in front. */
    public void showServiceClose(String text) {
        setNotice(text);
        final Activity activity = ApplicationUtils.getInstance().getCurActivity();
        if (activity == null || activity.isFinishing() || text == null || text.isEmpty()) {
            return;
        }
        activity.runOnUiThread(() -> new AlertDialog.Builder(activity)
                .setMessage(text)
                .setPositiveButton(android.R.string.ok, null)
                .show());
    }
    public void showServiceCloseNotice(String text) { showServiceClose(text); }
    public void showServiceClosed(String text) { showServiceClose(text); }
    public void showServiceClosedNotice(String text) { showServiceClose(text); }
    public void showNotice(String text) { showServiceClose(text); }
    public void showCloseNotice(String text) { showServiceClose(text); }
    public void closeService(String text) { showServiceClose(text); }
    public void notifyServiceClose(String text) { showServiceClose(text); }
    public void onServiceClosed(String text) { showServiceClose(text); }

    public void setNotice(String text) {
        notice = text;
        closeNotice = text;
        serviceNotice = text;
        serviceCloseNotice = text;
    }
    public void saveNotice(String text) { setNotice(text); }
    public void saveServiceNotice(String text) { setNotice(text); }
    public void setServiceNotice(String text) { setNotice(text); }
    public void setServiceCloseNotice(String text) { setNotice(text); }
    public void setAppServiceCloseNotice(String text) { setNotice(text); }
    public void updateNotice(String text) { setNotice(text); }
    public boolean hasNotice() { return notice != null && !notice.isEmpty(); }
    public void clearNotice() { setNotice(null); }

    // ---- loading indicator (the host bridge shows it)

    public void showLoading() { if (appSession != null) appSession.showLoading(); }
    public void showProgress() { showLoading(); }
    public void dismissLoading() { if (appSession != null) appSession.dismissLoading(); }
    public void hideLoading() { dismissLoading(); }
    public void dismissProgress() { dismissLoading(); }

    // ---- Lua script updates: the host shows its loading state while a script download runs

    public void notifyLuaUpdateStart() { showLoading(); }
    public void notifyLuaInitFinish() { dismissLoading(); }
    public void resetLuaDownloadState() { dismissLoading(); }
    public void notifyLuaDownloadFailed() { ToastUtil.toastText(com.car.lanrovia.R.string.lua_download_failure); }

    // ---- operation logs (the operation log recorder uploads them)

    /** Ends the running log record and uploads it under action/name with the error details. */
    public void reportLog(String action, String name, String errorType, String errorMsg, int errorCode) {
        OperationLogRecorder.getInstance().endRecord(action, name, errorType, errorMsg, errorCode);
    }
    public void logError(String action, String name, String errorType, String errorMsg, int errorCode) { reportLog(action, name, errorType, errorMsg, errorCode); }
    public void logEvent(String action, String name, String errorType, String errorMsg, int errorCode) { reportLog(action, name, errorType, errorMsg, errorCode); }
    public void recordError(String action, String name, String errorType, String errorMsg, int errorCode) { reportLog(action, name, errorType, errorMsg, errorCode); }
    public void reportError(String action, String name, String errorType, String errorMsg, int errorCode) { reportLog(action, name, errorType, errorMsg, errorCode); }

    /** Ends the running log record and uploads it for the server's record recordId. */
    public void saveFailedLog(String action, String recordId, String type, boolean success, String errorMsg, int errorCode) {
        OperationLogRecorder.getInstance().endRecordWithRecordId(action, recordId, type, success, errorMsg, errorCode);
    }
}
