/*
 * Binds an OBD device, whose code is typed or scanned, either to one of the user's companies or to
 * a new company entered by name. The field `select` is shared by the header option, the list rows
 * and the bind handler: 0 means the new-company option, n means row n-1, and -1 means nothing is
 * chosen yet. Scan results come back through RxBus, so the activity registers in onCreate and
 * unregisters in onDestroy. The bind handler checks the input, sends the request on a network
 * dispatcher, and handles the reply's errcode on the UI thread; on success it broadcasts an event
 * and closes the screen.
 */
package com.car.lanrovia.module.user_center

import app.config.AppConfig
import app.analytics.DataReportManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import app.api.ApiConfig
import app.api.RequestSigner
import com.alibaba.fastjson.JSON
import com.car.lanrovia.R
import com.car.lanrovia.base.BaseActivity
import com.car.lanrovia.databinding.ActivityBindObdBinding
import com.car.lanrovia.databinding.ItemObdBindSelectBinding
import com.car.lanrovia.module.adapter.UIModuleAdapter
import com.car.lanrovia.utils.ActivityJumper
import com.car.lanrovia.utils.DialogUtils
import com.lanrovia.interfaces.info.CompanyInfo
import com.lanrovia.interfaces.info.LoginInfo
import com.lanrovia.interfaces.request.YSReqData
import com.lanrovia.interfaces.response.YSResponse
import com.lanrovia.interfaces.result.ServiceCloseResult
import com.google.gson.reflect.TypeToken
import com.hwangjr.rxbus.RxBus
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import com.talmedex.base.extend.commonScope
import com.talmedex.base.extend.getHeaderMap
import com.talmedex.base.extend.getReqData
import com.talmedex.base.extend.isEmpty
import com.talmedex.base.extend.layoutInflater
import com.talmedex.base.extend.netDispatcher
import com.talmedex.base.extend.okhttp
import com.talmedex.base.extend.okhttpEncryption
import com.talmedex.base.extend.onClick
import com.talmedex.base.extend.toJson
import com.talmedex.base.extend.vertical
import com.talmedex.base.extend.workOnUI
import com.talmedex.base.utils.ToastUtil
import com.talmedex.base.utils.XXTea
import app.data.NameHolder
import app.data.DefaultHolder
import kotlinx.coroutines.launch
import app.log2.LogUtils
import app.login.model.LoginModel
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class BindObdActivity : BaseActivity() {
    private val binding by lazy { ActivityBindObdBinding.inflate(LayoutInflater.from(this)) }
    /**
     * Holds the user's companies with duplicate cids removed; initView fills it and the adapter
     * draws from it.
     */
    private val list = ArrayList<CompanyInfo>()
    /**
     * Selection code: -1 is none, 0 is the new-company name option, and k ≥ 1 is list[k-1];
     * initView sets it first, and select() changes it after that.
     */
    private var select = -1
    /**
     * Each row compares `select` with position+1 when it is bound, so select() has to call
     * notifyDataSetChanged for the icons to update.
     */
    private val adapter by lazy {
        UIModuleAdapter<ItemObdBindSelectBinding, CompanyInfo>(
            list,
            { parent, _ ->
                ItemObdBindSelectBinding.inflate(parent.layoutInflater(), parent, false)
            }
        ) { itemMtu, position, data ->
            itemMtu.binding.topLine.visibility = if (position == 0) View.GONE else View.VISIBLE
            itemMtu.binding.name.text = data.name
            itemMtu.binding.selectIcon.setImageResource(if (select == position + 1) R.drawable.ic_obd_d3d5d9 else R.drawable.ic_obd_fff0f2f6)
            itemMtu.binding.selectIcon.onClick(0L) {
                // Rows are offset by one, so tapping row 2 sets select to 3, leaving 0 free for
                // the header option.
                select(position + 1)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be registered before the scan screen can answer, or the SCAN_BAR_CODE_RESULT event
        // is never delivered to this activity.
        RxBus.get().register(this)
        setContentView(binding.root)
        initView()
        initListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        RxBus.get().unregister(this)
    }

    private fun initListener() {
        binding.inputClear.onClick {
            binding.inputEdit.setText("")
            binding.inputClear.visibility = View.GONE
        }
        // The scanned code comes back later through onProblemIssueSuccessEvent and is not returned
        // here.
        binding.scanIcon.onClick {
            ActivityJumper.openScanObd(this)
        }
        binding.bind.onClick(1000L) {
            // The loading dialog opens before validation, so every early return below has to
            // dismiss it again.
            DialogUtils.showDefaultLoading()
            val uuid = binding.inputEdit.text.toString().trim()
            if (uuid.isEmpty()) {
                DialogUtils.dismissOnlyLoadingDialog()
                ToastUtil.toastText(binding.inputEdit.hint.toString())
                return@onClick
            }
            if (select < 0) {
                DialogUtils.dismissOnlyLoadingDialog()
                ToastUtil.toastText("请选择一个企业绑定OBD")
                return@onClick
            }
            val params = HashMap<String, Any?>()
            val name = binding.nameInput.text.toString().trim()
            // For select 0 the company name is required and sent as "name"; for any other value
            // the chosen company's cid is sent instead.
            when (select) {
                0 -> {
                    if (name.isEmpty()) {
                        DialogUtils.dismissOnlyLoadingDialog()
                        ToastUtil.toastText("请输入企业名称")
                        return@onClick
                    }
                    params["name"] = name
                }

                else -> {
                    // Example: with select 3 and five companies, (3-1)%5 gives index 2, the third
                    // row. select is only ≥1 when the list is non-empty, so list.size is not zero
                    // here.
                    val companyInfo = list[(select - 1) % list.size]
                    // A company without a positive cid is treated as if nothing had been selected.
                    if (companyInfo.cid <= 0) {
                        DialogUtils.dismissOnlyLoadingDialog()
                        ToastUtil.toastText("请选择一个企业绑定OBD")
                        return@onClick
                    }
                    params["cid"] = companyInfo.cid
                }
            }
            // Event 1004 is reported only after validation passes, before the request goes out.
            DataReportManager.getInstance().newEvent()
                .report(1004)
            params["uuid"] = uuid
            val url = ApiConfig.ObdUrls.obdBindingUrl
            val headerMap = getHeaderMap()
            val scope = commonScope()
            val encryptionKey = ApiConfig.XXTEA_KEY
            // Runs on the network dispatcher. The locals below fix the path taken: with no body,
            // no login info and no explicit client, the params map is signed and encrypted with
            // the XXTEA key and sent through okhttpEncryption.
            scope.launch(netDispatcher) {
                val body: Any? = null
                val loginInfo: LoginInfo? = null
                val encrypt = true
                val client: OkHttpClient? = null
                try {
                    val builder = Request.Builder().url(url)
                    if (body == null && params != null) {
                        // isStoreId is true only when the binding URL contains "saas/".
                        params["isStoreId"] = url.contains("saas/")
                        builder.post(getReqData(params, loginInfo, encrypt, encryptionKey).toRequestBody())
                    } else if (body == null && params == null) {
                        builder.post(getReqData(HashMap(), loginInfo, encrypt, encryptionKey).toRequestBody())
                    } else if (body != null && body is RequestBody) {
                        builder.post(body)
                    } else if (body != null && body !is RequestBody) {
                        val reqData = YSReqData<Any>()
                        reqData.data = body
                        RequestSigner.sign(reqData, loginInfo)
                        LogUtils.info("HTTP==LOG", "getReqData 加密前的数据" + JSON.toJSONString(reqData))
                        val requestBody = if (encrypt) {
                            XXTea.encodeReqData(reqData, encryptionKey).toRequestBody()
                        } else {
                            reqData.toJson().toRequestBody()
                        }
                        builder.post(requestBody)
                    }
                    // Adds the header map captured on the UI thread before the launch, with each
                    // value turned into a string.
                    for ((key, value) in headerMap) {
                        builder.addHeader(key, value.toString())
                    }
                    val response = if (client != null) {
                        client.newCall(builder.build()).execute()
                    } else if (encrypt) {
                        okhttpEncryption.newCall(builder.build()).execute()
                    } else {
                        okhttp.newCall(builder.build()).execute()
                    }
                    LogUtils.info("HTTP==LOG", "method：" + response.request.method)
                    LogUtils.info("HTTP==LOG", "url：$url")
                    for ((first, second) in response.request.headers) {
                        LogUtils.info("HTTP==LOG", "headers：key = $first value = $second")
                    }
                    // A non-2xx reply is closed without reading its body, and the user sees only
                    // the generic "NetWorkException" text.
                    if (!response.isSuccessful) {
                        response.code
                        response.close()
                        val e = Exception("NetWorkException")
                        DialogUtils.dismissOnlyLoadingDialog()
                        ToastUtil.toastText(e.message)
                        return@launch
                    }
                    if (response.body == null) {
                        val e = NullPointerException("网络正常，response无赋值")
                        DialogUtils.dismissOnlyLoadingDialog()
                        ToastUtil.toastText(e.message)
                        return@launch
                    }
                    val responseBody = response.body?.string()
                    val type = object : TypeToken<YSResponse<String>>() {}.type
                    // Parse failures are logged and turned into null, so the UI block below
                    // reports them as a protocol error and does not throw.
                    val data: YSResponse<String>? = try {
                        JSON.parseObject(responseBody, type)
                    } catch (e: Exception) {
                        LogUtils.error("fromJson", e)
                        null
                    }
                    LogUtils.info("HTTP==LOG", "responseBody = $responseBody")
                    LogUtils.info("HTTP==LOG", "data = " + data.toJson())
                    // Everything that touches UI runs inside this block; exceptions thrown in it
                    // go to the catch lambda, which dismisses the loading dialog and shows the
                    // message.
                    workOnUI(`catch` = {
                        DialogUtils.dismissOnlyLoadingDialog()
                        ToastUtil.toastText(it.message)
                    }, scope = scope) {
                        if (data == null) {
                            val e = Exception("协议解析错误")
                            DialogUtils.dismissOnlyLoadingDialog()
                            ToastUtil.toastText(e.message)
                            return@workOnUI
                        }
                        val errcode: Int? = data.errcode
                        when (errcode) {
                            // the body is parsed again to read the service-close notice
                            509 -> {
                                val serviceCloseType = object : TypeToken<YSResponse<ServiceCloseResult>>() {}.type
                                val serviceClose: YSResponse<ServiceCloseResult>? = try {
                                    JSON.parseObject(responseBody, serviceCloseType)
                                } catch (e: Exception) {
                                    LogUtils.error("fromJson", e)
                                    null
                                }
                                // If the second parse fails, or the result has no notice, null is
                                // passed on as the notice.
                                AppConfig.session().showServiceClosed(serviceClose?.result?.notice)
                            }

                            // errcode 30017 closes the loading dialog and shows the login prompt
                            // on this activity.
                            30017 -> {
                                DialogUtils.dismissOnlyLoadingDialog()
                                DialogUtils.showLoginPrompt(this@BindObdActivity)
                            }

                            20027, 200 -> {
                                // The session is logged out if it still counts as logged in or
                                // still has a uid other than -1.
                                if (AppConfig.session().isLoggedIn() || AppConfig.session().uid != -1) {
                                    AppConfig.session().logout()
                                }
                            }

                            // errcode 0 means success: event 1005 is reported, OBD_BIND_SUCCESS is
                            // posted so other screens can react, the activity finishes, and the
                            // user info is refreshed.
                            0 -> {
                                DialogUtils.dismissOnlyLoadingDialog()
                                DataReportManager.getInstance().newEvent()
                                    .report(1005)
                                RxBus.get().post("OBD_BIND_SUCCESS", DefaultHolder.instance)
                                finish()
                                LoginModel.factory.getInstance().refreshUserInfo(null)
                            }

                            else -> {
                                // The toast text is message, then errmsg, then an empty string,
                                // whichever is first non-null.
                                val e = Exception(data.message ?: data.errmsg ?: "")
                                DialogUtils.dismissOnlyLoadingDialog()
                                ToastUtil.toastText(e.message)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Catches network, IO and building errors from the background part and moves
                    // the log and toast onto the UI thread.
                    workOnUI(scope = scope) {
                        LogUtils.error("HTTP==LOG", e)
                        DialogUtils.dismissOnlyLoadingDialog()
                        ToastUtil.toastText(e.message)
                    }
                }
            }
        }
        // The header icon stands for the new-company option and sets select to 0.
        binding.selectIcon.onClick(0L) {
            select(0)
        }
        binding.inputEdit.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // The clear button shows only while the trimmed input is non-empty, so whitespace
            // alone hides it.
            override fun afterTextChanged(p0: Editable?) {
                if (binding.inputEdit.text.toString().trim().isEmpty()){
                    binding.inputClear.visibility = View.GONE
                }else{
                    binding.inputClear.visibility = View.VISIBLE
                }
            }

        })
    }

    private fun initView() {
        binding.topBar.setTitle("绑定OBD")
        binding.topBar.setLeftImage(R.drawable.ic_back) {
            onBackPressed()
        }
        // Rebuilds the list from the user info each time. Companies are kept in their first-seen
        // order, and later entries with a cid already kept are dropped.
        list.clear()
        val companyList = ArrayList<CompanyInfo>()
        LoginModel.factory.getInstance().getUserInfoEntity()
            .company_lists?.forEach {
                var b = false
                if (companyList.isEmpty()) {
                    companyList.add(it)
                } else {
                    companyList.forEach { company ->
                        if (it.cid == company.cid) {
                            b = true
                            return@forEach
                        }
                    }
                    if (!b) {
                        companyList.add(it)
                    }
                }
            }

        list.addAll(companyList)
        // With no companies, the new-company option is the only choice, so it is preselected and
        // the list, its divider and the tip are hidden.
        if (list.isEmpty()) {
            select = 0
            binding.recyclerView.visibility = View.GONE
            binding.topLine.visibility = View.GONE
            binding.selectTip.visibility = View.GONE
        } else {
            select = -1
            // Preselects the row whose cid matches the current company. Because cids are
            // deduplicated, at most one row matches; if none does, select stays -1.
            companyList.forEachIndexed { index, it ->
                if (it.cid == LoginModel.factory.getInstance().getCurrentCompanyId()) {
                    select = index + 1
                }
            }
            binding.recyclerView.visibility = View.VISIBLE
            binding.topLine.visibility = View.VISIBLE
            binding.selectTip.visibility = View.VISIBLE
        }

        adapter.list = list

        binding.recyclerView.vertical()
            .adapter = adapter
    }

    private fun select(index: Int) {
        select = index
        // Updates the header icon straight away; the list rows pick up the change when
        // notifyDataSetChanged rebinds them.
        binding.selectIcon.setImageResource(if (select == 0) R.drawable.ic_obd_d3d5d9 else R.drawable.ic_obd_fff0f2f6)
        adapter.notifyDataSetChanged()
    }

    /**
     * Receives scanner results on the main thread, so it can write to the views directly.
     */
    @Subscribe(tags = [Tag("SCAN_BAR_CODE_RESULT")], thread = EventThread.MAIN_THREAD)
    fun onProblemIssueSuccessEvent(event: NameHolder) {

        // Codes containing weixin.qq.com are not used as device codes; the user is told to scan
        // them in the WeChat app instead.
        if (event.name.contains("weixin.qq.com")) {
            ToastUtil.toastText("请到微信客户端扫码绑定")
        } else {
            // Setting the text also triggers the TextWatcher; the clear button is made visible
            // here as well.
            binding.inputEdit.setText(event.name)
            binding.inputClear.visibility = View.VISIBLE
        }
    }

}
