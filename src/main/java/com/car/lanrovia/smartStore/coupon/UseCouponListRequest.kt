/*
 * Fetches a page of UseCouponStatusBean entries. It builds a POST from body or params, sends it
 * with a blocking OkHttp execute(), and passes the outcome to the UseCouponList handler classes. A
 * 2xx reply is parsed into YSResponse<PageDataBean<ArrayList<UseCouponStatusBean>>>. The parsed
 * reply, its raw text and the view model then go to UseCouponListSuccessHandler and
 * UseCouponListErrorHandler through workOnUI on the caller's scope. Any exception goes to
 * UseCouponListFailureLogger, and only the success handler touches model.
 */
package com.car.lanrovia.smartStore.coupon

import app.api.RequestSigner
import app.log2.LogUtils
import com.alibaba.fastjson.JSON
import com.car.lanrovia.smartStore.beans.PageDataBean
import com.car.lanrovia.smartStore.beans.UseCouponStatusBean
import com.lanrovia.interfaces.info.LoginInfo
import com.lanrovia.interfaces.request.YSReqData
import com.lanrovia.interfaces.response.YSResponse
import com.talmedex.base.extend.getReqData
import com.talmedex.base.extend.okhttp
import com.talmedex.base.extend.okhttpEncryption
import com.talmedex.base.extend.toJson
import com.talmedex.base.extend.workOnUI
import com.talmedex.base.utils.XXTea
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Use Coupon List 请求函数
 * 
 * @param body 请求体（可以是 RequestBody 或任意对象）
 * @param params 请求参数
 * @param loginInfo 登录信息
 * @param encrypt 是否加密
 * @param encryptionKey 加密密钥
 * @param headers 额外的请求头
 * @param client 自定义 OkHttpClient
 */
fun useCouponListRequest(
    url: String,
    body: Any? = null,
    params: MutableMap<String, Any?>? = null,
    loginInfo: LoginInfo,
    encrypt: Boolean,
    encryptionKey: String,
    headers: Map<String, Any> = emptyMap(),
    client: OkHttpClient? = null,
    scope: CoroutineScope,
    model: CouponMainViewModel
) {
    var responseBody: String? = null
    // Stays null when fastjson cannot parse the body; the success handler then returns without
    // touching model.
    var response: YSResponse<PageDataBean<ArrayList<UseCouponStatusBean>>>? = null
    
    try {
        val requestBuilder = Request.Builder().url(url)
        
        // 处理请求体
        when {
            // Changes the caller's map in place: isStoreId is true when the url contains "saas/"
            // (for example "api/saas/list") and false otherwise (for example "api/list").
            body == null && params != null -> {
                // 如果有 params，添加 isStoreId 并使用 getReqData
                params["isStoreId"] = url.contains("saas/")
                val requestBody = getReqData(params, loginInfo, encrypt, encryptionKey).toRequestBody()
                requestBuilder.post(requestBody)
            }
            // An empty HashMap still goes through getReqData, so the body is built the same way as
            // in the params case, just without isStoreId.
            body == null && params == null -> {
                // 都为空，使用空请求体
                val requestBody = getReqData(HashMap(), loginInfo, encrypt, encryptionKey).toRequestBody()
                requestBuilder.post(requestBody)
            }
            // A ready RequestBody is posted as is and is not signed or encrypted here; in this
            // case encrypt only decides which client is used.
            body != null && body is RequestBody -> {
                // 直接使用传入的 RequestBody
                requestBuilder.post(body)
            }
            body != null && body !is RequestBody -> {
                // 将 body 封装为 YSReqData 并签名
                val ysReqData = YSReqData<Any?>()
                // Any other object becomes the data of a YSReqData, is signed with loginInfo, and
                // is then logged and encoded.
                ysReqData.data = body
                RequestSigner.sign(ysReqData, loginInfo)
                LogUtils.trace("HTTP==LOG", "getReqData 加密前的数据" + JSON.toJSONString(ysReqData))
                // 加密或 JSON 序列化
                val jsonString = if (encrypt) {
                    XXTea.encodeReqData(ysReqData, encryptionKey)
                } else {
                    ysReqData.toJson()
                }
                val requestBody = jsonString.toRequestBody()
                requestBuilder.post(requestBody)
            }
        }
        
        // 添加 headers
        headers.forEach { (key, value) ->
            requestBuilder.addHeader(key, value.toString())
        }
        
        // 使用指定的 client 或默认的
        val okHttpClient = client ?: if (encrypt) okhttpEncryption else okhttp
        
        // 发送请求
        val httpResponse = okHttpClient.newCall(requestBuilder.build()).execute()
        
        LogUtils.trace("HTTP==LOG", "method：${httpResponse.request.method}")
        LogUtils.trace("HTTP==LOG", "url：$url")
        httpResponse.request.headers.forEach {
            LogUtils.trace("HTTP==LOG", "headers：key = " + it.first + " value = " + it.second)
        }
        
        // A non-2xx reply is closed and thrown as an exception, so the failure handler below runs.
        if (!httpResponse.isSuccessful) {
            httpResponse.close()
            throw Exception("NetWorkException")
            return
        }
        
        // string() reads the whole body. A null body returns with no handler called, so model is
        // not updated and the failure logger does not run.
        responseBody = httpResponse.body?.string() ?: return
        
        // 解析响应
        val typeToken = UseCouponListTypeToken().type
        // A parse error is logged and gives null rather than reaching the outer catch, so the
        // handlers below still run.
        response = try {
            JSON.parseObject<YSResponse<PageDataBean<ArrayList<UseCouponStatusBean>>>>(responseBody, typeToken)
        } catch (ex: Exception) {
            LogUtils.info("fromJson", ex.toString())
            null
        }
        
        LogUtils.trace("HTTP==LOG", "responseBody = $responseBody")
        LogUtils.trace("HTTP==LOG", "data = ${response.toJson()}")
        // model goes to the success handler, which posts into it only when errcode is 0.
        // responseBody is passed along so a 509 reply can be parsed again.
        workOnUI(
            `catch` = UseCouponListErrorHandler(response),
            handler = UseCouponListSuccessHandler(response, responseBody, model),
            scope = scope
        )
        
    } catch (ex: Exception) {
        // Errors while building the request, execute() failures and the NetWorkException thrown
        // above all end here and are only logged.
        workOnUI(
            handler = UseCouponListFailureLogger(ex),
            scope = scope
        )
    }

}
