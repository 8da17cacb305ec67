/*
 * Sends a blocking POST for the app's index and update data, then applies the outcome on the UI
 * through workOnUI. The body comes from one of four data/paramsMap cases, and headers are copied
 * from head. The call uses the given client, or a default client chosen by isEncrypt. A successful
 * reply is parsed as YSResponse<IndexResult>, and its error code selects service closure, logout,
 * or, on 0, storing config values and either starting an update or requesting activity messages.
 */
package com.car.lanrovia.module.main

import app.api.ApiConfig
import app.api.RequestSigner
import com.alibaba.fastjson.JSON
import com.lanrovia.interfaces.info.LoginInfo
import com.lanrovia.interfaces.request.YSReqData
import com.lanrovia.interfaces.response.YSResponse
import com.lanrovia.interfaces.result.IndexResult
import com.lanrovia.interfaces.result.ServiceCloseResult
import com.google.gson.reflect.TypeToken
import com.talmedex.base.extend.getOkhttp
import com.talmedex.base.extend.getOkhttpEncryption
import com.talmedex.base.extend.getReqData
import com.talmedex.base.extend.toJson
import com.talmedex.base.extend.workOnUI
import com.talmedex.base.utils.ApplicationUtils
import com.talmedex.base.utils.UpdateAppUtils.UpdateAppUtils
import com.talmedex.base.utils.XXTea
import app.config.AppConfig
import kotlinx.coroutines.CoroutineScope
import app.log2.LogUtils
import logger.Logger2
import app.login.model.LoginModel
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import splashad.SplashAdManager

/**
 * 检查更新请求方法
 */
fun checkUpdateRequest(
    url: String,
    data: Any?,
    paramsMap: MutableMap<String, Any?>?,
    loginInfo: LoginInfo,
    isEncrypt: Boolean,
    secret: String,
    head: Map<String, Any>,
    client: OkHttpClient?,
    scope: CoroutineScope,
    activity: MainActivity
) {
    // Any exception from building, sending or reading is caught at the end and logged on the UI
    // scope.
    try {
        val request = Request.Builder().url(url)
        // The caller's map is changed: isStoreId is true when the url contains "saas/", e.g.
        // ".../saas/index" gives true.
        if (data == null && paramsMap != null) {
            paramsMap["isStoreId"] = url.contains("saas/")
            request.post(getReqData(paramsMap, loginInfo, isEncrypt, secret).toRequestBody())
        } else if (data == null && paramsMap == null) {
            // With neither data nor paramsMap, an empty map goes through getReqData, so a body is
            // still posted.
            request.post(getReqData(HashMap(), loginInfo, isEncrypt, secret).toRequestBody())
        } else if (data != null && data is RequestBody) {
            // Whenever data is non-null, paramsMap is ignored; a RequestBody is posted as is.
            request.post((data as RequestBody))
        } else if (data != null && data !is RequestBody) {
            // Any other object is wrapped in YSReqData and signed with loginInfo before
            // serialization.
            val reqdata = YSReqData<Any>()
            reqdata.data = data
            RequestSigner.sign(reqdata, loginInfo)
            LogUtils.trace("HTTP==LOG", "getReqData 加密前的数据" + JSON.toJSONString(reqdata))
            // With isEncrypt, the envelope is encoded with XXTea and secret; otherwise it is sent
            // as JSON text.
            val body = if (isEncrypt) {
                // 加密后封装RequestBody上传数据
                val saltData: String = XXTea.encodeReqData(reqdata, secret)
                saltData.toRequestBody()
            } else {
                reqdata.toJson().toRequestBody()
            }
            request.post(body)
        }
        for ((key, value) in head.entries) {
            request.addHeader(key, value.toString())
        }
        // OkHttp 请求
        val response = if (client == null) {
            if (isEncrypt) {
                getOkhttpEncryption().newCall(request.build()).execute()
            } else {
                getOkhttp().newCall(request.build()).execute()
            }
        } else {
            client.newCall(request.build()).execute()
        }
        LogUtils.trace("HTTP==LOG", "method：${response.request.method}")
        LogUtils.trace("HTTP==LOG", "url：$url")
        for (header in response.request.headers) {
            LogUtils.trace(
                "HTTP==LOG",
                "headers：key = " + header.first + " value = " + header.second
            )
        }
        if (response.isSuccessful) {
            // A missing body ends the call silently, with nothing done on the UI.
            if (response.body == null) return
            val responseBody = response.body?.string()
            val type = object : TypeToken<YSResponse<IndexResult>>() {}.type
            // A parse failure gives null data, which matches no branch below, so the UI block does
            // nothing.
            val data: YSResponse<IndexResult>? = try {
                JSON.parseObject(responseBody, type)
            } catch (e: Exception) {
                LogUtils.info("fromJson", e.toString())
                null
            }
            LogUtils.trace("HTTP==LOG", "responseBody = $responseBody")
            LogUtils.trace("HTTP==LOG", "data = " + data.toJson())
            // A failure inside the handler is logged by the catch lambda rather than propagated.
            workOnUI(`catch` = { LogUtils.info("HTTP==LOG", "checkUpdate result handling failed") }, scope = scope, handler = {
                when (data?.errcode) {
                    509 -> { //后台配置关闭服务
                        val serviceCloseType = object : TypeToken<YSResponse<ServiceCloseResult>>() {}.type
                        // The same text is parsed again in the service-close shape to reach its
                        // notice; a failure passes null to closeService.
                        val response: YSResponse<ServiceCloseResult>? = try {
                            JSON.parseObject(responseBody, serviceCloseType)
                        } catch (ee: Exception) {
                            LogUtils.info("fromJson", ee.toString())
                            null
                        }
                        AppConfig.getInstance().closeService(if (response?.result == null) null else response.result?.notice)
                    }

                    // Codes 20027 and 200 behave alike: they log out only if the user is logged in
                    // or the login state differs from -1.
                    20027 -> { //修复后台剔除登录问题
                        if (AppConfig.getInstance()
                                .isLogin() || AppConfig.getInstance()
                                .getLoginState() != -1
                        ) {
                            AppConfig.getInstance().logout()
                        }
                    }

                    200 -> {
                        if (AppConfig.getInstance()
                                .isLogin() || AppConfig.getInstance()
                                .getLoginState() != -1
                        ) {
                            AppConfig.getInstance().logout()
                        }
                    }

                    0 -> {
                        // Code 0 without a result leaves the block before any state is stored.
                        val result = data?.result ?: return@workOnUI
                        result.let {
                            // A version_state of 1 turns debugEnabled on; any other value turns it
                            // off.
                            ApiConfig.debugEnabled = it.version_state == 1
                        }
                        LoginModel.getInstance().run {
                            setUserCode(result.public_customer_service_mobile)
                            setUserSecret(result.public_customer_service_wechat_image)
                            setUserAlias(result.douyin_uid)

                            // The image list is replaced, not appended, so repeated checks don't
                            // pile up entries.
                            getPublicImages().clear()
                            getPublicImages().addAll(result.public_image_list)

                        }

                        activity.let {
                            it.lastTimeCheckUpdate = System.currentTimeMillis()
                            // Both timestamps get the same value, so every successful check also
                            // resets the activity-message time.
                            it.lastTimeGetAppActivityMessage = it.lastTimeCheckUpdate
                        }

                        if (result.app_init_image_info != null) {
                            SplashAdManager.saveSplashAd(result.app_init_image_info)
                        }

                        // Without pkg_file_info, neither the version comparison nor the
                        // activity-message request happens.
                        if (result.pkg_file_info == null) return@workOnUI
                        val currentVersion = ApplicationUtils.instance.appVersionName
                        val latestVersion = result.last_version

                        val needUpdate = activity.compareVersion(currentVersion, latestVersion)
                        // When compareVersion returns false, no update is made and activity
                        // messages are fetched instead.
                        if (!needUpdate) {
                            Logger2.log(
                                "MainActivity_wzj",
                                "inter AppActivityMessage from checkUpdate of MainActivity"
                            )
                            activity.getAppActivityMessage()
                            return@workOnUI
                        }

                        Logger2.log("MainActivity", "result.update_type = ${result.update_type}")
                        // An update_type of 1 forces the update and 2 offers an optional one; 0
                        // and unknown values fall back to activity messages.
                        when (result.update_type) {
                            //不需要更新
                            0 -> activity.getAppActivityMessage()
                            //系统升级
                            1 -> {
                                val updateAppBean = UpdateAppUtils
                                    .from(activity)
                                    .serverVersionName(result.last_version)
                                    .apkPath(result.pkg_file_info.url)
                                    .isForce(true)
                                updateAppBean.update()
                            }

                            //非系统升级
                            2 -> {
                                val updateAppBean = UpdateAppUtils
                                    .from(activity)
                                    .serverVersionName(result.last_version)
                                    .apkPath(result.pkg_file_info.url)
                                    .isForce(false)
                                updateAppBean.update()
                            }

                            else -> activity.getAppActivityMessage()
                        }
                    }
                }
            })
        } else {
            // A failed status only closes the response, since its body is never read.
            response.close()
        }
    } catch (e: Exception) {
        // Logging is dispatched to the UI scope; the exception is not rethrown to the caller.
        workOnUI(scope = scope) { LogUtils.info("HTTP==LOG", e.toString()) }
    }
}
