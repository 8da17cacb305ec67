/*
 * Screen that lets a remote service start only while an OBD Bluetooth link is up. On create it
 * inflates the layout, shows the link state as an icon and as the start button's enabled flag, and
 * registers with RxBus. Connection events refresh that pair, and onDestroy unregisters. Tapping
 * start posts the order number on a network dispatcher, parses the reply, then branches on errcode
 * on the UI thread: 0 opens the remote screen, 509 shows a closure notice, 20027 or 200 logs out,
 * anything else shows a toast.
 */
package com.talmedex.jhb.activity

import android.os.Bundle
import android.view.View
import app.api.ApiConfig
import app.bluetooth.BluetoothService
import com.alibaba.fastjson.JSON
import com.car.lanrovia.R
import com.car.lanrovia.base.BaseActivity
import com.car.lanrovia.databinding.ActivityLongDistancePrepareBinding
import com.car.lanrovia.utils.ActivityJumper
import com.lanrovia.interfaces.response.YSResponse
import com.lanrovia.interfaces.result.ServiceCloseResult
import com.google.gson.reflect.TypeToken
import com.hwangjr.rxbus.RxBus
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import com.talmedex.base.extend.commonScope
import com.talmedex.base.extend.getHeaderMap
import com.talmedex.base.extend.getNetDispatcher
import com.talmedex.base.extend.getOkhttpEncryption
import com.talmedex.base.extend.getReqData
import com.talmedex.base.extend.onClick
import com.talmedex.base.extend.toJson
import com.talmedex.base.extend.workOnUI
import com.talmedex.base.utils.ToastUtil
import app.config.AppConfig
import app.dialog3.ObdSelectDialog
import app.data.DefaultHolder
import kotlinx.coroutines.launch
import app.log2.LogUtils
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 远程服务准备界面
 */
class LongDistancePrepareActivity : BaseActivity() {
    /**
     * Lazy, so layoutInflater is only touched on first access, which happens in installContentView
     * after the activity exists.
     */
    private val binding by lazy { ActivityLongDistancePrepareBinding.inflate(layoutInflater) }

    /**
     * Both extras come from the launching Intent and are null when absent; serviceName is only
     * passed on to the next screen, while orderSn goes into the start request.
     */
    private val serviceName by lazy { intent.getStringExtra("serviceName") }
    private val orderSn by lazy { intent.getStringExtra("orderSn") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        installContentView()
        initListener()

        // Registered after the views are set up because the subscribers below write to binding; it
        // must stay paired with the unregister in onDestroy.
        RxBus.get().register(this)
    }

    private fun installContentView() {
        setContentView(binding.root)
        initViews()
    }

    /**
     * 初始化View
     */
    private fun initViews() {
        binding.longDistancePrepareTitle.setTitle("优胜远程服务")
        binding.longDistancePrepareTitle.setLeftImageListener {
            onBackPressed()
        }

        // The icon and the button's enabled flag come from the same isConnected read; the two
        // RxBus subscribers repeat this pair to keep them in step.
        binding.ivLongDistancePrepareObd.setNormalImageResource(if (BluetoothService.getInstance().isConnected) R.drawable.ic_ljcg_logo_right else R.drawable.ic_ljcg_logo_wrong)
        binding.longDistanceStart.isEnabled = BluetoothService.getInstance().isConnected
    }


    /**
     * bindClick
     */
    private fun initListener() {
        binding.longDistancePrepareObd.onClick(func = ObdConnectPromptListener)
        binding.longDistanceStart.onClick {
            // The link is checked again at tap time; when it is down, nothing is sent and only a
            // prompt toast appears.
            if (BluetoothService.getInstance().isConnected) {
                val map = HashMap<String, Any>()
                map["order_sn"] = orderSn!!
                val url = ApiConfig.ObdRemoteUrls.startRemoteUrl
                val headers = getHeaderMap()
                // The scope is captured once, so the request and both workOnUI calls share it.
                val scope = commonScope()
                val encryptionKey = ApiConfig.XXTEA_KEY
                scope.launch(getNetDispatcher()) {
                    try {
                        val builder = Request.Builder().url(url)
                        // isStoreId is true only when the URL contains "saas/"; it is put into the
                        // map before getReqData so it ends up in the body.
                        map["isStoreId"] = url.contains("saas/")
                        builder.post(getReqData(map, null, true, encryptionKey).toRequestBody())
                        for ((key, value) in headers) {
                            builder.addHeader(key, value.toString())
                        }
                        // execute() blocks the calling thread, which is why this runs on
                        // getNetDispatcher rather than the main thread.
                        val response = getOkhttpEncryption().newCall(builder.build()).execute()
                        LogUtils.info("HTTP==LOG", "method：" + response.request.method)
                        LogUtils.info("HTTP==LOG", "url：" + url)
                        for ((name, value) in response.request.headers) {
                            LogUtils.info("HTTP==LOG", "headers：key = " + name + " value = " + value)
                        }
                        // A status outside the 2xx range closes the response and stops without any
                        // parsing.
                        if (!response.isSuccessful) {
                            response.close()
                            ToastUtil.toastText(Exception("NetWorkException").message)
                            return@launch
                        }
                        if (response.body == null) {
                            ToastUtil.toastText(NullPointerException("网络正常，response无赋值").message)
                            return@launch
                        }
                        // string() consumes the body; the same text is parsed again in the 509
                        // branch.
                        val body = response.body?.string()
                        val type = object : TypeToken<YSResponse<Any>>() {}.type
                        // A parse failure becomes null instead of an exception, and the UI block
                        // then reports it as a protocol error.
                        val data: YSResponse<Any>? = try {
                            JSON.parseObject(body, type)
                        } catch (e: Exception) {
                            LogUtils.error("fromJson", e)
                            null
                        }
                        LogUtils.info("HTTP==LOG", "responseBody = " + body)
                        LogUtils.info("HTTP==LOG", "data = " + data.toJson())
                        workOnUI(`catch` = { ToastUtil.toastText(it.message) }, scope = scope) {
                            if (data == null) {
                                ToastUtil.toastText(Exception("协议解析错误").message)
                            } else {
                                val code: Int? = data.errcode
                                // A null errcode matches no branch and falls to else.
                                when (code) {
                                    509 -> {
                                        // The same body is parsed again with a ServiceCloseResult
                                        // payload to read the notice; if that parse fails, null is
                                        // passed as the notice.
                                        val serviceCloseType = object : TypeToken<YSResponse<ServiceCloseResult>>() {}.type
                                        val closeData: YSResponse<ServiceCloseResult>? = try {
                                            JSON.parseObject(body, serviceCloseType)
                                        } catch (e: Exception) {
                                            LogUtils.error("fromJson", e)
                                            null
                                        }
                                        AppConfig.getInstance().showServiceClosed(closeData?.result?.notice)
                                    }
                                    20027, 200 -> {
                                        // Logout runs only when the user is logged in or a user id
                                        // other than -1 is stored.
                                        if (AppConfig.getInstance().isLogin() || AppConfig.getInstance().getUserId() != -1) {
                                            AppConfig.getInstance().logout()
                                        }
                                    }
                                    0 -> {
                                        ActivityJumper.openLongDistance(serviceName, orderSn)
                                    }
                                    else -> {
                                        // message is preferred over errmsg; if both are null the
                                        // toast gets an empty string.
                                        ToastUtil.toastText(Exception(data.message ?: data.errmsg ?: "").message)
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // Any exception from building, sending or reading the request is logged
                        // and shown on the UI thread.
                        workOnUI(scope = scope) {
                            LogUtils.error("HTTP==LOG", e)
                            ToastUtil.toastText(e.message)
                        }
                    }
                }
            } else {
                ToastUtil.toastText("请先连接OBD")
            }
        }
    }

    //region 事件
    @Subscribe(tags = [Tag("OBD_DISCONNECT"), Tag("OBD_CONNECT_DID_CHANGE")], thread = EventThread.MAIN_THREAD)
    fun onRxBusOBDStatusChange(msg: DefaultHolder?) {
        binding.ivLongDistancePrepareObd.setNormalImageResource(if (BluetoothService.getInstance().isConnected) R.drawable.ic_ljcg_logo_right else R.drawable.ic_ljcg_logo_wrong)
        binding.longDistanceStart.isEnabled = BluetoothService.getInstance().isConnected
    }

    @Subscribe(tags = [Tag("OBD_CONNECT_DID_SUCCESS")], thread = EventThread.MAIN_THREAD)
    fun onRxBusReadVinSuccess(msg: DefaultHolder?) {
        binding.ivLongDistancePrepareObd.setNormalImageResource(if (BluetoothService.getInstance().isConnected) R.drawable.ic_ljcg_logo_right else R.drawable.ic_ljcg_logo_wrong)
        binding.longDistanceStart.isEnabled = BluetoothService.getInstance().isConnected
    }
    //endregion

    private object ObdConnectPromptListener : (View) -> Unit {
        override fun invoke(view: View) {
            if (!BluetoothService.getInstance().isConnected) {
                ObdSelectDialog.show()
            }
        }
    }

    override fun onDestroy() {
        // Unregistering before super stops events from reaching the binding once the activity is
        // destroyed.
        RxBus.get().unregister(this)
        super.onDestroy()
    }
}
