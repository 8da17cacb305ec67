/*
 * Sends a caller's parameter map as a POST request to one of three API URLs and reports the
 * outcome to a String callback. Each method takes the same path: it adds isStoreId to the map,
 * builds the body with getReqData, and runs a blocking OkHttp call on netDispatcher inside
 * viewModelScope. It then parses the JSON reply into a YSResponse and settles the result inside
 * workOnUI. verify and doGetCode report LOGIN_SUCCESS for errcode 0, while login first passes the
 * result to LoginModel. Codes 20027, 200 and 509 act on the shared AppConfig singleton instead of
 * the callback.
 */
package com.car.lanrovia.module.user_center.login.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiConfig
import app.log2.LogUtils
import app.login.model.LoginModel
import com.alibaba.fastjson.JSON
import com.car.lanrovia.module.user_center.login.entity.LoginEntity
import com.lanrovia.interfaces.response.YSResponse
import com.lanrovia.interfaces.result.ServiceCloseResult
import com.google.gson.reflect.TypeToken
import com.talmedex.base.extend.getHeaderMap
import com.talmedex.base.extend.getReqData
import com.talmedex.base.extend.netDispatcher
import com.talmedex.base.extend.okhttpEncryption
import com.talmedex.base.extend.toJson
import com.talmedex.base.extend.workOnUI
import app.config.AppConfig
import kotlinx.coroutines.launch
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Keeps no fields of its own. Each call launches its own coroutine in viewModelScope, so
 * overlapping calls run independently and share only AppConfig and the caller's map.
 */
class LoginViewModel :ViewModel() {

    companion object {
        /**
         * The argument callers receive for errcode 0. Every other argument is an error text, which
         * can be the empty string when neither the exception nor the server gave one.
         */
        const val LOGIN_SUCCESS = "success"
        const val LOGIN_SUCCESS_TO_CREATE_STORE = "toCreateStore"
    }

    /**
     * Posts map to VERIFY. Errcode 0 gives LOGIN_SUCCESS; other errcodes give the server's
     * message, except 20027, 200 and 509, which are handled through AppConfig. Transport,
     * HTTP-status and parse failures give an error text.
     */
    fun verify(map: MutableMap<String, Any?>, callback: (String)->Unit){
        val url = ApiConfig.CommonUrls.VERIFY
        // Headers are read on the calling thread before the launch, so the request carries the
        // values current at call time.
        val headerMap = getHeaderMap()
        val scope = viewModelScope
        scope.launch(netDispatcher) {
            try {
                //在协程内同步方法获取结果，不影响协程自身状态
                map["isStoreId"] = url.contains("saas/")
                // getReqData builds the body string from the map and ApiConfig.XXTEA_KEY. Anything
                // it throws reaches the outer catch.
                val body = getReqData(map, null, true, ApiConfig.XXTEA_KEY).toRequestBody()
                val request = Request.Builder()
                    .url(url)
                    .post(body)
                    .apply {
                        for ((key, value) in headerMap) {
                            header(key, value.toString())
                        }
                    }
                    .build()
                // execute() blocks this dispatcher thread until the reply arrives. An IOException
                // from it skips every check below and lands in the outer catch.
                val response = okhttpEncryption.newCall(request).execute()
                LogUtils.trace("HTTP==LOG", "method：${response.request.method}")
                LogUtils.trace("HTTP==LOG", "url：$url")
                // Headers are logged from response.request, the request that produced this reply,
                // so headers added on the way out appear here too.
                for ((first, second) in response.request.headers) {
                    LogUtils.trace("HTTP==LOG", "headers：key = $first value = $second")
                }

                // OkHttp counts only codes 200 to 299 as successful, so a 404 or 500 reply gives
                // the text "NetWorkException". The response is closed here because its body is
                // never read on this path.
                if (!response.isSuccessful) {
                    response.close()
                    workOnUI(scope = scope, handler = {
                        callback(Exception("NetWorkException").message ?: "")
                    })
                    return@launch
                }
                // When the body is missing, the callback gets the NullPointerException's own
                // message, which is a fixed text.
                if (response.body == null) {
                    workOnUI(scope = scope, handler = {
                        callback(NullPointerException("网络正常，response无赋值").message ?: "")
                    })
                    return@launch
                }
                // string() reads the whole body and closes it, so the body can be read only once.
                // That is why the 509 branch parses this saved string again instead of the
                // response.
                val responseBody = response.body?.string()
                // The anonymous TypeToken subclass keeps the generic argument, which erasure would
                // otherwise lose. fastjson uses that Type to build YSResponse<Any>.
                val type = object : TypeToken<YSResponse<Any>>() {}.type
                val data: YSResponse<Any>? =
                    try {
                        // Any parse exception is logged and turned into null, which the handler
                        // below reports as the fixed parse-error text.
                        JSON.parseObject(
                            responseBody,
                            type
                        )
                    } catch (e: Exception) {
                        LogUtils.info("fromJson", e.toString())
                        null
                    }

                LogUtils.trace("HTTP==LOG", "responseBody = $responseBody")
                // data can be null here, so toJson is called on a nullable receiver.
                LogUtils.trace("HTTP==LOG", "data = ${data.toJson()}")

                // Every parsed outcome goes through workOnUI on the same scope. `catch` hands a
                // thrown error's message to the callback, or "" if it has none.
                workOnUI(scope = scope, handler = {
                    if(data == null){
                        // A null data means the parse failed above.
                        return@workOnUI callback(Exception("协议解析错误").message ?: "")
                    }else{
                        // The else case uses message first, then errmsg, then "". For example,
                        // message null and errmsg "busy" give "busy". Wrapping the text in an
                        // Exception and reading .message returns the same string.
                        when(data.errcode){
                            0 -> return@workOnUI callback(LOGIN_SUCCESS)
                            // Logout runs when the user is logged in or the login state is
                            // anything but -1. In this branch, and in the 509 branch, the handler
                            // ends without calling callback.
                            20027, 200 -> {
                                if (AppConfig.getInstance().isLoggedIn() || AppConfig.getInstance().getLoginState() != -1) {
                                    AppConfig.getInstance().logout()
                                }
                            }
                            509 -> {
                                // This parses the same body again, this time reading result as
                                // ServiceCloseResult. A failure here is logged and gives null.
                                val _type =
                                    object : TypeToken<YSResponse<ServiceCloseResult>>() {}.type
                                val _data: YSResponse<ServiceCloseResult>? =
                                    try {
                                        JSON.parseObject(
                                            responseBody,
                                            _type
                                        )
                                    } catch (e: Exception) {
                                        LogUtils.info("fromJson", e.toString())
                                        null
                                    }
                                val result = _data?.result
                                // notice is passed as null when the second parse fails or the
                                // reply has no result.
                                AppConfig.getInstance().showServiceCloseNotice(result?.notice)
                            }
                            else -> return@workOnUI callback(
                                Exception(
                                    data.message ?: (data.errmsg
                                        ?: "")
                                ).message
                                    ?: ""
                            )
                        }
                    }
                }, `catch` = {
                    return@workOnUI callback(it.message ?: "")
                })

            } catch (e: Exception) {
                // Catches everything thrown before the handoff, including request building,
                // execute() and body reading. The callback gets the exception's message, or ""
                // when it has none.
                workOnUI(scope = scope, handler = {
                    LogUtils.info("HTTP==LOG", e.toString())
                    return@workOnUI callback(e.message ?: "")
                })
            }
        }
    }

    /**
     * Runs the same pipeline as verify against SEND202204. Its errcode 0 also reports
     * LOGIN_SUCCESS, so callers cannot tell the two methods apart by that value.
     */
    fun doGetCode(map: MutableMap<String, Any?>, callback: (String)->Unit){
        val url = ApiConfig.CommonUrls.SEND202204
        val headerMap = getHeaderMap()
        val scope = viewModelScope
        // The blocking call below runs on netDispatcher, not on the caller's thread.
        scope.launch(netDispatcher) {
            try {
                //在协程内同步方法获取结果，不影响协程自身状态
                map["isStoreId"] = url.contains("saas/")
                // As in verify, isStoreId is written into the caller's map just before this line
                // builds the body.
                val body = getReqData(map, null, true, ApiConfig.XXTEA_KEY).toRequestBody()
                val request = Request.Builder()
                    .url(url)
                    .post(body)
                    .apply {
                        for ((key, value) in headerMap) {
                            header(key, value.toString())
                        }
                    }
                    .build()
                // A failure here goes to the outer catch and never reaches the status checks.
                val response = okhttpEncryption.newCall(request).execute()
                LogUtils.trace("HTTP==LOG", "method：${response.request.method}")
                LogUtils.trace("HTTP==LOG", "url：$url")
                for ((first, second) in response.request.headers) {
                    LogUtils.trace("HTTP==LOG", "headers：key = $first value = $second")
                }

                // Any status outside 200 to 299 closes the response and reports
                // "NetWorkException".
                if (!response.isSuccessful) {
                    response.close()
                    workOnUI(scope = scope, handler = {
                        callback(Exception("NetWorkException").message ?: "")
                    })
                    return@launch
                }
                if (response.body == null) {
                    workOnUI(scope = scope, handler = {
                        callback(NullPointerException("网络正常，response无赋值").message ?: "")
                    })
                    return@launch
                }
                // Reading the body consumes it, so this string is the only copy available to the
                // 509 branch.
                val responseBody = response.body?.string()
                val type = object : TypeToken<YSResponse<Any>>() {}.type
                val data: YSResponse<Any>? =
                    try {
                        JSON.parseObject(
                            responseBody,
                            type
                        )
                    } catch (e: Exception) {
                        LogUtils.info("fromJson", e.toString())
                        null
                    }

                LogUtils.trace("HTTP==LOG", "responseBody = $responseBody")
                LogUtils.trace("HTTP==LOG", "data = ${data.toJson()}")

                // The three outcomes are: parse failure gives a fixed text, errcode 0 gives
                // LOGIN_SUCCESS, and other codes give message, then errmsg, then "".
                workOnUI(scope = scope, handler = {
                    if(data == null){
                        return@workOnUI callback(Exception("协议解析错误").message ?: "")
                    }else{
                        when(data.errcode){
                            0 -> return@workOnUI callback(LOGIN_SUCCESS)
                            // Same AppConfig logout rule as in verify. The callback is not
                            // invoked.
                            20027, 200 -> {
                                if (AppConfig.getInstance().isLoggedIn() || AppConfig.getInstance().getLoginState() != -1) {
                                    AppConfig.getInstance().logout()
                                }
                            }
                            // The second parse reads result as ServiceCloseResult to extract the
                            // notice.
                            509 -> {
                                val _type =
                                    object : TypeToken<YSResponse<ServiceCloseResult>>() {}.type
                                val _data: YSResponse<ServiceCloseResult>? =
                                    try {
                                        JSON.parseObject(
                                            responseBody,
                                            _type
                                        )
                                    } catch (e: Exception) {
                                        LogUtils.info("fromJson", e.toString())
                                        null
                                    }
                                val result = _data?.result
                                AppConfig.getInstance().showServiceCloseNotice(result?.notice)
                            }
                            else -> return@workOnUI callback(
                                Exception(
                                    data.message ?: (data.errmsg
                                        ?: "")
                                ).message
                                    ?: ""
                            )
                        }
                    }
                }, `catch` = {
                    return@workOnUI callback(it.message ?: "")
                })

            } catch (e: Exception) {
                // The exception's message, or "", is the only thing the callback receives here.
                workOnUI(scope = scope, handler = {
                    LogUtils.info("HTTP==LOG", e.toString())
                    return@workOnUI callback(e.message ?: "")
                })
            }
        }
    }

    /**
     * Same pipeline against USER_LOGIN. The difference is that result is parsed as LoginEntity,
     * and errcode 0 goes through LoginModel before the callback runs.
     */
    fun login(map: MutableMap<String, Any?>, callback: (String)->Unit){
        val url = ApiConfig.UserUrls.USER_LOGIN
        val headerMap = getHeaderMap()
        val scope = viewModelScope
        scope.launch(netDispatcher) {
            try {
                //在协程内同步方法获取结果，不影响协程自身状态
                map["isStoreId"] = url.contains("saas/")
                // The request body also carries isStoreId, computed from USER_LOGIN.
                val body = getReqData(map, null, true, ApiConfig.XXTEA_KEY).toRequestBody()
                val request = Request.Builder()
                    .url(url)
                    .post(body)
                    .apply {
                        for ((key, value) in headerMap) {
                            header(key, value.toString())
                        }
                    }
                    .build()
                // This blocks until the login reply arrives or an exception goes to the outer
                // catch.
                val response = okhttpEncryption.newCall(request).execute()
                LogUtils.trace("HTTP==LOG", "method：${response.request.method}")
                LogUtils.trace("HTTP==LOG", "url：$url")
                for ((first, second) in response.request.headers) {
                    LogUtils.trace("HTTP==LOG", "headers：key = $first value = $second")
                }

                // This also covers a non-2xx reply to the login POST.
                if (!response.isSuccessful) {
                    response.close()
                    workOnUI(scope = scope, handler = {
                        callback(Exception("NetWorkException").message ?: "")
                    })
                    return@launch
                }
                if (response.body == null) {
                    workOnUI(scope = scope, handler = {
                        callback(NullPointerException("网络正常，response无赋值").message ?: "")
                    })
                    return@launch
                }
                val responseBody = response.body?.string()
                // result is typed as LoginEntity so that the errcode 0 branch can pass it straight
                // to onLoginSuccess.
                val type = object : TypeToken<YSResponse<LoginEntity>>() {}.type
                val data: YSResponse<LoginEntity>? =
                    try {
                        JSON.parseObject(
                            responseBody,
                            type
                        )
                    } catch (e: Exception) {
                        LogUtils.info("fromJson", e.toString())
                        null
                    }

                LogUtils.trace("HTTP==LOG", "responseBody = $responseBody")
                LogUtils.trace("HTTP==LOG", "data = ${data.toJson()}")

                workOnUI(scope = scope, handler = {
                    if(data == null){
                        return@workOnUI callback(Exception("协议解析错误").message ?: "")
                    }else{
                        when(data.errcode){
                            0 ->{
                                // A present result is handed to onLoginSuccess (the app token), which
                                // reports LOGIN_SUCCESS or its message. An absent result gives callback("").
                                return@workOnUI data.result?.let { LoginModel.factory.getInstance().onLoginSuccess(it) { message -> callback(message ?: LOGIN_SUCCESS) } }?: callback("")
                            }
                            // A failed login with these codes can log out an existing session.
                            20027, 200 -> {
                                if (AppConfig.getInstance().isLoggedIn() || AppConfig.getInstance().getLoginState() != -1) {
                                    AppConfig.getInstance().logout()
                                }
                            }
                            // Parsing again with ServiceCloseResult replaces the LoginEntity
                            // reading of result for this code.
                            509 -> {
                                val _type =
                                    object : TypeToken<YSResponse<ServiceCloseResult>>() {}.type
                                val _data: YSResponse<ServiceCloseResult>? =
                                    try {
                                        JSON.parseObject(
                                            responseBody,
                                            _type
                                        )
                                    } catch (e: Exception) {
                                        LogUtils.info("fromJson", e.toString())
                                        null
                                    }
                                val result = _data?.result
                                // The notice may be null when the second parse fails or result is
                                // missing.
                                AppConfig.getInstance().showServiceCloseNotice(result?.notice)
                            }
                            else -> return@workOnUI callback(
                                Exception(
                                    data.message ?: (data.errmsg
                                        ?: "")
                                ).message
                                    ?: ""
                            )
                        }
                    }
                }, `catch` = {
                    return@workOnUI callback(it.message ?: "")
                })

            } catch (e: Exception) {
                // Failures here leave AppConfig's login state untouched, because only the errcode
                // branches change it.
                workOnUI(scope = scope, handler = {
                    LogUtils.info("HTTP==LOG", e.toString())
                    return@workOnUI callback(e.message ?: "")
                })
            }
        }
    }
}
