package app.login.model

import app.api.RequestSigner
import com.alibaba.fastjson.JSON
import com.car.lanrovia.module.user_center.login.entity.UserInfoEntity
import com.lanrovia.interfaces.info.LoginInfo
import com.lanrovia.interfaces.info.ObdInfo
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
import config.AppConfig
import kotlinx.coroutines.CoroutineScope
import log.Logger
import logging.Logger2
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Runs three request flows that build the body the same way and hand the parsed reply to a handler
 * run through workOnUI in the given scope.
 */
open class LoginModel {

    suspend fun refreshObdList(
        url: String,
        params: Any? = null,
        in_params: MutableMap<String, Any?>? = null,
        loginInfo: LoginInfo,
        useHttpsPost: Boolean = false,
        filePath: String = "",
        headerMaps: Map<String, Any>,
        client: OkHttpClient? = null,
        scope: CoroutineScope,
        listener: UserInfoRefreshListener? ,
        result:UserInfoRefreshListener?
    ) {
        try {
            var builder = Request.Builder().url(url)
            // Body choice order: params wins whenever it is non-null, and in_params is used only
            // when params is null. With neither, the request is built from an empty map.
            if (params == null && in_params != null) {
                // This writes into the caller's map. The flag is true only when the URL contains
                // "saas/", so ".../saas/obd/list" sends true and ".../obd/list" sends false.
                in_params["isStoreId"] = url.contains("saas/")
                builder = builder.post(getReqData(in_params, loginInfo, useHttpsPost, filePath).toRequestBody())
            } else if (params == null && in_params == null) {
                val reqData = getReqData(HashMap(), loginInfo, useHttpsPost, filePath)
                builder = builder.post(reqData.toRequestBody())
            } else if (params is RequestBody) {
                builder = builder.post(params)

            } else if (params != null && params !is RequestBody) {
                // Any other params object is wrapped in YSReqData and signed before it is
                // serialized. The signature has to be on the request before encoding so that the
                // sent bytes carry it.
                val request = YSReqData<Any>()
                request.data = params
                RequestSigner.sign(request,loginInfo)

                Logger.trace("HTTP==LOG", "getReqData 加密前的数据" + JSON.toJSONString(request))
                // With useHttpsPost the signed request is encoded by XXTea using filePath.
                // Otherwise it is sent as plain JSON.
                builder = builder.post(
                   if (useHttpsPost) XXTea.encodeReqData(request, filePath).toRequestBody()
                   else request.toJson().toRequestBody())
            }
            for (entry in headerMaps) {
                builder = builder.addHeader(entry.key, entry.value.toString())
            }
            // An explicit client always takes precedence. useHttpsPost only picks between the two
            // shared clients when client is null.
            val response = if (client != null) client.newCall(builder.build()).execute()
            else {
                if (useHttpsPost) okhttpEncryption.newCall(builder.build()).execute()
                else okhttp.newCall(builder.build()).execute()
            }
            Logger.trace("HTTP==LOG", "method：" + response.request.method)
            Logger.trace("HTTP==LOG", "url：" + url)
            response.request.headers.forEach {
                Logger.trace("HTTP==LOG", "headers：key = ${it.first} value = ${it.second}")
            }
            // For the OBD list a failed HTTP status does not stop the flow. Rights are fetched
            // with an empty list, the same as every other failure path in this method.
            if (!response.isSuccessful) {
                response.close()
                val ex = Exception("NetWorkException")
                fetchObdRights(ArrayList(), listener)
                return
            }
            if (response.body == null) {
                fetchObdRights(ArrayList(), listener)
                return
            }
            val responseBody = response.body
            // The body can be read only once, so bodyStr is kept and reused by the handler for the
            // 509 re-parse.
            val bodyStr = responseBody?.string()

            val type = object : TypeToken<YSResponse<ArrayList<ObdInfo>>>() {}.type

            var data: YSResponse<ArrayList<ObdInfo>>? = null
            // A parse failure is only logged. data stays null and is handled by the success
            // handler's null branch.
            try {
                data = JSON.parseObject(bodyStr, type)

            } catch (e: Exception) {
                Logger.info("fromJson", e.toString())
            }
            Logger.trace("HTTP==LOG", "responseBody = $bodyStr")
            Logger.trace("HTTP==LOG", "data = ${data.toJson()}")
            // A null or unparsable reply still goes through the success handler, which treats null
            // as failure.
            workOnUI(errorHandler = ObdListErrorHandler(data, this, listener),
                scope = scope,
                workTask = ObdListSuccessHandler(
                    data,
                    bodyStr,
                    listener,
                    this,
                    result
                ))
        } catch (e: Exception) {
            // Any exception while building, sending or reading ends here. For the OBD list that
            // still fetches rights with an empty list.
            workOnUI(
                workTask = ObdListFailureHandler(
                    e,
                    this,
                    listener
                ), scope = scope
            )
        }
    }

    /**
     * Company variant: the received OBDs are appended to the caller's results list, and failures
     * report false to listener instead of fetching rights.
     */
    suspend fun refreshCompanyObdList(
        url: String,
        params: Any? = null,
        in_params: MutableMap<String, Any?>? = null,
        loginInfo: LoginInfo,
        useHttpsPost: Boolean = false,
        filePath: String = "",
        headerMaps: Map<String, Any>,
        client: OkHttpClient? = null,
        scope: CoroutineScope,
        result: UserInfoRefreshListener? ,
        results : ArrayList<ObdInfo>,
        listener: UserInfoRefreshListener?
    ) {
        try {
            var builder = Request.Builder().url(url)
            if (params == null && in_params != null) {
                in_params["isStoreId"] = url.contains("saas/")
                builder = builder.post(getReqData(in_params, loginInfo, useHttpsPost, filePath).toRequestBody())
            } else if (params == null && in_params == null) {
                val reqData = getReqData(HashMap(), loginInfo, useHttpsPost, filePath)
                builder = builder.post(reqData.toRequestBody())
            } else if (params is RequestBody) {
                builder = builder.post(params)

            } else if (params != null && params !is RequestBody) {
                val request = YSReqData<Any>()
                request.data = params
                RequestSigner.sign(request,loginInfo)

                Logger.trace("HTTP==LOG", "getReqData 加密前的数据" + JSON.toJSONString(request))
                builder = builder.post(
                    if (useHttpsPost) XXTea.encodeReqData(request, filePath).toRequestBody()
                    else request.toJson().toRequestBody())
            }
            for (entry in headerMaps) {
                builder = builder.addHeader(entry.key, entry.value.toString())
            }
            val response = if (client != null) client.newCall(builder.build()).execute()
            else {
                if (useHttpsPost) okhttpEncryption.newCall(builder.build()).execute()
                else okhttp.newCall(builder.build()).execute()
            }
            Logger.trace("HTTP==LOG", "method：" + response.request.method)
            Logger.trace("HTTP==LOG", "url：" + url)
            response.request.headers.forEach {
                Logger.trace("HTTP==LOG", "headers：key = ${it.first} value = ${it.second}")
            }
            if (!response.isSuccessful) {
                response.close()
                val ex = Exception("NetWorkException")
                Logger2.error("LoginModel", "refreshObdList error ${ex.message}")
                listener?.onRefreshUserInfo(false)
                return
            }
            if (response.body == null) {
                // A null body on a successful status is reported the same way as a failed status.
                val ex = NullPointerException("网络正常，response无赋值")
                Logger2.error("LoginModel", "refreshObdList error ${ex.message}")
                listener?.onRefreshUserInfo(false)
                return
            }
            val responseBody = response.body
            val bodyStr = responseBody?.string()

            val type = object : TypeToken<YSResponse<ArrayList<ObdInfo>>>() {}.type

            var data: YSResponse<ArrayList<ObdInfo>>? = null
            try {
                data = JSON.parseObject(bodyStr, type)

            } catch (e: Exception) {
                Logger.info("fromJson", e.toString())
            }
            Logger.trace("HTTP==LOG", "responseBody = $bodyStr")
            Logger.trace("HTTP==LOG", "data = ${data.toJson()}")
            workOnUI(errorHandler = UserInfoErrorHandler(data, listener),
                scope = scope,
                workTask = CompanyObdListSuccessHandler(
                    data,
                    bodyStr,
                    listener,
                    this,
                    results,
                    result
                ))
        } catch (e: Exception) {
            workOnUI(
                workTask = UserInfoFailureHandler(
                    e,
                    listener
                ), scope = scope
            )
        }
    }

    /**
     * Same request building as the OBD flows, but the reply is parsed as UserInfoEntity, and every
     * failure reports false to listener.
     */
    suspend fun refreshUserInfo(
        url: String,
        params: Any? = null,
        in_params: MutableMap<String, Any?>? = null,
        loginInfo: LoginInfo,
        useHttpsPost: Boolean = false,
        filePath: String = "",
        headerMaps: Map<String, Any>,
        client: OkHttpClient? = null,
        scope: CoroutineScope,
        listener: UserInfoRefreshListener?
    ) {
        try {
            var builder = Request.Builder().url(url)
            if (params == null && in_params != null) {
                in_params["isStoreId"] = url.contains("saas/")
                builder = builder.post(getReqData(in_params, loginInfo, useHttpsPost, filePath).toRequestBody())
            } else if (params == null && in_params == null) {
                val reqData = getReqData(HashMap(), loginInfo, useHttpsPost, filePath)
                builder = builder.post(reqData.toRequestBody())
            } else if (params is RequestBody) {
                builder = builder.post(params)

            } else if (params != null && params !is RequestBody) {
                val request = YSReqData<Any>()
                request.data = params
                RequestSigner.sign(request,loginInfo)

                Logger.trace("HTTP==LOG", "getReqData 加密前的数据" + JSON.toJSONString(request))
                builder = builder.post(
                    if (useHttpsPost) XXTea.encodeReqData(request, filePath).toRequestBody()
                    else request.toJson().toRequestBody())
            }
            for (entry in headerMaps) {
                builder = builder.addHeader(entry.key, entry.value.toString())
            }
            val response = if (client != null) client.newCall(builder.build()).execute()
            else {
                if (useHttpsPost) okhttpEncryption.newCall(builder.build()).execute()
                else okhttp.newCall(builder.build()).execute()
            }
            Logger.trace("HTTP==LOG", "method：" + response.request.method)
            Logger.trace("HTTP==LOG", "url：" + url)
            response.request.headers.forEach {
                Logger.trace("HTTP==LOG", "headers：key = ${it.first} value = ${it.second}")
            }
            if (!response.isSuccessful) {
                response.close()
                val ex = Exception("NetWorkException")
                Logger2.error("LoginModel", "refreshUserInfo error ${ex.message}")
                listener?.onRefreshUserInfo(false)
                return
            }
            if (response.body == null) {
                val ex = NullPointerException("网络正常，response无赋值")
                Logger2.error("LoginModel", "refreshUserInfo error ${ex.message}")
                listener?.onRefreshUserInfo(false)
                return
            }
            val responseBody = response.body
            val bodyStr = responseBody?.string()

            val type = object : TypeToken<YSResponse<UserInfoEntity>>() {}.type

            var data: YSResponse<UserInfoEntity>? = null
            try {
                data = JSON.parseObject(bodyStr, type)
            } catch (e: Exception) {
                Logger.info("fromJson", e.toString())
            }
            Logger.trace("HTTP==LOG", "responseBody = $bodyStr")
            Logger.trace("HTTP==LOG", "data = ${data.toJson()}")
            workOnUI(errorHandler = UserInfoErrorHandler(data, listener),
                scope = scope,
                workTask = UserInfoSuccessHandler(
                    data,
                    bodyStr,
                    listener
                ))
        } catch (e: Exception) {
            workOnUI(workTask = UserInfoFailureHandler(e, listener), scope = scope)
        }
    }

    /**
     * Maps errcode to outcomes. 509 shows the service-closed notice, 20027 and 200 log out, 0
     * reports success, and anything else reports failure. The 509, 20027 and 200 branches never
     * call the listener.
     */
    internal class UserInfoSuccessHandler(
        val data: YSResponse<UserInfoEntity>?,
        val bodyStr: String?,
        val listener: UserInfoRefreshListener?,
        ) :
        () -> Unit {
        override fun invoke() {
            if (data == null) {
                listener?.onRefreshUserInfo(false)
                return
            }
            // A missing errcode gives null here and falls to the else branch.
            when (data.errcode?.toInt()) {
                509 -> {
                    val type = object : TypeToken<YSResponse<ServiceCloseResult>>() {}.type
                    var data2: YSResponse<ServiceCloseResult>? = null
                    try {
                        // The same body is parsed again as ServiceCloseResult only to get the
                        // notice. If that fails, a null notice is shown.
                        data2 = JSON.parseObject(bodyStr, type)
                    } catch (e: Exception) {
                        Logger.info("fromJson", e.toString())
                    }
                    AppConfig.getInstance().showServiceClosed(data2?.result?.notice)
                }
                20027, 200 -> {
                    // Logout runs when either check says a session exists, so a login state other
                    // than -1 is enough even when isLoggedIn() is false.
                    if (AppConfig.getInstance().isLoggedIn() || AppConfig.getInstance().getLoginState() != -1) {
                        AppConfig.getInstance().logout()
                    }
                }
                0 -> listener?.onRefreshUserInfo(true)
                else -> listener?.onRefreshUserInfo(false)
            }
        }
    }

    internal class UserInfoFailureHandler(
        val e: Exception,
        val listener: UserInfoRefreshListener?
    ) :
        () -> Unit {
        override fun invoke() {
            Logger.info("HTTP==LOG", e.toString())
            listener?.onRefreshUserInfo(false)
        }
    }

    /**
     * Reports false whatever the exception is.
     */
    internal class UserInfoErrorHandler(
        val response: YSResponse<*>?,
        val listener: UserInfoRefreshListener?
    ) :
        (Exception) -> Unit {
        override fun invoke(p1: Exception) {
            // the error code is read but not used
            response?.errcode?.toInt()
            listener?.onRefreshUserInfo(false)
        }
    }

    /**
     * On errcode 0 the list goes on together with result. Every other failing branch passes an
     * empty list together with listener.
     */
    internal class ObdListSuccessHandler(
        val data: YSResponse<ArrayList<ObdInfo>>?,
        val bodyStr: String?,
        val listener: UserInfoRefreshListener?,
        val loginModel: LoginModel,
        val result: UserInfoRefreshListener?,
    ) :  () -> Unit {
        override fun invoke() {
            if (data == null) {
                loginModel.fetchObdRights(arrayListOf(), listener)
                return
            }
            when (data.errcode?.toInt()) {
                509 -> {
                    val type = object : TypeToken<YSResponse<ServiceCloseResult>>() {}.type
                    var data2: YSResponse<ServiceCloseResult>? = null
                    try {
                        data2 = JSON.parseObject(bodyStr, type)

                    } catch (e: Exception) {
                        Logger.info("fromJson", e.toString())
                    }
                    AppConfig.getInstance().showServiceClosed(data2?.result?.notice)
                }

                20027, 200 -> {
                    if (AppConfig.getInstance().isLoggedIn() || AppConfig.getInstance().getLoginState() != -1) {
                        AppConfig.getInstance().logout()
                    }
                }
                0 -> {
                    // A null result list is replaced by an empty one, so rights are always fetched
                    // on success.
                    loginModel.fetchObdRights(
                        data.result
                            ?: arrayListOf(),
                        result
                    )
                }
                else -> {
                    val e = Exception(data.message ?: data.errmsg ?: "")
                    loginModel.fetchObdRights(
                        arrayListOf(),
                        listener
                    )
                }
            }
        }
    }

    /**
     * Adds the new OBDs to the caller's list in place, and that same list is passed on. Repeated
     * calls with one list therefore accumulate entries.
     */
    internal class CompanyObdListSuccessHandler(
        val data: YSResponse<ArrayList<ObdInfo>>?,
        val bodyStr: String?,
        val listener: UserInfoRefreshListener?,
        val loginModel: LoginModel,
        val refreshObds: ArrayList<ObdInfo>,
        val result: UserInfoRefreshListener?,
    ) :  () -> Unit {
        override fun invoke() {
            if (data == null) {
                listener?.onRefreshUserInfo(false)
                return
            }
            when (data.errcode?.toInt()) {
                509 -> {
                    val type = object : TypeToken<YSResponse<ServiceCloseResult>>() {}.type
                    var data2: YSResponse<ServiceCloseResult>? = null
                    try {
                        data2 = JSON.parseObject(bodyStr, type)
                    } catch (e: Exception) {
                        Logger.info("fromJson", e.toString())
                    }
                    AppConfig.getInstance().showServiceClosed(data2?.result?.notice)
                }
                20027, 200 -> {
                    if (AppConfig.getInstance().isLoggedIn() || AppConfig.getInstance().getLoginState() != -1) {
                        AppConfig.getInstance().logout()
                    }
                }
                0 -> {
                    // A null result adds nothing. The entries gathered so far are still passed on.
                    refreshObds.addAll(
                        data.result
                            ?: arrayListOf()
                    )
                    loginModel.fetchObdRights(
                        refreshObds,
                        result
                    )
                }
                else -> listener?.onRefreshUserInfo(false)
            }
        }
    }

    /**
     * Transport or build failure for the OBD list still fetches rights, with an empty list.
     */
    internal class ObdListFailureHandler(
        val e: Exception,
        val loginModel: LoginModel,
        val listener: UserInfoRefreshListener?
    ) :
        () -> Unit {
        override fun invoke() {
            Logger.info("HTTP==LOG", e.toString())
            loginModel.fetchObdRights(
                arrayListOf(),
                listener
            )
        }
    }

    /**
     * Like UserInfoErrorHandler, but it falls back to fetching rights with an empty list instead
     * of reporting false.
     */
    internal class ObdListErrorHandler(
        val response: YSResponse<ArrayList<ObdInfo>>?,
        val loginModel: LoginModel,
        val listener: UserInfoRefreshListener?
    ) :
        (Exception) -> Unit {
        override fun invoke(p1: Exception) {
            // the error code is read but not used
            response?.errcode?.toInt()
            loginModel.fetchObdRights(
                arrayListOf(),
                listener
            )
        }
    }

    /**
     * Every OBD path ends here, with the received list on success and an empty list otherwise.
     */
    fun fetchObdRights(
        obds: ArrayList<ObdInfo>,
        listener: UserInfoRefreshListener? = null
    ) {

        ComposeManager.fetchObdRights(
            obds
        )
    }
}
