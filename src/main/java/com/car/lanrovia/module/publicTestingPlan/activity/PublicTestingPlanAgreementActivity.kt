/*
 * Shows a public-testing plan agreement screen. Unless hideTip is set or the stored user is
 * already a tester, a five-second countdown runs on the agreement button before it can be used.
 * When the countdown ends, a click listener is attached. The click posts a request on
 * netDispatcher, logs the exchange and parses the reply with fastjson. It then handles the errcode
 * on the UI thread through workOnUI. Acceptance marks the user as a tester locally and closes the
 * screen, while errcode 509 shows a service-close notice.
 */
package com.car.lanrovia.module.publicTestingPlan.activity

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import app.api.ApiConfig
import app.log2.LogUtils
import app.login.model.LoginModel
import com.alibaba.fastjson.JSON
import com.car.lanrovia.R
import com.car.lanrovia.base.BaseActivity
import com.car.lanrovia.databinding.ActivityPublicTestingPlanAgreementBinding
import com.lanrovia.interfaces.response.YSResponse
import com.lanrovia.interfaces.result.PublicTestingActivationQualificationResult
import com.lanrovia.interfaces.result.ServiceCloseResult
import com.google.gson.reflect.TypeToken
import com.talmedex.base.extend.commonScope
import com.talmedex.base.extend.getHeaderMap
import com.talmedex.base.extend.getReqData
import com.talmedex.base.extend.netDispatcher
import com.talmedex.base.extend.okhttpEncryption
import com.talmedex.base.extend.onClick
import com.talmedex.base.extend.string
import com.talmedex.base.extend.toJson
import com.talmedex.base.extend.workOnUI
import com.talmedex.base.utils.ToastUtil
import app.config.AppConfig
import kotlinx.coroutines.launch
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class PublicTestingPlanAgreementActivity : BaseActivity() {

    companion object {
        /**
         * Intent extra key. When it is true, the screen shows the plan image only and hides the
         * agreement button, so the countdown never starts.
         */
        const val HIDE_TIP = "HIDE_TIP"
    }

    private val binding by lazy { ActivityPublicTestingPlanAgreementBinding.inflate(LayoutInflater.from(this)) }
    /**
     * Lazy, so the intent is read only after the activity exists; it defaults to false when the
     * extra is absent.
     */
    private val hideTip by lazy { intent.getBooleanExtra(HIDE_TIP, false) }
    /**
     * Set to true only in onFinish, and read by the click handler as a guard.
     */
    private var timeOver = false

    /**
     * Runs 5000 ms with 1000 ms ticks.
     */
    private val countDownTimer = object : CountDownTimer(5000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            timeOver = false
            // Each tick shows the whole seconds left, rounded up. For example, 4999 ms gives
            // 4999/1000 = 4, plus 1, so the label shows (5); 999 ms gives 0 + 1, so it shows (1).
            binding.agreement.text =
                "同意并参与众测（" + ((millisUntilFinished / 1000).toInt() + 1) + "）S"
        }

        override fun onFinish() {
            binding.agreement.text = "同意并参与众测"
            binding.agreement.setBackgroundResource(R.drawable.night_shape_1db0fb_5)
            timeOver = true
            // The click handler is attached only here, so taps during the countdown do nothing.
            initListener()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initView()
    }

    override fun onDestroy() {
        // Cancelled so that later ticks or onFinish do not touch the binding of a destroyed
        // activity.
        countDownTimer.cancel()
        super.onDestroy()
    }

    private fun initView() {
        binding.topBar.setLeftImage(R.drawable.icon_back) { onBackPressed() }
        // This branch returns early, which skips both the user check and the timer.
        if (hideTip) {
            binding.topBar.setTitle(com.talmedex.base.extend.resourceString(R.string.public_testing_plan))
            binding.ruleImage.setImageResource(R.drawable.public_testing_plan_pic1)
            binding.agreement.visibility = View.GONE
            return
        } else {
            binding.topBar.setTitle(
                com.talmedex.base.extend.resourceString(R.string.public_testing_plan_public_testing)
            )
            binding.ruleImage.setImageResource(R.drawable.public_testing_plan_pic2)
        }
        val userInfo = LoginModel.factory.getInstance().getUserInfoEntity().user_info
        // A public_testing value of 1 means the user already joined, so the button is hidden. A
        // null userInfo or any other value starts the countdown.
        if (userInfo?.public_testing == 1) {
            binding.agreement.visibility = View.GONE
        } else {
            countDownTimer.start()
        }
    }

    private fun initListener() {
        binding.agreement.onClick {
            if (!timeOver) return@onClick
            val httpUrl = ApiConfig.PublicTestingUrls.PUBLIC_TESTING_ACTIVATION_QUALIFICATION
            // Headers and scope are taken on the UI thread before the coroutine starts.
            val headers = getHeaderMap()
            val scope = commonScope()
            // Request runs on the network dispatcher, results are handled on the UI thread
            scope.launch(netDispatcher) {
                try {
                    val builder = Request.Builder().url(httpUrl)
                    // The request body is an empty map passed through getReqData with
                    // ApiConfig.XXTEA_KEY.
                    builder.post(getReqData(HashMap(), null, true, ApiConfig.XXTEA_KEY).toRequestBody())
                    for ((key, value) in headers) {
                        builder.addHeader(key, value.toString())
                    }
                    val response = okhttpEncryption.newCall(builder.build()).execute()
                    LogUtils.info("HTTP==LOG", "method：" + response.request.method)
                    LogUtils.info("HTTP==LOG", "url：" + httpUrl)
                    for ((name, value) in response.request.headers) {
                        LogUtils.info("HTTP==LOG", "headers：key = " + name + " value = " + value)
                    }
                    // A non-2xx reply is closed and dropped without any message to the user.
                    if (!response.isSuccessful) {
                        response.close()
                        return@launch
                    }
                    val body = response.body ?: return@launch
                    val bodyString = body.string()
                    // Gson's TypeToken only supplies the generic Type that fastjson needs for the
                    // nested result class.
                    val type = object : TypeToken<YSResponse<PublicTestingActivationQualificationResult>>() {}.type
                    // A parse failure becomes null, and the UI block then returns without acting.
                    val httpResponse = try {
                        JSON.parseObject<YSResponse<PublicTestingActivationQualificationResult>>(bodyString, type)
                    } catch (e: Exception) {
                        LogUtils.trace("fromJson", e.toString())
                        null
                    }
                    LogUtils.info("HTTP==LOG", "responseBody = " + bodyString)
                    LogUtils.info("HTTP==LOG", "data = " + httpResponse.toJson())
                    workOnUI(0L, { }, {}, scope) {
                        if (httpResponse == null) return@workOnUI
                        // For errcode 509 the same body is parsed again with ServiceCloseResult as
                        // the result type, so its notice can be read.
                        when (httpResponse.errcode) {
                            509 -> {
                                val serviceCloseType = object : TypeToken<YSResponse<ServiceCloseResult>>() {}.type
                                val closeResult = try {
                                    JSON.parseObject<YSResponse<ServiceCloseResult>>(bodyString, serviceCloseType)
                                } catch (e: Exception) {
                                    LogUtils.trace("fromJson", e.toString())
                                    null
                                }
                                AppConfig.getInstance()
                                    .showServiceClose(closeResult?.result?.notice)
                            }

                            else -> {
                                val result = httpResponse.result
                                // A status of "0" or errcode 20036 both count as accepted. Either
                                // one stores the tester flag, closes the screen and shows the
                                // waiting message.
                                if (result?.status == "0" || httpResponse.errcode == 20036) {
                                    LoginModel.factory.getInstance().setPublicTesting(1)
                                    this@PublicTestingPlanAgreementActivity.finish()
                                    ToastUtil.toastText(R.string.public_testing_plan_waiting)
                                } else {
                                    // Otherwise the server message is toasted, with the
                                    // request-failed, please-retry text passed to string().
                                    ToastUtil.toastText(httpResponse.message.string("请求失败，请重试"))
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Any exception from the request or parsing is only logged on the UI thread,
                    // and the user sees nothing.
                    workOnUI(0L, {}, {}, scope) {
                        LogUtils.trace("HTTP==LOG", e.toString())
                    }
                }
            }
        }
    }
}
