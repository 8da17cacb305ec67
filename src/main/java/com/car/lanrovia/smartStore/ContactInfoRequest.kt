/*
 * Runs the contact-info fuzzy search as one POST request and delivers the result list to
 * AddNewAppointmentViewModel. It builds the request the same way as the other request classes:
 * params map, empty map, raw RequestBody, or a signed YSReqData wrapper. It then executes the
 * request synchronously and parses the reply as YSResponse<ArrayList<ConectInfo>>. Inside
 * workOnUI, the errcode selects the outcome: post the list, show a service-closed notice, log the
 * session out, or show an error toast. The notify flag decides which LiveData receives the list.
 */
package com.car.lanrovia.smartStore

import app.api.RequestSigner
import app.log2.LogUtils
import com.alibaba.fastjson.JSON
import com.car.lanrovia.smartStore.beans.ConectInfo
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
import com.talmedex.base.utils.XXTea
import app.config.AppConfig
import logger.Logger2
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * notify picks between connectInfoResult and connectInfoResultNotNotify, and the rest of the
 * pipeline is identical for both.
 */
internal class ContactInfoRequest(
    private val url: String,
    private val body: Any?,
    private val params: MutableMap<String, Any?>?,
    private val loginInfo: LoginInfo,
    private val encrypt: Boolean,
    private val encryptionKey: String,
    private val headers: Map<String, Any>,
    private val callFactory: OkHttpClient?,
    private val scope: CoroutineScope,
    private val notify: Boolean,
    private val viewModel: AddNewAppointmentViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        try {
            val request = Request.Builder()
                .url(url)
            // When body is null, the params map is mutated with isStoreId, which is true only when
            // the URL contains "saas/".
            if (body == null && params != null) {
                params["isStoreId"] = url.contains("saas/")
                request.post(
                    getReqData(params, loginInfo, encrypt, encryptionKey).toRequestBody()
                )
            } else if (body == null && params == null) {
                request.post(
                    getReqData(hashMapOf(), loginInfo, encrypt, encryptionKey).toRequestBody()
                )
            } else if (body is okhttp3.RequestBody) { // 如果是RequestBody则不加密
                request.post(body)
            } else if (body != null) {
                // The object is signed before it is encoded, so signed fields are part of the
                // encrypted or plain JSON payload.
                val reqData = YSReqData<Any>()
                reqData.data = body
                RequestSigner.sign(reqData, loginInfo)
                LogUtils.trace("HTTP==LOG", "getReqData 加密前的数据" + JSON.toJSONString(reqData))
                val requestBody = if (encrypt) {
                    val encodeJson = XXTea.encodeReqData(reqData, encryptionKey)
                    encodeJson.toRequestBody()
                } else {
                    reqData.toJson().toRequestBody()
                }
                request.post(requestBody)
            }
            for (header in headers) {
                request.header(header.key, header.value.toString())
            }
            val request2 = request.build()
            // callFactory overrides the encrypt-based choice of client, and execute() blocks the
            // calling coroutine's thread.
            val response = if (callFactory != null) {
                callFactory.newCall(request2).execute()
            } else if (encrypt) {
                okhttpEncryption.newCall(request2).execute()
            } else {
                okhttp.newCall(request2).execute()
            }
            LogUtils.trace("HTTP==LOG", "method：${response.request.method}")
            LogUtils.trace("HTTP==LOG", "url：$url")
            response.request.headers.forEach {
                LogUtils.trace("HTTP==LOG", "headers：key = ${it.first} value = ${it.second}")
            }
            val ysResponse: YSResponse<*>?
            if (!response.isSuccessful) {
                // Non-2xx responses are closed and produce only a toast, so neither LiveData is
                // updated.
                response.close()
                val exception = Exception("NetWorkException")
                Logger2.toast("联系方式模糊搜索出错")
                return

            }
           else if (response.body == null) {
                Logger2.toast("联系方式模糊搜索出错")
                return

            }
            else {

                // The anonymous TypeToken keeps the generic list type at runtime so fastjson can
                // build ConectInfo elements.
                var typeToken = object :
                    TypeToken<YSResponse<ArrayList<ConectInfo>>>() {}.type
                val responseBody = response.body?.string()
                // An unparseable body becomes null here, and the handler then treats it as a
                // protocol error.
                ysResponse = try {
                    JSON.parseObject<YSResponse<*>>(responseBody, typeToken)
                } catch (e: Exception) {
                    LogUtils.info("fromJson", e.toString())
                    null
                }
                LogUtils.trace("HTTP==LOG", "responseBody = $responseBody")
                LogUtils.trace("HTTP==LOG", "data = ${ysResponse.toJson()}")
                workOnUI(
                    `catch` = { e ->
                        when (ysResponse?.errcode) {

                        }
                        Logger2.toast("联系方式模糊搜索出错")
                        },
                    scope = scope,
                    handler = {
                        if (ysResponse == null) {
                            val exception = Exception("协议解析错误")
                            Logger2.toast("联系方式模糊搜索出错")
                            return@workOnUI
                        }
                        when (ysResponse.errcode) {
                            // errcode 0 is the success case. A null result still posts null, so
                            // observers are told the search found nothing.
                            0 -> {
                                if (ysResponse.result == null) {

                                    if(notify){
                                        viewModel.connectInfoResult.postValue(
                                            null
                                        )
                                    }else{
                                        viewModel.connectInfoResultNotNotify.postValue(
                                            null
                                        )
                                    }


                                } else {
                                    if(notify){
                                        viewModel.connectInfoResult.postValue(
                                            ysResponse.result as ArrayList<ConectInfo>?
                                        )
                                    }else{
                                        viewModel.connectInfoResultNotNotify.postValue(
                                            ysResponse.result as ArrayList<ConectInfo>?
                                        )
                                    }

                                }
                            }

                            //服务关闭
                            509 -> {
                                // The same raw body is parsed a second time with
                                // ServiceCloseResult as the result type to reach its notice. If
                                // that parse fails, showNotice receives null.
                                var tokenResponse = object :
                                    TypeToken<YSResponse<ServiceCloseResult>>() {}.type

                                var ysResponse2 = try {
                                    JSON.parseObject<YSResponse<ServiceCloseResult>>(
                                        responseBody, tokenResponse
                                    )
                                } catch (e: Exception) {
                                    LogUtils.info("fromJson", e.toString())
                                    null
                                }

                                AppConfig.session.showNotice((ysResponse2?.result)?.notice)
                            }
                            20027, 200 -> {
                                // Codes 20027 and 200 end the session, but only if it looks
                                // active, meaning logged in or a userId other than -1.
                                if (AppConfig.session.isLoggedIn || AppConfig.session.userId != -1) {
                                    //清除登录信息
                                    AppConfig.session.logout()
                                }
                            }
                            else -> {
                                val exception = Exception(ysResponse.message ?: ysResponse.errmsg ?: "")
                                // Any other errcode shows the same toast as a failed request.
                                Logger2.toast("联系方式模糊搜索出错")
                            }
                        }
                    }
                )
            }
        } catch (e: Exception) {
            // Exceptions from building, sending or reading the call are logged and toasted on the
            // given scope.
            workOnUI(
                scope = scope, handler = {
                    LogUtils.info("HTTP==LOG", e.toString())
                    Logger2.toast("联系方式模糊搜索出错")
                }
            )
        }
    }
}
