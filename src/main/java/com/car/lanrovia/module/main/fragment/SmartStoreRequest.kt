/*
 * Builds and sends a POST request for the smart store screen, then hands the outcome to UI-side
 * actions. The body comes from one of four cases. Params, or an empty map when there are none, go
 * through getReqData. A ready RequestBody is posted as is. Any other object is wrapped in
 * YSReqData, signed, and then either XXTea-encoded or serialized to JSON. The response is parsed
 * as YSResponse<Any> and passed with the raw body to ResponseHandlerAction, with
 * ShowRequestErrorAction as its catch. Any exception thrown along the way is routed to
 * LogThrowableAction instead.
 */
package com.car.lanrovia.module.main.fragment

import app.api.RequestSigner
import app.log2.LogUtils
import kotlinx.coroutines.CoroutineScope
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
import logger.Logger2 as Logger
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * OkHttp's execute() is a blocking call, so this suspend function blocks whichever thread runs it.
 */
internal suspend fun SmartStoreFragment.requestSmartStore(
    url: String, data: Any?,
    params: MutableMap<String, Any?>?,
    info: LoginInfo,
    isEncode: Boolean,
    xxTeaKey: String,
    header: Map<String, Any>,
    client: OkHttpClient?,
    coroutineScope: CoroutineScope
) {

    try {

        val newBuilder = Request.Builder().url(url)

        if (data == null && params != null) {
            // Writes isStoreId into the caller's own map, true exactly when the url contains
            // saas/. For example, a url ending in /saas/store gives true.
            params["isStoreId"] = url.contains("saas/")

            newBuilder.post(
                getReqData(params, info, isEncode, xxTeaKey).toRequestBody()
            )
        } else if (data == null && params == null) {
            newBuilder.post(
                getReqData(HashMap(), info, isEncode, xxTeaKey).toRequestBody()
            )
        } else if (data is RequestBody) {
            newBuilder.post(data)
        } else if (data != null && data !is RequestBody) {
            newBuilder.post(
                YSReqData<Any>().apply {
                    this.data = data
                    RequestSigner.sign(this, info)
                    LogUtils.info(
                        "HTTP==LOG",
                        "getReqData 加密前的数据${JSON.toJSONString(this)}"
                    )
                }.let {
                    if (isEncode) XXTea.encodeReqData(it, xxTeaKey).toRequestBody()
                    else it.toJson().toRequestBody()
                }
            )
        }

        for (i in header) {
            newBuilder.addHeader(i.key, i.value.toString())
        }

        val request = newBuilder.build()

        // An explicit client takes precedence. With none, isEncode selects the shared
        // okhttpEncryption client over okhttp.
        val response = client?.newCall(request)?.execute()
            ?: if (isEncode) okhttpEncryption.newCall(request).execute() else okhttp.newCall(
                request
            ).execute()

        LogUtils.info(
            "HTTP==LOG",
            "method：${response.request.method}"
        )
        LogUtils.info(
            "HTTP==LOG",
            "url：${url}"
        )
        val headers = response.request.headers
        for (header in headers) {
            LogUtils.info(
                "HTTP==LOG",
                "headers：key = ${header.first} value = ${header.second}"
            )
        }

        // A non-2xx status returns early after a warning, so no UI action runs for it.
        if (!response.isSuccessful) {
            Logger.warn("申请试用异常${response.code}:${java.lang.Exception("NetWorkException").message}")
            response.close()
            return
        }
        if (response.body == null) {
            Logger.warn("申请试用异常1005:${java.lang.NullPointerException("网络正常，response无赋值").message}")
            return
        }
        val responseBody = response.body?.string()

        val tokenType = ObjectResponseType().type
        var data: YSResponse<Any>? = null
        // A parse failure leaves data null, which ResponseHandlerAction then reports as a protocol
        // parse error.
        try {
            data = JSON.parseObject<YSResponse<Any>>(
                responseBody, tokenType

            )
        } catch (e: Exception) {
            LogUtils.error("fromJson", e)
        }

        LogUtils.info("HTTP==LOG", "responseBody = $responseBody")
        LogUtils.info("HTTP==LOG", "data = ${data.toJson()}")

        // Errcode handling is posted through workOnUI in coroutineScope, with
        // ShowRequestErrorAction passed as the catch argument.
        workOnUI(`catch` = ShowRequestErrorAction(data),
            scope = coroutineScope,
            handler = ResponseHandlerAction(data, responseBody, this))
    } catch (throwable: Exception) {
        workOnUI(
            scope = coroutineScope,
            handler = LogThrowableAction(throwable)
        )
    }
}
