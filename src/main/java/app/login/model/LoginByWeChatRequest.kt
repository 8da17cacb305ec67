/*
 * Sends one login POST synchronously, parses the JSON reply into a YSResponse<LoginEntity> and
 * passes the result to handlers that workOnUI runs on the given scope. The request body is picked
 * from body and params: a map, or an empty map when both are null, goes through getReqData; a
 * ready RequestBody is posted unchanged; any other object is wrapped in YSReqData, signed, then
 * encrypted or serialized. A non-success status or a null body reports false to callback, sets the
 * pending load state to 1 and shows a toast. Any exception goes to LoginFailureHandler. run blocks
 * the calling thread until OkHttp's execute returns.
 */
package app.login.model

import app.api.RequestSigner
import app.log2.LogUtils
import com.alibaba.fastjson.JSON
import com.car.lanrovia.module.user_center.login.entity.LoginEntity
import com.lanrovia.interfaces.info.LoginInfo
import com.lanrovia.interfaces.request.YSReqData
import com.lanrovia.interfaces.response.YSResponse
import com.talmedex.base.extend.okhttp
import com.talmedex.base.extend.okhttpEncryption
import com.talmedex.base.extend.getReqData
import com.talmedex.base.extend.toJson
import com.talmedex.base.extend.workOnUI
import com.talmedex.base.utils.ToastUtil
import com.talmedex.base.utils.XXTea
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Holds every input for one call of run; nothing is reset afterwards, so calling run again repeats
 * the same request.
 */
internal class LoginByWeChatRequest(
    private val url: String,
    private val body: Any?,
    private val params: MutableMap<String, Any?>?,
    private val loginInfo: LoginInfo,
    private val encrypt: Boolean,
    private val encryptionKey: String,
    private val extraParams: Map<String, Any>,
    private val client: OkHttpClient?,
    private val scope: CoroutineScope,
    private val callback: UserInfoRefreshListener?,
    private val loginModel: LoginModel,
    private val callbackAfter: UserInfoRefreshListener?,
) {
    fun run() {
        try {
            val build = Request.Builder().url(url)
            if (body == null && params != null) {
                // The caller's own map is changed here; for example a URL containing "saas/"
                // stores true under isStoreId, and any other URL stores false.
                params["isStoreId"] = url.contains("saas/")
                build.post(getReqData(params, loginInfo, encrypt, encryptionKey)
                    .toRequestBody())
            } else if (body == null && params == null) {
                // An empty map still goes through getReqData, so the posted body is still built
                // with loginInfo and the encrypt setting.
                val params = HashMap<String, Any?>()
                build.post(getReqData(params, loginInfo, encrypt, encryptionKey)
                    .toRequestBody())
            } else if (body is RequestBody) {
                // A prebuilt RequestBody skips signing, encryption and the isStoreId flag.
                build.post(body)
            } else if (body != null && body !is RequestBody) {
                // Any other object becomes the data field of a YSReqData envelope, which
                // RequestSigner signs before it is logged and turned into the body.
                val ysReqData = YSReqData<Any?>()
                ysReqData.data = body
                RequestSigner.sign(ysReqData, loginInfo)
                LogUtils.trace(
                    getTag(),
                    "getReqData 加密前的数据" + JSON.toJSONString(ysReqData)
                )
                val json =
                    if (encrypt) {
                        // With encrypt set, the signed envelope is encoded with XXTea and
                        // encryptionKey; otherwise it is sent as plain JSON.
                        XXTea.encodeReqData(ysReqData, encryptionKey)
                    } else {
                        ysReqData.toJson()
                    }
                val requestBody = json.toRequestBody()
                build.post(requestBody)
            }

            for ((key, value) in extraParams) {
                // Each extraParams entry becomes one header, and its value is converted with
                // toString.
                build.addHeader(key, value.toString())
            }
            // The injected client is used when present. Otherwise okhttpEncryption or okhttp is
            // chosen by encrypt. build.build() creates a new Request from the same builder in each
            // branch.
            val execute = client?.newCall(build.build())?.execute()
                ?: if (encrypt) {
                    okhttpEncryption.newCall(build.build()).execute()
                } else {
                    okhttp.newCall(build.build()).execute()
                }

            // 日志优化，开始请求的日志
            LogUtils.trace(getTag(), "method：" + execute.request.method)
            LogUtils.trace(getTag(), "url：$url")
            // These are the headers of execute.request, the request the response came from, rather
            // than the builder's own list.
            execute.request.headers.forEach { header ->
                LogUtils.trace(getTag(), "headers：key = ${header.first} value = ${header.second}")
            }
            if (!execute.isSuccessful) {
                // The response is closed before returning, because its body is never read on this
                // path.
                execute.close()
                // 接口服务错误后的执行
                val msg = "NetWorkException"
                val exception = Exception(msg)
                // The listener gets false and the pending callback gets load state 1; the
                // exception only supplies the toast text.
                callback?.onRefreshUserInfo(false)
                loginModel.getPendingCallbackOf()?.onLoadState(1)
                ToastUtil.toastText(exception.message)
                return
            }
            // 请求成功后继续执行
            if (execute.body == null) {
                // 接口服务错误后的执行
                val msg = "网络正常，response无赋值"
                // With a null body the same three failure notifications run, and only the message
                // differs.
                val exception = NullPointerException(msg)
                callback?.onRefreshUserInfo(false)
                loginModel.getPendingCallbackOf()?.onLoadState(1)
                ToastUtil.toastText(exception.message)
                return
            }
            // string() reads the whole body once; the body cannot be read again after this.
            val responseBodyString = execute.body?.string()

            val response: YSResponse<LoginEntity>? =
                try {
                    // fastjson parses with a generic Type from WeChatLoginEntityType. On a parse
                    // error the error is logged and response becomes null, and that null still
                    // reaches both handlers.
                    JSON.parseObject<YSResponse<LoginEntity>>(responseBodyString, WeChatLoginEntityType().type)
                } catch (e: Exception) {
                    LogUtils.info("fromJson", "$e")
                    null
                }
            // 日志优化，结束请求的日志
            LogUtils.trace(getTag(), "responseBody = $responseBodyString")
            LogUtils.trace(getTag(), "data = ${response.toJson()}")
            // LoginResponseHandler runs as the main block and LoginErrorHandler as onError. Both
            // get the same possibly null response.
            workOnUI(
                onError = LoginErrorHandler(response, callback, loginModel),
                scope = scope,
                block = LoginResponseHandler(response, responseBodyString, callback, loginModel,
                    loginModel, callbackAfter)
            )
        } catch (e: Exception) {
            // Catches failures from building, sending, reading or logging and hands the exception
            // to LoginFailureHandler, with no onError handler.
            workOnUI(
                scope = scope,
                block = LoginFailureHandler(e, callback, loginModel)
            )
        }
    }

    /**
     * Every trace line in this class uses this one tag.
     */
    private fun getTag(): String {
        return "HTTP==LOG"
    }
}
