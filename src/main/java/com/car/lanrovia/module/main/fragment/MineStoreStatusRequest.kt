/*
 * Sends one POST for a store's status and hands the parsed result to UI-side callbacks. request()
 * builds the body from the constructor inputs, adds every header, and runs the call synchronously
 * on the caller's thread. The body is a ready RequestBody, a wrapped and signed object, or a map
 * or empty map passed through getReqData; the last two can be XXTea-encrypted with encryptionKey.
 * A non-2xx status or a missing body only logs and returns. Otherwise the text is parsed as
 * YSResponse<StoreStatusBean>, with a parse failure giving null, and goes to workOnUI on
 * coroutineScope with fragment; any exception goes to StoreStatusError.
 */
package com.car.lanrovia.module.main.fragment

import app.api.RequestSigner
import app.log2.LogUtils
import com.alibaba.fastjson.JSON
import com.lanrovia.interfaces.info.LoginInfo
import com.lanrovia.interfaces.request.YSReqData
import com.lanrovia.interfaces.response.YSResponse
import com.google.gson.reflect.TypeToken
import com.car.lanrovia.smartStore.beans.StoreStatusBean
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

class MineStoreStatusRequest(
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
            when {
                // The caller's map is changed in place: it gains "isStoreId", which is true only
                // when url contains "saas/". For example ".../saas/status" gives true and
                // ".../store/status" gives false.
                body == null && map != null -> {
                    map["isStoreId"] = url.contains("saas/")
                    request.post(
                        getReqData(
                            map,
                            userInfo,
                            z = encryption,
                            encryptionKey = encryptionKey
                        )
                            .toRequestBody()
                    )
                }

                // With neither body nor map, an empty map still goes through getReqData with the
                // same user and encryption settings, but it has no isStoreId entry.
                body == null && map == null -> {
                    request.post(
                        getReqData(
                            mutableMapOf(),
                            userInfo,
                            z = encryption,
                            encryptionKey = encryptionKey
                        ).toRequestBody()
                    )
                }

                body != null && body is RequestBody -> {
                    request.post(body)
                }

                // Any other object becomes the data of a new YSReqData and is signed with userInfo
                // before serialising. The plain JSON is traced before the optional XXTea step.
                body != null && body !is RequestBody -> {
                    val reqData = YSReqData<Any>()
                    reqData.data = body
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

            // Values are converted with toString(), so a null value is sent as the text "null".
            for (entry in headers.entries) {
                request.addHeader(
                    entry.key,
                    entry.value.toString()
                )
            }

            // A supplied httpClient is used whatever encryption is; the flag picks
            // okhttpEncryption or okhttp only when httpClient is null. execute() blocks until the
            // response arrives, so request() must not run on the Android main thread.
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

            // A code outside 200..299 closes the response and returns without any workOnUI call,
            // so the fragment hears nothing about this failure.
            if (!response.isSuccessful) {
                Logger2.warn(
                    "获取门店状态异常${response.code}:${Exception("NetWorkException").message}"
                )
                response.close()
                return
            }
            if (response.body == null) {
                Logger2.warn(
                    "获取门店状态异常1005:${NullPointerException("网络正常，response无赋值").message}"
                )
                return
            }
            val responseBody = response.body?.string()
            // The anonymous TypeToken subclass keeps the StoreStatusBean argument at runtime so
            // fastjson can build the nested generic type.
            val type = object : TypeToken<YSResponse<StoreStatusBean>>() {}.type
            // Unparseable text is logged and becomes null instead of throwing, so both callbacks
            // below can receive null data.
            val data =
                try {
                    JSON.parseObject<YSResponse<StoreStatusBean>>(responseBody, type)
                } catch (e: Exception) {
                    LogUtils.info("fromJson", e.toString())
                    null
                }
            LogUtils.trace("HTTP==LOG", "responseBody = ${responseBody}")
            LogUtils.trace("HTTP==LOG", "data = ${data.toJson()}")
            workOnUI(
                `catch` = StoreStatusFailure(data),
                handler = StoreStatusSuccess(data, responseBody, fragment),
                scope = coroutineScope
            )
        } catch (e: Exception) {
            // Reached on any exception while building, executing or reading the call, such as an
            // I/O failure in execute(); only a handler is passed here, with no catch object.
            workOnUI(
                handler = StoreStatusError(e),
                scope = coroutineScope
            )
        }
    }
}
