package app.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import com.TALLEDOR.Proto.XXPBBase;

import com.lanrovia.interfaces.info.DeviceInfo;
import com.lanrovia.interfaces.info.LoginInfo;
import com.lanrovia.interfaces.info.PackageInfo;
import com.lanrovia.interfaces.request.YSReqData;

import java.util.UUID;

import app.login.model.LoginModel;

/**
 * Puts the envelope around every API request: the device info, the package info and the caller's login
 * info (YSReqData.device_info / package_info / user_info). init(context) fills the first two once; the
 * device uuid is made once and kept in the app's preferences.
 */
public final class RequestSigner {

    /** The client platform codes the server knows. */
    public enum Platform {
        ANDROID(102);
        private final int number;
        Platform(int number) { this.number = number; }
        public int getNumber() { return number; }
    }

    /** The product ids the server knows. */
    public enum Product {
        LANROVIA(161);
        private final int number;
        Product(int number) { this.number = number; }
        public int getNumber() { return number; }
    }

    public static final int SUB_PLATFORM = 1001;
    public static final int CHANNEL_ID = 100;

    public static final Platform platform = Platform.ANDROID;
    public static final Product productInfo = Product.LANROVIA;
    /** Which client sends the requests; the engine bridge sets its own code. */
    public static int clientCode = 0;

    public static final DeviceInfo deviceInfo = new DeviceInfo();
    public static final PackageInfo packageInfo = new PackageInfo();

    private static final String PREFS = "request_signer";
    private static final String KEY_UUID = "uuid";
    private static String uuid;

    private RequestSigner() {
    }

    public static synchronized void init(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        SharedPreferences sp = app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        uuid = sp.getString(KEY_UUID, null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            sp.edit().putString(KEY_UUID, uuid).apply();
        }
        deviceInfo.platform = platform.getNumber();
        deviceInfo.sub_platform = SUB_PLATFORM;
        deviceInfo.sys_version = Build.VERSION.RELEASE;
        deviceInfo.net_type = getNetType(app);
        deviceInfo.uuid = uuid;
        packageInfo.package_name = app.getPackageName();
        packageInfo.product_id = productInfo.getNumber();
        packageInfo.channel_id = CHANNEL_ID;
        try {
            packageInfo.app_version = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            packageInfo.app_version = "";
        }
    }

    /** "WIFI", "MOBILE" (the network's type name) or "NONE" when offline. */
    @SuppressWarnings("deprecation")
    public static String getNetType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info == null || !info.isConnected() ? "NONE" : info.getTypeName();
    }

    /** The device uuid; made on first use when init has not run yet. */
    public static synchronized String getUuid() {
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            deviceInfo.uuid = uuid;
        }
        return uuid;
    }

    public static String deviceId() {
        return getUuid();
    }

    /** Fills the envelope of data: device, package and (possibly null) login info. */
    public static void sign(YSReqData<?> data, LoginInfo info) {
        if (data == null) {
            return;
        }
        data.device_info = deviceInfo;
        data.package_info = packageInfo;
        data.user_info = info;
    }

    public static void fillLoginInfo(YSReqData<?> data, LoginInfo info) {
        sign(data, info);
    }

    /** The logged-in user (uid, login token, company) for the data report; null while no one is logged in. */
    public static XXPBBase.UserInfo getUserInfo() {
        LoginModel login = LoginModel.getInstance2();
        if (!login.isLoggedIn()) {
            return null;
        }
        LoginInfo info = login.getLoginInfo();
        return XXPBBase.UserInfo.newBuilder().setUid(info.uid).setLoginToken(info.login_token).setCid(info.cid).build();
    }
}
