package app.api;

import android.text.TextUtils;

import com.lanrovia.interfaces.response.YSResponse;
import com.talmedex.base.util.AsynNetUtils;
import com.talmedex.base.util.JsonUtil;
import com.talmedex.base.utils.XXTea;

import java.lang.reflect.Type;

import app.log2.LogUtils;

/**
 * Reply handler of RestApiAccessor: decrypts the XXTea body, parses it into YSResponse of the given
 * type and hands the whole envelope to the callback (callers check isSuccess themselves). Transport,
 * decryption and parse failures go to onFailure. A cancelled or missing callback hears nothing.
 */
public class ResponseHandler<Q> implements AsynNetUtils.Callback {
    private final String url;
    private final Type type;
    private final RestApiAccessor.ResponseCallback<Q> callback;

    public ResponseHandler(String url, Type type, RestApiAccessor.ResponseCallback<Q> callback) {
        this.url = url;
        this.type = type;
        this.callback = callback;
    }

    @Override
    public void onFailed(String message) {
        if (callback == null || callback.isCancelled()) return;
        callback.onFailure(1006, message);
    }

    @Override
    public void onResponse(String ret) {
        if (callback == null || callback.isCancelled()) return;
        if (TextUtils.isEmpty(ret)) {
            callback.onFailure(1005, "网络正常，response无赋值");
            return;
        }
        String s = XXTea.decodeData(ret);
        LogUtils.info("ResponseHandler", url + " onResponse: " + s);
        if (TextUtils.isEmpty(s)) {
            callback.onFailure(1002, "解密错误");
            return;
        }
        @SuppressWarnings("unchecked")
        YSResponse<Q> response = (YSResponse<Q>) JsonUtil.toObject(s, type);
        if (response == null) {
            callback.onFailure(1003, "协议解析错误");
            return;
        }
        callback.onSuccess(response);
    }
}
