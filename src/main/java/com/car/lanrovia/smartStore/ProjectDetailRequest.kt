/*
 * Sends a project-detail POST and hands the parsed reply to callbacks on the given scope. The body
 * is built with getReqData from params, or taken as a ready RequestBody, or wrapped in YSReqData,
 * signed and optionally XXTea-encoded. Headers are added, and the call runs synchronously on the
 * supplied client or else on okhttpEncryption or okhttp depending on encrypt. A 2xx reply is
 * parsed as YSResponse<NewProjectDetailBean> and passed through workOnUI, together with the raw
 * text and viewModel, to ProjectDetailCallback, with ProjectDetailFailureHandler as its catch
 * handler. Any thrown exception goes to RequestFailureCallback instead.
 */
package com.car.lanrovia.smartStore

import app.api.RequestSigner
import app.log2.LogUtils
import com.alibaba.fastjson.JSON
import com.car.lanrovia.smartStore.beans.NewProjectDetailBean
import com.lanrovia.interfaces.info.LoginInfo
import com.lanrovia.interfaces.request.YSReqData
import com.lanrovia.interfaces.response.YSResponse
import com.google.gson.reflect.TypeToken
import com.talmedex.base.extend.getReqData
import com.talmedex.base.extend.okhttp
import com.talmedex.base.extend.okhttpEncryption
import com.talmedex.base.extend.toJson
import com.talmedex.base.extend.workOnUI
import com.talmedex.base.utils.XXTea
import logger.Logger2
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

suspend fun ProjectDetailRequest(
    url: String,
    body: Any?,
    params: MutableMap<String, Any?>?,
    loginInfo: LoginInfo?,
    encrypt: Boolean,
    encryptionKey: String,
    headers: Map<String, Any?>,
    client: OkHttpClient?,
    scope: CoroutineScope,
    viewModel: AddNewAppointmentViewModel,
) {
    try {

        val mRequest = Request.Builder().url(url)
        // The four branches cover every combination of body and params, so the request is always a
        // POST; when both body and params are null, an empty map is sent.
        if (body == null && params != null) {
            // Writes into the caller's map: for example, a url containing "saas/project/detail"
            // stores isStoreId = true, and any url without "saas/" stores false.
            params["isStoreId"] = url.contains("saas/")
            mRequest.post(getReqData(params, loginInfo, encrypt, encryptionKey).toRequestBody(null))
        } else if (body == null && params == null) {
            mRequest.post(getReqData(mutableMapOf(), loginInfo, encrypt, encryptionKey).toRequestBody(null))
        } else if (body is RequestBody) {
            // A prebuilt RequestBody is posted as it is, with no signing or encoding.
            mRequest.post(body)
        } else if (body != null && body !is RequestBody) {
            val reqData = YSReqData<Any?>();
            reqData.data = body
            // Signing runs on the plain YSReqData, before it is encoded or serialized.
            RequestSigner.sign(reqData, loginInfo)
            LogUtils.trace("HTTP==LOG", "getReqData 加密前的数据${JSON.toJSONString(reqData)}")
            val data = if (encrypt) {
                XXTea.encodeReqData(reqData, encryptionKey).toRequestBody(null)

            } else {
                reqData.toJson().toRequestBody(null)

            }
            mRequest.post(data)
        }
        headers.forEach {
            mRequest.addHeader(it.key, it.value.toString())
        }
        // execute() blocks the current thread until the reply arrives; an explicit client takes
        // precedence over the encrypt-based choice.
        val httpResponse = if (client != null) {
            client.newCall(mRequest.build()).execute()
        } else {
            if (encrypt) {
                okhttpEncryption.newCall(mRequest.build()).execute()
            } else {
                okhttp.newCall(mRequest.build()).execute()
            }
        }
        LogUtils.trace("HTTP==LOG", "method：${httpResponse.request.method}")
        LogUtils.trace("HTTP==LOG", "url：${url}")
        httpResponse.request.headers.forEach {
            LogUtils.trace("HTTP==LOG", "headers：key = ${it.first} value = ${it.second}")
        }
        // For a non-2xx status the response is closed and only a log line is written, so no
        // callback is invoked.
        if (!httpResponse.isSuccessful) {
            httpResponse.close()
            Logger2.log("获取项目详情出错")
        } else {
            if (httpResponse.body != null) {
                var data: YSResponse<*>? = null
                // string() consumes the body once and closes it, so result is the only copy of the
                // text.
                val result = httpResponse.body?.string()
                // Gson's TypeToken captures the generic Type that fastjson needs to build
                // NewProjectDetailBean rather than plain maps.
                val type = object : TypeToken<YSResponse<NewProjectDetailBean>>() {}.type
                try {
                    data = JSON.parseObject<YSResponse<NewProjectDetailBean>>(result, type)
                } catch (e: Exception) {
                    LogUtils.info("fromJson", e.toString())
                }
                LogUtils.trace("HTTP==LOG", "responseBody = $result")
                LogUtils.trace("HTTP==LOG", "data = ${data.toJson()}")
                val netMsgEntity = ProjectDetailFailureHandler(data)
                workOnUI(`catch` = netMsgEntity, scope = scope, handler = ProjectDetailCallback(data, result, viewModel))
            } else {
                Logger2.log("获取项目详情出错")
            }
        }
    } catch (e: Exception) {
        // Exceptions from building, sending or reading the request all land here and are reported
        // through RequestFailureCallback.
        val onError = RequestFailureCallback(e)
        workOnUI(scope = scope, handler = onError)
    }
}
