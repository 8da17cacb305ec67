package app.login.model

import app.api.RequestSigner
import app.config.AppConfig
import app.log2.LogUtils
import com.alibaba.fastjson.JSON
import com.car.lanrovia.module.user_center.login.entity.UserInfoEntity
import com.lanrovia.interfaces.info.CompanyInfo
import com.lanrovia.interfaces.info.LoginInfo
import com.lanrovia.interfaces.request.YSReqData
import com.lanrovia.interfaces.response.YSResponse
import com.lanrovia.interfaces.result.ServiceCloseResult
import com.lanrovia.interfaces.result.WeChatOpenIdResult
import com.google.gson.reflect.TypeToken
import com.talmedex.base.extend.getOkhttp
import com.talmedex.base.extend.getOkhttpEncryption
import com.talmedex.base.extend.getReqData
import com.talmedex.base.extend.toJson
import com.talmedex.base.extend.workOnUI
import com.talmedex.base.utils.XXTea
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Two request paths that share one way of building and signing the body but report differently:
 * one writes user info back, the other answers through callbacks.
 */
class LoginModel {
    /**
     * Outcomes: errcode 0 stores preStoredUserInfo, with roles merged in when a result is present.
     * Codes 20027, 200 and 509 store nothing. Every other outcome falls back to localUserInfo when
     * it is non-null.
     */
    suspend fun storeRolesRequest(
        url: String,
        dataMap: Any?,
        headerMap: MutableMap<String, Any?>?,
        loginInfo: LoginInfo,
        isEncryption: Boolean,
        key: String,
        headers: Map<String, Any>,
        client: OkHttpClient?,
        coroutineScope: CoroutineScope,
        localUserInfo: UserInfoEntity?,
        preStoredUserInfo: UserInfoEntity?
    ) {
        try {
            val builder = Request.Builder().url(url)
            // 请求参数
            if (dataMap == null && headerMap != null) {
                // This writes into the caller's map, so the flag stays in it after the call. It is
                // true for any url containing "saas/".
                headerMap["isStoreId"] = url.contains("saas/")
                builder.post(
                    getReqData(
                        headerMap as MutableMap<String, Any?>,
                        loginInfo,
                        isEncryption,
                        key
                    ).toRequestBody()
                )
            } else if (dataMap == null && headerMap == null) {
                // With neither map given, an empty map still goes through getReqData, so the body
                // is never empty.
                builder.post(
                    getReqData(
                        hashMapOf<String, Any?>(),
                        loginInfo,
                        isEncryption,
                        key
                    ).toRequestBody()
                )
            } else if (dataMap != null && dataMap is RequestBody) {
                // A ready RequestBody is sent as is, without signing or encryption.
                builder.post(dataMap)
            } else if (dataMap != null && dataMap !is RequestBody) {
                val reqData = YSReqData<Any?>()
                reqData.data = dataMap
                // Signing runs before encoding, so whatever it adds to reqData is inside the
                // encrypted body.
                RequestSigner.sign(reqData, loginInfo)
                LogUtils.trace("HTTP==LOG", "getReqData 加密前的数据" + JSON.toJSONString(reqData))
                val reqBody = if (isEncryption) {
                    val strReq = XXTea.encodeReqData(reqData, key)
                    strReq.toRequestBody()
                } else {
                    reqData.toJson().toRequestBody()
                }
                builder.post(reqBody)
            }

            // Header values are sent as their toString() text.
            for ((key1, value) in headers.entries) {
                builder.addHeader(key1, value.toString())
            }

            // A caller-supplied client always wins. The encrypting or plain default is used only
            // when client is null.
            val okHttpClient = client?.newCall(builder.build())?.execute()
                    ?: if (isEncryption) {
                getOkhttpEncryption().newCall(builder.build()).execute()
            } else {
                getOkhttp().newCall(builder.build()).execute()
            }

            LogUtils.trace("HTTP==LOG", "method：" + okHttpClient.request.method)
            LogUtils.trace("HTTP==LOG", "url：$url")
            for (header in okHttpClient.request.headers) {
                LogUtils.trace(
                    "HTTP==LOG",
                    "headers：key = " + header.first + " value = " + header.second
                )
            }

            val responseBody: String?
            val responseBean: YSResponse<ArrayList<CompanyInfo>>?
            if (okHttpClient.isSuccessful) {
                // When a() returns null, the fallback runs here on the calling coroutine, not
                // through workOnUI, and nothing is parsed.
                val body = okHttpClient.body ?: run {
                    if (null != localUserInfo) {
                        updateUserInfo(localUserInfo)
                    }
                    return
                }

                // The body text is read once and kept, because the 509 branch parses it again.
                responseBody = body.string()

                // A parse failure leaves responseBean null. errcode is then null, which matches no
                // listed code, so the else branch restores localUserInfo.
                responseBean = try {
                    val type = object : TypeToken<YSResponse<ArrayList<CompanyInfo>>>() {}.type
                    JSON.parseObject(responseBody, type)
                } catch (e: Exception) {
                    LogUtils.info("fromJson", e.toString())
                    null
                }

                LogUtils.trace("HTTP==LOG", "responseBody = $responseBody")
                val data = responseBean.toJson()
                LogUtils.trace("HTTP==LOG", "data = $data")

                workOnUI(
                    errorCallBack = {
                        val code = responseBean?.errcode ?: -1

                        if (null != localUserInfo) {
                            updateUserInfo(localUserInfo)
                        }
                    },
                    coroutineScope = coroutineScope,
                    successCallback = successCallback@{
                        val errcode = responseBean?.errcode
                        when (errcode) {
                            0 -> {
                                val tempResult = responseBean?.result

                                // errcode 0 with no result still stores preStoredUserInfo,
                                // unchanged.
                                if (tempResult == null) {
                                    if (null != preStoredUserInfo) {
                                        updateUserInfo(preStoredUserInfo)
                                    }
                                    return@successCallback
                                }
                                tempResult.let {
                                    it as ArrayList<CompanyInfo>
                                    // Roles are copied only onto entries whose cid matches; other
                                    // entries keep their roles. If the response repeats a cid, the
                                    // last entry wins. For example, 3 results against 5 stored
                                    // companies means 15 comparisons.
                                    it.forEach {
                                        preStoredUserInfo?.company_lists?.forEach { it1 ->
                                            if (it.cid == it1.cid) {
                                                it1.roles = it.roles
                                            }
                                        }
                                    }
                                }

                                // If preStoredUserInfo is null, a successful response stores
                                // nothing.
                                if (null != preStoredUserInfo) {
                                    updateUserInfo(preStoredUserInfo)
                                }
                            }

                            20027, 200 -> {
                                // Logout happens only when the session is already invalid or the
                                // login state is not -1. No user info is written in this branch.
                                if (AppConfig.getSession()
                                        .isLoginInvalid() || AppConfig.getSession()
                                        .getLoginState() != -1
                                ) {
                                    AppConfig.getSession()
                                        .logout()
                                }
                            }

                            // 停服公告
                            509 -> {
                                // The same body is read again as a service-close payload. If
                                // parsing fails, the notice is set to null.
                                val responseBeanDTO =
                                    try {
                                        val type =
                                            object : TypeToken<YSResponse<ServiceCloseResult>>() {}.type
                                        JSON.parseObject<YSResponse<ServiceCloseResult>>(responseBody, type)
                                    } catch (e: Exception) {
                                        LogUtils.info("fromJson", e.toString())
                                        null
                                    }
                                AppConfig.getSession()
                                    .setServiceCloseNotice(responseBeanDTO?.result?.notice)
                            }

                            else -> {
                                // message is preferred over errmsg. If both are null, the text is
                                // empty.
                                val error = responseBean?.message ?: (responseBean?.errmsg ?: "")
                                Exception(error)

                                if (null != localUserInfo) updateUserInfo(localUserInfo)
                            }
                        }
                    })
            } else {
                // When T() is false, localUserInfo is restored on the calling coroutine, not
                // through workOnUI.
                okHttpClient.code
                Exception("NetWorkException")

                if (null != localUserInfo)
                    updateUserInfo(localUserInfo)
            }
        } catch (e: Exception) {
            // Any exception from building, executing or parsing ends here, and the fallback is
            // posted through workOnUI.
            workOnUI(coroutineScope = coroutineScope, successCallback = {

                LogUtils.info("HTTP==LOG", e.toString())

                if (null != localUserInfo)
                    updateUserInfo(localUserInfo)
            })
        }
    }

    /**
     * Same request flow as storeRolesRequest. Success reports true with the openid, or null.
     * Failures report false with "". Codes 20027, 200 and 509 call neither callback.
     */
    suspend fun weChatOpenIdRequest(
        url: String,
        dataMap: Any?,
        headerMap: MutableMap<String, Any?>?,
        loginInfo: LoginInfo,
        isEncryption: Boolean,
        key: String,
        headers: Map<String, Any>,
        client: OkHttpClient?,
        coroutineScope: CoroutineScope,
        errorCallback: ResultCallback?,
        successCallback: ResultCallback?
    ) {
        try {
            val builder = Request.Builder().url(url)
            // 请求参数
            if (dataMap == null && headerMap != null) {
                // This mutates the caller's map, exactly as in storeRolesRequest.
                headerMap["isStoreId"] = url.contains("saas/")
                builder.post(
                    getReqData(
                        headerMap as MutableMap<String, Any?>,
                        loginInfo,
                        isEncryption,
                        key
                    ).toRequestBody()
                )
            } else if (dataMap == null && headerMap == null) {
                builder.post(
                    getReqData(
                        hashMapOf<String, Any?>(),
                        loginInfo,
                        isEncryption,
                        key
                    ).toRequestBody()
                )
            } else if (dataMap != null && dataMap is RequestBody) {
                builder.post(dataMap)
            } else if (dataMap != null && dataMap !is RequestBody) {
                val reqData = YSReqData<Any?>()
                reqData.data = dataMap
                RequestSigner.sign(reqData, loginInfo)
                LogUtils.trace("HTTP==LOG", "getReqData 加密前的数据" + JSON.toJSONString(reqData))
                val reqBody = if (isEncryption) {
                    val strReq = XXTea.encodeReqData(reqData, key)
                    strReq.toRequestBody()
                } else {
                    reqData.toJson().toRequestBody()
                }
                builder.post(reqBody)
            }

            for ((key1, value) in headers.entries) {
                builder.addHeader(key1, value.toString())
            }

            // A caller-supplied client wins. The default client is chosen only when client is
            // null.
            val okHttpClient = client?.newCall(builder.build())?.execute()
                    ?: if (isEncryption) {
                getOkhttpEncryption().newCall(builder.build()).execute()
            } else {
                getOkhttp().newCall(builder.build()).execute()
            }

            LogUtils.trace("HTTP==LOG", "method：" + okHttpClient.request.method)
            LogUtils.trace("HTTP==LOG", "url：$url")
            for (header in okHttpClient.request.headers) {
                LogUtils.trace(
                    "HTTP==LOG",
                    "headers：key = " + header.first + " value = " + header.second
                )
            }

            val responseBody: String?
            val responseBean: YSResponse<WeChatOpenIdResult>?
            if (okHttpClient.isSuccessful) {
                // This errorCallback runs directly on the calling coroutine, not through workOnUI.
                val body = okHttpClient.body ?: run {
                    errorCallback?.onResult(false, "")
                    return
                }

                // The text is kept for the 509 branch, which parses it a second time.
                responseBody = body.string()

                // On a parse failure, errcode is null and the else branch reports the error.
                responseBean = try {
                    val type = object : TypeToken<YSResponse<WeChatOpenIdResult>>() {}.type
                    JSON.parseObject(responseBody, type)
                } catch (e: Exception) {
                    LogUtils.info("fromJson", e.toString())
                    null
                }

                LogUtils.trace("HTTP==LOG", "responseBody = $responseBody")
                val data = responseBean.toJson()
                LogUtils.trace("HTTP==LOG", "data = $data")

                workOnUI(
                    errorCallBack = {
                        val code = responseBean?.errcode ?: -1

                        errorCallback?.onResult(false, "")
                    },
                    coroutineScope = coroutineScope,
                    successCallback = successCallback@{
                        val errcode = responseBean?.errcode
                        when (errcode) {
                            0 -> {
                                val tempResult = responseBean?.result

                                // A success with no result still reports true, with a null openid.
                                if (tempResult == null) {
                                    successCallback?.onResult(true, null)
                                    return@successCallback
                                }
                                tempResult.let {
                                    it as WeChatOpenIdResult?
                                    successCallback?.onResult(true, it?.openid)
                                }
                            }

                            // Neither callback fires here, so a caller waiting on one gets no
                            // answer.
                            20027, 200 -> {
                                if (AppConfig.getSession()
                                        .isLoginInvalid() || AppConfig.getSession()
                                        .getLoginState() != -1
                                ) {
                                    AppConfig.getSession()
                                        .logout()
                                }
                            }

                            // 停服公告
                            509 -> {
                                // A parse failure here sets the notice to null. Neither callback
                                // fires.
                                val responseBeanDTO =
                                    try {
                                        val type =
                                            object : TypeToken<YSResponse<ServiceCloseResult>>() {}.type
                                        JSON.parseObject<YSResponse<ServiceCloseResult>>(responseBody, type)
                                    } catch (e: Exception) {
                                        LogUtils.info("fromJson", e.toString())
                                        null
                                    }
                                AppConfig.getSession()
                                    .setServiceCloseNotice(responseBeanDTO?.result?.notice)
                            }

                            else -> {
                                val error = responseBean?.message ?: (responseBean?.errmsg ?: "")
                                Exception(error)

                                errorCallback?.onResult(false, "")
                            }
                        }
                    })
            } else {
                // Like the missing-body case, this errorCallback runs on the calling coroutine,
                // not through workOnUI.
                okHttpClient.code
                Exception("NetWorkException")
                errorCallback?.onResult(false, "")
            }
        } catch (e: Exception) {
            workOnUI(coroutineScope = coroutineScope, successCallback = {

                LogUtils.info("HTTP==LOG", e.toString())
                errorCallback?.onResult(false, "")
            })
        }
    }

}
