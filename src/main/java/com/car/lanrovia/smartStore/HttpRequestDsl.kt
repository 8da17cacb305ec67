package com.car.lanrovia.smartStore

import app.log2.LogUtils
import com.alibaba.fastjson.JSON
import com.talmedex.base.extend.getReqData
import com.talmedex.base.extend.okhttpEncryption
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.lang.reflect.Type

/**
 * The request block that AddNewAppointmentViewModel writes as `http { post<T> { ... } }`: one
 * blocking POST of bodyMap (signed and XXTea-encoded with the deviceType key, as the store's other
 * requests send it) to url with headerMap. The reply is parsed as [type] into toObj, with the raw
 * text in json; then success runs. A failed HTTP status runs error, a thrown exception runs
 * exception. Call it off the main thread; the blocks run on the calling thread.
 */
class HttpRequestScope {
    fun <T> post(block: PostRequest<T>.() -> Unit) {
        PostRequest<T>().apply(block).execute()
    }
}

fun http(block: HttpRequestScope.() -> Unit) = HttpRequestScope().block()

class PostRequest<T> {
    var url: String = ""
    var bodyMap: MutableMap<String, Any> = HashMap()
    var headerMap: Map<String, Any> = HashMap()
    var formUrlEncoded: Boolean = false
    var deviceType: String? = null
    var type: Type? = null
    var error: () -> Unit = {}
    var success: () -> Unit = {}
    var exception: (Exception) -> Unit = {}

    /** The parsed reply, for success. */
    var toObj: T? = null

    /** The reply as text, for success. */
    var json: String? = null

    internal fun execute() {
        try {
            bodyMap["isStoreId"] = url.contains("saas/")
            val mediaType = if (formUrlEncoded) "application/x-www-form-urlencoded".toMediaTypeOrNull() else null
            val builder = Request.Builder().url(url)
                .post(getReqData(bodyMap, null, true, deviceType).toRequestBody(mediaType))
            headerMap.forEach { builder.header(it.key, it.value.toString()) }
            val response = okhttpEncryption.newCall(builder.build()).execute()
            if (!response.isSuccessful || response.body == null) {
                response.close()
                error()
                return
            }
            json = response.body?.string()
            toObj = try {
                JSON.parseObject<T>(json, type)
            } catch (e: Exception) {
                LogUtils.info("fromJson", e.toString())
                null
            }
            success()
        } catch (e: Exception) {
            exception(e)
        }
    }
}
