/*
 * Loads and saves the push settings of the currently selected store, and hands the results to
 * observers through two LiveData fields. Both methods follow the same path. They build a params
 * map holding the selected store id, launch a coroutine on the network dispatcher and post a
 * signed, encrypted request with the shared headers. They then check the HTTP status and body,
 * parse the JSON into YSResponse, and branch on errcode inside workOnUI. Errcode 509 saves a
 * service-closed notice in the session, and 20027 or 200 can log the user out. The two calls share
 * no state beyond the LiveData fields and the session.
 */
package com.car.lanrovia.smartStore.pushArrive

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiConfig
import app.api.RequestSigner
import app.login.model.LoginModel
import app.log2.LogUtils
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ToastUtils
import com.car.lanrovia.smartStore.beans.PushBean
import com.car.lanrovia.smartStore.beans.SavePushInfoBean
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
import app.config.AppConfig
import logger.Logger2
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

class PushArriveViewModel : ViewModel() {
    /**
     * Receives the list on errcode 0, or null when that response has no result, so observers must
     * accept null. No value is posted on any failure path of getPushList, so a failed load leaves
     * observers with their previous value.
     */
    val pushListLiveData: MutableLiveData<ArrayList<PushBean>> by lazy {
        MutableLiveData()
    }

    /**
     * Gets true only for errcode 0. It gets false for HTTP failure, an empty body, a parse
     * failure, an unlisted errcode or an exception. Errcodes 509, 20027 and 200 post nothing, so a
     * save screen waiting on this field hears no result in those cases.
     */
    val savePushLiveData: MutableLiveData<Boolean> by lazy {
        MutableLiveData()
    }


    /**
     * Takes no arguments; the store is whatever LoginModel has selected when this is called, and
     * the result arrives later through pushListLiveData.
     */
    fun getPushList() {
        val params = HashMap<String, Any?>()
        params["cid"] = LoginModel.getInstance().selectedStoreId
        // These fixed locals decide the branches taken below. With dataObject null and params
        // non-null, only the first when branch runs. With okhttp null and isEncrypt true, the call
        // uses getOkhttpEncryption().
        val dataObject: Any? = null
        val loginInfo: LoginInfo? = null
        val isEncrypt = true
        val encryptionKey = ApiConfig.XXTEA_KEY
        val url =  ApiConfig.Url.PUSH_LIST
        val okhttp: OkHttpClient? = null
        // The header map is read on the calling thread before the coroutine starts, so the request
        // carries the headers as they were at call time.
        val headerMap = getHeaderMap()
        // The blocking execute() below runs inside this coroutine on the thread that
        // getNetDispatcher supplies. The job ends when viewModelScope is cancelled.
        viewModelScope.launch(getNetDispatcher()) {
            try {
                val mReqBuilder: Request.Builder = Request.Builder().url(url)
                when {
                    dataObject == null && params != null -> {
                        // Adds an isStoreId flag to the params before they are serialized; it is
                        // true only when the endpoint URL contains the "saas/" segment.
                        params["isStoreId"] = url.contains("saas/")
                        mReqBuilder.post(getReqData(params as HashMap<String, Any>, loginInfo, isEncrypt, encryptionKey).toRequestBody())

                    }
                    dataObject == null && params == null -> {
                        mReqBuilder.post(getReqData(HashMap<String, Any>(), loginInfo, isEncrypt, encryptionKey).toRequestBody())
                    }
                    dataObject != null && dataObject is RequestBody -> {
                        mReqBuilder.post(dataObject as RequestBody)
                    }
                    // This branch wraps a plain object in YSReqData, signs it with the login info
                    // and logs it before encryption. It then XXTea-encodes it under encryptionKey,
                    // or sends it as plain JSON when isEncrypt is false.
                    dataObject != null && dataObject !is RequestBody -> {
                        val reqData = YSReqData<Any>()
                        reqData.data = dataObject
                        RequestSigner.sign(reqData, loginInfo)
                        LogUtils.trace("HTTP==LOG", "getReqData 加密前的数据" + JSON.toJSONString(reqData))
                        val body: RequestBody = if (isEncrypt) {
                            XXTea.encodeReqData(reqData, encryptionKey).toRequestBody()
                        } else {
                            reqData.toJson().toRequestBody()
                        }
                        mReqBuilder.post(body)
                    }
                }
                // Each header value is converted with toString, so non-string values are sent in
                // their string form.
                headerMap.forEach {
                    mReqBuilder.addHeader(it.key, it.value.toString())
                }
                var resp : Response? = null
                // The client is chosen in this order: an explicitly supplied client, then the
                // encryption client when isEncrypt is set, then the plain client.
                if (okhttp != null) {
                    resp = okhttp.newCall(mReqBuilder.build()).execute()
                } else if (isEncrypt) {
                    resp = getOkhttpEncryption().newCall(mReqBuilder.build()).execute()
                } else {
                    resp = getOkhttp().newCall(mReqBuilder.build()).execute()
                }


                // The log reads resp.request, which in OkHttp is the request that produced the
                // response, so headers added by client interceptors appear here.
                LogUtils.trace("HTTP==LOG", "method：${resp.request.method}")
                LogUtils.trace("HTTP==LOG", "url：${url}")
                resp.request.headers.forEach { its ->
                    LogUtils.trace("HTTP==LOG", "headers：key = ${its.first} value = ${its.second}")
                }

                // Any status outside 200–299 shows the same toast text whatever the code; the code
                // goes only into the error log. The coroutine then returns without touching
                // pushListLiveData.
                if (!resp.isSuccessful) {
                    resp.close()
                    val code = resp.code

                    val exception: Exception = Exception(
                        when (code) {
                            503 -> "NetWorkException"
                            else -> "NetWorkException"
                        }
                    )


                    when (code) {
                        503 -> {
                            ToastUtils.showShort(exception!!.message)
                        }
                        else -> {
                            ToastUtils.showShort(exception!!.message)
                        }
                    }
                    Logger2.logError("请求错误${code}" + exception.message)
                    return@launch
                }


                // A successful status with no body is reported under the local code 1005, and the
                // method returns before parsing.
                if (resp?.body == null) {
                    val code = 1005
                    val exception: Exception = NullPointerException(
                        when (code) {
                            1005 -> "网络正常，response无赋值"
                            else -> "网络正常，response无赋值"
                        }
                    )
                    when (code) {
                        1005 -> {
                            ToastUtils.showShort(exception!!.message)
                        }
                        else -> {
                            ToastUtils.showShort(exception!!.message)
                        }
                    }
                    Logger2.logError("请求错误${code}" + exception.message)
                    return@launch
                }


                // string() consumes and closes the body, so it can be read only once. That is why
                // the 509 branch reparses this saved string instead of the response.
                val responseBody  = resp?.body?.string()

                var data: YSResponse<ArrayList<PushBean>>? = null
                // A Gson TypeToken supplies the full generic Type to fastjson's parseObject, so
                // the result is read as ArrayList<PushBean> rather than as untyped JSON.
                val type = object : TypeToken<YSResponse<ArrayList<PushBean>?>>() {}.type
                // A malformed body is only logged here. data stays null, and the handler reports
                // it as a protocol parse error.
                try {
                    data = JSON.parseObject<YSResponse<ArrayList<PushBean>>>(
                        responseBody,
                        type
                    )
                } catch (e: Exception) {
                    LogUtils.info("fromJson", "" + e.toString())
                }

                LogUtils.trace("HTTP==LOG", "responseBody = $responseBody")
                LogUtils.trace("HTTP==LOG", "data = ${data.toJson()}")
                // workOnUI gets three arguments: a catch lambda, the scope and the handler. The
                // catch lambda toasts the Throwable it receives and logs it with the response
                // errcode, or with -890 when nothing was parsed.
                workOnUI(
                    `catch` = {
                        val code = data?.errcode ?: -890
                        when (code) {
                            -890 -> {
                                ToastUtils.showShort(it.message)
                            }
                            else -> {
                                ToastUtils.showShort(it.message)
                            }
                        }
                        Logger2.logError("请求错误" + code + it.message)
                    },
                    scope = viewModelScope,
                    handler = {


                        if (data == null) {
                            // data is known to be null on this path, so code is always -1 and the
                            // toast shows the protocol-parse-error message.
                            val code = data?.errcode ?: -1
                            val exception: Exception = Exception(
                                when (code) {
                                    -1 -> "协议解析错误"
                                    else -> "协议解析错误"
                                }
                            )
                            when (code) {
                                -1 -> {
                                    ToastUtils.showShort(exception!!.message)
                                }
                                else -> {
                                    ToastUtils.showShort(exception!!.message)
                                }
                            }
                            Logger2.logError("请求错误" + code + exception.message)
                            return@workOnUI
                        }

                        when (data?.errcode) {
                            0 -> {
                                 // postValue queues delivery to observers on the main thread, so
                                 // observers see the list after this handler finishes.
                                 if (data?.result == null) {
                                     pushListLiveData.postValue(null)
                                } else {
                                    pushListLiveData.postValue(data?.result!!)
                                }
                            }
                            // The first parse typed result as a list, so the same body string is
                            // parsed again as YSResponse<ServiceCloseResult?> to reach the notice.
                            // The notice is saved even when it is null, and no LiveData value is
                            // posted.
                            509 -> {
                                // Service closed: keep the notice sent with the response
                                val type =
                                    object : TypeToken<YSResponse<ServiceCloseResult?>?>() {}.type
                                // This declaration shadows the outer data only inside the 509
                                // branch.
                                var data: YSResponse<ServiceCloseResult?>? = null
                                try {
                                    data = JSON.parseObject(
                                        responseBody,
                                        type
                                    )
                                } catch (e: Exception) {
                                    LogUtils.info("fromJson", "" + e.toString())
                                }
                                AppConfig.getSession().saveNotice(data?.result?.notice)
                            }
                            // The user is logged out when the session token has expired or when
                            // userId is anything but -1. For example, userId 42 with a valid token
                            // logs out. userId -1 with an unexpired token does nothing, and no
                            // LiveData value is posted either way.
                            20027, 200 -> {
                                if (AppConfig.getSession()
                                        .isTokenExpired() || AppConfig.getSession().userId != -1
                                ) {
                                    AppConfig.getSession().logout()
                                }
                            }

                            else -> {
                                // The !! here cannot fail, because the null case returned earlier
                                // in the handler.
                                val code: Int = data!!.errcode
                                // The toast text prefers message, then errmsg, then an empty
                                // string. For example, a null message with errmsg "denied" shows
                                // "denied".
                                val exception: Exception = Exception(
                                    when (code) {
                                        else -> if (data?.message == null) {
                                            if (data?.errmsg == null) {
                                                ""
                                            } else {
                                                data?.errmsg
                                            }
                                        } else {
                                            data?.message
                                        }
                                    }
                                )
                                when (code) {
                                    else -> {
                                        ToastUtils.showShort(exception!!.message)
                                    }
                                }
                                Logger2.logError("请求错误" + code + exception.message)
                            }
                        }

                    }
                )
            } catch (e: Exception) {
                // Any Exception thrown while building, executing, logging or reading the call ends
                // up here, for example an IOException from execute(). It is shown as a toast and
                // logged under the fixed code -888.
                workOnUI(
                    handler = {
                        LogUtils.info("HTTP==LOG", "" + e.toString())
                        val code = -888

                        when (code) {
                            -888 -> {
                                ToastUtils.showShort(e.message)

                            }
                            else -> {
                                ToastUtils.showShort(e.message)
                            }
                        }
                        Logger2.logError("请求错误-888" + e.message)
                    },
                    scope = viewModelScope
                )
            }
        }


    }

    /**
     * The store id comes from LoginModel, and every other value comes straight from the bean. Some
     * keys differ from the field names: triggerProjectId is sent as triggerProjectIds, and
     * giveCouponId as giveCouponIds. Null fields are still put into the map.
     */
    fun savePushInfo(savePushInfoBean: SavePushInfoBean) {
        val params = HashMap<String, Any?>()
        params["cid"] = LoginModel.getInstance().selectedStoreId
        params["pushType"] = savePushInfoBean.pushType
        params["triggerProjectIds"] = savePushInfoBean.triggerProjectId
        params["content"] = savePushInfoBean.content
        params["giveCouponIds"] = savePushInfoBean.giveCouponId
        params["triggerTimeRange"] = savePushInfoBean.triggerTimeRange
        params["enable"] = savePushInfoBean.enable
        // These are the same fixed locals as in getPushList: the params branch, the encrypted
        // client and the shared header map.
        val dataObject: Any? = null
        val loginInfo: LoginInfo? = null
        val isEncrypt = true
        val encryptionKey = ApiConfig.XXTEA_KEY
        val url =  ApiConfig.Url.PUSH_SAVE
        val okhttp: OkHttpClient? = null
        val headerMap = getHeaderMap()
        // The save request runs in its own coroutine, and its outcome is reported only through
        // savePushLiveData and toasts.
        viewModelScope.launch(getNetDispatcher()) {
            try {
                val mReqBuilder: Request.Builder = Request.Builder().url(url)
                when {
                    dataObject == null && params != null -> {
                        // The same isStoreId flag is derived from the save URL before
                        // serialization.
                        params["isStoreId"] = url.contains("saas/")
                        mReqBuilder.post(getReqData(params as HashMap<String, Any>, loginInfo, isEncrypt, encryptionKey).toRequestBody())

                    }
                    dataObject == null && params == null -> {
                        mReqBuilder.post(getReqData(HashMap<String, Any>(), loginInfo, isEncrypt, encryptionKey).toRequestBody())
                    }
                    // This branch posts a prepared RequestBody as-is, so it is sent without
                    // signing or encryption.
                    dataObject != null && dataObject is RequestBody -> {
                        mReqBuilder.post(dataObject as RequestBody)
                    }
                    dataObject != null && dataObject !is RequestBody -> {
                        val reqData = YSReqData<Any>()
                        reqData.data = dataObject
                        RequestSigner.sign(reqData, loginInfo)
                        LogUtils.trace("HTTP==LOG", "getReqData 加密前的数据" + JSON.toJSONString(reqData))
                        val body: RequestBody = if (isEncrypt) {
                            XXTea.encodeReqData(reqData, encryptionKey).toRequestBody()
                        } else {
                            reqData.toJson().toRequestBody()
                        }
                        mReqBuilder.post(body)
                    }
                }
                headerMap.forEach {
                    mReqBuilder.addHeader(it.key, it.value.toString())
                }
                // The client is chosen in the same order as in getPushList.
                var resp : Response? = null
                if (okhttp != null) {
                    resp = okhttp.newCall(mReqBuilder.build()).execute()
                } else if (isEncrypt) {
                    resp = getOkhttpEncryption().newCall(mReqBuilder.build()).execute()
                } else {
                    resp = getOkhttp().newCall(mReqBuilder.build()).execute()
                }


                LogUtils.trace("HTTP==LOG", "method：${resp.request.method}")
                LogUtils.trace("HTTP==LOG", "url：${url}")
                resp.request.headers.forEach { its ->
                    LogUtils.trace("HTTP==LOG", "headers：key = ${its.first} value = ${its.second}")
                }

                // Unlike getPushList, each HTTP failure here also posts false, so a waiting save
                // screen can leave its pending state.
                if (!resp.isSuccessful) {
                    resp.close()
                    val code = resp.code

                    val exception: Exception = Exception(
                        when (code) {
                            503 -> "NetWorkException"
                            else -> "NetWorkException"
                        }
                    )


                    // false is posted before the toast; postValue itself delivers to observers on
                    // the main thread later.
                    when (code) {
                        503 -> {
                            savePushLiveData.postValue(false)
                            ToastUtils.showShort(exception!!.message)
                        }
                        else -> {
                            savePushLiveData.postValue(false)
                            ToastUtils.showShort(exception!!.message)
                        }
                    }
                    Logger2.logError("请求错误${code}" + exception.message)
                    return@launch
                }


                // An empty body on a successful status is reported under 1005 and also posts
                // false.
                if (resp?.body == null) {
                    val code = 1005
                    val exception: Exception = NullPointerException(
                        when (code) {
                            1005 -> "网络正常，response无赋值"
                            else -> "网络正常，response无赋值"
                        }
                    )
                    when (code) {
                        1005 -> {
                            savePushLiveData.postValue(false)
                            ToastUtils.showShort(exception!!.message)
                        }
                        else -> {
                            savePushLiveData.postValue(false)
                            ToastUtils.showShort(exception!!.message)
                        }
                    }
                    Logger2.logError("请求错误${code}" + exception.message)
                    return@launch
                }


                // The body is read once into a string and reused by the 509 reparse below.
                val responseBody  = resp?.body?.string()

                // result is typed as String. The handler only uses errcode, message and errmsg to
                // decide the outcome.
                var data: YSResponse<String>? = null
                val type = object : TypeToken<YSResponse<String>>() {}.type
                try {
                    data = JSON.parseObject<YSResponse<String>>(
                        responseBody,
                        type
                    )
                } catch (e: Exception) {
                    LogUtils.info("fromJson", "" + e.toString())
                }

                LogUtils.trace("HTTP==LOG", "responseBody = $responseBody")
                LogUtils.trace("HTTP==LOG", "data = ${data.toJson()}")
                // The catch lambda posts false as well, so a failure handed to workOnUI still
                // reaches savePushLiveData.
                workOnUI(
                    `catch` = {
                        val code = data?.errcode ?: -890
                        when (code) {
                            -890 -> {
                                savePushLiveData.postValue(false)
                                ToastUtils.showShort(it.message)
                            }
                            else -> {
                                savePushLiveData.postValue(false)
                                ToastUtils.showShort(it.message)
                            }
                        }
                        Logger2.logError("请求错误" + code + it.message)
                    },
                    scope = viewModelScope,
                    handler = {


                        if (data == null) {
                            // data is null on this path, so code is -1; false is posted in both
                            // arms.
                            val code = data?.errcode ?: -1
                            val exception: Exception = Exception(
                                when (code) {
                                    -1 -> "协议解析错误"
                                    else -> "协议解析错误"
                                }
                            )
                            when (code) {
                                -1 -> {
                                    savePushLiveData.postValue(false)
                                    ToastUtils.showShort(exception!!.message)
                                }
                                else -> {
                                    savePushLiveData.postValue(false)
                                    ToastUtils.showShort(exception!!.message)
                                }
                            }
                            Logger2.logError("请求错误" + code + exception.message)
                            return@workOnUI
                        }

                        when (data?.errcode) {
                            0 -> {
                                // The returned result is evaluated but not kept. errcode 0 alone
                                // counts as a successful save.
                                data?.result
                                savePushLiveData.postValue(true)
                            }
                            // The notice is saved from a second parse of the same body. No save
                            // result is posted for this code.
                            509 -> {
                                // Service closed: keep the notice sent with the response
                                val type =
                                    object : TypeToken<YSResponse<ServiceCloseResult?>?>() {}.type
                                var data: YSResponse<ServiceCloseResult?>? = null
                                try {
                                    data = JSON.parseObject(
                                        responseBody,
                                        type
                                    )
                                } catch (e: Exception) {
                                    LogUtils.info("fromJson", "" + e.toString())
                                }
                                AppConfig.getSession().saveNotice(data?.result?.notice)
                            }
                            // The same logout rule as in getPushList applies, and savePushLiveData
                            // receives no value for these codes.
                            20027, 200 -> {
                                if (AppConfig.getSession()
                                        .isTokenExpired() || AppConfig.getSession().userId != -1
                                ) {
                                    AppConfig.getSession().logout()
                                }
                            }

                            else -> {
                                // The !! is backed by the earlier null check inside this handler.
                                val code: Int = data!!.errcode
                                // The message falls back from message to errmsg to an empty
                                // string, as in getPushList.
                                val exception: Exception = Exception(
                                    when (code) {
                                        else -> if (data?.message == null) {
                                            if (data?.errmsg == null) {
                                                ""
                                            } else {
                                                data?.errmsg
                                            }
                                        } else {
                                            data?.message
                                        }
                                    }
                                )
                                when (code) {
                                    else -> {
                                        // Every unlisted errcode posts false before the toast, so
                                        // only errcode 0 ever yields true.
                                        savePushLiveData.postValue(false)
                                        ToastUtils.showShort(exception!!.message)
                                    }
                                }
                                Logger2.logError("请求错误" + code + exception.message)
                            }
                        }

                    }
                )
            } catch (e: Exception) {
                // Exceptions outside the parsed-response path post false on the UI side, then
                // toast and log the exception message under -888.
                workOnUI(
                    handler = {
                        LogUtils.info("HTTP==LOG", "" + e.toString())
                        savePushLiveData.postValue(false)
                        val code = -888

                        when (code) {
                            -888 -> {
                                ToastUtils.showShort(e.message)
                            }
                            else -> {
                                ToastUtils.showShort(e.message)
                            }
                        }
                        Logger2.logError("请求错误-888" + e.message)
                    },
                    scope = viewModelScope
                )
            }
        }
    }
}
