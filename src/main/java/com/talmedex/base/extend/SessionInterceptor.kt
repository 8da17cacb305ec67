/*
 * An OkHttp interceptor that runs the request, reads the whole body and decodes it with XXTea
 * using the key. It then rebuilds the response around the decoded text, keeping code, headers and
 * protocol. Decoded text that does not start with a brace is replaced by "".toJson(). If decoding
 * or rebuilding throws an Exception, the call is logged and the original text is returned.
 */
package com.talmedex.base.extend

import app.config.AppConfig
import app.log2.LogUtils
import com.talmedex.base.utils.XXTea
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/** Decrypts the response body; falls back to the plain response when that fails. */
class SessionInterceptor(
        private val encryptionKey: String = AppConfig.XXTEA_KEY
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val req = chain.request()
        val resp = chain.proceed(req)
        // The body can be read only once, so its text is kept in raw for both branches.
        val raw = resp.body?.string()
        return try {
            var json = XXTea.decodeData(raw, encryptionKey)
            if (!json.startsWith("{")) {
                json = "".toJson()
            }
            Response.Builder()
                    .body(json.toResponseBody(resp.body?.contentType()))
                    .headers(resp.headers)
                    .message(resp.message)
                    .code(resp.code)
                    .request(resp.request)
                    .protocol(resp.protocol)
                    .build()
        } catch (error: Exception) {
            LogUtils.info("safeReturn", error.toString())
            LogUtils.trace("sessionInterceptor", error.toString())
            LogUtils.trace("sessionInterceptor", req.toString())
            resp.newBuilder()
                    .body(raw?.toResponseBody(resp.body?.contentType()))
                    .build()
        } catch (error: Throwable) {
            throw error
        }
    }
}
