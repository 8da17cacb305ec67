/*
 * Sends one blocking POST, builds its body from the arguments, and parses the reply into a
 * YSResponse of ArticleResultBean. The parsed result goes to ArticleResultResponseHandler,
 * together with the raw text and the view model, on the UI through lifecycleScope, with
 * ToastErrorHandler as its catch. An HTTP failure or a missing body is toasted and reported here
 * and ends the call. Because execute() blocks, the calling coroutine's dispatcher decides which
 * thread waits.
 */
package com.car.lanrovia.smartStore.articleRelease

import com.alibaba.fastjson.JSON
import com.lanrovia.interfaces.info.LoginInfo
import com.lanrovia.interfaces.request.YSReqData
import com.lanrovia.interfaces.response.YSResponse
import com.talmedex.base.extend.getOkhttp
import com.talmedex.base.extend.getOkhttpEncryption
import com.talmedex.base.extend.getReqData
import com.talmedex.base.extend.toJson
import com.talmedex.base.extend.workOnUI
import com.talmedex.base.utils.ToastUtil
import com.talmedex.base.utils.XXTea
import app.log2.LogUtils
import app.api.RequestSigner
import logger.Logger2
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import kotlinx.coroutines.CoroutineScope

suspend fun ArticleListRequest(
    url: String,
    reqData: Any?,
    extraData: HashMap<String, Any>?,
    loginInfo: LoginInfo,
    needEncrypting: Boolean,
    secretKey: String,
    extraHeader: Map<String, Any>,
    okhttpClient: OkHttpClient?,
    lifecycleScope: CoroutineScope,
    model: ArticleReleaseViewModel
) {
    try {
        // The four branches below cover every case, so the request is always a POST. A non-null
        // reqData decides the body by itself, and extraData is then ignored.
        val builder: Request.Builder = Request.Builder().url(url)
        // 发送请求参数
        if (reqData == null && extraData != null) {
            // The caller's extraData map is changed in place: it gains isStoreId, which is true
            // only when the url contains "saas/".
            extraData["isStoreId"] = url.contains("saas/")
            builder.post(getReqData(extraData, loginInfo, needEncrypting, secretKey).toRequestBody())
        } else if (reqData == null && extraData == null) {
            builder.post(getReqData(HashMap(), loginInfo, needEncrypting, secretKey).toRequestBody())
        } else if (reqData is RequestBody) {
            builder.post(reqData)
        } else if (reqData != null && reqData !is RequestBody) {
            // Any other object is wrapped in a YSReqData and passed to RequestSigner.sign with
            // loginInfo before it is serialized. It is then sent as plain JSON, or in the
            // XXTea-encoded form keyed by secretKey when needEncrypting is set.
            val yReqData = YSReqData<Any?>()
            yReqData.data = reqData
            RequestSigner.sign(yReqData, loginInfo)
            LogUtils.trace("HTTP==LOG", "getReqData 加密前的数据${JSON.toJSONString(yReqData)}")
            val request = if (!needEncrypting) {
                yReqData.toJson().toRequestBody()
            } else {
                XXTea.encodeReqData(yReqData, secretKey).toRequestBody()
            }
            builder.post(request)
        }
        for (entry in extraHeader) {
            builder.addHeader(entry.key, entry.value.toString())
        }
        val ysOkhttpClient: OkHttpClient
        // A client supplied by the caller wins over needEncrypting; the flag only chooses between
        // getOkhttpEncryption and getOkhttp when no client is given.
        if (okhttpClient != null) {
            ysOkhttpClient = okhttpClient
        } else if (needEncrypting) {
            ysOkhttpClient = getOkhttpEncryption()
        } else {
            ysOkhttpClient = getOkhttp()
        }
        val response: Response = ysOkhttpClient.newCall(builder.build()).execute()
        LogUtils.trace("HTTP==LOG", "method：${response.request.method}")
        LogUtils.trace("HTTP==LOG", "url：${url}")
        // Headers are read from response.request, so they show the request the client actually
        // sent, which can differ from the builder.
        for (mutableEntry in response.request.headers) {
            LogUtils.trace("HTTP==LOG", "headers：key = ${mutableEntry.first} value = ${mutableEntry.second}")
        }
        if (!response.isSuccessful) {
            val code = response.code
            val throwable = Exception("NetWorkException")
            ToastUtil.toastText(throwable.message)
            Logger2.report("请求错误$code${throwable.message}")
            response.close()
            return
        }
        if (response.body == null) {
            val throwable = NullPointerException("网络正常，response无赋值")
            ToastUtil.toastText(throwable.message)
            Logger2.report("请求错误1005${throwable.message}")
            return
        }
        val json = response.body?.string()
        var data: YSResponse<com.car.lanrovia.smartStore.beans.ArticleResultBean>? = null
        val type = ArticleResultType().type
        // A malformed body is only logged, so data stays null and that null is passed on to the
        // handler.
        try {
            data = JSON.parseObject(json, type)
        } catch (e: Exception) {
            LogUtils.info("fromJson", e.toString())
        }
        LogUtils.trace("HTTP==LOG", "responseBody = $json")
        LogUtils.trace("HTTP==LOG", "data = ${data.toJson()}")
        workOnUI(handler = ArticleResultResponseHandler(data, json ?: "", model), `catch` = ToastErrorHandler(data), scope = lifecycleScope)
    } catch (e: Exception) {
        // Any exception above, such as an I/O error from execute(), is reported on the UI with the
        // fixed code -888.
        workOnUI(scope = lifecycleScope) {
            LogUtils.info("HTTP==LOG", e.toString())
            ToastUtil.toastText(e.message)
            Logger2.report("请求错误-888${e.message}")
        }
    }
}
