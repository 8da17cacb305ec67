/*
 * Collects a store name and an address chosen on a separate picker screen, then posts them to
 * create a company and, on success, records the returned company as the only store and opens the
 * main screen. initListener opens the picker from the address field and validates and submits from
 * the confirm button. onActivityResult fills curSelectLocation, the state both listeners share.
 * storeRequest builds the request body, sends it synchronously on the network dispatcher, and
 * handles the parsed reply on the UI thread according to its error code.
 */
package com.car.lanrovia.smartStore

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import app.api.ApiConfig
import app.api.RequestSigner
import app.dialog2.DialogHelper
import app.log2.LogUtils
import app.login.model.LoginModel
import com.alibaba.fastjson.JSON
import com.car.lanrovia.base.NewBaseActivity
import com.car.lanrovia.databinding.ActivitySupplementStoreInfoBinding
import com.car.lanrovia.smartStore.beans.LocationBean
import com.car.lanrovia.smartStore.beans.StoreCompanyBean
import com.car.lanrovia.smartStore.storeManagement.ChooseLocationActivity
import com.lanrovia.interfaces.info.LoginInfo
import com.lanrovia.interfaces.request.YSReqData
import com.lanrovia.interfaces.response.YSResponse
import com.lanrovia.interfaces.result.ServiceCloseResult
import com.google.gson.reflect.TypeToken
import com.talmedex.base.extend.commonScope
import com.talmedex.base.extend.getHeaderMap
import com.talmedex.base.extend.getNetDispatcher
import com.talmedex.base.extend.getOkhttp
import com.talmedex.base.extend.getOkhttpEncryption
import com.talmedex.base.extend.getReqData
import com.talmedex.base.extend.onClick
import com.talmedex.base.extend.toJson
import com.talmedex.base.extend.workOnUI
import com.talmedex.base.utils.ApplicationUtils
import com.talmedex.base.utils.SPUtils
import com.talmedex.base.utils.ToastUtil
import com.talmedex.base.utils.XXTea
import app.config.AppConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class SupplementStoreInfoActivity :
    NewBaseActivity() {

    companion object {
        private const val TAG = "StoreManagementActivity"
        /**
         * Passed to startActivityForResult and checked in onActivityResult, so only the picker's
         * reply updates the address.
         */
        private const val REQUEST_CODE_LOCATION = 9
    }

    /**
     * Null until the picker returns a location. Confirm will not submit while it is null, and when
     * it is set it is handed back to the picker as its starting point.
     */
    private var curSelectLocation: LocationBean? = null

    private val binding by lazy { ActivitySupplementStoreInfoBinding.inflate(layoutInflater) }

    override fun getRootView(): View = binding.root

    override fun initListener() {
        binding.etShoreAddress.onClick {
            startActivityForResult(
                Intent(this, ChooseLocationActivity::class.java).apply {
                    if (curSelectLocation != null) {
                        // Only a previous choice is attached, so the first launch starts the
                        // picker with no extra.
                        putExtra("curSelectLocation", curSelectLocation)
                    }
                }, REQUEST_CODE_LOCATION
            )
        }
        binding.storeManagementConfirm.onClick {
            val storeName = binding.etShoreName.text.toString().trim()
            if (TextUtils.isEmpty(storeName)) {
                ToastUtil.toastText("请填写门店名称")
            } else if (curSelectLocation == null) {
                ToastUtil.toastText("请选择您的门店地址")
            } else {
                val params = HashMap<String, Any>().apply {
                    put("mobile", LoginModel.getInstance().getDisplayMobile()!!)
                    put("name", storeName) // 门店名称
                    put("address", "")
                    put("address", curSelectLocation!!.address!!) // 门店地址
                }
                // Passing params with a null reqData selects the params branch of storeRequest,
                // which adds isStoreId to this map. isEncrypt = true makes storeRequest encode the
                // body and pick the encrypting client.
                storeRequest(
                    ApiConfig.SaasUrls.CREATE_COMPANY, null, params,
                    isEncrypt = true,
                    apiKey = ApiConfig.XXTEA_KEY, headers = getHeaderMap()
                )
            }

        }
    }

    override fun initView() {
        binding.storeManagementTitle.setTitle("门店信息")
        binding.storeManagementTitle.setLeftImageListener {
            DialogHelper.showExitEditConfirm { dialog, isConfirm ->
                if (!isConfirm) {
                    // The screen closes only when the callback reports false; the dialog is
                    // dismissed in both cases.
                    onBackPressed()
                }
                dialog.dismiss()
            }
        }
        // With no key listener the field cannot be typed into, so the address can only come from
        // the picker. Long addresses are cut off at the end.
        binding.etShoreAddress.keyListener = null
        binding.etShoreAddress.ellipsize = TextUtils.TruncateAt.END
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_LOCATION && resultCode == Activity.RESULT_OK) {
            val location =
                JSON.parseObject(data?.getStringExtra("locationData"), LocationBean::class.java)
            // Assigned even when parsing yields null, so an empty reply clears the earlier choice
            // and confirm asks for an address again.
            curSelectLocation = location
            if (location != null) {
                binding.etShoreAddress.setText(location.address)
            }
        }
    }

    override fun initData() {
    }

    /**
     * The body comes from params or reqData, whichever branch matches. Both the launch and the UI
     * callbacks use owner as their scope.
     */
    private fun storeRequest(
        reqUrl: String,
        reqData: Any?,
        params: MutableMap<String, Any>? = null,
        loginData: LoginInfo? = null,
        isEncrypt: Boolean,
        apiKey: String,
        headers: Map<String, Any> = HashMap(),
        myOkHttpClient: OkHttpClient? = null,
        owner: CoroutineScope = commonScope()
    ) {
        owner.launch(getNetDispatcher()) {
            try {
                // 申明请求体
                val request = Request.Builder()
                    .url(reqUrl)
                // For example, null reqData with a map takes the first branch, null with no map
                // sends an empty map, and any other object is wrapped and signed.
                when {
                    reqData == null && params != null -> {
                        // Mutates the caller's map. For a URL containing "saas/" this puts true,
                        // otherwise false.
                        params.put("isStoreId", reqUrl.contains("saas/"))
                        // 请求参数
                        val requestBody = getReqData(params, loginData, isEncrypt, apiKey)
                        request.post(requestBody.toRequestBody())
                    }
                    reqData == null && params == null -> {
                        val requestBody = getReqData(HashMap<String, Any>(), loginData, isEncrypt, apiKey)
                        request.post(requestBody.toRequestBody())
                    }

                    // A prebuilt body is sent as is, with no signing or encoding. isEncrypt still
                    // chooses the client below.
                    reqData is RequestBody -> {
                        request.post(reqData)
                    }
                    // The object is wrapped in YSReqData and signed with loginData, then either
                    // XXTea-encoded with apiKey or serialised as plain JSON.
                    reqData != null && reqData !is RequestBody -> {

                        // 请求参数
                        val requestData = YSReqData<Any>().apply {
                            data = reqData
                        }
                        RequestSigner.sign(requestData, loginData)
                        LogUtils.trace("HTTP==LOG", "getReqData 加密前的数据" + JSON.toJSONString(requestData))
                        val message = when (isEncrypt) {
                            true -> {
                                XXTea.encodeReqData(requestData, apiKey)
                            }
                            else -> {
                                requestData.toJson()
                            }
                        }
                        request.post(message.toRequestBody())
                    }
                }
                // Every header value is converted with toString before it is added.
                headers.forEach {
                    request.addHeader(it.key, it.value.toString())
                }
                val body = request.build()
                // Precedence is an explicitly passed client first, then the encrypting client when
                // isEncrypt is set, otherwise the default client.
                val call = when {
                    myOkHttpClient != null -> {
                        myOkHttpClient.newCall(body)
                    }
                    isEncrypt -> {
                        getOkhttpEncryption().newCall(body)
                    }
                    else -> {
                        getOkhttp().newCall(body)
                    }
                }
                // execute blocks until the server answers, which is why the coroutine runs on the
                // network dispatcher.
                val response = call.execute()
                LogUtils.trace("HTTP==LOG", "method：${response.request.method}")
                LogUtils.trace("HTTP==LOG", "url：${reqUrl}")
                response.request.headers.forEach {
                    LogUtils.trace("HTTP==LOG", "headers：key = ${it.first} value = ${it.second}")
                }
                // A non-2xx status closes the response, shows a generic message and skips all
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
                // The raw text is read once and kept, so the 509 branch can parse it again as a
                // different type.
                val responseBody = response.body?.string()
                val type = object : TypeToken<YSResponse<StoreCompanyBean>>() {}.type
                // A parse failure is only logged and yields null, which the UI block reports as a
                // protocol error.
                val data: YSResponse<StoreCompanyBean>? = try {
                    JSON.parseObject(responseBody, type)
                } catch (e: Exception) {
                    LogUtils.info("fromJson", e.toString())
                    null
                }

                LogUtils.trace("HTTP==LOG", "responseBody = $responseBody")
                LogUtils.trace("HTTP==LOG", "data = ${data.toJson()}")
                // Reply handling moves to the UI thread; exceptions thrown inside it are shown as
                // a toast.
                workOnUI(`catch` = { e ->
                    ToastUtil.toastText(e.message)
                }, scope = owner) {
                    if (data == null) {
                        ToastUtil.toastText(Exception("协议解析错误").message)
                        return@workOnUI
                    }
                    // 509 re-parses the same text as a service-close result and shows its notice.
                    // If that parse fails, a null notice is passed.
                    if (data.errcode?.toInt() == 509) {
                        // 从原始响应中解析停服公告
                        val serviceCloseType = object : TypeToken<YSResponse<ServiceCloseResult>>() {}.type
                        val serviceClose: YSResponse<ServiceCloseResult>? = try {
                            JSON.parseObject(responseBody, serviceCloseType)
                        } catch (e: Exception) {
                            LogUtils.info("fromJson", e.toString())
                            null
                        }
                        AppConfig.session().showNotice(serviceClose?.result?.notice)
                        return@workOnUI
                    }
                    // Clears the session when a user is logged in or a uid other than -1 is still
                    // held, then stops with no message.
                    if (data.errcode?.toInt() == 20027) {
                        if (AppConfig.session().isLoggedIn || AppConfig.session().uid != -1) {
                            AppConfig.session().clearSession() //清理用户信息
                        }
                        return@workOnUI
                    }
                    // Code 200 is handled the same way as 20027, not as success.
                    if (data.errcode?.toInt() == 200) {
                        if (AppConfig.session().isLoggedIn || AppConfig.session().uid != -1) {
                            AppConfig.session().clearSession() //清理用户信息
                        }
                        return@workOnUI
                    }
                    // A null errcode also ends up here, since null != 0. The message falls back
                    // from message to errmsg to an empty string.
                    if (data.errcode?.toInt() != 0) {
                        val dataMessage = data.message ?: data.errmsg ?: ""
                        ToastUtil.toastText(Exception(dataMessage).message)
                        return@workOnUI
                    }
                    // Success with a result replaces the store list with this single company and
                    // persists the list as JSON. Its cid becomes the last used store and its state
                    // is saved, then refresh is flagged and the main screen opens. A result of
                    // null with code 0 does nothing.
                    if (data.result != null) {
                        val companyInfo = data.result as StoreCompanyBean
                        val list = arrayListOf(companyInfo)
                        LoginModel.getInstance().setStoreCompanyList(list)
                        SPUtils.getInstance().putString("KEY_STORE_LIST", list.toJson())

                        SPUtils.getInstance().putInt("KEY_LAST_USE_STORE", companyInfo.cid)
                        SPUtils.getInstance().putInt("KEY_STORE_STATUS", companyInfo.state)
                        LoginModel.getInstance().setNeedRefresh(true)
                        ApplicationUtils.instance.toMain()
                    }
                }
            } catch (e: Exception) {
                // Any exception from building, sending or reading the request is logged and shown
                // as a toast on the UI thread.
                workOnUI(scope = owner) {
                    LogUtils.info("HTTP==LOG", e.toString())
                    ToastUtil.toastText(e.message)
                }
            }
        }
    }
}
