package com.talmedex.base.extend

import app.log2.LogUtils
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException

/**
 * Blocking POST for callers already on a network thread: posts the signed params (with z,
 * XXTea-encoded with encryptionKey, through the session client) and returns the response body.
 * Throws when the call fails, the server answers an HTTP error or the body is empty.
 */
fun httpPost(
    url: String,
    map: Map<String, Any?>,
    z: Boolean,
    encryptionKey: String,
    headers: MutableMap<String, Any> = getHeaderMap()
): String {
    val req = Request.Builder().url(url)
        .post(getReqData(HashMap(map), null, z, encryptionKey).toRequestBody())
    headers.forEach { req.addHeader(it.key, it.value.toString()) }
    val resp = (if (z) okhttpEncryption else okhttp).newCall(req.build()).execute()
    if (!resp.isSuccessful) {
        resp.close()
        throw IOException("NetWorkException ${resp.code}")
    }
    val body = resp.body?.string() ?: throw IOException("网络正常，response无赋值")
    LogUtils.trace(http_tag, "url：$url responseBody = $body")
    return body
}
