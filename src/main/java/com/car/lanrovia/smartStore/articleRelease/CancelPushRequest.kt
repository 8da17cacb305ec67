/*
 * Sends a cancel-push POST request and sets the view model's cancelPushLiveData flag to true when
 * the reply is handled as a success. run() builds the body from either a caller object or a params
 * map, adds the headers, and sends the call synchronously on the calling thread. The reply is
 * parsed into a generic YSResponse and passed to workOnUI with a toast error handler and a
 * service-close response handler. Any exception thrown while building, sending or reading the
 * request is sent to HttpErrorHandler through workOnUI instead of escaping run().
 */
package com.car.lanrovia.smartStore.articleRelease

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
import com.talmedex.base.utils.ToastUtil
import com.talmedex.base.utils.XXTea
import logger.Logger2
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import kotlinx.coroutines.CoroutineScope

internal class CancelPushRequest(
    private val url: String,
    private val body: Any?,
    private val params: MutableMap<String, Any>?,
    private val loginInfo: LoginInfo,
    private val encrypt: Boolean,
    private val encryptionKey: String,
    private val headers: Map<String, Any>,
    private val client: OkHttpClient?,
    private val scope: CoroutineScope,
    private val viewModel: ArticleReleaseViewModel
) {
    fun run() {
        try {
            val request = Request.Builder().url(url)
            // This writes into the caller's own map. A url such as ".../saas/x" adds isStoreId =
            // true, and any other url adds false.
            if (body == null && params != null) {
                params["isStoreId"] = url.contains("saas/")
                request.post(
                    getReqData(
                        params,
                        loginInfo,
                        encrypt,
                        encryptionKey
                    ).toRequestBody()
                )
            } else if (body == null) {
                // With neither a body nor params, an empty map is still signed and wrapped, so the
                // server always gets a request envelope.
                request.post(getReqData(hashMapOf<String, Any>(), loginInfo,  encrypt, encryptionKey).toRequestBody())
            } else if (body is RequestBody) {
                request.post(body)
            } else if (body !is RequestBody){
                // Any other object is wrapped as the data of a YSReqData and signed with the login
                // info. It is then sent XXTea-encrypted with encryptionKey when encrypt is true,
                // or as plain JSON otherwise.
                val reqData = YSReqData<Any>().apply { data = body }
                RequestSigner.sign(reqData, loginInfo)
                LogUtils.trace("HTTP==LOG", "getReqData 加密前的数据${JSON.toJSONString(reqData)}"  )
                val requestBody = if (encrypt) XXTea.encodeReqData(reqData, encryptionKey).toRequestBody() else reqData
                    .toJson().toRequestBody()
                request.post(requestBody)
            }
            headers.forEach {
                request.addHeader(it.key, it.value.toString())
            }

            // A client given by the caller always wins. Without one, encrypt selects the
            // encrypting shared client over the plain one. execute() blocks until the reply
            // arrives.
            val response = if (client != null) {
                client.newCall(request.build()).execute()
            } else {
                if (encrypt) {
                    okhttpEncryption.newCall(request.build()).execute()
                } else {
                    okhttp.newCall(request.build()).execute()
                }
            }

            LogUtils.trace("HTTP==LOG", "method：${response.request.method}")
            LogUtils.trace("HTTP==LOG", "url：${url}")
            response.request.headers.map {
                LogUtils.trace("HTTP==LOG", "headers：key = ${it.first} value = ${it.second}")
            }

            // A non-2xx status is reported by toast and logged with the HTTP status code, and no
            // response handler runs.
            if (!response.isSuccessful) {
                response.close()
                Exception("NetWorkException").apply {
                    ToastUtil.toastText(message)
                    Logger2.logError("请求错误${response.code}$message")
                }
            } else if (null == response.body) {
                NullPointerException("网络正常，response无赋值").apply {
                    ToastUtil.toastText(message)
                    Logger2.logError("请求错误1005$message")
                }
            } else {
                var res = response.body?.string()
                // A body that cannot be parsed leaves responseEntity null. The failure is only
                // logged at info level, so the handlers below must accept null.
                val responseEntity = try {
                    JSON.parseObject<YSResponse<*>>(
                        res,
                        GenericResponseTypeToken().type
                    )
                }catch (e: Exception){
                    LogUtils.info( "fromJson", e.toString())
                    null
                }

                LogUtils.trace("HTTP==LOG", "responseBody = $res")
                LogUtils.trace("HTTP==LOG", "data = ${responseEntity.toJson()}")

                // The lambda runs only through ServiceCloseResponseHandler. The raw body is passed
                // as well, or "" when it is null.
                workOnUI(0, `catch` = ToastErrorHandler(responseEntity), scope = scope, handler = ServiceCloseResponseHandler(responseEntity, res ?: "") { viewModel.cancelPushLiveData.postValue(true) } )
            }
        } catch (e: Exception){
            // Connection, timeout and other runtime failures all end up here.
            workOnUI(0, scope = scope, handler = HttpErrorHandler(e))
        }
    }
}
