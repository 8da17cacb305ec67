/*
 * Sends a customer-status POST with a blocking execute() on the calling thread, then hands the
 * parsed result to the UI through workOnUI on the given coroutine scope. The body comes from a
 * map, an empty map, a ready RequestBody, or any other object wrapped in YSReqData, signed and
 * optionally XXTea-encoded. The client is the supplied one if present, otherwise the encryption or
 * plain default. The reply is parsed with fastjson into YSResponse<CustomerStatusResultBean>, and
 * its errcode picks a notice, a logout, a post to customerStatusData, or a failure toast.
 */
package com.car.lanrovia.smartStore

import app.api.RequestSigner
import app.config.AppConfig
import app.log2.LogUtils
import logger.Logger2
import com.alibaba.fastjson.JSON
import com.car.lanrovia.smartStore.beans.CustomerStatusResultBean
import com.lanrovia.interfaces.info.LoginInfo
import com.lanrovia.interfaces.request.YSReqData
import com.lanrovia.interfaces.response.YSResponse
import com.lanrovia.interfaces.result.ServiceCloseResult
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
import okhttp3.Response

fun customerStatusRequest(
    url: String,
    data: Any?,
    map: MutableMap<String, Any>?,
    loginInfo: LoginInfo,
    encryption: Boolean,
    encryptionKey: String,
    headers: Map<String, Any>,
    okhttpClient: OkHttpClient?,
    coroutineScope: CoroutineScope,
    addNewAppointmentViewModel: AddNewAppointmentViewModel
) {
    try {
        val builder = Request.Builder().url(url)

        // 请求参数的组装：map不为空，则需要将map中的键值对按照josn格式解析；反之，则直接判断是否为请求体
        if (data == null && map != null) {
            // The caller's map is changed in place: "isStoreId" becomes true when the url contains
            // "saas/", e.g. ".../saas/status" gives true, and the key stays in the map afterwards.
            map.put("isStoreId", url.contains("saas/"))
            builder.post(getReqData(map, loginInfo, encryption, encryptionKey).toRequestBody())
        } else if (data == null && map == null) {
            // With neither data nor map, an empty map still goes through getReqData, so loginInfo
            // and the encryption settings are still passed along.
            builder.post(getReqData(hashMapOf<String, Any>(), loginInfo, encryption, encryptionKey).toRequestBody())
        } else if (data is RequestBody) {
            // A prebuilt RequestBody is posted unchanged, with no signing or encryption, and map
            // is ignored whenever data is non-null.
            builder.post(data)
        } else if (data != null && data !is RequestBody) {
            // Signing happens before encoding or JSON conversion, so whatever sign adds to reqData
            // is part of the sent body.
            var reqData = YSReqData<Any>()
            reqData.data = data
            RequestSigner.sign(reqData, loginInfo)
            LogUtils.trace("HTTP==LOG", "getReqData 加密前的数据" + JSON.toJSONString(reqData))
            val reqBody = if (encryption) XXTea.encodeReqData(
                reqData,
                encryptionKey
            ).toRequestBody()
            else reqData.toJson().toRequestBody()
            builder.post(reqBody)

        }


        //添加请求头
        for ((key, value) in headers) {
            // Header values of any type are sent as their toString() text.
            builder.addHeader(key, value.toString())
        }
        //noinspection KotlinConstantConditions
        val response: Response? = if (okhttpClient != null) okhttpClient.newCall(builder.build()).execute()
        else if (encryption) getOkhttpEncryption().newCall(builder.build()).execute()
        else getOkhttp().newCall(builder.build()).execute()

        LogUtils.trace("HTTP==LOG", "method：" + response?.request?.method)
        LogUtils.trace("HTTP==LOG", "url：" + url)
        response?.request?.headers?.forEach {
            LogUtils.trace("HTTP==LOG", "headers：key = ${it.first} value = ${it.second}")
        }
        // A failed HTTP status closes the response and shows the toast straight from this thread,
        // not through workOnUI.
        if (response == null || !response.isSuccessful) {
            response?.close()
            Logger2.showToast("获取用户状态失败")
        } else {
            if (response.body == null) {
                Logger2.showToast("获取用户状态失败")
                return
            }
            // The whole body is read once into a string and kept, because the 509 branch parses
            // the same text again as a different type.
            val responseBody = response.body?.string()
            // The anonymous TypeToken keeps the full generic type so fastjson can build
            // CustomerStatusResultBean inside result.
            val t = object : TypeToken<YSResponse<CustomerStatusResultBean>>() {}.type
            // A parse failure gives null instead of throwing, which leads to the failure toast in
            // the UI handler.
            val ysResponse: YSResponse<CustomerStatusResultBean>? = try {
                JSON.parseObject(responseBody, t)
            } catch (e: Exception) {
                LogUtils.info("fromJson", e.toString())
                null
            }
            LogUtils.trace("HTTP==LOG", "responseBody = $responseBody")
            LogUtils.trace("HTTP==LOG", "data = ${ysResponse.toJson()}")
            // All errcode branching runs inside workOnUI, whose catch lambda shows the same toast
            // if the handler throws.
            workOnUI(
                handler = {
                    if (ysResponse == null) {
                        Logger2.showToast("获取用户状态失败")
                    } else if (ysResponse?.errcode == 509) {
                        object : TypeToken<YSResponse<ServiceCloseResult>>() {}.type.let {
                            var ysCloseResponse: YSResponse<ServiceCloseResult>? = try {
                                JSON.parseObject(responseBody, it)
                            } catch (e: Exception) {
                                LogUtils.info("fromJson", e.toString())
                                null
                            }
                            AppConfig.session().showNotice(ysCloseResponse?.result?.notice)
                        }
                    } else if (ysResponse?.errcode == 20027 || ysResponse?.errcode == 200) {
                        // Logout is called when either check holds, so a session with only a
                        // userId other than -1 is still logged out.
                        if (AppConfig.session().isLoggedIn() || AppConfig.session().userId != -1) {
                            AppConfig.session().logout()
                        }
                    } else if (ysResponse?.errcode == 0) {
                        val bean = ysResponse?.result
                        if (bean != null) {
                            // Both branches post result, so a null result notifies observers with
                            // null.
                            addNewAppointmentViewModel.customerStatusData.postValue(bean)
                        } else {
                            addNewAppointmentViewModel.customerStatusData.postValue(null)
                        }

                    } else {
                        // Any other errcode ends in the failure toast.
                        Logger2.showToast("获取用户状态失败")
                    }
                },
                `catch` = {
                    Logger2.showToast("获取用户状态失败")
                },
                scope = coroutineScope
            )
        }
    } catch (e: Exception) {
        // Errors from building the request, the network call or reading the body are logged and
        // toasted on the UI side.
        workOnUI(
            handler = {
                LogUtils.info("HTTP==LOG", e.toString())
                Logger2.showToast("获取用户状态失败")
            }, scope = coroutineScope
        )
    }

}
