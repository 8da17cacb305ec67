/*
 * Shows the model years available for one car platform and opens the flash-function list for the
 * year the user taps. onCreate binds the views, shows a loading dialog and starts two independent
 * requests: refresh, which posts an encrypted query for the years and fills the adapter, and
 * loginWithRegister, which registers or logs in the phone-number user for the car-tech service.
 * refresh builds its request on netDispatcher and hands the parsed response to workOnUI. Every
 * outcome of refresh either fills the list or shows the empty-state views, and tapping those views
 * retries the query.
 */
package com.car.lanrovia.cartech.module.main

import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import app.api.ApiConfig
import com.alibaba.fastjson.JSON
import com.car.lanrovia.R
import com.car.lanrovia.base.BaseActivity
import com.car.lanrovia.cartech.module.flash.activity.CarTechFlashListActivity
import com.car.lanrovia.cartech.module.main.entity.CarYearEntity
import com.car.lanrovia.cartech.module.main.entity.CarYearInfo
import com.car.lanrovia.databinding.ActivityCarYearBinding
import com.car.lanrovia.databinding.ItemCarYearBinding
import com.car.lanrovia.module.adapter.UIModuleAdapter
import com.car.lanrovia.utils.DialogUtils
import com.lanrovia.interfaces.JHB.data.CarLoginWithRegisterData
import com.lanrovia.interfaces.JHB.result.CarLoginResult
import com.lanrovia.interfaces.data.OperationData
import com.lanrovia.interfaces.response.YSResponse
import com.lanrovia.interfaces.result.ServiceCloseResult
import com.google.gson.reflect.TypeToken
import com.talmedex.base.extend.commonScope
import com.talmedex.base.extend.getHeaderMap
import com.talmedex.base.extend.getReqData
import com.talmedex.base.extend.layoutInflater
import com.talmedex.base.extend.netDispatcher
import com.talmedex.base.extend.okhttpEncryption
import com.talmedex.base.extend.onClick
import com.talmedex.base.extend.toJson
import com.talmedex.base.extend.vertical
import com.talmedex.base.extend.workOnUI
import com.talmedex.base.utils.ToastUtil
import com.talmedex.core.bmwmodel.model.CarTechLoginModel
import app.config.AppConfig
import kotlinx.coroutines.launch
import app.log2.LogUtils
import app.login.model.CarBrandManager
import app.login.model.LoginModel
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import app.api.RestApiAccessor

class CarTechYearActivity : BaseActivity() {
    companion object {
        private const val TAG = "CarTechYearActivity"

        const val TITLE = "title"
    }

    private val binding by lazy {
        ActivityCarYearBinding.inflate(layoutInflater)
    }

    // 操作数据
    private val operationData by lazy {
        // The cast means the launching Intent must carry a serializable OperationData under this
        // key; it is read lazily, so a missing extra throws on first use in refresh or an item
        // click, not in onCreate.
        intent.getSerializableExtra("KEY_OPERATION_DATA") as OperationData
    }

    // 功能类型
    private val funcType by lazy {
        // Defaults to 0 when the extra is absent, and it is sent as the single func_type_id unless
        // project_tag overrides it.
        intent.getIntExtra("KEY_FUNC_TYPE_ID", 0)
    }

    // 车型
    private val matchPlatform by lazy {
        intent.getStringExtra("KEY_CAR_PLATFORM").orEmpty()
    }

    // 底盘码
    private val chassisCode by lazy {
        intent.getStringExtra("KEY_CHASSIS_CODE").orEmpty()
    }
    /**
     * Starts with an empty list that refresh replaces in place; each row shows the year and
     * forwards this screen's extras plus the row's id and platform_type.
     */
    private val adapter by lazy {
        UIModuleAdapter(
            ArrayList<CarYearEntity>(),
            { parent, _ ->
                ItemCarYearBinding.inflate(parent.layoutInflater(), parent, false)
            },
            { holder, _, item ->
                holder.binding.year.text = item.year
                holder.binding.year.onClick {
                    Intent(
                        this@CarTechYearActivity,
                        CarTechFlashListActivity::class.java
                    ).apply {
                        putExtra("KEY_OPERATION_DATA", operationData)
                        // The next screen's title is the platform followed by a space and the
                        // tapped year.
                        putExtra("KEY_PLATFORM_DISPLAY_NAME", "$matchPlatform ${item.year}")
                        putExtra("KEY_CAR_PLATFORM", matchPlatform)
                        putExtra("KEY_FUNC_TYPE_ID", funcType)
                        putExtra("KEY_CAR_MODEL_ID", item.id)
                        putExtra("KEY_PLATFORM_TYPE", item.platform_type)
                        putExtra("KEY_CHASSIS_CODE", chassisCode)
                    }.let { startActivity(it) }
                }
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The loading dialog is shown only here, so a retry through emptyBackground runs without
        // it, although every refresh path still calls dismissOnlyLoadingDialog.
        DialogUtils.showDefaultLoading()
        binding.topBar.setTitle(matchPlatform)
        binding.topBar.setLeftImage(R.drawable.ic_back) { finish() }
        binding.recyclerView.vertical().adapter = adapter

        binding.emptyBackground.onClick {
            refresh()
        }

        this.refresh()

        // Runs after refresh is launched and does not wait for it; the year list does not depend
        // on this login.
        loginWithRegister()
    }

    private fun loginWithRegister() {
        val requestData = CarLoginWithRegisterData().also {
            // The username is the current mobile number with a "qx_" prefix; identity_type is sent
            // as given.
            it.username = "qx_" + LoginModel.factory.instance.getMobile()
            it.identity_type = 4
        }
        RestApiAccessor.loginWithRegister(
            requestData,
            object : RestApiAccessor.ResponseCallback<CarLoginResult> {
                override fun onSuccess(response: YSResponse<CarLoginResult>?) {
                    if (response != null && response.isSuccess()) {
                        CarTechLoginModel.getInstance().login(response.result)
                    } else {
                        // A null response is passed on with errcode 9999, and an unsuccessful one
                        // with its own errcode and message, so all failures reach one toast path.
                        onFailure(response?.errcode ?: 9999, response?.message)
                    }
                }

                override fun onFailure(errcode: Int, errmsg: String?) {
                    // Errcode 1001 is the only failure that is not toasted.
                    if (errcode != 1001) {
                        ToastUtil.toastText(errmsg)
                    }
                }

                override fun isCancelled(): Boolean = false
            }
        )
    }


    private fun refresh() {
        val params: HashMap<String, Any> = HashMap()
        val func_type_id = ArrayList<String>()
        func_type_id.add(funcType.toString())
        // project_tag 0 or 1 replaces the function type with the fixed set; for example funcType 5
        // with project_tag 2 sends ["5"], but with project_tag 0 it sends ["1","2","3"].
        if (operationData.project_tag == 0 || operationData.project_tag == 1) {
            func_type_id.clear()
            func_type_id.add("1")
            func_type_id.add("2")
            func_type_id.add("3")
        }
        params["func_type_id"] = func_type_id
        // One page of up to 1000 rows is requested, so no paging is done here.
        params["page_size"] = 1000
        params["page"] = 1
        params["project_tag"] = operationData.project_tag
        // 选的品牌
        val carBrandId = CarBrandManager.getInstance().brandId
        params["car_brand_id"] = carBrandId
        params["car_model"] = matchPlatform

        val url = ApiConfig.CarUrls.CAR_GET_CAR_YEAR
        val headers = getHeaderMap()
        val scope = commonScope()
        val encryptionKey = ApiConfig.XXTEA_KEY

        // 在网络线程发送加密请求，结果切回主线程处理
        scope.launch(netDispatcher) {
            try {
                val builder = Request.Builder().url(url)
                // Added on the network thread just before encoding; it is true only when the URL
                // contains "saas/".
                params["isStoreId"] = url.contains("saas/")
                // getReqData encodes params with the key read from ApiConfig on the calling
                // thread, and the result becomes the POST body.
                builder.post(getReqData(params, null, true, encryptionKey).toRequestBody())
                for (entry in headers.entries) {
                    builder.addHeader(entry.key, entry.value.toString())
                }
                val response = okhttpEncryption.newCall(builder.build()).execute()
                LogUtils.info("HTTP==LOG", "method：" + response.request.method)
                LogUtils.info("HTTP==LOG", "url：$url")
                // Only header names are logged; values are masked with asterisks.
                for ((key, _) in response.request.headers) {
                    LogUtils.info("HTTP==LOG", "headers：key = $key value = ***")
                }
                // A non-2xx status closes the response and shows the empty-state views, whose
                // click handler lets the user retry.
                if (!response.isSuccessful) {
                    response.close()
                    DialogUtils.dismissOnlyLoadingDialog()
                    binding.emptyBackground.isVisible = true
                    binding.emptyIcon.isVisible = true
                    binding.emptyText.isVisible = true
                    return@launch
                }
                if (response.body == null) {
                    DialogUtils.dismissOnlyLoadingDialog()
                    binding.emptyBackground.isVisible = true
                    binding.emptyIcon.isVisible = true
                    binding.emptyText.isVisible = true
                    return@launch
                }
                // The body can be read only once, so this text is kept and parsed again in the 509
                // branch.
                val body = response.body?.string()
                val type = object : TypeToken<YSResponse<CarYearInfo>>() {}.type
                // A parse failure is logged and becomes null, which the UI block treats like a
                // failed request.
                val data: YSResponse<CarYearInfo>? = try {
                    JSON.parseObject<YSResponse<CarYearInfo>>(body, type)
                } catch (e: Exception) {
                    LogUtils.error("fromJson", e)
                    null
                }
                LogUtils.info("HTTP==LOG", "responseBody = $body")
                LogUtils.info("HTTP==LOG", "data = " + data.toJson())

                // The catch lambda shows the empty state if anything in the UI block throws, so a
                // failure there still leaves a retry target.
                workOnUI(`catch` = {
                    DialogUtils.dismissOnlyLoadingDialog()
                    binding.emptyBackground.isVisible = true
                    binding.emptyIcon.isVisible = true
                    binding.emptyText.isVisible = true
                }, scope = scope) {
                    if (data == null) {
                        DialogUtils.dismissOnlyLoadingDialog()
                        binding.emptyBackground.isVisible = true
                        binding.emptyIcon.isVisible = true
                        binding.emptyText.isVisible = true
                        return@workOnUI
                    }
                    when (data.errcode) {
                        // For errcode 509 the same body is parsed as a service-close result and
                        // its notice, possibly null, goes to AppConfig.closeService; the list and
                        // empty views are left unchanged.
                        509 -> {
                            DialogUtils.dismissOnlyLoadingDialog()
                            val serviceCloseType = object : TypeToken<YSResponse<ServiceCloseResult>>() {}.type
                            val errorResponse: YSResponse<ServiceCloseResult>? = try {
                                JSON.parseObject<YSResponse<ServiceCloseResult>>(body, serviceCloseType)
                            } catch (e: Exception) {
                                LogUtils.error("fromJson", e)
                                null
                            }
                            AppConfig.get().closeService(errorResponse?.result?.notice)
                        }

                        20027, 200 -> {
                            DialogUtils.dismissOnlyLoadingDialog()
                            // Login data is cleared when either check shows a session; the year
                            // list is left unchanged.
                            if (AppConfig.get().isLoggedIn() || AppConfig.get().getUserId() != -1) {
                                AppConfig.get().clearLoginData()
                            }
                        }

                        0 -> {
                            val result = data.result
                            // A success with no result is shown as an empty list rather than an
                            // error, so the empty views appear through the isEmpty checks.
                            if (result == null) {
                                DialogUtils.dismissOnlyLoadingDialog()
                                adapter.list.clear()
                                val list = ArrayList<CarYearEntity>()
                                adapter.list.addAll(list)
                                binding.recyclerView.vertical().adapter = adapter
                                binding.emptyBackground.isVisible = adapter.list.isEmpty()
                                binding.emptyIcon.isVisible = adapter.list.isEmpty()
                                binding.emptyText.isVisible = adapter.list.isEmpty()

                                return@workOnUI
                            }
                            DialogUtils.dismissOnlyLoadingDialog()
                            adapter.list.clear()
                            // A missing list is treated as empty; the adapter's list is replaced
                            // in place and the adapter is set on the RecyclerView again, with no
                            // notify call made here.
                            adapter.list.addAll(result.list ?: ArrayList())
                            binding.recyclerView.vertical().adapter = adapter
                            // The empty-state views follow the list size, so a success with zero
                            // years still shows the retry target.
                            binding.emptyBackground.isVisible = adapter.list.isEmpty()
                            binding.emptyIcon.isVisible = adapter.list.isEmpty()
                            binding.emptyText.isVisible = adapter.list.isEmpty()
                        }

                        else -> {
                            DialogUtils.dismissOnlyLoadingDialog()
                            binding.emptyBackground.isVisible = true
                            binding.emptyIcon.isVisible = true
                            binding.emptyText.isVisible = true
                        }
                    }
                }
            } catch (e: Exception) {
                // Covers failures of the network call, logging and parsing outside the UI block;
                // the error is logged and the empty state is posted through workOnUI.
                workOnUI(scope = scope) {
                    LogUtils.error("HTTP==LOG", e)
                    DialogUtils.dismissOnlyLoadingDialog()
                    binding.emptyBackground.isVisible = true
                    binding.emptyIcon.isVisible = true
                    binding.emptyText.isVisible = true
                }
            }
        }
    }

}
