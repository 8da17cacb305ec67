/*
 * Looks up and saves store appointment data through form-encoded POST requests, and publishes the
 * parsed results into LiveData fields that the screen observes. Each public method builds its
 * parameter map on the calling thread. It then launches a coroutine in viewModelScope on
 * netDispatcher and sets up a request with the same header map, deviceType and encoding flag. The
 * success lambda posts the response's result, or null, to one LiveData. Only
 * getBookInfoByCarNumber branches on the server errcode, and two methods hand the response to a
 * result-callback object that is given this view model.
 */
package com.car.lanrovia.smartStore

import com.talmedex.base.utils.ApplicationUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.ApiConfig
import app.log2.LogUtils
import app.login.model.LoginModel
import app.config.AppConfig
import logger.Logger2
import com.alibaba.fastjson.JSON
import com.car.lanrovia.smartStore.beans.BookFixCarInfo
import com.car.lanrovia.smartStore.beans.ConectInfo
import com.car.lanrovia.smartStore.beans.CustomerStatusResultBean
import com.car.lanrovia.smartStore.beans.FixCarInfoBean
import com.car.lanrovia.smartStore.beans.NewProjectDetailBean
import com.car.lanrovia.smartStore.beans.ProjectDetailResultBean
import com.car.lanrovia.smartStore.project.ShopProjectViewModel
import com.lanrovia.interfaces.response.YSResponse
import com.lanrovia.interfaces.result.ServiceCloseResult
import com.google.gson.reflect.TypeToken
import com.talmedex.base.extend.getHeaderMap
import com.talmedex.base.extend.netDispatcher
import kotlinx.coroutines.launch

/**
 * Inherits from ShopProjectViewModel. All requests are launched in viewModelScope, so any still
 * running are cancelled when the view model is cleared.
 */
class AddNewAppointmentViewModel: ShopProjectViewModel() {

    /**
     * Each field is created lazily on first access and keeps that one instance afterward, so
     * observers and the posting code share it. Values arrive through postValue from the network
     * coroutine, which hands them to the main thread; if two posts land before that runs,
     * observers see only the later one.
     */
    val bookFixCarInfo by lazy { MutableLiveData<BookFixCarInfo?>() }//根据车牌号获取的预约信息
    val fixCarInfoBean by lazy { MutableLiveData<FixCarInfoBean>() }//访问记录里的数据
    val customerStatusData by lazy { MutableLiveData<CustomerStatusResultBean>() }//客户跟进状态
    val customerCarList by lazy { MutableLiveData<ArrayList<FixCarInfoBean>>() }//跟客户的车列表
    val orderId by lazy { MutableLiveData<Int>() }//预约id
    val backId by lazy { MutableLiveData<Int>() } //返回的ID
    val mDetailBean by lazy { MutableLiveData<NewProjectDetailBean>() }
    val changeStatusResult by lazy { MutableLiveData<String>() }
    /**
     * getContectInfoByMobile writes here or to connectInfoResultNotNotify depending on its
     * isNotify flag, while getContectInfoByName always writes here.
     */
    val connectInfoResult by lazy { MutableLiveData<ArrayList<ConectInfo>>() }
    val connectInfoResultNotNotify by lazy { MutableLiveData<ArrayList<ConectInfo>>() }

    fun getBookInfoByCarNumber(carNum: String) {
        val params = hashMapOf<String, Any>()
        // The store id is read when the method is called, not when the request runs, so switching
        // stores afterward does not change a request already built.
        params["cid"] = LoginModel.getInstance().selectedStoreId
        params["carNum"] = carNum
        // The request and all its callbacks run on netDispatcher rather than the main thread,
        // which is why results are delivered with postValue instead of setValue.
        viewModelScope.launch(context = netDispatcher) {
            http {
                post<YSResponse<BookFixCarInfo>> {
                    bodyMap = params
                    // An anonymous TypeToken subclass keeps the full generic type
                    // YSResponse<BookFixCarInfo> at runtime, which a plain class literal would
                    // lose.
                    type = object : TypeToken<YSResponse<BookFixCarInfo>>() {}.type
                    url = ApiConfig.SaasUrls.GET_BOOK_INFO_BY_CARNUM
                    formUrlEncoded = true
                    // Every request in this class sets deviceType to the same ApiConfig.XXTEA_KEY
                    // value.
                    deviceType = ApiConfig.XXTEA_KEY
                    headerMap = getHeaderMap()
                    error = {
                        Logger2.error("根据车牌号获取预约信息出错")
                    }
                    success = {
                        val data = toObj
                        if (data == null) {
                            // When the body did not parse into toObj, only an error is logged.
                            // bookFixCarInfo is not posted, so its observers keep their previous
                            // value.
                            Exception("协议解析错误").run {
                                Logger2.error("根据车牌号获取预约信息出错")
                            }
                        } else {
                            // This is the only method here that looks at errcode. The others post
                            // result directly whatever the code is.
                            when (data.errcode) {
                                //服务关闭通知
                                509 -> {
                                    // The same JSON text is parsed a second time with fastjson,
                                    // this time against the service-close shape, because toObj was
                                    // typed for BookFixCarInfo.
                                    val serviceCloseType = object : TypeToken<YSResponse<ServiceCloseResult>>() {}.type
                                    val fromJson: YSResponse<ServiceCloseResult>? = try {
                                        JSON.parseObject(json, serviceCloseType)
                                    } catch (e: Exception) {
                                        // A parse failure is logged and turned into null instead
                                        // of propagating out of the success lambda.
                                        LogUtils.info("fromJson", e.toString())
                                        null
                                    }
                                    // Called even when parsing failed. In that case the notice
                                    // argument is null through the safe calls.
                                    AppConfig.getSession().showServiceCloseNotice(fromJson?.result?.notice)
                                }

                                20027, 200 -> {
                                    // The server holds no valid login: a session still kept
                                    // here is logged out.
                                    if (AppConfig.getSession().isLoggedIn() || AppConfig.getSession().getLoginState() != -1) {
                                        // Either condition alone triggers logout. For example, a
                                        // session that reports not logged in but has login state 0
                                        // is still logged out.
                                        AppConfig.getSession().logout()
                                    }
                                }

                                0 -> {
                                    // With errcode 0 the result is posted even when null. A plate
                                    // with no appointment therefore clears any earlier value for
                                    // observers instead of leaving it in place.
                                    data.result.let {
                                        if(it == null) {
                                            bookFixCarInfo.postValue(null)
                                        }else{
                                            bookFixCarInfo.postValue(it)
                                        }
                                    }
                                }

                                else -> {
                                    // Any other errcode only logs the fixed error line. Nothing is
                                    // posted, so observers are not told the lookup failed.
                                    Exception(data.message ?: data.errmsg ?: "").run {
                                        Logger2.error("根据车牌号获取预约信息出错")
                                    }
                                }
                            }
                        }
                    }
                    // The throwable text is logged at info level under "HTTP==LOG" before the same
                    // error line used by the error lambda.
                    exception = {
                        LogUtils.info("HTTP==LOG", it.toString())
                        Logger2.error("根据车牌号获取预约信息出错")
                    }
                }
            }
        }
    }

    /**
     * Both branches post either the list or null. isNotify only chooses which LiveData receives
     * it, so two observers can react differently to the same lookup.
     */
    fun getContectInfoByMobile(mobile: String,isNotify: Boolean) {
        val params = hashMapOf<String, Any>()
        params["cid"] = LoginModel.getInstance().selectedStoreId
        params["mobile"] = mobile
        viewModelScope.launch(context = netDispatcher) {
            http {
                post<YSResponse<ArrayList<ConectInfo>>> {
                    this.bodyMap = params
                    this.url = ApiConfig.SaasUrls.GET_CONTECT_INFO_BY_MOBILE
                    this.formUrlEncoded = true
                    this.deviceType = ApiConfig.XXTEA_KEY
                    this.headerMap = getHeaderMap()
                    this.type = object : TypeToken<YSResponse<ArrayList<ConectInfo>>>() {}.type
                    this.error = {
                        Logger2.error("根据手机号获取客户信息出错")
                    }
                    this.success = {
                        if (toObj?.result == null) {
                            if(isNotify){
                                connectInfoResult.postValue(null)
                            }else{
                                connectInfoResultNotNotify.postValue(null)
                            }
                        } else {
                            if(isNotify){
                                connectInfoResult.postValue(toObj?.result)
                            }else{
                                connectInfoResultNotNotify.postValue(toObj?.result)
                            }
                        }
                    }
                    this.exception = {
                        LogUtils.info("HTTP==LOG", it.toString())
                        Logger2.error("根据手机号获取客户信息出错")
                    }
                }
            }
        }
    }

    /**
     * Unlike the mobile lookup, there is no isNotify choice here. Results, or null when result is
     * missing, always go to connectInfoResult.
     */
    fun getContectInfoByName(name:String){
        val params = hashMapOf<String, Any>()
        params["cid"] = LoginModel.getInstance().selectedStoreId
        params["name"] = name
        viewModelScope.launch(context = netDispatcher) {
            http {
                post<YSResponse<ArrayList<ConectInfo>>> {
                    this.bodyMap = params
                    this.url = ApiConfig.SaasUrls.GET_CONTECT_INFO_BY_NAME
                    this.formUrlEncoded = true
                    this.deviceType = ApiConfig.XXTEA_KEY
                    this.headerMap = getHeaderMap()
                    this.type = object : TypeToken<YSResponse<ArrayList<ConectInfo>>>() {}.type
                    this.error = {
                        Logger2.error("根据姓名获取客户信息出错")
                    }
                    this.success = {
                        if (toObj?.result == null) {
                            connectInfoResult.postValue(null)
                        } else {
                            connectInfoResult.postValue(toObj?.result)
                        }
                    }
                    this.exception = {
                        LogUtils.info("HTTP==LOG", it.toString())
                        Logger2.error("根据姓名获取客户信息出错")
                    }
                }
            }
        }
    }

    /**
     * Posts null when toObj or its result is missing, so observers must handle a null
     * CustomerStatusResultBean.
     */
    fun getCustomerStatus(mobile: String) {
        val params = hashMapOf<String, Any>()
        params["cid"] = LoginModel.getInstance().selectedStoreId
        params["mobile"] = mobile
        viewModelScope.launch(context = netDispatcher) {
            http {
                post<YSResponse<CustomerStatusResultBean>> {
                    this.bodyMap = params
                    this.url = ApiConfig.SaasUrls.PROJECT_CUSTOMER_STATUS
                    this.formUrlEncoded = true
                    this.deviceType = ApiConfig.XXTEA_KEY
                    this.headerMap = getHeaderMap()
                    this.type = object : TypeToken<YSResponse<CustomerStatusResultBean>>() {}.type
                    this.error = {
                        Logger2.error("获取客户跟进状态出错")
                    }
                    this.success = {
                        if (toObj?.result == null) {
                            customerStatusData.postValue(null)
                        } else {
                            customerStatusData.postValue(toObj?.result!!)
                        }
                    }
                    this.exception = {
                        LogUtils.info("HTTP==LOG", it.toString())
                        Logger2.error("获取客户跟进状态出错")
                    }
                }
            }
        }
    }

    /**
     * The request carries only the order id, with no store id. A missing result posts null to
     * mDetailBean.
     */
    fun getProjectDetail(id:Int){
        val params = hashMapOf<String, Any>()
        params["id"] = id
        viewModelScope.launch(context = netDispatcher) {
            http {
                post<YSResponse<NewProjectDetailBean>> {
                    this.bodyMap = params
                    this.url = ApiConfig.SaasUrls.PROJECT_ORDER_DETAIL
                    this.formUrlEncoded = true
                    this.deviceType = ApiConfig.XXTEA_KEY
                    this.headerMap = getHeaderMap()
                    this.type = object :TypeToken<YSResponse<NewProjectDetailBean>>() {}.type
                    this.error = {
                        Logger2.error("根据订单ID获取订单详情出错")
                    }
                    this.success = {
                        if(toObj?.result == null){
                            mDetailBean.postValue(null)
                        }else{
                            mDetailBean.postValue(toObj?.result!!)
                        }
                    }
                    this.exception = {
                        LogUtils.info("HTTP==LOG",it.toString())
                        Logger2.error("根据订单ID获取订单详情出错")
                    }
                }
            }
        }
    }

    /**
     * Ten fields are copied from resultBean when the method is called. Later changes to the bean
     * do not affect this request, though projects and carInfo are put into the map as the same
     * objects.
     */
    fun saveProject(resultBean: ProjectDetailResultBean,isNotify:Boolean) {
        val params = hashMapOf<String, Any>()
        params["id"] = resultBean.id
        params["cid"] = resultBean.cid
        params["status"] = resultBean.status
        params["mobile"] = resultBean.mobile
        params["truename"] = resultBean.truename
        params["sex"] = resultBean.sex
        params["uid"] = resultBean.uid
        params["expectTime"] = resultBean.expectTime
        params["projects"] = resultBean.projects
        params["carInfo"] = resultBean.carInfo
        viewModelScope.launch(context = netDispatcher) {
            http {
                post<YSResponse<Int>> {
                    this.bodyMap = params
                    this.url = ApiConfig.SaasUrls.PROJECT_CAR_ORDER_SAVE
                    this.formUrlEncoded = true
                    this.deviceType = ApiConfig.XXTEA_KEY
                    this.headerMap = getHeaderMap()
                    this.type = object : TypeToken<YSResponse<Int>>() {}.type
                    this.error = {
                        Logger2.error("保存/编辑预约信息出错")
                    }
                    this.success = {
                        if (toObj?.result != null) {
                            backId.postValue(toObj?.result!!)
                            // The event fires only after a successful save with isNotify set. A
                            // save with isNotify false updates backId but sends no event.
                            if(isNotify){
                                // topActivity is read when the response arrives, so the label
                                // names the activity in front at that moment, which may differ
                                // from the one that started the save.
                                CustomsStartUtil.customsStartEventBus(CustomsStartUtil.CustomActionState.ADDED_APPOINTMENT,"${ApplicationUtils.instance.topActivity.javaClass.simpleName} -> 保存顾客信息并保存项目")
                            }
                        }else{
                            backId.postValue(null)
                        }
                    }
                    this.exception = {
                        LogUtils.info("HTTP==LOG", it.toString())
                        Logger2.error("保存/编辑预约信息出错")
                    }
                }
            }
        }
    }

    /**
     * Sends only the id and projects, so the customer and car fields on resultBean are ignored
     * here. The saved order's id goes to orderId when isNotify (settling), else to backId.
     */
    fun saveProjectOnlyProject(resultBean: ProjectDetailResultBean,isNotify:Boolean){
        // Posts to SAVE_PROJECT_EDIT, a different endpoint from saveProject, with a two-field
        // body.
        val params = hashMapOf<String, Any>()
        params["id"] = resultBean.id
        params["projects"] = resultBean.projects
        viewModelScope.launch(context = netDispatcher) {
            http {
                post<YSResponse<Int>> {
                    bodyMap = params
                    url = ApiConfig.SaasUrls.SAVE_PROJECT_EDIT
                    formUrlEncoded = true
                    deviceType = ApiConfig.XXTEA_KEY
                    headerMap = getHeaderMap()
                    type = object : TypeToken<YSResponse<Int>>() {}.type
                    error = {
                        Logger2.error("保存/编辑预约信息出错")
                    }
                    success = {
                        SaveProjectResultCallback(toObj, json, isNotify, this@AddNewAppointmentViewModel).invoke()
                        if(toObj?.result != null){
                            if(isNotify){
                                CustomsStartUtil.customsStartEventBus(CustomsStartUtil.CustomActionState.ADDED_APPOINTMENT,"${ApplicationUtils.instance.topActivity.javaClass.simpleName} -> 保存项目")
                            }
                        }
                    }
                    exception = {
                        LogUtils.info("HTTP==LOG", it.toString())
                        Logger2.error("保存/编辑预约信息出错")
                    }
                }
            }
        }
    }

    /**
     * Sends only the order id and the new status value. The outcome is left to
     * SetOrderStatusResultCallback.
     */
    fun setOrderStatus(id: Int, status: Int) {
        val params = hashMapOf<String, Any>()
        params["id"] = id
        params["status"] = status
        viewModelScope.launch(context = netDispatcher) {
            http {
                post<YSResponse<String>> {
                    bodyMap = params
                    url = ApiConfig.SaasUrls.PROJECT_ORDER_STATUS
                    formUrlEncoded = true
                    deviceType = ApiConfig.XXTEA_KEY
                    headerMap = getHeaderMap()
                    // The response type comes from StringResponseTypeToken instead of an inline
                    // TypeToken like the other requests.
                    type = StringResponseTypeToken().type
                    error = {
                        Logger2.error("更改预约状态出错")
                    }
                    // The callback receives the parsed response, the raw JSON and this view model,
                    // so any LiveData update happens inside that object.
                    success = {
                        SetOrderStatusResultCallback(toObj, json, this@AddNewAppointmentViewModel).invoke()
                    }
                    exception = {
                        LogUtils.info("HTTP==LOG", it.toString())
                        Logger2.error("更改预约状态出错")
                    }
                }
            }
        }
    }

    /**
     * Looks up the cars for a mobile number within the selected store. A missing result posts null
     * to customerCarList, so observers must handle both null and an empty list.
     */
    fun getCustomerCarList(mobile: String) {
        val params = hashMapOf<String, Any>()
        params["cid"] = LoginModel.getInstance().selectedStoreId
        params["mobile"] = mobile
        viewModelScope.launch(context = netDispatcher) {
            http {
                post<YSResponse<ArrayList<FixCarInfoBean>>> {
                    this.bodyMap = params
                    this.url = ApiConfig.SaasUrls.PROJECT_CUSTOMER_CAR_LIST
                    this.formUrlEncoded = true
                    this.deviceType = ApiConfig.XXTEA_KEY
                    this.headerMap = getHeaderMap()
                    this.type = object : TypeToken<YSResponse<ArrayList<FixCarInfoBean>>>() {}.type
                    this.error = {
                        Logger2.error("获取客户车列表出错")
                    }
                    this.success = {
                        if (toObj?.result == null) {
                            customerCarList.postValue(null)
                        } else {
                            customerCarList.postValue(toObj?.result)
                        }
                    }
                    this.exception = {
                        LogUtils.info("HTTP==LOG", it.toString())
                        Logger2.error("获取客户车列表出错")
                    }
                }
            }
        }
    }
}
