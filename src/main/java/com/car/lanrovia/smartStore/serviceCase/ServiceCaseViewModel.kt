/*
 * Fetches one page of service cases for the selected store with a POST and publishes the decoded
 * page to a LiveData. getServiceCaseList builds a parameter map, then on the dispatcher from
 * getNetDispatcher turns it into a body with getReqData, copies the header map, runs the call
 * synchronously and parses the text with fastjson into YSResponse<ServiceCaseBean>. The outcome is
 * handled inside workOnUI on viewModelScope and branches on errcode: 0 posts the result, 509
 * reparses the text as a close notice, 20027 and 200 can log the user out, and any other code is
 * shown as a toast. HTTP, parse and thrown failures end in a toast and a Logger2 entry and do not
 * update the LiveData.
 */
package com.car.lanrovia.smartStore.serviceCase

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiConfig
import app.api.RequestSigner
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ToastUtils
import com.car.lanrovia.smartStore.beans.ServiceCaseBean
import com.lanrovia.interfaces.info.LoginInfo
import com.lanrovia.interfaces.request.YSReqData
import com.lanrovia.interfaces.response.YSResponse
import com.lanrovia.interfaces.result.ServiceCloseResult
import com.google.gson.reflect.TypeToken
import com.talmedex.base.extend.getHeaderMap
import com.talmedex.base.extend.getNetDispatcher
import com.talmedex.base.extend.getOkhttp
import com.talmedex.base.extend.getOkhttpEncryption
import com.talmedex.base.extend.getReqData
import com.talmedex.base.extend.toJson
import com.talmedex.base.extend.workOnUI
import com.talmedex.base.utils.XXTea
import app.log2.LogUtils
import app.login.model.LoginModel
import app.config.AppConfig
import logger.Logger2
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

class ServiceCaseViewModel : ViewModel() {
    /**
     * Created lazily on first access. Only the errcode 0 branch posts to it, and the posted bean
     * can be null when the server sends no result.
     */
    val serviceCaseLiveData: MutableLiveData<ServiceCaseBean> by lazy {
        MutableLiveData<ServiceCaseBean>()
    }

    /**
     * Each call starts its own coroutine, so overlapping calls post in the order their responses
     * finish, not the order of the calls.
     */
    fun getServiceCaseList(name:String,pageCurrent:Int) {
        val bodyMap = HashMap<String, Any>()
        // The store id is read when the method is called, before the coroutine starts.
        bodyMap["cid"] = LoginModel.getInstance().selectedStoreId
        bodyMap["name"] = name
        bodyMap["pageCurrent"] = pageCurrent
        // The page size is fixed at 20, and callers choose only the page number and the name
        // filter.
        bodyMap["pageSize"] = 20

        val url = ApiConfig.SaasUrls.SERVICE_CASE_LIST
        // requestData is null, encrypt is true and client is null, which picks the bodyMap branch
        // below and the client from getOkhttpEncryption.
        val requestData: Any? = null
        val headers = getHeaderMap()
        val appKey: String = ApiConfig.XXTEA_KEY
        val extra: LoginInfo? = null
        val encrypt = true
        val client: OkHttpClient? = null

        viewModelScope.launch(getNetDispatcher()) {
            try {
                val builder = Request.Builder().url(url)
                if (requestData == null && bodyMap != null) {//添加加密参数
                    // isStoreId is true when the URL contains "saas/". It is put into the map
                    // before getReqData runs, so it goes out with the other parameters.
                    val isStoreId = url.contains("saas/")
                    //直接在此添加业务参数bodyMap字段 "isStoreId"
                    bodyMap.put("isStoreId", isStoreId)
                    // toRequestBody(null) makes a body with no media type.
                    builder.post(getReqData(bodyMap, extra, encrypt, appKey).toRequestBody(null))
                } else if (requestData == null && bodyMap == null) {
                    builder.post(
                        getReqData(HashMap(), extra, encrypt, appKey).toRequestBody(null)
                    )
                } else if (requestData != null && requestData is RequestBody) {//依然支持直接上送RequestBody
                    builder.post(requestData)
                } else if (requestData != null && requestData !is RequestBody) {
                    val userName: YSReqData<Any> = YSReqData<Any>()
                    userName.data = requestData
                    RequestSigner.sign(userName, extra)
                    LogUtils.trace("HTTP==LOG", "getReqData 加密前的数据" + JSON.toJSONString(userName))
                    val value = if (encrypt) {
                        XXTea.encodeReqData(userName, appKey).toRequestBody(null)
                    } else {
                        userName.toJson().toRequestBody(null)
                    }
                    builder.post(value)
                }
                //添加请求头
                val iter: Iterator<*> = headers.entries.iterator()
                while (iter.hasNext()) {
                    // Each header key is cast to String and each value goes through toString().
                    // addHeader appends, so it does not replace a header that is already set.
                    val (key, value) = iter.next() as Map.Entry<*, *>
                    builder.addHeader(key as String, value.toString())
                }

                val response: Response
                if (client != null) {
                    val request = builder.build()
                    response = client.newCall(request).execute()
                } else {
                    if (encrypt) {
                        response = getOkhttpEncryption().newCall(builder.build()).execute()
                    } else {
                        response = getOkhttp().newCall(builder.build()).execute()
                    }
                }
                // The log shows the request attached to the response, so it can include headers
                // that the client added beyond those set here.
                val request = response.request
                LogUtils.trace("HTTP==LOG", "method：" + response.request.method)
                LogUtils.trace("HTTP==LOG", "url：$url")
                for (mutableEntry in request.headers) {
                    LogUtils.trace(
                        "HTTP==LOG",
                        "headers：key = ${mutableEntry.first} value = ${mutableEntry.second}",
                    )
                }
                // On a non-2xx status the toast shows the fixed text "NetWorkException" and only
                // the log records the status code. The coroutine stops and no value is posted.
                if (!response.isSuccessful) {
                    val errcode = response.code
                    val exception = Exception("NetWorkException")
                    ToastUtils.showShort(exception.message)
                    Logger2.log("请求错误$errcode" + exception.message)
                    response.close()
                    return@launch
                }
                if (response.body == null) {
                    val exception = NullPointerException("网络正常，response无赋值")
                    ToastUtils.showShort(exception.message)
                    Logger2.log("请求错误1005" + exception.message)
                    return@launch
                }
                // string() consumes the body, which can be read only once, so the raw text is kept
                // in responseBody and reused by the 509 branch.
                var responseBody = response.body?.string()
                val type = object : TypeToken<YSResponse<ServiceCaseBean>>() {
                }.type
                var o: YSResponse<ServiceCaseBean>? = null
                // A parse failure is only logged and leaves o null. The UI block then reports a
                // protocol error with errcode -1.
                try {
                    o = JSON.parseObject(responseBody, type)
                } catch (e: Exception) {
                    LogUtils.info("fromJson", e.toString())
                }

                val data = o
                LogUtils.trace("HTTP==LOG", "responseBody = $responseBody")
                LogUtils.trace("HTTP==LOG", "data = ${data.toJson()}")
                // The first lambda gets the thrown error and logs it with the server errcode, or
                // -890 when nothing was parsed.
                workOnUI(`catch` = {
                    val errcode = data?.errcode ?: -890
                    ToastUtils.showShort(it.message)
                    Logger2.log("请求错误" + errcode + it.message)
                }, scope = viewModelScope) {
                    val errcode = data?.errcode ?: -1
                    if (data == null) {
                        val exception = Exception("协议解析错误")
                        ToastUtils.showShort(exception.message)
                        Logger2.log("请求错误" + errcode + exception.message)
                        return@workOnUI
                    }

                    when (data.errcode) {
                        // 服务已关闭，提示关闭通知
                        509 -> {
                            val type1 =
                                object : TypeToken<YSResponse<ServiceCloseResult>>() {}.type
                            var o: YSResponse<ServiceCloseResult>? = null
                            try {
                                // The same text is parsed a second time with the
                                // ServiceCloseResult type. If that fails, onServiceClosed receives
                                // a null notice.
                                o = JSON.parseObject(responseBody, type1)
                            } catch (e: Exception) {
                                LogUtils.info("fromJson", e.toString())
                            }
                            val resultData = o

                            AppConfig.getInstance()
                                .onServiceClosed((resultData?.result as ServiceCloseResult?)?.notice)
                        }

                        20027,
                        200 -> {
                            // logout runs only when the app reports a login or a user id other
                            // than -1.
                            if (AppConfig.getInstance().isLogin() || AppConfig.getInstance().getUserId() != -1) {
                                AppConfig.getInstance().logout()
                            }
                        }

                        0 -> {
                            //业务返回值

                            val result = data.result as ServiceCaseBean?
                            serviceCaseLiveData.postValue(result)
                        }

                        else -> {
                            // The shown text is message, then errmsg if message is null, then an
                            // empty string.
                            val exception = Exception(data.message ?: data.errmsg.orEmpty())
                            ToastUtils.showShort(exception.message)
                            Logger2.log("请求错误" + data.errcode + exception.message)
                        }
                    }
                }
            } catch (e: Exception) {
                // Any exception from building, executing or reading the call lands here and is
                // reported on the UI side with the code -888.
                workOnUI(scope = viewModelScope) {
                    LogUtils.info("HTTP==LOG", e.toString())
                    ToastUtils.showShort(e.message)
                    Logger2.log("请求错误-888" + e.message)
                }
            }
        }
    }


}
