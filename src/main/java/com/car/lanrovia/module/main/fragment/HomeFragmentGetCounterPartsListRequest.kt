/*
 * Sends a POST request for a counter-parts list from HomeFragment and passes the parsed result to
 * handlers run through workOnUI. The body is chosen from requestBody and param. A prebuilt
 * RequestBody is sent as it is. Any other object is wrapped in YSReqData, signed, and
 * XXTea-encoded when isEncryption is set. With no requestBody, the body comes from getReqData over
 * param, or over an empty map when param is null. The call runs synchronously through OkHttp's
 * execute. A failed status or a null body ends with update(), and any exception goes to
 * CounterPartsThrowableHandler.
 */
package com.car.lanrovia.module.main.fragment

import app.api.RequestSigner
import app.log2.LogUtils
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.car.lanrovia.module.main.entity.CounterPartsInfo
import com.lanrovia.interfaces.info.LoginInfo
import com.lanrovia.interfaces.request.YSReqData
import com.lanrovia.interfaces.response.YSResponse
import com.talmedex.base.extend.getReqData
import com.talmedex.base.extend.okhttp
import com.talmedex.base.extend.okhttpEncryption
import com.talmedex.base.extend.toJson
import com.talmedex.base.extend.workOnUI
import com.talmedex.base.utils.XXTea
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.lang.reflect.Type
import java.util.HashMap

suspend fun HomeFragment.getCounterPartsList2(
    requestUrl: String,
    requestBody: Any?,
    param: MutableMap<String, Any>?,
    userLoginInfo: LoginInfo,
    isEncryption: Boolean,
    customSignKey: String,
    headers: Map<String, Any>,
    requestClient: OkHttpClient?,
    coroutineScope: CoroutineScope,
) {
    try {
        //创建Post请求
        val request = Request.Builder().url(requestUrl)
        if (requestBody == null && param != null) {
            // The flag is true only when the URL contains "saas/" with matching case, and it is
            // written into the caller's own map.
            param["isStoreId"] = (requestUrl.contains("saas/", false))
            request.post(getReqData(param, userLoginInfo, isEncryption, customSignKey).toRequestBody())
        } else if (requestBody == null && param == null) {
            request.post(getReqData(HashMap(), userLoginInfo, isEncryption, customSignKey).toRequestBody())
        } else if (requestBody != null && requestBody is RequestBody) {
            request.post(requestBody)
        } else if (requestBody != null && requestBody !is RequestBody) {
            val reqData = YSReqData<Any>()
            reqData.data = requestBody
            // Signing runs before serialization and encoding, so whatever sign sets on reqData
            // ends up in the sent body.
            RequestSigner.sign(reqData, userLoginInfo)
            LogUtils.trace("HTTP==LOG", "getReqData 加密前的数据" + JSON.toJSONString(reqData))

            if (isEncryption) {
                val encode = XXTea.encodeReqData(reqData, customSignKey)
                // Passing null gives the body no media type; only the encoded text is sent.
                request.post(encode.toRequestBody(null))
            } else {
                request.post(reqData.toJson().toRequestBody(null))
            }
        }
        for ((key, value) in headers) {
            request.addHeader(key, value.toString())
        }
        // A caller-supplied client always wins, even when isEncryption is true; otherwise
        // isEncryption picks okhttpEncryption over okhttp.
        val httpResponse = when {
            requestClient != null -> requestClient.newCall(request.build()).execute();
            isEncryption -> okhttpEncryption.newCall(request.build()).execute()
            else -> okhttp.newCall(request.build()).execute()
        }.apply {
            //打印输出请求信息
            LogUtils.trace("HTTP==LOG", "method：" + this.request.method)
            LogUtils.trace("HTTP==LOG", ("url：" + requestUrl))

            for ((first, second) in this.request.headers) {
                LogUtils.trace("HTTP==LOG", "headers：key = " + first + " value = " + second)
            }
            // Because apply is inline, this return leaves getCounterPartsList2 itself, after the
            // response is closed and update() has run.
            if (!isSuccessful) {
                close()
                Exception("NetWorkException")
                update()
                return
            }
        }
        if (httpResponse.body == null) {
            update()
            return
        }
        // The body can be read only once, so its text is kept here and reused for parsing, logging
        // and the handler.
        httpResponse.body?.string().let { responseBody ->
            val type: Type = object : TypeReference<YSResponse<CounterPartsInfo>>() {}.type
            // A malformed body is logged and yields null, so the handlers receive null data
            // instead of an exception.
            val data: YSResponse<CounterPartsInfo>? =try { JSON.parseObject(responseBody, type) }catch (e:Exception){ LogUtils.info("fromJson",e.toString()); null }
            LogUtils.trace("HTTP==LOG", "responseBody = $responseBody")
            LogUtils.trace("HTTP==LOG", "data = ${data.toJson()}")

            // The handlers get both the parsed data and the raw text, with null text replaced by
            // an empty string.
            workOnUI(`catch` = CounterPartsLoadErrorHandler(data, this), scope = coroutineScope,
                handler = CounterPartsResponseHandler(data, responseBody ?: "", this, this))
        }

    } catch (e: Exception) {
        // 统一异常处理
        workOnUI(scope = coroutineScope, handler = CounterPartsThrowableHandler(e, this))
    }
}
