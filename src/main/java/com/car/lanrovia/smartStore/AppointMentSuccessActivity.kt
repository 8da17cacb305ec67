/*
 * Lets the user choose whether a booked customer is notified through the Ems option, WeChat or
 * both, and posts that choice to the order-push endpoint. initData reads the project id, whether
 * WeChat may be used and the booked date from the intent and sets the starting selection; the two
 * icon listeners flip the selection flags and dim the send button when neither flag is set. The
 * send button turns the flags into a type code, sends an encrypted POST on a network coroutine,
 * parses the reply and then acts on its errcode on the UI. A successful send and the skip button
 * both close this page and open the catch-car records of the booked date.
 */
package com.car.lanrovia.smartStore

import android.view.View
import app.api.ApiConfig
import com.alibaba.fastjson.JSON
import com.car.lanrovia.R
import com.car.lanrovia.base.NewBaseActivity
import com.car.lanrovia.databinding.ActivityAppointmentSuccessBinding
import com.car.lanrovia.utils.ActivityJumper
import com.lanrovia.interfaces.response.YSResponse
import com.lanrovia.interfaces.result.ServiceCloseResult
import com.google.gson.reflect.TypeToken
import com.talmedex.base.extend.commonScope
import com.talmedex.base.extend.getHeaderMap
import com.talmedex.base.extend.getReqData
import com.talmedex.base.extend.netDispatcher
import com.talmedex.base.extend.okhttpEncryption
import com.talmedex.base.extend.toJson
import com.talmedex.base.extend.workOnUI
import com.talmedex.base.utils.ToastUtil
import app.config.AppConfig
import kotlinx.coroutines.launch
import app.log2.LogUtils
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import logger.Logger2
import java.lang.reflect.Type

class AppointMentSuccessActivity : NewBaseActivity() {
    private val binding by lazy { ActivityAppointmentSuccessBinding.inflate(layoutInflater) }
    /**
     * Falls back to 0 when the intent carries no PROJECT_ID, and is sent to the server as is.
     */
    var id = 0
    var isWechatCanUse = false
    var curSelectDate = ""
    /**
     * Type code sent to the server: 0 for both channels, 2 for Ems only and 1 for WeChat only. The
     * send button recomputes it from the flags before each request.
     */
    var type = 2
    /**
     * Ems starts selected, so the send button starts enabled.
     */
    var isSelectEms = true

    //微信
    var isSelectWechat = false
    override fun getRootView(): View = binding.root
    override fun initData() {
        id = intent.getIntExtra("PROJECT_ID", 0)
        isWechatCanUse = intent.getBooleanExtra("WECHAT_CAN_USE",false)
        curSelectDate = intent.getStringExtra("CATCH_CAR_RECORD_FROM_CATCH_TIME")?:""
        // When WeChat is unusable, its row is dimmed and isSelectWechat stays false, because the
        // icon listener ignores taps. Otherwise WeChat starts selected next to Ems, and the
        // starting type is 0.
        if(!isWechatCanUse){
            binding.layoutWechat.alpha = 0.4f
        }else{
            type = 0
            isSelectWechat = true
            binding.ivIcon.setImageResource(R.drawable.icon_repair_dd)
        }
    }

    override fun initView() {
        binding.topBar.setLeftImageListener{
            onBackPressed()
        }
        binding.topBar.setTitle("预约成功提醒")

    }

    override fun initListener() {
        // Skips sending the reminder but still opens the same page as a successful send: the catch-car records of the booked day.
        binding.tvDelete.setOnClickListener {
            finish()
            ActivityJumper.openCatchCarRecordByTime(curSelectDate)
        }
        binding.tvEdit.setOnClickListener {
            // Example: both flags set gives 0, only Ems gives 2, and only WeChat gives 1. With
            // neither set, nothing is sent. The button is only dimmed, not disabled, so this
            // return is what stops the tap.
            if(isSelectEms && isSelectWechat){
                type = 0
            }else if(isSelectEms){
                type = 2
            }else if(isSelectWechat){
                type = 1
            }else{
                return@setOnClickListener
            }

            var params = hashMapOf<String, Any>(
                "id" to id,
                "type" to type
            )
            val url = ApiConfig.SaasUrls.ORDER_PUSH_INFO
            val headerMap = getHeaderMap()
            val scope = commonScope()
            scope.launch(netDispatcher) {
                try {
                    // Set to true only when the endpoint path contains "saas/".
                    params["isStoreId"] = url.contains("saas/")
                    val request = Request.Builder().url(url)
                        .post(getReqData(params, null, true, ApiConfig.XXTEA_KEY).toRequestBody())
                    headerMap.forEach { (key, value) -> request.addHeader(key, value.toString()) }
                    val httpResponse = okhttpEncryption.newCall(request.build()).execute()
                    LogUtils.trace("HTTP==LOG", "method：" + httpResponse.request.method)
                    LogUtils.trace("HTTP==LOG", "url：" + url)
                    httpResponse.request.headers.forEach { LogUtils.trace("HTTP==LOG", "headers：key = ${it.first} value = ${it.second}") }
                    val responseBody: String?
                    if (!httpResponse.isSuccessful) {
                        httpResponse.close()
                        Logger2.show("预约用户失败")
                        return@launch
                    } else if (httpResponse.body == null) {
                        Logger2.show("预约用户失败")
                        return@launch
                    } else {
                        responseBody = httpResponse.body?.string()
                    }
                    // The type is described with a Gson TypeToken but parsed with fastjson. If
                    // parsing throws, the response becomes null, and the UI then shows the failure
                    // message.
                    val responseType: Type =
                        object : com.google.gson.reflect.TypeToken<YSResponse<String?>?>() {}.type
                    val response: YSResponse<String>? = try {
                        JSON.parseObject(responseBody, responseType)
                    } catch (e: Exception) {
                        LogUtils.warn("fromJson", e.toString())
                        null
                    }
                    LogUtils.trace("HTTP==LOG", "responseBody = $responseBody")
                    LogUtils.trace("HTTP==LOG", "data = ${response.toJson()}")
                    workOnUI(`catch` = { _: Exception ->
                        Logger2.show("预约用户失败")
                    }, scope = scope, handler = {
                        if (response == null) {
                            Logger2.show("预约用户失败")
                        } else when (response.errcode) {
                            // Parses the same body again, with ServiceCloseResult as the result
                            // type, so the server's notice can be shown. A failed parse passes a
                            // null notice.
                            509 -> {
                                //服务关闭，提示服务端返回的通知
                                val responseType =
                                    object : TypeToken<YSResponse<ServiceCloseResult?>?>() {}.type
                                val response2: YSResponse<ServiceCloseResult?>? = try {
                                    JSON.parseObject(responseBody, responseType)
                                } catch (e: Exception) {
                                    LogUtils.warn("fromJson", e.toString())
                                    null
                                }
                                AppConfig.getSession().showServiceClose(response2?.result?.notice)
                            }
                            // These codes clear the session when the user is logged in or the
                            // login state is not -1. No message is shown and the page stays open.
                            20027, 200 -> {
                                if (AppConfig.getSession().isLoggedIn() || AppConfig.getSession().getLoginState() != -1) {
                                    AppConfig.getSession().clearLogin()
                                }
                            }
                            // Only errcode 0 counts as success.
                            0 -> {
                                ToastUtil.toastText("已提醒用户预约成功")
                                finish()
                                ActivityJumper.openCatchCarRecordByTime(curSelectDate)
                            }

                            else -> {
                                Logger2.show("预约用户失败")
                            }
                        }


                    })
                } catch (exception: Exception) {
                    workOnUI(scope = scope, handler = {
                        LogUtils.warn("HTTP==LOG", exception.toString())
                        Logger2.show("预约用户失败")
                    })
                }

            }



        }
        binding.ivIcon.setOnClickListener {
            // Taps do nothing while WeChat is unusable, so the WeChat flag cannot be turned on.
            if(!isWechatCanUse){
                return@setOnClickListener
            }
            isSelectWechat = !isSelectWechat
            binding.ivIcon.setImageResource(if (isSelectWechat) R.drawable.icon_repair_dd else R.drawable.icon_repair)
            checkBtnSelect()
        }
        binding.ivIconEms.setOnClickListener {
            isSelectEms = !isSelectEms
            binding.ivIconEms.setImageResource(if (isSelectEms) R.drawable.icon_repair_dd else R.drawable.icon_repair)
            checkBtnSelect()
        }
    }
    /**
     * Only changes the button's alpha. The send listener separately ignores taps when neither flag
     * is set.
     */
    private fun checkBtnSelect() {
        if(isSelectWechat || isSelectEms){
            binding.tvEdit.alpha = 1f
        }else{
            binding.tvEdit.alpha = 0.4f
        }
    }

}
