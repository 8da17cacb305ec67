/*
 * Shows two summary rows, one for cars at the store and one for unpaid orders, filled from a
 * server call and turned into navigation actions. getTabBookInfo runs on every onStart and
 * refreshData call. It posts an encrypted request on the network dispatcher, parses the reply and,
 * on errcode 0, passes the result to setBooKInfoData on the UI thread. setBooKInfoData keeps the
 * data in bookTabInfo, which the click handlers later read to build page links or to call
 * setOrderStatus. After a successful status change, setOrderStatus reloads the tab through
 * getTabBookInfo so the rows show the new state.
 */
package com.car.lanrovia.smartStore.catchCar

import android.view.View
import com.alibaba.fastjson.JSON
import com.car.lanrovia.R
import com.car.lanrovia.base.NewBaseFragment
import com.car.lanrovia.databinding.FragmentCatchCarTabBinding
import com.car.lanrovia.smartStore.beans.BookTabInfo
import com.car.lanrovia.utils.ActivityJumper
import com.car.lanrovia.utils.formatDoubleTwoDecimals
import com.car.lanrovia.utils.formatUserName
import com.lanrovia.interfaces.response.YSResponse
import com.lanrovia.interfaces.result.ServiceCloseResult
import com.google.gson.reflect.TypeToken
import com.talmedex.base.extend.commonScope
import com.talmedex.base.extend.getHeaderMap
import com.talmedex.base.extend.getNetDispatcher
import com.talmedex.base.extend.getOkhttpEncryption
import com.talmedex.base.extend.getReqData
import com.talmedex.base.extend.onClick
import com.talmedex.base.extend.toJson
import com.talmedex.base.extend.workOnUI
import com.talmedex.base.utils.ToastUtil
import app.api.ApiConfig
import app.config.AppConfig
import app.log2.LogUtils
import app.login.model.LoginModel
import logger.Logger2 as Logger
import kotlinx.coroutines.launch
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class CatchCarTabFragment : NewBaseFragment() {
    /**
     * Holds the last errcode 0 result; it stays null until the first one arrives and is replaced
     * whole by each later one.
     */
    private var bookTabInfo: BookTabInfo? = null
    /**
     * Inflated on the first access through getRootView and kept as one instance for the fragment's
     * life.
     */
    private val binding by lazy { FragmentCatchCarTabBinding.inflate(layoutInflater) }

    override fun getRootView(): View {
        return binding.root
    }

    override fun initListener() {
        // Finish button of the store row; setBooKInfoData shows it only when toStoreData is
        // non-null, and the chain below expects that loaded data.
        binding.arriveStoreFinish.onClick {
            if (LoginModel.getInstance().isStoreExpired()) {
                bookTabInfo!!.toStoreData!!.projects!!.let {
                    // An empty project list stops here with a toast, before any request is made.
                    if (it.isEmpty()) {
                        ToastUtil.toastText("需要添加施工项目才能结算")
                        return@onClick
                    }
                    var hasCost = false
                    // The loop stops at the first project whose projectPrice is 0; otherwise
                    // hasCost becomes true if any project has isPay 2. Example: prices 1500 and
                    // 800 with isPay 1 and 2 give hasCost true and open the confirm page; with
                    // isPay 1 and 1 the order goes straight to setOrderStatus.
                    bookTabInfo!!.toStoreData!!.projects?.forEach {
                        if (it.projectPrice == 0) {
                            ToastUtil.toastText("存在未编辑价格的项目")
                            return@onClick
                        }
                        if (it.isPay == 2)
                            hasCost = true
                    }
                    if (hasCost) {
                        ActivityJumper.openWebPageWithOptions(
                            "",
                            ApiConfig.H5_SHOP_BASE_URL + "saas/operateOrder/comfirmDetail?pageType=1&backApp=1&carOrderId=${bookTabInfo!!.toStoreData!!.id}",
                            true,
                            true
                        )
                    } else {
                        // Status 5 is sent without a confirm page; a successful reply reloads this
                        // tab.
                        setOrderStatus(bookTabInfo!!.toStoreData!!.id, 5)
                    }
                }
            } else {
                // Whenever isStoreExpired() returns false, every handler in this method opens this
                // same store management page instead.
                ActivityJumper.openStoreManagementPre("接车记录")
            }

        }
        // Uses the unpaid order's orderSn in the detail link; this button is shown only when
        // notPayData is non-null.
        binding.noPayToPay.onClick {
            if (LoginModel.getInstance().isStoreExpired()) {
                ActivityJumper.openWebPageWithOptions(
                    "",
                    ApiConfig.H5_SHOP_BASE_URL + "saas/operateOrder/detail?backApp=1&orderSn=${bookTabInfo!!.notPayData!!.orderSn}",
                    true,
                    true
                )
            } else {
                ActivityJumper.openStoreManagementPre("接车记录")
            }
        }
        binding.arriveStoreLayout.onClick {
            if (LoginModel.getInstance().isStoreExpired()) {
                // This row stays clickable even with no data. It does nothing until a load has set
                // bookTabInfo, and does nothing when toStoreData is null.
                if (bookTabInfo?.toStoreData != null) {
                    ActivityJumper.openCatchCarRecord(2, true)
                }
            } else {
                ActivityJumper.openStoreManagementPre("接车记录")
            }
        }
        // Same guard as the store row, but opens the record screen with 3 instead of 2.
        binding.noPayLayout.onClick {
            if (LoginModel.getInstance().isStoreExpired()) {
                if (bookTabInfo?.notPayData != null) {
                    ActivityJumper.openCatchCarRecord(3, true)
                }
            } else {
                ActivityJumper.openStoreManagementPre("接车记录")
            }
        }
    }

    override fun initData() {

    }

    override fun initView() {

    }

    /**
     * Reloading on each start means returning from the web pages or record screens shows fresh
     * counts.
     */
    override fun onStart() {
        super.onStart()
        getTabBookInfo()
    }

    /**
     * Entry point for callers outside the fragment; it runs the same load as onStart.
     */
    fun refreshData(){
        getTabBookInfo()
    }

    private fun getTabBookInfo() {
        // The store id is read once, when the call starts, so switching stores later needs another
        // load.
        val params = HashMap<String, Any>().apply { put("cid", LoginModel.getInstance().selectedStoreId) }
        val url = ApiConfig.SaasUrls.GET_TAB_BOOK_INFO
        val headers = getHeaderMap()
        val scope = commonScope()
        val encryptionKey = ApiConfig.XXTEA_KEY
        // The request runs as a blocking execute on the network dispatcher; only the parsed result
        // goes back to the UI through workOnUI.
        scope.launch(getNetDispatcher()) {
            try {
                val builder = Request.Builder().url(url)
                // isStoreId is true only when the URL contains "saas/", and it is added to the map
                // before the map is encrypted.
                params["isStoreId"] = url.contains("saas/")
                // parameters are sent encrypted with the XXTEA key
                builder.post(getReqData(params, null, true, encryptionKey).toRequestBody())
                for ((key, value) in headers) {
                    builder.addHeader(key, value.toString())
                }
                val response = getOkhttpEncryption().newCall(builder.build()).execute()
                LogUtils.trace("HTTP==LOG", "method：" + response.request.method)
                LogUtils.trace("HTTP==LOG", "url：" + url)
                for ((key, value) in response.request.headers) {
                    LogUtils.trace("HTTP==LOG", "headers：key = $key value = $value")
                }
                // A non-2xx reply ends the call silently, with no toast, and the rows keep their
                // previous content.
                if (!response.isSuccessful) {
                    response.close()
                    return@launch
                }
                if (response.body == null) {
                    return@launch
                }
                val responseBody = response.body?.string()
                // Gson's TypeToken only supplies the generic type; fastjson does the parsing. A
                // parse failure becomes null instead of throwing.
                val type = object : TypeToken<YSResponse<BookTabInfo>>() {}.type
                val data: YSResponse<BookTabInfo>? = try {
                    JSON.parseObject(responseBody, type)
                } catch (e: Exception) {
                    LogUtils.warn("fromJson", e.toString())
                    null
                }
                LogUtils.trace("HTTP==LOG", "responseBody = " + responseBody)
                LogUtils.trace("HTTP==LOG", "data = " + data.toJson())
                // The empty catch means any error thrown while updating the views is dropped
                // without a message.
                workOnUI(`catch` = { }, scope = scope) {
                    if (data == null) {
                        return@workOnUI
                    }
                    // Only 509, 20027, 200 and 0 are handled; any other errcode leaves the screen
                    // unchanged. Here 200 leads to logout, not to rendering.
                    when (data.errcode) {
                        509 -> {
                            val serviceCloseType = object : TypeToken<YSResponse<ServiceCloseResult>>() {}.type
                            val serviceClose: YSResponse<ServiceCloseResult>? = try {
                                JSON.parseObject(responseBody, serviceCloseType)
                            } catch (e: Exception) {
                                LogUtils.warn("fromJson", e.toString())
                                null
                            }
                            // The body is parsed a second time as ServiceCloseResult; if that
                            // fails, the notice passed on is null.
                            AppConfig.getSession().showServiceClosed(serviceClose?.result?.notice)
                        }
                        20027, 200 -> {
                            // Logout runs only if the session still counts as logged in or still
                            // has a user id other than -1.
                            if (AppConfig.getSession().isLoggedIn() || AppConfig.getSession().getUserId() != -1) {
                                AppConfig.getSession().logout()
                            }
                        }
                        0 -> {
                            // result is forced non-null, so a 0 reply without a result throws
                            // inside workOnUI and is dropped by its empty catch.
                            setBooKInfoData(data.result!!)
                        }
                    }
                }
            } catch (e: Exception) {
                // Network and I/O failures are only logged, and the user sees nothing.
                workOnUI(scope = scope) {
                    LogUtils.warn("HTTP==LOG", e.toString())
                }
            }
        }
    }

    private fun setBooKInfoData(bookInfo: BookTabInfo) {
        bookTabInfo = bookInfo
        // Each row is either filled from its data object or reset to a placeholder state.
        if (bookInfo.toStoreData != null) {
            binding.arriveStoreNumName.setTextColor(resources.getColor(R.color.color_333333))
            binding.arriveStoreNum.setTextColor(resources.getColor(R.color.color_333333))
            binding.arriveStorePrice.visibility = View.VISIBLE
            binding.arriveStoreFinish.visibility = View.VISIBLE
            // pay is divided by 100.0 before formatting, so 12345 becomes 123.45 and is shown with
            // the suffix.
            binding.arriveStorePrice.text =
                (bookInfo.toStoreData!!.pay / 100.0).formatDoubleTwoDecimals() + "元"
            binding.arriveStoreNum.text = "(${bookInfo.toStore})"
            // Shows the car number, a middle dot, then the formatted name; null truename and name
            // become empty strings first.
            binding.arriveStoreUserInfo.text = "${bookInfo.toStoreData!!.carNumber}·${
                (bookInfo.toStoreData!!.truename).orEmpty().formatUserName(bookInfo.toStoreData!!.name.orEmpty(), bookInfo.toStoreData!!.sex)
            }"
        } else {
            // Placeholder state: count 0, grey text, dark arrow, finish button removed, and price
            // INVISIBLE so it still takes its space.
            binding.arriveStorePriceName.text = "待完工"
            binding.arriveStoreNum.text = "(${0})"
            binding.arriveStoreNumName.setTextColor(resources.getColor(R.color.color_999999))
            binding.arriveStoreNum.setTextColor(resources.getColor(R.color.color_999999))
            binding.arriveStoreArrowRight.setImageResource(R.drawable.arrow_right_dark)
            binding.arriveStoreUserInfo.text = "暂无"
            binding.arriveStoreFinish.visibility = View.GONE
            binding.arriveStorePrice.visibility = View.INVISIBLE
        }
        if (bookInfo.notPayData != null) {
            binding.noPayNumName.setTextColor(resources.getColor(R.color.color_333333))
            // When unpaid data exists, the count is drawn in red rather than the dark grey used
            // for the store row.
            binding.noPayNum.setTextColor(resources.getColor(R.color.color_FF3434))
            binding.noPayToPay.visibility = View.VISIBLE
            binding.noPayPrice.visibility = View.VISIBLE
            binding.noPayPrice.text =
                (bookInfo.notPayData!!.pay / 100.0).formatDoubleTwoDecimals() + "元"
            binding.noPayNum.text = "(${bookInfo.notPay})"
            binding.noPayUserInfo.text = "${bookInfo.notPayData!!.carNumber}·${
                (bookInfo.notPayData!!.truename).orEmpty().formatUserName(bookInfo.notPayData!!.name.orEmpty(), bookInfo.notPayData!!.sex)
            }"
        } else {
            // The unpaid placeholder resets the same views as the store row, except that it does
            // not change a price label.
            binding.noPayNum.text = "(${0})"
            binding.noPayNumName.setTextColor(resources.getColor(R.color.color_999999))
            binding.noPayNum.setTextColor(resources.getColor(R.color.color_999999))
            binding.noPayArrowRight.setImageResource(R.drawable.arrow_right_dark)
            binding.noPayUserInfo.text = "暂无"
            binding.noPayToPay.visibility = View.GONE
            binding.noPayPrice.visibility = View.INVISIBLE
        }
    }

    /**
     * 更改项目的状态
     */
    fun setOrderStatus(
        orderId: Int,
        status: Int
    ) {
        // Only id and status are set here; isStoreId is added inside the coroutine, as in
        // getTabBookInfo.
        val params = HashMap<String, Any>().apply {
            this@apply["id"] = orderId
            this@apply["status"] = status
        }
        val url = ApiConfig.SaasUrls.PROJECT_ORDER_STATUS
        val headers = getHeaderMap()
        val scope = commonScope()
        val encryptionKey = ApiConfig.XXTEA_KEY
        scope.launch(getNetDispatcher()) {
            try {
                val builder = Request.Builder().url(url)
                params["isStoreId"] = url.contains("saas/")
                // parameters are sent encrypted with the XXTEA key
                builder.post(getReqData(params, null, true, encryptionKey).toRequestBody())
                for ((key, value) in headers) {
                    builder.addHeader(key, value.toString())
                }
                val response = getOkhttpEncryption().newCall(builder.build()).execute()
                LogUtils.trace("HTTP==LOG", "method：" + response.request.method)
                LogUtils.trace("HTTP==LOG", "url：" + url)
                for ((key, value) in response.request.headers) {
                    LogUtils.trace("HTTP==LOG", "headers：key = $key value = $value")
                }
                // Every failure path in this call shows the same error message, unlike
                // getTabBookInfo, which stays silent.
                if (!response.isSuccessful) {
                    response.close()
                    Logger.showError("修改项目详情出错")
                    return@launch
                }
                if (response.body == null) {
                    Logger.showError("修改项目详情出错")
                    return@launch
                }
                val responseBody = response.body?.string()
                // The reply is parsed only for its errcode; the String result is never read.
                val type = object : TypeToken<YSResponse<String>>() {}.type
                val data: YSResponse<String>? = try {
                    JSON.parseObject(responseBody, type)
                } catch (e: Exception) {
                    LogUtils.warn("fromJson", e.toString())
                    null
                }
                LogUtils.trace("HTTP==LOG", "responseBody = " + responseBody)
                LogUtils.trace("HTTP==LOG", "data = " + data.toJson())
                // Errors thrown while handling the reply on the UI thread show the error message
                // through this catch.
                workOnUI(`catch` = { Logger.showError("修改项目详情出错") }, scope = scope) {
                    if (data == null) {
                        Logger.showError("修改项目详情出错")
                        return@workOnUI
                    }
                    when (data.errcode) {
                        509 -> {
                            val serviceCloseType = object : TypeToken<YSResponse<ServiceCloseResult>>() {}.type
                            val serviceClose: YSResponse<ServiceCloseResult>? = try {
                                JSON.parseObject(responseBody, serviceCloseType)
                            } catch (e: Exception) {
                                LogUtils.warn("fromJson", e.toString())
                                null
                            }
                            AppConfig.getSession().showServiceClosed(serviceClose?.result?.notice)
                        }
                        20027, 200 -> {
                            if (AppConfig.getSession().isLoggedIn() || AppConfig.getSession().getUserId() != -1) {
                                AppConfig.getSession().logout()
                            }
                        }
                        0 -> {
                            // A successful change reloads the tab, so the rows and bookTabInfo
                            // reflect the server's new state.
                            getTabBookInfo()
                        }
                        else -> {
                            // Unlike getTabBookInfo, any unhandled errcode here is reported to the
                            // user.
                            Logger.showError("修改项目详情出错")
                        }
                    }
                }
            } catch (e: Exception) {
                // Network and I/O failures are both logged and shown, switched back to the UI
                // thread first.
                workOnUI(scope = scope) {
                    LogUtils.warn("HTTP==LOG", e.toString())
                    Logger.showError("修改项目详情出错")
                }
            }
        }
    }


}
