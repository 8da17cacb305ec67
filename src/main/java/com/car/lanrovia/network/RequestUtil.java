/*
 * Builds the common request envelope as org.json objects with user, device, package and data
 * sections, then serializes it and encodes it with XXTea under the configured app key.
 * getBaseRequestJsonObject fills the shared sections. The two public string builders either encode
 * that envelope as it is or first swap in a data object from the caller. Any JSONException is
 * logged, and the partly filled envelope is still returned.
 */
package com.car.lanrovia.network;

import android.os.Build;

import app.api.ApiConfig;

import com.talmedex.base.utils.XXTea;

import app.login.model.LoginModel;

import logger.Logger2;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestUtil {

    public static final String TAG = "RequestUtil";

    public static JSONObject getBaseRequestJsonObject() {

        JSONObject requestJsonObject = new JSONObject();
        try {
            //用户基本信息
            JSONObject userInfo = new JSONObject();

            //基本设备信息
            JSONObject deiveInfo = new JSONObject();

            //包基本信息
            JSONObject packageInfo = new JSONObject();

            //数据部分
            JSONObject data = new JSONObject();

            // The sections are attached before they are filled. JSONObject keeps the object it is
            // given, so later puts into userInfo and the others still appear in the envelope.
            requestJsonObject.put("user_info", userInfo);
            requestJsonObject.put("device_info", deiveInfo);
            requestJsonObject.put("package_info", packageInfo);
            requestJsonObject.put("data", data);

            //用户基本信息
            userInfo.put("uid", LoginModel.getInstance2().getLoginUid());
            userInfo.put("login_token", LoginModel.getInstance2().getLoginToken());

            //基本设备信息
            deiveInfo.put("platform", 102);
            deiveInfo.put("sub_platform", 1001);
            deiveInfo.put("sys_version", android.os.Build.VERSION.RELEASE);
            deiveInfo.put("imei", "32424dcdscsew342");
            deiveInfo.put("net_type", "wifi");
            deiveInfo.put("idfa", "andorid_wifi");
            deiveInfo.put("idfv", "ios_wifi");
            deiveInfo.put("uuid", "123");
            deiveInfo.put("pad_uuid", "123");

            //包基本信息
            packageInfo.put("package_name", "com.example.diagpad");
            packageInfo.put("product_id", 161);

            packageInfo.put("app_version", "1.0.0");

            packageInfo.put("channel_id", 100);

            //数据部分
            data.put("language", "cn");

        } catch (JSONException exception) {
            Logger2.error("Error", exception);
        }

        return requestJsonObject;
    }

    public static String getRequestObjectWithoutPar() {
        JSONObject requestJsonObject = getBaseRequestJsonObject();
        String requsetStr = requestJsonObject.toString();
        return XXTea.encodeRequestString(requsetStr, ApiConfig.appKey);
    }

    /**
     * The caller's data object is changed in place: language is set to cn, overwriting any value
     * it had. The object then replaces the default data section.
     */
    public static String getRequestString(JSONObject data) {

        JSONObject requestJsonObject = getBaseRequestJsonObject();

        try {
            data.put("language", "cn");
            requestJsonObject.put("data", data);
        } catch (JSONException e) {
            Logger2.error("Error", e);
        }

        String requsetStr = requestJsonObject.toString();

        return XXTea.encodeRequestString(requsetStr, ApiConfig.appKey);
    }
}
