/*
 * Sends one synchronous POST and reports the outcome through callbacks. The body comes from
 * exactly one source: a form map, or nothing, through getReqData; a ready RequestBody, sent
 * unchanged; or any other object, wrapped in YSReqData, signed and optionally XXTea-encoded. The
 * response is logged, parsed as YSResponse and passed with the listeners to workOnUI. An HTTP
 * failure, a missing body or an exception takes the error path instead.
 */
package app.login.model

import app.api.RequestSigner
import app.log2.LogUtils
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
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

suspend fun UnbindWeChatRequest(
    url: String,
    body: Any?,
    form: HashMap<String, Any?>?,
    loginInfo: LoginInfo?,
    isNeedEncrypt: Boolean,
    encryptionKey: String,
    headers: HashMap<String, Any>,
    client: OkHttpClient?,
    scope: CoroutineScope,
    errorListener: LoginModel.UserInfoRefreshListener?,
    loginModel: LoginModel,
    userInfoListener: LoginModel.UserInfoRefreshListener?
) {
    try {
        val builder = Request.Builder()
        builder.url(url = url)
        when {
            // This writes into the caller's own map, so isStoreId stays there after the call; it
            // is true only when the URL contains saas/.
            body == null && form != null -> {
                form["isStoreId"] = url.contains("saas/")
                builder.post(
                    getReqData(
                        form,
                        loginInfo,
                        isNeedEncrypt,
                        encryptionKey
                    ).toRequestBody()
                )
            }
            // Even with no body and no form, an empty map still goes through getReqData rather
            // than posting nothing.
            body == null && form == null -> {
                builder.post(
                    getReqData(
                        HashMap(),
                        loginInfo,
                        isNeedEncrypt,
                        encryptionKey
                    ).toRequestBody()
                )
            }
            // A prebuilt RequestBody skips getReqData, signing and encryption; here isNeedEncrypt
            // only affects the client choice below.
            body is RequestBody -> {
                builder.post(body)
            }
        }

        //------ 如果body不是Json字符串 ------------------------------------------------------------
        if (body != null && body !is RequestBody) {
            // Only a non-null body that is not a RequestBody reaches this point, because none of
            // the when branches above handled it.
            val bodyData = YSReqData<Any>()
            bodyData.data = body
            // Signing runs before logging and encoding, so both of them work on bodyData as sign
            // left it.
            RequestSigner.sign(
                bodyData,
                loginInfo
            )
            LogUtils.trace(
                "HTTP==LOG",
                "getReqData 加密前的数据" + JSON.toJSONString(bodyData)
            )
            val encryptStr: RequestBody = if (isNeedEncrypt) {    //如果需要加密
                XXTea.encodeReqData(
                    bodyData,
                    encryptionKey
                ).toRequestBody()
            } else {    //如果不需要加密
                bodyData.toJson().toRequestBody()
            }
            builder.post(encryptStr)
        }
        // Each header value is sent as its toString text.
        headers.forEach {
            builder.addHeader(
                it.key,
                it.value.toString()
            )
        }
        // An explicit client always wins; otherwise isNeedEncrypt picks okhttpEncryption over
        // okhttp. execute() blocks until the response arrives.
        val execute = if (client != null) {
            client.newCall(builder.build()).execute()
        } else if (isNeedEncrypt) {
            okhttpEncryption.newCall(builder.build()).execute()
        } else {
            okhttp.newCall(builder.build()).execute()
        }
        LogUtils.trace(
            "HTTP==LOG",
            "method：" + execute.request.method
        )
        LogUtils.trace(
            "HTTP==LOG",
            "url：$url"
        )
        execute.request.headers.forEach {
            LogUtils.trace(
                "HTTP==LOG",
                "headers：key = ${it.first} value = ${it.second}"
            )
        }
        // A status outside 200–299 closes the response and reports false to errorListener;
        // userInfoListener is never reached on this path.
        if (!execute.isSuccessful) {
            execute.close()
            Exception("NetWorkException")
            errorListener?.onRefreshUserInfo(
                false
            )
            return
        }
        // The same false report happens when there is no body.
        if (execute.body == null) {
            errorListener?.onRefreshUserInfo(
                false
            )
            return
        }
        //------ 解析执行请求返回的结果开始 ----------------------------------------------------------
        val responseBody = execute.body?.string()
        // The anonymous subclass keeps the generic argument, so fastjson can build a
        // YSResponse<Any>.
        val type = object : TypeReference<YSResponse<Any>>() {}.type
        // Unparsable JSON is logged and becomes null, so both handlers below can receive a null
        // dataModel. responseBody was read once through string() and is reused as plain text.
        val dataModel: YSResponse<Any>? = try {
            JSON.parseObject(
                responseBody,
                type
            )
        } catch (e: Exception) {
            LogUtils.info(
                "fromJson",
                e.toString()
            )
            null
        }
        LogUtils.trace(
            "HTTP==LOG",
            "responseBody = $responseBody"
        )
        LogUtils.trace(
            "HTTP==LOG",
            "data = ${dataModel.toJson()}"
        )
        workOnUI(
            errorHandler = LogoutErrorHandler(dataModel, errorListener),
            scope = scope,
            responseHandler = LogoutResponseHandler(
                dataModel,
                responseBody,
                errorListener,
                loginModel,
                userInfoListener
            )
        )
    } catch (e: Exception) {
        // Any exception from above, including I/O failures in execute(), goes to LogoutErrorLogger
        // together with errorListener.
        workOnUI(
            scope = scope,
            responseHandler = LogoutErrorLogger(e, errorListener)
        )
    }
}
