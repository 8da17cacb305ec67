/*
 * Fetches the history push task with the same body building, client choice and HTTP checks as the
 * article list request. The reply is parsed into a YSResponse of HistoryPushBean, and an inline
 * block on the UI acts on its errcode. Code 0 posts the result to historyPushLiveData, 509 passes
 * a service-close notice to AppConfig, 20027 and 200 may log the session out, and any other code
 * is toasted and reported. Exceptions inside that block go to the inline catch, and exceptions
 * raised earlier reach the outer catch.
 */
package com.car.lanrovia.smartStore.articleRelease

import com.alibaba.fastjson.JSON
import com.car.lanrovia.smartStore.beans.HistoryPushBean
import com.lanrovia.interfaces.info.LoginInfo
import com.lanrovia.interfaces.request.YSReqData
import com.lanrovia.interfaces.response.YSResponse
import com.lanrovia.interfaces.result.ServiceCloseResult
import com.google.gson.reflect.TypeToken
import com.talmedex.base.extend.getOkhttp
import com.talmedex.base.extend.getOkhttpEncryption
import com.talmedex.base.extend.getReqData
import com.talmedex.base.extend.toJson
import com.talmedex.base.extend.workOnUI
import com.talmedex.base.utils.ToastUtil
import com.talmedex.base.utils.XXTea
import app.log2.LogUtils
import app.api.RequestSigner
import app.config.AppConfig
import logger.Logger2
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import kotlinx.coroutines.CoroutineScope

// 拉取【历史】推任务
suspend fun HistoryPushRequest(
    url: String,
    any: Any?,
    reqData: HashMap<String, Any>?,
    loginInfo: LoginInfo,
    needEncrypting: Boolean,
    secretKey: String,
    extraHeader: Map<String, Any>,
    okhttpClient: OkHttpClient?,
    lifecycleScope: CoroutineScope,
    model: ArticleReleaseViewModel
) {
    try {
        // A non-null any decides the body by itself and reqData is then ignored. Only when any is
        // null is the caller's reqData map used and changed: it gains isStoreId, which is true
        // exactly when the url contains "saas/".
        val builder: Request.Builder = Request.Builder().url(url)
        // 发送请求参数
        if (any == null && reqData != null) {
            reqData["isStoreId"] = url.contains("saas/")
            builder.post(getReqData(reqData, loginInfo, needEncrypting, secretKey).toRequestBody())
        } else if (any == null && reqData == null) {
            builder.post(getReqData(HashMap(), loginInfo, needEncrypting, secretKey).toRequestBody())
        } else if (any is RequestBody) {
            builder.post(any)
        } else if (any != null && any !is RequestBody) {
            val yReqData = YSReqData<Any?>()
            yReqData.data = any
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
        for (mutableEntry in response.request.headers) {
            LogUtils.trace("HTTP==LOG", "headers：key = ${mutableEntry.first} value = ${mutableEntry.second}")
        }
        if (!response.isSuccessful) {
            val code = response.code
            val throwable = Exception("NetWorkException")
            ToastUtil.toastText(throwable.message)
            Logger2.report("请求错误$code${throwable.message}")
            // Only the body is closed here, and the call returns without reaching the UI block.
            response.body?.close()
            return
        }
        if (response.body == null) {
            val throwable = NullPointerException("网络正常，response无赋值")
            ToastUtil.toastText(throwable.message)
            Logger2.report("请求错误1005${throwable.message}")
            return
        }
        val json = response.body?.string()
        // The type is star-projected, so result has to be cast to HistoryPushBean when it is
        // posted.
        var data: YSResponse<*>? = null
        // The anonymous TypeToken subclass keeps the full generic type, so fastjson parses result
        // as HistoryPushBean.
        val type = object : TypeToken<YSResponse<HistoryPushBean>>() {}.type
        try {
            data = JSON.parseObject(json, type)
        } catch (e: Exception) {
            LogUtils.info("fromJson", e.toString())
        }
        LogUtils.trace("HTTP==LOG", "responseBody = $json")
        LogUtils.trace("HTTP==LOG", "data = ${data.toJson()}")
        // The catch lambda handles exceptions thrown in the block below. It reports them with the
        // parsed errcode, or with -890 when there is no errcode.
        workOnUI (`catch` = { throwable ->
            var code = -890
            data?.run {
                errcode?.let {
                    code = it
                }
            }
            ToastUtil.toastText(throwable.message)
            Logger2.report("请求错误$code${throwable.message}")
        }, scope = lifecycleScope) {
            // A null parse result comes from bad JSON or a parse exception. It is toasted as a
            // protocol error and reported with code -1, since data is null at this point, and
            // nothing is posted to the LiveData.
            if (data == null) {
                var code = -1
                data?.run {
                    errcode?.let {
                        code = it
                    }
                }
                val throwable = Exception("协议解析错误")
                ToastUtil.toastText(throwable.message)
                Logger2.report("请求错误$code${throwable.message}")
                return@workOnUI
            }
            when (data!!.errcode) {
                509 -> {
                    // The same JSON text is parsed a second time as a service-close response. If
                    // that parse fails, updateNotice receives null.
                    val serviceClose: YSResponse<ServiceCloseResult>? = try {
                        JSON.parseObject<YSResponse<ServiceCloseResult>>(
                            json,
                            object : TypeToken<YSResponse<ServiceCloseResult>>() {}.type
                        )
                    } catch (e: Exception) {
                        LogUtils.info("fromJson", e.toString())
                        null
                    }
                    AppConfig.get().updateNotice(serviceClose?.result?.notice)
                }
                // Both 20027 and 200 lead to logout; 0, not 200, is the success code in this
                // switch.
                20027, 200 -> {
                    // The session is logged out only when logged in or its login state is not -1.
                    if (AppConfig.get().isLoggedIn() || AppConfig.get().getLoginState() != -1) {
                        AppConfig.get().logout()
                    }
                }
                0 -> {
                    // postValue may be called from any thread. A null result is still posted
                    // rather than skipped, so observers learn there is no history push.
                    when (data!!.result) {
                        null -> {
                            model.historyPushLiveData.postValue(null)
                        }
                        else -> {
                            model.historyPushLiveData.postValue(data!!.result as HistoryPushBean)
                        }
                    }
                }
                else -> {
                    // The text falls back from message to errmsg to an empty string. For example,
                    // errcode 1001 with only errmsg "timeout" toasts "timeout" and reports
                    // "请求错误1001timeout".
                    val throwable = Exception(data?.message ?: data?.errmsg ?: "")
                    val reqCode: Int = data!!.errcode
                    ToastUtil.toastText(throwable.message)
                    Logger2.report("请求错误$reqCode${throwable.message}")
                }
            }
        }
    } catch (e: Exception) {
        // Exceptions raised before the hand-off, such as I/O errors from execute() or a failure
        // while building the body, are reported on the UI with the fixed code -888.
        workOnUI(scope = lifecycleScope) {
            LogUtils.info("HTTP==LOG", e.toString())
            ToastUtil.toastText(e.message)
            Logger2.report("请求错误-888${e.message}")
        }
    }
}
