/*
 * Runs the consumer car-list POST the same way as categoryListRequest, but decides the outcome
 * inline from errcode. An errcode of 0 posts the list into viewModel.consumerCarListLiveData. An
 * errcode of 509 re-parses the body as a service-close notice and shows it. An errcode of 20027 or
 * 200 can log the session out. Network or reading failures are logged with code -888.
 */
package com.car.lanrovia.smartStore.storeConsumer

import app.api.RequestSigner
import app.log2.LogUtils
import com.alibaba.fastjson.JSON
import com.car.lanrovia.smartStore.beans.ConsumerCarBean
import com.lanrovia.interfaces.info.LoginInfo
import com.lanrovia.interfaces.request.YSReqData
import com.lanrovia.interfaces.response.YSResponse
import com.lanrovia.interfaces.result.ServiceCloseResult
import com.talmedex.base.extend.getReqData
import com.talmedex.base.extend.okhttp
import com.talmedex.base.extend.okhttpEncryption
import com.talmedex.base.extend.toJson
import com.talmedex.base.extend.workOnUI
import com.talmedex.base.utils.XXTea
import app.config.AppConfig
import logger.Logger2
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import kotlinx.coroutines.CoroutineScope
import java.lang.reflect.Type
import java.util.HashMap

internal suspend fun consumerCarListRequest(
    url: String, reqParameClass: Any?, reqParameters: MutableMap<String, Any?>?,
    loginInfo: LoginInfo, encryption: Boolean, encryptionKey: String, headers: MutableMap<String, Any?>,
    optClient: OkHttpClient?, scope: CoroutineScope, viewModel: StoreConsumerViewModel
) {
    try {
        val requestBuilder = Request.Builder().url(url)

        // reqParameters is read only when reqParameClass is null, and the caller's map gains
        // isStoreId, which is true if the URL contains saas/.
        if (reqParameClass == null && reqParameters != null) {//Map
            val isSaas = url.contains("saas/")
            reqParameters["isStoreId"] = isSaas
            requestBuilder.post(getReqData(reqParameters, loginInfo, encryption, encryptionKey).toRequestBody())
        } else if (reqParameClass == null && reqParameters == null) {//空参
            requestBuilder.post(getReqData(HashMap(), loginInfo, encryption, encryptionKey).toRequestBody())
        } else if (reqParameClass != null && reqParameClass is RequestBody) {//RequestBoby
            requestBuilder.post(reqParameClass)
        } else if (reqParameClass != null && reqParameClass !is RequestBody) {//Class
            val reqData = YSReqData<Any?>().apply {
                data = reqParameClass
                RequestSigner.sign(this, loginInfo)
            }
            LogUtils.trace("HTTP==LOG", "getReqData 加密前的数据${JSON.toJSONString(reqData)}")
            val requestBody = if (encryption) {
                XXTea.encodeReqData(reqData, encryptionKey).toRequestBody()
            } else {
                reqData.toJson().toRequestBody()
            }
            requestBuilder.post(requestBody)
        }
        for ((key, value) in headers) requestBuilder.addHeader(key, value.toString())
        val request = requestBuilder.build()
        // A supplied optClient is used even when encryption is true, and the call is synchronous.
        val response = when {
            optClient != null -> optClient.newCall(request).execute()
            encryption -> okhttpEncryption.newCall(request).execute()
            else -> okhttp.newCall(request).execute()
        }

        LogUtils.trace("HTTP==LOG", "method：${response.request.method}")
        LogUtils.trace("HTTP==LOG", "url：$url")

        for ((key, value) in response.headers)
            LogUtils.trace("HTTP==LOG", "headers：key = $key value = $value")
        // A non-2xx status is logged with its code and the response is closed, and no LiveData
        // update follows.
        if (!response.isSuccessful) {
            Logger2.warn("请求错误${response.code}" + Exception("NetWorkException").message)
            response.close()
            return
        }
        if (response.body == null) {
            Logger2.warn(
                "请求错误1005" + NullPointerException("网络正常，response无赋值").message
            )
            return
        }
        // string() reads the whole body once, so the text is kept in responseBody for the 509
        // re-parse.
        val responseBody = response.body?.string()
        val type: Type = ConsumerCarListType().type
        val data: YSResponse<*>? = try {
            JSON.parseObject<YSResponse<*>>(responseBody, type)
        } catch (e: java.lang.Exception) {
            LogUtils.info("fromJson", "$e")
            null
        }
        LogUtils.trace("HTTP==LOG", "responseBody = $responseBody")
        LogUtils.trace("HTTP==LOG", "data = ${data.toJson()}")

        // Logs the errcode, or -890 when parsing gave null, together with the exception's message.
        val errorHandler = { e: Exception ->
            Logger2.warn("请求错误${data?.errcode ?: -890}" + e.message)
        }
        val responseHandler = fun() {
            // Since data is null here, the logged code is always -1.
            if (data == null) {
                Logger2.warn("请求错误${data?.errcode ?: -1}" + Exception("协议解析错误").message)
                return
            }
// 错误码 非这几个范围内的就是 失败情况
            if (data.errcode == 509) {
                // The kept body text is parsed a second time with the service-close type. The
                // inner data shadows the outer one, and a failed parse passes null to showNotice.
                val serviceCloseType: Type = ConsumerCarServiceCloseType().type
                val data: YSResponse<ServiceCloseResult>? = try {
                    JSON.parseObject(responseBody, serviceCloseType)
                } catch (e: Exception) {
                    LogUtils.info("fromJson", "$e")
                    null
                }
                AppConfig.getSession().showNotice(data?.result?.notice)
            } else if (data.errcode == 20027 || data.errcode == 200
            ) {
                // Logout runs when the session is valid or holds a storeId other than -1; for
                // example, an invalid session with storeId 12 still logs out.
                if (AppConfig.getSession().isValid || AppConfig.getSession().storeId != -1) {
                    AppConfig.getSession().logout()
                }
            } else if (data.errcode == 0) {// 正常返回数据
                (data.result as ArrayList<ConsumerCarBean>?)?.let {
                    viewModel.consumerCarListLiveData.postValue(it)
                } ?: run {
                    // A null result is posted as null, so the LiveData no longer holds the
                    // previous list.
                    viewModel.consumerCarListLiveData.postValue(null)
                    return
                }
            } else {
                // Any other errcode is logged with message, falling back to errmsg and then to
                // empty text.
                Logger2.warn("请求错误${data.errcode}" + Exception(data.message ?: data.errmsg ?: "").message)
            }
        }
        workOnUI(`catch` = errorHandler, handler = responseHandler, scope = scope)
    } catch (e: Exception) {
        // Failures from building, executing or reading the request end here; parse failures do
        // not, because they are caught above.
        workOnUI(scope = scope) {
            LogUtils.info("HTTP==LOG", "$e")
            Logger2.warn("请求错误-888" + e.message)
        }
    }
}
