/*
 * Decrypts each diagnosis response body as an OkHttp application interceptor, so Retrofit's
 * converters parse plain JSON. The request passes through unchanged. Only the response body is
 * replaced, and the headers, message, code, request and protocol are copied onto the rebuilt
 * response.
 */
package com.car.lanrovia.diagnosissdk;

import app.api.ApiConfig;

import com.talmedex.base.utils.XXTea;

import app.log2.LogUtils;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Interceptor;

/**
 * 对响应做解密操作
 *
 */

public class DiagnosisSessionInterceptor implements Interceptor {
    private static final String TAG = "DiagnosisSessionInterceptor";

    public DiagnosisSessionInterceptor() {
    }

    /**
     * Replaces the body with its XXTea-decrypted text. Anything not starting with "{" becomes
     * "{}", so Gson still receives an object. On any exception the response from chain.proceed is
     * returned with its original body text.
     */
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Response originalResponse = chain.proceed(request);

        String raw = null;
        try {
            // string() consumes the body, so after this point every path must return a response
            // rebuilt with new body text; reading the old body again would fail.
            raw = originalResponse.body().string();
            String json = XXTea.decodeData(raw, ApiConfig.signingKey);
            if (!json.startsWith("{")) {
                json = "{}";
                LogUtils.info("DiagnosisSessionInterceptor", String.format("DiagnosisSessionInterceptor XXTEA解密失败\n%s", originalResponse.body().toString()));
            }
            originalResponse = new Response.Builder()
                    .body(ResponseBody.create(originalResponse.body().contentType(), json))
                    .headers(originalResponse.headers())
                    .message(originalResponse.message())
                    .code(originalResponse.code())
                    .request(originalResponse.request())
                    .protocol(originalResponse.protocol())
                    .build();
        } catch (Exception ex) {
            LogUtils.trace(TAG, ex.toString());
            LogUtils.trace(TAG, request.toString());
            // If the failure came before string() returned, raw is null and the body was never
            // read, so the response from chain.proceed is returned untouched.
            if (raw != null) {
                originalResponse = originalResponse.newBuilder()
                        .body(ResponseBody.create(originalResponse.body().contentType(), raw))
                        .build();
            }
        }
        return originalResponse;

    }
}
