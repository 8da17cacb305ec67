/*
 * Sends one POST request that looks up appointment info and passes the parsed reply to the UI-side
 * handlers. The request body comes from one of four sources: a params map, an empty map, a
 * ready-made RequestBody, or an arbitrary object wrapped in YSReqData and signed. The request is
 * run synchronously on a chosen OkHttp client, and the body is parsed with fastjson against
 * BookInfoResponseType. On success, workOnUI runs BookInfoSuccessHandler or BookInfoErrorHandler.
 * HTTP failures and missing bodies only show a toast, and thrown exceptions go to
 * BookInfoExceptionHandler.
 */
package com.car.lanrovia.smartStore

import app.api.RequestSigner
import app.log2.LogUtils
import com.alibaba.fastjson.JSON
import com.lanrovia.interfaces.info.LoginInfo
import com.lanrovia.interfaces.request.YSReqData
import com.lanrovia.interfaces.response.YSResponse
import com.talmedex.base.extend.getReqData
import com.talmedex.base.extend.okhttp
import com.talmedex.base.extend.okhttpEncryption
import com.talmedex.base.extend.toJson
import com.talmedex.base.extend.workOnUI
import com.talmedex.base.utils.XXTea
import logger.Logger2
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Since it implements suspend (CoroutineScope) -> Unit, an instance can be invoked like a
 * coroutine lambda, and every input is fixed at construction.
 */
internal class BookInfoRequest(
    private val url: String,
    private val body: Any?,
    private val params: MutableMap<String, Any?>?,
    private val loginInfo: LoginInfo,
    private val encrypt: Boolean,
    private val encryptionKey: String,
    private val headers: Map<String, Any>,
    private val callFactory: OkHttpClient?,
    private val scope: CoroutineScope,
    private val viewModel: AddNewAppointmentViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        try {
            val request = Request.Builder()
                .url(url)
            // A non-null body always wins, so params are read only when body is null. The caller's
            // map is mutated: isStoreId becomes true for a URL such as ".../saas/book" and false
            // otherwise.
            if (body == null && params != null) {
                params["isStoreId"] = url.contains("saas/")
                request.post(
                    getReqData(params, loginInfo, encrypt, encryptionKey).toRequestBody()
                )
            } else if (body == null && params == null) {
                // With neither body nor params, an empty map still goes through getReqData with
                // loginInfo and the encryption settings.
                request.post(
                    getReqData(hashMapOf(), loginInfo, encrypt, encryptionKey).toRequestBody()
                )
            } else if (body is okhttp3.RequestBody) { // 如果是RequestBody则不加密
                request.post(body)
            } else if (body != null) {
                // Signing runs before serialization, so anything sign sets on reqData ends up in
                // the posted JSON or XXTea payload.
                val reqData = YSReqData<Any>()
                reqData.data = body
                RequestSigner.sign(reqData, loginInfo)
                LogUtils.trace("HTTP==LOG", "getReqData 加密前的数据" + JSON.toJSONString(reqData))
                val requestBody = if (encrypt) {
                    val encodeJson = XXTea.encodeReqData(reqData, encryptionKey)
                    encodeJson.toRequestBody()
                } else {
                    reqData.toJson().toRequestBody()
                }
                request.post(requestBody)
            }

            // header() replaces an earlier value with the same name, and each value is sent as its
            // toString().
            for (header in headers) {
                request.header(header.key, header.value.toString())
            }
            val request2 = request.build()
            // An explicit callFactory takes precedence, and otherwise encrypt picks between the
            // two shared clients. execute() blocks, so the network call runs on whatever
            // dispatcher invokes this.
            val response = if (callFactory != null) {
                callFactory.newCall(request2).execute()
            } else if (encrypt) {
                okhttpEncryption.newCall(request2).execute()
            } else {
                okhttp.newCall(request2).execute()
            }
            LogUtils.trace("HTTP==LOG", "method：${response.request.method}")
            LogUtils.trace("HTTP==LOG", "url：$url")
            response.request.headers.forEach {
                LogUtils.trace("HTTP==LOG", "headers：key = ${it.first} value = ${it.second}")
            }
            val ysResponse: YSResponse<*>?
            if (!response.isSuccessful) {
                // On a non-2xx status, the body is closed and only a toast is shown, so no handler
                // runs and the view model gets nothing.
                response.close()
                val exception = Exception("NetWorkException")
                Logger2.toast("根据车牌号获取预约信息出错")
                return

            }
           else if (response.body == null) {
                Logger2.toast("根据车牌号获取预约信息出错")
                return

            }
            else {

                var typeToken = BookInfoResponseType().type
                val responseBody = response.body?.string()
                // A parse failure is logged and turns into null, which is still handed to both
                // handlers rather than stopping here.
                ysResponse = try {
                    JSON.parseObject<YSResponse<*>>(responseBody, typeToken)
                } catch (e: Exception) {
                    LogUtils.info("fromJson", e.toString())
                    null
                }
                LogUtils.trace("HTTP==LOG", "responseBody = $responseBody")
                LogUtils.trace("HTTP==LOG", "data = ${ysResponse.toJson()}")
                // The success handler also receives the raw body text alongside the parsed
                // response.
                workOnUI(`catch` = BookInfoErrorHandler(ysResponse),
                    scope = scope,
                    handler = BookInfoSuccessHandler(ysResponse,responseBody,viewModel))
            }
        } catch (e: Exception) {
            // Failures while building, executing or reading the call are all reported through
            // BookInfoExceptionHandler on the given scope.
            workOnUI(
                scope = scope, handler = BookInfoExceptionHandler(e)
            )
        }
    }
}
