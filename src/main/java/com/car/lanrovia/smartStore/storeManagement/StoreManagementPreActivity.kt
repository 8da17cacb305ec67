/*
 * Shows a store-feature guide page (a web page plus an optional video) and, based on the store
 * availability status cached in LoginModel, offers either buy and trial-application buttons or a
 * single button into store setup. initData shows a progress indicator and calls getGuideInfo,
 * whose successful answer is stored and rendered by showStoreConfigGuideInfo. Tapping the trial
 * button runs applyUse. When that succeeds, getStoreAvailableStatus fetches the new status, saves
 * it in LoginModel and reruns initView so the buttons match it. All three requests share one
 * pattern: a POST built from params and headers on netDispatcher, a fastjson parse of the raw
 * text, then branching on errcode back on the UI thread through workOnUI.
 */
package com.car.lanrovia.smartStore.storeManagement

import app.login.model.LoginModel
import android.text.TextUtils
import android.view.View
import com.alibaba.fastjson.JSON
import com.car.lanrovia.R
import com.car.lanrovia.base.NewBaseActivity
import com.car.lanrovia.databinding.ActivityStoreManagementPreBinding
import com.car.lanrovia.smartStore.beans.StoreAvailableStatusBean
import com.car.lanrovia.smartStore.beans.StoreConfigGuideInfoBean
import com.car.lanrovia.utils.ActivityJumper
import com.car.lanrovia.utils.DialogUtils
import com.lanrovia.interfaces.response.YSResponse
import com.lanrovia.interfaces.result.ServiceCloseResult
import com.google.gson.reflect.TypeToken
import com.hwangjr.rxbus.RxBus
import com.xiao.nicevideoplayer.TxVideoPlayerController
import com.talmedex.base.extend.commonScope
import com.talmedex.base.extend.getHeaderMap
import com.talmedex.base.extend.getReqData
import com.talmedex.base.extend.netDispatcher
import com.talmedex.base.extend.okhttpEncryption
import com.talmedex.base.extend.onClick
import com.talmedex.base.extend.toJson
import com.talmedex.base.extend.workOnUI
import app.api.ApiConfig
import app.data.DefaultHolder
import kotlinx.coroutines.launch
import app.log2.LogUtils
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import app.config.AppConfig
import logger.Logger2
import video.VideoPlayerManager

/**
 * Video playback is tied to the activity lifecycle: onStop pauses it, onDestroy releases it, and
 * onBackPressed lets the player manager consume the press first.
 */
class StoreManagementPreActivity : NewBaseActivity() {

    /**
     * Inflated lazily on first access, so getRootView and every later view update share this one
     * instance.
     */
    private val binding by lazy {
        ActivityStoreManagementPreBinding.inflate(layoutInflater)
    }

    /**
     * Assigned only on errcode 0 in getGuideInfo, just before showStoreConfigGuideInfo reads it.
     */
    private var storeConfigGuideInfo: StoreConfigGuideInfoBean? = null

    override fun getRootView(): View {
        return binding.root
    }

    override fun initData() {
        // This progress indicator is dismissed on every outcome of getGuideInfo; on success the
        // dismissal happens inside showStoreConfigGuideInfo.
        AppConfig.get().showProgress()
        getGuideInfo()
    }

    override fun initView() {
        // When the extra is missing, getStringExtra returns null and null.toString() yields the
        // text "null", so storeMenu is non-empty and the title falls through to the last branch.
        storeMenu = intent.getStringExtra(STORE_MENU).toString()
        if (storeMenu.isNotEmpty()) {
            if (storeMenu == "申请试用") {
                binding.storeConfigTitle.setTitle("智慧门店")
            } else if (storeMenu == "托管公众号") {
                binding.storeConfigTitle.setTitle("托管公众号")
            } else {
                binding.storeConfigTitle.setTitle("操作指引")
            }
        }

        // initView also runs again after getStoreAvailableStatus stores a fresh bean. If no bean
        // is cached, status is null, no branch below matches, and the views keep their current
        // state.
        val availableStatusBean = LoginModel.getInstance().getStoreAvailableStatus()
        val status = availableStatusBean?.status
        val overdue = availableStatusBean?.overdue
        val storeType = ApiConfig.storeType
        // Status 0: both buy and apply are offered, and the apply label is fully opaque because
        // tvRight's listener acts on this status.
        if (status == 0) {
            binding.storeConfigStatus.visibility = View.GONE
            binding.storeManagementToUse.visibility = View.GONE
            binding.tvLeft.visibility = View.VISIBLE
            binding.tvRight.visibility = View.VISIBLE
            binding.tvLeft.text = "立刻购买"
            binding.tvRight.text = "申请试用"
            binding.tvRight.alpha = 1f
        } else if (status == 1) {
            binding.storeConfigStatus.visibility = View.GONE
            binding.storeManagementToUse.visibility = View.GONE
            binding.tvLeft.visibility = View.VISIBLE
            binding.tvRight.visibility = View.VISIBLE
            binding.tvLeft.text = "立刻购买"
            binding.tvRight.text = "申请试用中"
            binding.tvRight.alpha = 0.3f
        } else if (status == 2 || status == 3) {
            if (status == 3) {
                binding.layoutTips.visibility = View.GONE
            }
            binding.storeConfigStatus.visibility = View.GONE
            binding.storeManagementToUse.visibility = View.VISIBLE
            binding.tvLeft.visibility = View.GONE
            binding.tvRight.visibility = View.GONE
            binding.tvRight.alpha = 1f
            // With overdue 1, the title and button depend on storeType. Type 0 hides the action
            // button made visible just above. A storeType outside 0 to 2 leaves the button visible
            // with its current text.
            if (overdue == 1) {
                if (storeType == 0) {
                    binding.storeConfigTitle.setTitle("托管公众号")
                    binding.storeConfigStatus.visibility = View.GONE
                    binding.storeManagementToUse.visibility = View.GONE
                } else if (storeType == 1) {
                    binding.storeConfigTitle.setTitle("门店基础配置")
                    binding.storeConfigStatus.visibility = View.VISIBLE
                    binding.storeManagementToUse.text = "去配置"
                } else if (storeType == 2) {
                    binding.storeConfigTitle.setTitle("门店基础配置")
                    binding.ivStoreConfigIcon.setNormalImageResource(R.drawable.icon_dcy_active)
                    binding.storeConfigStatus.visibility = View.VISIBLE
                    binding.storeManagementToUse.text = "去配置"
                }
            } else {
                binding.storeManagementToUse.text = "去购买"
                binding.storeConfigTitle.setTitle("激活公众号")
            }
        }
        // Each initView call sets this listener again, replacing the previous one.
        binding.storeConfigTitle.setLeftImageListener {
            onBackPressed()
        }
    }

    override fun initListener() {
        // Routes on storeType as read at tap time, then finishes for every value, including values
        // the when has no branch for.
        binding.storeManagementToUse.onClick {
            when (ApiConfig.storeType) {
                0 -> ActivityJumper.openWebPageWithTitle(getString(R.string.lbl_store_article_2), ApiConfig.getStoreArticleUrl())
                1 -> ActivityJumper.openStoreManagement(true)
                2 -> ActivityJumper.openShopProjects(true)
            }
            finish()
        }
        binding.tvLeft.setOnClickListener {
            // The target is chosen by the label currently shown, not by the cached status.
            if (binding.tvLeft.text == "立刻购买") {
                ActivityJumper.openWebPageWithOptions("", ApiConfig.SaasUrls.SHOP_GOODS, true, true)
            } else {
                ActivityJumper.openWebPageWithTitle(getString(R.string.lbl_store_article_2), ApiConfig.getStoreArticleUrl())
            }
        }
        binding.tvRight.setOnClickListener {
            // Re-reads the cached status at tap time, so a status saved by getStoreAvailableStatus
            // takes effect without rebuilding the listener.
            val availableStatusBean = LoginModel.getInstance().getStoreAvailableStatus()
            val status = availableStatusBean?.status
            if (status == 0) {
                applyUse()
            }
        }
    }

    override fun onBackPressed() {
        // When the player manager reports that it handled the back press, the activity stays open.
        if (VideoPlayerManager.getInstance().resumeVideo()) {
            return
        }
        super.onBackPressed()
    }

    /**
     * 获取引导信息
     */
    private fun getGuideInfo() {
        val params = HashMap<String, Any>()
        // Default guide type 1004, replaced by the functionId of the menu bean when storeMenuMap
        // has an entry keyed by storeMenu.
        params["type"] = 1004
        // storeMenu is assigned in initView, so this lookup relies on initView having already run;
        // otherwise it uses the field's initial value.
        val storeMenuBean = LoginModel.getInstance().storeMenuMap[storeMenu]
        if (storeMenuBean != null) {
            params["type"] = storeMenuBean.functionId
        }
        val url = ApiConfig.SaasUrls.GET_GUIDE_INFO
        val header = getHeaderMap()
        val scope = commonScope()
        val encryptionKey = ApiConfig.XXTEA_KEY
        scope.launch(netDispatcher) {
            try {
                val builder = Request.Builder().url(url)
                // isStoreId is true exactly when the URL contains "saas/". It is set before
                // getReqData so it becomes part of the request body.
                params["isStoreId"] = url.contains("saas/")
                builder.post(getReqData(params, null, true, encryptionKey).toRequestBody())
                for ((key, value) in header) {
                    builder.addHeader(key, value.toString())
                }
                // execute() blocks, which is why this whole request runs in a coroutine on
                // netDispatcher rather than on the UI thread.
                val response = okhttpEncryption.newCall(builder.build()).execute()
                LogUtils.info("HTTP==LOG", "method：${response.request.method}")
                LogUtils.info("HTTP==LOG", "url：$url")
                for ((name, value) in response.request.headers) {
                    LogUtils.info("HTTP==LOG", "headers：key = $name value = $value")
                }
                // A non-2xx reply only dismisses the progress and closes the response to release
                // the connection. Nothing is shown to the user.
                if (!response.isSuccessful) {
                    AppConfig.get().dismissProgress()
                    response.close()
                    return@launch
                }
                if (response.body == null) {
                    AppConfig.get().dismissProgress()
                    return@launch
                }
                // The body can be read only once, so the raw text is kept in originData and reused
                // for the second parse on errcode 509.
                val originData = response.body?.string()
                // The TypeToken carries the full generic type, so fastjson builds result as a
                // StoreConfigGuideInfoBean. A parse failure yields null, which the UI block
                // handles.
                val type = object : TypeToken<YSResponse<StoreConfigGuideInfoBean>>() {}.type
                val data: YSResponse<StoreConfigGuideInfoBean>? = try {
                    JSON.parseObject(originData, type)
                } catch (e: Exception) {
                    LogUtils.warn("fromJson", e.toString())
                    null
                }
                LogUtils.info("HTTP==LOG", "responseBody = $originData")
                LogUtils.info("HTTP==LOG", "data = ${data.toJson()}")
                // workOnUI runs the handler on the UI thread; if the handler throws, the catch
                // block still dismisses the progress.
                workOnUI(`catch` = {
                    AppConfig.get().dismissProgress()
                }, scope = scope, handler = {
                    if (data == null) {
                        AppConfig.get().dismissProgress()
                    } else when (data.errcode) {
                        // Errcode 509 parses the same raw text again with a ServiceCloseResult
                        // result to get the notice. If that parse fails, a null notice is passed
                        // on.
                        509 -> {
                            val serviceCloseType = object : TypeToken<YSResponse<ServiceCloseResult>>() {}.type
                            val serviceClose: YSResponse<ServiceCloseResult>? = try {
                                JSON.parseObject(originData, serviceCloseType)
                            } catch (e: Exception) {
                                LogUtils.warn("fromJson", e.toString())
                                null
                            }
                            AppConfig.get().dismissProgress()
                            AppConfig.get().showServiceCloseNotice(serviceClose?.result?.notice)
                        }
                        // Errcodes 20027 and 200 log out only when the user is logged in or the
                        // login state is anything other than -1.
                        20027, 200 -> {
                            AppConfig.get().dismissProgress()
                            if (AppConfig.get().isLoggedIn() || AppConfig.get().getLoginState() != -1) {
                                AppConfig.get().logout()
                            }
                        }
                        // The progress is not dismissed here because showStoreConfigGuideInfo does
                        // it first thing.
                        0 -> {
                            storeConfigGuideInfo = data.result
                            showStoreConfigGuideInfo()
                        }
                        else -> {
                            AppConfig.get().dismissProgress()
                        }
                    }
                })
            } catch (e: Exception) {
                // Any exception from building, sending or parsing lands here; it is logged and the
                // progress is dismissed on the UI thread.
                workOnUI(scope = scope, handler = {
                    LogUtils.warn("HTTP==LOG", e.toString())
                    AppConfig.get().dismissProgress()
                })
            }
        }
    }
    /**
     * 获取门店可用状态
     */
    fun getStoreAvailableStatus() {
        val params = HashMap<String, Any>()
        // The request targets the store currently selected in LoginModel.
        params["cid"] = LoginModel.getInstance().selectedStoreId
        val url = ApiConfig.SaasUrls.GET_STORE_AVAILABLE
        val header = getHeaderMap()
        val scope = commonScope()
        val encryptionKey = ApiConfig.XXTEA_KEY
        scope.launch(netDispatcher) {
            try {
                val builder = Request.Builder().url(url)
                params["isStoreId"] = url.contains("saas/")
                builder.post(getReqData(params, null, true, encryptionKey).toRequestBody())
                for ((key, value) in header) {
                    builder.addHeader(key, value.toString())
                }
                val response = okhttpEncryption.newCall(builder.build()).execute()
                LogUtils.info("HTTP==LOG", "method：${response.request.method}")
                LogUtils.info("HTTP==LOG", "url：$url")
                for ((name, value) in response.request.headers) {
                    LogUtils.info("HTTP==LOG", "headers：key = $name value = $value")
                }
                // The toast text joins the HTTP code and the exception message; for example, HTTP
                // 500 gives "获取门店可用状态500:NetWorkException".
                if (!response.isSuccessful) {
                    DialogUtils.dismissOnlyLoadingDialog()
                    Logger2.showToast("获取门店可用状态${response.code}:${Exception("NetWorkException").message}")
                    response.close()
                    return@launch
                }
                // A missing body is reported with code 1005, keeping it apart from the HTTP codes
                // above.
                if (response.body == null) {
                    DialogUtils.dismissOnlyLoadingDialog()
                    Logger2.showToast("获取门店可用状态1005:${NullPointerException("网络正常，response无赋值").message}")
                    return@launch
                }
                val originData = response.body?.string()
                val type = object : TypeToken<YSResponse<StoreAvailableStatusBean>>() {}.type
                val data: YSResponse<StoreAvailableStatusBean>? = try {
                    JSON.parseObject(originData, type)
                } catch (e: Exception) {
                    LogUtils.warn("fromJson", e.toString())
                    null
                }
                LogUtils.info("HTTP==LOG", "responseBody = $originData")
                LogUtils.info("HTTP==LOG", "data = ${data.toJson()}")
                // Toast codes tell failures apart: -890 when the UI handler throws, -1 for a parse
                // failure, -888 for a background exception, and otherwise the server's errcode.
                workOnUI(`catch` = { e ->
                    DialogUtils.dismissOnlyLoadingDialog()
                    Logger2.showToast("获取门店可用状态${data?.errcode ?: -890}:${e.message}")
                }, scope = scope, handler = {
                    DialogUtils.dismissOnlyLoadingDialog()
                    if (data == null) {
                        Logger2.showToast("获取门店可用状态${data?.errcode ?: -1}:${Exception("协议解析错误").message}")
                    } else when (data.errcode) {
                        509 -> {
                            val serviceCloseType = object : TypeToken<YSResponse<ServiceCloseResult>>() {}.type
                            val serviceClose: YSResponse<ServiceCloseResult>? = try {
                                JSON.parseObject(originData, serviceCloseType)
                            } catch (e: Exception) {
                                LogUtils.warn("fromJson", e.toString())
                                null
                            }
                            AppConfig.get().showServiceCloseNotice(serviceClose?.result?.notice)
                        }
                        20027, 200 -> {
                            if (AppConfig.get().isLoggedIn() || AppConfig.get().getLoginState() != -1) {
                                AppConfig.get().logout()
                            }
                        }
                        0 -> {
                            // A null result leaves the handler silently; the loading dialog was
                            // already dismissed above.
                            val availableStatusBean = data.result ?: return@workOnUI
                            LoginModel.getInstance().setStoreAvailableStatus(availableStatusBean)
                            // Rerunning initView rebuilds the buttons from the freshly stored
                            // status. It also re-reads the intent extra and resets the title
                            // listener, so it must stay safe to repeat.
                            initView()
                        }
                        else -> {
                            val errcode: Int = data.errcode
                            // The toast message falls back from message to errmsg, and then to an
                            // empty text.
                            Logger2.showToast("获取门店可用状态${errcode}:${Exception(data.message ?: data.errmsg ?: "").message}")
                        }
                    }
                })
            } catch (e: Exception) {
                workOnUI(scope = scope, handler = {
                    LogUtils.warn("HTTP==LOG", e.toString())
                    DialogUtils.dismissOnlyLoadingDialog()
                    Logger2.showToast("获取门店可用状态-888:${e.message}")
                })
            }
        }
    }
    /**
     * 申请使用
     */
    private fun applyUse() {
        // The loading dialog opened here is dismissed on every failure path. On success it stays
        // up until getStoreAvailableStatus gets its answer and dismisses it.
        DialogUtils.showDefaultLoading()
        // Apart from isStoreId, which is added inside the coroutine, the application request sends
        // no parameters.
        val params = HashMap<String, Any>()
        val url = ApiConfig.SaasUrls.STORE_APPLY_USE
        val header = getHeaderMap()
        val scope = commonScope()
        val encryptionKey = ApiConfig.XXTEA_KEY
        scope.launch(netDispatcher) {
            try {
                val builder = Request.Builder().url(url)
                params["isStoreId"] = url.contains("saas/")
                builder.post(getReqData(params, null, true, encryptionKey).toRequestBody())
                for ((key, value) in header) {
                    builder.addHeader(key, value.toString())
                }
                val response = okhttpEncryption.newCall(builder.build()).execute()
                LogUtils.info("HTTP==LOG", "method：${response.request.method}")
                LogUtils.info("HTTP==LOG", "url：$url")
                for ((name, value) in response.request.headers) {
                    LogUtils.info("HTTP==LOG", "headers：key = $name value = $value")
                }
                if (!response.isSuccessful) {
                    val code = response.code
                    DialogUtils.dismissOnlyLoadingDialog()
                    Logger2.showToast("申请试用异常${code}:${Exception("NetWorkException").message}")
                    response.close()
                    return@launch
                }
                if (response.body == null) {
                    DialogUtils.dismissOnlyLoadingDialog()
                    Logger2.showToast("申请试用异常1005:${NullPointerException("网络正常，response无赋值").message}")
                    return@launch
                }
                val originData = response.body?.string()
                val type = object : TypeToken<YSResponse<Any>>() {}.type
                val data: YSResponse<Any>? = try {
                    JSON.parseObject(originData, type)
                } catch (e: Exception) {
                    LogUtils.warn("fromJson", e.toString())
                    null
                }
                LogUtils.info("HTTP==LOG", "responseBody = $originData")
                LogUtils.info("HTTP==LOG", "data = ${data.toJson()}")
                workOnUI(`catch` = { e ->
                    val errcode = data?.errcode ?: -890
                    DialogUtils.dismissOnlyLoadingDialog()
                    Logger2.showToast("申请试用异常${errcode}:${e.message}")
                }, scope = scope, handler = {
                    if (data == null) {
                        DialogUtils.dismissOnlyLoadingDialog()
                        Logger2.showToast("申请试用异常${data?.errcode ?: -1}:${Exception("协议解析错误").message}")
                    } else when (data.errcode) {
                        509 -> {
                            val serviceCloseType = object : TypeToken<YSResponse<ServiceCloseResult>>() {}.type
                            val serviceClose: YSResponse<ServiceCloseResult>? = try {
                                JSON.parseObject(originData, serviceCloseType)
                            } catch (e: Exception) {
                                LogUtils.warn("fromJson", e.toString())
                                null
                            }
                            DialogUtils.dismissOnlyLoadingDialog()
                            AppConfig.get().showServiceCloseNotice(serviceClose?.result?.notice)
                        }
                        20027, 200 -> {
                            DialogUtils.dismissOnlyLoadingDialog()
                            if (AppConfig.get().isLoggedIn() || AppConfig.get().getLoginState() != -1) {
                                AppConfig.get().logout()
                            }
                        }
                        0 -> {
                            // The loading dialog stays up on this path; getStoreAvailableStatus
                            // dismisses it when its own reply arrives.
                            getStoreAvailableStatus()
                            // The event is posted right away, before the refreshed status has
                            // arrived, so listeners cannot count on LoginModel already holding the
                            // new status.
                            RxBus.get().post("STORE_STATUS_CHANGE", DefaultHolder.INSTANCE)
                        }
                        else -> {
                            val errcode: Int = data.errcode
                            val error = Exception(data.message ?: data.errmsg ?: "")
                            DialogUtils.dismissOnlyLoadingDialog()
                            Logger2.showToast("申请试用异常${errcode}:${error.message}")
                        }
                    }
                })
            } catch (e: Exception) {
                workOnUI(scope = scope, handler = {
                    LogUtils.warn("HTTP==LOG", e.toString())
                    DialogUtils.dismissOnlyLoadingDialog()
                    Logger2.showToast("申请试用异常-888:${e.message}")
                })
            }
        }
    }

    /**
     * Written by initView from the intent extra and read by getGuideInfo as the storeMenuMap key.
     */
    private var storeMenu = ""
    /**
     * 显示指引信息
     */
    fun showStoreConfigGuideInfo() {
        // Ends the progress started in initData on the success path of getGuideInfo.
        AppConfig.get().dismissProgress()
        storeConfigGuideInfo?.let { bean ->
            val htmlUrl = bean.htmlUrl
            // The web view loads only when both the guide info and its htmlUrl are non-null;
            // otherwise it keeps whatever it showed before.
            htmlUrl?.let { htmlUrl ->
                binding.storeConfigWebView.loadUrl(htmlUrl)
            }
        }
        // TextUtils.isEmpty is true for both null and an empty string, so the video card is hidden
        // when the guide info or its video URL is absent.
        if (TextUtils.isEmpty(storeConfigGuideInfo?.videoUrl)) {
            binding.storeConfigVideoPlayerCard.visibility = View.GONE
        } else {
            binding.storeConfigVideoPlayerCard.visibility = View.VISIBLE
            binding.storeConfigVideoPlayer.setPlayerType(111)
            // A new controller is created on each call, and both listener callbacks are left
            // empty.
            val controller = TxVideoPlayerController(this)
            controller.setOnPlayerListener(object :
                TxVideoPlayerController.c_2 {
                override fun onCompleted() { }
                override fun a(x: Int, y: String?) { }
            })
            binding.storeConfigVideoPlayer.setController(controller)
            binding.storeConfigVideoPlayer.setUp(
                storeConfigGuideInfo?.videoUrl, null
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releasing happens only on destroy; onStop merely pauses, so playback can continue from
        // the same player after the activity returns.
        VideoPlayerManager.getInstance().releaseVideo()
    }

    override fun onStop() {
        super.onStop()
        binding.storeConfigVideoPlayer.pause()
    }

    companion object {
        /**
         * Intent extra key. Its value is the menu title that initView compares to pick the page
         * title and that getGuideInfo uses as the storeMenuMap key.
         */
        const val STORE_MENU = "STORE_MENU"
    }

}
