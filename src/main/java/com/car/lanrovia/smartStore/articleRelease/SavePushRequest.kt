/*
 * Sends one POST as soon as an instance is built and acts on the reply's errcode. Errcode 0 posts
 * true to model.createOrUpdatePushLiveData. 509 forwards a service-closed notice to AppConfig.
 * 20027 or 200 logs the user out. Any other code is toasted. The init block runs on the IO
 * dispatcher and uses the same four-way body choice as RemainPushTimeRequest, then hands the
 * decision to workOnUI. Failures are only toasted and logged. The LiveData is set only on success,
 * so observers hear nothing when the save fails.
 */
package com.car.lanrovia.smartStore.articleRelease

import app.api.RequestSigner
import app.config.AppConfig
import app.log2.LogUtils
import logger.Logger2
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
import com.talmedex.base.utils.ToastUtil
import com.talmedex.base.utils.XXTea
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/**
 * Construct one instance per save, because building it sends the request. When body is null,
 * params is written to, so it must then be a mutable map.
 */
class SavePushRequest(
    private val url : String,
    private val body : Any? = null,
    private val params : Map<String, Any>? = null,
    private val info : LoginInfo,
    private val encrypted : Boolean,
    private val encryptionKey : String,
    private val headers : Map<String, Any>,
    private val client : OkHttpClient?,
    private val scope: CoroutineScope,
    private val model: ArticleReleaseViewModel
) {
    init {
        // The request runs blocking, so the whole body runs off the main thread
        scope.launch(Dispatchers.IO) {
            try {
                val builder = Request.Builder()
                builder.url(url)
                // Body choice works like this. Params alone gain isStoreId and go through
                // getReqData. If both are null, an empty map is sent. A RequestBody is posted as
                // is. Any other object is wrapped in YSReqData and signed.
                if (body == null && params != null) {
                    // A url containing saas/ sets isStoreId true and any other url sets it false,
                    // inside the caller's own map.
                    if(url.contains("saas/")){
                        (params as MutableMap<String,Any?>)["isStoreId"]=true
                    }else{
                        (params as MutableMap<String,Any?>)["isStoreId"]=false
                    }
                    val requestData = getReqData(params, info, encrypted, encryptionKey)
                    val body = requestData.toRequestBody(null)
                    builder.post(body)
                } else if (body == null && params == null) {
                    val requestData = getReqData(hashMapOf(), info, encrypted, encryptionKey)
                    val body = requestData.toRequestBody(null)
                    builder.post(body)
                } else if (body is RequestBody) {
                    builder.post(body)
                } else if (body != null && body !is RequestBody) {
                    val data = YSReqData<Any>()
                    data.data = body
                    RequestSigner.sign(data,info)
                    LogUtils.trace("HTTP==LOG", "getReqData 加密前的数据" + JSON.toJSONString(data))
                    // If encrypted is set, the data is XXTea-encoded with encryptionKey; otherwise
                    // the signed envelope is sent as plain JSON.
                    val requestData = when (encrypted) {
                        true -> XXTea.encodeReqData(data, encryptionKey)
                        false -> data.toJson()
                    }
                    builder.post(requestData.toRequestBody(null))
                }
                headers.forEach { (k, v) ->
                    builder.addHeader(k, v.toString())
                }
                val request = builder.build()

                // Client order is the given client, else okhttpEncryption when encrypted, else
                // okhttp.
                val call: Call = when {
                    client != null -> client.newCall(request)
                    encrypted -> okhttpEncryption.newCall(request)
                    else -> okhttp.newCall(request)
                }
                // This call blocks, and connection errors throw into the outer catch, which toasts
                // and logs with -888.
                val response: Response = call.execute()
                LogUtils.trace("HTTP==LOG", "method：" + response.request.method)
                LogUtils.trace("HTTP==LOG", "url：" + url)
                for(header in response.request.headers){
                    LogUtils.trace("HTTP==LOG", "headers：" + "key = ${header.first} value = ${header.second}")
                }
                // A non-2xx status is toasted and logged with the HTTP code. Unlike the count
                // request, no LiveData is set.
                if (!response.isSuccessful) {
                    val code = response.code
                    val http = Exception("NetWorkException")
                    ToastUtil.toastText(http.message)
                    Logger2.record("请求错误$code" + http.message)
                    response.close()
                    return@launch
                }
                if (response.body == null) {
                    val http = NullPointerException("网络正常，response无赋值")
                    ToastUtil.toastText(http.message)
                    Logger2.record("请求错误1005" + http.message)
                    return@launch
                }
                // string() consumes the body, so the text is kept for the later ServiceCloseResult
                // parse.
                val responseBody = response.body?.string()
                val type = object : TypeToken<YSResponse<String>>() {}.type
                // A parse failure gives null instead of throwing, and the handler then reports
                // that null as a protocol error.
                val response1 = try {
                    JSON.parseObject<YSResponse<String>>(responseBody, type)
                } catch (e:Exception) {
                    LogUtils.info("fromJson", e.toString())
                    null
                }
                LogUtils.trace("HTTP==LOG", "responseBody = $responseBody")
                LogUtils.trace("HTTP==LOG", "data = ${response1.toJson()}")
                // The handler checks errcode in this order: null reply, 509, then 20027 or 200,
                // then any nonzero code. The special codes must come before the generic nonzero
                // check, or they would be toasted as plain errors; for example, errcode 509 never
                // reaches the toast branch.
                workOnUI(
                    `catch` = { e ->
                        val code = response1?.errcode ?: -890
                        ToastUtil.toastText(e.message)
                        Logger2.record("请求错误$code" + e.message)
                    },
                    scope = scope,
                    handler = {
                        if (response1 == null) {
                            // response1 is null here, so code is always -1.
                            val code = response1?.errcode ?: -1
                            val http = Exception("协议解析错误")
                            ToastUtil.toastText(http.message)
                            Logger2.record("请求错误$code" + http.message)
                            return@workOnUI
                        }
                        if (response1.errcode == 509) {
                            // Service closed: pass the notice of the response on
                            val service = object : TypeToken<YSResponse<ServiceCloseResult>>() {}.type
                            // A second parse of the same text reads the notice. If it fails,
                            // onServiceClosed receives null.
                            val serviceClose = try {
                                JSON.parseObject<YSResponse<ServiceCloseResult>>(responseBody, service)
                            } catch (e: Exception) {
                                LogUtils.info("fromJson", e.toString())
                                null
                            }
                            val config = AppConfig.getInstance()
                            config.onServiceClosed(serviceClose?.result?.notice)
                            return@workOnUI
                        }
                        if (response1.errcode == 20027 || response1.errcode == 200) {
                            // The user is logged out only when the app counts as logged in or its
                            // login state is anything but -1. In every case the handler stops
                            // here.
                            if (AppConfig.getInstance().isLoggedIn() || AppConfig.getInstance().getLoginState() != -1) {
                                AppConfig.getInstance().logout()
                            }
                            return@workOnUI
                        }
                        if (response1.errcode != 0) {
                            val code: Int = response1.errcode
                            // The toast text prefers message, then errmsg, then an empty string;
                            // for example, errcode 3 with only errmsg set shows errmsg.
                            val http = Exception(response1.message ?: (response1.errmsg ?: ""))
                            ToastUtil.toastText(http.message)
                            Logger2.record("请求错误$code" + http.message)
                            return@workOnUI
                        }
                        model.createOrUpdatePushLiveData.postValue(true)
                        return@workOnUI
                    }
                )
            } catch (e: Exception) {
                // Any exception before workOnUI, from the cast, building, executing or reading, is
                // logged, toasted and recorded with code -888 on the UI side.
                workOnUI(
                    scope = scope,
                    handler = {
                        LogUtils.info("HTTP==LOG", e.toString())
                        ToastUtil.toastText(e.message)
                        Logger2.record("请求错误-888" + e.message)
                    }
                )
            }
        }
    }
}
