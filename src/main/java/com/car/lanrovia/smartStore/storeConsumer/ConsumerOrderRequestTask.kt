/*
 * Sends one POST for consumer orders and passes the result to the view model or the log. The body
 * is built from params, from a ready RequestBody, or from a data object wrapped in YSReqData and
 * signed. The request then executes synchronously on the supplied client or on a default one
 * picked by the encryption flag. A successful body is parsed with ConsumerOrderTypeToken, and both
 * forms are handed through workOnUI to ConsumerOrderResultTask, which fills
 * consumerOrderListLiveData. Any thrown exception is sent to ConsumerOrderExceptionTask instead.
 */
package com.car.lanrovia.smartStore.storeConsumer

import app.api.RequestSigner
import app.log2.LogUtils
import com.alibaba.fastjson.JSON
import com.lanrovia.interfaces.info.LoginInfo
import com.lanrovia.interfaces.request.YSReqData
import com.lanrovia.interfaces.response.YSResponse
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

suspend fun consumerOrderRequest(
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
        // The four branches cover every combination of data and params, so the request always gets
        // a POST body. isStoreId is put into the caller's map itself, and becomes true when the
        // URL contains saas/.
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
            // The wrapper is signed before it is turned into JSON or XXTea text, so what sign adds
            // is part of the body.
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
        // execute blocks the caller until a reply arrives. A supplied client takes priority over
        // both defaults.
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
            // A non-2xx code or a missing body ends the call after a log line, and neither the
            // result task nor the view model is reached.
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
                return
            }
        }
        // string consumes and closes the body in one read. The text is kept because the result
        // task parses it again for 509.
        val responseBody = response.body?.string()
        var data: YSResponse<*>? = null
        try {
            // ConsumerOrderTypeToken gives fastjson the full YSResponse<ConsumerOrderbean> type.
            // If parsing fails, data stays null, and the result task reports that as a protocol
            // error.
            data = JSON.parseObject(
                responseBody,
                ConsumerOrderTypeToken().type
            )
        } catch (e: Exception) {
            LogUtils.info("fromJson" , e.toString())
        }
        LogUtils.trace("HTTP==LOG", "responseBody = " + responseBody)
        LogUtils.trace("HTTP==LOG", "data = " + data.toJson())



        workOnUI(
            `catch` = ConsumerOrderErrorHandler(data),
            scope = scope,
            handler = ConsumerOrderResultTask(data, responseBody, model)
        )
    } catch (e: Exception) {
        workOnUI(
            scope = scope,
            handler = ConsumerOrderExceptionTask(e)
        )
    }

}
