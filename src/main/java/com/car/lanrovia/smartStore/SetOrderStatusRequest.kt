/*
 * Posts one request to url and routes its reply to UI callbacks. The body is built from data or
 * params, optionally signed and encrypted, and sent synchronously. A successful reply is parsed
 * into YSResponse<String> and passed with its raw JSON to SetOrderStatusResultCallback via
 * workOnUI. Failures end as user messages.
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
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

suspend fun setOrderStatusRequest(
    url: String,
    data: Any?,
    params: MutableMap<String, Any?>?,
    loginInfo: LoginInfo,
    encrypt: Boolean,
    key: String,
    headers: Map<String, Any>,
    client: OkHttpClient?,
    scope: CoroutineScope,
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
                Logger2.showMessage("修改项目详情出错")
                return
            }
            // The body can be read only once, so the JSON string is kept for re-parsing
            // downstream.
            val json = call.body?.string()
            // StringResponseTypeToken supplies the generic YSResponse<String> type for the parser.
            val type = StringResponseTypeToken().type
            // Malformed JSON gives a null response, which SetOrderStatusResultCallback reports.
            val response = try {
                JSON.parseObject<YSResponse<String>>(json, type)
            } catch (e: Exception) {
                LogUtils.info("fromJson", e.toString())
                null
            }
            LogUtils.trace("HTTP==LOG", "responseBody = ${json}")
            LogUtils.trace("HTTP==LOG", "data = ${response.toJson()}")
            workOnUI(
                `catch` = SetOrderStatusFailureCallback(response),
                scope = scope,
                handler = {
                    SetOrderStatusResultCallback(response, json, viewModel).invoke()
                }
            )
        } else {
            call.close()
            // the network error is only reported to the user, not thrown
            Exception("NetWorkException")
            Logger2.showMessage("修改项目详情出错")
            return
        }
    } catch (e: Exception) {
        // Exceptions thrown while building, sending or reading end here and reach
        // SetOrderStatusErrorCallback through workOnUI.
        workOnUI(
            scope = scope,
            handler = {
                SetOrderStatusErrorCallback(e).invoke()
            }
        )
    }
}
