/*
 * Posts a store-menu request, parses the reply and copies the returned utils and sales lists into
 * the fragment's existing menu bean, then refreshes its adapters. The request body comes from one
 * of three sources: a map wrapped by getReqData, a ready RequestBody, or any other object wrapped
 * in a signed YSReqData and optionally XXTea-encoded. The call uses execute, so it blocks the
 * calling thread, and the result handling is handed to workOnUI with the given scope. A failure at
 * any stage ends in a log entry and leaves the menu untouched.
 */
package com.car.lanrovia.module.main.fragment

import com.alibaba.fastjson.JSON
import com.car.lanrovia.smartStore.beans.StoreAllMenuBean
import com.lanrovia.interfaces.info.LoginInfo
import com.lanrovia.interfaces.request.YSReqData
import com.lanrovia.interfaces.response.YSResponse
import com.lanrovia.interfaces.result.ServiceCloseResult
import com.talmedex.base.extend.getReqData
import com.talmedex.base.extend.okhttp
import com.talmedex.base.extend.okhttpEncryption
import com.talmedex.base.extend.toJson
import com.talmedex.base.extend.workOnUI
import com.talmedex.base.utils.XXTea
import app.log2.LogUtils
import logger.Logger2
import app.config.AppConfig
import app.api.RequestSigner
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import kotlinx.coroutines.CoroutineScope

suspend fun mineStoreMenuRequest(
    fragment: SmartStoreFragment,
    url: String,
    dataBean: Any?,
    dataMap: MutableMap<String, Any?>?,
    user: LoginInfo?,
    isEncrypt: Boolean,
    secretKey: String,
    headers: Map<String, Any>,
    okhttpClient: OkHttpClient?,
    scope: CoroutineScope,
) {
    try {
        val requestBuilder = Request.Builder().url(url)
        if (dataBean == null) {
            // 标记请求地址是否为 saas 接口
            requestBuilder.post(
                getReqData(
                    dataMap?.apply {
                        val tempMap = this
                        // This mutates the caller's map in place, so a url containing saas/ sets
                        // the flag to true; a null map becomes an empty HashMap that has no flag.
                        tempMap["isStoreId"] = url.contains("saas/")
                    } ?: HashMap(), user, isEncrypt, secretKey
                ).toRequestBody()
            )
        } else if (dataBean is RequestBody) {
            // A prebuilt body is sent as it is, without signing or encryption.
            requestBuilder.post(dataBean)
        } else {
            val reqData = YSReqData<Any?>().apply {
                data = dataBean
            }
            // Signing runs before logging and encoding, so the logged and encoded payload carries
            // whatever sign adds to reqData.
            RequestSigner.sign(reqData, user)
            LogUtils.trace("HTTP==LOG", "getReqData 加密前的数据" + JSON.toJSONString(reqData))
            val encrypt = if (isEncrypt) {
                XXTea.encodeReqData(reqData, secretKey).toRequestBody()
            } else {
                reqData.toJson().toRequestBody()
            }
            requestBuilder.post(encrypt)
        }
        // Header values are turned into strings, and header() replaces any earlier header with the
        // same name.
        headers.forEach {
            requestBuilder.header(it.key, it.value.toString())
        }
        var request = requestBuilder.build()
        // An explicit client wins; otherwise isEncrypt chooses between the two shared clients.
        val call = when {
            okhttpClient != null -> okhttpClient.newCall(request)
            isEncrypt -> okhttpEncryption.newCall(request)
            else -> okhttp.newCall(request)
        }
        val response = call.execute()
        LogUtils.trace("HTTP==LOG", "method：" + response.request.method)
        LogUtils.trace("HTTP==LOG", "url：$url")
        response.request.headers.forEach {
            LogUtils.trace("HTTP==LOG", "headers：key = ${it.first} value = ${it.second}")
        }

        // A non-2xx reply logs the HTTP status and closes the response without touching the menu.
        if (!response.isSuccessful) {
            Logger2.warn("获取门店菜单列表异常${response.code}:" + Exception("NetWorkException").message)
            response.close()
            return
        }

        // The body text is read once here and reused below for the 509 reparse.
        val responseBody = response.body?.string()
        if (response.body == null) {
            Logger2.warn("获取门店菜单列表异常1005:" + NullPointerException("网络正常，response无赋值").message)
            return
        }
        // A parse failure yields null instead of throwing, and the UI block then reports it with
        // code -1.
        val data: YSResponse<StoreAllMenuBean>? = try {
            JSON.parseObject(
                responseBody, MineStoreMenuTypeToken().type
            )
        } catch (e: Exception) {
            LogUtils.info("fromJson", e.toString())
            null
        }

        LogUtils.trace("HTTP==LOG", "responseBody = $responseBody")
        LogUtils.trace("HTTP==LOG", "data = ${data.toJson()}")

        workOnUI(
            `catch` = MineStoreMenuOnError(data),
            scope = scope
        ) {
            if (data == null) {
                Logger2.warn("获取门店菜单列表异常" + -1 + ":" + Exception("协议解析错误").message)
                return@workOnUI
            }
            // errcode is the server result code, separate from the HTTP status: 0 means success,
            // 509 carries a service notice, and 20027 and 200 both end the session.
            when (data.errcode) {
                509 -> {
                    val json = responseBody
                    // The same body is parsed again in the ServiceCloseResult shape to pull out
                    // the notice; if that parse fails, the stored notice is set to null.
                    val parseObject1: YSResponse<ServiceCloseResult>? = try {
                        JSON.parseObject(
                            json, MineStoreMenuServiceCloseTypeToken().type
                        )
                    } catch (e: Exception) {
                        LogUtils.info("fromJson", e.toString())
                        null
                    }
                    AppConfig.session.serviceNotice = parseObject1?.result?.notice
                }

                20027, 200 -> {
                    // Logout happens when either check finds a user; for example, isLoggedIn false
                    // with a userId of 42 still logs out.
                    if (AppConfig.session.isLoggedIn() || AppConfig.session.getUserId() != -1) {
                        AppConfig.session.logout()
                    }
                }

                0 -> {
                    // With no result the adapters still refresh, so they show the lists as they
                    // were.
                    if (data.result == null) {
                        workOnUI { MineStoreMenuRefresh(fragment)() }
                        return@workOnUI
                    }
                    val storeAllMenuBean = data.result
                    // The fragment's menu bean must already exist. The lists are cleared and
                    // refilled rather than reassigned, so anything holding these list references
                    // sees the new items.
                    val menuBean = fragment.storeAllMenuBean!!
                    menuBean.utils.clear()
                    menuBean.utils.addAll(storeAllMenuBean.utils)
                    menuBean.sales.clear()
                    menuBean.sales.addAll(storeAllMenuBean.sales)
                    workOnUI { MineStoreMenuRefresh(fragment)() }
                }

                else -> {
                    // message takes precedence over errmsg, and if both are null the text is
                    // empty.
                    val message = data.message ?: data.errmsg ?: ""
                    val exception = Exception(message)
                    Logger2.warn("获取门店菜单列表异常" + data.errcode + ":" + exception.message)
                }
            }
        }
    } catch (e: Exception) {
        // Any exception from building, sending or parsing lands here and is logged with code -888.
        workOnUI(
            scope = scope
        ) {
            LogUtils.info("HTTP==LOG", e.toString())
            Logger2.warn("获取门店菜单列表异常-888:" + e.message)
        }
    }
}
