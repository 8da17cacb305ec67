/*
 * Builds a POST request for an article-detail endpoint, runs it synchronously, and routes the
 * parsed YSResponse<ArticleDetail> to the UI. The body comes from one of four sources: a payload
 * map (with an isStoreId flag added), an empty map, a ready RequestBody, or any other object
 * wrapped in YSReqData, signed and optionally XXTea-encoded. A non-2xx status or a missing body
 * ends the call with a toast and a log, and nothing reaches the UI scope. A parsed response is
 * handled on requestScope in a fixed order: errcode 509 shows a service-close notice, 20027 or 200
 * may log out, any other non-zero code is toasted, and 0 posts the result to
 * articleDetailLiveData. An exception thrown while building, sending or reading the request is
 * reported on requestScope with code -888.
 */
package com.car.lanrovia.smartStore.articleRelease

import app.api.RequestSigner
import app.log2.LogUtils
import com.alibaba.fastjson.JSON
import com.car.lanrovia.smartStore.beans.ArticleDetail
import com.lanrovia.interfaces.info.LoginInfo
import com.lanrovia.interfaces.request.YSReqData
import com.lanrovia.interfaces.response.YSResponse
import com.lanrovia.interfaces.result.ServiceCloseResult
import com.talmedex.base.extend.getReqData
import com.talmedex.base.extend.okhttp
import com.talmedex.base.extend.okhttpEncryption
import com.talmedex.base.extend.toJson
import com.talmedex.base.extend.workOnUI
import com.talmedex.base.utils.ToastUtil
import com.talmedex.base.utils.XXTea
import app.config.AppConfig
import logger.Logger2
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import kotlinx.coroutines.CoroutineScope

/**
 * call.execute() is blocking, so the network round trip runs on whatever thread invokes this
 * suspend function.
 */
suspend fun articleDetailRequest(
    url: String,
    data: Any?,
    playLoad: MutableMap<String, Any>?,
    reqData: LoginInfo,
    encryption: Boolean,
    encryptionKey: String,
    requestHeaders: Map<String, Any>,
    httpClient: OkHttpClient?,
    requestScope: CoroutineScope,
    viewModel: ArticleReleaseViewModel
) {
    try {
        val request = Request.Builder().url(url)
        // The branch order matters: playLoad is used only when data is null, so a non-null data
        // wins even if a payload is also given.
        if (data == null && playLoad != null) {
            playLoad.let {
                // This changes the caller's map; for a url containing "saas/" the flag is true,
                // otherwise false.
                it["isStoreId"] = url.contains("saas/")
            }
            request.post(getReqData(playLoad, reqData, encryption, encryptionKey).toRequestBody())
        } else if (data == null && playLoad == null) {
            // With neither data nor payload, an empty map still goes through getReqData, so
            // reqData and the encryption setting are still applied.
            request.post(
                getReqData(
                    HashMap<String, Any>(),
                    reqData,
                    encryption,
                    encryptionKey
                ).toRequestBody()
            )
        } else if (data is RequestBody) {
            // A ready RequestBody is sent unchanged and is neither signed nor encrypted here.
            request.post(data)
        } else if (data != null) {
            val body: YSReqData<Any> = YSReqData()
            body.data = data
            // Signing runs after data is set and before serialization, so whatever it adds to body
            // is in both the encrypted and the plain form.
            RequestSigner.sign(body, reqData)
            LogUtils.trace("HTTP==LOG", "getReqData 加密前的数据" + JSON.toJSONString(body))
            val reqBody = if (encryption)
                XXTea.encodeReqData(body, encryptionKey).toRequestBody()
            else
                body.toJson().toRequestBody()
            request.post(reqBody)
        }

        requestHeaders.forEach {
            request.addHeader(it.key, it.value.toString())
        }

        // A supplied httpClient takes priority; otherwise the encryption flag chooses between
        // okhttpEncryption and okhttp.
        val call = httpClient?.newCall(request.build())
            ?: if (encryption) okhttpEncryption.newCall(request.build())
            else okhttp.newCall(request.build())

        val response = call.execute()

        LogUtils.trace("HTTP==LOG", "method：" + response.request.method)
        LogUtils.trace("HTTP==LOG", "url：" + url)
        for ((key, value) in response.request.headers) {
            LogUtils.trace("HTTP==LOG", "headers：key = $key value = $value")
        }

        // The response is closed and the function returns here, so no value is posted to
        // articleDetailLiveData.
        if (response.isSuccessful.not()) {
            val code = response.code
            val exception = Exception("NetWorkException")
            ToastUtil.toastText(exception.message)
            Logger2.error("请求错误$code" + exception.message)
            response.close()
            return
        }

        // string() reads the whole body, and the body can be read only once, which is why the raw
        // text is kept for the 509 reparse.
        val responseBody = response.body?.string()
        if (responseBody == null) {
            val exception = NullPointerException("网络正常，response无赋值")
            ToastUtil.toastText(exception.message)
            Logger2.error("请求错误1005" + exception.message)
            return
        }

        val responseType = ArticleDetailResponseType().type
        // A parse failure gives null instead of throwing, so it is reported as a protocol error
        // rather than through the -888 path.
        val data: YSResponse<ArticleDetail>? = try {
            JSON.parseObject(responseBody, responseType)
        } catch (e: Exception) {
            LogUtils.info("fromJson", e.toString())
            null
        }

        LogUtils.trace("HTTP==LOG", "responseBody = $responseBody")
        LogUtils.trace("HTTP==LOG", "data = ${data.toJson()}")
        workOnUI(0L, ArticleDetailErrorHandler(data), scope = requestScope) handler@{
            if (data == null) {
                val server = data?.errcode ?: -1
                val exception = Exception("协议解析错误")
                ToastUtil.toastText(exception.message)
                Logger2.error("请求错误$server" + exception.message)
                return@handler
            }

            // 509: the server sent a service-close notice
            if (data?.errcode == 509) {
                // The same raw body is parsed again as a service-close response; if that fails, a
                // null notice is still passed on.
                val serviceCloseType = ArticleDetailServiceCloseResponseType().type
                val serviceClose = try {
                    JSON.parseObject<YSResponse<ServiceCloseResult>>(responseBody, serviceCloseType)
                } catch (e: Exception) {
                    LogUtils.info("fromJson", e.toString())
                    null
                }
                AppConfig.getInstance().showServiceCloseNotice(serviceClose?.result?.notice)
                return@handler
            }

            // For 20027 or 200, logout runs only when the user is logged in or the user id is not
            // -1.
            if (data?.errcode == 20027 || data?.errcode == 200) {
                if (AppConfig.getInstance().isLoggedIn() || AppConfig.getInstance()
                        .getUserId() != -1
                ) {
                    AppConfig.getInstance().logout()
                }
                return@handler
            }

            if (data?.errcode != 0) {
                val server: Int = data.errcode
                // The message falls back from message to errmsg to an empty string.
                val exception = Exception(data?.message ?: data?.errmsg ?: "")
                ToastUtil.toastText(exception.message)
                Logger2.error("请求错误$server" + exception.message)
                return@handler
            }

            // A success with no result still posts null, so observers receive an update.
            if (data?.result == null) {
                viewModel.articleDetailLiveData.postValue(null)
                return@handler
            }
            viewModel.articleDetailLiveData.postValue(data?.result)
        }
    } catch (e: Exception) {
        // Reporting runs on requestScope; the toast and the log both use the exception's own
        // message.
        workOnUI(scope = requestScope) {
            LogUtils.info("HTTP==LOG", e.toString())
            ToastUtil.toastText(e.message)
            Logger2.error("请求错误-888" + e.message)
        }
    }
}
