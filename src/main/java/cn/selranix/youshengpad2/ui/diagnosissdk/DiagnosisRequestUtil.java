/*
 * Builds the JSON envelope sent to the diagnosis backend and turns it into an encrypted request
 * string. getBaseRequestJsonObject fills the user, device and package sections from stored login
 * data and fixed values, and adds a data section holding the language. The two string builders
 * serialize that envelope, log only its data part, and encode the whole text with XXTea using the
 * app secret.
 */
package cn.selranix.youshengpad2.ui.diagnosissdk;

import app.config.AppConfig;

import android.os.Build;

import app.api.RequestSigner;

import com.talmedex.base.utils.XXTea;

import app.log2.LogUtils;

import app.storage.PadMMKVManager;

import org.json.JSONException;
import org.json.JSONObject;

public class DiagnosisRequestUtil {

    public static final String TAG = "DiagnosisRequestUtil";

    public static JSONObject getBaseRequestJsonObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject user_info = new JSONObject();
            JSONObject device_info = new JSONObject();
            JSONObject package_info = new JSONObject();
            JSONObject data = new JSONObject();
            // The child objects are attached before they are filled. JSONObject keeps references,
            // so the later puts still appear in the result.
            jsonObject.put("user_info", user_info);
            jsonObject.put("device_info", device_info);
            jsonObject.put("package_info", package_info);
            jsonObject.put("data", data);

            //设置用户信息
            PadMMKVManager mmkvManager = PadMMKVManager.INSTANCE;
            user_info.put("uid", mmkvManager.getDeviceId());
            user_info.put("login_token", mmkvManager.getToken());
            device_info.put("platform", 102);
            device_info.put("sub_platform", 1001);
            device_info.put("sys_version", Build.VERSION.RELEASE);
            device_info.put("imei", "32424dcdscsew342");
            device_info.put("net_type", "wifi");
            device_info.put("idfa", "andorid_wifi");
            device_info.put("idfv", "ios_wifi");
            device_info.put("uuid", RequestSigner.getUuid());
            device_info.put("pad_uuid", RequestSigner.getUuid());

            package_info.put("package_name", "cn.selranix.youshengpad2");
            package_info.put("product_id", 181);
            package_info.put("app_version", "1.0.0");
            package_info.put("channel_id", 100);
            //数据结构为 每个组件都是一个字段
            data.put("language", "cn");
        } catch (JSONException e) {
            // On JSONException the envelope is returned as far as it was filled, not as null.
            e.printStackTrace();
        }
        return jsonObject;
    }


    public static String getRequestObjectWithoutPar() {
        JSONObject jsonObject = getBaseRequestJsonObject();

        String helloString = jsonObject.toString();
        // 只记录 data 部分，避免登录凭证写入日志
        LogUtils.info(TAG, "加密前数据：" + jsonObject.opt("data"));


        // The whole envelope, user section included, is encrypted; only the log line is limited to
        // data.
        String encrypted = XXTea.encodeRequestString(helloString, AppConfig.appSecret);
        return encrypted;
    }

    public static String getRequestString(JSONObject data) {
        JSONObject jsonObject = getBaseRequestJsonObject();

        try {
            //数据结构为 每个组件都是一个字段
            data.put("language", "cn");

            // Replaces the base data section, whose only key was language, with the caller's
            // object.
            jsonObject.put("data", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String helloString = jsonObject.toString();
        // 只记录 data 部分，避免登录凭证写入日志
        LogUtils.info(TAG, "加密前数据：" + data);


        String encrypted = XXTea.encodeRequestString(helloString, AppConfig.appSecret);
        return encrypted;
    }


}
