/*
 * Posts a new-appointment save request and routes the reply by errcode on the given scope.
 * Building and sending the request follow the same steps as the project-detail request, except
 * that loginInfo is required. A 2xx body is parsed as YSResponse<Int>. Errcode 0 posts the
 * returned order id, or null, to viewModel.orderId when needOrderId is set; 200 and 20027 log the
 * user out; 509 re-parses the body for a store-closed notice; every other code goes to the local
 * onError. Exceptions thrown while sending or reading are logged through workOnUI.
 */
package com.car.lanrovia.smartStore

import app.api.RequestSigner
import app.log2.LogUtils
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
import app.config.AppConfig
import logger.Logger2
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

suspend fun SaveProjectRequest(
    url: String,
    body: Any?,
    params: MutableMap<String, Any?>?,
    loginInfo: LoginInfo,
    encrypt: Boolean,
    encryptionKey: String,
    headers: Map<String, Any?>,
    client: OkHttpClient?,
    scope: CoroutineScope,
    needOrderId: Boolean,
    viewModel: AddNewAppointmentViewModel,
) {
    try {
        val mRequest = Request.Builder().url(url)
        // As in the detail request, params gains isStoreId (true only when url contains "saas/"),
        // and every path ends in a POST.
        if (body == null && params != null) {
            params["isStoreId"] = url.contains("saas/")
            mRequest.post(getReqData(params, loginInfo, encrypt, encryptionKey).toRequestBody(null))
        } else if (body == null && params == null) {
            mRequest.post(getReqData(mutableMapOf(), loginInfo, encrypt, encryptionKey).toRequestBody(null))
        } else if (body is RequestBody) {
            mRequest.post(body)
        } else if (body != null && body !is RequestBody) {
            val reqData = YSReqData<Any?>();
            reqData.data = body
            // Signing happens on the plain YSReqData, before the optional XXTea encoding.
            RequestSigner.sign(reqData, loginInfo)
            LogUtils.trace("HTTP==LOG", "getReqData 加密前的数据${JSON.toJSONString(reqData)}")
            val data = if (encrypt) {
                XXTea.encodeReqData(reqData, encryptionKey).toRequestBody(null)
            } else reqData.toJson().toRequestBody(null)
            mRequest.post(data)
        }
        headers.forEach {
            mRequest.addHeader(it.key, it.value.toString())
        }
        // Blocking call; an explicit client takes precedence over the encrypt-based default.
        val httpResponse = if (client != null) {
            client.newCall(mRequest.build()).execute()
        } else {
            if (encrypt) {
                okhttpEncryption.newCall(mRequest.build()).execute()
            } else okhttp.newCall(mRequest.build()).execute()
        }
        LogUtils.trace("HTTP==LOG", "method：${httpResponse.request.method}")
        LogUtils.trace("HTTP==LOG", "url：${url}")
        httpResponse.request.headers.forEach {
            LogUtils.trace("HTTP==LOG", "headers：key = ${it.first} value = ${it.second}")
        }
        // For a non-2xx status the response is closed and only a log line is written; orderId is
        // not posted.
        if (!httpResponse.isSuccessful) {
            httpResponse.close()
            Logger2.log("新增预约出错")
        } else {
            var data: YSResponse<*>? = null
            // Shared fallback for parse failures and unrecognised codes; it is also given to
            // workOnUI as its catch handler.
            val onError: (Exception) -> Unit = {
                data?.errcode?.toInt()
                Logger2.log("新增预约出错")
            }
            if (httpResponse.body != null) {
                // The body is read once, and the raw text is kept so that the 509 branch can parse
                // it again with another type.
                val result = httpResponse.body?.string()
                val type = object : TypeToken<YSResponse<Int>>() {}.type
                try {
                    // If parsing fails, data stays null and the handler reports a protocol error
                    // instead of branching on errcode.
                    data = JSON.parseObject<YSResponse<Int>>(result, type)
                } catch (e: Exception) {
                    LogUtils.info("fromJson", e.toString())
                }
                LogUtils.trace("HTTP==LOG", "responseBody = $result")
                LogUtils.trace("HTTP==LOG", "data = ${data.toJson()}")
                workOnUI(
                    `catch` = onError, scope = scope, handler = {
                        if (data == null) {
                            // A null data here means the body was malformed, so the handler
                            // reports it and stops.
                            onError(Exception("协议解析错误"))
                            return@workOnUI
                        }
                        when (data!!.errcode) {
                            // data is a captured var, so Kotlin cannot smart-cast it and every
                            // access needs !!; errcode 0 is the branch that delivers the order id.
                            0 -> {
                                val res = data!!.result
                                if (res == null) {
                                    // When needOrderId is set, null is still posted, so observers
                                    // receive a value whether or not an id came back.
                                    if (needOrderId) viewModel.orderId.postValue(null)
                                    return@workOnUI
                                }
                                // The result must have been decoded as an Int: result 1234 posts
                                // 1234, and postValue allows the update from any thread.
                                val orderId = res as Int
                                if (needOrderId) viewModel.orderId.postValue(orderId)
                            }

                            200 -> {
                                // Logs out only when a session looks active, meaning the user is
                                // logged in or the login state is not -1.
                                if (AppConfig.getInstance().isLoggedIn() || AppConfig.getInstance().getLoginState() != -1) {
                                    AppConfig.getInstance().logout()
                                }
                            }

                            // Same logout rule as errcode 200.
                            20027 -> {
                                if (AppConfig.getInstance().isLoggedIn() || AppConfig.getInstance().getLoginState() != -1) {
                                    AppConfig.getInstance().logout()
                                }
                            }

                            509 -> {
                                //商户打烊关店
                                val type = object : TypeToken<YSResponse<ServiceCloseResult>>() {}.type
                                // This data shadows the outer one, so the Int-typed response stays
                                // untouched.
                                var data: YSResponse<ServiceCloseResult>? = null
                                try {
                                    data = JSON.parseObject<YSResponse<ServiceCloseResult>?>(result, type)
                                } catch (e: Exception) {
                                    LogUtils.info("fromJson", e.toString())
                                }
                                // If this parse fails, onServiceClosed receives a null notice.
                                AppConfig.getInstance().onServiceClosed(data?.result?.notice)

                            }

                            else -> {
                                // The error text comes from message first, then errmsg, then an
                                // empty string.
                                onError(Exception(data!!.message ?: data!!.errmsg ?: ""))
                            }
                        }
                    })
            } else {
                Logger2.log("新增预约出错")

            }
        }
    } catch (e: Exception) {

        // Any exception from building, sending or reading the request ends up here; it is logged
        // along with the fixed error line through workOnUI.
        val onError: () -> Unit = {
            LogUtils.info("HTTP==LOG", e.toString())
            Logger2.log("新增预约出错")
        }
        workOnUI(scope = scope, handler = onError)
    }
}
