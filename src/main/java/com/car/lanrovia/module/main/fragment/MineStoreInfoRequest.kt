/*
 * Fetches store info for SmartStoreFragment, building the body and making the call exactly as
 * mineStoreCompanyRequest does, then parsing the reply as YSResponse<StoreInfoBean> through
 * MineStoreInfoTypeToken. On the UI thread the errcode decides the outcome: 0 stores the result in
 * both LoginModel and the fragment's storeInfo, 509 reports a service close, 20027 or 200 logs
 * out, and any other code is only logged. A bad HTTP status, a missing body or an exception is
 * logged through Logger2 with the HTTP code, 1005 or -888, and leaves storeInfo untouched.
 */
package com.car.lanrovia.module.main.fragment

import app.api.RequestSigner
import app.config.AppConfig
import app.log2.LogUtils
import logger.Logger2
import app.login.model.LoginModel
import com.alibaba.fastjson.JSON
import com.car.lanrovia.smartStore.beans.StoreInfoBean
import com.lanrovia.interfaces.info.LoginInfo
import com.lanrovia.interfaces.request.YSReqData
import com.lanrovia.interfaces.response.YSResponse
import com.lanrovia.interfaces.result.ServiceCloseResult
import com.talmedex.base.extend.getOkhttp
import com.talmedex.base.extend.getOkhttpEncryption
import com.talmedex.base.extend.getReqData
import com.talmedex.base.extend.toJson
import com.talmedex.base.extend.workOnUI
import com.talmedex.base.utils.XXTea
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

fun SmartStoreFragment.mineStoreInfoRequest(url: String, o: Any?, data:MutableMap<String,Any?>?, userInfo: LoginInfo, isEncryption:Boolean, key: String, headerMap:MutableMap<String,Any>,client: OkHttpClient?, coroutineScope: CoroutineScope){
    coroutineScope.async {
        try {
            val request = Request.Builder().url(url)
            when{
                o == null && data!=null-> {
                    // Same rule as the company request: the caller's map gains isStoreId, which is
                    // true only when the url contains "saas/".
                    data["isStoreId"]=url.contains("saas/")
                    val body = getReqData(data,userInfo, isEncryption,key)
                    request.post(body.toRequestBody())
                }

                o ==null && data ==null -> {
                    val body = getReqData(HashMap(),userInfo, isEncryption,key)
                    request.post(body.toRequestBody())
                }

                o is RequestBody -> {
                    request.post(o)
                }
                o!= null -> {
                    val reqData = YSReqData<Any>()
                    reqData.data = o
                    RequestSigner.sign(reqData, userInfo)
                    LogUtils.trace("HTTP==LOG", "getReqData 加密前的数据" + JSON.toJSONString(reqData))

                    request.post(if(isEncryption){
                        XXTea.encodeReqData(reqData,key).toRequestBody()
                    }else{
                        reqData.toJson().toRequestBody()
                    })
                }
            }

            headerMap.forEach {(key,value)->
                request.addHeader(key,value.toString())
            }

            val newCall = client?.newCall(request.build()) ?: if(isEncryption){ getOkhttpEncryption().newCall(request.build())}else{ getOkhttp().newCall(request.build())}

            val data= newCall.execute()
            LogUtils.trace("HTTP==LOG","method："+ data.request.method)
            LogUtils.trace("HTTP==LOG","url："+url)
            data.request.headers.forEach {(key,value)->
                LogUtils.trace("HTTP==LOG","headers：key = "+key+" value = "+value)
            }

            // Unlike the company request, a failed status is logged with its HTTP code before the
            // response is closed.
            if (!data.isSuccessful){
                Logger2.warn("获取门店信息异常"+data.code+":"+ Exception("NetWorkException").message)
                data.close()
                return@async
            }
            val responseBody = data.body?:run {
                Logger2.warn("获取门店信息异常1005:"+NullPointerException("网络正常，response无赋值").message)
                return@async
            }
            val body = responseBody.string()
            val typeToken = MineStoreInfoTypeToken().type
            // A parse failure yields null instead of throwing, so the UI block below still runs
            // and reports it with code -1.
            val curInfo = try {
                JSON.parseObject<YSResponse<StoreInfoBean>>(body, typeToken)
            } catch (e: Exception) {
                LogUtils.info("fromJson",e.toString())
                null }

            LogUtils.trace("HTTP==LOG","responseBody = "+body)
            LogUtils.trace("HTTP==LOG","data = "+curInfo.toJson())
            //切换到ui线程
            workOnUI(`catch` = {
                Logger2.warn("获取门店信息异常"+(curInfo?.errcode?:-890)+":"+it.message)
            }, scope = coroutineScope) {
                // Runs on the UI thread; if it throws, the catch action logs curInfo's errcode, or
                // -890 when curInfo is null.
                if(curInfo == null){
                    Logger2.warn("获取门店信息异常"+(-1)+":"+Exception("协议解析错误").message)
                    return@workOnUI
                }
                // The same body is parsed a second time as a service-close reply; if that parse
                // fails, notifyServiceClose is still called, with a null notice.
                if(curInfo.errcode == 509){
                    //判断是否是服务关闭
                    val typeToken = MineStoreInfoServiceCloseTypeToken().type
                    val response = try {
                        JSON.parseObject<YSResponse<ServiceCloseResult>>(body, typeToken)
                    } catch (e: Exception) {
                        LogUtils.info("fromJson",e.toString())
                        null
                    }
                    AppConfig.session().notifyServiceClose(response?.result?.notice)
                    return@workOnUI
                }else if(curInfo.errcode == 20027 || curInfo.errcode == 200){
                    // Only the logout sits under this if; the return below runs either way, so
                    // these codes never reach the final warning.
                    if(AppConfig.session().isLogin() || AppConfig.session().loginStatus != -1)
                    AppConfig.session().logout()
                    return@workOnUI
                }else if(curInfo.errcode == 0){
                    val bean = curInfo.result
                    // A success with no result clears the cached store info in LoginModel and on
                    // the fragment, so the old value is not kept.
                    if(bean == null){
                        LoginModel.factory.instance.setStoreInfo(null)
                        storeInfo = null
                        return@workOnUI
                    }
                    LoginModel.factory.instance.setStoreInfo(bean)
                    storeInfo = bean
                    return@workOnUI
                }
                // Every other errcode lands here; message is preferred over errmsg, and an empty
                // string is used when both are null.
                val errMsg = curInfo.message ?: curInfo.errmsg ?: ""
                Logger2.warn("获取门店信息异常"+(curInfo.errcode)+":"+Exception(errMsg).message)
            }

        }catch (e:Exception){
            // Exceptions from building, sending or reading the call are logged on the UI thread
            // with the fixed code -888.
            workOnUI(scope = coroutineScope) {
                LogUtils.info("HTTP==LOG",e.toString())
                Logger2.warn("获取门店信息异常-888:"+e.message)
            }
        }
    }
}
