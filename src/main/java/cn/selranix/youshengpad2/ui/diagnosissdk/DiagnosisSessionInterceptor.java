/*
 * OkHttp interceptor that decrypts each response body with XXTea and the app secret, then passes
 * on a rebuilt response carrying the plain text. A result that does not start with "{" is treated
 * as a failed decryption and raised as an IOException. Any failure is logged along with the
 * request and rethrown.
 */
package cn.selranix.youshengpad2.ui.diagnosissdk;

import app.config.AppConfig;

import com.talmedex.base.utils.XXTea;

import app.log2.LogUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DiagnosisSessionInterceptor implements Interceptor {
    private static final String TAG = "DiagnosisSessionInterceptor";

    // 解密接口返回的数据
    public DiagnosisSessionInterceptor() {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        try {
            Response response = chain.proceed(request);
            // string() reads and closes the original body, so it cannot be read again; the rebuilt
            // response therefore needs a new body.
            String responseBody = response.body().string();


            responseBody = XXTea.decodeData(responseBody, AppConfig.appSecret);
            if (!responseBody.startsWith("{")) {
                throw new IOException(String.format("DiagnosisSessionInterceptor XXTEA解密失败\n%s", response.body().toString()));
            }
            // Only protocol, message, code, request and handshake are copied onto the rebuilt
            // response, so the original response headers are not carried over.
            return new Response.Builder().body(ResponseBody.create(response.body().contentType(), responseBody))
                    .protocol(response.protocol())
                    .message(response.message())
                    .code(response.code())
                    .request(response.request())
                    .handshake(response.handshake())
                    .build();

        } catch (Exception e) {
            // Runtime exceptions as well as IOExceptions are logged here and then rethrown
            // unchanged.
            LogUtils.trace(TAG, e.toString());
            LogUtils.trace(TAG, request.toString());
            throw e;
        }

    }
}
