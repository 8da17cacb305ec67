/*
 * OkHttp interceptor that decrypts each response body with XXTea.decodeData before Retrofit reads
 * it. A decoded body that does not start with "{" is rejected with an IOException. Otherwise the
 * response is rebuilt around the decrypted text. Any exception is logged together with the request
 * and then rethrown, so the call still fails.
 */
package cn.selranix.youshengpad2.module.network;

import com.talmedex.base.utils.XXTea;

import app.log2.LogUtils;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Interceptor;

public class SessionInterceptor implements Interceptor {

    private static final String TAG = "SessionInterceptor";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response;
        try {
            response = chain.proceed(request);
            // string() reads and closes the body, so it must not be read again later; only its
            // contentType is reused below.
            String xxTeaResult = response.body().string();
            String result = XXTea.decodeData(xxTeaResult);
            // Only JSON object text passes this check. An empty decoded string or a top-level JSON
            // array also fails.
            if (!result.startsWith("{")) {
                throw new IOException(String.format("SessionInterceptor XXTEA解密失败\n%s", response.body().toString()));
            } else {
                // Only the properties listed here are copied over; anything else stays at the
                // builder's defaults.
                response = new Response.Builder().body(ResponseBody.create(response.body().contentType(), result))
                        .request(response.request())
                        .protocol(response.protocol())
                        .message(response.message())
                        .code(response.code())
                        .headers(response.headers())
                        .handshake(response.handshake()).build();
            }
        } catch (Exception e) {
            LogUtils.trace(TAG, e.toString());
            LogUtils.trace(TAG, request.toString());
            throw e;
        }
        return response;
    }
}
