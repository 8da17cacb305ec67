/*
 * Wraps the coupon endpoints of the store backend. Each public method builds a parameter map and
 * hands it, with a result handler, to the private request helper. That helper posts on the network
 * dispatcher inside viewModelScope, parses the reply as YSResponse of the expected type and then
 * picks the outcome from errcode on the UI side. List results are published through lazily created
 * LiveData fields, while create and send report through caller callbacks. Nothing is returned
 * synchronously, so observers must be attached before the data arrives.
 */
package com.car.lanrovia.smartStore.coupon

import app.config.AppConfig
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.ApiConfig
import app.api.RequestSigner
import com.alibaba.fastjson.JSON
import com.car.lanrovia.smartStore.beans.CouponInfoBean
import com.car.lanrovia.smartStore.beans.PageDataBean
import com.car.lanrovia.smartStore.beans.SendCouponStatusBean
import com.car.lanrovia.smartStore.beans.UseCouponStatusBean
import com.car.lanrovia.smartStore.project.ShopProjectViewModel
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
import kotlinx.coroutines.launch
import app.log2.LogUtils
import app.login.model.LoginModel
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class CouponMainViewModel : ShopProjectViewModel() {

    fun createCoupon(
        type: Int,                      //类型
        discount: Int,                  //折扣
        beginTime: String,              //开始时间
        endTime: String,                //结束时间
        projects: ArrayList<Int>,       //适用项目
        block: (id: Int) -> Unit
    ) = request<Int>(
        ApiConfig.SaasUrls.CREATE_COUPON,
        params = HashMap<String, Any>().apply {
            this["type"] = type
            this["discount"] = discount
            this["beginTime"] = beginTime
            this["endTime"] = endTime
            this["projects"] = projects
        }
    ) {
        // The id is asserted non-null. If a success reply has a null result, the exception is
        // raised inside the workOnUI block and goes to its catch handler, which forwards it to
        // onError (a no-op here). In that case block is never called.
        block(it!!)
    }

    fun getCouponDetail(
        id: Int,
    ) = request<Any>(
        ApiConfig.SaasUrls.GET_COUPON_DETAIL,
        params = HashMap<String, Any>().apply {
            this["id"] = id
        }
    ) {
    }


    /**
     * Filled by getCouponList. It holds one page at a time, so each new page replaces the previous
     * one rather than appending to it.
     */
    val couponInfoBeanList: MutableLiveData<PageDataBean<ArrayList<CouponInfoBean>>> by lazy { MutableLiveData() }

    /**
     * pageCurrent starts at 1, and the page size is fixed at 10. For example, pageCurrent = 3 asks
     * for items 21 to 30 if the server counts pages from 1.
     */
    fun getCouponList(
        type: Int,
        pageCurrent: Int = 1
    ) = request<PageDataBean<ArrayList<CouponInfoBean>>>(
        ApiConfig.SaasUrls.GET_COUPON_LIST,
        params = HashMap<String, Any>().apply {
            this["type"] = type
            this["pageCurrent"] = pageCurrent
            this["pageSize"] = 10
        }
    ) {
        // This assigns value directly instead of posting. That relies on onSuccess being invoked
        // from the workOnUI block rather than from the network dispatcher.
        couponInfoBeanList.value = it
    }

    fun getSendCouponList(
        id: Int = 0,                 //coupon id
        type: Int = 0,
        pageIndex: Int = 1           //当前页
    ) = request<PageDataBean<ArrayList<SendCouponStatusBean>>>(
        ApiConfig.SaasUrls.GET_SEND_DETAIL,
        params = HashMap<String, Any>().apply {
            this["type"] = type
            this["id"] = id
            // The store id is read from the login singleton at call time, so switching stores
            // between page requests changes which store later pages come from.
            this["cid"] = LoginModel.getInstance().selectedStoreId
            this["pageCurrent"] = pageIndex              // 页数
            this["pageSize"] = 10                        // 数量
        }
    ) {
        // The whole page object is posted. Observers receive the page wrapper and must read the
        // list and paging fields from it.
        sendCouponStatusBeanList.postValue(it)
    }

    val sendCouponStatusBeanList: MutableLiveData<PageDataBean<ArrayList<SendCouponStatusBean>>> by lazy { MutableLiveData() }

    // 优惠券列表
    val storeCouponList: MutableLiveData<ArrayList<CouponInfoBean>> by lazy { MutableLiveData() }

    fun getUseCouponList(
        id: Int = 0,                 //coupon id
        type: Int = 0,
        pageIndex: Int = 1           //当前页
    ) = request<PageDataBean<ArrayList<UseCouponStatusBean>>>(
        ApiConfig.SaasUrls.GET_USE_COUPON_DETAIL,
        params = HashMap<String, Any>().apply {
            this["type"] = type
            this["id"] = id
            this["cid"] = LoginModel.getInstance().selectedStoreId
            this["pageCurrent"] = pageIndex              // 页数
            this["pageSize"] = 10                        // 数量
        }
    ) {
        useCouponStatusBeanList.postValue(it)
    }

    val useCouponStatusBeanList: MutableLiveData<PageDataBean<ArrayList<UseCouponStatusBean>>> by lazy { MutableLiveData() }

    /**
     * Both lists are sent as-is, so the server decides how coupons are paired with customers. The
     * String result is ignored, and block runs only when errcode is 0.
     */
    fun sendCoupon(
        coupons: ArrayList<Int>,
        customers: ArrayList<Int>,     //会员id
        block: () -> Unit
    ) = request<String>(
        ApiConfig.SaasUrls.SEND_COUPON,
        params = HashMap<String, Any>().apply {
            this["coupons"] = coupons
            this["customers"] = customers
        }
    ) {
        block()
    }

    /**
     * An empty but non-null map is passed, so request still adds the isStoreId flag to it.
     */
    fun fetchStoreCouponList() = request<ArrayList<CouponInfoBean>>(
        ApiConfig.SaasUrls.GET_STORE_COUPON_LIST,
        params = HashMap<String, Any>()
    ) {
        storeCouponList.postValue(it)
    }

    /**
     * Posts a request on the network dispatcher, parses the reply as [YSResponse] of [T]
     * and handles the result codes on the UI thread.
     */
    private inline fun <reified T> request(
        url: String,
        body: Any? = null,
        params: MutableMap<String, Any>? = null,
        loginInfo: LoginInfo? = null,
        isEncrypt: Boolean = true,
        encryptionKey: String = ApiConfig.XXTEA_KEY,
        headers: Map<String, Any> = getHeaderMap(),
        client: OkHttpClient? = null,
        crossinline onError: (Int?, Exception) -> Unit = { _, _ -> },
        crossinline onSuccess: (T?) -> Unit
    ) {
        // The scope is captured once so that workOnUI dispatches into the same ViewModel-bound
        // scope. Clearing the ViewModel cancels both the network work and any pending UI
        // callbacks.
        val scope = viewModelScope
        scope.launch(getNetDispatcher()) {
            try {
                val builder = Request.Builder().url(url)
                // When there is no body, params are used. The caller's map is mutated to carry
                // isStoreId, which is true exactly when the URL contains "saas/".
                if (body == null && params != null) {
                    params["isStoreId"] = url.contains("saas/")
                    builder.post(getReqData(params, loginInfo, isEncrypt, encryptionKey).toRequestBody())
                } else if (body == null && params == null) {
                    // With neither a body nor params, an empty map is still wrapped by getReqData.
                    // Unlike the branch above, no isStoreId key is added here.
                    builder.post(getReqData(HashMap<String, Any>(), loginInfo, isEncrypt, encryptionKey).toRequestBody())
                } else if (body != null && body is RequestBody) {
                    // A prebuilt RequestBody is posted untouched, so isEncrypt and encryptionKey
                    // have no effect on the payload in this case.
                    builder.post(body)
                } else if (body != null && body !is RequestBody) {
                    // Any other body object is placed in the data field of a YSReqData envelope
                    // and signed with the login info. It is then either XXTea-encoded with
                    // encryptionKey or serialized as plain JSON.
                    val data = YSReqData<Any>()
                    data.data = body
                    RequestSigner.sign(data, loginInfo)
                    LogUtils.info("HTTP==LOG", "getReqData 加密前的数据" + JSON.toJSONString(data))
                    val requestBody = if (isEncrypt) {
                        XXTea.encodeReqData(data, encryptionKey).toRequestBody()
                    } else {
                        data.toJson().toRequestBody()
                    }
                    builder.post(requestBody)
                }
                // The default header map is rebuilt on every call. Values are converted with
                // toString, and addHeader keeps duplicates instead of replacing them.
                for ((key, value) in headers) {
                    builder.addHeader(key, value.toString())
                }
                // An explicitly passed client always wins. Otherwise the choice between the
                // encryption client and the plain client follows isEncrypt.
                val response = if (client != null) {
                    client.newCall(builder.build()).execute()
                } else if (isEncrypt) {
                    getOkhttpEncryption().newCall(builder.build()).execute()
                } else {
                    getOkhttp().newCall(builder.build()).execute()
                }
                LogUtils.info("HTTP==LOG", "method：" + response.request.method)
                LogUtils.info("HTTP==LOG", "url：$url")
                for ((name, value) in response.request.headers) {
                    LogUtils.info("HTTP==LOG", "headers：key = $name value = $value")
                }
                // For a non-2xx status, onError receives the HTTP code. It is called here on the
                // network dispatcher, not inside workOnUI.
                if (!response.isSuccessful) {
                    response.close()
                    onError(response.code, Exception("NetWorkException"))
                    return@launch
                }
                // A missing body ends the request silently, and neither callback fires.
                if (response.body == null) {
                    return@launch
                }
                val json = response.body?.string()
                // Because T is reified, the token captures the full nested type, for example
                // YSResponse<PageDataBean<ArrayList<CouponInfoBean>>>. Without it, the nested list
                // items would not be parsed as beans. A parse failure yields null instead of
                // throwing.
                val type = object : TypeToken<YSResponse<T>>() {}.type
                val data = try {
                    JSON.parseObject<YSResponse<T>>(json, type)
                } catch (e: Exception) {
                    LogUtils.warn("fromJson", e.toString())
                    null
                }
                LogUtils.info("HTTP==LOG", "responseBody = $json")
                LogUtils.info("HTTP==LOG", "data = " + data.toJson())
                // Exceptions thrown by onSuccess or by the branches below are passed to onError
                // together with the parsed errcode.
                workOnUI(`catch` = { onError(data?.errcode, it) }, scope = scope) {
                    if (data == null) {
                        onError(null, Exception("协议解析错误"))
                        return@workOnUI
                    }
                    val code = data.errcode
                    // For 509, the same JSON is parsed a second time with a ServiceCloseResult
                    // payload, and the notice is shown (possibly null). Neither callback is
                    // called.
                    if (code == 509) {
                        // service closed: show the notice sent with the reply
                        val serviceCloseType = object : TypeToken<YSResponse<ServiceCloseResult>>() {}.type
                        val serviceClose = try {
                            JSON.parseObject<YSResponse<ServiceCloseResult>>(json, serviceCloseType)
                        } catch (e: Exception) {
                            LogUtils.warn("fromJson", e.toString())
                            null
                        }
                        AppConfig.getSession().showServiceClose(serviceClose?.result?.notice)
                    } else if (code == 20027 || code == 200) {
                        if (AppConfig.getSession().isLogin() || AppConfig.getSession().getUserId() != -1) {
                            AppConfig.getSession().logout()
                        }
                    } else if (code == 0) {
                        // Only errcode 0 counts as success, and the result passed on may still be
                        // null.
                        onSuccess(data.result)
                    } else {
                        // message is preferred over errmsg. When both are null, the exception text
                        // is empty.
                        onError(data.errcode, Exception(data.message ?: data.errmsg ?: ""))
                    }
                }
            } catch (e: Exception) {
                // Any exception before the UI block, including connection failures, is logged
                // and reported through onError with a null code.
                workOnUI(scope = scope) {
                    LogUtils.warn("HTTP==LOG", e.toString())
                    onError(null, e)
                }
            }
        }
    }
}
