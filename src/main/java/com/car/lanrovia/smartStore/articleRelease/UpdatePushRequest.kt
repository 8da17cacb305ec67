/*
 * Sends one POST request that creates or updates an article push, then routes the server's reply
 * to the UI. The body is built from one of four input shapes and the headers are added. The call
 * then runs synchronously on the given client, or else on a shared encrypted or plain client.
 * After a successful HTTP status, the body is parsed as a YSResponse with a string result, and its
 * errcode is handled inside workOnUI on the given scope, with ArticleReleaseErrorHandler as the
 * catch handler. Success is reported only by posting true to the model's
 * createOrUpdatePushLiveData.
 */
package com.car.lanrovia.smartStore.articleRelease

import com.alibaba.fastjson.JSON
import com.lanrovia.interfaces.info.LoginInfo
import com.lanrovia.interfaces.request.YSReqData
import com.lanrovia.interfaces.response.YSResponse
import com.lanrovia.interfaces.result.ServiceCloseResult
import com.google.gson.reflect.TypeToken
import com.talmedex.base.extend.getReqData
import com.talmedex.base.extend.okhttp
import com.talmedex.base.extend.okhttpEncryption
import com.talmedex.base.extend.toJson
import com.talmedex.base.extend.workOnUI
import com.talmedex.base.utils.ToastUtil
import com.talmedex.base.utils.XXTea
import app.api.RequestSigner
import app.log2.LogUtils
import app.config.AppConfig
import logger.Logger2
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

suspend fun updatePushRequest(
    url: String,
    any: Any? = null,
    params: MutableMap<String, Any>? = null,
    loginInfo: LoginInfo,
    encrypt: Boolean,
    encryptionKey: String,
    headers: Map<String, Any>,
    client: OkHttpClient?,
    scope: CoroutineScope,
    model: ArticleReleaseViewModel
) {
    try {
        val builder = Request.Builder().url(url)
        // When only params is given, it gets an isStoreId flag taken from the URL before
        // getReqData builds the body; for example, a URL containing "saas/" sets it to true. The
        // caller's map is changed in place.
        if (any == null && params != null) {
            params["isStoreId"] =
                url.contains("saas/")
            val reqData = getReqData(params, loginInfo, encrypt, encryptionKey)
            builder.post(reqData.toRequestBody())
        } else if (any == null && params == null) {
            val reqData = getReqData(HashMap(), loginInfo, encrypt, encryptionKey)
            builder.post(reqData.toRequestBody())
        } else if (any is RequestBody) {
            builder.post(any)
        } else if (any != null && any !is RequestBody) {
            val data = YSReqData<Any>()
            data.data = any
            RequestSigner.sign(data, loginInfo)
            LogUtils.trace("HTTP==LOG",
                "getReqData 加密前的数据" + JSON.toJSONString(data)
            )
            val requestData =
                if (encrypt) XXTea.encodeReqData(data, encryptionKey) else data.toJson()
            builder.post(requestData!!.toRequestBody())
        }
        headers.forEach { (key, value) ->
            builder.addHeader(key, value.toString())
        }
        val request = builder.build()
        // An explicit client takes precedence; otherwise the encrypt flag picks okhttpEncryption
        // or okhttp. execute() blocks the calling coroutine's thread until the reply arrives.
        val response: Response = if (client != null) {
            client.newCall(request).execute()
        } else {
            if (encrypt) {
                okhttpEncryption.newCall(request).execute()
            } else {
                okhttp.newCall(request).execute()
            }
        }
        LogUtils.trace("HTTP==LOG", "method：" + response.request.method)
        LogUtils.trace("HTTP==LOG", "url：" + url)
        for ((key, value) in response.request.headers) {
            LogUtils.trace("HTTP==LOG", "headers：key = $key value = $value")
        }
        val responseCode = response.code

        // A non-2xx status closes the response and returns before workOnUI, so the model is not
        // notified.
        if (!response.isSuccessful) {
            val errorMsg = Exception("NetWorkException")
            ToastUtil.toastText(errorMsg.message)
            Logger2.warn("请求错误$responseCode${errorMsg.message}")
            response.close()
            return
        }
        if (response.body == null) {
            val errorMsg = NullPointerException("网络正常，response无赋值")
            ToastUtil.toastText(errorMsg.message)
            Logger2.warn("请求错误1005${errorMsg.message}")
            return
        }
        // string() reads the whole body once; the same text is reused for the second parse in the
        // 509 branch.
        val responseBody = response.body!!.string()

        var data: YSResponse<String>? = null
        // A parse failure is only logged, which leaves data null so that the UI block reports a
        // protocol error.
        try {
            val type = object : TypeToken<YSResponse<String>?>() {}.type

            data = JSON.parseObject(responseBody, type)
        } catch (e : Exception) {
            LogUtils.info("fromJson", e.toString())
        }
        LogUtils.trace("HTTP==LOG", "responseBody = $responseBody")
        LogUtils.trace("HTTP==LOG", "data = " + data.toJson())
        workOnUI(`catch` = ArticleReleaseErrorHandler(data), scope = scope) {
            if (data == null) {
                val errorMsg = Exception("协议解析错误")
                val intErrorCode = -1
                ToastUtil.toastText(errorMsg.message)
                Logger2.warn("请求错误$intErrorCode${errorMsg.message}")
                return@workOnUI
            }
            // Errcode 509 reparses the same body with ServiceCloseResult as the result type and
            // shows its notice; if that reparse fails, a null notice is passed.
            if (data?.errcode == 509) {
                val serviceCloseType = object : TypeToken<YSResponse<ServiceCloseResult>?>() {}.type
                val data1: YSResponse<ServiceCloseResult>? = try {
                    JSON.parseObject(responseBody, serviceCloseType)
                } catch (e : Exception) {
                    LogUtils.info("fromJson", e.toString())
                    null
                }
                AppConfig.getInstance().showServiceCloseNotice(data1?.result?.notice)
            } else if (data?.errcode == 20027 || data?.errcode == 200) {
                if (AppConfig.getInstance().isLoggedIn() || AppConfig.getInstance().getLoginState() != -1) {
                    AppConfig.getInstance().logout()
                }
            } else if (data?.errcode != 0) {
                val intErrorCode = data?.errcode!!
                val errorMsg = Exception((data?.message ?: data?.errmsg) ?: "")
                ToastUtil.toastText(errorMsg.message)
                Logger2.warn("请求错误$intErrorCode${errorMsg.message}")
                return@workOnUI
            } else {
                val result = data?.result
                model.createOrUpdatePushLiveData.postValue(true)
                return@workOnUI
            }
            return@workOnUI
        }

    } catch (e: Exception) {
        // Exceptions thrown above, including IO errors from execute, are toasted and logged with
        // code -888 on the UI scope.
        workOnUI(scope = scope) {
            LogUtils.info("HTTP==LOG", e.toString())
            val errorMsg = e
            ToastUtil.toastText(errorMsg.message)
            Logger2.warn("请求错误${-888}${errorMsg.message}")
        }
    }
}
