/*
 * Backs a store-management screen. It fetches temporary storage credentials, uploads a picture
 * file to COS object storage, loads the selected store's details and saves edited details.
 * getTmpCredential, loadStoreInfo and postStoreInfo follow one pattern: build a parameter map on
 * the caller's thread, then in a viewModelScope coroutine on netDispatcher send it as a POST built
 * by getReqData with ApiConfig.XXTEA_KEY through okhttpEncryption. The body is parsed with
 * fastjson into a YSResponse and the errcode dispatch is handed to workOnUI. In every one of the
 * three, errcode 509 shows a service notice, 20027 and 200 clear the login session, and 0 delivers
 * data. Results reach observers through the LiveData fields via postValue, except postStoreInfo,
 * which reports through a callback.
 */
package com.car.lanrovia.smartStore.storeManagement

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiConfig
import app.config.AppConfig
import app.log2.LogUtils
import logger.Logger2
import app.login.model.LoginModel
import com.alibaba.fastjson.JSON
import com.car.lanrovia.smartStore.beans.CredentialBean
import com.car.lanrovia.smartStore.beans.LocationBean
import com.car.lanrovia.smartStore.beans.StoreInfoBean
import com.lanrovia.interfaces.response.YSResponse
import com.lanrovia.interfaces.result.ServiceCloseResult
import com.google.gson.reflect.TypeToken
import com.tencent.cos.xml.CosXmlServiceConfig
import com.tencent.cos.xml.CosXmlSimpleService
import com.tencent.cos.xml.exception.CosXmlClientException
import com.tencent.cos.xml.exception.CosXmlServiceException
import com.tencent.cos.xml.listener.CosXmlResultListener
import com.tencent.cos.xml.model.CosXmlRequest
import com.tencent.cos.xml.model.CosXmlResult
import com.tencent.cos.xml.transfer.COSXMLUploadTask
import com.tencent.cos.xml.transfer.TransferConfig
import com.tencent.cos.xml.transfer.TransferManager
import com.tencent.qcloud.core.auth.QCloudCredentialProvider
import com.talmedex.base.extend.getHeaderMap
import com.talmedex.base.extend.getReqData
import com.talmedex.base.extend.netDispatcher
import com.talmedex.base.extend.okhttp
import com.talmedex.base.extend.okhttpEncryption
import com.talmedex.base.extend.toJson
import com.talmedex.base.extend.workOnUI
import kotlinx.coroutines.launch
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

class StoreManagementViewModel : ViewModel() {

    //上传的图片
    val pictureUrl: MutableLiveData<String> by lazy {
        // Starts as an empty string. It is set to the access URL of each upload that uploadPicture
        // completes; postValue lets the COS result listener set it from whatever thread the
        // listener runs on.
        MutableLiveData<String>("")
    }

    //获取腾讯云临时凭证
    val credentialBean: MutableLiveData<CredentialBean> by lazy {
        // Has no value until getTmpCredential gets errcode 0. It then holds the parsed result, or
        // null when that response carried no result.
        MutableLiveData<CredentialBean>()
    }


    /**
     * Requests temporary credentials with no parameters except isStoreId. Only errcode 0 changes
     * credentialBean; other outcomes are only logged with a code: the HTTP status for a failed
     * response, 1005 for a missing body, -1 for an unparsable body, -890 when the block in
     * workOnUI throws and the response has no errcode, and -888 for an exception while sending or
     * reading.
     */
    fun getTmpCredential() {
        val params = hashMapOf<String, Any?>()
        val url = ApiConfig.SaasUrls.GET_TMP_CREDENTIAL
        val headerMap = getHeaderMap()
        // The scope is captured once so the same viewModelScope can be passed to workOnUI;
        // clearing the ViewModel cancels coroutines launched on it.
        val scope = viewModelScope
        val encryptionKey = ApiConfig.XXTEA_KEY
        scope.launch(netDispatcher) {
            try {
                val requestBuilder = Request.Builder()
                    .url(url)

                //url 含 saas/ 时标记 isStoreId
                params.put("isStoreId", url.contains("saas/"))
                // getReqData reads params here, so isStoreId has to be put into the map before
                // this call or it would not be part of the body.
                requestBuilder.post(getReqData(params, null, true, encryptionKey).toRequestBody())
                headerMap.forEach { (key, value) ->
                    requestBuilder.addHeader(key, value.toString())
                }
                val request = requestBuilder.build()

                // execute() blocks until the response arrives, so it has to stay inside the
                // coroutine on netDispatcher.
                val response = okhttpEncryption.newCall(request).execute()
                LogUtils.trace("HTTP==LOG", "method：" + response.request.method)
                LogUtils.trace("HTTP==LOG", "url：" + url)
                response.request.headers.forEachIndexed { index, pair ->
                    LogUtils.trace("HTTP==LOG", "headers：key = ${pair.first} value = ${pair.second}")
                }

                // A status outside 200..299 ends the request with only a log entry; credentialBean
                // keeps whatever value it had.
                if (!response.isSuccessful) {
                    val e = Exception("NetWorkException")
                    val code = response.code
                    Logger2.error("请求错误$code${e.message}")
                    response.close()
                    return@launch
                }
                if (response.body == null) {
                    val e = NullPointerException("网络正常，response无赋值")
                    val code = 1005
                    Logger2.error("请求错误$code${e.message}")
                    return@launch
                }
                // string() consumes the whole body once; the text is kept in responseBody because
                // the 509 branch parses it again.
                val responseBody = response.body?.string()

                // The TypeToken only captures the generic type YSResponse<CredentialBean> for
                // fastjson. A parse failure is logged and leaves the result null, which leads to
                // the protocol-error branch below.
                val resultType = object : TypeToken<YSResponse<CredentialBean>>() {}.type
                var _resultData: YSResponse<CredentialBean>? = null
                try {
                    _resultData = JSON.parseObject<YSResponse<CredentialBean>>(responseBody, resultType)
                } catch (e: Exception) {
                    LogUtils.info("fromJson", e.toString())
                }
                val resultData: YSResponse<CredentialBean>? = _resultData
                LogUtils.trace("HTTP==LOG", "responseBody = $responseBody")
                LogUtils.trace("HTTP==LOG", "data = ${resultData.toJson()}")

                // The catch lambda receives whatever the block below throws and logs it with the
                // response errcode, or -890 when the response had none.
                workOnUI(`catch` = {
                    val errcode = resultData?.errcode
                    val code = errcode ?: -890
                    Logger2.error("请求错误$code${it.message}")
                }, scope = scope) {
                    resultData?.apply {
                        // For example, a body with errcode 20027, while the session reports a
                        // login state other than -1, clears the login and leaves credentialBean
                        // untouched.
                        when (val code: Int? = errcode) {
                            509 -> {
                                // The same body text is parsed a second time with
                                // ServiceCloseResult as the payload type, so the notice is read
                                // from its result. If that parse fails, showNotice receives null.
                                val serviceCloseData: YSResponse<ServiceCloseResult>? = object : TypeToken<YSResponse<ServiceCloseResult>>() {}.type.let {
                                    var data: YSResponse<ServiceCloseResult>? = null
                                    try {
                                        data = JSON.parseObject(responseBody, it)
                                    } catch (e: Exception) {
                                        LogUtils.info("fromJson", e.toString())
                                    }
                                    data
                                }
                                AppConfig.getSession().showNotice(serviceCloseData?.result?.notice)
                            }
                            //未登录错误
                            20027, 200 -> {
                                // clearLogin runs when either check reports a login, so a session
                                // that is not logged in and has state -1 is left alone.
                                if (AppConfig.getSession().isLoggedIn() || AppConfig.getSession().getLoginState() != -1) {
                                    AppConfig.getSession().clearLogin()
                                }
                            }
                            //返回正常数据
                            0 -> {
                                // postValue returns Unit, so the elvis branch runs only when
                                // result is null, and observers then receive null.
                                result?.run {
                                    credentialBean.postValue(result)
                                } ?: run {
                                    credentialBean.postValue(null)
                                }
                            }
                            else -> {
                                // A null errcode also reaches this branch; the !! then throws, and
                                // the catch lambda logs it with -890.
                                val errorCode: Int = code!!
                                val e = Exception(message ?: errmsg ?: "")
                                Logger2.error("请求错误$errorCode${e.message}")
                            }
                        }
                    } ?: run {
                        val e = Exception("协议解析错误")
                        val code = -1
                        Logger2.error("请求错误$code${e.message}")
                    }
                }
            } catch (e: Exception) {
                // Covers failures before parsing, such as a connection error in execute() or a
                // failure while reading the body, logged with code -888.
                workOnUI(scope = scope) {
                    LogUtils.info("HTTP==LOG", e.toString())
                    val code = -888
                    Logger2.error("请求错误$code${e.message}")
                }
            }
        }
    }

    /**
     * Saves the edited fields for the selected store and reports through callback from within
     * workOnUI. It passes (true, "") only for errcode 0 and (false, fixed failure text) for a
     * failed status, a missing body, an unparsable body, an unmatched errcode or any exception.
     * For 509 and for 20027 or 200 the callback is not called; those branches act only on the
     * session.
     */
    fun postStoreInfo(
        photoUrl: String, storeName: String, phone: String, locationInfo: LocationBean?,
        openStart: String?, openEnd: String?, callback: (success: Boolean, message: String) -> Unit
    ) {
        val params = hashMapOf<String, Any?>()
        val loginRootModel = LoginModel.getInstance()
        // cid comes from the store selected in LoginModel, so the edit always targets that store,
        // not one passed in.
        params.put("cid", loginRootModel.selectedStoreId)
        params.put("name", storeName)
        params.put("contactNumber", phone)
        // Each location field is sent only when non-null: a LocationBean with an address but no
        // coordinates sends address alone.
        locationInfo?.run {
            address?.run {
                params.put("address", this)
            }
            lng?.run {
                params.put("addressLongitude", this)
            }
            lat?.run {
                params.put("addressLatitude", this)
            }
        }
        // The photo key is always present, so a store with no uploaded picture sends photo as an
        // empty string.
        if (!TextUtils.isEmpty(photoUrl)) {
            params.put("photo", photoUrl)
        } else {
            params.put("photo", "")
        }
        // Opening hours travel as a pair. A non-null openStart adds both keys and requires openEnd
        // to be non-null, because the !! would throw on the caller's thread before any request
        // starts. A null openStart sends neither key.
        openStart?.run {
            params.put("openStart", this)
            params.put("openEnd", openEnd!!)
        }
        val url = ApiConfig.SaasUrls.EDIT_STORE_INFO
        val headerMap = getHeaderMap()
        val scope = viewModelScope
        val encryptionKey = ApiConfig.XXTEA_KEY
        scope.launch(netDispatcher) {
            try {
                val requestBuilder = Request.Builder()
                    .url(url)

                //url 含 saas/ 时标记 isStoreId
                params.put("isStoreId", url.contains("saas/"))
                requestBuilder.post(getReqData(params, null, true, encryptionKey).toRequestBody())
                headerMap.forEach { (key, value) ->
                    requestBuilder.addHeader(key, value.toString())
                }
                val request = requestBuilder.build()

                val response = okhttpEncryption.newCall(request).execute()
                LogUtils.trace("HTTP==LOG", "method：" + response.request.method)
                LogUtils.trace("HTTP==LOG", "url：" + url)
                response.request.headers.forEachIndexed { index, pair ->
                    LogUtils.trace("HTTP==LOG", "headers：key = ${pair.first} value = ${pair.second}")
                }

                // Here a failed status or missing body is not logged; it is reported only through
                // the callback via workOnUI.
                if (!response.isSuccessful) {
                    val e = Exception("NetWorkException")
                    val code = response.code
                    response.close()
                    workOnUI(scope = scope) {
                        callback(false, "上传失败")
                    }
                    return@launch
                }
                if (response.body == null) {
                    workOnUI(scope = scope) {
                        callback(false, "上传失败")
                    }
                    return@launch
                }
                val responseBody = response.body?.string()

                val resultType = object : TypeToken<YSResponse<Any>>() {}.type
                var _resultData: YSResponse<Any>? = null
                try {
                    _resultData = JSON.parseObject<YSResponse<Any>>(responseBody, resultType)
                } catch (e: Exception) {
                    LogUtils.info("fromJson", e.toString())
                }
                val resultData: YSResponse<Any>? = _resultData
                LogUtils.trace("HTTP==LOG", "responseBody = $responseBody")
                LogUtils.trace("HTTP==LOG", "data = ${resultData.toJson()}")
                workOnUI(`catch` = {
                    val errcode = resultData?.errcode
                    val code = errcode ?: -890
                    callback(false, "上传失败")
                }, scope = scope) {
                    resultData?.apply {
                        when (val code: Int? = errcode) {
                            509 -> {
                                val serviceCloseData: YSResponse<ServiceCloseResult>? = object : TypeToken<YSResponse<ServiceCloseResult>>() {}.type.let {
                                    var data: YSResponse<ServiceCloseResult>? = null
                                    try {
                                        data = JSON.parseObject(responseBody, it)
                                    } catch (e: Exception) {
                                        LogUtils.info("fromJson", e.toString())
                                    }
                                    data
                                }
                                AppConfig.getSession().showNotice(serviceCloseData?.result?.notice)
                            }
                            //未登录错误
                            20027, 200 -> {
                                if (AppConfig.getSession().isLoggedIn() || AppConfig.getSession().getLoginState() != -1) {
                                    AppConfig.getSession().clearLogin()
                                }
                            }
                            //返回正常数据
                            0 -> {
                                // Only the errcode decides success; the payload, typed as Any, is
                                // never read.
                                callback(true, "")
                            }
                            else -> {
                                val errorCode: Int = code!!
                                val e = Exception(message ?: errmsg ?: "")
                                callback(false, "上传失败")
                            }
                        }
                    } ?: run {
                        val e = Exception("协议解析错误")
                        callback(false, "上传失败")
                    }
                }
            } catch (e: Exception) {
                workOnUI(scope = scope) {
                    LogUtils.info("HTTP==LOG", e.toString())
                    callback(false, "上传失败")
                }
            }
        }
    }

    /**
     * Uploads outFile to COS and, on success, posts the object's access URL to pictureUrl. On
     * failure it only prints the stack trace of the client exception, or of the service exception
     * when there is no client one, so pictureUrl keeps its old value. Each call builds a new
     * service, transfer configuration and TransferManager from the given context and credential
     * provider. The outcome arrives later through the listeners, not as a return value.
     */
    fun uploadPicture(baseContext: Context, myCredentialProvider: QCloudCredentialProvider, outFile: File) {
        //region 第一步，创建 CosXmlServiceConfig 对象，根据需要修改默认的配置参数
        val serviceConfig = CosXmlServiceConfig.Builder()
            .setRegion("ap-guangzhou")
            .isHttps(true) // 使用 HTTPS 请求
            .builder()
        //endregion

        //region 第二步，创建 CosXmlSimpleService 对象
        val cosXmlService = CosXmlSimpleService(baseContext, serviceConfig, myCredentialProvider)
        //endregion

        //region  可使用 TransferConfig 高级接口, 指定分块上传阈值和分块大小
        val transferConfig = TransferConfig.Builder().build()
        //endregion

        //region 第三步，创建 TransferManager 实现高级接口
        var mTransferManager = TransferManager(cosXmlService, transferConfig)
        //endregion

        //region 第四步，操作对象
        val cosPath = "saas/" + outFile.name
        val srcPath = outFile.toString()
        // The object key is saas/ plus the file name, so photo.jpg becomes saas/photo.jpg, and a
        // later file with the same name is written to the same key.
        val uploadTask = mTransferManager.upload("img-YOUR_APPID", cosPath, srcPath, null)

        uploadTask.setCosXmlProgressListener { complete, target ->
        }
        uploadTask.setCosXmlResultListener(object : CosXmlResultListener {
            override fun onSuccess(request: CosXmlRequest, result: CosXmlResult) {
                // The result is cast to the transfer task's result type to read accessUrl, the URL
                // of the stored object.
                val uploadResult = result as COSXMLUploadTask.COSXMLUploadTaskResult
                pictureUrl.postValue(uploadResult.accessUrl)
            }

            override fun onFail(request: CosXmlRequest, exception: CosXmlClientException?, serviceException: CosXmlServiceException?) {
                exception?.printStackTrace() ?: run {
                    serviceException!!.printStackTrace()
                }
            }
        })
    }

    /**
     * Fetches the details of the store selected in LoginModel and posts them to storeInfo on
     * errcode 0, or null if the result is absent. Every other outcome leaves storeInfo unchanged
     * and tells observers nothing; only exceptions and parse failures are logged.
     */
    fun loadStoreInfo() {
        val params = hashMapOf<String, Any?>()
        val loginRootModel = LoginModel.getInstance()
        params.put("cid", loginRootModel.selectedStoreId)
        val url = ApiConfig.SaasUrls.GET_STORE_INFO
        val headerMap = getHeaderMap()
        val scope = viewModelScope
        val encryptionKey = ApiConfig.XXTEA_KEY
        scope.launch(netDispatcher) {
            try {
                val requestBuilder = Request.Builder()
                    .url(url)

                //url 含 saas/ 时标记 isStoreId
                params.put("isStoreId", url.contains("saas/"))
                requestBuilder.post(getReqData(params, null, true, encryptionKey).toRequestBody())
                headerMap.forEach { (key, value) ->
                    requestBuilder.addHeader(key, value.toString())
                }
                val request = requestBuilder.build()

                val response = okhttpEncryption.newCall(request).execute()
                LogUtils.trace("HTTP==LOG", "method：" + response.request.method)
                LogUtils.trace("HTTP==LOG", "url：" + url)
                response.request.headers.forEachIndexed { index, pair ->
                    LogUtils.trace("HTTP==LOG", "headers：key = ${pair.first} value = ${pair.second}")
                }

                // A failed status or a missing body ends the request with nothing logged or
                // posted.
                if (!response.isSuccessful) {
                    val e = Exception("NetWorkException")
                    val code = response.code
                    response.close()
                    return@launch
                }
                if (response.body == null) {
                    return@launch
                }
                val responseBody = response.body?.string()

                val resultType = object : TypeToken<YSResponse<StoreInfoBean>>() {}.type
                var _resultData: YSResponse<StoreInfoBean>? = null
                try {
                    _resultData = JSON.parseObject<YSResponse<StoreInfoBean>>(responseBody, resultType)
                } catch (e: Exception) {
                    LogUtils.info("fromJson", e.toString())
                }
                val resultData: YSResponse<StoreInfoBean>? = _resultData
                LogUtils.trace("HTTP==LOG", "responseBody = $responseBody")
                LogUtils.trace("HTTP==LOG", "data = ${resultData.toJson()}")

                workOnUI(`catch` = {
                    val errcode = resultData?.errcode
                    val code = errcode ?: -890
                }, scope = scope) {
                    // The errcode branches match getTmpCredential, except that the unmatched-code
                    // and parse-error branches log nothing.
                    resultData?.apply {
                        when (val code: Int? = errcode) {
                            509 -> {
                                val serviceCloseData: YSResponse<ServiceCloseResult>? = object : TypeToken<YSResponse<ServiceCloseResult>>() {}.type.let {
                                    var data: YSResponse<ServiceCloseResult>? = null
                                    try {
                                        data = JSON.parseObject(responseBody, it)
                                    } catch (e: Exception) {
                                        LogUtils.info("fromJson", e.toString())
                                    }
                                    data
                                }
                                AppConfig.getSession().showNotice(serviceCloseData?.result?.notice)
                            }
                            //未登录错误
                            20027, 200 -> {
                                if (AppConfig.getSession().isLoggedIn() || AppConfig.getSession().getLoginState() != -1) {
                                    AppConfig.getSession().clearLogin()
                                }
                            }
                            //返回正常数据
                            0 -> {
                                result?.run {
                                    storeInfo.postValue(result)
                                } ?: run {
                                    storeInfo.postValue(null)
                                }
                            }
                            else -> {
                                val errorCode: Int = code!!
                                val e = Exception(message ?: errmsg ?: "")
                            }
                        }
                    } ?: run {
                        val e = Exception("协议解析错误")
                    }
                }
            } catch (e: Exception) {
                workOnUI(scope = scope) {
                    LogUtils.info("HTTP==LOG", e.toString())
                }
            }
        }
    }

    //门店信息
    val storeInfo: MutableLiveData<StoreInfoBean> by lazy {
        // Though declared after the methods, it is lazy, so it is created on first access from
        // loadStoreInfo or an observer. It has no value until a load succeeds.
        MutableLiveData<StoreInfoBean>()
    }
}
