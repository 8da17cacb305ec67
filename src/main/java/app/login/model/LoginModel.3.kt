package app.login.model

import app.api.RequestSigner
import app.log2.LogUtils
import com.alibaba.fastjson.JSON
import com.car.lanrovia.smartStore.beans.StoreConfigGuideInfoBean
import com.car.lanrovia.utils.ActivityJumper
import com.lanrovia.interfaces.info.LoginInfo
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
import app.config.AppConfig
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

class LoginModel {
    /**
     * Sends one synchronous POST and parses the reply as a store guide response. The result is
     * handled on the UI through scope, keyed by errcode. execute() blocks the calling thread.
     */
    fun StoreGuideRequest(endPoint:String, reqData:Any? = null, extra: MutableMap<String, Any>?=null,info:LoginInfo, encodeReq:Boolean,encodeRespKey:String,
                          headers : Map<String, Any> = mapOf(),
                          okHttpClient: OkHttpClient? = null,scope: CoroutineScope
    ){
        try {
            val builder = Request.Builder().url(endPoint)
            if (reqData == null && extra != null) {
                // This flag is written into the caller's map and is true only when the URL
                // contains "saas/".
                extra["isStoreId"] = endPoint.contains("saas/")
                builder.post(
                    getReqData(
                        extra,
                        info,
                        encodeReq,
                        encodeRespKey
                    ).toRequestBody()
                )
            } else if (reqData == null && extra == null) {
                // With neither reqData nor extra, an empty map still goes through getReqData, so
                // the body is still signed.
                builder.post(getReqData(hashMapOf<String, Any>(), info, encodeReq, encodeRespKey).toRequestBody())
            } else if (reqData != null && reqData is RequestBody) {
                // A ready RequestBody is sent unchanged, with no signing or encryption.
                builder.post(reqData)
            } else if (reqData != null && reqData !is RequestBody) {
                // Any other object is wrapped in YSReqData and signed before it is optionally
                // encrypted with encodeRespKey.
                val ysReqData = YSReqData<Any>()
                ysReqData.data = reqData
                RequestSigner.sign(ysReqData, info)
                // This log runs before encryption, so it records the plain payload.
                LogUtils.trace("HTTP==LOG", "getReqData 加密前的数据${JSON.toJSONString(ysReqData)}")
                val jsonData: String
                if (encodeReq) {
                    jsonData = XXTea.encodeReqData(ysReqData, encodeRespKey)
                } else {
                    jsonData = ysReqData.toJson()
                }
                builder.post(jsonData.toRequestBody())
            }
            for ((key, value) in headers) {
                builder.addHeader(key, value.toString())
            }
            val request = builder.build()
            val response: Response
            // A supplied client takes priority. Otherwise the shared client is picked by
            // encodeReq.
            response = if (okHttpClient != null) {
                okHttpClient.newCall(request).execute()
            } else {
                if (encodeReq) okhttpEncryption.newCall(request).execute() else okhttp.newCall(request).execute()
            }
            LogUtils.trace("HTTP==LOG", "method：${response.request.method}")
            LogUtils.trace("HTTP==LOG", "url：${endPoint}")
            for ((key, value) in response.request.headers) {
                LogUtils.trace("HTTP==LOG", "headers：key = $key value = $value")
            }
            // On a non-2xx status the body is closed and no UI action runs.
            if (!response.isSuccessful) {
                response.close()
                Exception("NetWorkException")
                return
            }
            response.body?.run {
                // string() reads and closes the body, so the 509 branch parses this saved text
                // again.
                val responseBody = string()
                val type = object : TypeToken<YSResponse<StoreConfigGuideInfoBean>>() {}.type
                var data: YSResponse<StoreConfigGuideInfoBean>? = null
                // A parse failure leaves data null, and SuccessAction then returns early.
                try {
                    data = JSON.parseObject(responseBody, type)
                } catch (e: Exception) {
                    LogUtils.info("fromJson", e.toString())
                }
                LogUtils.trace("HTTP==LOG", "responseBody = $responseBody")
                LogUtils.trace("HTTP==LOG", "data = ${data.toJson()}")
                workOnUI(exInspect = {
                    data?.errcode?.toInt()
                },scope = scope,
                    SuccessAction = {
                        if (data == null) {
                            Exception("协议解析错误")
                            return@workOnUI
                        }
                        when(data.errcode?.toInt()){
                            200,20027->{
                                // 20027 条件符合当前刷新的条件，进行刷新
                                // 判断是否已经登录成功，保证已登录成功会自动刷新
                                if(AppConfig.session.isLogin() || AppConfig.session.getLoginState() != -1){
                                    AppConfig.session.refresh()
                                }
                            }
                            509->{
                                // A 509 reply carries a different result type, so the same body is
                                // parsed again. notice may be null.
                                val serviceCloseType = object : TypeToken<YSResponse<ServiceCloseResult>>() {}.type
                                val data = try {
                                    JSON.parseObject<YSResponse<ServiceCloseResult>>(
                                        responseBody,
                                        serviceCloseType
                                    )
                                } catch (e: Exception) {
                                    LogUtils.info("fromJson", e.toString())
                                    null
                                }
                                val result = data?.result
                                AppConfig.session.showNotice(result?.notice)
                            }
                            0->{
                                // The guide page needs result to be present and throws if it is
                                // missing.
                                ActivityJumper.openWebPageFullscreen("操作指引",data.result!!.htmlUrl,true)
                            }
                            else ->{
                                Exception(data.message ?: data.errmsg ?: "")
                                data.errcode.toInt()
                            }
                        }
                    }
                )
            }
        }catch (e:Exception){
            // Any failure in building, sending or parsing is only logged, on the UI scope.
            workOnUI(scope = scope,
                SuccessAction = {
                    LogUtils.info("HTTP==LOG", e.toString())
                })
        }
    }
}
