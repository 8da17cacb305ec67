/*
 * Loads diagnosis-package version lists and a temporary cloud-storage token from the server and
 * publishes the outcome through two LiveData fields. Each public entry point checks connectivity,
 * builds a parameter map and headers on the calling thread, then launches a coroutine on
 * netDispatcher that runs a blocking OkHttp POST and parses the reply. The three private request
 * functions share the same steps: build the body, check the HTTP status, parse a YSResponse, then
 * branch on errcode. They differ only in which LiveData they fill and whether package entries are
 * filtered against local vehicle configuration from ConfigLoader. Filtered lists are stored
 * through PadMMKVManager before being posted, and failure paths post null. The 509, 20027 and 200
 * branches post nothing, so observers keep their previous value in those cases.
 */
package cn.selranix.youshengpad2.module.update

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.ApiConfig
import app.api.RequestSigner.sign
import app.config.AppConfig
import cn.selranix.youshengpad2.R
import cn.selranix.youshengpad2.config.ConfigLoader
import cn.selranix.youshengpad2.module.dialog.NetworkDialogChecker.checkMobileData
import cn.selranix.youshengpad2.module.network.ApiService
import com.car.lanrovia.network.BaseResponse
import com.car.lanrovia.network.NextObserver
import com.car.lanrovia.network.RetrofitUtils
import com.car.lanrovia.network.RxSchedulers
import cn.selranix.youshengpad2.module.order.fragment.bean.TmpCloudTokenBean
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.NetworkUtils
import com.lanrovia.interfaces.info.LoginInfo
import com.lanrovia.interfaces.request.YSReqData
import com.lanrovia.interfaces.response.YSResponse
import com.lanrovia.interfaces.result.ServiceCloseResult
import com.google.gson.reflect.TypeToken
import com.talmedex.base.base.BaseViewModel
import com.talmedex.base.extend.getHeaderMap
import com.talmedex.base.extend.getReqData
import com.talmedex.base.extend.netDispatcher
import com.talmedex.base.extend.okhttp
import com.talmedex.base.extend.okhttpEncryption
import com.talmedex.base.extend.toJson
import com.talmedex.base.extend.workOnUI
import com.talmedex.base.utils.ApplicationUtils
import com.talmedex.base.utils.XXTea
import app.log2.LogUtils
import app.storage.PadMMKVManager
import java.util.ArrayList
import java.util.HashMap
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

/**
 * Holds no state besides the two LiveData fields. Every network call is started from
 * viewModelScope, so work still running is tied to the view model's lifetime.
 */
class DiagnosisPackageViewModel : BaseViewModel() {
    /**
     * Receives the package list from every package request path, or null on any failure. It is set
     * with postValue, which is why the background coroutines can write to it directly.
     */
    var dataList = MutableLiveData<List<DiagnosisPackageBean>?>()

    /**
     * Receives the token bean when errcode is 0 and a result is present. Every other outcome that
     * reaches it posts null, so observers must handle a null value even though the type argument
     * is non-null.
     */
    var tmpCloudTokenLiveData = MutableLiveData<TmpCloudTokenBean>()

    /**
     * Retrofit and RxJava route to the package list: the call runs on the IO scheduler and its
     * callbacks on the UI scheduler. Entries are filtered using ConfigLoader.getVehicle and its
     * version field. requestPackageList uses getVehicle2nd and version_2rd instead.
     */
    private fun _getPackageList(moduleCode: String) {
        val request = RetrofitUtils.get().retrofit()
            .create(
                //Service总管理类接口服务对象
                ApiService::class.java
            )
            .getPackageList(moduleCode)
            .subscribeOn(RxSchedulers.getIo())
            .observeOn(RxSchedulers.getUi())
        request.subscribe(object : NextObserver<BaseResponse<DiagnosisPackageListBean>>() {
            override fun onError(e: Throwable) {
                // A network or parse error posts null but leaves the list already stored in
                // PadMMKVManager untouched. Only a response with a null result clears the stored
                // copy.
                dataList.postValue(null)
                LogUtils.info(TAG, "Lua Update MD5 Compare : =====onError=====");
            }

            override fun onNext(DiagnosisPackageListBeanBaseResponse: BaseResponse<DiagnosisPackageListBean>) {
                if (DiagnosisPackageListBeanBaseResponse.result != null) {
                    val list: MutableList<DiagnosisPackageBean> = ArrayList()
                    // An entry is skipped through continue when ConfigLoader has no single-vehicle
                    // config for its module_code. Otherwise it is kept only when compareVersion
                    // returns true for the locally configured version and the entry's sub_version.
                    // For example, with three entries, one of them unknown and one rejected by
                    // compareVersion, only one is kept.
                    for (bean in DiagnosisPackageListBeanBaseResponse.result!!.list) {
                        // 厂家是否支持
                        val lanResSidList = ConfigLoader.getSingleVehicleWithModuleCode(bean.module_code)
                            ?:continue
                        // 包版本是否比当前更新
                        val diagInit = ConfigLoader.getVehicle(lanResSidList.vehicleName)
                        // 符合条件的诊断包 添加到数据库存储
                        if (ConfigLoader.compareVersion(diagInit.version,bean.sub_version)) {
                            list.add(bean)
                        }
                    }
                    // The list is stored first and posted second, so code reading PadMMKVManager
                    // after an observer fires sees the same list. If every entry was filtered out,
                    // an empty list is stored and posted, not null.
                    PadMMKVManager.setDiagPackageList(list)
                    dataList.postValue(list)
                } else {
                    PadMMKVManager.setDiagPackageList(null)
                    dataList.postValue(null)
                }
            }
        })
    }

    /**
     * When moduleCode is null, no moduleCode key is sent and the request covers whatever the
     * server returns for an empty filter. If checkMobileData returns false, the method returns
     * without posting anything.
     */
    fun getPackageList( moduleCode:String?=null) {
        if (!checkMobileData()) {
            return
        }
        // 参数
        val params: MutableMap<String, Any> = HashMap()
        moduleCode?.let {
            params["moduleCode"]=it
        }
        val headers = getHeaderMap()
        // Runs on netDispatcher because requestPackageList calls the blocking execute(). Headers
        // are read before the launch, on the calling thread.
        viewModelScope.launch(netDispatcher) {
            requestPackageList(url = GET_DIAG_PACKAGES, map = params, encryptionKey = ApiConfig.XXTEA_KEY, headers = headers)
        }
    }

    /**
     * This method gates on NetworkUtils.isConnected and shows a toast when there is no connection,
     * while the package methods use checkMobileData. In the disconnected case
     * tmpCloudTokenLiveData is not updated.
     */
    fun getCosTmpCloudToken(bucketName: String) {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(ApplicationUtils.instance.application.resources.getString(R.string.network_is_disconnect))
            return
        }
        val map = HashMap<String, Any>()
        map["bucket_name"] = bucketName
        val headers = getHeaderMap()
        viewModelScope.launch(netDispatcher) {
            requestCosTmpCloudToken(ApiConfig.DiagnosticUrls.GET_COS_TMP_TOKEN, map = map, encryptionKey = ApiConfig.XXTEA_KEY, headers = headers)
        }
    }

    // Sends the request on the network dispatcher and hands the parsed response to the UI
    private suspend fun requestCosTmpCloudToken(
        url: String,
        model: Any? = null,
        map: MutableMap<String, Any>? = null,
        userInfo: LoginInfo? = null,
        encryption: Boolean = true,
        encryptionKey: String = "",
        headers: Map<String, Any> = emptyMap(),
        okHttpClient: OkHttpClient? = null
    ) {
        // Everything from building the request to parsing the body sits in one try. Any exception
        // that escapes, including I/O failures from execute(), ends in the outer catch, which
        // posts null.
        try {
            val build = Request.Builder().url(url)
            when {
                // The request body is chosen in four cases. A map alone gets an isStoreId flag,
                // true only when the URL contains "saas/", and is encoded by getReqData. Note that
                // this adds the key to the caller's own map. With no model and no map, an empty
                // HashMap is encoded instead.
                model == null && map != null -> {
                    map["isStoreId"] = url.contains("saas/")
                    build.post(RequestBody.create(null, getReqData(map, userInfo, encryption, encryptionKey)))
                }
                model == null && map == null -> build.post(
                    RequestBody.create(null,
                        getReqData(HashMap(), userInfo, encryption, encryptionKey)
                    )
                )
                // A ready-made RequestBody is posted exactly as given: no signing, no isStoreId
                // and no XXTea encoding.
                model is RequestBody -> build.post(model)
                (model != null) && (model !is RequestBody) -> {
                    // Any other model is wrapped in YSReqData, signed with userInfo and logged. It
                    // is then XXTea-encoded with encryptionKey when encryption is true, or
                    // serialized to plain JSON otherwise.
                    val ysReqData = YSReqData<Any>()
                    ysReqData.data = model
                    sign(ysReqData, userInfo)
                    LogUtils.trace(
                        "HTTP==LOG",
                        "getReqData 加密前的数据" + JSON.toJSONString(ysReqData)
                    )
                    build.post(
                        RequestBody.create(null,
                            if (encryption) XXTea.encodeReqData(ysReqData, encryptionKey) else ysReqData.toJson()
                        )
                    )
                }
            }
            // Headers are added after the body is chosen; each value is converted with toString().
            headers.forEach {
                build.addHeader(it.key, it.value.toString())
            }
            // The client is chosen in this order: the explicit okHttpClient, then okhttpEncryption
            // when encryption is true, then okhttp. Callers in this class pass no client and leave
            // encryption true, so they always use okhttpEncryption.
            val execute = if (okHttpClient != null)
                okHttpClient.newCall(build.build()).execute()
            else if (encryption) okhttpEncryption
                .newCall(build.build())
                .execute()
            else okhttp
                .newCall(build.build())
                .execute()
            LogUtils.trace("HTTP==LOG", "method：" + execute.request.method)
            LogUtils.trace("HTTP==LOG", "url：$url")
            for ((key, value) in execute.request.headers) {
                LogUtils.trace("HTTP==LOG", "headers：key = $key value = $value")
            }
            when {
                // A status outside the 2xx range closes the response and posts null directly from
                // the background coroutine, then returns before any parsing.
                !execute.isSuccessful -> {
                    val errorCode = execute.code
                    val t = Exception("NetWorkException")
                    execute.close()
                    tmpCloudTokenLiveData.postValue(null)
                    LogUtils.info(TAG, "getCosTmpCloudToken onError: ${t.message}")
                    return
                }
                (execute.body == null) -> {
                    val t = NullPointerException("网络正常，response无赋值")
                    tmpCloudTokenLiveData.postValue(null)
                    LogUtils.info(TAG, "getCosTmpCloudToken onError: ${t.message}")
                    return
                }
            }
            // The body is read once into a string. The same string is parsed again in the 509
            // branch, because a response body stream cannot be read twice.
            val responseBody: String? = execute.body?.string()
            // fastjson parses the body with a Type taken from a Gson TypeToken subclass, which
            // keeps the generic argument. Malformed JSON is logged and becomes null instead of
            // throwing.
            val data: YSResponse<TmpCloudTokenBean>? = try {
                JSON.parseObject<YSResponse<TmpCloudTokenBean>>(
                    responseBody,
                    (object : TypeToken<YSResponse<TmpCloudTokenBean>>() {}).type
                )
            } catch (e: Exception) {
                LogUtils.info("fromJson", e.toString())
                null
            }
            LogUtils.trace("HTTP==LOG", "responseBody = $responseBody")
            LogUtils.trace("HTTP==LOG", "data = " + data.toJson())
            // The errcode handling is passed to workOnUI with viewModelScope. Its catch lambda
            // receives any throwable from the block and still posts null, so a failure inside the
            // branches does not leave observers without a value.
            workOnUI(`catch` = {
                val errorCode = if (data != null && data.errcode != null) {
                    data.errcode!!.toInt()
                } else {
                    -1
                }
                tmpCloudTokenLiveData.postValue(null)
                LogUtils.info(TAG, "getCosTmpCloudToken onError: ${it.message}")
            }, scope = viewModelScope) {
                // A null here means the body could not be parsed into YSResponse; the failure is
                // logged and null is posted.
                if (data == null) {
                    val t = Exception("协议解析错误")
                    val errorCode = if (data != null && data.errcode != null) {
                        data.errcode!!.toInt()
                    } else {
                        -1
                    }
                    tmpCloudTokenLiveData.postValue(null)
                    LogUtils.info(
                        TAG,
                        "getCosTmpCloudToken onError: ${t.message}"
                    )
                } else when {
                    // The errcode checks run in order: 509, then 20027 or 200, then 0, then
                    // everything else. A null errcode fails every test and falls into the final
                    // else.
                    data.errcode != null && data.errcode!!.toInt() == 509 -> {
                        // For 509, the same body is parsed again as ServiceCloseResult and its
                        // notice is stored in AppConfig.closeNotice. The notice is null if that
                        // parse fails or has no result. Nothing is posted to the LiveData.
                        val data1: YSResponse<ServiceCloseResult>? = try {
                            JSON.parseObject<YSResponse<ServiceCloseResult>>(
                                responseBody, (object : TypeToken<YSResponse<ServiceCloseResult>>() {}).type
                            )
                        } catch (e: Exception) {
                            LogUtils.info("fromJson", e.toString())
                            null
                        }
                        AppConfig.getInstance().closeNotice =
                                data1?.result?.notice
                    }
                    ((data.errcode != null && data.errcode!!.toInt() == 20027) || (data.errcode != null && data.errcode!!.toInt() == 200)) ->
                        run {
                            // Login is cleared when the token is invalid or the login status is
                            // anything other than -1. For example, a valid token with status -1
                            // leaves the login untouched. Neither case posts to the LiveData.
                            if(AppConfig.getInstance().isTokenInvalid()||AppConfig.getInstance().getLoginStatus()!=-1){
                                AppConfig.getInstance().clearLogin()
                            }
                        }
                    // errcode 0 is the only path that can post a non-null token; a 0 with a null
                    // result is logged and posts null.
                    data.errcode != null && data.errcode!!.toInt() == 0 -> {
                        val tmpCloudTokenBean = data.result
                        if (tmpCloudTokenBean != null) {
                            tmpCloudTokenLiveData.postValue(tmpCloudTokenBean)
                        } else {
                            LogUtils.info(TAG,"getCosTmpCloudToken result == null")
                            tmpCloudTokenLiveData.postValue(null)
                        }
                    }

                    else -> {
                        // For any other errcode, the error text is message, falling back to errmsg
                        // and then an empty string. It is only logged, and null is posted.
                        val t = Exception(data.message ?: data.errmsg ?: "")
                        val errorCode: Int = data.errcode
                        tmpCloudTokenLiveData.postValue(null)
                        LogUtils.info(
                            TAG,
                            "getCosTmpCloudToken onError: ${t.message}"
                        )
                    }
                }
            }
        } catch (e: Exception) {
            // An exception thrown anywhere in the try, before workOnUI took over, is logged and
            // turned into a null post here.
            workOnUI(scope = viewModelScope) {
                LogUtils.info("HTTP==LOG", e.toString())
                tmpCloudTokenLiveData.postValue(null)
                LogUtils.info(TAG, "getCosTmpCloudToken onError: ${e.message}")
            }
        }

    }

    /**
     * Requires a module code and uses the same endpoint as getPackageList. The reply goes through
     * requestCurrentBrandPackage, which does not filter entries.
     */
    fun getCurrentBrandPackage(module_code:String){
        if (!checkMobileData()) {
            return
        }
        // 1.查询最新版本
        // 参数
        val params: MutableMap<String, Any> = HashMap()
        params["moduleCode"]=module_code
        val headers = getHeaderMap()
        viewModelScope.launch(netDispatcher) {
            requestCurrentBrandPackage(url = GET_DIAG_PACKAGES, model = null, map = params, encryptionKey = ApiConfig.XXTEA_KEY, headers = headers)
        }
    }

    /**
     * Same request and errcode handling as requestCosTmpCloudToken, but every outcome goes to
     * dataList. On errcode 0 the server's list is stored and posted without any ConfigLoader
     * check.
     */
    private suspend fun requestCurrentBrandPackage(
        url: String,
        model: Any? = null,
        map: MutableMap<String, Any>? = null,
        userInfo: LoginInfo? = null,
        encryption: Boolean = true,
        encryptionKey: String = "",
        headers: Map<String, Any> = mapOf(),
        okHttpClient: OkHttpClient? = null
    ) {
        try {
            val build = Request.Builder().url(url)
            when {
                model == null && map != null -> {
                    map["isStoreId"] = url.contains("saas/")
                    build.post(RequestBody.create(null, getReqData(map, userInfo, encryption, encryptionKey)))
                }
                model == null && map == null -> build.post(RequestBody.create(null, getReqData(HashMap(), userInfo, encryption, encryptionKey)))
                model is RequestBody -> build.post(model)
                (model != null) && (model !is RequestBody) -> {
                    val ysReqData = YSReqData<Any>()
                    ysReqData.data = model
                    sign(ysReqData, userInfo)
                    LogUtils.trace( "HTTP==LOG", "getReqData 加密前的数据" + JSON.toJSONString(ysReqData))
                    build.post(
                        RequestBody.create(
                            null,
                            if (encryption) XXTea.encodeReqData(ysReqData, encryptionKey) else ysReqData.toJson()
                        )
                    )
                }
            }
            headers.forEach {
                build.addHeader(it.key, it.value.toString())
            }
            val execute = if (okHttpClient != null)
                okHttpClient.newCall(build.build()).execute()
            else if (encryption) okhttpEncryption
                .newCall(build.build())
                .execute()
            else okhttp
                .newCall(build.build())
                .execute()
            LogUtils.trace("HTTP==LOG", "method：" + execute.request.method)
            LogUtils.trace("HTTP==LOG", "url：$url")
            for ((key, value) in execute.request.headers) {
                LogUtils.trace("HTTP==LOG", "headers：key = $key value = $value")
            }
            when {
                // A status outside the 2xx range closes the response, posts null and returns. The
                // stored list in PadMMKVManager is left as it was.
                !execute.isSuccessful -> {
                    val errorCode = execute.code
                    val t = Exception("NetWorkException")
                    execute.close()
                    dataList.postValue(null)
                    LogUtils.info(TAG, "Lua Update MD5 Compare : =====onError=====");
                    return
                }
                (execute.body == null) -> {
                    // A missing body posts null without touching the stored list.
                    val t = NullPointerException("网络正常，response无赋值")
                    val errorCode = -1
                    dataList.postValue(null)
                    LogUtils.info(TAG, "Lua Update MD5 Compare : =====onError=====");
                    return
                }
            }
            val responseBody: String? = execute.body?.string()
            val data: YSResponse<DiagnosisPackageListBean>? = try {
                JSON.parseObject<YSResponse<DiagnosisPackageListBean>>(
                        responseBody,
                        (object : TypeToken<YSResponse<DiagnosisPackageListBean>>() {}.type))
            } catch (e: Exception) {
                LogUtils.info("fromJson", e.toString())
                null
            }
            LogUtils.trace("HTTP==LOG", "responseBody = $responseBody")
            LogUtils.trace("HTTP==LOG", "data = " + data.toJson())
            // Any throwable from the block posts null and logs the same fixed message used by the
            // other failure paths in this function.
            workOnUI(`catch` = {
                val errorCode = if (data != null && data.errcode != null) {
                    data.errcode!!.toInt()
                } else {
                    -1
                }
                dataList.postValue(null)
                LogUtils.info(TAG, "Lua Update MD5 Compare : =====onError=====");
            }, scope = viewModelScope) {
                if (data == null) {
                    val t = Exception("协议解析错误")
                    val errorCode = if (data != null && data.errcode != null) {
                        data.errcode!!.toInt()
                    } else {
                        -1
                    }
                    dataList.postValue(null)
                    LogUtils.info(TAG, "Lua Update MD5 Compare : =====onError=====");

                } else when {
                    // Stores the close notice from the re-parsed body and leaves dataList
                    // unchanged.
                    data.errcode != null && data.errcode!!.toInt() == 509 -> {
                        val data1: YSResponse<ServiceCloseResult>? = try {
                            JSON.parseObject<YSResponse<ServiceCloseResult>>(responseBody, (object : TypeToken<YSResponse<ServiceCloseResult>>() {}.type))
                        } catch (e: Exception) {
                            LogUtils.info("fromJson", e.toString())
                            null
                        }
                        AppConfig.getInstance().closeNotice = data1?.result?.notice
                    }
                    ((data.errcode != null && data.errcode!!.toInt() == 20027) || (data.errcode != null && data.errcode!!.toInt() == 200)) ->
                        run {
                            if(AppConfig.getInstance().isTokenInvalid()||AppConfig.getInstance().getLoginStatus()!=-1){
                                AppConfig.getInstance().clearLogin()
                            }
                        }
                    data.errcode != null && data.errcode!!.toInt() == 0 -> {
                        val bean = data.result
                        // A 0 reply with no result clears the stored list as well as posting null.
                        if (bean == null) {
                            PadMMKVManager.setDiagPackageList(null)
                            dataList.postValue(null)
                        } else {
                            val list: MutableList<DiagnosisPackageBean> = ArrayList()
                            // Every entry is copied in server order, without filtering. An empty
                            // server list is therefore stored and posted as an empty list, not
                            // null.
                            for (i in bean.list.indices) {
                                list.add(bean.list[i])
                            }
                            PadMMKVManager.setDiagPackageList(list)
                            dataList.postValue(list)
                        }
                    }

                    else -> {
                        val t = Exception(data.message ?: data.errmsg ?: "")
                        val errorCode: Int = data.errcode
                        dataList.postValue(null)
                        LogUtils.info(TAG, "Lua Update MD5 Compare : =====onError=====");
                    }
                }
            }
        } catch (e: Exception) {
            workOnUI(scope = viewModelScope) {
                LogUtils.info("HTTP==LOG", e.toString())
                dataList.postValue(null)
                LogUtils.info(TAG, "Lua Update MD5 Compare : =====onError=====");
            }
        }

    }

    /**
     * Used by getPackageList. It differs from requestCurrentBrandPackage only on errcode 0, where
     * entries are filtered against ConfigLoader before being stored and posted.
     */
    private suspend fun requestPackageList(
            url: String,
            model: Any? = null,
            map: MutableMap<String, Any>? = null,
            userInfo: LoginInfo? = null,
            encryption: Boolean = true,
            encryptionKey: String = "",
            headers: Map<String, Any> = mapOf(),
            okHttpClient: OkHttpClient? = null
    ) {
        try {
            val build = Request.Builder().url(url)
            when {
                model == null && map != null -> {
                    map["isStoreId"] = url.contains("saas/")
                    build.post(RequestBody.create(null, getReqData(map, userInfo, encryption, encryptionKey)))
                }
                model == null && map == null -> build.post(RequestBody.create(null, getReqData(HashMap(), userInfo, encryption, encryptionKey)))
                model is RequestBody -> build.post(model)
                (model != null) && (model !is RequestBody) -> {
                    val ysReqData = YSReqData<Any>()
                    ysReqData.data = model
                    sign(ysReqData, userInfo)
                    LogUtils.trace("HTTP==LOG", "getReqData 加密前的数据" + JSON.toJSONString(ysReqData))
                    build.post(
                        RequestBody.create(
                            null,
                            if (encryption) XXTea.encodeReqData(ysReqData, encryptionKey) else ysReqData.toJson()
                        )
                    )
                }
            }
            headers.forEach {
                build.addHeader(it.key, it.value.toString())
            }
            val execute = if (okHttpClient != null)
                okHttpClient.newCall(build.build()).execute()
            else if (encryption) okhttpEncryption
                    .newCall(build.build())
                    .execute()
            else okhttp
                    .newCall(build.build())
                    .execute()
            LogUtils.trace("HTTP==LOG", "method：" + execute.request.method)
            LogUtils.trace("HTTP==LOG", "url：$url")
            for ((key, value) in execute.request.headers) {
                LogUtils.trace("HTTP==LOG", "headers：key = $key value = $value")
            }
            when {
                // The HTTP status code is included in the log line, and null is posted without
                // changing the stored list.
                !execute.isSuccessful -> {
                    val errorCode = execute.code
                    val t = Exception("NetWorkException")
                    execute.close()
                    dataList.postValue(null)
                    LogUtils.info(TAG, "onError:errorCode:$errorCode:${t.message}")
                    return
                }
                (execute.body == null) -> {
                    // The constant 1005 only appears in the log message; observers just receive
                    // null.
                    val t = NullPointerException("网络正常，response无赋值")
                    val errorCode = 1005
                    dataList.postValue(null)
                    LogUtils.info(TAG, "onError:errorCode:$errorCode:${t.message}")
                    return
                }
            }
            val responseBody: String? = execute.body?.string()
            val data: YSResponse<DiagnosisPackageListBean>? = try {
                JSON.parseObject<YSResponse<DiagnosisPackageListBean>>(
                        responseBody,
                        (object : TypeToken<YSResponse<DiagnosisPackageListBean>>() {}.type))
            } catch (e: Exception) {
                LogUtils.info("fromJson", e.toString())
                null
            }
            LogUtils.trace("HTTP==LOG", "responseBody = $responseBody")
            LogUtils.trace("HTTP==LOG", "data = " + data.toJson())
            // When the parsed data has no errcode, this handler logs -890. The parse-failure
            // branch logs -1 and the outer catch logs -888, which tells the three paths apart in
            // logs.
            workOnUI(`catch` = {
                val errorCode = if (data != null && data.errcode != null) {
                    data.errcode!!.toInt()
                } else -890
                dataList.postValue(null)
                LogUtils.info(TAG, "onError:errorCode:$errorCode:${it.message}")
            }, scope = viewModelScope) {
                if (data == null) {
                    val t = Exception("协议解析错误")
                    val errorCode = if (data != null && data.errcode != null) {
                        data.errcode!!.toInt()
                    } else -1
                    dataList.postValue(null)
                    LogUtils.info(TAG, "onError:errorCode:$errorCode:${t.message}")

                } else when {
                    // Stores the close notice and posts nothing, so the list shown by observers
                    // stays as it was.
                    data.errcode != null && data.errcode!!.toInt() == 509 -> {
                        val data1: YSResponse<ServiceCloseResult>? = try {
                            JSON.parseObject<YSResponse<ServiceCloseResult>>(responseBody, (object : TypeToken<YSResponse<ServiceCloseResult>>() {}.type))
                        } catch (e: Exception) {
                            LogUtils.info("fromJson", e.toString())
                            null
                        }
                        AppConfig.getInstance().closeNotice = data1?.result?.notice
                    }
                    ((data.errcode != null && data.errcode!!.toInt() == 20027) || (data.errcode != null && data.errcode!!.toInt() == 200)) ->
                        run {
                            if (AppConfig.getInstance().isTokenInvalid() || AppConfig.getInstance().getLoginStatus() != -1) {
                                AppConfig.getInstance().clearLogin()
                            }
                        }
                    // On errcode 0, a null result clears storage and posts null; otherwise the
                    // filtered list replaces the stored one.
                    data.errcode != null && data.errcode!!.toInt() == 0 -> {
                        val bean = data.result
                        if (bean == null) {
                            PadMMKVManager.setDiagPackageList(null)
                            dataList.postValue(null)
                        } else {
                            val list: MutableList<DiagnosisPackageBean> = ArrayList()
                            for (i in bean.list.indices) {
                                // An entry whose module_code has no single-vehicle config is
                                // skipped. Otherwise it is kept only when compareVersion returns
                                // true for the vehicle's version_2rd and the entry's sub_version.
                                // For example, entries A (unknown code), B (rejected) and C
                                // (accepted) give a list of just C.
                                val singleVehicle = ConfigLoader.getSingleVehicleWithModuleCode(bean.list[i].module_code)?:continue
                                val vehicle = ConfigLoader.getVehicle2nd(singleVehicle.vehicleName)
                                if (ConfigLoader.compareVersion(vehicle.version_2rd, bean.list[i].sub_version)) {
                                    list.add(bean.list[i])
                                }
                            }
                            // The list is stored before it is posted. Even if the filter removed
                            // every entry, an empty list replaces the stored one.
                            PadMMKVManager.setDiagPackageList(list)
                            dataList.postValue(list)
                        }
                    }

                    else -> {
                        // Builds the error text from message, then errmsg, then an empty string;
                        // only the log and a null post follow.
                        val t = Exception(data.message ?: data.errmsg ?: "")
                        val errorCode: Int = data.errcode
                        dataList.postValue(null)
                        LogUtils.info(TAG, "onError:errorCode:$errorCode:${t.message}")
                    }
                }
            }
        } catch (e: Exception) {
            // Catches failures from building, executing or reading the request, logs -888 and
            // posts null.
            workOnUI(scope = viewModelScope) {
                LogUtils.info("HTTP==LOG", e.toString())
                val errorCode = -888
                dataList.postValue(null)
                LogUtils.info(TAG, "onError:errorCode:$errorCode:${e.message}")
            }
        }

    }

    companion object {
        /**
         * Used as the log tag for every onError message in this class.
         */
        private const val TAG = "DiagnosisPackageViewModel"
        //获取诊断包版本列表地址
        val GET_DIAG_PACKAGES = ApiConfig.API_BASE_URL + "app/diag/pkg/version"
    }
}
