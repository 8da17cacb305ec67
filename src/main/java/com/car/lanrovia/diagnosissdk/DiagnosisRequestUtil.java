/*
 * Builds the JSON envelope sent with diagnosis requests and turns it into the encrypted string
 * body posted through DiagnosisApiService. getBaseRequestJsonObject fills fixed user, device and
 * package blocks plus a default data block. The two request methods either send that envelope as
 * is or swap in the caller's parameters as the data block. Both then serialize the envelope, log
 * the plain text and encode it with XXTea under ApiConfig.signingKey.
 */
package com.car.lanrovia.diagnosissdk;

import android.os.Build;

import app.api.ApiConfig;

import com.talmedex.base.utils.XXTea;

import app.log2.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class DiagnosisRequestUtil {

    public static final String TAG = "DiagnosisRequestUtil";

    public static JSONObject getBaseRequestJsonObject() {
        JSONObject result = new JSONObject();
        try {
            JSONObject user_info = new JSONObject();
            JSONObject device_info = new JSONObject();
            JSONObject package_info = new JSONObject();
            JSONObject data = new JSONObject();
            // The child objects are attached before they are filled; JSONObject keeps the
            // references, so the puts below still show up in result.
            result.put("user_info", user_info);
            result.put("device_info", device_info);
            result.put("package_info", package_info);
            result.put("data", data);

            user_info.put("uid", "1");
            user_info.put("login_token", "123");
            device_info.put("platform", 102);
            device_info.put("sub_platform", 1001);
            // Only sys_version comes from the device; every other field in these blocks is a
            // constant.
            device_info.put("sys_version", Build.VERSION.RELEASE);
            device_info.put("imei", "32424dcdscsew342");
            device_info.put("net_type", "wifi");
            device_info.put("idfa", "andorid_wifi");
            device_info.put("idfv", "ios_wifi");
            device_info.put("uuid", "123");
            device_info.put("pad_uuid", "123");

            package_info.put("package_name", "com.example.diagpad");
            package_info.put("product_id", 181);
            package_info.put("app_version", "1.0.0");
            package_info.put("channel_id", 100);

            data.put("language", "cn");
        } catch (JSONException e) {
            // On a JSONException the partly filled envelope is still returned rather than failing
            // the call.
            LogUtils.error("Error", e);
        }
        return result;
    }


    public static String getRequestObjectWithoutPar() {
        JSONObject result = getBaseRequestJsonObject();
        String postJsonStr = result.toString();
        //加密
        LogUtils.info(TAG, "加密前数据：" + postJsonStr);
        String requestString = XXTea.encodeRequestString(postJsonStr, ApiConfig.signingKey);
        return requestString;
    }

    public static String getRequestString(JSONObject params) {
        JSONObject result = getBaseRequestJsonObject();
        try {
            // The caller's object replaces the default data block, so language has to be added
            // again; params itself is modified in place.
            params.put("language", "cn");
            result.put("data", params);
        } catch (JSONException e) {
            LogUtils.error("Error", e);
        }

        String postJsonStr = result.toString();

        //加密
        LogUtils.info(TAG, "加密前数据：" + postJsonStr);
        String requestString = XXTea.encodeRequestString(postJsonStr, ApiConfig.signingKey);
        return requestString;
    }
}
