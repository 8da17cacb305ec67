package com.car.lanrovia.smartStore.storeConsumer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiConfig
import com.alibaba.fastjson.JSON
import com.car.lanrovia.smartStore.beans.ConsumerCarBean
import com.car.lanrovia.smartStore.beans.ConsumerListResponse
import com.car.lanrovia.smartStore.beans.ConsumerOrderbean
import com.car.lanrovia.smartStore.beans.ConsumerTrailBean
import com.car.lanrovia.smartStore.beans.CouponInfoBean
import com.car.lanrovia.smartStore.beans.PageDataBean
import com.car.lanrovia.smartStore.beans.RequestConsumeList
import com.car.lanrovia.smartStore.beans.Summary
import com.car.lanrovia.smartStore.project.CateGoryItemBean
import com.car.lanrovia.smartStore.project.ProjectCateGoryListResult
import com.lanrovia.interfaces.response.YSResponse
import com.lanrovia.interfaces.result.ServiceCloseResult
import com.google.gson.reflect.TypeToken
import com.talmedex.base.extend.getHeaderMap
import com.talmedex.base.extend.getNetDispatcher
import com.talmedex.base.extend.sendRequest
import app.config.AppConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.log2.LogUtils
import logger.Logger2
import app.login.model.LoginModel

class StoreConsumerViewModel : ViewModel() {
    val consumerListLiveData: MutableLiveData<ConsumerListResponse> by lazy { MutableLiveData<ConsumerListResponse>() }
    val categoryListResult: MutableLiveData<ArrayList<CateGoryItemBean>?> by lazy { MutableLiveData<ArrayList<CateGoryItemBean>?>() }
    val summaryLiveData: MutableLiveData<Summary> by lazy { MutableLiveData<Summary>() }
    val consumerCarListLiveData: MutableLiveData<ArrayList<ConsumerCarBean>> by lazy { MutableLiveData<ArrayList<ConsumerCarBean>>() }
    val consumerOrderListLiveData: MutableLiveData<ConsumerOrderbean> by lazy { MutableLiveData<ConsumerOrderbean>() }
    val consumerTrailListLiveData: MutableLiveData<ConsumerTrailBean> by lazy { MutableLiveData<ConsumerTrailBean>() }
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
        // The session headers and the encryption key are read on the calling thread, before the
        // work moves to the network dispatcher.
        val headers = getHeaderMap()
        val scope = viewModelScope
        val xxteaKey = ApiConfig.XXTEA_KEY
        scope.launch(getNetDispatcher()) {
            try {
                val body = sendRequest(url, params, true, xxteaKey, headers)
                // This only works because T is reified in this inline function, so the anonymous
                // TypeToken keeps the full YSResponse<T> type for parsing.
                val type = object : TypeToken<YSResponse<T>>() {}.type
                // A body that can't be parsed is logged and becomes null, which is reported below
                // as errcode -1.
                val response: YSResponse<T>? = try {
                    JSON.parseObject(body, type)
                } catch (e: Exception) {
                    LogUtils.info("fromJson", e.toString())
                    null
                }
                scope.launch(Dispatchers.Main) {
                    try {
                        if (response == null) {
                            onError(-1, Exception("协议解析错误"))
                            return@launch
                        }
                        when (response.errcode) {
                            // Service closed: show the notice from the response body
                            509 -> {
                                // The same body is parsed a second time, with ServiceCloseResult
                                // as the result type, to read the notice. A failed parse passes a
                                // null notice.
                                val serviceCloseType =
                                    object : TypeToken<YSResponse<ServiceCloseResult>>() {}.type
                                val serviceClose: YSResponse<ServiceCloseResult>? = try {
                                    JSON.parseObject(body, serviceCloseType)
                                } catch (e: Exception) {
                                    LogUtils.info("fromJson", e.toString())
                                    null
                                }
                                // Neither onSuccess nor onError runs for 509, so the caller's
                                // LiveData keeps its previous value.
                                AppConfig.getSession().showNotice(serviceClose?.result?.notice)
                            }
                            // Like 509, these codes fire no callback. Only 0 counts as success,
                            // and 200 is treated as a session error.
                            20027, 200 -> {
                                // Re-login only when some session state exists: either logged in,
                                // or holding a uid other than -1.
                                if (AppConfig.getSession().isLoggedIn || AppConfig.getSession().uid != -1) {
                                    AppConfig.getSession().relogin()
                                }
                            }
                            // A successful response can still carry a null result, so callers must
                            // handle T? being null.
                            0 -> onSuccess(response.result)
                            else -> onError(
                                response.errcode,
                                Exception(response.message ?: response.errmsg ?: "")
                            )
                        }
                    } catch (e: Exception) {
                        // Exceptions thrown inside onSuccess or onError are also caught here and
                        // passed to onError, with the response's errcode or -1.
                        onError(response?.errcode ?: -1, e)
                    }
                }
            } catch (e: Exception) {
                // Failures from sendRequest, such as network errors, are reported on the main
                // thread with errcode -1.
                scope.launch(Dispatchers.Main) {
                    LogUtils.info("HTTP==LOG", e.toString())
                    onError(-1, e)
                }
            }
        }
    }

    fun getCateGoryList() {
        val param = hashMapOf<String, Any?>(
            "cid" to LoginModel.factory.get().companyId,
        )
        request<ProjectCateGoryListResult>(
            ApiConfig.SaasUrls.GET_PROJECT_CATEGORY_LIST,
            param,
            { _, _ -> Logger2.showError("获取项目分类出错") }
        ) {
            // A null result throws here, and the catch in request sends that to the error
            // callback, which shows the category error.
            categoryListResult.postValue(it!!.list)
        }
    }

    fun getConsumerCarList(phone: String) {
        val param = hashMapOf<String, Any?>(
            "cid" to LoginModel.factory.get().companyId,
            "mobile" to phone
        )
        request<ArrayList<ConsumerCarBean>>(
            ApiConfig.SaasUrls.CUSTOMER_CAR_LIST,
            param,
            { _, _ -> }
        ) {
            // Null results are dropped, so observers only receive non-null lists.
            if (it != null) {
                consumerCarListLiveData.postValue(it)
            }
        }
    }

    fun getConsumerList(requestConsumeList: RequestConsumeList) {
        val param = hashMapOf<String, Any?>(
            "cid" to LoginModel.factory.get().companyId,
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

    fun getConsumerOrderList(uid: Int, pageSize: Int, pageCurrent: Int) {
        val param = hashMapOf<String, Any?>(
            "cid" to LoginModel.factory.get().companyId,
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

    fun getConsumerUserTrackList(id: Int, pageSize: Int, pageCurrent: Int) {
        val param = hashMapOf<String, Any?>(
            "cid" to LoginModel.factory.get().companyId,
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
     * This request sends no cid, and the page size is fixed at 10.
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
     * This uses the same endpoint and parameters as getConsumerList, but reads the result as a
     * Summary.
     */
    fun getSummary(requestConsumeList: RequestConsumeList) {
        val param = hashMapOf<String, Any?>(
            "cid" to LoginModel.factory.get().companyId,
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
}
