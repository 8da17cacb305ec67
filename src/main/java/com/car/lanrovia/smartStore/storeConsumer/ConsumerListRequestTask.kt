/*
 * Sends one POST for the consumer list and passes the outcome to the view model or the log. The
 * body comes from params, from a ready RequestBody, or from a data object that is wrapped in
 * YSReqData and signed. The call then runs synchronously on a supplied or default OkHttp client. A
 * successful body is parsed into YSResponse<ConsumerListResponse>, and the parsed object and the
 * raw text go through workOnUI to ConsumerListResultTask, which fills consumerListLiveData. Any
 * exception thrown along the way goes to ConsumerListExceptionTask instead.
 */
package com.car.lanrovia.smartStore.storeConsumer

import app.api.RequestSigner
import app.log2.LogUtils
import com.alibaba.fastjson.JSON
import com.car.lanrovia.smartStore.beans.ConsumerListResponse
import com.lanrovia.interfaces.info.LoginInfo
import com.lanrovia.interfaces.request.YSReqData
import com.lanrovia.interfaces.response.YSResponse
import com.google.gson.reflect.TypeToken
import com.talmedex.base.extend.getOkhttp
import com.talmedex.base.extend.getOkhttpEncryption
import com.talmedex.base.extend.getReqData
import com.talmedex.base.extend.toJson
import com.talmedex.base.extend.workOnUI
import com.talmedex.base.utils.XXTea
import logger.Logger2
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

suspend fun consumerListRequest(
    apiUrl: String,
    data: Any?,
    params: MutableMap<String, Any?>?,
    loginInfo: LoginInfo,
    isEncryptionOkhttp: Boolean,
    encryptKey: String,
    headerParams: Map<String, Any>,
    client: OkHttpClient?,
    scope: CoroutineScope,
    model: StoreConsumerViewModel
) {
    try {
        val request = Request.Builder().url(apiUrl)
        // Every mix of data and params falls into one of the four branches, so a POST body is
        // always set. isStoreId is written into the caller's own map: a URL containing saas/
        // stores true there.
        if (data == null && params != null) {
            params["isStoreId"] = apiUrl.contains("saas/")
            //无 Body类型 网络请求
            val reqData = getReqData(params, loginInfo, isEncryptionOkhttp, encryptKey)
            request.post(reqData.toRequestBody())
        } else if (data == null && params == null) {
            //无 Body类型 网络请求
            val reqData = getReqData(HashMap<String, Any?>(), loginInfo, isEncryptionOkhttp, encryptKey)
            request.post(reqData.toRequestBody())
        } else if (data is RequestBody) {
            //直接构造了 Body类型的 网络请求
            request.post(data)
        } else if (data != null){
            //普通回调结果类 网络请求
            val datas = YSReqData<Any?>().apply {
                this.data = data
            }
            // Signing happens before serialization, so anything sign sets on datas ends up in the
            // body.
            RequestSigner.sign(datas, loginInfo)
            LogUtils.trace(
                "HTTP==LOG",
                "getReqData 加密前的数据${JSON.toJSONString(datas)}"
            )
            val body = if (isEncryptionOkhttp) {
                XXTea.encodeReqData(datas, encryptKey).toRequestBody()
            } else {
                datas.toJson().toRequestBody()
            }
            request.post(body)
        }
        headerParams.forEach {
            request.addHeader(it.key, it.value.toString())
        }
        // execute blocks until the response arrives. A supplied client is used as it is, whatever
        // the encryption flag says.
        val response = if (client != null) {
            //自定义client
            client.newCall(request.build()).execute()
        } else {
            //默认的两种client
            if (isEncryptionOkhttp) {
                getOkhttpEncryption().newCall(request.build()).execute()
            } else {
                getOkhttp().newCall(request.build()).execute()
            }
        }
        LogUtils.trace("HTTP==LOG", "method：${response.request.method}")
        LogUtils.trace("HTTP==LOG", "url：${apiUrl}")
        response.request.headers.forEach {
            LogUtils.trace("HTTP==LOG", "headers：key = ${it.first} value = ${it.second}")
        }

        when {
            // Non-2xx replies and missing bodies stop here with only a log line, so the view model
            // is not updated for them.
            !response.isSuccessful -> {
                Logger2.error(
                    "请求错误${response.code}${
                        Exception("NetWorkException").message
                    }"
                )
                response.close()
                return
            }
            response.body == null -> {
                Logger2.error(
                    "请求错误1005${
                        NullPointerException(
                            "网络正常，response无赋值"
                        ).message
                    }"
                )
                response.close()
                return
            }
        }
        // string reads the whole body and closes it. The same text is kept so the result task can
        // parse it again for 509.
        val responseBody = response.body?.string()
        var data: YSResponse<*>? = null
        try {
            // The anonymous TypeToken passes the full generic type to fastjson. If parsing fails,
            // data stays null, and the result task logs that as a protocol error.
            data = JSON.parseObject(
                responseBody,
                object : TypeToken<YSResponse<ConsumerListResponse>>() {}.type
            )
        } catch (e: Exception) {
            LogUtils.info("fromJson" , e.toString())
        }
        LogUtils.trace("HTTP==LOG", "responseBody = " + responseBody)
        LogUtils.trace("HTTP==LOG", "data = " + data.toJson())



        workOnUI(
            `catch` = ConsumerListErrorHandler(data),
            scope = scope,
            handler = ConsumerListResultTask(data, responseBody, model)
        )
    } catch (e: Exception) {
        workOnUI(
            scope = scope,
            handler = ConsumerListExceptionTask(e)
        )
    }

}
