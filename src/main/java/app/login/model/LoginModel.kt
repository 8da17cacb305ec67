package app.login.model

import app.api.RequestSigner
import app.config.AppConfig
import app.log2.LogUtils
import com.alibaba.fastjson.JSON
import com.car.lanrovia.smartStore.beans.StoreCompanyBean
import com.lanrovia.interfaces.data.WeChatLoginData
import com.lanrovia.interfaces.info.LoginInfo
import com.lanrovia.interfaces.request.YSReqData
import com.lanrovia.interfaces.response.YSResponse
import com.lanrovia.interfaces.result.ModifyInfoResult
import com.lanrovia.interfaces.result.ServiceCloseResult
import com.google.gson.reflect.TypeToken
import com.talmedex.base.extend.getReqData
import com.talmedex.base.extend.okhttp
import com.talmedex.base.extend.okhttpEncryption
import com.talmedex.base.extend.toJson
import com.talmedex.base.extend.workOnUI
import com.talmedex.base.utils.SPUtils
import com.talmedex.base.utils.ToastUtil
import com.talmedex.base.utils.XXTea
import kotlinx.coroutines.CoroutineScope
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 登录相关接口
 */
class LoginModel {

    /**
     * 绑定微信
     */
    suspend fun bindWeChat(
        url: String,
        body: Any?,
        headers: MutableMap<String, Any?>?,
        loginInfo: LoginInfo,
        isEncryption: Boolean,
        encryptionKey: String?,
        updateHeader: Map<String, Any?>,
        okHttpClient: okhttp3.OkHttpClient?,
        coroutine: CoroutineScope,
        loginModel: LoginModel,
        data: WeChatLoginData,
        callback: LoginCallback?
    ) {
        // Any exception from building, sending or reading the request is caught at the bottom and
        // shown as a toast on the given scope, so this method does not throw to its caller.
        try {
            val request = Request.Builder().url(url)
            // With no body, the caller's headers map itself becomes the payload. It is changed in
            // place to carry isStoreId, which is true only when the url contains "saas/".
            if (body == null && headers != null) {
                headers["isStoreId"] = url.contains("saas/")
                request.post(
                    getReqData(
                        headers,
                        loginInfo,
                        isEncryption,
                        encryptionKey
                    ).toRequestBody()
                )
            } else if (body == null && headers == null) {
                // With neither a body nor headers, an empty map is still passed through
                // getReqData, so the request carries the same envelope as the headers case.
                request.post(
                    getReqData(
                        hashMapOf(),
                        loginInfo,
                        isEncryption,
                        encryptionKey
                    ).toRequestBody()
                )
            } else if (body is RequestBody) {
                // A ready-made RequestBody is sent as is, with no signing or encryption.
                request.post(body)
            } else if (body != null) {
                // Any other body is wrapped in YSReqData and signed before it is encrypted or
                // serialized, so the signature is applied to the plain data.
                val reqData = YSReqData<Any?>()
                reqData.data = body
                RequestSigner.sign(reqData, loginInfo)
                LogUtils.trace("HTTP==LOG", "getReqData 加密前的数据${JSON.toJSONString(reqData)}")
                val reqDatas =
                    if (isEncryption) XXTea.encodeReqData(reqData, encryptionKey).toRequestBody()
                    else reqData.toJson().toRequestBody()
                request.post(reqDatas)
            }
            // addHeader appends, so a name that is already set is sent twice rather than replaced.
            // A null value is sent as the text "null".
            updateHeader.forEach {
                request.addHeader(it.key, it.value.toString())
            }
            val httpRequest = request.build()
            val response = when {
                // An explicit client takes precedence over the isEncryption choice. In that case
                // the flag only affects how the payload is built.
                okHttpClient != null -> okHttpClient.newCall(httpRequest).execute()
                isEncryption -> okhttpEncryption.newCall(httpRequest).execute()
                else -> okhttp.newCall(httpRequest).execute()
            }
            LogUtils.trace("HTTP==LOG", "method：${response.request.method}")
            LogUtils.trace("HTTP==LOG", "url：${url}")
            // These headers come from the request attached to the response, which is the one the
            // client actually sent.
            for ((key, value) in response.request.headers) {
                LogUtils.trace("HTTP==LOG", "headers：key = $key value = $value")
            }
            if (response.isSuccessful.not()) {
                // This response is closed here because its body is never read. The later paths
                // close it through string().
                response.close()
                ToastUtil.toastText(Exception("NetWorkException").message ?: "绑定失败")
                return
            }
            if (response.body == null) {
                ToastUtil.toastText(
                    NullPointerException("网络正常，response无赋值").message
                        ?: "绑定失败"
                )
                return
            }
            // string() reads the body once and closes it, so the text is kept here and parsed
            // again for the 509 case.
            val responseBody = response.body?.string()
            val type = object : TypeToken<YSResponse<String>>() {}.type
            // A body that fails to parse leaves data2 null, which the success branch reports as a
            // protocol error.
            val data2 = try {
                JSON.parseObject<YSResponse<String>?>(responseBody, type)
            } catch (e: Exception) {
                LogUtils.info("fromJson", e.toString())
                null
            }
            LogUtils.trace("HTTP==LOG", "responseBody = $responseBody")
            LogUtils.trace("HTTP==LOG", "data = ${data2.toJson()}")
            workOnUI(
                errorCallback = {
                    data2?.errcode?.toInt()
                    ToastUtil.toastText(it.message ?: "绑定失败")
                },
                scope = coroutine,
                success = {
                    if (data2 == null) {
                        ToastUtil.toastText(Exception("协议解析错误").message ?: "绑定失败")
                        return@workOnUI
                    }
                    when (data2.errcode) {
                        // 509 parses the same text again with ServiceCloseResult as the result
                        // type. If that parse fails, the notice is still shown, with null.
                        509 -> {
                            // 服务关闭，展示公告
                            val serviceCloseType = object : TypeToken<YSResponse<ServiceCloseResult>>() {}.type
                            val serviceClose = try {
                                JSON.parseObject<YSResponse<ServiceCloseResult>?>(responseBody, serviceCloseType)
                            } catch (e: Exception) {
                                LogUtils.info("fromJson", e.toString())
                                null
                            }
                            AppConfig.getInstance().showServiceCloseNotice(serviceClose?.result?.notice)
                        }
                        20027, 200 -> {
                            // 20027 and 200 log out only when a session is active or the store id
                            // is something other than -1.
                            if (AppConfig.getInstance().isLogin() || AppConfig.getInstance().getStoreId() != -1) {
                                AppConfig.getInstance().logout()
                            }
                        }
                        0 -> {
                            //绑定成功
                            loginModel.getUserInfoEntity().user_info?.openid = data.openid
                            callback?.onRefreshUserInfo(true)
                        }
                        else -> {
                            // message is preferred over errmsg; when both are null, the toast text
                            // is empty.
                            val exception = Exception(data2.message ?: data2.errmsg ?: "")
                            data2.errcode.toInt()
                            ToastUtil.toastText(exception.message ?: "绑定失败")
                        }
                    }
                }
            )
        } catch (e: Exception) {
            workOnUI(
                scope = coroutine,
                success = {
                    LogUtils.info("HTTP==LOG", e.toString())
                    ToastUtil.toastText(e.message ?: "绑定失败")
                }
            )
        }

    }

    /**
     * Posts a user-info change, using the same request building, client choice and error-code
     * handling as bindWeChat. callback receives "success" only for errcode 0; every failure is
     * reported by toast instead.
     */
    suspend fun modifyUserInfo(
        url: String,
        body: Any?,
        headers: MutableMap<String, Any>?,
        loginInfo: LoginInfo,
        isEncryption: Boolean,
        encryptionKey: String?,
        updateHeader: Map<String, Any>,
        okHttpClient: okhttp3.OkHttpClient?,
        coroutine: CoroutineScope,
        loginModel: LoginModel,
        info: UserInfoEntity?,
        callback: ((String) -> Unit?)?
    ) {
        try {
            val request = okhttp3.Request.Builder().url(url)
            if (body == null && headers != null) {
                headers["isStoreId"] = url.contains("saas/")
                request.post(
                    getReqData(
                        headers,
                        loginInfo,
                        isEncryption,
                        encryptionKey
                    ).toRequestBody()
                )
            } else if (body == null && headers == null) {
                request.post(
                    getReqData(
                        hashMapOf(),
                        loginInfo,
                        isEncryption,
                        encryptionKey
                    ).toRequestBody()
                )
            } else if (body is RequestBody) {
                request.post(body)
            } else if (body != null) {
                val reqData = YSReqData<Any?>()
                reqData.data = body
                RequestSigner.sign(reqData, loginInfo)
                LogUtils.trace("HTTP==LOG", "getReqData 加密前的数据${JSON.toJSONString(reqData)}")
                val reqDatas =
                    if (isEncryption) XXTea.encodeReqData(reqData, encryptionKey).toRequestBody()
                    else reqData.toJson().toRequestBody()
                request.post(reqDatas)
            }
            updateHeader.forEach {
                request.addHeader(it.key, it.value.toString())
            }
            val httpRequest = request.build()
            val response = when {
                okHttpClient != null -> okHttpClient.newCall(httpRequest).execute()
                isEncryption -> okhttpEncryption.newCall(httpRequest).execute()
                else -> okhttp.newCall(httpRequest).execute()
            }
            LogUtils.trace("HTTP==LOG", "method：${response.request.method}")
            LogUtils.trace("HTTP==LOG", "url：${url}")
            for ((key, value) in response.request.headers) {
                LogUtils.trace("HTTP==LOG", "headers：key = $key value = $value")
            }
            if (response.isSuccessful.not()) {
                response.close()
                ToastUtil.toastText(Exception("NetWorkException").message ?: "设置失败")
                return
            }
            if (response.body == null) {
                ToastUtil.toastText(
                    NullPointerException("网络正常，response无赋值").message
                        ?: "设置失败"
                )
                return
            }
            val responseBody = response.body?.string()
            val type = object : TypeToken<YSResponse<ModifyInfoResult>>() {}.type
            val data2 = try {
                JSON.parseObject<YSResponse<ModifyInfoResult>?>(responseBody, type)
            } catch (e: Exception) {
                LogUtils.info("fromJson", e.toString())
                null
            }
            LogUtils.trace("HTTP==LOG", "responseBody = $responseBody")
            LogUtils.trace("HTTP==LOG", "data = ${data2.toJson()}")
            workOnUI(
                errorCallback = {
                    data2?.errcode?.toInt()
                    ToastUtil.toastText(it.message ?: "设置失败")
                },
                scope = coroutine,
                success = {
                    if (data2 == null) {
                        ToastUtil.toastText(Exception("协议解析错误").message ?: "设置失败")
                        return@workOnUI
                    }
                    when (data2.errcode) {
                        509 -> {
                            // 服务关闭，展示公告
                            val serviceCloseType = object : TypeToken<YSResponse<ServiceCloseResult>>() {}.type
                            val serviceClose = try {
                                JSON.parseObject<YSResponse<ServiceCloseResult>?>(responseBody, serviceCloseType)
                            } catch (e: Exception) {
                                LogUtils.info("fromJson", e.toString())
                                null
                            }
                            AppConfig.getInstance().showServiceCloseNotice(serviceClose?.result?.notice)
                        }
                        20027, 200 -> {
                            if (AppConfig.getInstance().isLogin() || AppConfig.getInstance().getStoreId() != -1) {
                                AppConfig.getInstance().logout()
                            }
                        }
                        0 -> {
                            //设置成功
                            callback?.invoke("success")
                        }
                        else -> {
                            val exception = Exception(data2.message ?: data2.errmsg ?: "")
                            data2.errcode.toInt()
                            ToastUtil.toastText(exception.message ?: "设置失败")
                        }
                    }
                }
            )
        } catch (e: Exception) {
            workOnUI(
                scope = coroutine,
                success = {
                    LogUtils.info("HTTP==LOG", e.toString())
                    ToastUtil.toastText(e.message ?: "设置失败")

                }
            )
        }
    }

    /**
     * Fetches the store list. Unlike the two methods above, failures show no toast. A parse
     * failure, an unknown code, the error callback and a thrown exception all call callback with
     * "success", so callback signals completion rather than outcome. Codes 509, 20027 and 200 call
     * neither callback, and toCreateCallback runs only on errcode 0.
     */
    suspend fun getStoreListRequest(
        url: String,
        body: Any?,
        headers: MutableMap<String, Any?>?,
        loginInfo: LoginInfo,
        isEncryption: Boolean,
        encryptionKey: String?,
        updateHeader: Map<String, Any?>,
        okHttpClient: okhttp3.OkHttpClient?,
        coroutine: CoroutineScope,
        loginModel: LoginModel,
        callback: ((String) -> Unit?)?,
        toCreateCallback: ((String) -> Unit?)?
    ) {
        try {
            val request = okhttp3.Request.Builder().url(url)
            if (body == null && headers != null) {
                headers["isStoreId"] = url.contains("saas/")
                request.post(
                    getReqData(
                        headers,
                        loginInfo,
                        isEncryption,
                        encryptionKey
                    ).toRequestBody()
                )
            } else if (body == null && headers == null) {
                request.post(
                    getReqData(
                        hashMapOf(),
                        loginInfo,
                        isEncryption,
                        encryptionKey
                    ).toRequestBody()
                )
            } else if (body is RequestBody) {
                request.post(body)
            } else if (body != null) {
                val reqData = YSReqData<Any?>()
                reqData.data = body
                RequestSigner.sign(reqData, loginInfo)
                LogUtils.trace("HTTP==LOG", "getReqData 加密前的数据${JSON.toJSONString(reqData)}")
                val reqDatas =
                    if (isEncryption) XXTea.encodeReqData(reqData, encryptionKey).toRequestBody()
                    else reqData.toJson().toRequestBody()
                request.post(reqDatas)
            }
            updateHeader.forEach {
                request.addHeader(it.key, it.value.toString())
            }
            val httpRequest = request.build()
            val response = when {
                okHttpClient != null -> okHttpClient.newCall(httpRequest).execute()
                isEncryption -> okhttpEncryption.newCall(httpRequest).execute()
                else -> okhttp.newCall(httpRequest).execute()
            }
            LogUtils.trace("HTTP==LOG", "method：${response.request.method}")
            LogUtils.trace("HTTP==LOG", "url：${url}")
            for ((key, value) in response.request.headers) {
                LogUtils.trace("HTTP==LOG", "headers：key = $key value = $value")
            }
            if (response.isSuccessful.not()) {
                response.close()
                ToastUtil.toastText(Exception("NetWorkException").message ?: "获取失败")
                return
            }
            if (response.body == null) {
                ToastUtil.toastText(
                    NullPointerException("网络正常，response无赋值").message
                        ?: "获取失败"
                )
                return
            }
            val responseBody = response.body?.string()
            val type = object : TypeToken<YSResponse<ArrayList<StoreCompanyBean>>>() {}.type
            val data2 = try {
                JSON.parseObject<YSResponse<ArrayList<StoreCompanyBean>>?>(responseBody, type)
            } catch (e: Exception) {
                LogUtils.info("fromJson", e.toString())
                null
            }
            LogUtils.trace("HTTP==LOG", "responseBody = $responseBody")
            LogUtils.trace("HTTP==LOG", "data = ${data2.toJson()}")
            workOnUI(
                errorCallback = {
                    data2?.errcode?.toInt()
                    callback?.invoke("success")
                },
                scope = coroutine,
                success = {
                    if (data2 == null) {
                        Exception("协议解析错误")
                        callback?.invoke("success")
                        return@workOnUI
                    }
                    when (data2.errcode) {
                        509 -> {
                            // 服务关闭，展示公告
                            val serviceCloseType = object : TypeToken<YSResponse<ServiceCloseResult>>() {}.type
                            val serviceClose = try {
                                JSON.parseObject<YSResponse<ServiceCloseResult>?>(responseBody, serviceCloseType)
                            } catch (e: Exception) {
                                LogUtils.info("fromJson", e.toString())
                                null
                            }
                            AppConfig.getInstance().showServiceCloseNotice(serviceClose?.result?.notice)
                        }
                        20027, 200 -> {
                            if (AppConfig.getInstance().isLogin() || AppConfig.getInstance().getStoreId() != -1) {
                                AppConfig.getInstance().logout()
                            }
                        }
                        0 -> {
                            //获取成功
                            data2.result.let {
                                // A null result throws at !!. The list is kept both in loginModel
                                // and in SPUtils under KEY_STORE_LIST as JSON.
                                loginModel.setStoreCompanyList(it!!)
                                SPUtils.getInstance().putString("KEY_STORE_LIST", it.toJson())
                            }
                            // An empty list hands off to store creation through
                            // toCreateCallback("toCreateStore") and selects no store.
                            if (loginModel.getCachedStoreCompanyList()!!.isEmpty()) {
                                toCreateCallback?.invoke("toCreateStore")
                                return@workOnUI
                            } else {
                                // 0 is the default and means no store was remembered. A remembered
                                // id is selected as stored, whether or not it appears in the list
                                // just fetched.
                                val lastUseStoreId = SPUtils.getInstance().getInt("KEY_LAST_USE_STORE", 0)
                                if (lastUseStoreId != 0) {
                                    loginModel.setSelectedStoreId(lastUseStoreId)
                                    fetchStoreAvailableFor(loginModel,toCreateCallback)
                                } else {
                                    //兜底使用列表的第一个门店
                                    SPUtils.getInstance().putInt("KEY_LAST_USE_STORE", loginModel.getCachedStoreCompanyList()!![0].cid)
                                    // With nothing remembered, the first store's cid is both saved
                                    // as the last-used store and selected, so a later fetch takes
                                    // the branch above.
                                    loginModel.setSelectedStoreId(loginModel.getCachedStoreCompanyList()!![0].cid)
                                    fetchStoreAvailableFor(loginModel,toCreateCallback)
                                }
                            }
                        }
                        else -> {
                            Exception(data2.message ?: data2.errmsg ?: "")
                            data2.errcode.toInt()
                            callback?.invoke("success")
                        }
                    }
                }
            )
        } catch (e: Exception) {
            workOnUI(
                scope = coroutine,
                success = {
                    LogUtils.info("HTTP==LOG", e.toString())
                    callback?.invoke("success")
                }
            )
        }
    }
}
