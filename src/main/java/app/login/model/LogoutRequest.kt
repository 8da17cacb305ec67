/*
 * Sends one logout POST synchronously, building the body in the same way as the login request, and
 * parses the reply into a YSResponse<String>. Unlike login, a non-success status or a null body
 * only returns, with no callback or toast. A parsed response, or null when parsing fails, goes to
 * ServiceCloseHandler through workOnUI, with LogoutErrcodeChecker as onError. Any thrown exception
 * is only logged through LogoutErrorLogger on the scope.
 */
package app.login.model

import app.api.RequestSigner
import app.log2.LogUtils
import com.alibaba.fastjson.JSON
import com.lanrovia.interfaces.info.LoginInfo
import com.lanrovia.interfaces.request.YSReqData
import com.lanrovia.interfaces.response.YSResponse
import com.talmedex.base.extend.okhttp
import com.talmedex.base.extend.okhttpEncryption
import com.talmedex.base.extend.getReqData
import com.talmedex.base.extend.toJson
import com.talmedex.base.extend.workOnUI
import com.talmedex.base.utils.XXTea
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Takes no listener, so callers get no direct report of whether logout succeeded.
 */
internal class LogoutRequest(
    private val url: String,
    private val body: Any?,
    private val params: MutableMap<String, Any?>?,
    private val loginInfo: LoginInfo,
    private val encrypt: Boolean,
    private val encryptionKey: String,
    private val extraParams: Map<String, Any>,
    private val client: OkHttpClient?,
    private val scope: CoroutineScope,
) {
    fun run() {
        try {
            val build = Request.Builder().url(url)
            if (body == null && params != null) {
                // This writes isStoreId into the caller's map; it is true only when the URL
                // contains "saas/".
                params["isStoreId"] = url.contains("saas/")
                build.post(getReqData(params, loginInfo, encrypt, encryptionKey)
                    .toRequestBody())
            } else if (body == null && params == null) {
                val params = HashMap<String, Any?>()
                build.post(getReqData(params, loginInfo, encrypt, encryptionKey)
                    .toRequestBody())
            } else if (body is RequestBody) {
                // The raw RequestBody is posted as given, without signing or encryption.
                build.post(body)
            } else if (body != null && body !is RequestBody) {
                // Other objects are wrapped in YSReqData and signed, then sent as XXTea-encoded
                // text or plain JSON depending on encrypt.
                val ysReqData = YSReqData<Any?>()
                ysReqData.data = body
                RequestSigner.sign(ysReqData, loginInfo)
                LogUtils.trace(
                    getTag(),
                    "getReqData 加密前的数据" + JSON.toJSONString(ysReqData)
                )
                val json =
                    if (encrypt) {
                        XXTea.encodeReqData(ysReqData, encryptionKey)
                    } else {
                        ysReqData.toJson()
                    }
                val requestBody = json.toRequestBody()
                build.post(requestBody)
            }

            for ((key, value) in extraParams) {
                build.addHeader(key, value.toString())
            }
            // The injected client takes precedence. Without one, the encrypting or plain shared
            // client is picked by encrypt.
            val execute = client?.newCall(build.build())?.execute()
                ?: if (encrypt) {
                    okhttpEncryption.newCall(build.build()).execute()
                } else {
                    okhttp.newCall(build.build()).execute()
                }

            // 日志优化，开始请求的日志
            LogUtils.trace(getTag(), "method：" + execute.request.method)
            LogUtils.trace(getTag(), "url：$url")
            execute.request.headers.forEach { header ->
                LogUtils.trace(getTag(), "headers：key = ${header.first} value = ${header.second}")
            }
            if (!execute.isSuccessful) {
                // Closing releases the unread response; control then returns without notifying
                // anyone.
                execute.close()
                // 接口服务错误后的执行
                val msg = "NetWorkException"
                val exception = Exception(msg)
                return
            }
            // 请求成功后继续执行
            if (execute.body == null) {
                // A null body ends run silently.
                return
            }
            // The raw text is kept, because ServiceCloseHandler parses it again into a different
            // result type.
            val responseBodyString = execute.body?.string()

            val response: YSResponse<String>? =
                try {
                    // On a parse error this logs and falls back to null, and ServiceCloseHandler
                    // then does nothing.
                    JSON.parseObject<YSResponse<String>>(responseBodyString, LogoutResponseType().type)
                } catch (e: Exception) {
                    LogUtils.info("fromJson", "$e")
                    null
                }
            // 日志优化，结束请求的日志
            LogUtils.trace(getTag(), "responseBody = $responseBodyString")
            LogUtils.trace(getTag(), "data = ${response.toJson()}")
            // Both handlers receive the same response; only ServiceCloseHandler also gets the raw
            // text.
            workOnUI(
                onError = LogoutErrcodeChecker(response),
                scope = scope,
                block = ServiceCloseHandler(response, responseBodyString)
            )
        } catch (e: Exception) {
            // Any exception from building, the call or parsing setup ends up only in the log.
            workOnUI(
                scope = scope,
                block = LogoutErrorLogger(e)
            )
        }
    }

    private fun getTag(): String {
        return "HTTP==LOG"
    }
}
