/*
 * Shows the car platforms the server lists for one operation and opens the year screen for the one
 * the user picks. onCreate shows a loading dialog, wires the toolbar and list, then calls refresh.
 * refresh posts an encrypted request on the net dispatcher, parses the reply there, and switches
 * to the UI thread to fill the adapter. A platform whose chassis code passes the VIN check is
 * moved to the front, flagged, and sets matchCurrentCar, which makes taps on non-matching rows ask
 * for confirmation. Failures hide the loading dialog and show the empty view, and tapping that
 * view retries.
 */
package com.car.lanrovia.cartech.module.main

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.api.ApiConfig
import app.login.model.CarBrandManager
import com.alibaba.fastjson.JSON
import com.car.lanrovia.R
import com.car.lanrovia.base.BaseActivity
import com.car.lanrovia.cartech.module.main.entity.CarSeriesInfo
import com.car.lanrovia.databinding.CartechActivityMainBinding
import com.car.lanrovia.databinding.ItemCarTechMainBinding
import com.car.lanrovia.module.adapter.UIModuleAdapter
import com.car.lanrovia.utils.ActivityJumper
import com.car.lanrovia.utils.DialogUtils
import com.lanrovia.interfaces.data.OperationData
import com.lanrovia.interfaces.response.YSResponse
import com.lanrovia.interfaces.result.ServiceCloseResult
import com.google.gson.reflect.TypeToken
import com.talmedex.base.extend.commonScope
import com.talmedex.base.extend.getHeaderMap
import com.talmedex.base.extend.getReqData
import com.talmedex.base.extend.layoutInflater
import com.talmedex.base.extend.load
import com.talmedex.base.extend.netDispatcher
import com.talmedex.base.extend.okhttpEncryption
import com.talmedex.base.extend.onClick
import com.talmedex.base.extend.toJson
import com.talmedex.base.extend.vertical
import com.talmedex.base.extend.workOnUI
import com.talmedex.core.bmwmodel.model.CommonModel
import app.config.AppConfig
import app.telvitix.TelviTixManager
import kotlinx.coroutines.launch
import app.log2.LogUtils
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class CarTechMainActivity : BaseActivity() {

    /**
     * initView runs before refresh so the adapter is attached before any data arrives. The loading
     * dialog shown here is only dismissed by refresh's success or error paths.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        DialogUtils.showDefaultLoading()
        initView()
        refresh()
    }

    internal val binding by lazy { CartechActivityMainBinding.inflate(layoutInflater) }
    /**
     * The caller must put an OperationData under this key. Otherwise the cast throws on first
     * access, which happens in initView during onCreate.
     */
    private val operationData by lazy { intent.getSerializableExtra("KEY_OPERATION_DATA") as OperationData }
    /**
     * Defaults to 0 when the extra is absent. A value of 1 picks the gateway help page, and the
     * value is sent to the server unless project_tag replaces it.
     */
    private val funcType by lazy { intent.getIntExtra("KEY_FUNC_TYPE_ID", 0) }
    /**
     * Set to true only in refresh's success branch when some listed chassis code passes checkVin;
     * the shown code never sets it back to false.
     */
    var matchCurrentCar = false

    private fun initView() {
        binding.topBar.setTitle(operationData.functionName)
        binding.topBar.setRightText(getString(R.string.service_tips_flash_ware_note))
        binding.topBar.setRightTextListener {
            // Both branches open the same preview URL; only the page title differs.
            if (funcType == 1)
                ActivityJumper.openWebPageWithTitle(getString(R.string.gateway_on_car), ApiConfig.getPlatformPreviewUrl())
            else
                ActivityJumper.openWebPageWithTitle(getString(R.string.flash_process), ApiConfig.getPlatformPreviewUrl())
        }
        binding.topBar.setLeftImage(R.drawable.base_qbox_login_close_ic) {
            finish()
        }
        binding.recyclerView.vertical().setAdapter(adapter)

        binding.emptyBackground.onClick { refresh() }
        binding.selectCarText.onClick { startActivity(Intent(this, CarTechAllActivity::class.java)) }
    }

    /**
     * Each row shows the model name and the series icon, with a placeholder until it loads. The
     * current-car badge is visible only for the entry refresh flagged with chassis_code_flag.
     */
    internal val adapter by lazy {
        UIModuleAdapter<ItemCarTechMainBinding, CommonModel.VehiclePlatformInfo>(mutableListOf(), { parent, _ ->
            ItemCarTechMainBinding.inflate(parent.layoutInflater(), parent, false)
        }) { holder, position, item ->
            holder.binding.title.text = item.car_model
            holder.binding.icon.load(item.series_icon_url, R.drawable.car_model_placeholder)
            holder.binding.currentPlatform2.visibility = if (item.chassis_code_flag) View.VISIBLE else View.GONE
            holder.binding.background.onClick {
                // When a matching car was found, tapping a row whose chassis code fails checkVin
                // shows a notice first: confirming continues to the year screen, cancelling only
                // closes the dialog. With no match, every tap opens the year screen directly.
                if (matchCurrentCar) {
                    if (!TelviTixManager.getInstance().checkVin(item.chassis_code)) {
                        DialogUtils.showNoticeDialog(this) { dialog, isCancel ->
                            if (!isCancel) {
                                jumpToFlashListActivity(item)
                            }
                            dialog.dismiss()
                        }
                    } else {
                        jumpToFlashListActivity(item)
                    }
                } else {
                    jumpToFlashListActivity(item)
                }
            }
        }
    }

    /**
     * Forwards the same operation data and funcType, plus the picked platform's model name and
     * chassis code, to the year screen.
     */
    internal fun jumpToFlashListActivity(item: CommonModel.VehiclePlatformInfo) {
        val intentToList = Intent(this, CarTechYearActivity::class.java)
        intentToList.putExtra("KEY_OPERATION_DATA", operationData)
        intentToList.putExtra("KEY_CAR_PLATFORM", item.car_model)
        intentToList.putExtra("KEY_CHASSIS_CODE", item.chassis_code)
        intentToList.putExtra("KEY_FUNC_TYPE_ID", funcType)

        startActivity(intentToList)
    }

    private fun refresh() {
        val map = hashMapOf<String, Any>()
        val funcTypeIdList = mutableListOf<String>()
        funcTypeIdList.add(funcType.toString())
        // Project tags 0 and 1 replace the screen's own type with types 1, 2 and 3. For example,
        // funcType 4 with tag 1 sends ["1","2","3"], while tag 2 sends ["4"].
        if (operationData.project_tag == 0 || operationData.project_tag == 1) {
            funcTypeIdList.clear()
            funcTypeIdList.add("1")
            funcTypeIdList.add("2")
            funcTypeIdList.add("3")
        }

        map["func_type_id"] = funcTypeIdList
        map["car_brand_id"] = CarBrandManager.getInstance().getBrandId()
        // Page 1 with a size of 1000 fetches the whole list in one request; entries beyond 1000
        // are not requested.
        map["page"] = 1//默认第几页：1
        map["page_size"] = 1000//默认每页条数：1000
        map["project_tag"] = operationData.project_tag

        val url = ApiConfig.API_BASE_URL + "car/car_get_car_series"
        val header = getHeaderMap()
        val scope = commonScope()
        val encryptionKey = ApiConfig.XXTEA_KEY
        // Shows all three parts of the empty view but does not clear the adapter, so rows from an
        // earlier load stay in the list underneath.
        val onError: (Exception?) -> Unit = {
            DialogUtils.dismissOnlyLoadingDialog()
            binding.emptyBackground.visibility = View.VISIBLE
            binding.emptyIcon.visibility = View.VISIBLE
            binding.emptyText.visibility = View.VISIBLE
        }
        // The request runs on the net dispatcher, the parsed response is handled on the UI thread
        scope.launch(netDispatcher) {
            try {
                val builder = Request.Builder().url(url)
                // This flag is true only when the request URL contains saas/.
                map["isStoreId"] = url.contains("saas/")
                // getReqData encodes the map with the XXTEA key, and the result becomes the POST
                // body.
                builder.post(getReqData(map, null, true, encryptionKey).toRequestBody())
                for ((key, value) in header) {
                    builder.addHeader(key, value.toString())
                }
                val httpResponse = okhttpEncryption.newCall(builder.build()).execute()
                LogUtils.info("HTTP==LOG", "method：${httpResponse.request.method}")
                LogUtils.info("HTTP==LOG", "url：$url")
                for ((name, value) in httpResponse.request.headers) {
                    LogUtils.info("HTTP==LOG", "headers：key = $name value = $value")
                }
                // A non-2xx status closes the response without reading the body and reports a
                // network error.
                if (!httpResponse.isSuccessful) {
                    httpResponse.close()
                    onError(Exception("NetWorkException"))
                    return@launch
                }
                if (httpResponse.body == null) {
                    onError(null)
                    return@launch
                }
                val responseText = httpResponse.body?.string()
                // The Gson TypeToken supplies the generic type for fastjson's parse. A parse
                // failure yields null, which the UI step reports as a protocol error.
                val type = object : TypeToken<YSResponse<CarSeriesInfo>>() {}.type
                val data: YSResponse<CarSeriesInfo>? = try {
                    JSON.parseObject<YSResponse<CarSeriesInfo>>(responseText, type)
                } catch (e: Exception) {
                    LogUtils.info("fromJson", e.toString())
                    null
                }
                LogUtils.info("HTTP==LOG", "responseBody = $responseText")
                LogUtils.info("HTTP==LOG", "data = ${data.toJson()}")
                workOnUI(`catch` = { onError(it) }, scope = scope) {
                    if (data == null) {
                        onError(Exception("协议解析错误"))
                        return@workOnUI
                    }
                    // errcode 0 is success. 509 stores the service-closed notice, 20027 and 200
                    // end the local session, and any other code reports the server's message, or
                    // errmsg, or an empty text.
                    when (data.errcode) {
                        509 -> {
                            val serviceCloseType = object : TypeToken<YSResponse<ServiceCloseResult>>() {}.type
                            val serviceClose: YSResponse<ServiceCloseResult>? = try {
                                JSON.parseObject<YSResponse<ServiceCloseResult>>(responseText, serviceCloseType)
                            } catch (e: Exception) {
                                LogUtils.info("fromJson", e.toString())
                                null
                            }
                            // The response is parsed a second time as a service-close result; if
                            // that parse fails, the notice is set to null.
                            AppConfig.getSession().notice = serviceClose?.result?.notice
                            onError(null)
                        }

                        // The session is cleared only if it looks active, meaning logged in or
                        // holding a user id other than -1.
                        20027, 200 -> {
                            if (AppConfig.getSession().isLogin || AppConfig.getSession().userId != -1) {
                                AppConfig.getSession().clearSession()
                            }
                            onError(null)
                        }

                        0 -> {
                            val seriesInfo: CarSeriesInfo? = data.result
                            DialogUtils.dismissOnlyLoadingDialog()
                            adapter.list.clear()
                            val list = mutableListOf<CommonModel.VehiclePlatformInfo>()
                            if (seriesInfo?.list != null) {
                                // Picks the first platform, in server order, whose chassis code
                                // passes the VIN check for the current car.
                                val firstOrNull = seriesInfo.list!!.firstOrNull {
                                    TelviTixManager.getInstance().checkVin(it.chassis_code)
                                }
                                if (firstOrNull != null) {
                                    list.add(firstOrNull)
                                    matchCurrentCar = true
                                }
                            }
                            // Only the matched entry, always at index 0, gets the flag that shows
                            // the badge.
                            if (list.size > 0)
                                list[0].chassis_code_flag = true
                            // Appends the remaining entries in server order and skips the matched
                            // one by equality. For example, if the server returns [A, B, C] and B
                            // matches, the list becomes [B, A, C], with B flagged.
                            seriesInfo?.list!!.forEach { currData ->
                                var isInList = false
                                list.forEach {
                                    if (it == currData)
                                        isInList = true
                                }

                                if (!isInList) {
                                    list.add(currData)
                                }
                            }
                            adapter.list.addAll(list)
                            // Re-attaching the adapter makes the list show the newly added rows.
                            binding.recyclerView.vertical().setAdapter(adapter)

                            // An empty result hides nothing; it shows the empty view so the user
                            // can tap it to retry.
                            val show = adapter.list.isEmpty()
                            binding.emptyIcon.visibility = if (show) View.VISIBLE else View.GONE
                            binding.emptyText.visibility = if (show) View.VISIBLE else View.GONE
                            binding.emptyBackground.visibility = if (show) View.VISIBLE else View.GONE
                        }

                        else -> onError(Exception(data.message ?: data.errmsg ?: ""))
                    }
                }
            } catch (exception: Exception) {
                // Exceptions from building, sending or reading the request end up here and are
                // reported on the UI thread.
                workOnUI(scope = scope) {
                    LogUtils.info("HTTP==LOG", exception.toString())
                    onError(exception)
                }
            }
        }
    }

    companion object {
        private const val TAG = "CarTechMainActivity"
    }
}
