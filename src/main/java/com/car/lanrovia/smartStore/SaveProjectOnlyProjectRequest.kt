/*
 * Posts one save request and routes its reply to UI callbacks. The body is built from data or
 * params, optionally signed and encrypted, and sent synchronously. A successful reply is parsed
 * into YSResponse<Int> and passed with its raw JSON to SaveProjectResultCallback via workOnUI.
 * Failures end as user messages.
 */
package com.car.lanrovia.smartStore

import app.api.RequestSigner
import app.log2.LogUtils
import com.alibaba.fastjson.JSON
import com.lanrovia.interfaces.info.LoginInfo
import com.lanrovia.interfaces.request.YSReqData
import com.lanrovia.interfaces.response.YSResponse
import com.google.gson.reflect.TypeToken
import com.talmedex.base.extend.getReqData
import com.talmedex.base.extend.okhttp
import com.talmedex.base.extend.okhttpEncryption
import com.talmedex.base.extend.toJson
import com.talmedex.base.extend.workOnUI
import com.talmedex.base.utils.XXTea
import logger.Logger2
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

suspend fun saveProjectOnlyProjectRequest(
    url: String,
    data: Any?,
    params: MutableMap<String, Any?>?,
    loginInfo: LoginInfo,
    encrypt: Boolean,
    key: String,
    headers: Map<String, Any>,
    client: OkHttpClient?,
    scope: CoroutineScope,
    isOrderId:Boolean,
    viewModel: AddNewAppointmentViewModel
) {
    try {
        val call = Request.Builder().apply {
            url(url)
            // Order matters: a non-null data always wins, and params is used only when data is
            // null.
            if (data == null && params != null) {
                // This writes into the caller's map; for example, a url containing "saas/" stores
                // isStoreId = true.
                params["isStoreId"] = url.contains("saas/")
                post(getReqData(params, loginInfo, encrypt, key).toRequestBody())
            } else if (data == null && params == null) {
                // With no data and no params, an empty map still goes through getReqData with
                // loginInfo and key.
                post(getReqData(HashMap(), loginInfo, encrypt, key).toRequestBody())
            } else if (data is RequestBody) {
                // A ready RequestBody is posted unchanged, without signing or encryption.
                post(data)
            } else if (data != null && data !is RequestBody) {
                val ysReqData = YSReqData<Any>().apply {
                    this.data = data
                }
                // Signing happens before serialization, so whatever sign sets on ysReqData is in
                // the posted body.
                RequestSigner.sign(ysReqData, loginInfo)
                LogUtils.trace("HTTP==LOG", "getReqData 加密前的数据" + JSON.toJSONString(ysReqData))
                post(
                    if (encrypt) {
                        XXTea.encodeReqData(ysReqData, key).toRequestBody()
                    } else {
                        ysReqData.toJson().toRequestBody()
                    }
                )
            }
            headers.forEach { addHeader(it.key, it.value.toString()) }
        }.build().let {
            // A passed client wins; otherwise encrypt picks the shared encrypting client or the
            // plain one. execute() blocks until the reply arrives.
            client?.run { newCall(it).execute() } ?: if (encrypt) {
                okhttpEncryption.newCall(it).execute()
            } else okhttp.newCall(it).execute()
        }
        LogUtils.trace("HTTP==LOG", "method：${call.request.method}")
        LogUtils.trace("HTTP==LOG", "url：${url}")
        call.request.headers.forEach {
            LogUtils.trace("HTTP==LOG", "headers：key = ${it.first} value = ${it.second}")
        }
        if (call.isSuccessful) {
            if (call.body == null) {
                Logger2.showMessage("新增预约出错")
                return
            }
            // The body can be read only once, so the JSON string is kept for re-parsing
            // downstream.
            val json = call.body?.string()
            // The TypeToken keeps the generic YSResponse<Int> type for the parser.
            val type = object : TypeToken<YSResponse<Int>>() {}.type
            // Malformed JSON gives a null response, which SaveProjectResultCallback reports.
            val response = try {
                JSON.parseObject<YSResponse<Int>>(json, type)
            } catch (e: Exception) {
                LogUtils.info("fromJson", e.toString())
                null
            }
            LogUtils.trace("HTTP==LOG", "responseBody = ${json}")
            LogUtils.trace("HTTP==LOG", "data = ${response.toJson()}")
            workOnUI(
                `catch` = UpdateErrorHandler(response),
                scope = scope,
                handler = {
                    SaveProjectResultCallback(response, json, isOrderId, viewModel).invoke()
                }
            )
        } else {
            call.close()
            // the network error is only reported to the user, not thrown
            Exception("NetWorkException")
            Logger2.showMessage("新增预约出错")
            return
        }
    } catch (e: Exception) {
        // Exceptions thrown while building, sending or reading end here and reach
        // SaveProjectErrorCallback through workOnUI.
        workOnUI(
            scope = scope,
            handler = {
                SaveProjectErrorCallback(e).invoke()
            }
        )
    }
}
