/*
 * Builds signed POST requests to the app's JSON API over OkHttp and turns the wrapped YSResponse
 * reply into success or error callbacks. getHeaderMap and getReqData prepare the token headers and
 * the signed, optionally XXTea-encoded body, and newBuilder supplies the timeouts and cache for
 * the two lazily built clients. The two request functions and requestJava launch on netDispatcher
 * and execute the call synchronously there. They then parse the body and hand the errcode dispatch
 * to workOnUI. netRequest builds and parses the same way but blocks and returns the result. The z
 * flag picks both the XXTea encoding and, unless a client is passed, the client that adds
 * SessionInterceptor.
 */
package com.talmedex.base.extend

import app.config.AppConfig
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiConfig as RequestPreferences
import app.api.RequestSigner
import com.alibaba.fastjson.JSON
import com.lanrovia.interfaces.LangUtils
import com.lanrovia.interfaces.info.LoginInfo
import com.lanrovia.interfaces.request.YSReqData
import com.lanrovia.interfaces.response.YSResponse
import com.lanrovia.interfaces.result.ServiceCloseResult
import com.google.gson.reflect.TypeToken
import com.talmedex.base.utils.XXTea
import app.download2.DnsResolver
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.log2.LogUtils
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Shared log tag for every trace and info line here; header logging under this tag masks the
 * access token value.
 */
const val http_tag: String = "HTTP==LOG"

// 请求接口的client
val okhttp: OkHttpClient by lazy {
    // Built on first access and then shared; it has only newBuilder's timeouts and cache and is
    // the client used when z is false.
    newBuilder().build()
}

// 加密请求中接口的client
val okhttpEncryption: OkHttpClient by lazy {
    // Picked when z is true and no explicit client is given; on top of newBuilder's settings it
    // resolves hosts through DnsResolver.instance and runs SessionInterceptor on each call.
    // Because both clients are lazy, env is read once, when each client is first built.
    newBuilder()
        .dns(DnsResolver.instance)
        .addInterceptor(SessionInterceptor())
        .build()
}

// 请求头设置
fun getHeaderMap(header: MutableMap<String, Any> = HashMap()): MutableMap<String, Any> {
    // The token is read from AppConfig each time this runs, and request uses this as a default
    // argument, so each call sends the current token. The passed map is mutated and returned, so a
    // caller-supplied map keeps these three entries and loses any same-named values.
    val token = AppConfig.getInstance().loginToken4
    header["x-access-token"] = token
    header["product-id"] = 161
    header["Content-Type"] = "application/json"
    return header
}

/**
 * Adds the language entry, wraps the map in YSReqData and signs it with the login info. It then
 * either XXTea-encodes the result with the key (z true) or serializes it to JSON. The map is
 * changed in place. The in-projection lets callers pass MutableMap<String, Any?> as well as
 * String-valued maps, and a null encryptionKey falls back to the current appKey.
 */
fun getReqData(map: MutableMap<String, in String>, info: LoginInfo?, z: Boolean = true, encryptionKey: String? = RequestPreferences.appKey): String {
    // Added before signing so the signed payload contains it: en when LangUtils.isEn() is true,
    // otherwise cn.
    map["language"] = if (LangUtils.isEn())"en" else "cn"
    val data = YSReqData<Any>()
    data.data = map
    RequestSigner.sign(data, info)
    LogUtils.trace(http_tag, "getReqData 加密前的数据：data = ${JSON.toJSONString(data)}")
    return if (z) XXTea.encodeReqData(data, encryptionKey ?: RequestPreferences.appKey) else data.toJson()
}

fun newBuilder(): OkHttpClient.Builder {
    // Worked example: env 0 gives 30 seconds for each of the connect, read, write and whole-call
    // timeouts; any other env value gives 120 seconds.
    val time = if (RequestPreferences.env != 0) 120L else 30L

    return OkHttpClient.Builder()
        .connectTimeout(time, TimeUnit.SECONDS)
        .readTimeout(time, TimeUnit.SECONDS)
        .writeTimeout(time, TimeUnit.SECONDS)
        .callTimeout(time, TimeUnit.SECONDS)
        .cache(Cache(File("cacheDir", "okhttpcache"), 10 * 1024 * 1024L))
}

/**
 * Inline and reified so the TypeToken below captures the real T; the callbacks are noinline
 * because the launched coroutine captures them. The coroutine belongs to viewModelScope and is
 * cancelled with it, and only okhttpEncryption or okhttp is used, chosen by z.
 */
inline fun <reified T> ViewModel.request(
    url: String,
    map: MutableMap<String, Any?>? = null,
    headers: MutableMap<String, Any> = getHeaderMap(),
    body: Any? = null,
    info: LoginInfo? = null,
    z: Boolean = true,
    noinline interceptor: ((response: YSResponse<T>) -> Boolean) = { false },
    noinline success: (T?.() -> Unit) = {},
    noinline error: (Int.(error: Exception) -> Unit) = { _ -> }
) {
    // Read on the calling thread before launch, so the body is encoded with the appKey in effect
    // when request was called.
    val encryptionKey = RequestPreferences.appKey
    this.viewModelScope.launch(netDispatcher) {

        try {
            val req = Request.Builder().apply {

                url(url)
                // Body selection: with no body, the map (or an empty HashMap when map is null) is
                // signed and posted. A RequestBody is posted untouched, without language,
                // isStoreId or signing. Any other body object is wrapped in YSReqData, signed and
                // encoded. Whenever body is given, map is ignored.
                if (body == null && map != null) {
                    // Marks saas paths: a url ending in saas/order/list stores true, any url
                    // without saas/ stores false; the caller's map is mutated.
                    map["isStoreId"] = url.contains("saas/")
                    post(getReqData(map, info, z, encryptionKey).toRequestBody())
                } else if (body == null && map == null) {
                    // Even without parameters the body carries the signed envelope and the
                    // language entry, but no isStoreId.
                    post(
                        getReqData(HashMap<String, Any?>(), info, z, encryptionKey).let { data ->
                            data.toRequestBody()
                        }
                    )
                } else if(body is RequestBody) {
                    post(body)
                } else if (body != null && body is RequestBody == false){
                    // Repeats getReqData's sign-then-encode steps without any map, so no language
                    // entry is added to this body.
                    val requestBody = YSReqData<Any>().also {
                        it.data = body
                        RequestSigner.sign(it, info)
                        LogUtils.trace(http_tag, "getReqData 加密前的数据${JSON.toJSONString(it)}")
                    }.let { reqData ->
                        (if (z) XXTea.encodeReqData(reqData, encryptionKey) else reqData.toJson()).let {
                            it.toRequestBody()
                        }
                    }
                    post(requestBody)
                }
                // Header values go through toString, so the Int product-id is sent as its decimal
                // text.
                headers.forEach {
                    addHeader(it.key, it.value.toString())
                }
            }

            // execute blocks the netDispatcher thread until the server replies or one of
            // newBuilder's timeouts fires.
            val excute = if (z) {
                okhttpEncryption.newCall(req.build()).execute()
            } else {
                okhttp.newCall(req.build()).execute()
            }
            LogUtils.trace(http_tag, "method：${excute.request.method}")
            LogUtils.trace(http_tag, "url：$url")
            excute.request.headers.forEach {
                // Names are compared ignoring case so the token is masked however it is spelled;
                // every other header value is logged as sent.
                val value = if (it.first.equals("x-access-token", ignoreCase = true)) "***" else it.second
                LogUtils.trace(http_tag, "headers：key = ${it.first} value = $value")
            }
            // These two early exits call error directly inside the launched coroutine rather than
            // through workOnUI; the HTTP status code is passed as the receiver Int.
            if (!excute.isSuccessful){
                excute.close()
                error.invoke(excute.code, Exception("NetWorkException"))
                return@launch
            }
            if (excute.body == null){
                error.invoke(1005, NullPointerException("网络正常，response无赋值"))
                return@launch
            }
            // A response body can be read only once, so this string is kept and reused for the 509
            // reparse below.
            val responseBody = excute.body?.string()


            // The anonymous TypeToken subclass records YSResponse<T> with the reified T, and
            // fastjson is given that Type; a parse failure is logged and becomes null instead of
            // escaping.
            val data: YSResponse<T>? = try {
                JSON.parseObject(responseBody, object : TypeToken<YSResponse<T>>() {}.type)
            } catch (e: Exception) {
                LogUtils.info("fromJson", e.toString())
                null
            }
            LogUtils.trace(http_tag, "responseBody = $responseBody")
            LogUtils.trace(http_tag, "data = ${data.toJson()}")
            // Outcome order: a null parse gives error -1. Errcode 509 shows the service-close
            // notice and calls neither callback. An interceptor returning true ends handling.
            // 20027 or 200 may clear login and calls neither callback. 0 calls success with
            // result, possibly null, and any other code calls error with that errcode. Since 509
            // is tested first, the interceptor never sees it. An exception inside the handler
            // reaches the catch lambda, which reports errcode, or -890 when data is null.
            workOnUI(`catch` = {
                error.invoke(data?.errcode ?: -890, it)
            }, handler = {
                if (data == null) {
                    error.invoke(-1, Exception("协议解析错误"))
                } else if (data.errcode == 509) {
                    // 服务启停
                    val serviceCloseResult: YSResponse<ServiceCloseResult>? = try {
                        // Reparses the same text as ServiceCloseResult; if that fails, the notice
                        // passed on is null.
                        JSON.parseObject(responseBody, object : TypeToken<YSResponse<ServiceCloseResult>>() {}.type)
                    } catch (e: Exception) {
                        LogUtils.info("fromJson", e.toString())
                        null
                    }
                    AppConfig.getInstance().showServiceClose(serviceCloseResult?.result?.notice)
                } else if (interceptor.invoke(data)) {
                    // 自行处理
                } else if (data.errcode == 20027 || 200 == data.errcode) {
                    // Login is cleared when the token is already invalid or the login status is
                    // anything other than -1; with a valid token and status -1 nothing happens.
                    if (AppConfig.getInstance().isTokenInvalid() ||
                        AppConfig.getInstance().getLoginStatus() != -1) {
                        AppConfig.getInstance().clearLogin()
                    }
                } else if (data.errcode == 0) {
                    if (data.result == null) {
                        success.invoke(null)
                        return@workOnUI
                    }
                    success.invoke(data.result)
                } else {
                    // message takes precedence over errmsg; with both null the exception message
                    // is empty.
                    val msg = data.message ?: data.errmsg ?: ""
                    error.invoke(data.errcode!!,  Exception(msg))
                }
            }, scope = this@request.viewModelScope)
        } catch (e: Exception) {
            // Anything thrown while building or executing the call, such as a timeout or a
            // malformed url, is reported as -888 through workOnUI.
            workOnUI(scope = this@request.viewModelScope, handler = {
                LogUtils.info(http_tag, e.toString())
                error.invoke(-888, e)
            })
        }
    }
}


/**
 * Same flow as the ViewModel extension, but it runs in any CoroutineScope (commonScope() by
 * default) and lets the caller supply the encryption key and a client. Defaults are evaluated per
 * call, so the key is the appKey current at call time.
 */
inline fun <reified T> request(
    url: String,
    map: MutableMap<String, Any?>? = null,
    headers: MutableMap<String, Any> = getHeaderMap(),
    body: Any? = null,
    info: LoginInfo? = null,
    z: Boolean = true,
    noinline interceptor: ((response: YSResponse<T>) -> Boolean) = { false },
    noinline success: (T?.() -> Unit) = {},
    noinline error: (Int.(error: Exception) -> Unit) = { _ -> },
    coroutineScope: CoroutineScope = commonScope(),
    encryptionKey: String = RequestPreferences.appKey,
    client: OkHttpClient? = null
) {
    coroutineScope.launch(netDispatcher) {

        try {
            val req = Request.Builder().apply {

                url(url)
                if (body == null && map != null) {
                    map["isStoreId"] = url.contains("saas/")
                    post(getReqData(map, info, z, encryptionKey).toRequestBody())
                } else if (body == null && map == null) {
                    post(
                        getReqData(hashMapOf(), info, z, encryptionKey).let { data ->
                            data.toRequestBody()
                        }
                    )
                } else if(body is RequestBody) {
                    post(body)
                } else if (body != null && body is RequestBody == false){
                    val requestBody = YSReqData<Any>().also {
                        it.data = body
                        RequestSigner.sign(it, info)
                        LogUtils.trace(http_tag, "getReqData 加密前的数据${JSON.toJSONString(it)}")
                    }.let { reqData ->
                        (if (z) XXTea.encodeReqData(reqData, encryptionKey) else reqData.toJson()).let {
                            it.toRequestBody()
                        }
                    }
                    post(requestBody)
                }
                headers.forEach {
                    addHeader(it.key, it.value.toString())
                }
            }

            // Client priority: an explicit client wins regardless of z, so z then only controls
            // encoding; otherwise true picks okhttpEncryption and false picks okhttp.
            val excute = when{
                client != null -> {
                    client.newCall(req.build()).execute()
                }
                z -> {
                    okhttpEncryption.newCall(req.build()).execute()
                }
                else -> {
                    okhttp.newCall(req.build()).execute()
                }
            }
            LogUtils.trace(http_tag, "method：${excute.request.method}")
            LogUtils.trace(http_tag, "url：$url")
            excute.request.headers.forEach {
                val value = if (it.first.equals("x-access-token", ignoreCase = true)) "***" else it.second
                LogUtils.trace(http_tag, "headers：key = ${it.first} value = $value")
            }
            if (!excute.isSuccessful){
                excute.close()
                error.invoke(excute.code, Exception("NetWorkException"))
                return@launch
            }
            if (excute.body == null){
                error.invoke(1005, NullPointerException("网络正常，response无赋值"))
                return@launch
            }
            val responseBody = excute.body?.string()


            val data: YSResponse<T>? = try {
                JSON.parseObject(responseBody, object : TypeToken<YSResponse<T>>() {}.type)
            } catch (e: Exception) {
                LogUtils.info("fromJson", e.toString())
                null
            }
            LogUtils.trace(http_tag, "responseBody = $responseBody")
            LogUtils.trace(http_tag, "data = ${data.toJson()}")
            // Dispatch order and error codes match the ViewModel version, with the caller's
            // coroutineScope handed to workOnUI.
            workOnUI(`catch` = {
                error.invoke(data?.errcode ?: -890, it)
            }, handler = {
                if (data == null) {
                    error.invoke(-1, Exception("协议解析错误"))
                } else if (data.errcode == 509) {
                    // 服务启停
                    val serviceCloseResult: YSResponse<ServiceCloseResult>? = try {
                        JSON.parseObject(responseBody, object : TypeToken<YSResponse<ServiceCloseResult>>() {}.type)
                    } catch (e: Exception) {
                        LogUtils.info("fromJson", e.toString())
                        null
                    }
                    AppConfig.getInstance().showServiceClose(serviceCloseResult?.result?.notice)
                } else if (interceptor.invoke(data)) {
                    // 自行处理
                } else if (data.errcode == 20027 || 200 == data.errcode) {
                    if (AppConfig.getInstance().isTokenInvalid() ||
                        AppConfig.getInstance().getLoginStatus() != -1) {
                        AppConfig.getInstance().clearLogin()
                    }
                } else if (data.errcode == 0) {
                    if (data.result == null) {
                        success.invoke(null)
                        return@workOnUI
                    }
                    success.invoke(data.result)
                } else {
                    val msg = data.message ?: data.errmsg ?: ""
                    error.invoke(data.errcode!!,  Exception(msg))
                }
            }, scope = coroutineScope)
        } catch (e: Exception) {
            workOnUI(scope = coroutineScope, handler = {
                LogUtils.info(http_tag, e.toString())
                error.invoke(-888, e)
            })
        }

    }
}

/**
 * 结果以 String 返回的请求
 */
fun requestJava(
    url: String,
    map: MutableMap<String, Any?> = HashMap(),
    header: MutableMap<String, Any> = getHeaderMap(),
    info: LoginInfo? = null,
    z: Boolean = true,
    coroutineScope: CoroutineScope = commonScope(),
    interceptor: ((response: YSResponse<String>) -> Boolean) = { false },
    success: (String?.() -> Unit) = {},
    error: (Int.(error: Exception) -> Unit) = { _ -> }
) {
    // Not inline, so the result type is fixed to String. The map always gets isStoreId and is
    // always posted through getReqData, with no raw-body option or client override.
    val encryptionKey = RequestPreferences.appKey
    coroutineScope.launch(netDispatcher) {
        try {
            val req = Request.Builder().apply {
                url(url)
                // The empty default map still gets isStoreId here and language in getReqData, so
                // the posted body always carries both.
                map["isStoreId"] = url.contains("saas/")
                post(getReqData(map, info, z, encryptionKey).toRequestBody())
                header.forEach {
                    addHeader(it.key, it.value.toString())
                }
            }
            val execute = if(z) {
                okhttpEncryption.newCall(req.build()).execute()
            } else {
                okhttp.newCall(req.build()).execute()
            }

            LogUtils.trace(http_tag, "method：${execute.request.method}")
            LogUtils.trace(http_tag, "url：$url")
            execute.request.headers.forEach {
                val value = if (it.first.equals("x-access-token", ignoreCase = true)) "***" else it.second
                LogUtils.trace(http_tag, "headers：key = ${it.first} value = $value")
            }
            if (!execute.isSuccessful){
                execute.close()
                error.invoke(execute.code, Exception("NetWorkException"))
                return@launch
            }
            if (execute.body == null){
                error.invoke(1005, NullPointerException("网络正常，response无赋值"))
                return@launch
            }
            val responseBody = execute.body?.string()


            // Same parse and errcode dispatch as request, with the result typed as String.
            val data: YSResponse<String>? = try {
                JSON.parseObject(responseBody, object : TypeToken<YSResponse<String>>() {}.type)
            } catch (e: Exception) {
                LogUtils.info("fromJson", e.toString())
                null
            }
            LogUtils.trace(http_tag, "responseBody = $responseBody")
            LogUtils.trace(http_tag, "data = ${data.toJson()}")
            workOnUI(`catch` = {
                error.invoke(data?.errcode ?: -890, it)
            }, handler = {
                if (data == null) {
                    error.invoke(-1,  Exception("协议解析错误"))
                } else if (data.errcode == 509) {
                    // 服务启停
                    val serviceCloseResult: YSResponse<ServiceCloseResult>? = try {
                        JSON.parseObject(responseBody, object : TypeToken<YSResponse<ServiceCloseResult>>() {}.type)
                    } catch (e: Exception) {
                        LogUtils.info("fromJson", e.toString())
                        null
                    }
                    AppConfig.getInstance().showServiceClose(serviceCloseResult?.result?.notice)
                } else if (interceptor.invoke(data)) {
                    // 自行处理
                } else if (data.errcode == 20027 || 200 == data.errcode) {
                    if (AppConfig.getInstance().isTokenInvalid() ||
                        AppConfig.getInstance().getLoginStatus() != -1) {
                        AppConfig.getInstance().clearLogin()
                    }
                } else if (data.errcode == 0) {
                    if (data.result == null) {
                        success.invoke(null)
                        return@workOnUI
                    }
                    success.invoke(data.result)
                } else {
                    val msg = data.message ?: data.errmsg ?: ""
                    error.invoke(data.errcode!!,  Exception(msg))
                }
            }, scope = coroutineScope)
        } catch (e: Exception) {
            workOnUI(scope = coroutineScope, handler = {
                LogUtils.info(http_tag, e.toString())
                error.invoke(-888,  e)
            })
        }

    }
}

/**
 * Blocking form for callers already on a network thread: posts the signed (with z, XXTea-encoded)
 * params and returns the parsed response, or null when the call fails or the body doesn't parse.
 */
inline fun <reified T> netRequest(
    url: String,
    map: Map<String, Any?>?,
    info: LoginInfo?,
    z: Boolean,
    encryptionKey: String,
    headers: MutableMap<String, Any> = getHeaderMap()
): YSResponse<T>? = try {
    // Copies map into a new HashMap so getReqData's language entry never reaches the caller's map;
    // a null map posts an empty signed envelope, and no isStoreId is added.
    val req = Request.Builder().url(url)
        .post(getReqData(HashMap(map ?: emptyMap()), info, z, encryptionKey).toRequestBody())
    headers.forEach { req.addHeader(it.key, it.value.toString()) }
    // Runs synchronously on the current thread; unlike request, the encryption key has no default
    // and must be passed.
    val resp = (if (z) okhttpEncryption else okhttp).newCall(req.build()).execute()
    val body = resp.body?.string()
    LogUtils.trace(http_tag, "url：$url responseBody = $body")
    // Only an HTTP failure or a missing body yields null here. errcode is not inspected, so a
    // parsed response with a nonzero errcode is returned as is, and 509 or login handling is left
    // to the caller.
    if (!resp.isSuccessful || body == null) null
    else JSON.parseObject<YSResponse<T>>(body, object : TypeToken<YSResponse<T>>() {}.type)
} catch (e: Exception) {
    // Network, encoding and parse exceptions are logged and all become null.
    LogUtils.info(http_tag, e.toString())
    null
}
