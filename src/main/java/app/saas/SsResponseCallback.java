/*
 * Adapts the raw network callback to a typed API callback: a reply is XXTEA-decrypted with
 * ApiEndpoints.key and parsed from JSON into responseType. The parsed response goes to onResponse
 * when it reports success, or to onError with its own code and message otherwise. Each failure
 * along the way maps to a fixed code: 1006 for a network failure, 1005 for an empty reply, 1002
 * when decryption yields nothing, and 1003 when parsing yields null.
 */
package app.saas;

import android.text.TextUtils;

import com.lanrovia.interfaces.saas.response.SsResponse;
import com.talmedex.base.util.AsynNetUtils;
import com.talmedex.base.util.JsonUtil;
import com.talmedex.base.utils.XXTea;

import java.lang.reflect.Type;

import app.log2.LogUtils;

public class SsResponseCallback<Q> implements AsynNetUtils.Callback {
    private String url = "";
    /**
     * Must name a subtype of SsResponse, since the parsed object is cast to it.
     */
    private final Type responseType;
    private SaasRestApiAccessor.ResponseCallback<Q> callback;

    public SsResponseCallback(String url, Type responseType, SaasRestApiAccessor.ResponseCallback<Q> callback) {
        this.url = url;
        this.callback = callback;
        this.responseType = responseType;
    }

    @Override
    public void onFailed(String message) {
        if (callback != null && callback.isValid()) return;
        if (callback != null) {
            callback.onError(1006, message);
        }
    }

    @Override
    public void onResponse(String ret) {
        // Nothing is reported when the callback is null or its isValid() returns true.
        if (callback == null || callback.isValid()) return;
        // The code advances with each stage passed: it starts at 1002 and becomes 1003 once
        // decryption gives text, so a reply that decrypts but parses to null ends with 1003.
        int errorCode = 1002;
        String errorMsg="解密错误";
        String s = "";
        if (!TextUtils.isEmpty(ret)) {
            s = XXTea.decodeData(ret, ApiEndpoints.key);
            LogUtils.info("SsNetCallback", "onResponse: " + s);
            if (!TextUtils.isEmpty(s)) {
                errorCode = 1003;
                errorMsg = "协议解析错误";
                SsResponse response = (SsResponse) JsonUtil.toObject(s, responseType);
                LogUtils.info("SsNetCallback", "onResponse Object: " + response);
                if (response != null) {
                    if (response.isSuccess()) {
                        callback.onResponse(response);
                    } else {
                        callback.onError(response.errcode, response.errmsg);
                    }
                    // A parsed response is reported once and the method ends here; every other
                    // path falls through to the single onError below.
                    return;
                }
            }
        }else{
            errorCode = 1005;
            errorMsg=" 网络正常，response无赋值";
        }
        if (callback != null) {
            callback.onError(errorCode, errorMsg);
        }
    }
}
