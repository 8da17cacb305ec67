/*
 * Builds the JSON request envelope the server expects and turns it into an encrypted string.
 * getBaseRequestJsonObject fills four sections: user_info, device_info, package_info and data. The
 * login uid and token come from LoginModel, and the other values are fixed.
 * getRequestObjectWithoutPar sends that envelope with only the default data, while
 * getRequestString swaps in the caller's object as data. Both serialize the envelope, log only the
 * data part in plain text, and return the result of XXTea.encodeRequestString.
 */
package cn.selranix.youshengpad2.module.network;

import android.os.Build;

import com.talmedex.base.utils.XXTea;

import app.log2.LogUtils;

import app.login.model.LoginModel;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestUtil {
    public final static String TAG = "RequestUtil";

    public static JSONObject getBaseRequestJsonObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject user_info = new JSONObject();
            JSONObject device_info = new JSONObject();
            JSONObject package_info = new JSONObject();
            JSONObject dataJson = new JSONObject();
            // The nested objects are attached before they are filled; put keeps the same object
            // reference, so the later puts still end up in the envelope.
            jsonObject.put("user_info", user_info);
            jsonObject.put("device_info", device_info);
            jsonObject.put("package_info", package_info);
            jsonObject.put("data", dataJson);

            user_info.put("uid", LoginModel.getInstance().getLoginUid());
            user_info.put("login_token", LoginModel.getInstance().getLoginToken4());
            device_info.put("platform", 102);
            device_info.put("sub_platform", 1001);
            device_info.put("sys_version", Build.VERSION.RELEASE);
            device_info.put("imei", "32424dcdscsew342");//设备唯一标识
            device_info.put("net_type", "wifi");//网络状态
            device_info.put("idfa", "andorid_wifi");
            device_info.put("idfv", "ios_wifi");
            device_info.put("uuid", "123");
            device_info.put("pad_uuid", "123");
            package_info.put("package_name", "cn.selranix.youshengpad2");
            package_info.put("product_id", 161);
            package_info.put("app_version", "1.0.0");
            package_info.put("channel_id", 100);
            // This default data holds only the language; getRequestString replaces the whole
            // object.
            dataJson.put("language", "cn");


        } catch (JSONException e) {
            // On a JSONException the partly filled envelope is still returned, so callers never
            // get null.
            e.printStackTrace();
        }
        return jsonObject;
    }

    public static String getRequestObjectWithoutPar() {
        JSONObject requestJsonObject = getBaseRequestJsonObject();
        String requestJsonObjectString = requestJsonObject.toString();
        // 只记录业务数据，不记录登录凭证
        LogUtils.info(TAG, "加密前数据：" + requestJsonObject.optJSONObject("data"));
        requestJsonObjectString = XXTea.encodeRequestString(requestJsonObjectString);
        return requestJsonObjectString;
    }

    public static String getRequestString(JSONObject par) {
        JSONObject requestJsonObject = getBaseRequestJsonObject();
        try {
            // This changes the caller's own object, adding or overwriting its "language" key. A
            // null par throws NullPointerException, which the JSONException catch does not handle.
            par.put("language", "cn");
            requestJsonObject.put("data", par);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The envelope is serialized only after data has been replaced, so the encrypted text
        // carries par rather than the default data.
        String requestJsonObjectString = requestJsonObject.toString();
        // 只记录业务数据，不记录登录凭证
        LogUtils.info(TAG, "加密前数据：" + par);
        requestJsonObjectString = XXTea.encodeRequestString(requestJsonObjectString);
        LogUtils.info(TAG, "加密后数据：" + requestJsonObjectString);
        return requestJsonObjectString;
    }

}
