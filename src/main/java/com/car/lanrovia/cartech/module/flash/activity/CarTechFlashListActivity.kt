/*
 * Reads its launch parameters from Intent extras, asks the server for the whole function list, and
 * then filters that list locally. The server result is kept in functions, and show() copies the
 * entries matching the search text into the adapter, so typing never sends a request. A sort
 * choice or a tap on the empty view calls refresh() for a new request. Each response, success or
 * failure, replaces functions and then calls show().
 */
package com.car.lanrovia.cartech.module.flash.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.api.ApiConfig
import app.api.RestApiAccessor
import app.telvitix.TelviTixManager
import com.car.lanrovia.R
import com.car.lanrovia.base.BaseActivity
import com.car.lanrovia.cartech.module.main.CarTeachJLRDetailActivity
import com.car.lanrovia.databinding.CartechActivityFlashListBinding
import com.car.lanrovia.databinding.CartechItemFuncListBinding
import com.car.lanrovia.databinding.DialogCarFlashSortBinding
import com.car.lanrovia.module.adapter.UIModuleAdapter
import com.car.lanrovia.utils.DialogUtils
import com.google.gson.reflect.TypeToken
import com.lanrovia.interfaces.JHB.data.CarFuncListData
import com.lanrovia.interfaces.JHB.result.CarFuncListResult
import com.lanrovia.interfaces.data.OperationData
import com.lanrovia.interfaces.request.YSReqData
import com.lanrovia.interfaces.response.YSResponse
import com.talmedex.base.extend.createDialog
import com.talmedex.base.extend.layoutInflater
import com.talmedex.base.extend.load
import com.talmedex.base.extend.onClick
import com.talmedex.base.extend.vertical
import com.talmedex.base.utils.ToastUtil

/**
 * The functions that can be programmed for one platform (CarTechYearActivity: platform and year;
 * CarTechJLRActivity: the function ids read from the car). The list comes from the server's function
 * list (CarFuncListData: function types, platform, VIN, public testing tag, sort order), is filtered by
 * the search text, and a row opens the function's detail (CarTechFuncDetailActivity; CarTeachJLRDetailActivity for
 * Land Rover/Jaguar).
 */
class CarTechFlashListActivity : BaseActivity() {
    private val binding by lazy { CartechActivityFlashListBinding.inflate(layoutInflater) }
    /**
     * A missing extra makes the cast to a non-null type throw on first access.
     */
    private val operationData by lazy { intent.getSerializableExtra("KEY_OPERATION_DATA") as OperationData }
    private val platform by lazy { intent.getStringExtra("KEY_CAR_PLATFORM") ?: "" }
    private val chassisCode by lazy { intent.getStringExtra("KEY_CHASSIS_CODE") ?: "" }
    /**
     * 0 means no filter: refresh then leaves the matching id list in the request empty.
     */
    private val funcType by lazy { intent.getIntExtra("KEY_FUNC_TYPE_ID", 0) }
    private val carModelId by lazy { intent.getIntExtra("KEY_CAR_MODEL_ID", 0) }
    /**
     * Defaults to true, so the connect hint stays hidden when the extra is absent.
     */
    private val jlrConnected by lazy { intent.getBooleanExtra("KEY_BLUE_CONNECT_JRL", true) }
    /**
     * The ids arrive as strings and are compared with each function's custom_func_id as text.
     */
    private val jlrFuncIds by lazy { intent.getStringArrayListExtra("KEY_JLR_FUNC_LIST_IDS") ?: arrayListOf() }

    private val functions = ArrayList<CarFuncListResult.CommonHiddenFunctionInfo>()
    /**
     * Server sort order from 1 to 3, equal to the chosen text's position in the sort dialog plus
     * one.
     */
    private var sortType = 1

    private val adapter by lazy {
        // Rows start empty and show() fills adapter.list. Each row's background opens that
        // function's detail.
        UIModuleAdapter<CartechItemFuncListBinding, CarFuncListResult.CommonHiddenFunctionInfo>(mutableListOf(), { parent, _ ->
            CartechItemFuncListBinding.inflate(parent.layoutInflater(), parent, false)
        }) { holder, _, item ->
            holder.binding.title.text = item.name
            holder.binding.detail.text = item.summary
            holder.binding.icon.load(item.icon, R.drawable.car_model_placeholder)
            holder.binding.background.onClick { openDetail(item) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Falls back to the platform string when no display name is passed.
        binding.flashListTitle.setTitle(intent.getStringExtra("KEY_PLATFORM_DISPLAY_NAME") ?: platform)
        binding.flashListTitle.setLeftImageListener { finish() }
        // Opened for a car without a Bluetooth link: the list shows, with the hint to connect.
        binding.tipLayout.visibility = if (jlrConnected) View.GONE else View.VISIBLE
        binding.tip.setText(R.string.please_connect_bt)
        binding.recyclerView.vertical().adapter = adapter
        binding.editTextSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Each edit refilters the last server result. Clearing through clearIcon also
                // comes here and restores the full list.
                binding.clearIcon.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
                show()
            }
        })
        binding.clearIcon.onClick { binding.editTextSearch.setText("") }
        binding.screenLayout.onClick { showSortDialog() }
        // Tapping the empty view repeats the request.
        binding.emptyLayout.onClick { refresh() }
        refresh()
    }

    private fun refresh() {
        val data = CarFuncListData()
        // Zero ids are left out, so the request carries empty lists for them.
        if (funcType != 0) data.func_type_id.add(funcType)
        if (carModelId != 0) data.car_platform_id.add(carModelId)
        data.car_vin = TelviTixManager.getInstance().status
        data.project_tag = operationData.project_tag
        data.sort_type = sortType
        val reqData = YSReqData<CarFuncListData>()
        reqData.data = data
        val type = object : TypeToken<YSResponse<CarFuncListResult>>() {}.type
        // The loading dialog shown here is dismissed in both callbacks.
        DialogUtils.showDefaultLoading()
        RestApiAccessor.postRequest(ApiConfig.API_BASE_URL + "car/func_list", reqData, type,
            object : RestApiAccessor.ResponseCallback<CarFuncListResult> {
                override fun onSuccess(response: YSResponse<CarFuncListResult>?) {
                    DialogUtils.dismissOnlyLoadingDialog()
                    // The old result is dropped first, so a response without a list leaves the
                    // screen empty.
                    functions.clear()
                    // An empty jlrFuncIds keeps every function. Otherwise only listed ids stay:
                    // ids ["12"] keep just the function whose custom_func_id is 12.
                    response?.result?.list?.let { list ->
                        // The functions the car reported (Land Rover/Jaguar read) are the ones offered.
                        functions.addAll(if (jlrFuncIds.isEmpty()) list else list.filter { jlrFuncIds.contains(it.custom_func_id.toString()) })
                    }
                    show()
                }

                override fun onFailure(errcode: Int, errmsg: String?) {
                    DialogUtils.dismissOnlyLoadingDialog()
                    ToastUtil.toastText(errmsg)
                    // Clearing on failure shows the empty view, whose tap retries the request.
                    functions.clear()
                    show()
                }

                // The request is reported as cancelled once the activity is finishing.
                override fun isCancelled(): Boolean = isFinishing
            })
    }

    /** Shows the functions whose name holds the search text; the empty view when none does. */
    private fun show() {
        // The key is trimmed, and a blank key shows all functions.
        val key = binding.editTextSearch.text?.toString()?.trim() ?: ""
        adapter.list.clear()
        // The match ignores case. A function with a null name matches only an empty key.
        adapter.list.addAll(functions.filter { key.isEmpty() || (it.name ?: "").contains(key, true) })
        adapter.notifyDataSetChanged()
        val empty = adapter.list.isEmpty()
        binding.emptyLayout.visibility = if (empty) View.VISIBLE else View.GONE
        binding.emptyIcon.visibility = if (empty) View.VISIBLE else View.GONE
        binding.emptyText.visibility = if (empty) View.VISIBLE else View.GONE
    }

    /** Default, most used or newest first (sort_type 1, 2, 3); a choice reloads the list. */
    private fun showSortDialog() {
        val dialogBinding = DialogCarFlashSortBinding.inflate(layoutInflater)
        val dialog = createDialog(this, dialogBinding.root, true)
        // Index 0 to 2 maps to sort_type 1 to 3, and the current choice is marked selected.
        listOf(dialogBinding.defaultText, dialogBinding.hotText, dialogBinding.newText).forEachIndexed { index, text ->
            text.isSelected = sortType == index + 1
            text.onClick {
                sortType = index + 1
                // The sort label on the screen takes the chosen text before the list reloads.
                binding.screenText.text = text.text
                dialog.dismiss()
                refresh()
            }
        }
        dialogBinding.background.onClick { dialog.dismiss() }
        dialog.show()
    }

    /** The Land Rover/Jaguar list (opened with the ids read from the car) has its own detail screen. */
    private fun openDetail(item: CarFuncListResult.CommonHiddenFunctionInfo) {
        // The choice rests on whether the extra exists, not on its contents, so an empty id list
        // still opens CarTeachJLRDetailActivity.
        val detail = if (intent.hasExtra("KEY_JLR_FUNC_LIST_IDS")) CarTeachJLRDetailActivity::class.java else CarTechFuncDetailActivity::class.java
        // Passes on the operation data, platform and chassis code it received, plus the tapped
        // function.
        Intent(this, detail).apply {
            putExtra("KEY_OPERATION_DATA", operationData)
            putExtra("KEY_CAR_PLATFORM", platform)
            putExtra("KEY_CHASSIS_CODE", chassisCode)
            putExtra("KEY_FUNCTION_INFO", item)
        }.let { startActivity(it) }
    }
}
