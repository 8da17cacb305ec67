/*
 * Renders a screen of vehicle functions in seven lists: three three-column grids capped at six
 * entries (activation, internal, hardware) and four vertical lists (maintenance, diagnosis,
 * special, extra), plus a search list that matches against the vertical lists' items. update()
 * reads every list from CarBrandManager, rebuilds totalList, shows or hides each section by
 * whether its list is empty, and reattaches the adapters. RxBus events lead to update() or
 * updateCarInfo(); they are registered in onCreateView and dropped in onDestroyView, and all four
 * subscribers run on the main thread because each touches views. Taps turn an entry into
 * OperationData through the companion's getOperationData overloads, then hand it to
 * TelviTixManager or start another activity. clickSpecial checks the Bluetooth state in a fixed
 * order before it opens the function engine.
 */
package com.car.lanrovia.module.main.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.bluetooth.BluetoothService
import com.alibaba.fastjson.JSON
import com.car.lanrovia.base.BaseActivity
import com.car.lanrovia.cartech.module.main.CarTechYearActivity
import com.car.lanrovia.databinding.FragmentFunctionBinding
import com.car.lanrovia.databinding.ItemFunctionDiagnosisBinding
import com.car.lanrovia.databinding.ItemFunctionFunctionBinding
import com.car.lanrovia.module.adapter.UIModuleAdapter
import com.car.lanrovia.module.funcEngine.main.FuncEngineMainActivity
import com.car.lanrovia.utils.ActivityJumper
import com.car.lanrovia.utils.DialogUtils
import com.car.lanrovia.utils.OperationLogRecorder
import com.lanrovia.interfaces.data.OperationData
import com.lanrovia.interfaces.result.DiagnosisListResult
import com.lanrovia.interfaces.result.DiagnosisListResult.CarModel
import com.lanrovia.interfaces.result.DiagnosisListResult.CarModelInfo
import com.lanrovia.interfaces.result.model.YSFunction
import com.hwangjr.rxbus.RxBus
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import com.talmedex.base.extend.grid
import com.talmedex.base.extend.isEmpty
import com.talmedex.base.extend.load
import com.talmedex.base.extend.onClick
import com.talmedex.base.extend.resourceString
import com.talmedex.base.extend.toJson
import com.talmedex.base.extend.vertical
import com.talmedex.base.utils.ApplicationUtils
import app.telvitix.TelviTixManager
import callback.OperationCallback
import app.dialog3.ObdSelectDialog
import app.dialog3.ReadParserCarFailedDialog
import app.data.DefaultHolder
import app.home.dialog.HomeSelectDialog
import logger.Logger2
import app.login.model.CarBrandManager
import app.login.model.LoginModel

class FunctionFragment : Fragment() {

    /**
     * Inflated on first access from onCreateView. The lazy value lives as long as the fragment, so
     * every later onCreateView returns this same binding's root.
     */
    private val binding by lazy { FragmentFunctionBinding.inflate(layoutInflater) }
    private val homeSelectDialog by lazy { HomeSelectDialog() }
    /**
     * Search pool: the maintenance, diagnosis, special and extra items in that order. The three
     * capped grids are never searched.
     */
    private val totalList = ArrayList<YSFunction>()

    /**
     * Backs the activation grid. The internal and hardware adapters below work the same way:
     * CarModel entries, trimmed to six by update().
     */
    private val functionAdapter by lazy {
        UIModuleAdapter(ArrayList<CarModel>(), FunctionItemInflater, FunctionItemBinder(this))
    }

    private val internalAdapter by lazy {
        UIModuleAdapter(ArrayList<CarModel>(), FunctionFragmentInternalAdapter21, FunctionFragmentInternalAdapter22(this))
    }

    private val hardwareAdapter by lazy {
        UIModuleAdapter(ArrayList<CarModel>(), HardwareItemInflater, HardwareItemBinder(this))
    }

    private val maintenanceAdapter: UIModuleAdapter<ItemFunctionDiagnosisBinding, YSFunction> by lazy {
        UIModuleAdapter(ArrayList<YSFunction>(), FunctionFragmentMaintenanceAdapter21, FunctionFragmentMaintenanceAdapter22(this))
    }

    private val diagnosisAdapter: UIModuleAdapter<ItemFunctionDiagnosisBinding, YSFunction> by lazy {
        UIModuleAdapter(ArrayList<YSFunction>(), DiagnosisItemInflater, DiagnosisItemBinder(this))
    }

    private val specialAdapter by lazy {
        FunctionFragmentSpecialAdapter2()
    }

    private val extraAdapter: UIModuleAdapter<ItemFunctionDiagnosisBinding, YSFunction> by lazy {
        UIModuleAdapter(ArrayList<YSFunction>(), ExtraItemInflater, ExtraItemBinder(this))
    }

    /**
     * Holds only the matches for the last non-empty query. Erasing the text by typing leaves it
     * filled until the clear button or the next query empties it.
     */
    private val searchAdapter: UIModuleAdapter<ItemFunctionDiagnosisBinding, YSFunction> by lazy {
        UIModuleAdapter(ArrayList<YSFunction>(), FunctionFragmentSearchAdapter21, FunctionFragmentSearchAdapter22(this))
    }

    /**
     * The info objects from the last update(). They drive the corner icons and feed the three
     * "more" buttons; the grids' lists are copied out of them.
     */
    var activation: DiagnosisListResult.CarModelInfo? = null
    var internalInfo: DiagnosisListResult.CarModelInfo? = null
    var hardware: DiagnosisListResult.CarModelInfo? = null

    /**
     * The last query with every space removed; it keeps its value after the input is cleared.
     */
    var curKeyStr = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Registration is tied to the view's lifetime, so the subscribers below, which all write
        // to binding, only fire while the view exists.
        RxBus.get().register(this)

        return binding.root
    }

    override fun onDestroyView() {
        // Unregisters before the view is torn down so no queued main-thread event reaches a
        // detached layout.
        RxBus.get().unregister(this)
        super.onDestroyView()
    }


    @Subscribe(tags = [Tag("APPLY_DARK_MODE")], thread = EventThread.MAIN_THREAD)
    fun applyDarkMode(arg: DefaultHolder) {
        BaseActivity.traverseView(binding.mainRoot)
    }

    @Subscribe(tags = [Tag("BRAND_DID_EXIT_DEMO_BRAND"), Tag("BRAND_DID_ENTER_DEMO_BRAND"),
        Tag("LOGOUT_SUCCESS"), Tag("LOGIN_SUCCESS"), Tag("USER_INFO_DID_CHANGE"),
        Tag("FUNCTION_DID_CHANGE"), Tag("FUNCTION_AUTHORITY_DID_CHANGE")],
        thread = EventThread.MAIN_THREAD)
    /**
     * Any of these tags triggers a full rebuild, and that rebuild also refreshes the brand header
     * first through updateCarInfo().
     */
    fun onRxBusRefreshEvent(holder: DefaultHolder) {
        update()
    }

    @Subscribe(tags = [Tag("FUNCTION_DETAIL_CHANGE")], thread = EventThread.MAIN_THREAD)
    fun onFuncDetailRefresh(holder: DefaultHolder) {
        Logger2.log(TAG, "FunctionFragment==onFuncDetailRefresh")
        Logger2.log(TAG, "binding.smartRefreshLayout")
        // Only asks CarBrandManager for a new function list. The screen itself changes only when
        // update() runs later.
        CarBrandManager.getInstance().requestFunctionList()
    }

    @Subscribe(tags = [Tag("CAR_INFO_DID_UPDATE"), Tag("MANUAL_CAR_INFO_DID_UPDATE"), Tag("BRAND_DID_CHANGE"),
        Tag("OBD_CONNECT_DID_SUCCESS")], thread = EventThread.MAIN_THREAD)
    fun onRxBusCarInfoUpdateEvent(holder: DefaultHolder) {
        // Refreshes only the brand header and connection icon; the function lists are left as they
        // are.
        updateCarInfo()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // Ignores hidden and picks the selector image from the connection state, the same choice
        // updateCarInfo() makes.
        binding.selectIcon.setNormalImageResource(if (BluetoothService.getInstance().isConnected) 2131231053 else 2131231055)
    }

    /**
     * Rebuilds every section from CarBrandManager's current data. Callers include initView and
     * each refresh event.
     */
    private fun update() {
        Logger2.log(TAG, "update")
        updateCarInfo()
        // Every list is cleared before refilling; without this, each refresh event would append
        // duplicates.
        functionAdapter.list.clear()
        maintenanceAdapter.list.clear()
        diagnosisAdapter.list.clear()
        specialAdapter.list.clear()
        extraAdapter.list.clear()
        internalAdapter.list.clear()
        hardwareAdapter.list.clear()
        totalList.clear()
        // A null activation adds an empty list, so the section hides and its icon takes the GONE
        // branch below.
        activation = CarBrandManager.getInstance().activationInfo
        functionAdapter.list.addAll(activation?.list ?: arrayListOf())

        // Each grid shows at most six entries
        while (functionAdapter.list.size > 6) {
            functionAdapter.list.removeAt(6)
        }

        internalInfo = CarBrandManager.getInstance().internalInfo
        internalAdapter.list.addAll(internalInfo?.list ?: arrayListOf())

        while (internalAdapter.list.size > 6) {
            internalAdapter.list.removeAt(6)
        }

        hardware = CarBrandManager.getInstance().hardwareInfo
        hardwareAdapter.list.addAll(hardware?.list ?: arrayListOf())

        while (hardwareAdapter.list.size > 6) {
            hardwareAdapter.list.removeAt(6)
        }

        maintenanceAdapter.list.addAll(CarBrandManager.getInstance().maintenanceFunctions)
        diagnosisAdapter.list.addAll(CarBrandManager.getInstance().faultDiagnosisFunctions)
        specialAdapter.list.addAll(CarBrandManager.getInstance().specialFunctions)
        extraAdapter.list.addAll(CarBrandManager.getInstance().extraFunctions)

        // totalList is filled from the adapter lists, so it must run after they are loaded; it is
        // cleared at the top, so rebuilding never doubles it.
        totalList.addAll(maintenanceAdapter.list)
        totalList.addAll(diagnosisAdapter.list)
        totalList.addAll(specialAdapter.list)
        totalList.addAll(extraAdapter.list)

        // Each section's list, title and extras appear only when its list has at least one entry.
        // The icon settings here are provisional; the blocks below overwrite them.
        binding.functionList.visibility = if (functionAdapter.list.size > 0) View.VISIBLE else View.GONE
        binding.functionTitle.visibility = if (functionAdapter.list.size > 0) View.VISIBLE else View.GONE
        binding.functionIcon.visibility = if (functionAdapter.list.size > 0) View.VISIBLE else View.GONE
        binding.functionMoreIcon.visibility = if (functionAdapter.list.size > 0) View.VISIBLE else View.GONE
        binding.functionMoreText.visibility = if (functionAdapter.list.size > 0) View.VISIBLE else View.GONE
        binding.functionMoreBackground.visibility = if (functionAdapter.list.size > 0) View.VISIBLE else View.GONE

        binding.maintenanceList.visibility = if (maintenanceAdapter.list.size > 0) View.VISIBLE else View.GONE
        binding.maintenanceTitle.visibility = if (maintenanceAdapter.list.size > 0) View.VISIBLE else View.GONE
        binding.diagnosisList.visibility = if (diagnosisAdapter.list.size > 0) View.VISIBLE else View.GONE
        binding.diagnosisTitle.visibility = if (diagnosisAdapter.list.size > 0) View.VISIBLE else View.GONE
        binding.specialList.visibility = if (specialAdapter.list.size > 0) View.VISIBLE else View.GONE
        binding.specialTitle.visibility = if (specialAdapter.list.size > 0) View.VISIBLE else View.GONE
        binding.extraList.visibility = if (extraAdapter.list.size > 0) View.VISIBLE else View.GONE
        binding.extraTitle.visibility = if (extraAdapter.list.size > 0) View.VISIBLE else View.GONE

        binding.internalList.visibility = if (internalAdapter.list.size > 0) View.VISIBLE else View.GONE
        binding.internalTitle.visibility = if (internalAdapter.list.size > 0) View.VISIBLE else View.GONE
        binding.internalIcon.visibility = if (internalAdapter.list.size > 0) View.VISIBLE else View.GONE
        binding.internalMoreIcon.visibility = if (internalAdapter.list.size > 0) View.VISIBLE else View.GONE
        binding.internalMoreText.visibility = if (internalAdapter.list.size > 0) View.VISIBLE else View.GONE
        binding.internalMoreBackground.visibility = if (internalAdapter.list.size > 0) View.VISIBLE else View.GONE

        binding.hardwareList.visibility = if (hardwareAdapter.list.size > 0) View.VISIBLE else View.GONE
        binding.hardwareTitle.visibility = if (hardwareAdapter.list.size > 0) View.VISIBLE else View.GONE
        binding.hardwareIcon.visibility = if (hardwareAdapter.list.size > 0) View.VISIBLE else View.GONE
        binding.hardwareMoreIcon.visibility = if (hardwareAdapter.list.size > 0) View.VISIBLE else View.GONE
        binding.hardwareMoreText.visibility = if (hardwareAdapter.list.size > 0) View.VISIBLE else View.GONE
        binding.hardwareMoreBackground.visibility = if (hardwareAdapter.list.size > 0) View.VISIBLE else View.GONE

        // The corner icon shows only when commStep is 2 and the grid is non-empty. is_use == 0 is
        // tested before project_tag == 0, so an info with both at 0 gets the first image. If
        // neither is 0, the icon is hidden.
        if (BluetoothService.getInstance().commStep != 2 || functionAdapter.list.isEmpty()) {
            binding.functionIcon.visibility = View.GONE
        } else {
            if (activation?.is_use == 0) {
                binding.functionIcon.visibility = View.VISIBLE
                binding.functionIcon.load(2131231016)
            } else if (activation?.project_tag == 0) {
                binding.functionIcon.visibility = View.VISIBLE
                binding.functionIcon.load(2131231015)
            } else {
                binding.functionIcon.visibility = View.GONE
            }
        }

        if (BluetoothService.getInstance().commStep != 2 || internalAdapter.list.isEmpty()) {
            binding.internalIcon.visibility = View.GONE
        } else {
            if (internalInfo?.is_use == 0) {
                binding.internalIcon.visibility = View.VISIBLE
                binding.internalIcon.load(2131231016)
            } else if (internalInfo?.project_tag == 0) {
                binding.internalIcon.visibility = View.VISIBLE
                binding.internalIcon.load(2131231015)
            } else {
                binding.internalIcon.visibility = View.GONE
            }
        }

        if (BluetoothService.getInstance().commStep != 2 || hardwareAdapter.list.isEmpty()) {
            binding.hardwareIcon.visibility = View.GONE
        } else {
            if (hardware?.is_use == 0) {
                binding.hardwareIcon.visibility = View.VISIBLE
                binding.hardwareIcon.load(2131231016)
            } else if (hardware?.project_tag == 0) {
                binding.hardwareIcon.visibility = View.VISIBLE
                binding.hardwareIcon.load(2131231015)
            } else {
                binding.hardwareIcon.visibility = View.GONE
            }
        }

        // Ends the pull-to-refresh spinner. The spinner therefore stops the next time update()
        // runs, whatever triggered it.
        binding.smartRefreshLayout.finishRefresh()

        // update() makes no notify call, so the views pick up the rebuilt lists through these
        // reassignments.
        binding.functionList.adapter = functionAdapter
        binding.maintenanceList.adapter = maintenanceAdapter
        binding.diagnosisList.adapter = diagnosisAdapter
        binding.specialList.adapter = specialAdapter
        binding.extraList.adapter = extraAdapter

        binding.internalList.adapter = internalAdapter
        binding.hardwareList.adapter = hardwareAdapter
    }

    private fun updateCarInfo() {
        // Both reads use ?., so with no brand the name is set to null and the icon load gets a
        // null URL.
        binding.brandIcon.load(CarBrandManager.getInstance().selectedBrandOrDefault?.icon_url)
        binding.brandName.text = CarBrandManager.getInstance().selectedBrandOrDefault?.name
        binding.selectIcon.setNormalImageResource(if (BluetoothService.getInstance().isConnected) 2131231053 else 2131231055)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs first: it attaches the adapters and calls update(), so the info fields are
        // filled before any click listener can read them.
        initView()
        initListener()
    }

    private fun initView() {

        binding.smartHeader.setColorSchemeColors(Color.parseColor("#000000"))

        // Three columns. With the six-entry cap, each grid shows at most two rows.
        binding.functionList.grid(3).adapter = functionAdapter
        binding.maintenanceList.vertical().adapter = maintenanceAdapter
        binding.diagnosisList.vertical().adapter = diagnosisAdapter
        binding.specialList.vertical().adapter = specialAdapter
        binding.extraList.vertical().adapter = extraAdapter

        binding.internalList.grid(3).adapter = internalAdapter
        binding.hardwareList.grid(3).adapter = hardwareAdapter
        // The search list is attached here but stays hidden until the first non-empty query.
        binding.searchList.vertical().adapter = searchAdapter

        update()
    }

    private fun initListener() {
        // Starts a function-list request and a user-info refresh; the spinner is stopped in
        // update(), not here.
        binding.smartRefreshLayout.setOnRefreshListener {
            Logger2.log(TAG, "binding.smartRefreshLayout")
            CarBrandManager.getInstance().requestFunctionList()
            LoginModel.getInstance().refreshUserInfo(null)
        }
        binding.selectBrandBg.onClick {
        }
        binding.selectBackground.onClick {
        }
        // Empties the input and the search results, and shows the main scroll content again.
        binding.searchClear.onClick {
            Logger2.log(TAG, "binding.searchClear")
            binding.searchInput.setText("")
            binding.searchClear.visibility = View.GONE
            searchAdapter.list.clear()
            binding.searchList.visibility = View.GONE
            binding.nestedScrollView.visibility = View.VISIBLE
        }
        binding.brandBackground.onClick(func = BrandBackgroundClickListener)
        // The brand icon opens the brand tab of the main screen.
        binding.brandIcon.onClick(func = BrandIconClickListener)

        // Each "more" button sends the info object stored by the last update(). A null info still
        // yields OperationData, but its id and name are null.
        binding.functionMoreBackground.onClick {
            TelviTixManager.getInstance().execute(getOperationData(activation), object : OperationCallback {})
        }

        binding.internalMoreBackground.onClick {
            TelviTixManager.getInstance().execute(getOperationData(internalInfo), object : OperationCallback {})
        }

        binding.hardwareMoreBackground.onClick {
            TelviTixManager.getInstance().execute(getOperationData(hardware), object : OperationCallback {})
        }

        binding.searchInput.onClick {
        }
        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            // An empty input swaps back to the main content. Any other input rebuilds the results
            // from totalList and shows only the search list.
            override fun afterTextChanged(p0: Editable?) {
                Logger2.log(TAG, "binding.searchInput")
                val dataLength = p0?.toString()?.length ?: 0
                if (dataLength == 0) {
                    binding.searchClear.visibility = View.GONE
                    binding.searchList.visibility = View.GONE
                    binding.nestedScrollView.visibility = View.VISIBLE
                } else {
                    searchAdapter.list.clear()
                    binding.searchClear.visibility = View.VISIBLE
                    if (!p0.toString().isEmpty()) {
                        // Spaces are stripped and contains is case-sensitive: input "oil reset"
                        // becomes "oilreset", which matches a name like "Xoilreset" but not "Oil
                        // Reset".
                        curKeyStr = p0.toString().replace(" ", "")
                        for (item in totalList) {
                            val name = item.name
                            if (name.contains(curKeyStr)) {
                                searchAdapter.list.add(item)
                            }
                        }
                        Logger2.log(TAG, "searchList = ${searchAdapter.list.toJson()}")
                        binding.searchList.visibility = View.VISIBLE
                        binding.nestedScrollView.visibility = View.GONE
                        binding.searchList.adapter = searchAdapter
                    }
                }
            }
        })
    }

    /**
     * Submits the entry's operation data, then opens the year-selection screen with a second,
     * separately built copy of that data, the item's car_model and functionId.
     */
    internal fun activation(item: CarModel, function: CarModelInfo?, functionId: Int) {
        TelviTixManager.getInstance().submitOperation(getOperationData(function))
        Logger2.log(TAG, "activation：item = " + item.toJson())
        val intent = Intent(context, CarTechYearActivity::class.java).apply {
            putExtra("KEY_OPERATION_DATA", getOperationData(function))
            putExtra("KEY_CAR_PLATFORM", item.car_model)
            putExtra("KEY_FUNC_TYPE_ID", functionId)
        }
        startActivity(intent)
    }

    internal fun diagnosis(item: YSFunction) {
        Logger2.log(TAG, "diagnosis：item = " + item.toJson())
        val operationData = getOperationData(item)
        // Recording begins before execute, so the operation run is captured from its start.
        OperationLogRecorder.getInstance().beginRecord()
        TelviTixManager.getInstance().execute(operationData, object : OperationCallback {})
    }

    companion object {
        private const val TAG = "FunctionFragment"
        /**
         * Runs only when checkObdInfoAvailable reports a state other than 1. The branches are
         * tested in order and the first match wins. A dialog or a Bluetooth request handles each
         * unready state, and only a connected, non-expired device with commStep 2 can start the
         * engine.
         */
        fun clickSpecial(item: YSFunction) {
            LoginModel.getInstance().checkObdInfoAvailable("") { loginState ->
                if (loginState != 1) {
                    if (!BluetoothService.getInstance().isConnected) {
                        ObdSelectDialog.show()
                    } else if (!BluetoothService.getInstance().isDeviceConnected) {
                        DialogUtils.showCustomButtonDialog(
                            resourceString(2131755634),
                            resourceString(2131755458)
                        ) { dialog, matchOBD ->
                            dialog.dismiss()
                        }
                    } else if (BluetoothService.getInstance().commState != 2) {
                        // Asks the Bluetooth service to send the current OBD id and passes null as
                        // the follow-up. No dialog is shown in this case.
                        BluetoothService.getInstance().sendCurrentObdIdIfIdleThen(null)
                    } else if (BluetoothService.getInstance().deferredState == 1) {
                        // The message is a format resource filled with the service's pendingText.
                        DialogUtils.showCustomButtonDialog(
                            ApplicationUtils.instance.application.getString(
                                2131756102, BluetoothService.getInstance().pendingText
                            ), resourceString(2131755458)
                        ) { dialog, matchOBD ->
                            dialog.dismiss()
                        }
                    } else if (BluetoothService.getInstance().commState == 2 && BluetoothService.getInstance().commStep == 2) {
                        if (BluetoothService.getInstance().isExpiredObd) {
                            DialogUtils.showCustomTextDialog(
                                resourceString(2131755396),
                                resourceString(2131755443),
                                resourceString(2131755619)
                            ) { dialog, which ->
                                if (!which) {
                                    ActivityJumper.openMeal()
                                }
                            }
                        } else {
                            val selectedBrandOrDefault = CarBrandManager.getInstance().selectedBrandOrDefault
                            // A blank id, missing or empty map_list, null parameter or empty
                            // special ends the tap silently, with no dialog.
                            if (!item.id.isEmpty() && selectedBrandOrDefault.map_list != null && !selectedBrandOrDefault.map_list.isEmpty()) {
                                val parameter = item.parameter
                                if (parameter != null) {
                                    // Malformed parameter text makes parseObject throw, and
                                    // nothing here catches it.
                                    val special = JSON.parseObject(parameter, YSFunction.Parameter::class.java).special
                                    if (!special.isEmpty()) {
                                        val operationData = getOperationData(item)
                                        // The flag marks this submission as coming from a special
                                        // tap before it goes to TelviTixManager.
                                        operationData.clickSpecial = true
                                        TelviTixManager.getInstance().submitOperation(operationData)
                                        // The activity is started from the worker callback, using
                                        // whichever activity is on top when it runs rather than a
                                        // fragment context.
                                        TelviTixManager.getInstance().postToWorker(Runnable {
                                            val topActivity =
                                                ApplicationUtils.instance.topActivity
                                            val intent = Intent(topActivity, FuncEngineMainActivity::class.java).apply {
                                                putExtra("FuncEngineMainEntrypointByFunctionId", special)
                                                putExtra(
                                                    "FuncEngineMainEntrypointByBrandId",
                                                    selectedBrandOrDefault.map_list[0].car_brand_map_id
                                                )
                                                putExtra(
                                                    "FuncEngineDiagnosticMainFunction",
                                                    item.name
                                                )
                                            }
                                            topActivity.startActivity(intent)
                                        })
                                    }
                                }
                            }
                        }
                    } else {
                        ReadParserCarFailedDialog().show4()
                    }
                }
            }
        }

        /**
         * Copies a CarModelInfo into a YSFunction, turning its numeric ids to strings (id 15
         * becomes "15"). A null input gives null ids and name, with project_tag and is_use at 0.
         * Fields it does not set keep YSFunction's defaults when the overload below copies them.
         */
        fun getOperationData(function: CarModelInfo?): OperationData {
            val operationData = YSFunction().apply {
                id = function?.id?.toString()
                name = function?.name
                func_group_id = function?.func_group_id?.toString()
                project_tag = function?.project_tag ?: 0
                is_use = function?.is_use ?: 0
                func_logic_id = function?.func_logic_id?.toString()
                body_id = function?.body_id?.toString()
            }
            return getOperationData(operationData)
        }

        fun getOperationData(function: YSFunction): OperationData {
            return OperationData().apply {
                // Both overloads end here, so every OperationData built by this screen has
                // fromWhere set to "Diagnosis".
                fromWhere = "Diagnosis"
                functionId = function.id
                functionName = function.name
                functionLogicId = function.func_logic_id
                functionLogicName = function.func_logic_name
                functionGroupId = function.func_group_id
                bodyId = function.body_id
                isUse = function.is_use
                tag = function.tag
                project_tag = function.project_tag
                isImportant = function.is_important
                goodsInfo = function.goods_info
                funcOrder = function.func_order
                writeOffObdRights = function.write_off_obd_rights
                rights_package = function.rights_package
            }
        }
    }
}
