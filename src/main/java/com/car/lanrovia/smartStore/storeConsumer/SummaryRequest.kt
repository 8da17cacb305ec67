/*
 * Fetches the consumer summary with a synchronous POST and passes the parsed reply to
 * SummaryResponseHandler through workOnUI. As with the coupon list, the body comes from params,
 * from an empty map, from a ready RequestBody, or from data wrapped, signed and optionally
 * XXTea-encoded. The call uses the given client, or an encrypting or plain default client chosen
 * by reqEncry. If it succeeds, the handler then posts the summary to the view model's
 * summaryLiveData.
 */
package com.car.lanrovia.smartStore.storeConsumer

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
import app.log2.LogUtils
import app.api.RequestSigner
import logger.Logger2
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

suspend fun summaryRequest(
    url: String,
    data: Any?,
    params: MutableMap<String, Any?>?,
    loginInfo: LoginInfo,
    reqEncry: Boolean,
    reqKey: String,
    headers: Map<String, Any>,
    client: OkHttpClient?,
    scope: CoroutineScope,
    storeMineCouponSummaryModel: StoreConsumerViewModel
) {
    try {
        //封装reqBuilder
        val reqBuilder = Request.Builder().url(url)
        // The caller's params map gains isStoreId, which is true only when the url contains
        // "saas/".
        if (data == null && params != null) {
            params["isStoreId"] = url.contains("saas/")
            reqBuilder.post(getReqData(params, loginInfo, reqEncry, reqKey).toRequestBody())
        } else if (data == null && params == null) {
            reqBuilder.post(getReqData(hashMapOf<String, Any?>(), loginInfo, reqEncry, reqKey).toRequestBody())
        } else if (data is RequestBody) {
            // A RequestBody passed as data skips signing and encryption.
            reqBuilder.post(data)
        } else if (data != null && data !is RequestBody) {
            // Plain data objects are wrapped and signed with loginInfo, and the unencrypted form
            // is logged before encoding.
            val reqData = YSReqData<Any?>()
            reqData.data = data
            RequestSigner.sign(reqData, loginInfo)
            LogUtils.trace("HTTP==LOG", "getReqData 加密前的数据${JSON.toJSONString(reqData)}")
            val requestBody = if (reqEncry) {
                XXTea.encodeReqData(reqData, reqKey).toRequestBody()
            } else {
                reqData.toJson().toRequestBody()
            }
            reqBuilder.post(requestBody)
        }


        for (header in headers) {
            reqBuilder.addHeader(header.key, header.value.toString())
        }
        //封装api,同步调用,获取response
        val httpResponse: Response = if (client != null) {
            // A non-null client is used as is, even when reqEncry asks for encryption.
            client.newCall(reqBuilder.build()).execute()
        } else {
            if (reqEncry) {
                getOkhttpEncryption().newCall(reqBuilder.build()).execute()
            } else {
                getOkhttp().newCall(reqBuilder.build()).execute()
            }
        }
        //请求头打印
        LogUtils.trace("HTTP==LOG", "method：${httpResponse.request.method}")
        LogUtils.trace("HTTP==LOG", "url：$url")
        for (header in httpResponse.request.headers) {
            LogUtils.trace("HTTP==LOG", "headers：key = ${header.first} value = ${header.second}")
        }


        // On a non-2xx status the whole response is closed and the user sees the HTTP status
        // message.
        if (!httpResponse.isSuccessful) {
            val errorCode = httpResponse.message
            val t = Exception("NetWorkException")
            Logger2.show("请求错误${errorCode}${t.message}")
            httpResponse.close()
            return
        } else {
            // A successful status with no body shows error 1005 and schedules nothing.
            if (httpResponse.body == null) {
                val t = NullPointerException("网络正常，response无赋值")
                Logger2.show("请求错误1005${t.message}")
                return
            } else {
                //成功返回
                val responseBody = httpResponse.body?.string()
                val type = SummaryTypeToken().type
                // On malformed JSON, data becomes null, and SummaryResponseHandler then reports a
                // protocol parsing error.
                val data = try {
                    JSON.parseObject(responseBody, type) as YSResponse<*>?
                } catch (e: Exception) {
                    LogUtils.info("fromJson", e.toString())
                    null
                }
                LogUtils.trace("HTTP==LOG", "responseBody = $responseBody")
                LogUtils.trace("HTTP==LOG", "data = ${data.toJson()}")
                workOnUI(0, ShowRequestError(data), {}, scope, SummaryResponseHandler(data, responseBody, storeMineCouponSummaryModel))
            }
        }
    } catch (e: Exception) {
        // Any exception in the steps above reaches the UI only through ShowNetworkError.
        workOnUI(0, {}, {}, scope, ShowNetworkError(e))
    }
}
