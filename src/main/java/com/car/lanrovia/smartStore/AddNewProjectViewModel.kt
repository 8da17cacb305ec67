/*
 * Fetches the list of projects waiting to be used for a customer mobile number and publishes it
 * through LiveData. The method builds a request map, sends it as an encrypted POST on a background
 * coroutine, and parses the reply into a typed response. Result handling then runs through
 * workOnUI. Error codes there either show the service-closed notice, log the user out, post the
 * list, or show an error toast.
 */
package com.car.lanrovia.smartStore

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.ApiConfig
import app.api.RequestSigner
import app.config.AppConfig
import app.log2.LogUtils
import app.login.model.LoginModel
import logger.Logger2
import com.alibaba.fastjson.JSON
import com.car.lanrovia.smartStore.beans.TobeUseProjectBean
import com.car.lanrovia.smartStore.project.ShopProjectViewModel
import com.lanrovia.interfaces.request.YSReqData
import com.lanrovia.interfaces.response.YSResponse
import com.lanrovia.interfaces.result.ServiceCloseResult
import com.google.gson.reflect.TypeToken
import com.talmedex.base.extend.*
import com.talmedex.base.utils.XXTea
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/**
 * Extends ShopProjectViewModel with the tobeUseList LiveData and the one request that fills it.
 */
class AddNewProjectViewModel : ShopProjectViewModel() {

    //待使用项目列表
    val tobeUseList: MutableLiveData<ArrayList<TobeUseProjectBean>> by lazy { MutableLiveData() }

    /**
     * 获取待使用项目列表
     */
    fun getTobeUseProject(mobile: String, storeId: Int) {

        // cid comes from the logged-in store selection, while the storeId argument is sent under
        // the key id.
        val reqData = hashMapOf<String, Any>(
            "cid" to LoginModel.getInstance().selectedStoreId,
            "mobile" to mobile,
            "id" to storeId
        )

        val tempUrl = ApiConfig.SaasUrls.PROJECT_ORDER_ISPAY
        val headMaps = getHeaderMap()
        // The blocking execute call below runs on netDispatcher, so the calling thread is never
        // blocked.
        viewModelScope.launch(netDispatcher) {
            // 网络操作
            val appKey = ApiConfig.XXTEA_KEY
            // 未指定请求体和客户端，请求需要加密
            val body: Any? = null
            val client: OkHttpClient? = null
            // Because encrypt is true, the map is passed to getReqData with appKey, and the
            // okhttpEncryption client is chosen when the call is sent.
            val encrypt = true
            try {
                val requestBuilder = Request.Builder().url(tempUrl)
                //这个部分是正常处理body的逻辑
                if (body == null && reqData != null) {
                    // Adds isStoreId to the map, set to true only when the URL contains "saas/",
                    // before the map is serialized into the POST body.
                    reqData.put("isStoreId", tempUrl.contains("saas/"))
                    requestBuilder.post(
                        getReqData(reqData, null, encrypt, appKey).toRequestBody(null)
                    )
                } else if (body == null && reqData == null) {
                    requestBuilder.post(
                        getReqData(hashMapOf(), null, encrypt, appKey).toRequestBody(null)
                    )
                } else if (body != null && body is RequestBody) {
                    requestBuilder.post(body)
                } else if (body != null && body !is RequestBody) {
                    val bodyData = YSReqData<Any>()
                    bodyData.data = body
                    RequestSigner.sign(bodyData, null)
                    LogUtils.info("HTTP==LOG", "getReqData 加密前的数据" + JSON.toJSONString(bodyData))
                    val requestBody = if (encrypt) {
                        XXTea.encodeReqData(bodyData, appKey).toRequestBody(null)
                    } else {
                        bodyData.toJson().toRequestBody(null)
                    }
                    requestBuilder.post(requestBody)
                }

                // Header values are turned into strings with toString.
                headMaps.forEach { requestBuilder.addHeader(it.key, it.value.toString()) }
                val requestNew = requestBuilder.build()
                var response: Response? = null
                response = if (client != null) {
                    client.newCall(requestNew).execute()
                } else if (encrypt) {
                    okhttpEncryption.newCall(requestNew).execute()
                } else {
                    okhttp.newCall(requestNew).execute()
                }
                LogUtils.info("HTTP==LOG", "method：" + response.request.method)
                LogUtils.info("HTTP==LOG", "url：" + tempUrl)
                response.request.headers.forEach { pair ->
                    LogUtils.info("HTTP==LOG", "headers：key = ${pair.first}" + " value = ${pair.second}")
                }
                // On a non-2xx status the response is closed, an error toast is shown and
                // tobeUseList keeps its old value.
                if (!response.isSuccessful) {
                    response.close()
                    Logger2.showError("获取待使用项目列表出错")
                    return@launch
                }
                var responseBody: String? = null
                if (response.body != null) {
                    // The body can be read as a string only once, so responseBody is reused below,
                    // including for the 509 reparse.
                    responseBody = response.body?.string()
                } else {
                    Logger2.showError("获取待使用项目列表出错")
                    return@launch
                }

                // A Gson TypeToken supplies the full generic Type, so fastjson builds an ArrayList
                // of TobeUseProjectBean instead of untyped maps.
                val type = object : TypeToken<YSResponse<ArrayList<TobeUseProjectBean>>>() {}.type

                // Malformed JSON becomes null here rather than an exception, and the null case is
                // reported inside workOnUI.
                val data = try {
                    JSON.parseObject<YSResponse<ArrayList<TobeUseProjectBean>>>(responseBody, type)
                } catch (e: Exception) {
                    LogUtils.warn("fromJson", e.toString())
                    null
                }

                LogUtils.info("HTTP==LOG", "responseBody = $responseBody")
                LogUtils.info("HTTP==LOG", "data = " + data.toJson())

                // Everything that touches app state or LiveData runs inside workOnUI, whose catch
                // block shows the same error toast.
                workOnUI(`catch` = {
                    Logger2.showError("获取待使用项目列表出错")
                }, scope = viewModelScope) {
                    if (data == null) {
                        Logger2.showError("获取待使用项目列表出错")
                        return@workOnUI
                    }

                    // For errcode 509 the same text is parsed again as ServiceCloseResult so its
                    // notice can be shown, and the notice may be null if that parse fails.
                    if (data.errcode != null && data.errcode == 509) {
                        val serviceCloseType = object : TypeToken<YSResponse<ServiceCloseResult>>() {}.type
                        val data1 = try {
                            JSON.parseObject<YSResponse<ServiceCloseResult>?>(responseBody, serviceCloseType)
                        } catch (e: Exception) {
                            LogUtils.warn("fromJson", e.toString())
                            null
                        }
                        AppConfig.instance().showServiceClose(data1?.result?.notice)
                        return@workOnUI
                    }

                    if (data.errcode != null && data.errcode == 20027) {
                        // Logout happens only if the user is logged in or has a user id other than
                        // -1, so repeated 20027 replies do not log out twice.
                        if (AppConfig.instance().isLogin() || AppConfig.instance().getUserId() != -1) {
                            AppConfig.instance().logout()
                        }
                        return@workOnUI
                    }

                    // errcode 200 is treated like 20027 and ends the session, not as success; only
                    // 0 counts as success below.
                    if (data.errcode != null && data.errcode == 200) {
                        if (AppConfig.instance().isLogin() || AppConfig.instance().getUserId() != -1) {
                            AppConfig.instance().logout()
                        }
                        return@workOnUI
                    }

                    when (data.errcode) {
                        0 -> {
                            data.result?.let {
                                tobeUseList.postValue(it as ArrayList<TobeUseProjectBean>)
                            } ?: run {
                                // A success reply with no result posts null, so observers of
                                // tobeUseList must handle null as well as an empty list.
                                tobeUseList.postValue(null)
                            }
                        }
                        else -> {
                            Logger2.showError("获取待使用项目列表出错")
                        }
                    }
                }
            } catch (e: Exception) {
                // Catches failures from building, executing or reading the request, and reports
                // them through workOnUI with the same toast.
                workOnUI(scope = viewModelScope) {
                    LogUtils.warn("HTTP==LOG", e.toString())
                    Logger2.showError("获取待使用项目列表出错")
                }
            }
        }
    }

}
