/*
 * Sends a login POST synchronously and hands the parsed result to the UI through workOnUI on
 * errScope. The body comes from body or paramMap, the headers are copied in, and the call uses
 * okHttp if given, otherwise the shared encrypted or plain client chosen by encrypt. The response
 * is parsed as YSResponse<LoginEntity>. On errcode 0 the model stores the uid and tokens, fetches
 * user detail and then the store company list, and fires any pendingCallback after a delay.
 * Exceptions caught around the request are logged and passed to errorListener.
 */
package app.login.model

import androidx.lifecycle.viewModelScope
import app.api.RequestSigner
import app.config.AppConfig
import app.log2.LogUtils
import app.login.model.LoginModel.UserInfoRefreshListener
import com.alibaba.fastjson.JSON
import com.car.lanrovia.R
import com.car.lanrovia.module.user_center.login.entity.LoginEntity
import com.lanrovia.interfaces.info.LoginInfo
import com.lanrovia.interfaces.request.YSReqData
import com.lanrovia.interfaces.response.YSResponse
import com.lanrovia.interfaces.result.ServiceCloseResult
import com.talmedex.base.extend.getReqData
import com.talmedex.base.extend.okhttp
import com.talmedex.base.extend.okhttpEncryption
import com.talmedex.base.extend.resourceString
import com.talmedex.base.extend.toJson
import com.talmedex.base.extend.workOnUI
import com.talmedex.base.utils.XXTea
import com.talmedex.base.viewmodel.CommonViewModel
import java.lang.reflect.Type
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

fun requestCoroutine(
    methodUrl: String, paramMap: MutableMap<String, Any?>?,
    body: Any?, systemInfo: LoginInfo, encrypt: Boolean, reqKey: String, headers: Map<String, Any>,
    okHttp: OkHttpClient?, errScope: CoroutineScope, errorListener: ((String) -> Unit)?,
    successListener: ((String) -> Unit)?, model: LoginModel, loginEntity: LoginEntity?, commonViewModel: CommonViewModel
) {
    try {
        val request = Request.Builder()
            .url(methodUrl)
        // With only paramMap, the caller's map is changed in place to add isStoreId, which is true
        // when the URL contains "saas/", before getReqData builds the body.
        if (body == null && paramMap != null) {
            paramMap["isStoreId"] =
                methodUrl.contains("saas/")
            request.post(
                getReqData(
                    paramMap,
                    systemInfo,
                    encrypt,
                    reqKey
                ).toRequestBody(null)
            )
        } else if (body == null && paramMap == null) {
            // With neither body nor paramMap, an empty map still goes through getReqData, so a
            // signed envelope is posted.
            request.post(
                getReqData(
                    HashMap(),
                    systemInfo,
                    encrypt,
                    reqKey
                ).toRequestBody(null)
            )
        } else if (body is RequestBody) {
            // A ready RequestBody is posted as is, with no signing or encryption.
            request.post(body)
        } else if (body != null && body !is RequestBody) {
            // Any other body is wrapped in YSReqData and signed with systemInfo, then
            // XXTea-encoded with reqKey if encrypt is set, or serialized as JSON otherwise.
            val ysReqData = YSReqData<Any>()
            ysReqData.data = body!!
            RequestSigner.sign(ysReqData, systemInfo)
            LogUtils.trace("HTTP==LOG", "getReqData 加密前的数据" + JSON.toJSONString(ysReqData))
            val requestBody =
                if (encrypt) XXTea.encodeReqData(ysReqData, reqKey).toRequestBody(null) else ysReqData.toJson()
                    .toRequestBody(
                        null
                    )
            request.post(requestBody)
        }
        // Header values are turned into text with toString, and addHeader keeps duplicate names
        // instead of replacing them.
        for ((key, value) in headers) {
            request.addHeader(key, value.toString())
        }
        // A supplied okHttp is used even when encrypt is true; execute() blocks, so this function
        // has to run off the main thread.
        val response = when {
            okHttp != null -> okHttp.newCall(request.build()).execute() // 优先使用传入的OkHttp
            encrypt -> okhttpEncryption.newCall(request.build()).execute() // 加密用加密OkHttp
            else -> okhttp.newCall(request.build()).execute() // 非加密用非加密OkHttp
        }
        LogUtils.trace("HTTP==LOG", "method：" + response.request.method)
        LogUtils.trace("HTTP==LOG", "url：" + methodUrl)
        for ((key, value) in response.request.headers) {
            LogUtils.trace("HTTP==LOG", "headers：key = $key value = $value")
        }

        // 检查响应是否成功
        if (!response.isSuccessful) {
            response.close()
            val error = Exception("NetWorkException")
            errorListener?.invoke(error.message ?: R.string.net_work_error.resourceString())
            return
        }

        if (response.body == null) {
            val error = NullPointerException("网络正常，response无赋值")
            errorListener?.invoke(error.message ?: R.string.net_work_error.resourceString())
            return
        }

        // string() reads the whole body, which can be read only once, so json is kept for the 509
        // re-parse below.
        val json = response.body?.string()
        var data: YSResponse<LoginEntity>? = null
        @Suppress("UNCHECKED_CAST")
        val type = (LoginEntityType()).type as Type
        // A parse failure is only logged, leaving data null so the UI block reports the parse
        // error.
        try {
            data = JSON.parseObject<YSResponse<LoginEntity>>(json, type)
        } catch (e: Exception) {
            LogUtils.info("fromJson", e.toString())
        }
        LogUtils.trace("HTTP==LOG", "responseBody length = ${json?.length}")
        LogUtils.trace("HTTP==LOG", "data errcode = ${data?.errcode}")

        // The remaining handling runs through workOnUI on errScope, with LoginErrorCallback(data,
        // errorListener) passed as onComplete.
        workOnUI(
            onComplete = LoginErrorCallback(data, errorListener),
            scope = errScope
        ) {
            // 检查data是否为null
            if (data == null) {
                val error = Exception("协议解析错误")
                errorListener?.invoke(error.message ?: R.string.net_work_error.resourceString())
                return@workOnUI
            }

            // 检查data的errcode
            when (data.errcode) {
                // Code 509 parses json a second time as a service-close payload; if that fails,
                // showServiceCloseNotice gets null.
                509 -> {
                    // 获取数据对象
                    val type = (LoginServiceCloseType()).type as Type
                    val data: YSResponse<ServiceCloseResult>? = try {
                        JSON.parseObject<YSResponse<ServiceCloseResult>>(json, type)
                    } catch (e: Exception) {
                        LogUtils.info("fromJson", e.toString())
                        null
                    }
                    AppConfig.getInstance().showServiceCloseNotice(data?.result?.notice)
                    return@workOnUI
                }
                // Codes 20027 and 200 log out a user who is logged in or has a stored id other
                // than -1, and call neither listener.
                20027, 200 -> {
                    val appConfig = AppConfig.getInstance()
                    if (appConfig.isLogin() || appConfig.getUserId() != -1) {
                        appConfig.logout()
                    }
                    return@workOnUI // 使用标签返回
                }
                0 -> {
                    // 成功状态，继续执行后续逻辑
                }
                else -> {
                    // The server text prefers message, then errmsg, then an empty string.
                    val error = Exception(data.message ?: data.errmsg ?: "")
                    errorListener?.invoke(error.message ?: R.string.net_work_error.resourceString())
                    return@workOnUI // 使用标签返回
                }
            }

            // 只处理成功的情况
            if (data.errcode == 0) {
                val loginInfo = data.result
                if (loginInfo != null) {
                    // The uid and token4 come from the loginEntity argument while the main token
                    // comes from the response, so a null loginEntity stores uid 0 and an empty
                    // token4.
                    model.saveLoginUid(loginEntity?.uid ?: 0)
                    model.saveLoginToken(loginInfo.token ?: "")
                    model.saveLoginToken4(loginEntity?.token ?: "")
                    // fetchStoreCompanyList is called only after fetchUserDetail reports success;
                    // on failure, successListener receives the net_work_error text instead.
                    model.fetchUserDetail(object : UserInfoRefreshListener {
                        override fun onRefreshUserInfo(isSuccess: Boolean) {
                            if (isSuccess) {
                                model.fetchStoreCompanyList(successListener)
                            } else {
                                successListener?.invoke(R.string.net_work_error.resourceString())
                            }
                        }
                    }, true)
                    // pendingCallback is launched right after fetchUserDetail is called, gets 0
                    // after 300 ms in the view model scope, and is then cleared so it fires once.
                    if (model.pendingCallback != null) {
                        commonViewModel.viewModelScope.launch {
                            delay(300)
                            (model.pendingCallback)?.onResult(0)
                            model.pendingCallback = null
                        }
                    }
                    return@workOnUI // 成功时返回
                } else {
                    // Errcode 0 with a null result sends the net_work_error text to
                    // successListener.
                    successListener?.invoke(R.string.net_work_error.resourceString())
                    return@workOnUI
                }
            }
        }
    } catch (ex: Exception) {
        // The caught exception is logged, and errorListener gets its message, or the
        // net_work_error text when it has none.
        workOnUI(scope = errScope) {
            LogUtils.info("HTTP==LOG", ex.toString())
            errorListener?.invoke(ex.message ?: R.string.net_work_error.resourceString())
        }
    }
}
