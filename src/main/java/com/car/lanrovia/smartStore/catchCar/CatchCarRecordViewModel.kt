/*
 * Loads a paged list of catch-car records for the selected store and changes an order's status,
 * both through one private generic request helper. The helper builds a POST body, adds headers and
 * runs the blocking call on netDispatcher inside viewModelScope. It then parses the reply as
 * YSResponse<T> and calls onSuccess or onFail on the UI thread. List pages reach the UI through
 * catchCarRecordList, while status changes run the caller's block. Reply codes 509, 20027 and 200
 * are handled at session level, and no callback runs for them.
 */
package com.car.lanrovia.smartStore.catchCar

import app.config.AppConfig
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiConfig.CarOrderUrls.GET_CATCH_CAR_RECORD
import app.api.ApiConfig.SaasUrls.PROJECT_ORDER_STATUS
import app.api.ApiConfig.XXTEA_KEY
import app.api.RequestSigner
import com.alibaba.fastjson.JSON
import com.car.lanrovia.smartStore.beans.CatchCarRecordBean
import com.car.lanrovia.smartStore.beans.PageDataBean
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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.log2.LogUtils
import app.login.model.LoginModel
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import com.talmedex.base.utils.ToastUtil

class CatchCarRecordViewModel : ViewModel() {

    //获取接车单列表
    val catchCarRecordList by lazy { MutableLiveData<PageDataBean<ArrayList<CatchCarRecordBean>>>() }

    /**
     * The status filters are sent only when above 0, so the default 0 means no filter: storeStatus
     * = 0 omits the key, while storeStatus = 2 sends it. The day key is always sent, even when it
     * is empty.
     */
    fun getCatchCarRecordList(keywords: String, storeStatus: Int = 0, customerStatus: Int = 0, day: String = "", page: Int = 1, pageSize: Int = 10) {
        val postData: MutableMap<String, Any> = hashMapOf()
        // The store id is read when the call is made, so a store switch affects only later
        // requests.
        postData["cid"] = LoginModel.getInstance().selectedStoreId
        postData["page"] = page
        postData["pageSize"] = pageSize
        postData["keywords"] = keywords
        if (storeStatus>0){
            postData["storeStatus"] = storeStatus
        }
        if (customerStatus>0){
            postData["customerStatus"] = customerStatus
        }
        postData["day"] = day
        // The toast on failure shows the numeric code followed by the exception message.
        request<PageDataBean<ArrayList<CatchCarRecordBean>>>(url = GET_CATCH_CAR_RECORD, params = postData, onFail = { code, e ->
            ToastUtil.show("获取接车单列表请求错误$code${e.message}")
        }) { result ->
            if (result?.list != null) {
                // Only pages whose list is non-null are posted, so a reply without a list leaves
                // the previous value in place.
                catchCarRecordList.postValue(result)
            }
        }

    }

    //修改工单状态
    fun setOrderStatus(id: Int, status: Int, block: () -> Unit) {
        val postData: MutableMap<String, Any> = hashMapOf()
        postData["id"] = id
        postData["status"] = status
        // The String result is ignored, and block runs only when the reply has errcode 0.
        request<String>(url = PROJECT_ORDER_STATUS, params = postData, onFail = { _, _ ->
            ToastUtil.show("修改项目详情出错")
        }) {
            block()
        }

    }

    // Posts the request on the network dispatcher and hands the parsed response to the callbacks on the UI thread
    private inline fun <reified T> request(
        url: String,
        body: Any? = null,
        params: MutableMap<String, Any>? = null,
        loginInfo: LoginInfo? = null,
        encryption: Boolean = true,
        encryptionKey: String = XXTEA_KEY,
        headers: Map<String, Any> = getHeaderMap(),
        client: OkHttpClient? = null,
        scope: CoroutineScope = viewModelScope,
        crossinline onFail: (code: Int, e: Exception) -> Unit,
        crossinline onSuccess: (result: T?) -> Unit
    ) {
        // The call uses execute(), which blocks, so it has to run off the main thread.
        scope.launch(netDispatcher) {
            try {
                val builder = Request.Builder().url(url)
                if (body == null && params != null) {
                    // This writes into the caller's map. A url containing "saas/" adds isStoreId =
                    // true, and any other url adds false.
                    params["isStoreId"] = url.contains("saas/")
                    builder.post(getReqData(params, loginInfo, encryption, encryptionKey).toRequestBody())
                } else if (body == null && params == null) {
                    // With neither body nor params, an empty map still goes through getReqData, so
                    // the request is built the same way.
                    builder.post(getReqData(HashMap<String, Any>(), loginInfo, encryption, encryptionKey).toRequestBody())
                } else if (body != null && body is RequestBody) {
                    // A ready RequestBody is posted as-is, with no signing or encryption.
                    builder.post(body)
                } else if (body != null && body !is RequestBody) {
                    // Any other body is wrapped, signed with the login info, then XXTEA-encoded or
                    // sent as plain JSON. When a body is given, params are ignored.
                    val data = YSReqData<Any>()
                    data.data = body
                    RequestSigner.sign(data, loginInfo)
                    LogUtils.info("HTTP==LOG", "getReqData 加密前的数据" + JSON.toJSONString(data))
                    val requestBody = if (encryption) {
                        val encoded: String = XXTea.encodeReqData(data, encryptionKey)
                        encoded.toRequestBody()
                    } else {
                        data.toJson().toRequestBody()
                    }
                    builder.post(requestBody)
                }
                for ((key, value) in headers) {
                    builder.addHeader(key, value.toString())
                }
                // An explicit client always wins. Otherwise the encryption flag chooses the
                // client, so it affects both the body and the client.
                val response = if (client != null) {
                    client.newCall(builder.build()).execute()
                } else if (encryption) {
                    okhttpEncryption.newCall(builder.build()).execute()
                } else {
                    okhttp.newCall(builder.build()).execute()
                }
                LogUtils.info("HTTP==LOG", "method：" + response.request.method)
                LogUtils.info("HTTP==LOG", "url：" + url)
                for ((key, value) in response.request.headers) {
                    LogUtils.info("HTTP==LOG", "headers：key = $key value = $value")
                }
                // A non-2xx reply is closed and reported with its HTTP code, and parsing is
                // skipped.
                if (!response.isSuccessful) {
                    response.close()
                    workOnUI(scope = scope) {
                        onFail(response.code, Exception("NetWorkException"))
                    }
                    return@launch
                }
                // A missing body is reported with code 1005.
                if (response.body == null) {
                    workOnUI(scope = scope) {
                        onFail(1005, NullPointerException("网络正常，response无赋值"))
                    }
                    return@launch
                }
                // string() consumes the body, so the text is kept for the second parse that the
                // 509 case needs.
                val responseString = response.body?.string()
                // With reified T, the TypeToken keeps the full nested generic type, so fastjson
                // can build T inside YSResponse.
                val type = object : TypeToken<YSResponse<T>>() {}.type
                // A parse failure gives null here, and the failure is reported on the UI thread
                // below.
                val data: YSResponse<T>? = try {
                    JSON.parseObject<YSResponse<T>>(responseString, type)
                } catch (e: Exception) {
                    LogUtils.warn("fromJson", e.toString())
                    null
                }
                LogUtils.info("HTTP==LOG", "responseBody = " + responseString)
                LogUtils.info("HTTP==LOG", "data = " + data.toJson())
                // The catch handler given to workOnUI reports with the parsed errcode, or with
                // -890 when nothing was parsed.
                workOnUI(`catch` = {
                    onFail(data?.errcode ?: -890, it)
                }, scope = scope) {
                    if (data == null) {
                        // data is null at this point, so the code is always -1.
                        onFail(data?.errcode ?: -1, Exception("协议解析错误"))
                        return@workOnUI
                    }
                    // 509 carries a service-closed notice; 20027 and 200 log the current account out
                    when (data.errcode) {
                        509 -> {
                            val serviceCloseType = object : TypeToken<YSResponse<ServiceCloseResult>>() {}.type
                            val closeResponse: YSResponse<ServiceCloseResult>? = try {
                                // The same text is parsed again with ServiceCloseResult to read
                                // the notice. If that parse fails, the notice passed on is null.
                                JSON.parseObject<YSResponse<ServiceCloseResult>>(responseString, serviceCloseType)
                            } catch (e: Exception) {
                                LogUtils.warn("fromJson", e.toString())
                                null
                            }
                            AppConfig.getSession().showServiceClose(closeResponse?.result?.notice)
                        }
                        20027, 200 -> {
                            // Logout happens only when a session looks active, so repeated codes
                            // do not log out twice.
                            if (AppConfig.getSession().isLogin() || AppConfig.getSession().getLoginState() != -1) {
                                AppConfig.getSession().logout()
                            }
                        }
                        // onSuccess can receive a null result when errcode is 0.
                        0 -> onSuccess(data.result)
                        else -> onFail(data.errcode, Exception(data.message ?: data.errmsg ?: ""))
                    }
                }
            } catch (e: Exception) {
                // Anything thrown before the UI hand-off, such as an IO error or a bad url, is
                // reported as -888.
                workOnUI(scope = scope) {
                    LogUtils.warn("HTTP==LOG", e.toString())
                    onFail(-888, e)
                }
            }
        }
    }
}
