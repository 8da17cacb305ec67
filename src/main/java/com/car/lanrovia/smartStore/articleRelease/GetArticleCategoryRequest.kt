/*
 * Fetches the article category list and posts it to the view model's articleCategoryLiveData. Body
 * building, client choice and sending follow the same steps as the cancel-push request, and
 * execute() blocks the calling thread. Unlike that request, every failure here is only logged and
 * no toast is shown. The parsed reply is dispatched by errcode inside a workOnUI handler. Code 509
 * stores a service notice, 20027 and 200 log the session out, 0 publishes the list, and any other
 * code is logged with the server's message.
 */
package com.car.lanrovia.smartStore.articleRelease

import app.api.RequestSigner
import app.log2.LogUtils
import com.alibaba.fastjson.JSON
import com.lanrovia.interfaces.info.LoginInfo
import com.lanrovia.interfaces.request.YSReqData
import com.lanrovia.interfaces.response.YSResponse
import com.lanrovia.interfaces.result.ServiceCloseResult
import com.talmedex.base.extend.getReqData
import com.talmedex.base.extend.okhttp
import com.talmedex.base.extend.okhttpEncryption
import com.talmedex.base.extend.toJson
import com.talmedex.base.extend.workOnUI
import com.talmedex.base.utils.XXTea
import app.config.AppConfig
import logger.Logger2
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import kotlinx.coroutines.CoroutineScope

internal class GetArticleCategoryRequest(
    private val url: String,
    private val body: Any?,
    private val params: MutableMap<String, Any>?,
    private val loginInfo: LoginInfo,
    private val encrypt: Boolean,
    private val encryptionKey: String,
    private val headers: Map<String, Any>,
    private val client: OkHttpClient?,
    private val scope: CoroutineScope,
    private val viewModel: ArticleReleaseViewModel
) {
    fun run() {
        try {
            val request = Request.Builder().url(url)
            // The params map is changed in place: isStoreId is true only when the url contains
            // "saas/".
            if (body == null && params != null) {
                params["isStoreId"] = url.contains("saas/")
                request.post(
                    getReqData(
                        params,
                        loginInfo,
                        encrypt,
                        encryptionKey
                    ).toRequestBody()
                )
            } else if (body == null) {
                request.post(getReqData(hashMapOf<String, Any>(), loginInfo,  encrypt, encryptionKey).toRequestBody())
            } else if (body is RequestBody) {
                request.post(body)
            } else if (body !is RequestBody){
                val reqData = YSReqData<Any>().apply { data = body }
                RequestSigner.sign(reqData, loginInfo)
                LogUtils.trace("HTTP==LOG", "getReqData 加密前的数据${JSON.toJSONString(reqData)}"  )
                val requestBody = if (encrypt) XXTea.encodeReqData(reqData, encryptionKey).toRequestBody() else reqData
                    .toJson().toRequestBody()
                request.post(requestBody)
            }
            headers.forEach {
                request.addHeader(it.key, it.value.toString())
            }

            // An explicit client takes priority. Otherwise encrypt picks between the encrypting
            // shared client and the plain one.
            val response = if (client != null) {
                client.newCall(request.build()).execute()
            } else {
                if (encrypt) {
                    okhttpEncryption.newCall(request.build()).execute()
                } else {
                    okhttp.newCall(request.build()).execute()
                }
            }

            LogUtils.trace("HTTP==LOG", "method：${response.request.method}")
            LogUtils.trace("HTTP==LOG", "url：${url}")
            response.request.headers.map {
                LogUtils.trace("HTTP==LOG", "headers：key = ${it.first} value = ${it.second}")
            }

            // For a non-2xx status, only the status code is logged before the response is closed.
            // articleCategoryLiveData is not posted, so observers get no value.
            if (!response.isSuccessful) {
                Exception("NetWorkException").apply {
                    Logger2.logError("请求错误${response.code}$message")
                }
                response.close()
            } else if (null == response.body) {
                NullPointerException("网络正常，response无赋值").apply {
                    Logger2.logError("请求错误1005$message")
                }
            } else {
                var res = response.body?.string()
                // The category-list type token makes result deserialize as ArrayList<String>,
                // which the code-0 branch depends on. Any parse failure yields null.
                val responseEntity = try {
                    JSON.parseObject<YSResponse<*>>(
                        res,
                        ArticleCategoryResponseType().type
                    )
                }catch (e: Exception){
                    LogUtils.info( "fromJson", e.toString())
                    null
                }

                LogUtils.trace("HTTP==LOG", "responseBody = $res")
                LogUtils.trace("HTTP==LOG", "data = ${responseEntity.toJson()}")

                // The catch lambda logs any handler failure with the server errcode, or -890 when
                // the reply did not parse.
                workOnUI(0, `catch` = {
                    Logger2.logError("请求错误${responseEntity?.errcode ?: -890}${it.message}")
                }, scope = scope, handler = {

                    if (responseEntity == null) {
                        // An unparseable reply is logged with code -1 and leaves
                        // articleCategoryLiveData untouched.
                        Logger2.logError("请求错误${responseEntity?.errcode ?: -1}${Exception("协议解析错误").message}")
                        return@workOnUI
                    }

                    when (responseEntity.errcode) {
                        // 509 means the service is closed. The same raw body is parsed again as a
                        // ServiceCloseResult, and its notice, or null if parsing fails, is stored
                        // in the session.
                        509->{
                            val serviceCloseEntity =
                                    try {
                                        JSON.parseObject<YSResponse<ServiceCloseResult>>(res, ServiceCloseResponseType().type)
                                    } catch (e: Exception) {
                                        LogUtils.info("fromJson", e.toString())
                                        null
                                    }

                            AppConfig.session().setServiceNotice(serviceCloseEntity?.result?.notice)
                        }
                        20027, 200 ->{
                            // The session is logged out if it reports being logged in, or if it
                            // still holds any user id other than -1.
                            if (AppConfig.session().isLoggedIn() || AppConfig.session().userId() != -1) {

                                AppConfig.session().logout()
                            }
                        }

                        0 -> {
                            // A successful reply without a result posts null, so observers must
                            // treat null as an empty or missing list.
                            if (responseEntity.result == null) {
                                viewModel.articleCategoryLiveData.postValue(null)
                                return@workOnUI
                            }
                            viewModel.articleCategoryLiveData.postValue(responseEntity.result as ArrayList<String>)
                        }

                        else -> {
                            // The log uses message, then errmsg, then "", whichever is first
                            // non-null.
                            Logger2.logError("请求错误${responseEntity.errcode}${Exception(responseEntity.message?:responseEntity.errmsg?:"").message}")
                        }

                    }
                })
            }
        } catch (e: Exception){
            // Exceptions from building or sending the request are logged with code -888, and no
            // value is posted to the view model.
            workOnUI(0, scope = scope, handler = {
                LogUtils.info("HTTP==LOG", e.toString())
                Logger2.logError("请求错误-888${e.message}")
            })
        }
    }
}
