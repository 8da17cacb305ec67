/*
 * Loads customer data for a store screen and publishes each result through its own LiveData field.
 * Most public get* methods build a parameter map keyed by the selected store id under "cid" and
 * pass it to the private request helper. The helper posts the map encrypted on a network
 * dispatcher, parses the shared YSResponse envelope, and branches on errcode back on the main
 * thread. Two suspend functions handle the same envelope themselves: they build and execute an
 * OkHttp request and write into the LiveData of the model passed in. Observers get a value only
 * when a reply carries errcode 0; every other outcome is logged, shown as a notice, or clears the
 * session.
 */
package com.car.lanrovia.smartStore.storeConsumer

import androidx.lifecycle.MutableLiveData
import app.api.RequestSigner
import com.alibaba.fastjson.JSON
import com.car.lanrovia.smartStore.beans.ConsumerTrailBean
import com.car.lanrovia.smartStore.beans.CouponInfoBean
import com.car.lanrovia.smartStore.beans.PageDataBean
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
import kotlinx.coroutines.CoroutineScope
import app.log2.LogUtils
import logger.Logger2
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.lang.reflect.Type
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiConfig
import com.car.lanrovia.smartStore.beans.ConsumerCarBean
import com.car.lanrovia.smartStore.beans.ConsumerListResponse
import com.car.lanrovia.smartStore.beans.ConsumerOrderbean
import com.car.lanrovia.smartStore.beans.RequestConsumeList
import com.car.lanrovia.smartStore.beans.Summary
import com.car.lanrovia.smartStore.project.CateGoryItemBean
import com.car.lanrovia.smartStore.project.ProjectCateGoryListResult
import com.talmedex.base.extend.getHeaderMap
import com.talmedex.base.extend.getNetDispatcher
import com.talmedex.base.extend.httpPost
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.login.model.LoginModel

/**
 * Each get* call starts its own coroutine in viewModelScope, so several requests can be in flight
 * at once and complete in any order.
 */
class StoreConsumerViewModel : ViewModel() {
    /**
     * Each LiveData is created lazily on first access, by an observer or by a success callback.
     * Values arrive through postValue, so a later reply replaces an earlier one, and posts made
     * before the main thread runs can collapse to the last.
     */
    val consumerListLiveData: MutableLiveData<ConsumerListResponse> by lazy { MutableLiveData<ConsumerListResponse>() }
    val categoryListResult: MutableLiveData<ArrayList<CateGoryItemBean>?> by lazy { MutableLiveData<ArrayList<CateGoryItemBean>?>() }
    /**
     * Filled by getSummary, which calls the same list endpoint as getConsumerList with the same
     * parameters but parses the result as Summary.
     */
    val summaryLiveData: MutableLiveData<Summary> by lazy { MutableLiveData<Summary>() }
    val consumerCarListLiveData: MutableLiveData<ArrayList<ConsumerCarBean>> by lazy { MutableLiveData<ArrayList<ConsumerCarBean>>() }
    val consumerOrderListLiveData: MutableLiveData<ConsumerOrderbean> by lazy { MutableLiveData<ConsumerOrderbean>() }
    /**
     * Written both by getConsumerUserTrackList, which skips null results, and by
     * ConsumerTrailRequest, which can post null.
     */
    val consumerTrailListLiveData: MutableLiveData<ConsumerTrailBean> by lazy { MutableLiveData<ConsumerTrailBean>() }
    /**
     * Written both by getMineCouponList, which skips null results, and by CouponListRequest, which
     * can post null.
     */
    val couponInfoBeanList: MutableLiveData<PageDataBean<ArrayList<CouponInfoBean>>> by lazy { MutableLiveData<PageDataBean<ArrayList<CouponInfoBean>>>() }

    /**
     * Sends an encrypted request on the network dispatcher and handles the
     * parsed response on the main thread.
     */
    private inline fun <reified T> request(
        url: String,
        params: HashMap<String, Any?>,
        crossinline onError: (Int, Exception) -> Unit,
        crossinline onSuccess: (T?) -> Unit
    ) {
        // Headers, scope and key are read on the calling thread before the coroutine starts, so
        // the request uses the values current when the get* method was called.
        val headers = getHeaderMap()
        val scope = viewModelScope
        val xxteaKey = ApiConfig.XXTEA_KEY
        // The work is tied to viewModelScope, so once the ViewModel is cleared, callbacks launched
        // afterwards do not run.
        scope.launch(getNetDispatcher()) {
            try {
                // The raw body string is kept because a 509 reply is parsed a second time with a
                // different result type.
                val body = httpPost(url, params, true, xxteaKey, headers)
                // The function is inline and T is reified, so this anonymous TypeToken subclass is
                // produced per call site and its type carries the concrete T, such as
                // YSResponse<Summary>.
                val type = object : TypeToken<YSResponse<T>>() {}.type
                // A parse failure is logged and becomes null instead of an exception, and null is
                // then reported below as onError(-1, ...).
                val response: YSResponse<T>? = try {
                    JSON.parseObject(body, type)
                } catch (e: Exception) {
                    LogUtils.info("fromJson", e.toString())
                    null
                }
                // Callbacks run on Main; callers still use postValue, which is also valid from the
                // main thread.
                scope.launch(Dispatchers.Main) {
                    try {
                        if (response == null) {
                            onError(-1, Exception("协议解析错误"))
                            return@launch
                        }
                        // For example, errcode 0 calls onSuccess(result); 509 shows a notice; 200
                        // or 20027 may log out; any other code, say 7, calls onError(7, ...) with
                        // message, else errmsg, else an empty text. The 509, 200 and 20027
                        // branches call neither callback, so the caller's LiveData stays as it
                        // was.
                        when (response.errcode) {
                            // Service closed: show the notice from the response body
                            509 -> {
                                val serviceCloseType =
                                    object : TypeToken<YSResponse<ServiceCloseResult>>() {}.type
                                val serviceClose: YSResponse<ServiceCloseResult>? = try {
                                    JSON.parseObject(body, serviceCloseType)
                                } catch (e: Exception) {
                                    LogUtils.info("fromJson", e.toString())
                                    null
                                }
                                // If the second parse fails, the notice passed on is null.
                                AppConfig.getSession().showNotice(serviceClose?.result?.notice)
                            }
                            20027, 200 -> {
                                // Logout runs when the session reports logged in or when its uid
                                // is anything but -1.
                                if (AppConfig.getSession().isLoggedIn || AppConfig.getSession().uid != -1) {
                                    AppConfig.getSession().logout()
                                }
                            }
                            // The result can be null even with errcode 0; each caller decides
                            // whether to post it.
                            0 -> onSuccess(response.result)
                            else -> onError(
                                response.errcode,
                                Exception(response.message ?: response.errmsg ?: "")
                            )
                        }
                    } catch (e: Exception) {
                        // Exceptions thrown inside the branches, including those from onSuccess
                        // itself, are routed to onError with the envelope's errcode, or -1 if
                        // there is no envelope.
                        onError(response?.errcode ?: -1, e)
                    }
                }
            } catch (e: Exception) {
                // Failures from httpPost or from the first parse setup reach here and are reported
                // as -1 on the main thread.
                scope.launch(Dispatchers.Main) {
                    LogUtils.info("HTTP==LOG", e.toString())
                    onError(-1, e)
                }
            }
        }
    }

    /**
     * On any error the user sees an error message. A null result also ends there: the non-null
     * assertion throws, and the helper's catch turns that into onError.
     */
    fun getCateGoryList() {
        val param = hashMapOf<String, Any?>(
            "cid" to LoginModel.getInstance().selectedStoreId,
        )
        request<ProjectCateGoryListResult>(
            ApiConfig.SaasUrls.GET_PROJECT_CATEGORY_LIST,
            param,
            { _, _ -> Logger2.showError("获取项目分类出错") }
        ) {
            // Posts the list field of the result, which the LiveData type allows to be null.
            categoryListResult.postValue(it!!.list)
        }
    }

    /**
     * Errors are ignored without any message, and a null result leaves consumerCarListLiveData
     * unchanged.
     */
    fun getConsumerCarList(phone: String) {
        val param = hashMapOf<String, Any?>(
            "cid" to LoginModel.getInstance().selectedStoreId,
            "mobile" to phone
        )
        request<ArrayList<ConsumerCarBean>>(
            ApiConfig.SaasUrls.CUSTOMER_CAR_LIST,
            param,
            { _, _ -> }
        ) {
            if (it != null) {
                consumerCarListLiveData.postValue(it)
            }
        }
    }

    /**
     * Filters are copied field by field, and pageSize and pageCurrent pass through unchanged, so
     * the caller tracks paging.
     */
    fun getConsumerList(requestConsumeList: RequestConsumeList) {
        val param = hashMapOf<String, Any?>(
            "cid" to LoginModel.getInstance().selectedStoreId,
            "keyword" to requestConsumeList.keyword,
            "frequency" to requestConsumeList.frequency,
            "projectCategoryId" to requestConsumeList.projectCategoryId,
            "tag" to requestConsumeList.tag,
            "customerType" to requestConsumeList.customerType,
            "pageSize" to requestConsumeList.pageSize,
            "pageCurrent" to requestConsumeList.pageCurrent
        )
        request<ConsumerListResponse>(
            ApiConfig.SaasUrls.CUSTOMER_LIST,
            param,
            { _, _ -> }
        ) {
            if (it != null) {
                consumerListLiveData.postValue(it)
            }
        }
    }

    /**
     * status is fixed at -1 for every call; only uid and paging vary.
     */
    fun getConsumerOrderList(uid: Int, pageSize: Int, pageCurrent: Int) {
        val param = hashMapOf<String, Any?>(
            "cid" to LoginModel.getInstance().selectedStoreId,
            "uid" to uid,
            "status" to -1,
            "pageSize" to pageSize,
            "pageCurrent" to pageCurrent
        )
        request<ConsumerOrderbean>(
            ApiConfig.SaasUrls.CUSTOMER_ORDER_LIST,
            param,
            { _, _ -> }
        ) {
            if (it != null) {
                consumerOrderListLiveData.postValue(it)
            }
        }
    }

    /**
     * The caller's id is sent under the key "id" alongside the store id.
     */
    fun getConsumerUserTrackList(id: Int, pageSize: Int, pageCurrent: Int) {
        val param = hashMapOf<String, Any?>(
            "cid" to LoginModel.getInstance().selectedStoreId,
            "id" to id,
            "pageSize" to pageSize,
            "pageCurrent" to pageCurrent
        )
        request<ConsumerTrailBean>(
            ApiConfig.SaasUrls.CUSTOMER_TRACK_LIST,
            param,
            { _, _ -> }
        ) {
            if (it != null) {
                consumerTrailListLiveData.postValue(it)
            }
        }
    }

    /**
     * Unlike the other requests, no "cid" is sent. status is fixed at 1 and the page size is fixed
     * at 10, whatever the caller wants.
     */
    fun getMineCouponList(customerId: Int, pageCurrent: Int) {
        val param = hashMapOf<String, Any?>(
            "status" to 1,
            "customerId" to customerId,
            "pageCurrent" to pageCurrent,
            "pageSize" to 10
        )
        request<PageDataBean<ArrayList<CouponInfoBean>>>(
            ApiConfig.SaasUrls.GET_MINE_COUPON_LIST,
            param,
            { _, _ -> }
        ) {
            if (it != null) {
                couponInfoBeanList.postValue(it)
            }
        }
    }

    /**
     * Uses the same URL and the same parameter set as getConsumerList, so one RequestConsumeList
     * can drive both calls.
     */
    fun getSummary(requestConsumeList: RequestConsumeList) {
        val param = hashMapOf<String, Any?>(
            "cid" to LoginModel.getInstance().selectedStoreId,
            "keyword" to requestConsumeList.keyword,
            "frequency" to requestConsumeList.frequency,
            "projectCategoryId" to requestConsumeList.projectCategoryId,
            "tag" to requestConsumeList.tag,
            "customerType" to requestConsumeList.customerType,
            "pageSize" to requestConsumeList.pageSize,
            "pageCurrent" to requestConsumeList.pageCurrent
        )
        request<Summary>(
            ApiConfig.SaasUrls.CUSTOMER_LIST,
            param,
            { _, _ -> }
        ) {
            if (it != null) {
                summaryLiveData.postValue(it)
            }
        }
    }


    /**
     * Builds, sends and interprets one request itself, then posts a ConsumerTrailBean result into
     * model's LiveData rather than this instance's. execute() blocks the current thread until the
     * reply arrives, so the thread used depends on the caller's dispatcher. Result handling goes
     * through workOnUI with the given scope.
     */
    suspend fun ConsumerTrailRequest(
        url: String,
        data: Any?,
        infoData: MutableMap<String, Any>?,
        loginInfo: LoginInfo,
        isCarSettingRequest: Boolean,
        encryptionKey: String?,
        headerParameters: Map<String, Any>,
        client: OkHttpClient?,
        scope: CoroutineScope,
        model: StoreConsumerViewModel
    ) {
        try {
            val requestBuilder = Request.Builder().url(url)
            // The branches are tried in order. For example, with data null and infoData {"id": 5}
            // on a URL containing "saas/", the map gains isStoreId = true and is encoded by
            // getReqData.
            when {
                data == null && infoData != null -> {
                    // This writes into the caller's map, so the flag stays in it after the call.
                    infoData["isStoreId"] = url.contains("saas/")
                    val requestBody = getReqData(
                        infoData,
                        loginInfo,
                        isCarSettingRequest,
                        encryptionKey
                    ).toRequestBody()
                    requestBuilder.post(requestBody)
                }
                // With neither data nor infoData, an empty map still goes through getReqData, so
                // the body is built the same way as in the first branch.
                data == null && infoData == null -> {
                    val requestBody = getReqData(
                        hashMapOf(),
                        loginInfo,
                        isCarSettingRequest,
                        encryptionKey
                    ).toRequestBody()
                    requestBuilder.post(requestBody)
                }
                data is RequestBody -> {
                    // A ready RequestBody is posted as given, with no signing or encryption here.
                    requestBuilder.post(data)
                }
                data != null && data !is RequestBody -> {
                    // Other objects are wrapped and signed first. The signed envelope is then
                    // XXTea-encoded for car-setting requests, or sent as plain JSON otherwise.
                    val reqData = YSReqData<Any>().apply {
                        this.data = data
                    }
                    RequestSigner.sign(reqData, loginInfo)
                    LogUtils.trace("HTTP==LOG", "getReqData 加密前的数据${JSON.toJSONString(reqData)}")
                    val requestBody: RequestBody =
                        if (isCarSettingRequest) XXTea.encodeReqData(
                            reqData,
                            encryptionKey
                        ).toRequestBody() else reqData.toJson().toRequestBody()
                    requestBuilder.post(requestBody)
                }
            }
            // Header values are turned into strings with toString().
            headerParameters.forEach { (k, v) -> requestBuilder.addHeader(k, v.toString()) }
            val request = requestBuilder.build()
            // An explicit client wins. Otherwise car-setting requests use okhttpEncryption, and
            // all others use okhttp.
            val response = when {
                client != null -> client.newCall(request).execute()
                isCarSettingRequest -> okhttpEncryption.newCall(request).execute()
                else -> okhttp.newCall(request).execute()
            }
            // The finally below closes the response on every path in this block, including when
            // logging or parsing throws.
            try {
            LogUtils.trace("HTTP==LOG", "method：${response.request.method}")
            LogUtils.trace("HTTP==LOG", "url：${url}")
            response.request.headers.forEach { LogUtils.trace("HTTP==LOG", "headers：key = ${it.first} value = ${it.second}") }
            //5.解析
            if (response.isSuccessful) {
                if (response.body != null) {
                    // The body can be read only once, so this string is reused for the 509
                    // reparse.
                    val responseBody = response.body?.string()
                    val type: Type = object : TypeToken<YSResponse<ConsumerTrailBean>>() {}.type
                    //6.json数据转model
                    val baseResponse: YSResponse<ConsumerTrailBean>? = try {
                        // A parse failure gives null, which reaches the fallback run block and is
                        // logged as -1.
                        JSON.parseObject(responseBody, type)
                    } catch (e: Exception) {
                        LogUtils.info("fromJson", e.toString())
                        null
                    }
                    LogUtils.trace("HTTP==LOG", "responseBody = $responseBody")
                    LogUtils.trace("HTTP==LOG", "data = ${baseResponse.toJson()}")
                    //7.主线程更新ui
                    workOnUI(`catch` = { e ->
                        Logger2.error("请求错误" + (baseResponse?.errcode ?: -890) + e.message)
                    }, scope = scope, handler = {
                        baseResponse?.apply {
                            // Exceptions thrown here are logged by the catch given to workOnUI,
                            // with errcode -890 when there is no envelope.
                            when (this.errcode) {
                                0 -> {
                                    if (result == null) {
                                        // Unlike getConsumerUserTrackList, a null result is still
                                        // posted, so observers of this LiveData must accept null.
                                        model.consumerTrailListLiveData.postValue(null)
                                    } else {
                                        model.consumerTrailListLiveData.postValue(
                                            result as ConsumerTrailBean?
                                        )
                                    }
                                }
                                200, 20027 -> {
                                    // The session is cleared when it reports logged in or when its
                                    // login state is anything but -1.
                                    if (AppConfig.session.isLoggedIn() || AppConfig.session.loginState() != -1) {
                                        AppConfig.session.clearSession()
                                    }
                                }
                                // service closed: show the notice sent with the response
                                509 -> {
                                    kotlin.run {
                                        val baseResponse: YSResponse<ServiceCloseResult>? = try {
                                            JSON.parseObject(
                                                responseBody,
                                                object : TypeToken<YSResponse<ServiceCloseResult>>() {}.type
                                            )
                                        } catch (e: Exception) {
                                            LogUtils.info("fromJson", e.toString())
                                            null
                                        }
                                        AppConfig.session.showNotice(baseResponse?.result?.notice)
                                    }
                                }
                                else -> {
                                    // Any other errcode is only logged; the LiveData is not
                                    // touched.
                                    val errcode: Int = this.errcode
                                    val exception =
                                        Exception(this.message ?: this.errmsg ?: "")
                                    Logger2.error("请求错误" + errcode + exception.message)
                                }
                            }
                        } ?: kotlin.run {
                            // A missing envelope is logged with code -1 and the parse-error text.
                            val errcode = -1
                            val exception = Exception("协议解析错误")
                            Logger2.error("请求错误" + errcode + exception.message)
                        }
                    })
                } else {
                    // A 2xx reply with no body is logged with code 1005 and nothing is posted.
                    val errcode = 1005
                    val exception = NullPointerException("网络正常，response无赋值")
                    Logger2.error("请求错误" + errcode + exception.message)
                }
            } else {
                // A non-2xx reply is logged with its HTTP status, for example 404, and nothing is
                // posted.
                val errcode = response.code
                val exception = Exception("NetWorkException")
                Logger2.error("请求错误" + errcode + exception.message)
            }
            } finally {
                response.close()
            }
        } catch (e: Exception) {
            // Reached by failures while building or executing the request, and by exceptions
            // rethrown after the finally closes the response. Each is logged through workOnUI with
            // the given scope.
            workOnUI(scope = scope, handler = {
                LogUtils.info("HTTP==LOG", e.toString())
                Logger2.error("请求错误-888" + e.message)
            })
        }
    }

    /**
     * Follows the same steps as ConsumerTrailRequest but parses a paged coupon list into
     * model.couponInfoBeanList. Failures are logged with one fixed message, with the HTTP status
     * or 1005 appended in two cases.
     */
    suspend fun CouponListRequest(
        url: String,
        data: Any?,
        infoData: MutableMap<String, Any>?,
        loginInfo: LoginInfo,
        isCarSettingRequest: Boolean,
        encryptionKey: String?,
        headerParameters: Map<String, Any>,
        client: OkHttpClient?,
        scope: CoroutineScope,
        model: StoreConsumerViewModel
    ) {
        try {
            val requestBuilder = Request.Builder().url(url)
            //1.装配参数
            when {
                data == null && infoData != null -> {
                    // As in ConsumerTrailRequest, the caller's map is modified: isStoreId is true
                    // exactly when the URL contains "saas/".
                    infoData["isStoreId"] = url.contains("saas/")
                    val requestBody = getReqData(
                        infoData,
                        loginInfo,
                        isCarSettingRequest,
                        encryptionKey
                    ).toRequestBody()
                    //post
                    requestBuilder.post(requestBody)
                }
                data == null && infoData == null -> {
                    val requestBody = getReqData(
                        hashMapOf(),
                        loginInfo,
                        isCarSettingRequest,
                        encryptionKey
                    ).toRequestBody()
                    //post
                    requestBuilder.post(requestBody)
                }
                data is RequestBody -> {
                    //post
                    requestBuilder.post(data)
                }
                data != null && data !is RequestBody -> {
                    // Wrapped, signed, then XXTea-encoded or sent as JSON, depending on
                    // isCarSettingRequest.
                    val reqData = YSReqData<Any>().apply {
                        this.data = data
                    }
                    RequestSigner.sign(reqData, loginInfo)
                    LogUtils.trace("HTTP==LOG", "getReqData 加密前的数据${JSON.toJSONString(reqData)}")
                    val requestBody: RequestBody =
                        if (isCarSettingRequest) XXTea.encodeReqData(
                            reqData,
                            encryptionKey
                        ).toRequestBody() else reqData.toJson().toRequestBody()
                    //post
                    requestBuilder.post(requestBody)
                }
            }
            headerParameters.forEach { (k, v) -> requestBuilder.addHeader(k, v.toString()) }
            val request = requestBuilder.build()
            val response = when {
                // The client is chosen in the same order: an explicit client, then
                // okhttpEncryption for car-setting requests, then okhttp.
                client != null -> client.newCall(request).execute()
                isCarSettingRequest -> okhttpEncryption.newCall(request).execute()
                else -> okhttp.newCall(request).execute()
            }
            try {
            LogUtils.trace("HTTP==LOG", "method：${response.request.method}")
            LogUtils.trace("HTTP==LOG", "url：${url}")
            response.request.headers.forEach { LogUtils.trace("HTTP==LOG", "headers：key = ${it.first} value = ${it.second}") }
            //5.解析
            if (response.isSuccessful) {
                if (response.body != null) {
                    // Read once and kept for the optional 509 reparse below.
                    val responseBody = response.body?.string()
                    val type: Type =
                        object : TypeToken<YSResponse<PageDataBean<ArrayList<CouponInfoBean>>>>() {}.type
                    //6.json数据转model
                    val baseResponse: YSResponse<PageDataBean<ArrayList<CouponInfoBean>>>? =
                        try {
                            // A parse failure gives null, which falls through to the run block at
                            // the end of the handler.
                            JSON.parseObject(responseBody, type)
                        } catch (e: Exception) {
                            LogUtils.info("fromJson", e.toString())
                            null
                        }
                    LogUtils.trace("HTTP==LOG", "responseBody = $responseBody")
                    LogUtils.trace("HTTP==LOG", "data = ${baseResponse.toJson()}")
                    //7.主线程更新ui
                    workOnUI(`catch` = {
                        Logger2.error("获取我的优惠券列表失败")
                    }, scope = scope, handler = {
                        baseResponse?.apply {
                            when (this.errcode) {
                                0 -> {
                                    if (result == null) {
                                        // A null result is posted too, so the coupon list observer
                                        // can receive null here.
                                        model.couponInfoBeanList.postValue(null)
                                    } else {
                                        model.couponInfoBeanList.postValue(
                                            result as PageDataBean<ArrayList<CouponInfoBean>>?
                                        )
                                    }
                                }
                                200, 20027 -> {
                                    // A 200 or 20027 reply clears the session under the same
                                    // condition as ConsumerTrailRequest and posts nothing.
                                    if (AppConfig.session.isLoggedIn() || AppConfig.session.loginState() != -1) {
                                        AppConfig.session.clearSession()
                                    }
                                }
                                // service closed: show the notice sent with the response
                                509 -> {
                                    kotlin.run {
                                        val baseResponse: YSResponse<ServiceCloseResult>? =
                                            try {
                                                JSON.parseObject(
                                                    responseBody,
                                                    object : TypeToken<YSResponse<ServiceCloseResult>>() {}.type
                                                )
                                            } catch (e: Exception) {
                                                LogUtils.info("fromJson", e.toString())
                                                null
                                            }
                                        // A failed second parse passes a null notice.
                                        AppConfig.session.showNotice(baseResponse?.result?.notice)
                                    }
                                }
                                else -> {
                                    val errcode: Int = this.errcode
                                    val exception =
                                        Exception(this.message ?: this.errmsg ?: "")
                                    // Any other errcode logs only the fixed message; the code and
                                    // its text are not included.
                                    Logger2.error("获取我的优惠券列表失败")
                                }
                            }
                        } ?: kotlin.run {
                            // A missing envelope is logged with the same fixed message as other
                            // failures.
                            val exception = Exception("协议解析错误")
                            Logger2.error("获取我的优惠券列表失败")
                        }
                    })
                } else {
                    val errcode = 1005
                    val exception = NullPointerException("网络正常，response无赋值")
                    // A 2xx reply with no body is logged with 1005 appended.
                    Logger2.error("获取我的优惠券列表失败" + errcode.toString())
                }
            } else {
                val errcode = response.code
                val exception = Exception("NetWorkException")
                // A non-2xx reply is logged with its HTTP status appended, for example 500.
                Logger2.error("获取我的优惠券列表失败" + errcode.toString())
            }
            } finally {
                // The response is closed here whether parsing succeeded or threw.
                response.close()
            }
        } catch (e: Exception) {
            // Failures while building or executing the request, or rethrown after the close, end
            // here and are logged through workOnUI.
            workOnUI(scope = scope, handler = {
                LogUtils.info("HTTP==LOG", e.toString())
                Logger2.error("获取我的优惠券列表失败")
            })
        }
    }
}
