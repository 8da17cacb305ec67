package com.car.lanrovia.smartStore.articleRelease

import androidx.lifecycle.MutableLiveData
import app.api.RequestSigner
import com.alibaba.fastjson.JSON
import com.car.lanrovia.smartStore.beans.HistoryPushBean
import com.car.lanrovia.smartStore.beans.PushDetailBean
import com.car.lanrovia.smartStore.beans.RemainCountBean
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
import com.talmedex.base.utils.ToastUtil
import com.talmedex.base.utils.XXTea
import app.config.AppConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.log2.LogUtils
import logger.Logger2 as ErrorLogger
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Two request methods share one flow: build a signed POST body, pick a client, parse the
 * YSResponse, then route its errcode to session handling or to a LiveData.
 */
class ArticleReleaseViewModel {

    val remainPushCountLiveData by lazy { MutableLiveData<RemainCountBean>() }

    private val historyPushLiveData by lazy { MutableLiveData<HistoryPushBean>() }//推送历史的liveData
    val pushDetailLiveData by lazy { MutableLiveData<PushDetailBean?>() }//推送详微的liveData

    fun getPushDetail(
        url: String,
        data: Any?,
        params: MutableMap<String, Any?>?,
        loginInfo: LoginInfo,
        isEncryptData: Boolean,
        encryptKey: String,
        headers: Map<String, Any>,
        cacheCall: OkHttpClient? = null,
        scope: CoroutineScope,
    ) {
        scope.launch(Dispatchers.IO) {
            try {
                val builder = Request.Builder().url(url)
                when {
                    //参数传map
                    data == null && params != null -> {
                        // This writes into the caller's map, so the caller sees the added
                        // "isStoreId" key afterwards. A url such as ".../saas/push/detail" gives
                        // true, and any url without "saas/" gives false.
                        params["isStoreId"] = url.contains("saas/")//在路径里面判断是商家还是个人
                        builder.post(getReqData(params, loginInfo, isEncryptData, encryptKey).toRequestBody())
                    }

                    //全部没有传
                    data == null && params == null -> {
                        // With neither data nor params, an empty map is sent, so no isStoreId key
                        // is added on this path.
                        builder.post(getReqData(HashMap(), loginInfo, isEncryptData, encryptKey).toRequestBody())
                    }

                    //传body对象
                    data is RequestBody -> builder.post(data)
                    // RequestBody was taken by the branch above, so any other object is wrapped in
                    // YSReqData as its data field.
                    data != null -> {
                        if (data !is RequestBody) {
                            val responseData = YSReqData<Any>()
                            responseData.data = data

                            // The wrapper is signed before it is serialised or encrypted, so
                            // whatever sign() sets on it travels inside the body. Signing after
                            // toRequestBody would not reach the request.
                            RequestSigner.sign(responseData, loginInfo)

                            LogUtils.trace("HTTP==LOG", "getReqData 加密前的数据" + JSON.toJSONString(responseData))
                            val enData = if (isEncryptData) {
                                XXTea.encodeReqData(responseData, encryptKey).toRequestBody()
                            } else {
                                toJson(responseData).toRequestBody()
                            }
                            builder.post(enData)
                        }
                    }
                }

                // Headers are added after the body is chosen. addHeader keeps duplicates rather
                // than replacing them, and every value is sent through toString().
                for ((key, value) in headers) {
                    builder.addHeader(key, value.toString())
                }

                // A supplied cacheCall always wins, even when isEncryptData is true. Otherwise the
                // encrypting client goes with the XXTea-encoded body and the plain client with
                // plain JSON.
                val response = if (cacheCall != null) {
                    cacheCall.newCall(builder.build()).execute()
                } else if (isEncryptData) {
                    okhttpEncryption.newCall(builder.build()).execute()
                } else {
                    okhttp.newCall(builder.build()).execute()
                }

                LogUtils.trace("HTTP==LOG", "method：" + response.request.method)
                LogUtils.trace("HTTP==LOG", "url：" + url)
                for (header in response.request.headers) {
                    LogUtils.trace("HTTP==LOG", "headers：key = " + header.first + " value = " + header.second)
                }
                if (!response.isSuccessful) {
                    val code = response.code
                    val e = Exception("NetWorkException")
                    ToastUtil.toastText(e.message)
                    ErrorLogger.warn("请求错误" + code + e.message)
                    return@launch
                }

                if (response.body == null) {
                    val e = NullPointerException("网络正常，response无赋值")
                    ToastUtil.toastText(e.message)
                    ErrorLogger.warn("请求错误1005" + e.message)
                    return@launch
                }
                // string() reads the whole body once. responseBody is kept because the 509 branch
                // parses the same text a second time.
                val responseBody = response.body?.string()

                var protocol: YSResponse<PushDetailBean?>? = null

                try {
                    // A parse exception leaves protocol null. That case is reported on the UI side
                    // with code -1 rather than thrown here.
                    protocol = JSON.parseObject(responseBody, object : TypeToken<YSResponse<PushDetailBean>>() {}.type)
                } catch (ex: Exception) {
                    LogUtils.info("fromJson", ex.toString())
                }

                LogUtils.trace("HTTP==LOG", "responseBody = $responseBody")
                LogUtils.trace("HTTP==LOG", "data = ${toJson(protocol)}")

                // The error lambda receives exceptions thrown inside the block, and -890 is logged
                // when no protocol was parsed.
                workOnUI(error = { e ->
                    ToastUtil.toastText(e.message)
                    ErrorLogger.warn("请求错误" + (protocol?.errcode ?: -890) + e.message)
                }, scope = scope) {
                    if (protocol == null) {
                        // protocol is null in this branch, so code is always -1.
                        val code = protocol?.errcode ?: -1
                        val e = Exception("协议解析错误")
                        ToastUtil.toastText(e.message)
                        ErrorLogger.warn("请求错误" + code + e.message)
                        return@workOnUI
                    }
                    // A 509 reply carries a different result shape, so the same body text is
                    // parsed again as ServiceCloseResult. If that parse fails, the notice passed
                    // on is null.
                    if (protocol!!.errcode == 509) {
                        //提示service的结款信息
                        var serviceCloseProtocol: YSResponse<ServiceCloseResult?>? = null
                        try {
                            serviceCloseProtocol = JSON.parseObject(
                                responseBody,
                                object : TypeToken<YSResponse<ServiceCloseResult>>() {}.type
                            )
                        } catch (ex: Exception) {
                            LogUtils.info("fromJson", ex.toString())
                        }

                        AppConfig.session.showServiceClose(serviceCloseProtocol?.result?.notice)
                    } else if (protocol!!.errcode == 20027 || protocol!!.errcode == 200) {
                        // Here 20027 and 200 are protocol errcodes, not HTTP statuses, since HTTP
                        // failures already returned above. Logout is skipped only when the session
                        // is already out: not logged in and userId -1.
                        if (!AppConfig.session.isLoggedIn() && AppConfig.session.userId() == -1) {
                            return@workOnUI
                        }
                        AppConfig.session.logout()
                    } else if (protocol!!.errcode == 0) {
                        // Only this success path posts to pushDetailLiveData. Every failure path
                        // leaves the previous value in place and reports only through a toast and
                        // the log.
                        pushDetailLiveData.postValue(protocol!!.result)
                    } else {
                        val code: Int = protocol!!.errcode
                        // message is preferred over errmsg. When both are null, the toast text is
                        // empty.
                        val e = Exception(protocol!!.message ?: protocol!!.errmsg ?: "")
                        ToastUtil.toastText(e.message)
                        ErrorLogger.warn("请求错误" + code + e.message)
                    }
                }

            } catch (ex: Exception) {
                workOnUI(scope = scope) {
                    LogUtils.info("HTTP==LOG", ex.toString())
                    ToastUtil.toastText(ex.message)
                    ErrorLogger.warn("请求错误-888" + ex.message)
                }
            }
        }
    }

    /**
     * Same request and dispatch flow as getPushDetail, differing in the result type and in posting
     * null on each failure.
     */
    fun getRemainPushCount(
        url: String,
        data: Any?,
        params: MutableMap<String, Any?>?,
        loginInfo: LoginInfo,
        isEncryptData: Boolean,
        encryptKey: String,
        headers: Map<String, Any>,
        cacheCall: OkHttpClient? = null,
        scope: CoroutineScope,
    ) {
        scope.launch(Dispatchers.IO) {
            try {
                val builder = Request.Builder().url(url)
                when {
                    //参数传map
                    data == null && params != null -> {
                        params["isStoreId"] = url.contains("saas/")//在路径里面判断是商家还是个人
                        builder.post(getReqData(params, loginInfo, isEncryptData, encryptKey).toRequestBody())
                    }

                    //全部没有传
                    data == null && params == null -> {
                        builder.post(getReqData(HashMap(), loginInfo, isEncryptData, encryptKey).toRequestBody())
                    }

                    //传body对象
                    data is RequestBody -> builder.post(data)
                    data != null -> {
                        if (data !is RequestBody) {
                            val responseData = YSReqData<Any>()
                            responseData.data = data

                            RequestSigner.sign(responseData, loginInfo)

                            LogUtils.trace("HTTP==LOG", "getReqData 加密前的数据" + JSON.toJSONString(responseData))
                            val enData = if (isEncryptData) {
                                XXTea.encodeReqData(responseData, encryptKey).toRequestBody()
                            } else {
                                toJson(responseData).toRequestBody()
                            }
                            builder.post(enData)
                        }
                    }
                }

                for ((key, value) in headers) {
                    builder.addHeader(key, value.toString())
                }

                val response = if (cacheCall != null) {
                    cacheCall.newCall(builder.build()).execute()
                } else if (isEncryptData) {
                    okhttpEncryption.newCall(builder.build()).execute()
                } else {
                    okhttp.newCall(builder.build()).execute()
                }

                LogUtils.trace("HTTP==LOG", "method：" + response.request.method)
                LogUtils.trace("HTTP==LOG", "url：" + url)
                for (header in response.request.headers) {
                    LogUtils.trace("HTTP==LOG", "headers：key = " + header.first + " value = " + header.second)
                }
                if (!response.isSuccessful) {
                    val code = response.code
                    val e = Exception("NetWorkException")
                    // Unlike getPushDetail, every failure path here posts null, so observers of
                    // remainPushCountLiveData receive null when a request fails.
                    remainPushCountLiveData.postValue(null)
                    ToastUtil.toastText(e.message)
                    ErrorLogger.warn("请求错误" + code + e.message)
                    return@launch
                }

                if (response.body == null) {
                    val e = NullPointerException("网络正常，response无赋值")
                    remainPushCountLiveData.postValue(null)
                    ToastUtil.toastText(e.message)
                    ErrorLogger.warn("请求错误1005" + e.message)
                    return@launch
                }
                val responseBody = response.body?.string()

                var protocol: YSResponse<RemainCountBean?>? = null

                try {
                    protocol = JSON.parseObject(responseBody, object : TypeToken<YSResponse<RemainCountBean>>() {}.type)
                } catch (ex: Exception) {
                    LogUtils.info("fromJson", ex.toString())
                }

                LogUtils.trace("HTTP==LOG", "responseBody = $responseBody")
                LogUtils.trace("HTTP==LOG", "data = ${toJson(protocol)}")

                workOnUI(error = { e ->
                    val code = protocol?.errcode ?: -890
                    remainPushCountLiveData.postValue(null)
                    ToastUtil.toastText(e.message)
                    ErrorLogger.warn("请求错误" + code + e.message)
                }, scope = scope) {
                    if (protocol == null) {
                        val code = protocol?.errcode ?: -1
                        val e = Exception("协议解析错误")
                        remainPushCountLiveData.postValue(null)
                        ToastUtil.toastText(e.message)
                        ErrorLogger.warn("请求错误" + code + e.message)
                        return@workOnUI
                    }
                    if (protocol!!.errcode == 509) {
                        //提示service的结款信息
                        var serviceCloseProtocol: YSResponse<ServiceCloseResult?>? = null
                        try {
                            serviceCloseProtocol = JSON.parseObject(
                                responseBody,
                                object : TypeToken<YSResponse<ServiceCloseResult>>() {}.type
                            )
                        } catch (ex: Exception) {
                            LogUtils.info("fromJson", ex.toString())
                        }

                        AppConfig.session.showServiceClose(serviceCloseProtocol?.result?.notice)
                    } else if (protocol!!.errcode == 20027 || protocol!!.errcode == 200) {
                        if (!AppConfig.session.isLoggedIn() && AppConfig.session.userId() == -1) {
                            return@workOnUI
                        }
                        AppConfig.session.logout()
                    } else if (protocol!!.errcode == 0) {
                        remainPushCountLiveData.postValue(protocol!!.result)
                    } else {
                        val code: Int = protocol!!.errcode
                        val e = Exception(protocol!!.message ?: protocol!!.errmsg ?: "")
                        remainPushCountLiveData.postValue(null)
                        ToastUtil.toastText(e.message)
                        ErrorLogger.warn("请求错误" + code + e.message)
                    }
                }

            } catch (ex: Exception) {
                workOnUI(scope = scope) {
                    LogUtils.info("HTTP==LOG", ex.toString())
                    remainPushCountLiveData.postValue(null)
                    ToastUtil.toastText(ex.message)
                    ErrorLogger.warn("请求错误-888" + ex.message)
                }
            }
        }
    }

}
