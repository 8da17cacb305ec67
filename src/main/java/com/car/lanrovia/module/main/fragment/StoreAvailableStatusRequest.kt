/*
 * Sends one POST for a store's availability status and passes the outcome to the handler classes
 * in this package. request() assembles the body and headers, then runs the call synchronously on
 * the caller's thread. A non-2xx status or a missing body is only logged. A readable body is
 * parsed through StoreAvailableStatusTypeToken. StoreAvailableStatusResultHandler gets the parsed
 * data, the raw text and fragment, while StoreAvailableStatusErrorHandler gets the same data as
 * the catch object; both are scheduled with workOnUI on coroutineScope. Exceptions go to
 * StoreAvailableStatusThrowableHandler.
 */
package com.car.lanrovia.module.main.fragment

import app.api.RequestSigner
import app.log2.LogUtils
import com.alibaba.fastjson.JSON
import com.car.lanrovia.smartStore.beans.StoreAvailableStatusBean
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
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import kotlinx.coroutines.CoroutineScope

/**
 * Each instance describes one call. When map is used, request() writes into the caller's map, so a
 * reused map keeps its isStoreId entry.
 */
class StoreAvailableStatusRequest(
    private val url: String,
    private val body: Any?,
    private val map: MutableMap<String, Any?>?,
    private val userInfo: LoginInfo,
    private val encryption: Boolean,
    private val encryptionKey: String,
    private val headers: Map<String, Any?>,
    private val httpClient: OkHttpClient?,
    private val coroutineScope: CoroutineScope,
    private val fragment: SmartStoreFragment
) {

    fun request() {
        try {
            val request = Request.Builder().url(url)
            // The four branches cover every null/non-null pairing of body and map, so the request
            // is always a POST.
            when {
                body == null && map != null -> {
                    // isStoreId is true only when url contains "saas/"; for example ".../saas/x"
                    // gives true and ".../api/x" gives false.
                    map["isStoreId"] = url.contains("saas/")
                    request.post(
                        getReqData(
                            map,
                            userInfo,
                            encryption,
                            encryptionKey
                        ).toRequestBody()
                    )
                }

                body == null && map == null -> {
                    request.post(
                        getReqData(
                            mutableMapOf(),
                            userInfo,
                            encryption,
                            encryptionKey
                        ).toRequestBody()
                    )
                }

                // A RequestBody built by the caller is posted as is, with no signing or
                // encryption, even when encryption is true.
                body != null && body is RequestBody -> {
                    request.post(body)
                }

                body != null && body !is RequestBody -> {
                    val reqData = YSReqData<Any>()
                    reqData.data = body
                    // Signing comes before serialisation, so the signed YSReqData is what gets
                    // encrypted or sent as JSON.
                    RequestSigner.sign(reqData, userInfo)
                    LogUtils.trace("HTTP==LOG", "getReqData 加密前的数据${JSON.toJSONString(reqData)}")
                    val requestBody = if (encryption) {
                        XXTea.encodeReqData(reqData, encryptionKey).toRequestBody()
                    } else {
                        reqData.toJson().toRequestBody()
                    }
                    request.post(requestBody)
                }
            }

            for (entry in headers.entries) {
                request.addHeader(
                    entry.key,
                    entry.value.toString()
                )
            }

            // httpClient, if given, wins regardless of encryption; the flag only chooses between
            // the two shared clients.
            val response = when {
                httpClient != null -> {
                    httpClient.newCall(request.build()).execute()
                }

                encryption -> {
                    okhttpEncryption.newCall(request.build()).execute()
                }

                else -> {
                    okhttp.newCall(request.build()).execute()
                }
            }

            LogUtils.trace("HTTP==LOG", "method：${response.request.method}")
            LogUtils.trace("HTTP==LOG", "url：${url}")
            for (header in response.request.headers) {
                LogUtils.trace(
                    "HTTP==LOG",
                    "headers：key = ${header.first} value = ${header.second}"
                )
            }

            // Codes outside 200..299 close the response and return, so no handler runs for this
            // call.
            if (!response.isSuccessful) {
                Logger2.warn(
                    "获取门店可用状态${response.code}:${Exception("NetWorkException").message}"
                )
                response.close()
                return
            }
            if (response.body == null) {
                Logger2.warn(
                    "获取门店可用状态1005:${NullPointerException("网络正常，response无赋值").message}"
                )
                return
            }
            // The body is consumed here; the same text is parsed and handed unchanged to the
            // result handler.
            val responseBody = response.body?.string()
            val type = StoreAvailableStatusTypeToken().type
            // A parse failure becomes null, which StoreAvailableStatusResultHandler logs before
            // stopping.
            val data =
                try {
                    JSON.parseObject<YSResponse<StoreAvailableStatusBean>>(responseBody, type)
                } catch (e: Exception) {
                    LogUtils.info("fromJson", e.toString())
                    null
                }
            LogUtils.trace("HTTP==LOG", "responseBody = ${responseBody}")
            LogUtils.trace("HTTP==LOG", "data = ${data.toJson()}")
            workOnUI(
                `catch` = StoreAvailableStatusErrorHandler(data),
                handler = StoreAvailableStatusResultHandler(data, responseBody, fragment),
                scope = coroutineScope
            )
        } catch (e: Exception) {
            // Covers I/O errors from execute() and any other exception raised above.
            workOnUI(
                handler = StoreAvailableStatusThrowableHandler(e),
                scope = coroutineScope
            )
        }
    }
}
