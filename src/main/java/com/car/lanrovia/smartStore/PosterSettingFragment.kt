/*
 * Collects the settings for a project poster (title, date range, topic, brands, coupons), checks
 * them, and then opens a web page that renders the poster. Brand and coupon choices come back from
 * two picker activities through onActivityResult and are kept in the fragment's lists, while dates
 * come from a wheel date picker that writes into the two time fields. checkData reads those fields
 * and lists, serialises a CreatePosterBean into the page URL, and on the network dispatcher asks
 * the server whether the title is already taken. requestPoster switches to the UI scope to open
 * the URL, show a toast or react to session error codes.
 */
package com.car.lanrovia.smartStore

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import app.api.ApiConfig
import app.api.RequestSigner
import app.log2.LogUtils
import app.login.model.LoginModel
import com.alibaba.fastjson.JSON
import com.car.lanrovia.R
import com.car.lanrovia.base.NewBaseFragment
import com.car.lanrovia.databinding.FragmentPosterSettingBinding
import com.car.lanrovia.smartStore.beans.CouponInfoBean
import com.car.lanrovia.smartStore.beans.CreatePosterBean
import com.car.lanrovia.smartStore.coupon.SelectSendCouponActivity
import com.car.lanrovia.utils.ActivityJumper
import com.car.lanrovia.utils.DateUtils2
import com.lanrovia.interfaces.info.LoginInfo
import com.lanrovia.interfaces.request.YSReqData
import com.lanrovia.interfaces.response.YSResponse
import com.lanrovia.interfaces.result.ServiceCloseResult
import com.google.gson.reflect.TypeToken
import com.talmedex.base.extend.commonScope
import com.talmedex.base.extend.getHeaderMap
import com.talmedex.base.extend.getReqData
import com.talmedex.base.extend.netDispatcher
import com.talmedex.base.extend.okhttp
import com.talmedex.base.extend.okhttpEncryption
import com.talmedex.base.extend.toJson
import com.talmedex.base.extend.workOnUI
import com.talmedex.base.utils.ToastUtil
import com.talmedex.base.utils.XXTea
import app.config.AppConfig
import logger.Logger2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import picker.DatePicker2
import pickerconfig.PickerConfig
import w3.OnDateSelectedListener
import java.lang.reflect.Type

/**
 * The host activity must be a CreateProjectPosterActivity, because posterType casts
 * requireActivity() to it and the pickers use its request-code constants.
 */
class PosterSettingFragment: NewBaseFragment() {

    /**
     * Inflated lazily on first access, so getRootView and every later binding access share one
     * view tree.
     */
    private val binding: FragmentPosterSettingBinding by lazy {
        FragmentPosterSettingBinding.inflate(layoutInflater)
    }

    /**
     * Read from the host activity on every access. Type 1 hides the brand and theme sections and
     * uses a shorter validation path in checkData.
     */
    private val posterType: Int
        get() = (requireActivity() as CreateProjectPosterActivity).type

    var title: String = ""
    var brandId: ArrayList<Int> = arrayListOf()
    var brandName: ArrayList<String> = arrayListOf()
    /**
     * 1 selects the coupon-sending topic, where the condition and coupon sections are shown. 2
     * selects the display-only topic, where they are hidden.
     */
    var topic: Int = 1
    /**
     * Recomputed by checkData before it is sent: always 1 for poster type 1, otherwise 0 when
     * topic is 2 and 1 when topic is 1.
     */
    var upStandard: Int = 1
    var startYear: Int = 0
    var startMonth = 0
    var startDay = 0
    var endYear: Int = 0
    var endMonth = 0
    var endDay = 0
    /**
     * beginTime and endTime are filled from the text fields inside checkData, not when a date is
     * picked.
     */
    var beginTime: String = ""
    var endTime: String = ""

    /**
     * Holds the full coupon beans so they can be passed back to the coupon picker as a
     * preselection; only their ids are sent with the poster.
     */
    var coupons = arrayListOf<CouponInfoBean>()

    override fun getRootView(): View {
        return binding.root
    }

    /**
     * Keeps the character counter next to the title field in step with the text. For example, five
     * typed characters show as （5/8）.
     */
    override fun initData() {
        binding.edtNameSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                binding.tvTitleHint.text = "（${p0?.length ?: 0}/8）"
            }
        })
    }

    override fun initListener() {
        binding.apply {
            viewNextBrand.setOnClickListener {
                val intent = Intent(it.context, SelectPosterBrandActivity::class.java)
                // Existing brand ids are passed only when present, so the picker starts with
                // nothing selected on first use.
                if (brandId.isNotEmpty()) {
                    intent.putIntegerArrayListExtra("POSTER_IDS", brandId)
                }
                // The brand and coupon request codes must match the branches in
                // onActivityResult.
                startActivityForResult(intent, CreateProjectPosterActivity.REQUEST_SELECT_BRAND)
            }

            // The two topic rows work as a radio pair: each sets topic, swaps which icon shows as
            // pressed and toggles the condition and coupon sections together.
            viewClickSend.setOnClickListener {
                topic = 1
                ivSend.setImageResource(R.drawable.radio_btn_pressed)
                ivShow.setImageResource(R.drawable.radio_btn_normal)

                layoutCondition.visibility = View.VISIBLE
                layoutCoupon.visibility = View.VISIBLE
            }

            viewClickShow.setOnClickListener {
                topic = 2
                ivShow.setImageResource(R.drawable.radio_btn_pressed)
                ivSend.setImageResource(R.drawable.radio_btn_normal)

                layoutCondition.visibility = View.GONE
                layoutCoupon.visibility = View.GONE
            }

            edtTimeStart.setOnClickListener {
                showCalendar(true)
            }

            edtTimeEnd.setOnClickListener {
                showCalendar(false)
            }

            viewNextCoupon.setOnClickListener {
                val intent = Intent(it.context, SelectSendCouponActivity::class.java)
                // An empty list is not sent, so the coupon picker receives no SELECT_COUPON extra
                // until something has been chosen.
                if (coupons.size > 0) {
                    intent.putParcelableArrayListExtra("SELECT_COUPON", coupons)
                }
                startActivityForResult(intent, CreateProjectPosterActivity.REQUEST_SELECT_COUPON)
            }
        }
    }

    /**
     * posterType is read here, so the fragment must already be attached to its
     * CreateProjectPosterActivity.
     */
    override fun initView() {
        binding.apply {
            if (posterType == 1) {
                layoutBrand.visibility = View.GONE
                layoutTheme.visibility = View.GONE
            }

        }
    }

    /**
     * Each validation step stops at the first missing value and shows a toast, so nothing is sent
     * until every check passes. The order of checks is title, then brand (except type 1), then
     * start time, end time and coupons.
     */
    fun checkData() {
        val title = binding.edtNameSearch.text.toString().trim()
        if (TextUtils.isEmpty(title)) {
            ToastUtil.toastText("请输入海报标题")
            return
        }
        // Type 1 always requires coupons and ignores topic for validation, although topic is still
        // copied into the bean.
        if (posterType == 1) {
            upStandard = 1

            beginTime = binding.edtTimeStart.text.toString().trim()

            if (TextUtils.isEmpty(beginTime)) {
                ToastUtil.toastText("请输入开始时间")
                return
            }
            endTime = binding.edtTimeEnd.text.toString().trim()
            if (TextUtils.isEmpty(endTime)) {
                ToastUtil.toastText("请输入结束时间")
                return
            }
            if (coupons.isEmpty()) {
                ToastUtil.toastText("请选择优惠券")
                return
            }
        } else {
            if (brandId.isEmpty()) {
                ToastUtil.toastText("请选择品牌")
                return
            }
            // With topic 2 the coupon check below is skipped, so a display-only poster can be
            // submitted without coupons.
            upStandard = if (topic == 2) 0 else 1

            beginTime = binding.edtTimeStart.text.toString().trim()

            if (TextUtils.isEmpty(beginTime)) {
                ToastUtil.toastText("请输入开始时间")
                return
            }
            endTime = binding.edtTimeEnd.text.toString().trim()
            if (TextUtils.isEmpty(endTime)) {
                ToastUtil.toastText("请输入结束时间")
                return
            }

            if (topic == 1 && coupons.isEmpty()) {
                ToastUtil.toastText("请选择优惠券")
                return
            }
        }

        val createPosterBean = CreatePosterBean()
        createPosterBean.type = posterType

        createPosterBean.title = title
        createPosterBean.topic = topic
        createPosterBean.beginTime = beginTime
        createPosterBean.endTime = endTime
        createPosterBean.brandId = brandId
        createPosterBean.brandName = brandName
        createPosterBean.upStandard = upStandard
        // Only coupon ids go into the bean. For example, coupons with ids 4 and 9 become [4, 9].
        val ids = arrayListOf<Int>()
        coupons.forEach {
            ids.add(it.id)
        }
        createPosterBean.coupons = ids
        // Store details are taken from the logged-in store. A missing store info turns each field
        // into the text null through toString on a null value.
        createPosterBean.storeName =
            LoginModel.getInstance().getStoreInfo()?.name.toString()
        createPosterBean.address =
            LoginModel.getInstance().getStoreInfo()?.address.toString()
        createPosterBean.tel =
            LoginModel.getInstance().getStoreInfo()?.contactNumber.toString()

        // The bean JSON is URI-encoded into the str query parameter, so the page gets every
        // setting from the URL itself.
        val json = createPosterBean.toJson()

        // The same URL is passed below as both successUrl and errorUrl, so network or server
        // failures still open the poster page, and only a taken title stops it.
        val url = ApiConfig.h5ShopBaseUrl + "saas/poster/make/view?backApp=1&str=${Uri.encode(json)}"

        val map = hashMapOf<String, Any?>()
        map["title"] = title

        // Headers and the scope are taken on the calling thread before launching, then the
        // blocking request runs on netDispatcher.
        val headerMap = getHeaderMap()
        val scope = commonScope()
        scope.launch(netDispatcher) {
            requestPoster(
                url = ApiConfig.SaasUrls.STORE_POSTER_TITLE,
                params = map,
                applyFreeService = true,
                encryptionKey = ApiConfig.XXTEA_KEY,
                customerRequestHeaderMap = headerMap,
                scope = scope,
                errorUrl = url, successUrl = url
            )
        }
    }

    /**
     * Results are used only when the picker returns RESULT_OK with data. A cancel leaves the
     * current brand and coupon selection unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            data ?: return

            when(requestCode) {
                CreateProjectPosterActivity.REQUEST_SELECT_BRAND -> {
                    var selectedBrandName = "已选："

                    val selectIds = data.getIntegerArrayListExtra("POSTER_IDS")
                    val selectNames = data.getStringArrayListExtra("POSTER_NAME")

                    // An empty or missing id list clears the brand selection and puts back the
                    // prompt hint.
                    if (selectIds.isNullOrEmpty()) {
                        this.brandId.clear()
                        binding.tvSelectedBrand.text = ""
                        binding.tvSelectedBrand.hint = "请选择品牌"
                    } else {
                        this.brandId.clear()
                        this.brandId.addAll(selectIds)
                        // Ids are dropped again when no names come back, so the brand stays
                        // unselected, while brandName keeps its previous contents.
                        if (selectNames.isNullOrEmpty()) {
                            this.brandId.clear()
                            binding.tvSelectedBrand.hint = "请选择品牌"
                        } else {
                            this.brandName.clear()
                            this.brandName.addAll(selectNames)

                            // Names are joined after the 已选： prefix with 、 between them and none
                            // after the last. For example, A and B give 已选：A、B.
                            for (index in selectNames.indices) {
                                selectedBrandName += if (index == selectNames.size - 1) {
                                    selectNames[index]
                                } else {
                                    selectNames[index] + "、"
                                }
                            }
                            binding.tvSelectedBrand.text = selectedBrandName
                        }
                    }

                }

                CreateProjectPosterActivity.REQUEST_SELECT_COUPON -> {
                    var selectedCouponName = "已选："
                    // Beans come back as Parcelables under the same key used to send the
                    // preselection.
                    val coupon = data.getParcelableArrayListExtra<CouponInfoBean>(("SELECT_COUPON"))

                    if (coupon.isNullOrEmpty()) {
                        this.coupons.clear()
                        binding.tvSelectedCoupon.text = ""
                        binding.tvSelectedCoupon.hint = "请选择优惠券"
                    } else {
                        this.coupons.clear()
                        this.coupons.addAll(coupon)

                        // Each coupon becomes a bracketed kind label followed by its text: type 1
                        // shows its discount with the 折券 suffix, and any other type shows a fixed
                        // free-trial text. Separators go between entries, as for brands.
                        for (index in coupon.indices) {
                            val couponText: String
                            val bean = coupon[index]
                            selectedCouponName += if (index == coupon.size - 1) {
                                couponText = "${bean.discount}折券"
                                "【${if (bean.type == 1) "折扣券" else "免费券"}】${if (bean.type == 1) couponText else "免费体验券"}"
                            } else {
                                couponText = "${bean.discount}折券"
                                "【${if (bean.type == 1) "折扣券" else "免费券"}】${if (bean.type == 1) couponText else "免费体验券"}、"
                            }
                        }
                        binding.tvSelectedCoupon.text = selectedCouponName
                    }

                }

            }

        }
    }

    /**
     * A new picker is built on each tap. isStartTime decides which field the chosen date is
     * written to and which field it is checked against.
     */
    fun showCalendar(isStartTime: Boolean) {
        PickerConfig.getInstance().topLineColor = -0x110f08
        val picker = DatePicker2(requireActivity())
        val wheelLayout = picker.wheelLayout
        wheelLayout.setPadding(100, 0, 100, 0)
        wheelLayout.setDateMode(0)
        wheelLayout.setDateLabel("年", "月", "日")
        picker.setOnDateSelectedListener(DatePickListener(isStartTime, this))

        picker.show()
    }

    /**
     * Holds the fragment reference so the chosen date can be checked against the other field and
     * written back.
     */
    class DatePickListener(
        private val isStartTime: Boolean,
        private val fragment: PosterSettingFragment
    ) : OnDateSelectedListener {
        override fun onDateSelected(year: Int, month: Int, day: Int) {
            val curDayStr = "$month"
            val curDay = "$day"
            // Month and day are zero-padded to two digits, so month 3 and day 7 become -03- and
            // -07, giving yyyy-MM-dd text that DateUtils2 compares.
            val dateStr = year.toString() + "-" + (if (month < 10) "0" + curDayStr else curDayStr) + "-" + if (day < 10) "0$curDay" else curDay
            if (isStartTime) {
                val end = fragment.binding.edtTimeEnd.text.toString()
                if (!TextUtils.isEmpty(end)) {
                    // A start date is accepted only if DateUtils2.isBeforeDate says it is before
                    // an existing end date. On rejection a toast is shown and neither the field
                    // nor the stored parts change.
                    if (!DateUtils2.isBeforeDate(dateStr, end)) {
                        ToastUtil.toastText("开始日期必须少于结束日期")
                        return
                    } else {
                        fragment.binding.edtTimeStart.setText(dateStr)
                    }
                } else {
                    fragment.binding.edtTimeStart.setText(dateStr)
                }
                fragment.startYear = year
                fragment.startMonth = month
                fragment.startDay = day
            } else {
                val startTime = fragment.binding.edtTimeStart.text.toString()
                if (!TextUtils.isEmpty(startTime)) {
                    // Mirrors the start check: the end date is accepted only if
                    // DateUtils2.isAfterDate says it is after an existing start date. With no
                    // start set, any date is taken.
                    if (!DateUtils2.isAfterDate(dateStr, startTime)) {
                        ToastUtil.toastText("结束日期必须大于开始日期")
                        return
                    } else {
                        fragment.binding.edtTimeEnd.setText(dateStr)
                    }
                } else {
                    fragment.binding.edtTimeEnd.setText(dateStr)
                }
                fragment.endYear = year
                fragment.endMonth = month
                fragment.endDay = day
            }
        }
    }

    /**
     * TypeToken subclasses capture the full generic response type so that fastjson can parse the
     * body into YSResponse with the right result type.
     */
    class BooleanResponseType : TypeToken<YSResponse<Boolean>>()
    class ServiceCloseResponseType: TypeToken<YSResponse<ServiceCloseResult>>()

    /**
     * Builds a POST, runs it synchronously on the calling coroutine's thread, then hands the
     * outcome to the UI scope. Every failure path opens errorUrl, and only errcode 0 with a false
     * result opens successUrl.
     */
    private suspend fun requestPoster(
        url: String,
        data: Any? = null,
        params: MutableMap<String, Any?>? = null,
        okHttpClient: OkHttpClient? = null,
        loginInfo: LoginInfo? = null,
        applyFreeService: Boolean = false,
        encryptionKey: String,
        customerRequestHeaderMap: Map<String, Any>,
        scope: CoroutineScope,
        successUrl: String,
        errorUrl: String

    ) {
        try {
            //创建请求对像
            val requestBuilder = Request.Builder().url(url)
            // This is the branch checkData uses. It sets isStoreId to true for any URL containing
            // saas/ before getReqData builds the body from the params, login info and key.
            if (data == null && params != null) {
                params["isStoreId"] = url.contains("saas/")
                requestBuilder.post(
                    getReqData(
                        params,
                        loginInfo,
                        applyFreeService,
                        encryptionKey
                    ).toRequestBody()
                )
            } else if (data == null && params == null) {
                // With neither data nor params, an empty map is still run through getReqData, so
                // the request carries a body.
                val map = HashMap<String, Any?>()
                requestBuilder.post(
                    getReqData(
                        map,
                        loginInfo,
                        applyFreeService,
                        encryptionKey
                    ).toRequestBody()
                )
            } else if (data is RequestBody) {
                // A ready RequestBody is posted as it is, without signing or encoding.
                requestBuilder.post(data)
            } else if (data != null) {
                // Other data objects are wrapped in YSReqData and signed. When applyFreeService is
                // set, they are XXTea-encoded with encryptionKey; otherwise they are sent as plain
                // JSON.
                val ysReqData = YSReqData<Any>()
                ysReqData.data = data
                RequestSigner.sign(ysReqData, loginInfo)
                LogUtils.trace("HTTP==LOG", "getReqData 加密前的数据" + JSON.toJSONString(ysReqData))
                val requestBody: RequestBody = if (applyFreeService) {
                    XXTea.encodeReqData(ysReqData, encryptionKey).toRequestBody()
                } else {
                    ysReqData.toJson().toRequestBody()

                }

                requestBuilder.post(requestBody)
            }
            // Header values of any type are added through toString.
            for ((key, value) in customerRequestHeaderMap) {
                requestBuilder.addHeader(key, value.toString())
            }
            var response: Response? = null
            // A passed client wins. Otherwise applyFreeService picks the encrypting client, which
            // is the one checkData's call uses.
            if (okHttpClient != null) {
                response = okHttpClient.newCall(requestBuilder.build()).execute()
            } else if (applyFreeService) {
                response = okhttpEncryption.newCall(requestBuilder.build()).execute()
            } else {
                response = okhttp.newCall(requestBuilder.build()).execute()
            }
            LogUtils.trace("HTTP==LOG", "method：${response.request.method}")
            LogUtils.trace("HTTP==LOG", "url：$url")
            for (header in response.request.headers) {
                LogUtils.trace(
                    "HTTP==LOG",
                    "headers：key = ${header.first} value = ${header.second}"
                )
            }

            // A non-2xx status closes the response and opens errorUrl without reading the body.
            if (!response.isSuccessful) {
                Logger2.logError(
                    "申请试用异常${response.code}:${Exception("NetWorkException").message}"
                )
                response.close()
                ActivityJumper.openWebPageWithOptions("", errorUrl, true, true)
                return
            }
            // 如果网络正常，但response无赋值
            if (null == response.body) {
                Logger2.logError(
                    "申请试用异常1005:" + NullPointerException("网络正常，response无赋值").message
                )
                ActivityJumper.openWebPageWithOptions("", errorUrl, true, true)
                return
            }
            // The body can be read only once, so the string is kept and reused below for the
            // second parse when errcode is 509.
            val responseBody = response.body?.string()
            // 转为实体类
            val responseType: Type = BooleanResponseType().type
            // A parse failure is logged and yields null, and the UI handler treats that null as a
            // protocol error.
            val data1 = try {
                JSON.parseObject(responseBody, responseType) as YSResponse<Boolean>?
            } catch (e: Exception) {
                LogUtils.info("fromJson", e.toString())
                null
            }

            LogUtils.trace("HTTP==LOG", "responseBody = $responseBody")
            LogUtils.trace("HTTP==LOG", "data = ${data1.toJson()}")

            // The catch block given to workOnUI logs the server errcode, or -890 when nothing was
            // parsed, and opens errorUrl.
            workOnUI(`catch` = { e ->
                Logger2.logError(
                    "申请试用异常${data1?.errcode ?: -890}:${e.message}"
                )
                ActivityJumper.openWebPageWithOptions("", errorUrl, true, true)
            }, handler = {
                if (data1 == null) {
                    Logger2.logError(
                        "申请试用异常-1:${Exception("协议解析错误").message}"
                    )
                    ActivityJumper.openWebPageWithOptions("", errorUrl, true, true)
                    return@workOnUI
                }
                when (data1.errcode) {
                    // For 509 the same body is parsed again as a service-close result, and its
                    // notice is saved to the session. No page is opened.
                    509 -> {
                        val responseType2 = ServiceCloseResponseType().type
                        val responseEntity: YSResponse<ServiceCloseResult>? = try {
                            JSON.parseObject(responseBody, responseType2)
                        } catch (e: Exception) {
                            LogUtils.info("fromJson", e.toString())
                            null
                        }
                        AppConfig.session().saveServiceNotice(responseEntity?.result?.notice)
                    }
                    // For 20027 and 200 the session is cleared when the user is logged in or
                    // userState is not -1. No page is opened here either.
                    20027, 200 -> {
                        if (AppConfig.session().isLoggedIn() ||
                            AppConfig.session().userState != -1) {
                            AppConfig.session().clearSession()
                        }
                    }
                    // The title check passes only when result is exactly false. A true or null
                    // result shows the title-exists toast.
                    0 -> {
                        if (data1.result == false) {
                            // 海报标题不存在可以使用
                            ActivityJumper.openWebPageWithOptions("", successUrl, true, true)
                            return@workOnUI
                        } else {
                            // 海报标题已存在
                            ToastUtil.toastText("海报标题已存在！")
                            return@workOnUI
                        }
                    }
                    else -> {
                        // The logged text uses message, then errmsg, then an empty string.
                        Logger2.logError(
                            "申请试用异常${data1.errcode}:${Exception(data1.message ?: data1.errmsg ?: "").message}"
                        )
                        ActivityJumper.openWebPageWithOptions("", errorUrl, true, true)
                        return@workOnUI
                    }
                }
            }, scope = scope)
        } catch (e: Exception) {
            // Any exception from building, running or reading the request is logged and routed to
            // errorUrl on the UI scope.
            workOnUI(scope = scope, handler = {
                LogUtils.info("HTTP==LOG", "$e")
                Logger2.logError(
                    "申请试用异常-888:" + e.message
                )
                ActivityJumper.openWebPageWithOptions("", errorUrl, true, true)
            })

        }
    }

}
