/*
 * Fetches a list of CouponInfoBean and posts it to the view model's storeCouponList. The request
 * is built and sent the same way as in SendCouponListFetcher: data, params or an empty map,
 * optional signing and XXTea encryption, headers, and a choice of client. The parse uses
 * StoreCouponListTypeToken into a star-projected YSResponse. The 0 branch casts that back before
 * posting. Early returns on HTTP failure or a missing body only log a warning. Failures inside the
 * handler reach the catch lambda given to workOnUI.
 */
package com.car.lanrovia.smartStore.coupon

import com.alibaba.fastjson.JSON
import com.car.lanrovia.smartStore.beans.CouponInfoBean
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
import app.config.AppConfig
import app.api.RequestSigner
import logger.Logger2
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

import java.util.ArrayList

class StoreCouponListFetcher(
    private val url: String,
    private val data: Any?,
    private val params: MutableMap<String, Any>?,
    private val loginInfo: LoginInfo,
    private val encrypt: Boolean,
    private val encryptionKey: String,
    private val headers: Map<String, Any>,
    private val client: OkHttpClient?,
    private val scope: CoroutineScope,
    private val model: CouponMainViewModel
) {
    /**
     * The HTTP call is synchronous through execute(). Every call that uses params mutates the
     * caller's map.
     */
    suspend fun fetch() {
        try {
            val request = Request.Builder().url(url)
            // data takes precedence. Only when it is null do params, or an empty map when both are
            // null, go through getReqData.
            if (data == null && params != null) {
                // For example, .../saas/coupon/query gives isStoreId true, while .../coupon/query
                // gives false.
                params["isStoreId"] = url.contains("saas/")
                request.post(getReqData(params, loginInfo, encrypt, encryptionKey).toRequestBody(null))
            } else if (data == null && params == null) {
                request.post(getReqData(HashMap(), loginInfo, encrypt, encryptionKey).toRequestBody(null))
            } else if (data is RequestBody) {
                // A prebuilt RequestBody skips getReqData, signing and encryption entirely.
                request.post(data)
            } else if (data != null && data !is RequestBody) {
                val body = YSReqData<Any>()
                body.data = data
                // Signing happens before the trace log and before encryption, so the encrypted
                // payload carries the signature.
                RequestSigner.sign(body, loginInfo)
                LogUtils.trace(
                    "HTTP==LOG",
                    "getReqData 加密前的数据" + JSON.toJSONString(body)
                )
                var encryptedData: String? = null
                if (encrypt) {
                    encryptedData = XXTea.encodeReqData(body, encryptionKey)
                }
                // A null payload throws NullPointerException here, which ends in the outer catch.
                request.post(
                    (if (encrypt) encryptedData else body.toJson())!!.toRequestBody(null)
                )
            }
            headers.entries.forEach {
                request.addHeader(it.key, it.value.toString())
            }
            // Client order: client first, then okhttpEncryption when encrypt is set, then okhttp.
            val response: Response = when {
                client != null -> client.newCall(request.build()).execute()
                encrypt -> okhttpEncryption.newCall(request.build()).execute()
                else -> okhttp.newCall(request.build()).execute()
            }
            LogUtils.trace("HTTP==LOG", "method：" + response.request.method)
            LogUtils.trace("HTTP==LOG", "url：" + url)
            for (header in response.request.headers) {
                LogUtils.trace("HTTP==LOG", "headers：key = ${header.first} value = ${header.second}")
            }

            // A non-success status closes the response and returns, leaving storeCouponList
            // untouched.
            if (!response.isSuccessful) {
                response.code
                Exception("NetWorkException")
                Logger2.warn("获取优惠券列表失败")
                response.close()
                return
            }
            if (null == response.body) {
                Logger2.warn("获取优惠券列表失败")
                return
            }
            // The raw text is kept for the second parse in the 509 branch.
            val responseBody = response.body!!.string()
            // The type token fixes the list element type at parse time, and the 0 branch casts the
            // result back.
            var data: YSResponse<*>? = null
            try {
                // A parse failure leaves data null and is logged. The handler then logs a protocol
                // error.
                data = JSON.parseObject(responseBody, StoreCouponListTypeToken().type)
            } catch (e: Exception) {
                LogUtils.info("fromJson", e.toString())
            }

            LogUtils.trace("HTTP==LOG", "responseBody = $responseBody")
            LogUtils.trace("HTTP==LOG", "data = ${data.toJson()}")
            // The catch lambda only logs the same warning used by the other failure paths.
            workOnUI(`catch` = {
                Logger2.warn("获取优惠券列表失败")
            }, handler = {
                if (data == null) {
                    val error = Exception("协议解析错误")
                    Logger2.warn("获取优惠券列表失败")
                } else {
                    when (data.errcode) {
                        // This re-reads the body as ServiceCloseResult. A failed parse passes a
                        // null notice.
                        509 -> {
                            var data: YSResponse<ServiceCloseResult>? = null
                            try {
                                data = JSON.parseObject(
                                    responseBody,
                                    StoreCouponServiceCloseType().type
                                )
                            } catch (e: Exception) {
                                LogUtils.info("fromJson", e.toString())
                            }

                            AppConfig.getInstance().showServiceCloseNotice(data?.result?.notice)
                        }

                        20027, 200 -> {
                            // Any sign of a session, either a logged-in flag or a user id other
                            // than -1, triggers logout.
                            if (AppConfig.getInstance().isLoggedIn() || AppConfig.getInstance().getUserId() != -1) {
                                AppConfig.getInstance().logout()
                            }
                        }

                        0 -> {
                            // Because of type erasure, as? only checks for YSResponse. It yields
                            // the result parsed under StoreCouponListTypeToken, or null when
                            // result is absent.
                            val resData = (data as? YSResponse<ArrayList<CouponInfoBean>>)?.result
                            // An absent result posts null, replacing any earlier list.
                            if (resData == null) {
                                model.storeCouponList.postValue(null)
                            } else {
                                model.storeCouponList.postValue(resData)
                            }
                        }

                        else -> {
                            // message wins over errmsg, and an empty string is used when both are
                            // null. Only the warning is emitted.
                            val error = Exception(data.message ?: data.errmsg ?: "")
                            Logger2.warn("获取优惠券列表失败")
                        }
                    }
                }
            }, scope = scope)
        } catch (e: Exception) {
            // Any exception, including the NullPointerException above, lands here. It is logged
            // from workOnUI without updating the view model.
            workOnUI(handler = {
                LogUtils.info("HTTP==LOG", e.toString())
                Logger2.warn("获取优惠券列表失败")
            }, scope = scope)
        }
    }
}
