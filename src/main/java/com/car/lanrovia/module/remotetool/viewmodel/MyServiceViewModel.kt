/*
 * Fetches the user's service list from a remote endpoint and publishes it through LiveData to
 * whoever observes it. The public getServiceData builds a small parameter map and hands it to the
 * private overload. That overload picks a request body and adds headers. It then runs the call
 * synchronously on the network dispatcher inside viewModelScope, parses the JSON reply and
 * branches on errcode. Failure paths post an empty list, but a successful reply with no result
 * posts null, so observers must handle both. Codes 509, 20027 and 200 cause app-wide side effects
 * instead of posting any value.
 */
package com.car.lanrovia.module.remotetool.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiConfig
import app.api.RequestSigner
import app.log2.LogUtils
import com.alibaba.fastjson.JSON
import com.car.lanrovia.module.remotetool.entity.ServiceEntity
import com.car.lanrovia.module.remotetool.entity.ServiceInfo
import com.lanrovia.interfaces.request.YSReqData
import com.lanrovia.interfaces.response.YSResponse
import com.lanrovia.interfaces.result.ServiceCloseResult
import com.google.gson.reflect.TypeToken
import com.talmedex.base.extend.getHeaderMap
import com.talmedex.base.extend.getNetDispatcher
import com.talmedex.base.extend.getOkhttp
import com.talmedex.base.extend.getOkhttpEncryption
import com.talmedex.base.extend.getReqData
import com.talmedex.base.extend.toJson
import com.talmedex.base.extend.workOnUI
import com.talmedex.base.utils.XXTea
import app.config.AppConfig
import java.lang.reflect.Type
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

class MyServiceViewModel : ViewModel() {

    /**
     * Written from background threads via postValue. It receives the result list on success, null
     * when errcode is 0 but result is missing, and an empty list on other failures.
     */
    val updateServiceData: MutableLiveData<List<ServiceInfo>> = MutableLiveData()

    fun getServiceData(type: Int = 1, hideEffective: Boolean = false) {
        val map: MutableMap<String, Any> = hashMapOf()
        map["type"] = type
        // The flag is inverted on the wire: the default hideEffective=false sends 1, and true
        // sends 0.
        map["show_effective"] = if (!hideEffective) 1 else 0
        getServiceData(ApiConfig.RemoteToolUrls.MY_SERVICE, map)
    }

    /**
     * Body selection follows a fixed order. A map without requestBody is sent through getReqData,
     * and with neither, an empty map is sent the same way. A RequestBody is posted unchanged. Any
     * other object is wrapped in YSReqData, signed, and XXTea-encoded when encryption is true, or
     * sent as plain JSON otherwise.
     */
    private fun getServiceData(
        urlString: String,
        map: MutableMap<String, Any>? = null,
        encryption: Boolean = true,
        requestBody: Any? = null,
        volleyClient: OkHttpClient? = null
    ) {
        // Headers are read on the calling thread, before the request is dispatched
        val headerMap = getHeaderMap()
        // Kept in a local so the workOnUI calls below run in the same scope, which is cancelled
        // when the ViewModel is cleared.
        val scope = viewModelScope
        scope.launch(getNetDispatcher()) {
            try {
                var response: Response? = null
                val requestBuilder = Request.Builder().url(urlString)
                if (requestBody == null && map != null) {
                    // This mutates the caller's map. For example, a URL containing "saas/" adds
                    // isStoreId=true before encoding.
                    val isStoreId: Boolean = if (urlString.contains("saas/")) true else false
                    map["isStoreId"] = isStoreId
                    requestBuilder.post(
                        getReqData(
                            map,
                            null,
                            encryption,
                            ApiConfig.XXTEA_KEY
                        ).toRequestBody()
                    )
                } else if (requestBody == null && map == null) {
                    requestBuilder.post(
                        getReqData(
                            HashMap(),
                            null,
                            encryption,
                            ApiConfig.XXTEA_KEY
                        ).toRequestBody()
                    )
                } else if (requestBody != null && requestBody is RequestBody) {
                    requestBuilder.post(requestBody)
                } else if (requestBody != null && requestBody !is RequestBody) {
                    val reqData = YSReqData<Any>()
                    reqData.data = requestBody
                    RequestSigner.sign(reqData, null)
                    LogUtils.trace("HTTP==LOG", "getReqData 加密前的数据" + JSON.toJSONString(reqData))
                    requestBuilder.post(
                        if (encryption) XXTea.encodeReqData(
                            reqData, ApiConfig.XXTEA_KEY
                        ).toRequestBody() else reqData.toJson().toRequestBody()
                    )
                }
                headerMap.forEach { t, u ->
                    requestBuilder.addHeader(t, u.toString())
                }
                // A supplied client takes precedence. Without one, the encrypting client is chosen
                // when encryption is true. execute() blocks, which is why this whole block runs on
                // the network dispatcher.
                response = volleyClient?.newCall(requestBuilder.build())?.execute()
                    ?: if (encryption) getOkhttpEncryption().newCall(requestBuilder.build()).execute() else
                        getOkhttp().newCall(requestBuilder.build()).execute()


                LogUtils.trace("HTTP==LOG", "method：${response.request.method}")
                LogUtils.trace("HTTP==LOG", "url：${urlString}")
                response.request.headers.forEach {
                    LogUtils.trace("HTTP==LOG", "headers：key = ${it.first} value = ${it.second}")
                }
                // On a non-2xx status the response is closed and observers get an empty list.
                if (!response.isSuccessful) { // 请求失败
                    response.code
                    Exception("NetWorkException")
                    response.close()
                    updateServiceData.postValue(mutableListOf())
                    return@launch
                }
                if (response.body == null) {
                    updateServiceData.postValue(mutableListOf())
                    return@launch
                }
                // string() consumes the body, so it can be read only once; the same text is reused
                // for the second parse in the 509 branch.
                val responseBody = response.body?.string()
                val type: Type = object : TypeToken<YSResponse<ServiceEntity>>() {}.type
                var data: YSResponse<ServiceEntity>? = null
                try {
                    // A parse failure is only logged; data stays null and is treated below as a
                    // protocol error.
                    data = JSON.parseObject(responseBody, type)
                } catch (e: java.lang.Exception) {
                    LogUtils.info("fromJson", e.toString())
                }
                LogUtils.trace("HTTP==LOG", "responseBody = $responseBody")
                LogUtils.trace("HTTP==LOG", "data = ${data.toJson()}")
                // If the block below throws, the catch lambda posts an empty list instead.
                workOnUI(`catch` = { e ->
                    data?.errcode
                    updateServiceData.postValue(mutableListOf())
                }, scope = scope) {
                    // 响应结果分析 需要根据实际返回修改代码分析data
                    if (data == null) {
                        data?.errcode
                        Exception("协议解析错误")
                        updateServiceData.postValue(mutableListOf())
                    } else if (data.errcode == 509) {
                        // For 509 the same body is parsed again with ServiceCloseResult as the
                        // result type to reach the notice. If that parse fails, a null notice is
                        // passed on.
                        val notifyType: Type = object : TypeToken<YSResponse<ServiceCloseResult>>() {}.type
                        var data: YSResponse<ServiceCloseResult>? = null
                        try {
                            data = JSON.parseObject(responseBody, notifyType)
                        } catch (e: java.lang.Exception) {
                            LogUtils.info("fromJson", e.toString())
                        }
                        AppConfig.getInstance().showServiceClosedNotice(data?.result?.notice)
                    } else if (data.errcode == 20027 || data.errcode == 200) {
                        // For 20027 or 200, logout happens when the user is logged in or has a
                        // user id other than -1. No LiveData value is posted in this branch.
                        if (AppConfig.getInstance().isLoggedIn() || AppConfig.getInstance().getUserId() != -1) {
                            AppConfig.getInstance().logout()
                        }
                    } else if (data.errcode == 0) {//0是成功
                        val result = data.result
                        if (result == null) {
                            // null is posted here rather than an empty list, unlike the failure
                            // paths.
                            updateServiceData.postValue(null)
                        } else {
                            updateServiceData.postValue(result.list)
                        }
                    } else {
                        val e = Exception(data.message ?: data.errmsg ?: "")
                        data.errcode
                        updateServiceData.postValue(mutableListOf())
                    }
                }
            } catch (e: Exception) {
                // Any exception from building, executing or reading the request ends up here, and
                // observers get an empty list.
                workOnUI(scope = scope) {
                    LogUtils.info("HTTP==LOG", e.toString())
                    updateServiceData.postValue(mutableListOf())
                }
            }
        }
    }
}
