/*
 * Sends a synchronous POST for the coupon list and passes the parsed reply to the UI side. One of
 * four cases, chosen by data and params, builds the body. The caller's headers are then added, and
 * the call runs on the given OkHttpClient or on a default client chosen by reqEncry. A successful
 * body is parsed with fastjson and handed to workOnUI along with ShowRequestError and
 * CouponListResponseHandler. HTTP failures and empty bodies only show a message, and any thrown
 * exception goes to ShowNetworkError.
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

/**
 * 请求我的优惠券列表
 */
internal suspend fun mineCouponListRequest(
    url: String,
    data: Any?,
    params: MutableMap<String, Any?>?,
    loginInfo: LoginInfo,
    reqEncry: Boolean,
    reqKey: String,
    headers: Map<String, Any>,
    client: OkHttpClient?,
    scope: CoroutineScope,
    storeMineCouponListModel: StoreConsumerViewModel
) {
    try {
        //封装reqBuilder
        val reqBuilder = Request.Builder().url(url)
        // This writes into the caller's map. A url such as ".../saas/list" sets isStoreId to true,
        // any other url sets it to false, and then getReqData builds the body.
        if (data == null && params != null) {
            params["isStoreId"] = url.contains("saas/")
            reqBuilder.post(getReqData(params, loginInfo, reqEncry, reqKey).toRequestBody())
        } else if (data == null && params == null) {
            // With neither data nor params, an empty map still goes through getReqData, so the
            // body is built the same way.
            reqBuilder.post(getReqData(hashMapOf<String, Any?>(), loginInfo, reqEncry, reqKey).toRequestBody())
        } else if (data is RequestBody) {
            // A prepared RequestBody is posted as is, with no signing or encoding here.
            reqBuilder.post(data)
        } else if (data != null && data !is RequestBody) {
            // Any other object is wrapped in YSReqData and signed with loginInfo before it is
            // logged and encoded.
            val reqData = YSReqData<Any>()
            reqData.data = data
            RequestSigner.sign(reqData, loginInfo)
            LogUtils.trace("HTTP==LOG", "getReqData 加密前的数据${JSON.toJSONString(reqData)}")
            // reqKey is only used on the XXTea branch, that is, when reqEncry is true.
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
            // A caller-supplied client takes precedence, whatever reqEncry is.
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
        // On a non-2xx status the body is closed and nothing is scheduled through workOnUI.
        if (!httpResponse.isSuccessful) {
            val errorMsg: String = httpResponse.message
            val t = Exception("NetWorkException")
            Logger2.show("获取我的优惠券列表失败")
            httpResponse.body?.close()
            return
        } else {
            if (httpResponse.body == null) {
                Logger2.show("获取我的优惠券列表失败")
                return
            } else {
                //成功返回
                val responseBody = httpResponse.body?.string()
                val type = CouponListTypeToken().type
                // A parse failure is logged and yields null, and that null is still passed on
                // below.
                val data = try {
                    JSON.parseObject(responseBody, type) as YSResponse<*>?
                } catch (e: Exception) {
                    LogUtils.info("fromJson", e.toString())
                    null
                }
                LogUtils.trace("HTTP==LOG", "responseBody = $responseBody")
                LogUtils.trace("HTTP==LOG", "data = ${data.toJson()}")
                workOnUI(0, ShowRequestError(data), {}, scope, CouponListResponseHandler(data, responseBody, storeMineCouponListModel))
            }
        }
    } catch (e: Exception) {
        // Exceptions from building, executing or reading the call all end here and reach the UI
        // side only as ShowNetworkError.
        workOnUI(0, {}, {}, scope, ShowNetworkError(e))
    }
}
