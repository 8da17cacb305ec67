/*
 * Runs one blocking category-list POST over OkHttp and passes the fastjson-parsed response to
 * callbacks run through workOnUI on scope. The request body is chosen from the arguments in a
 * fixed order, and headers are copied in. The client is picked from optClient, then the encryption
 * flag, then the default. A body that fails to parse becomes null and still reaches the callbacks.
 * A non-2xx status or a missing body ends the call with only a log warning.
 */
package com.car.lanrovia.smartStore.storeConsumer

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
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import kotlinx.coroutines.CoroutineScope
import java.lang.reflect.Type
import java.util.HashMap

/**
 * Sends one POST whose body comes from a map, nothing, a prebuilt body or an object, and runs it
 * synchronously. It then hands the parsed result to handlers on the UI scope. Any thrown exception
 * goes to ShowNetworkError instead.
 */
internal suspend fun categoryListRequest(
    url: String,
    reqParameClass: Any?,
    reqParameters: MutableMap<String, Any?>?,
    loginInfo: LoginInfo,
    encryption: Boolean,
    encryptionKey: String,
    headers: MutableMap<String, Any?>,
    optClient: OkHttpClient?,
    scope: CoroutineScope,
    viewModel: StoreConsumerViewModel,
) {
    try {
        val requestBuilder = Request.Builder().url(url)


        // The map is used only when reqParameClass is null, and the caller's map is changed in
        // place with isStoreId, which is true when the URL contains saas/; for example,
        // .../saas/list gives true.
        if (reqParameClass == null && reqParameters != null) {//Map
            val isSaas = url.contains("saas/")
            reqParameters["isStoreId"] = isSaas
            requestBuilder.post(getReqData(reqParameters, loginInfo, encryption, encryptionKey).toRequestBody())
        } else if (reqParameClass == null && reqParameters == null) {//空参
            // With no parameters at all, an empty map still goes through getReqData, so the same
            // login and encryption arguments apply as in the map case.
            requestBuilder.post(getReqData(HashMap(), loginInfo, encryption, encryptionKey).toRequestBody())
        } else if (reqParameClass != null && reqParameClass is RequestBody) {//RequestBoby
            requestBuilder.post(reqParameClass)
        } else if (reqParameClass != null && reqParameClass !is RequestBody) {//Class
            val reqData = YSReqData<Any?>()
            reqData.data = reqParameClass
            // Signing happens before logging and serializing, so whatever it sets on reqData
            // reaches the body.
            RequestSigner.sign(reqData, loginInfo)
            LogUtils.trace("HTTP==LOG", "getReqData 加密前的数据${JSON.toJSONString(reqData)}")
            // With encryption the request data is XXTea-encoded with encryptionKey; otherwise it
            // is sent as plain JSON.
            val requestBody =
                if (encryption)
                    XXTea.encodeReqData(reqData, encryptionKey).toRequestBody()
                else
                    reqData.toJson().toRequestBody()
            requestBuilder.post(requestBody)
        }
        for ((key, value) in headers)
            // Header values are stringified, so a null value is sent as the text null.
            requestBuilder.addHeader(key, value.toString())

        val request = requestBuilder.build()
        // A supplied optClient is used even when encryption is true, and execute() blocks the
        // current thread until the response arrives.
        val response = when {
            optClient != null -> optClient.newCall(request).execute()
            encryption -> okhttpEncryption.newCall(request).execute()
            else -> okhttp.newCall(request).execute()
        }

        LogUtils.trace("HTTP==LOG", "method：${response.request.method}")
        LogUtils.trace("HTTP==LOG", "url：$url")

        for ((key, value) in response.headers)
            LogUtils.trace("HTTP==LOG", "headers：key = $key value = $value")
        // Any status outside 200..299 closes the response and returns without calling either
        // callback.
        if (!response.isSuccessful) {
            response.code
            Exception("NetWorkException")
            Logger2.warn("获取项目分类出错")
            response.close()
            return
        }
        if (response.body == null) {
            Logger2.warn("获取项目分类出错")
            return
        }
        val responseBody = response.body?.string()
        val type: Type = CategoryListType().type
        // A malformed body is logged and becomes null instead of throwing, so both callbacks
        // receive null data.
        val data: YSResponse<*>? = try {
            JSON.parseObject(responseBody, type)
        } catch (e: java.lang.Exception) {
            LogUtils.info("fromJson", "$e")
            null
        }
        LogUtils.trace("HTTP==LOG", "responseBody = $responseBody")
        LogUtils.trace("HTTP==LOG", "data = ${data.toJson()}")
        workOnUI(`catch` = ShowRequestError(data),
            handler = CategoryListResponseHandler(data, responseBody, viewModel), scope = scope)
    } catch (e: Exception) {
        // Failures from building, executing or reading the request end here; parse failures do
        // not, because the inner catch handles them.
        workOnUI(scope = scope, handler = ShowNetworkError(e))
    }
}
