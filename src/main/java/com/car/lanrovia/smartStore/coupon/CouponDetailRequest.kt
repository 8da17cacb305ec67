/*
 * Sends one POST request for coupon details and reports failures through onError. The body comes
 * from params, an empty map, a ready RequestBody, or any other object that is wrapped, signed and
 * optionally XXTea-encoded; a client is then chosen and the call executed. A successful body is
 * parsed once into YSResponse<Any>, and its errcode is handled inside workOnUI on the given scope,
 * which may change AppConfig.session. onError is crossinline because it is invoked from inside the
 * workOnUI lambdas.
 */
package com.car.lanrovia.smartStore.coupon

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
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

suspend inline fun CouponDetailRequest(
    url: String,
    body: Any?,
    params: MutableMap<String, Any>?,
    loginInfo: LoginInfo?,
    encrypt: Boolean,
    key: String,
    headers: MutableMap<String, Any>,
    client: OkHttpClient? = null,
    scope: CoroutineScope,
    crossinline onError: (Int?, Exception) -> Unit = { _, _ -> },
) {
    try {
        val requestBuilder = Request.Builder().url(url)

        when {
            // The caller's params map is changed in place: with a url containing saas/, {page=1}
            // is sent as {page=1, isStoreId=true}, and any other url adds isStoreId=false.
            body == null && params != null -> {
                // 根据 url 是否包含 saas/，向 params 里注入 isStoreId
                val isSaas = url.contains("saas/")
                params["isStoreId"] = isSaas

                val reqData = getReqData(params, loginInfo, encrypt, key)
                requestBuilder.post(reqData.toRequestBody())
            }

            body == null && params == null -> {
                // With neither body nor params, an empty map still goes through getReqData, so the
                // body is still built from loginInfo, encrypt and key.
                val reqData = getReqData(HashMap(), loginInfo, encrypt, key)
                requestBuilder.post(reqData.toRequestBody())
            }

            body is RequestBody -> {
                // A prepared RequestBody is posted unchanged, with no signing or encoding.
                requestBuilder.post(body)
            }

            body != null && body !is RequestBody -> {
                // Any other object becomes YSReqData.data and is signed with loginInfo, then
                // logged before encoding; with encrypt the XXTea string is posted, otherwise the
                // JSON.
                val reqData = YSReqData<Any>()
                reqData.data = body
                RequestSigner.sign(reqData, loginInfo)
                LogUtils.trace("HTTP==LOG", "getReqData 加密前的数据${JSON.toJSONString(reqData)}")
                val reqDataString =
                    if (encrypt) {
                        val encodedString = XXTea.encodeReqData(reqData, key)
                        encodedString.toRequestBody()
                    } else {
                        reqData.toJson().toRequestBody()
                    }
                requestBuilder.post(reqDataString)
            }
        }

        for ((key, value) in headers) {
            requestBuilder.addHeader(key, value.toString())
        }
        /// 自定义client
        val response =
            if (client != null) {
                // A caller-supplied client wins; otherwise encrypt picks okhttpEncryption over
                // okhttp. execute() blocks the current thread until a response or an exception
                // arrives.
                client.newCall(requestBuilder.build()).execute()
            } else {
                if (encrypt) {
                    okhttpEncryption.newCall(requestBuilder.build()).execute()
                } else {
                    okhttp.newCall(requestBuilder.build()).execute()
                }
            }

        LogUtils.trace("HTTP==LOG", "method：${response.request.method}")
        LogUtils.trace("HTTP==LOG", "url：$url")
        response.request.headers.forEach {
            LogUtils.trace("HTTP==LOG", "headers：key = ${it.first} value = ${it.second}")
        }

        // A non-2xx status reports its code through onError here, without switching to the UI scope.
        if (!response.isSuccessful) {
            val responseCode = response.code
            val error = Exception("NetWorkException")
            // Closing here releases the connection, since this path never reads the body.
            response.close()
            onError(responseCode, error)
            return
        }

        response.body?.let {
            // string() consumes the body once; the same text is parsed again below when errcode is
            // 509.
            val responseBody = it.string()

            // The TypeToken only supplies the generic Type; fastjson does the parsing, and a parse
            // failure is logged and becomes null.
            val resType = object : TypeToken<YSResponse<Any>>() {}.type
            val data: YSResponse<Any>? =
                try {
                    com.alibaba.fastjson.JSON.parseObject(responseBody, resType)
                } catch (err: Exception) {
                    LogUtils.info("fromJson", "$err")
                    null
                }
            LogUtils.trace("HTTP==LOG", "responseBody = $responseBody")
            LogUtils.trace("HTTP==LOG", "data = ${data.toJson()}")

            // An exception thrown inside this block reaches the catch handler, which reports the
            // parsed errcode, or null, with that exception.
            workOnUI(
                `catch` = {
                    val resCode = data?.errcode?.toInt()
                    onError(resCode, it)
                },
                scope = scope,
            ) {
                if (data == null) {
                    val responseCode = data?.errcode?.toInt()
                    val error = Exception("协议解析错误")
                    onError(responseCode, error)
                    return@workOnUI
                }
                // For example, errcode 509 stores a notice, 200 or 20027 end the session, 0 only
                // reads result, and any other code goes to onError.
                when (data.errcode?.toInt()) {
                    509 -> {
                        // The body is reparsed as ServiceCloseResult to reach result.notice; if
                        // that parse fails, a null notice is stored.
                        val resType = object : TypeToken<YSResponse<ServiceCloseResult>>() {}.type
                        val data: YSResponse<ServiceCloseResult>? =
                            try {
                                com.alibaba.fastjson.JSON.parseObject(responseBody, resType)
                            } catch (err: Exception) {
                                LogUtils.info("fromJson", "$err")
                                null
                            }
                        AppConfig.session.setNotice(data?.result?.notice)
                    }

                    200,
                    20027,
                    -> {
                        // logout runs only while the session reports a login or a userId other
                        // than -1.
                        if (AppConfig.session.isLogin || AppConfig.session.userId != -1) {
                            AppConfig.session.logout()
                        }
                    }

                    0 -> {
                        val dataNullable = data.result
                    }

                    else -> {
                        val responseCode = data.errcode.toInt()
                        // The error text prefers message, then errmsg, then an empty string.
                        val error = Exception(data.message ?: data.errmsg ?: "")
                        onError(responseCode, error)
                    }
                }
            }
        }
    } catch (error: Exception) {
        // Cancellation goes on to the caller; any other exception from building, sending or
        // reading is logged and reported through onError on the given scope.
        if (error is CancellationException) throw error
        workOnUI(scope = scope) {
            LogUtils.info("HTTP==LOG", "$error")
            onError(null, error)
        }
    }
}
