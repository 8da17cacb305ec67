/*
 * Fetches one project's detail by id and publishes it through mDetailBean. A coroutine on
 * netDispatcher builds a signed, encrypted POST from the params and adds the shared headers. It
 * runs the call synchronously and parses the text with fastjson into YSResponse. Work then moves
 * to the UI thread, where the errcode picks between a service-close notice, a conditional logout,
 * a LiveData update or a generic error message. Only errcode 0 touches mDetailBean.
 */
package com.car.lanrovia.smartStore

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.ApiConfig
import app.api.RequestSigner
import app.log2.LogUtils
import com.alibaba.fastjson.JSON
import com.car.lanrovia.smartStore.beans.NewProjectDetailBean
import com.car.lanrovia.smartStore.project.ShopProjectViewModel
import com.lanrovia.interfaces.info.LoginInfo
import com.lanrovia.interfaces.request.YSReqData
import com.lanrovia.interfaces.response.YSResponse
import com.lanrovia.interfaces.result.ServiceCloseResult
import com.google.gson.reflect.TypeToken
import com.talmedex.base.extend.getHeaderMap
import com.talmedex.base.extend.getReqData
import com.talmedex.base.extend.netDispatcher
import com.talmedex.base.extend.okhttp
import com.talmedex.base.extend.okhttpEncryption
import com.talmedex.base.extend.toJson
import com.talmedex.base.extend.workOnUI
import com.talmedex.base.utils.XXTea
import app.config.AppConfig
import logger.Logger2
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class NewProjectDetailViewModel : ShopProjectViewModel() {
    /**
     * Observers get the parsed detail, or null when errcode is 0 but the result is missing.
     */
    val mDetailBean: MutableLiveData<NewProjectDetailBean> by lazy {
        MutableLiveData<NewProjectDetailBean>()
    }

    /**
     * Puts the id under "id"; the map is mutated again inside the coroutine before it is
     * serialized.
     */
    fun getProjectDetail(id: Int) {
        val map: MutableMap<String, Any?> = hashMapOf()
        map["id"] = id
        val url = ApiConfig.SaasUrls.PROJECT_ORDER_DETAIL
        val headers = getHeaderMap()
        val scope = viewModelScope
        // Passed to getReqData and XXTea for encryption because encrypt is true.
        val encryptionKey = ApiConfig.XXTEA_KEY
        // Request options: no prepared body, no login info, no custom client, encrypted
        val body: Any? = null
        val loginInfo: LoginInfo? = null
        val encrypt = true
        val client: OkHttpClient? = null
        // execute() blocks, so the call runs on netDispatcher; viewModelScope cancels it when the
        // ViewModel is cleared.
        scope.launch(netDispatcher) {
            try {
                val builder = Request.Builder().url(url)
                // Build the request body from the params unless a body is given
                if (body == null && map != null) {
                    // Sets true when the URL contains "saas/"; for example, a URL with
                    // ".../saas/project" gets isStoreId = true, and any other URL gets false.
                    map["isStoreId"] = url.contains("saas/")
                    builder.post(getReqData(map, loginInfo, encrypt, encryptionKey).toRequestBody())
                } else if (body == null && map == null) {
                    builder.post(getReqData(HashMap(), loginInfo, encrypt, encryptionKey).toRequestBody())
                } else if (body != null && body is RequestBody) {
                    builder.post(body)
                } else if (body != null && body !is RequestBody) {
                    val reqData = YSReqData<Any>()
                    reqData.data = body
                    RequestSigner.sign(reqData, loginInfo)
                    LogUtils.info("HTTP==LOG", "getReqData 加密前的数据" + JSON.toJSONString(reqData))
                    val requestBody = if (encrypt) {
                        XXTea.encodeReqData(reqData, encryptionKey).toRequestBody()
                    } else {
                        reqData.toJson().toRequestBody()
                    }
                    builder.post(requestBody)
                }
                // Headers are added after the body; each value is sent as its toString().
                for ((key, value) in headers) {
                    builder.addHeader(key, value.toString())
                }
                // A supplied client wins; otherwise encrypt chooses between the encrypting and
                // plain clients, which here means okhttpEncryption.
                val response = if (client != null) {
                    client.newCall(builder.build()).execute()
                } else if (encrypt) {
                    okhttpEncryption.newCall(builder.build()).execute()
                } else {
                    okhttp.newCall(builder.build()).execute()
                }
                LogUtils.info("HTTP==LOG", "method：" + response.request.method)
                LogUtils.info("HTTP==LOG", "url：" + url)
                for ((key, value) in response.request.headers) {
                    LogUtils.info("HTTP==LOG", "headers：key = $key value = $value")
                }
                // A non-2xx response is closed and only an error message is shown; mDetailBean is
                // left unchanged.
                if (!response.isSuccessful) {
                    response.close()
                    Logger2.showError("获取项目详情出错")
                    return@launch
                }
                if (response.body == null) {
                    Logger2.showError("获取项目详情出错")
                    return@launch
                }
                // The body can be read only once, so the text is kept for a second parse in the
                // 509 branch.
                val responseBody = response.body?.string()
                // A Gson TypeToken supplies the full generic type to fastjson; a parse failure
                // yields null, which the UI block reports.
                val type = object : TypeToken<YSResponse<NewProjectDetailBean>>() {}.type
                val data: YSResponse<NewProjectDetailBean>? = try {
                    JSON.parseObject(responseBody, type)
                } catch (e: Exception) {
                    LogUtils.warn("fromJson", e.toString())
                    null
                }
                LogUtils.info("HTTP==LOG", "responseBody = " + responseBody)
                LogUtils.info("HTTP==LOG", "data = " + data.toJson())
                // Switches to the UI thread; the catch lambda shows the error if the block throws.
                workOnUI(`catch` = {
                    Logger2.showError("获取项目详情出错")
                }, scope = scope) {
                    if (data == null) {
                        Logger2.showError("获取项目详情出错")
                        return@workOnUI
                    }
                    when {
                        // Parses the same text a second time as ServiceCloseResult to get its
                        // notice; a null notice is passed when that parse fails.
                        data.errcode == 509 -> {
                            //服务关闭
                            val serviceCloseType = object : TypeToken<YSResponse<ServiceCloseResult>>() {}.type
                            val serviceCloseBean: YSResponse<ServiceCloseResult>? = try {
                                JSON.parseObject(responseBody, serviceCloseType)
                            } catch (e: Exception) {
                                LogUtils.warn("fromJson", e.toString())
                                null
                            }
                            AppConfig.getSession()
                                    .showServiceClose(serviceCloseBean?.result?.notice)
                        }
                        // For these codes, logout happens only when the session is expired or its
                        // status is not -1; otherwise nothing is shown.
                        data.errcode == 20027 || data.errcode == 200 -> {
                            if (AppConfig.getSession().isExpired || AppConfig.getSession().status != -1) {
                                AppConfig.getSession().logout()
                            }
                        }
                        // Posts the result, or null when it is absent, so observers must handle
                        // null.
                        data.errcode == 0 -> {
                            data.result?.run {
                                mDetailBean.postValue(this)
                            } ?: run {
                                mDetailBean.postValue(null)
                            }
                        }
                        else -> {
                            // For any other code, the user sees the generic message and never the
                            // server's message text.
                            val exception = Exception(data.message ?: (data.errmsg ?: ""))
                            Logger2.showError("获取项目详情出错")
                        }
                    }
                }
            } catch (e: Exception) {
                // Covers failures in request building, the network call and reading the body; each
                // is logged and reported on the UI thread.
                workOnUI(scope = scope) {
                    LogUtils.warn("HTTP==LOG", e.toString())
                    Logger2.showError("获取项目详情出错")
                }
            }
        }
    }
}
