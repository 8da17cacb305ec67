/*
 * Fetches the remaining push count as soon as an instance is built. The init block launches on the
 * IO dispatcher, builds a POST body from body or params, sends it synchronously and hands the
 * parsed result to the view model. Results reach callers only through
 * model.remainPushCountLiveData. It gets a RemainCountBean on success and null on each failure
 * path shown, so observers must treat null as failure. The instance returns nothing and does no
 * further work after launching.
 */
package com.car.lanrovia.smartStore.articleRelease

import com.car.lanrovia.smartStore.beans.RemainCountBean
import app.api.RequestSigner
import app.log2.LogUtils
import logger.Logger2
import com.alibaba.fastjson.JSON
import com.lanrovia.interfaces.info.LoginInfo
import com.lanrovia.interfaces.request.YSReqData
import com.lanrovia.interfaces.response.YSResponse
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
 * Construct one instance per request, because the constructor itself starts the work and two
 * instances send two requests. When body is null, params is written to in place, so it must then
 * be a mutable map.
 */
class RemainPushTimeRequest(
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
                // The body is chosen in this order. Params alone gain isStoreId and are packed by
                // getReqData. If both are null, an empty map is packed. A RequestBody is posted
                // unchanged. Any other object is wrapped, signed and serialized. Every branch
                // posts.
                if (body == null && params != null) {
                    // A url containing saas/ sends isStoreId true and any other url sends false,
                    // written into the caller's own map.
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
                    // The object becomes YSReqData.data and goes to RequestSigner.sign with the
                    // login info before serialization. If encrypted is set, the data is
                    // XXTea-encoded with encryptionKey; otherwise it is sent as plain JSON.
                    val data = YSReqData<Any>()
                    data.data = body
                    RequestSigner.sign(data,info)
                    LogUtils.trace("HTTP==LOG", "getReqData 加密前的数据" + JSON.toJSONString(data))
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

                // An explicit client wins. Otherwise encrypted picks okhttpEncryption and
                // plaintext uses okhttp; for example, client null with encrypted true goes to
                // okhttpEncryption.
                val call: Call = when {
                    client != null -> client.newCall(request)
                    encrypted -> okhttpEncryption.newCall(request)
                    else -> okhttp.newCall(request)
                }
                // execute blocks this IO thread until the reply arrives. A network error throws
                // into the outer catch, which posts null.
                val response: Response = call.execute()
                LogUtils.trace("HTTP==LOG", "method：" + response.request.method)
                LogUtils.trace("HTTP==LOG", "url：" + url)
                for(header in response.request.headers){
                    LogUtils.trace("HTTP==LOG", "headers：" + "key = ${header.first} value = ${header.second}")
                }
                // A non-2xx status posts null, is toasted and logged with the HTTP code, then the
                // response is closed and the coroutine stops.
                if (!response.isSuccessful) {
                    val code = response.code
                    val http = Exception("NetWorkException")
                    model.remainPushCountLiveData.postValue(null)
                    ToastUtil.toastText(http.message)
                    Logger2.record("请求错误$code" + http.message)
                    response.close()
                    return@launch
                }
                if (response.body == null) {
                    val http = NullPointerException("网络正常，response无赋值")
                    model.remainPushCountLiveData.postValue(null)
                    ToastUtil.toastText(http.message)
                    Logger2.record("请求错误1005" + http.message)
                    return@launch
                }
                // string() reads the body once and closes it, so the text is kept here for both
                // parses below.
                val responseBody = response.body?.string()
                val type = object : TypeToken<YSResponse<String>>() {}.type
                // This first parse only feeds logging and the errcode used on the catch path. A
                // parse failure gives null instead of aborting.
                val response1 = try {
                    JSON.parseObject<YSResponse<String>>(responseBody, type)
                } catch (e:Exception) {
                    LogUtils.info("fromJson", e.toString())
                    null
                }
                LogUtils.trace("HTTP==LOG", "responseBody = $responseBody")
                LogUtils.trace("HTTP==LOG", "data = ${response1.toJson()}")
                // workOnUI receives a handler and a catch lambda. The catch lambda posts null and
                // logs the errcode from the first parse, or -890 if that parse gave null.
                workOnUI(
                    `catch` = { e ->
                        val code = response1?.errcode ?: -890
                        model.remainPushCountLiveData.postValue(null)
                        ToastUtil.toastText(e.message)
                        Logger2.record("请求错误$code" + e.message)
                    },
                    scope = scope,
                    handler = {
                        val service = object : TypeToken<YSResponse<RemainCountBean>>() {}.type
                        val resultData = JSON.parseObject<YSResponse<RemainCountBean>>(responseBody, service)?.result
                        if (resultData != null) {
                            // The result comes from a second parse of the same text as
                            // YSResponse<RemainCountBean>. errcode is not checked, so any reply
                            // carrying a result object is posted.
                            model.remainPushCountLiveData.postValue(resultData)
                        } else {
                            // A reply with no result, such as an error reply without one, posts
                            // null.
                            model.remainPushCountLiveData.postValue(null)
                        }
                        return@workOnUI
                    }
                )
            } catch (e: Exception) {
                // Any exception while building, sending or reading posts null, so observers still
                // get an answer.
                workOnUI(
                    scope = scope,
                    handler = {
                        model.remainPushCountLiveData.postValue(null)
                    }
                )
            }
        }
    }
}
