/*
 * Loads a store account's withdrawal list for one month and the detail of a single withdrawal, and
 * hands each result to the UI through a LiveData field. Both public methods follow the same path.
 * They build a parameter map, launch a coroutine in viewModelScope on netDispatcher, POST through
 * okhttpEncryption with the shared header map, and parse the body with fastjson into a YSResponse.
 * They then branch on errcode inside workOnUI. Only errcode 0 writes to a field; every other
 * outcome logs through Logger2 or acts on AppConfig.session and leaves both fields untouched.
 */
package com.car.lanrovia.smartStore.mineAccount

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiConfig
import app.api.RequestSigner
import app.config.AppConfig
import logger.Logger2
import app.log2.LogUtils
import com.alibaba.fastjson.JSON
import com.car.lanrovia.smartStore.beans.MineAccountInfo
import com.car.lanrovia.smartStore.beans.WithdrawalDetail
import com.lanrovia.interfaces.request.YSReqData
import com.lanrovia.interfaces.response.YSResponse
import com.lanrovia.interfaces.result.ServiceCloseResult
import com.google.gson.reflect.TypeToken
import com.talmedex.base.extend.getHeaderMap
import com.talmedex.base.extend.getReqData
import com.talmedex.base.extend.netDispatcher
import com.talmedex.base.extend.okhttp
import com.talmedex.base.extend.okhttpEncryption
import com.talmedex.base.extend.toJson
import com.talmedex.base.extend.workOnUI
import com.talmedex.base.utils.XXTea
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Holds no request state between calls; each call builds its own map, request and parsed response,
 * so results reach observers only through the two LiveData fields.
 */
class MineAccountViewModel : ViewModel() {
    /**
     * Latest withdrawal list, created on first access and written only by getMineAccountInfo via
     * postValue, so observers receive it on the main thread. A response with errcode 0 but no
     * result posts null, so observers must accept null.
     */
    val mineAccountInfo by lazy { MutableLiveData<MineAccountInfo>() }
    /**
     * Latest single withdrawal, written only by getWithdrawalDetail in the same way and likewise
     * set to null when errcode is 0 but result is missing.
     */
    val withdrawalDetail by lazy { MutableLiveData<WithdrawalDetail>() }

    //获取账户账单数据
    fun getMineAccountInfo(month: String) {
        // Requests the list for the given month and publishes it to mineAccountInfo. The map is
        // local, so the isStoreId key added inside the coroutine touches no caller data.
        val reqData = HashMap<String, Any?>().apply {
            this["month"] = month
        }
        val baseUrl = ApiConfig.SaasUrls.withdrawalListUrl
        // Headers and key are read once here, before launch, and reused for the whole request.
        val header = getHeaderMap()
        val keys = ApiConfig.XXTEA_KEY
        // The blocking OkHttp call runs on netDispatcher rather than the caller's thread, and the
        // coroutine belongs to viewModelScope, so it is cancelled when the ViewModel is cleared.
        viewModelScope.launch(netDispatcher) {
            try {
                val api = baseUrl
                val requestBody: Any? = null
                val headers = header
                val client: OkHttpClient? = null
                val request = Request.Builder()
                    .url(api)
                // With requestBody null and reqData present, the first branch builds the body.
                // isStoreId is true when the URL contains saas/, so a path like .../saas/withdraw
                // gives true and any other path gives false, and the map then goes to getReqData
                // with keys.
                val responseBody = if (null == requestBody && null != reqData) {
                    reqData["isStoreId"] = api.contains("saas/")
                    request.post(getReqData(reqData, null, true, keys).toRequestBody(null))
                } else if (null == requestBody && null == reqData) {
                    request.post(
                        getReqData(
                            HashMap(),
                            null,
                            true,
                            keys
                        ).toRequestBody(null)
                    )
                } else if (null != requestBody && requestBody is RequestBody) {
                    request.post(requestBody)
                } else if (null != requestBody && requestBody !is RequestBody) {
                    val data: YSReqData<Any?> = YSReqData()
                    data.data = requestBody
                    RequestSigner.sign(data, null)
                    LogUtils.trace("HTTP==LOG", "getReqData 加密前的数据" + JSON.toJSONString(data))
                    if (true) {
                        request.post(
                            XXTea.encodeReqData(
                                data,
                                keys
                            ).toRequestBody(null)
                        )
                    } else {
                        request.post(data.toJson().toRequestBody(null))
                    }
                } else null
                headers.forEach { (t, u) ->
                    request.addHeader(t, u.toString())
                }
                // With client null, the request goes through okhttpEncryption. execute blocks
                // until headers arrive, and an IOException from it lands in the outer catch.
                val response = when {
                    null != client -> client.newCall(request.build()).execute()
                    true -> okhttpEncryption.newCall(request.build()).execute()
                    else -> okhttp.newCall(request.build()).execute()
                }
                LogUtils.trace("HTTP==LOG", "method：${response.request.method}")
                LogUtils.trace("HTTP==LOG", "url：$baseUrl")
                response.request.headers.forEach {
                    LogUtils.trace("HTTP==LOG", "headers：key = ${it.first} value = ${it.second}")
                }
                // A status outside 200..299 is logged with its HTTP code, and the response is
                // closed to free the connection before the coroutine ends.
                if (!response.isSuccessful) {
                    Logger2.error("获取账户提现列表请求错误" + response.code + Exception("NetWorkException").message)
                    response.close()
                    return@launch
                }

                if (response.body == null) {
                    Logger2.error("获取账户提现列表请求错误1005" + NullPointerException("网络正常，response无赋值").message)
                    return@launch
                }
                // string() reads the whole body into memory and closes it, so it can be read only
                // once; the 509 branch therefore reparses responseJsonBody instead of reading
                // again.
                val responseJsonBody = response.body?.string()
                // The anonymous TypeToken subclass captures the full generic type, so fastjson
                // builds result as MineAccountInfo rather than a plain map.
                val type = object : TypeToken<YSResponse<MineAccountInfo>?>() {}.type;
                var data: YSResponse<MineAccountInfo>? = null;
                // A parse failure is only logged; data stays null and is handled below as a
                // protocol error.
                try {
                    data = JSON.parseObject(responseJsonBody, type)
                } catch (exception: Exception) {
                    LogUtils.info("fromJson", exception.toString())
                }
                LogUtils.trace("HTTP==LOG", "responseBody = $responseJsonBody" )
                LogUtils.trace("HTTP==LOG", "data = " + data.toJson())
                // The first lambda receives a Throwable raised while the response is handled and
                // logs it with errcode, or -890 when nothing was parsed.
                workOnUI(`catch` = {
                    val code: Int = data?.errcode ?: -890
                    val message: Throwable? = it
                    Logger2.error(
                        "获取账户提现列表请求错误" + code + message?.message
                    )
                }, scope = viewModelScope) {
                    if (null == data) {
                        Logger2.error("获取账户提现列表请求错误-1" + Exception("协议解析错误").message)
                        return@workOnUI
                    }
                    // errcode picks the outcome: 200 and 20027 end the session, 509 shows a
                    // service notice, 0 publishes the result and any other code is logged.
                    when (data.errcode) {
                        200, 20027 -> {
                            // Logout runs when the session reports logged in or any login state
                            // other than -1, so a session already at -1 and not logged in is left
                            // alone.
                            if (AppConfig.session.isLoggedIn() || AppConfig.session.getLoginState() != -1)
                                AppConfig.session.logout()
                            return@workOnUI
                        }
                        // The first parse typed result as MineAccountInfo, so the saved text is
                        // parsed again with ServiceCloseResult. If that fails, showNotice receives
                        // null.
                        509 -> {
                            val serviceCloseData: YSResponse<ServiceCloseResult>? =
                                try {
                                    JSON.parseObject(responseJsonBody, object :
                                        TypeToken<YSResponse<ServiceCloseResult>?>() {}.type)
                                } catch (exception: Exception) {
                                    LogUtils.info("fromJson", exception.toString())
                                    null
                                }
                            AppConfig.session.showNotice(serviceCloseData?.result?.notice)
                            return@workOnUI
                        }
                        else -> {
                            // The logged text falls back from message to errmsg to an empty
                            // string. For example, code 401 with neither field logs just the
                            // prefix followed by 401.
                            if (data.errcode != 0) {
                                val code: Int = data.errcode
                                val message: Throwable =
                                    Exception(data.message ?: data.errmsg ?: "")
                                Logger2.error("获取账户提现列表请求错误" + code + message.message)
                                return@workOnUI
                            } else {
                                // postValue is used even though this block is meant for the UI, so
                                // the field updates correctly whichever thread workOnUI runs on.
                                val result = data.result
                                if (null == result) {
                                    mineAccountInfo.postValue(null)
                                } else {
                                    mineAccountInfo.postValue(result)
                                    return@workOnUI
                                }
                            }
                        }
                    }
                }
            } catch (exception: Exception) {
                // Catches anything thrown before workOnUI takes over, such as a network failure in
                // execute or a read error in string(), and only logs it.
                workOnUI(scope = viewModelScope) {
                    LogUtils.info("HTTP==LOG", exception.toString())
                    Logger2.error("获取账户提现列表请求错误-888" + exception.message)
                }
            }
        }
    }


    //获取账户提现详情
    fun getWithdrawalDetail(applyTime: String) {
        // Fetches one withdrawal, keyed by its apply time, and publishes it to withdrawalDetail.
        // The steps mirror getMineAccountInfo, differing only in URL, parameter name, result type
        // and log prefix.
        val reqData = HashMap<String, Any?>().apply {
            this["applyTime"] = applyTime
        }
        val baseUrl = ApiConfig.SaasUrls.withdrawalDetailUrl
        val header = getHeaderMap()
        val keys = ApiConfig.XXTEA_KEY
        // Same dispatcher and scope as the list request, so the two requests can run side by side
        // without sharing any request state.
        viewModelScope.launch(netDispatcher) {
            try {
                val api = baseUrl
                val requestBody: Any? = null
                val headers = header
                val client: OkHttpClient? = null
                val request = Request.Builder()
                    .url(api)
                val responseBody = if (null == requestBody && null != reqData) {
                    // isStoreId follows the same rule as the list request, depending only on
                    // whether withdrawalDetailUrl contains saas/.
                    reqData["isStoreId"] = api.contains("saas/")
                    request.post(getReqData(reqData, null, true, keys).toRequestBody(null))
                } else if (null == requestBody && null == reqData) {
                    request.post(
                        getReqData(
                            HashMap(),
                            null,
                            true,
                            keys
                        ).toRequestBody(null)
                    )
                } else if (null != requestBody && requestBody is RequestBody) {
                    request.post(requestBody)
                } else if (null != requestBody && requestBody !is RequestBody) {
                    val data: YSReqData<Any?> = YSReqData()
                    data.data = requestBody
                    RequestSigner.sign(data, null)
                    LogUtils.trace("HTTP==LOG", "getReqData 加密前的数据" + JSON.toJSONString(data))
                    if (true) {
                        request.post(
                            XXTea.encodeReqData(
                                data,
                                keys
                            ).toRequestBody(null)
                        )
                    } else {
                        request.post(data.toJson().toRequestBody(null))
                    }
                } else null
                headers.forEach { (t, u) ->
                    request.addHeader(t, u.toString())
                }
                val response = when {
                    null != client -> client.newCall(request.build()).execute()
                    true -> okhttpEncryption.newCall(request.build()).execute()
                    else -> okhttp.newCall(request.build()).execute()
                }
                LogUtils.trace("HTTP==LOG", "method：${response.request.method}")
                LogUtils.trace("HTTP==LOG", "url：$baseUrl")
                response.request.headers.forEach {
                    LogUtils.trace("HTTP==LOG", "headers：key = ${it.first} value = ${it.second}")
                }
                // A status outside 200..299 closes the response and ends the coroutine, leaving
                // withdrawalDetail unchanged.
                if (!response.isSuccessful) {
                    Logger2.error("获取账户提现详情请求错误" + response.code + Exception("NetWorkException").message)
                    response.close()
                    return@launch
                }

                if (response.body == null) {
                    Logger2.error("获取账户提现详情请求错误1005" + NullPointerException("网络正常，response无赋值").message)
                    return@launch
                }
                val responseJsonBody = response.body?.string()
                // The captured generic type makes fastjson build result as WithdrawalDetail.
                val type = object : TypeToken<YSResponse<WithdrawalDetail>?>() {}.type;
                var data: YSResponse<WithdrawalDetail>? = null;
                try {
                    data = JSON.parseObject(responseJsonBody, type)
                } catch (exception: Exception) {
                    LogUtils.info("fromJson", exception.toString())
                }
                LogUtils.trace("HTTP==LOG", "responseBody = $responseJsonBody" )
                LogUtils.trace("HTTP==LOG", "data = " + data.toJson())
                // Errors raised while handling the parsed response are logged here with errcode,
                // or -890 if parsing produced nothing.
                workOnUI(`catch` = {
                    val code: Int = data?.errcode ?: -890
                    val message: Throwable? = it
                    Logger2.error(
                        "获取账户提现详情请求错误" + code + message?.message
                    )
                }, scope = viewModelScope) {
                    if (null == data) {
                        Logger2.error("获取账户提现详情请求错误-1" + Exception("协议解析错误").message)
                        return@workOnUI
                    }
                    // The same errcode rules as the list request apply, so a 200 or 20027 from
                    // either endpoint logs the session out.
                    when (data.errcode) {
                        200, 20027 -> {
                            if (AppConfig.session.isLoggedIn() || AppConfig.session.getLoginState() != -1)
                                AppConfig.session.logout()
                            return@workOnUI
                        }
                        // Reparses the saved body text with ServiceCloseResult as the result type;
                        // a failed parse leaves the notice null.
                        509 -> {
                            val serviceCloseData: YSResponse<ServiceCloseResult>? =
                                try {
                                    JSON.parseObject(responseJsonBody, object :
                                        TypeToken<YSResponse<ServiceCloseResult>?>() {}.type)
                                } catch (exception: Exception) {
                                    LogUtils.info("fromJson", exception.toString())
                                    null
                                }
                            AppConfig.session.showNotice(serviceCloseData?.result?.notice)
                            return@workOnUI
                        }
                        else -> {
                            if (data.errcode != 0) {
                                val code: Int = data.errcode
                                val message: Throwable =
                                    Exception(data.message ?: data.errmsg ?: "")
                                Logger2.error("获取账户提现详情请求错误" + code + message.message)
                                return@workOnUI
                            } else {
                                // With errcode 0, a missing result posts null and a present one
                                // posts the parsed WithdrawalDetail.
                                val result = data.result
                                if (null == result) {
                                    withdrawalDetail.postValue(null)
                                } else {
                                    withdrawalDetail.postValue(result)
                                    return@workOnUI
                                }
                            }
                        }
                    }
                }
            } catch (exception: Exception) {
                // Exceptions from building, sending or reading the request are logged here;
                // withdrawalDetail keeps its previous value.
                workOnUI(scope = viewModelScope) {
                    LogUtils.info("HTTP==LOG", exception.toString())
                    Logger2.error("获取账户提现详情请求错误-888" + exception.message)
                }
            }
        }
    }
}
