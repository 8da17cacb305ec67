/*
 * Sends a signed POST to url, optionally XXTea-encrypted, and reads the reply as a YSResponse
 * carrying a list of ConectInfo, which is posted to model.connectInfoResult. The POST body is
 * picked from body and params, then each entry of headers is added. The call runs synchronously on
 * client if one is given, otherwise on okhttpEncryption or okhttp according to encrypt. The reply
 * is handled inside workOnUI on scope. Errcode 0 delivers the list, 200 and 20027 log the session
 * out, and 509 stores the service notice. Any other errcode, a failed HTTP status, an empty body,
 * unparsable JSON or a thrown exception ends in the same error toast.
 */
package com.car.lanrovia.smartStore

import com.car.lanrovia.smartStore.beans.ConectInfo
import app.config.AppConfig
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
import com.talmedex.base.utils.XXTea
import kotlinx.coroutines.CoroutineScope
import app.log2.LogUtils
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import app.api.RequestSigner
import logger.Logger2

/**
 * T is the type of body and M the value type of params; which of the two is null decides the when
 * branch used to build the POST body.
 */
suspend inline fun <reified T, reified M> contactInfoRequest2(
    url: String,
    body: T?,
    params: MutableMap<String, M>?,
    info: LoginInfo,
    encrypt: Boolean,
    key: String,
    headers: Map<String, Any>,
    client: OkHttpClient? = null,
    scope: CoroutineScope,
    model: AddNewAppointmentViewModel
) {
    try {

        val ysRequest = Request.Builder().url(url)
        when {
            // The caller's map is changed in place: isStoreId becomes true for a url such as
            // ".../saas/x" and false otherwise, and the cast lets a Boolean go into a map typed by
            // M.
            body == null && params != null -> {
                @Suppress("UNCHECKED_CAST")
                (params as MutableMap<String, Any?>)["isStoreId"] = url.contains("saas/")
                ysRequest.post(getReqData(params, info, encrypt, key).toRequestBody())
            }

            // Even with nothing to send, an empty map still goes through getReqData with info and
            // key.
            body == null && params == null -> {
                ysRequest.post(
                    getReqData(HashMap<String, Any>(), info, encrypt, key).toRequestBody()
                )
            }

            // A ready RequestBody is posted as given, with no signing or encryption.
            body is RequestBody -> {
                ysRequest.post(body)
            }

            // Any other object is wrapped as YSReqData.data and signed with info before it is
            // serialised, so the signed envelope is what gets encrypted.
            body != null && body !is RequestBody -> {
                val request = YSReqData<Any?>().apply {
                    data = body
                }
                RequestSigner.sign(request, info)
                LogUtils.trace(
                    "HTTP==LOG", "getReqData 加密前的数据${JSON.toJSONString(request)}"
                )

                ysRequest.post(
                    if (encrypt) {
                        XXTea.encodeReqData(request, key).toRequestBody()
                    } else {
                        request.toJson().toRequestBody()
                    }
                )
            }
        }

        for (entry in headers.entries) {
            ysRequest.addHeader(entry.key, "${entry.value}")
        }

        // execute() blocks the calling thread; a supplied client wins even when encrypt would pick
        // the encryption client.
        val httpResponse = client?.let {
            it.newCall(ysRequest.build()).execute()
        } ?: run {
            if (encrypt) {
                okhttpEncryption.newCall(ysRequest.build()).execute()
            } else {
                okhttp.newCall(ysRequest.build()).execute()
            }
        }

        LogUtils.trace("HTTP==LOG", "method：${httpResponse.request.method}")
        LogUtils.trace("HTTP==LOG", "url：${url}")
        for (header in httpResponse.request.headers) {
            LogUtils.trace("HTTP==LOG", "headers：key = ${header.first} value = ${header.second}")
        }

        // A non-2xx status closes the response and returns without touching the model.
        if (!httpResponse.isSuccessful) {// http不正常
            httpResponse.close()
            Exception("NetWorkException")
            Logger2.toast("真实姓名模糊搜索出错")
            return
        }

        if (httpResponse.body == null) {
            Logger2.toast("真实姓名模糊搜索出错")
            return
        }

        val responseBody = httpResponse.body?.string()

        // A parse failure becomes null, so it reaches the null check below instead of the outer
        // catch.
        val result = try {
            JSON.parseObject<YSResponse<ArrayList<ConectInfo>>>(
                responseBody,
                object : TypeToken<YSResponse<ArrayList<ConectInfo>>>() {}.type
            )
        } catch (e: Exception) {
            LogUtils.info("fromJson", "$e")
            null
        }
        LogUtils.trace("HTTP==LOG", "responseBody = $responseBody")
        LogUtils.trace("HTTP==LOG", "data = ${result.toJson()}")

        workOnUI(0L, {
            //失败
            val errcode = result?.errcode?.toInt()
            Logger2.toast("真实姓名模糊搜索出错")
        }, scope = scope){
            if (result == null) {// 协议不正常
                Exception("协议解析错误")
                Logger2.toast("真实姓名模糊搜索出错")
                return@workOnUI
            }

            // A null errcode matches no branch and falls through to the toast at the end.
            when (result.errcode?.toInt()) {
                0 -> {
                    // Errcode 0 with no result still posts null, so observers are told the search
                    // returned nothing.
                    if (result.result == null) {
                        model.connectInfoResult.postValue(null)
                        return@workOnUI
                    }
                    val data = result.result
                    model.connectInfoResult.postValue(data)
                    return@workOnUI
                }
                // Logout runs only when the session is logged in or its login state is not -1.
                200 -> {
                    if (AppConfig.session().isLoggedIn() || AppConfig.session()
                            .getLoginState() != -1
                    ) {
                        AppConfig.session().logout()

                    }
                    return@workOnUI
                }
                509 -> {// 暂停服务

                    // For 509 the same body is parsed again with the ServiceCloseResult type; if
                    // that fails, notice is set to null.
                    val serviceInfoResult = try {
                        JSON.parseObject<YSResponse<ServiceCloseResult>?>(
                            responseBody, object : TypeToken<YSResponse<ServiceCloseResult>>() {}.type
                        )
                    } catch (e: Exception) {
                        LogUtils.info("fromJson", "$e")
                        null
                    }
                    AppConfig.session().notice = serviceInfoResult?.result?.notice
                    return@workOnUI
                }
                20027 -> {
                    if (AppConfig.session().isLoggedIn() || AppConfig.session()
                            .getLoginState() != -1
                    ) {
                        AppConfig.session().logout()
                    }
                    return@workOnUI
                }
            }
            //错误的另外处理
            Exception(result.message ?: result.errmsg ?: "")
            // Every errcode other than 0, 200, 509 and 20027 ends here.
            Logger2.toast("真实姓名模糊搜索出错")
        }
    } catch (e: Exception) {
        // Exceptions from building the request, from execute or from reading the body land here
        // and are reported on scope.
        workOnUI(0L, scope = scope) {
            LogUtils.info("HTTP==LOG", "$e")

            Logger2.toast("真实姓名模糊搜索出错")
        }
    }
}
