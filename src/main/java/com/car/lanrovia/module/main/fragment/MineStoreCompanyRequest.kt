/*
 * Builds a POST body in one of four ways, sends it synchronously inside a coroutine started with
 * async on the given scope, and parses the reply as a YSResponse using the type from
 * StoreCompanyListType. The parsed value, which is null when parsing fails, goes to workOnUI
 * together with the raw body, with MineStoreResponseHandler as the handler and
 * MineStoreErrorAction as the catch action. Any exception thrown before that point goes to
 * MineStoreLogAction through workOnUI in the same way. A failed HTTP status or a missing body ends
 * the coroutine with no callback at all.
 */
package com.car.lanrovia.module.main.fragment

import app.api.RequestSigner
import app.log2.LogUtils
import com.alibaba.fastjson.JSON
import com.lanrovia.interfaces.info.LoginInfo
import com.lanrovia.interfaces.request.YSReqData
import com.lanrovia.interfaces.response.YSResponse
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

fun SmartStoreFragment.mineStoreCompanyRequest(url: String, o: Any?,data:MutableMap<String,Any?>?, userInfo: LoginInfo, isEncryption:Boolean, key: String, headerMap:MutableMap<String,Any>,client: OkHttpClient?, coroutineScope: CoroutineScope){
    coroutineScope.async {
        try {
            val request = Request.Builder().url(url)
            when{
                // The flag is written into the caller's own map before signing, so a url
                // containing "saas/" sends isStoreId true and any other url sends false.
                o == null && data!=null-> {
                    data["isStoreId"]=url.contains("saas/")
                    val body = getReqData(data,userInfo, isEncryption,key)
                    request.post(body.toRequestBody())
                }

                o ==null && data ==null -> {
                    val body = getReqData(HashMap(),userInfo, isEncryption,key)
                    request.post(body.toRequestBody())
                }

                // A ready RequestBody is posted as it is, without signing or encryption.
                o is RequestBody -> {
                    request.post(o)
                }
                // Reached only for a non-null object that is not a RequestBody: it becomes the
                // data of a YSReqData, is signed, and is then either XXTea-encoded with key or
                // written as JSON.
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

            // A client passed in by the caller wins; without one, isEncryption picks the
            // encryption client or the plain one.
            val newCall = client?.newCall(request.build()) ?: if(isEncryption){ getOkhttpEncryption().newCall(request.build())}else{ getOkhttp().newCall(request.build())}

            val data= newCall.execute()
            LogUtils.trace("HTTP==LOG","method："+ data.request.method)
            LogUtils.trace("HTTP==LOG","url："+url)
            data.request.headers.forEach {(key,value)->
                LogUtils.trace("HTTP==LOG","headers：key = "+key+" value = "+value)
            }

            if (!data.isSuccessful) {
                data.close()
                return@async
            }
            val responseBody = data.body?:return@async
            val body = responseBody.string()
            val typeToken = StoreCompanyListType().type
            val curInfo = try {
                JSON.parseObject<YSResponse<Any>>(body, typeToken)
            } catch (e: Exception) {
                LogUtils.info("fromJson",e.toString())
                null }

            LogUtils.trace("HTTP==LOG","responseBody = "+body)
            LogUtils.trace("HTTP==LOG","data = "+curInfo.toJson())
            //切换到ui线程
            workOnUI(`catch` = MineStoreErrorAction(curInfo), scope = coroutineScope, handler = MineStoreResponseHandler(curInfo,body,this@mineStoreCompanyRequest))

        }catch (e:Exception){
            workOnUI(scope = coroutineScope, handler = MineStoreLogAction(e))
        }
    }
}
