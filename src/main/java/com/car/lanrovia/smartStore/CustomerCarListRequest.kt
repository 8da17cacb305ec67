/*
 * Posts a signed request to url, encrypted with XXTea when encrypt is set, and expects a
 * YSResponse whose result is a list of FixCarInfoBean. That list is posted to
 * model.customerCarList. The request body comes from body or params, and headers are copied onto
 * the builder. The call executes synchronously on client, or else on okhttpEncryption or okhttp.
 * Response codes are dispatched inside workOnUI on scope. 0 publishes the cars, 200 and 20027 log
 * out, 509 saves the notice, and every other outcome shows one failure toast.
 */
package com.car.lanrovia.smartStore

import app.config.AppConfig
import com.alibaba.fastjson.JSON
import com.car.lanrovia.smartStore.beans.FixCarInfoBean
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

suspend inline fun <reified T, reified M> customerCarListRequest(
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
            // isStoreId is written into the caller's own params map, true only when url contains
            // "saas/".
            body == null && params != null -> {
                @Suppress("UNCHECKED_CAST")
                (params as MutableMap<String, Any?>)["isStoreId"] = url.contains("saas/")
                ysRequest.post(getReqData(params, info, encrypt, key).toRequestBody())
            }

            // With no body and no params, an empty HashMap is still passed to getReqData so the
            // request is built from info and key alone.
            body == null && params == null -> {
                ysRequest.post(
                    getReqData(HashMap<String, Any>(), info, encrypt, key).toRequestBody()
                )
            }

            // A prebuilt RequestBody skips RequestSigner and XXTea entirely.
            body is RequestBody -> {
                ysRequest.post(body)
            }

            body != null && body !is RequestBody -> {
                val request = YSReqData<Any?>().apply {
                    data = body
                }
                // Signing must come before encoding, because the encoded or JSON text is taken
                // from the already signed request.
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

        // A caller-provided client is used as is; encrypt only selects between the two shared
        // clients when client is null.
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

        // On a non-2xx status the response is closed before returning, and customerCarList is left
        // unchanged.
        if (!httpResponse.isSuccessful) {// http不正常
            httpResponse.close()
            Exception("NetWorkException")
            Logger2.toast("获取用户相关联车辆失败")
            return
        }

        if (httpResponse.body == null) {
            Logger2.toast("获取用户相关联车辆失败")
            return
        }

        // string() consumes the body, so it is read once here and reused for both parses below.
        val responseBody = httpResponse.body?.string()

        // Bad JSON is logged and turned into null rather than thrown.
        val result = try {
            JSON.parseObject<YSResponse<ArrayList<FixCarInfoBean>>>(
                responseBody,
                object : TypeToken<YSResponse<ArrayList<FixCarInfoBean>>>() {}.type
            )
        } catch (e: Exception) {
            LogUtils.info("fromJson", "$e")
            null
        }
        LogUtils.trace("HTTP==LOG", "responseBody = $responseBody")
        LogUtils.trace("HTTP==LOG", "data = ${result.toJson()}")

        // Both lambdas given to workOnUI end in the same failure toast.
        workOnUI(0L, {
            //失败
            val errcode = result?.errcode?.toInt()
            Logger2.toast("获取用户相关联车辆失败")
        }, scope = scope) {
            if (result == null) {// 协议不正常
                Exception("协议解析错误")
                Logger2.toast("获取用户相关联车辆失败")
                return@workOnUI
            }

            // errcode is converted with toInt(), and each handled branch returns early.
            when (result.errcode?.toInt()) {
                0 -> {
                    // A success with a null result posts null to customerCarList instead of
                    // skipping the update.
                    if (result.result == null) {
                        model.customerCarList.postValue(null)
                        return@workOnUI
                    }
                    val data = result.result
                    model.customerCarList.postValue(data)
                    return@workOnUI
                }
                // 200 and 20027 share the same rule: logout only if logged in or the login state
                // differs from -1.
                200 -> {
                    if (AppConfig.session().isLoggedIn() || AppConfig.session()
                            .getLoginState() != -1
                    ) {
                        AppConfig.session().logout()

                    }
                    return@workOnUI
                }
                509 -> {// 暂停服务

                    // Only the notice field of a ServiceCloseResult is kept; parse errors leave
                    // notice null.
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
            // Reached for any errcode outside the four handled ones, including a missing errcode.
            Logger2.toast("获取用户相关联车辆失败")
        }
    } catch (e: Exception) {
        // Network, signing or encoding exceptions thrown above are logged and toasted here on
        // scope.
        workOnUI(0L, scope = scope) {
            LogUtils.info("HTTP==LOG", "$e")

            Logger2.toast("获取用户相关联车辆失败")
        }
    }
}
