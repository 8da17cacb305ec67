/*
 * Supplies the native diagnosis engine with its server settings: the car request host, a
 * remote-read URL built from the current function model, a JSON request body, the login access
 * token and the XXTea key. Each getter reads current app state on every call, so a change to the
 * stored model code or the login takes effect on the next native request. JniInit stores the
 * instance for getInstance until destructor clears it.
 */
package cn.selranix.youshengpad2.ui;

import app.api.ApiConfig;

import cn.selranix.youshengpad2.module.network.RequestUtil;
import cn.selranix.ysandroidsdk.interfaces.YSNetworkConfigAndroidInterface;

import app.login.model.LoginModel;

import app.storage.PadMMKVManager;

import org.json.JSONException;
import org.json.JSONObject;

public class YSNetworkConfigAndroid extends YSNetworkConfigAndroidInterface {

    private static YSNetworkConfigAndroid _instance = null;

    public YSNetworkConfigAndroid() {

    }

    public static synchronized YSNetworkConfigAndroid getInstance() {
        return _instance;
    }

    public static void registerJNI() {
        JNIInit(YSNetworkConfigAndroid.class.getName());
    }

    @Override
    public void JniInit(long handle) {
        super.JniInit(handle);

        _instance = this;
    }

    @Override
    public String GetCarRequestHost() {
        return ApiConfig.apiV2BaseUrl;
    }

    @Override
    public String GetRemoteReadHost() {
        // For a model code "M1" this yields apiV2BaseUrl + "/diagdata/M1/remoteRead".
        return ApiConfig.apiV2BaseUrl + "/diagdata/" + PadMMKVManager.INSTANCE.getCurrentFunModelCode() + "/remoteRead";
    }

    @Override
    public String GetRequestBody() {
        JSONObject object = RequestUtil.getBaseRequestJsonObject();
        try {
            //数据结构为 每个组件都是一个字段
            JSONObject data = new JSONObject();
            data.put("brandKey", PadMMKVManager.INSTANCE.getCurrentFunModelCode());
            // Replaces any data object in the base envelope with one holding only brandKey. On
            // JSONException the envelope is returned without it.
            object.put("data", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();

    }

    @Override
    public String GetRequestXAccessToken() {
        return LoginModel.getInstance2().getLoginToken4();
    }

    @Override
    public String GetXXTeaKey() {
        return ApiConfig.signingKey;
    }

    @Override
    public void destructor() {
        _instance = null;
    }

    protected static native void JNIInit(String sJavaClsStr);

}
