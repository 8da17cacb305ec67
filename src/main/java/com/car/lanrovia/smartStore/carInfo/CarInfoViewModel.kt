/*
 * Sends a VIN to the VIN_PARSE endpoint and publishes the parsed car data through a LiveData.
 * analysisVin builds a signed, encrypted POST body from the VIN and runs a blocking OkHttp call
 * inside viewModelScope on netDispatcher. It then parses the body with fastjson into
 * YSResponse<CarInfoBean>. The errcode is handled in a workOnUI block: 0 publishes the result,
 * while 509, 20027 and 200 act on the session and post nothing. Most other outcomes, including
 * HTTP errors, a missing body, parse failures and thrown exceptions, post null, so observers must
 * treat null as a failed lookup.
 */
package com.car.lanrovia.smartStore.carInfo

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiConfig
import app.api.RequestSigner
import com.alibaba.fastjson.JSON
import com.car.lanrovia.smartStore.beans.CarInfoBean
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
import kotlinx.coroutines.launch
import app.log2.LogUtils
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.HashMap

class CarInfoViewModel : ViewModel() {

    /**
     * Gets either the parsed bean with vinName filled in or null. postValue is used on every path,
     * which LiveData accepts from any thread.
     */
    val carInfoBeanLiveData = MutableLiveData<CarInfoBean>()

    fun analysisVin(name: String) {
        // For a VIN "ABC" the map starts as type=1, car_vin=ABC, and isStoreId is added before
        // encoding.
        val reqParams = hashMapOf<String, Any>(
            "type" to 1,
            "car_vin" to name
        )
        val url = ApiConfig.Url.VIN_PARSE
        val appKey = ApiConfig.XXTEA_KEY
        val headersBuilder = getHeaderMap()
        viewModelScope.launch(netDispatcher) {
            // These fixed values pick the path below: no prebuilt body, no session, encryption on,
            // the default client and a null content type.
            val reqBaseData: Any? = null
            val tempSession: LoginInfo? = null
            val isDataEncryption = true
            val tempClient: OkHttpClient? = null
            val tempContentType: MediaType? = null
            try {
                val requestBuilder = Request.Builder()
                    .url(url)

                var reqBanBodyData: Any? = reqBaseData
                // With reqBaseData null and reqParams filled, this branch is the one taken.
                // isStoreId is true only if the URL contains "saas/", then getReqData encodes the
                // map with appKey into the POST body.
                if (reqBanBodyData == null && reqParams != null) {
                    reqParams["isStoreId"] = url.contains("saas/")
                    reqBanBodyData = getReqData(reqParams, tempSession, isDataEncryption, appKey)
                        .toRequestBody(tempContentType)
                    requestBuilder.post(reqBanBodyData)
                } else if (reqBaseData == null && reqParams == null) {
                    reqBanBodyData = getReqData(HashMap<String, Any>(), tempSession, isDataEncryption, appKey)
                        .toRequestBody(tempContentType)
                    requestBuilder.post(reqBanBodyData)
                } else if (reqBaseData != null && reqBaseData is RequestBody) {
                    requestBuilder.post(reqBaseData)
                } else if (reqBaseData != null && reqBaseData !is RequestBody) {
                    val reqData = YSReqData<Any>()
                    reqData.data = reqBaseData
                    RequestSigner.sign(reqData, tempSession)
                    LogUtils.trace("HTTP==LOG", "getReqData 加密前的数据" + JSON.toJSONString(reqData))
                    val reqBody = if (isDataEncryption) {
                        XXTea.encodeReqData(reqData, appKey).toRequestBody(tempContentType)
                    } else {
                        reqData.toJson().toRequestBody(tempContentType)
                    }
                    requestBuilder.post(reqBody)
                }

                // Header values are converted to strings, and addHeader adds to any existing
                // values with the same name instead of replacing them.
                for ((key, value) in headersBuilder) {
                    requestBuilder.addHeader(key, value.toString())
                }
                // Because tempClient is null and encryption is on, the call goes through
                // okhttpEncryption.
                val call =
                    if (tempClient != null) {
                        tempClient.newCall(requestBuilder.build())
                    } else if (isDataEncryption) {
                        okhttpEncryption.newCall(requestBuilder.build())
                    } else {
                        okhttp.newCall(requestBuilder.build())
                    }
                // execute() blocks this coroutine's thread until a response arrives. An
                // IOException it throws is caught by the outer catch and becomes a null post.
                val response = call.execute()
                LogUtils.trace("HTTP==LOG", "method：" + response.request.method)
                LogUtils.trace("HTTP==LOG", "url：" + url)
                for ((key, value) in response.request.headers) {
                    LogUtils.trace(
                        "HTTP==LOG",
                        "headers：key = " + key + " value = " + value
                    )
                }
                // isSuccessful covers HTTP 200 to 299. For any other code the response is closed
                // and null is posted without reading the body.
                if (!response.isSuccessful) {
                    response.close()
                    var exception = Exception("NetWorkException")
                    carInfoBeanLiveData.postValue(null)
                    return@launch
                }
                val requestBody = response.body
                if (requestBody == null) {
                    carInfoBeanLiveData.postValue(null)
                    return@launch
                }
                // string() reads the whole body once. The text is kept so the 509 branch can parse
                // it again as a different result type.
                var responseBody = requestBody.string()
                // A malformed body is logged and turned into null here instead of being thrown, so
                // it reaches the null check inside workOnUI.
                val beanResponse =
                    try {
                        JSON.parseObject<YSResponse<CarInfoBean>>(
                            responseBody,
                            object : TypeToken<YSResponse<CarInfoBean>>() {}.type)
                    } catch (e: Exception) {
                        LogUtils.info(
                            "fromJson",
                            e.toString()
                        )
                        null
                    }
                LogUtils.trace("HTTP==LOG", "responseBody = $responseBody")
                LogUtils.trace("HTTP==LOG", "data = " + beanResponse.toJson())

                // The catch lambda posts null if the block below throws, so a failure while
                // handling the response still gives observers a value.
                workOnUI(`catch` = {
                    beanResponse?.errcode?.toInt()
                    carInfoBeanLiveData.postValue(null)
                }, scope = viewModelScope) {
                    if (beanResponse == null) {
                        val exc = Exception("协议解析错误")
                        carInfoBeanLiveData.postValue(null)
                        return@workOnUI
                    }
                    // errcode 0 is the only case that can post a non-null bean.
                    if (beanResponse.errcode?.toInt() == 0) {
                        val reqData = beanResponse.result
                        if (reqData == null) {
                            carInfoBeanLiveData.postValue(null)
                        } else {
                            // The queried VIN is copied onto the bean so observers get it together
                            // with the parsed data.
                            reqData.vinName = name
                            carInfoBeanLiveData.postValue(
                                reqData
                            )
                        }
                    } else if (beanResponse.errcode?.toInt() == 509) {
                        // The body is parsed again to read the service-close notice
                        val serviceResult = try {
                            JSON.parseObject<YSResponse<ServiceCloseResult>>(
                                responseBody,
                                object : TypeToken<YSResponse<ServiceCloseResult>>() {}.type)
                        } catch (e: Exception) {
                            LogUtils.info(
                                "fromJson",
                                e.toString()
                            )
                            null
                        }

                        // The notice goes to the session, or null if the second parse failed.
                        AppConfig.session().showNotice(serviceResult?.result?.notice)
                    } else if (beanResponse.errcode?.toInt() == 20027 || beanResponse.errcode?.toInt() == 200) {
                        // The session is cleared only when it reports being logged in or has a
                        // loginState other than -1.
                        if (AppConfig.session().isLoggedIn() || AppConfig.session()
                                .loginState() != -1
                        ) {
                            AppConfig.session().clearSession()
                        }
                    } else {
                        var exc =
                            Exception(
                                beanResponse.message
                                    ?: beanResponse.errmsg ?: ""
                            )
                        beanResponse.errcode.toInt()
                        carInfoBeanLiveData.postValue(null)
                    }
                }
            } catch (e: Exception) {
                workOnUI(scope = viewModelScope) {
                    LogUtils.info(
                        "HTTP==LOG",
                        e.toString()
                    )
                    carInfoBeanLiveData.postValue(null)
                }
            }
        }
    }
}
