/*
 * Drives the home screen: it fills a two-column function grid, a peer-usage list and a promo
 * banner from the login and brand singletons, shows OBD connection and selected-brand status, and
 * refreshes these parts when bus events arrive. It also checks for newer diagnosis packages for
 * the current brand. updatePackageList asks the view model, whose LiveData fills dataList, and
 * checkDiagVersion uses that list to reuse a cached zip, request a download token or open a
 * diagnostics screen. An arriving token opens a progress dialog and starts the download, whose
 * listener checks the MD5, renames the file and hands it to unzipDiagFile.
 */
package com.car.lanrovia.module.main.fragment

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import cn.selranix.youshengpad2.common.config.Constants
import cn.selranix.youshengpad2.config.ConfigLoader
import cn.selranix.youshengpad2.config.diagpack.SingleVehicle
import cn.selranix.youshengpad2.module.event.ServiceDownloadCompleteEvent
import cn.selranix.youshengpad2.module.order.fragment.bean.TmpCloudTokenBean
import cn.selranix.youshengpad2.module.update.DiagnosisPackageBean
import cn.selranix.youshengpad2.module.update.DiagnosisPackageViewModel
import cn.selranix.youshengpad2.module.update.DownloadService
import cn.selranix.youshengpad2.module.update.PackageType
import cn.selranix.youshengpad2.module.update.UpdateAppInfo
import cn.selranix.youshengpad2.module.update.UpdateManager
import cn.selranix.youshengpad2.module.update.utils.DownloadUtil
import com.blankj.utilcode.util.ActivityUtils
import com.talmedex.base.utils.FileUtils
import com.blankj.utilcode.util.ServiceUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.car.lanrovia.R
import com.car.lanrovia.databinding.FragmentHomeBinding
import com.car.lanrovia.databinding.ItemHomeCounterpartsBinding
import com.car.lanrovia.databinding.ItemHomeFunctionBinding
import com.car.lanrovia.module.adapter.UIModuleAdapter
import com.car.lanrovia.module.main.FunctionActivity
import com.car.lanrovia.module.main.MainActivity
import com.car.lanrovia.module.main.entity.CounterPartsEntity
import com.car.lanrovia.module.operation.car.activity.CarInformationActivity
import com.car.lanrovia.utils.ActivityJumper
import com.car.lanrovia.utils.DialogUtils
import com.car.lanrovia.utils.PermissionUtils
import com.lanrovia.interfaces.result.model.YSFunction
import com.hwangjr.rxbus.RxBus
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import com.tencent.cos.xml.transfer.TransferState
import com.talmedex.base.extend.commonScope
import com.talmedex.base.extend.getHeaderMap
import com.talmedex.base.extend.grid
import com.talmedex.base.extend.load
import com.talmedex.base.extend.onClick
import com.talmedex.base.extend.request
import com.talmedex.base.extend.resourceString
import com.talmedex.base.extend.vertical
import com.talmedex.base.utils.ApplicationUtils
import com.talmedex.base.utils.SPUtils
import com.talmedex.base.utils.ScreenUtils
import com.talmedex.base.utils.ToastUtil
import com.talmedex.base.utils.Utility
import app.api.ApiConfig
import app.config.AppConfig
import app.data.DefaultHolder
import app.dialog.UpdateAppDialog
import app.dialog2.DialogHelper
import app.dialog3.ObdSelectDialog
import app.log2.LogUtils
import app.login.model.CarBrandManager
import app.login.model.LoginModel
import app.bluetooth.BluetoothService
import message.AppMessageManager
import dialog.BannerJumpManager
import logger.Logger2
import java.io.File
import java.io.Serializable
import java.util.ArrayList
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pub.devrel.easypermissions.EasyPermissions

/**
 * Implements the EasyPermissions callbacks so that a storage-permission grant can start the
 * package-list query that onResume would otherwise have skipped.
 */
class HomeFragment : Fragment(), EasyPermissions.PermissionCallbacks {

    companion object {
        private const val TAG = "HomeFragment"
    }
    /**
     * Lazy on the fragment instance, so the same binding and root view are returned again if
     * onCreateView runs after the view was destroyed.
     */
    private val binding by lazy { FragmentHomeBinding.inflate(layoutInflater) }
    private val obdSelectDialog by lazy(HomeFragmentObdSelectDialog2)
    private var isNotifiyShowParserCarFailDialog = false
    /**
     * Guards initDiagConfig so its cleanup thread starts at most once per fragment instance, even
     * though onResume calls it every time.
     */
    private var isFirstInstallRunning = false
    /**
     * Request code compared in onPermissionsGranted; only results with this code and both
     * permissions held trigger the package query.
     */
    internal val RC_STORAGE_PERMISSION = 10;
    /**
     * Both entries must be held before the package list is queried or the first-install cleanup
     * runs.
     */
    internal val permissions = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    /**
     * Progress dialog shared by the download and unzip steps; null means none is open, and
     * hideUpdateDialog resets it so the next download builds a fresh dialog.
     */
    private var loadingDialog: UpdateAppDialog? = null
    /**
     * Set in initView to the app files directory plus "download"; downloads land here and
     * checkLocalZipPackage scans it, and showDiagUpdateDialog dereferences it with !!, so initView
     * must have run first.
     */
    private var mCachePath: String? = null
    /**
     * Last vehicle resolved from a module code; unzipDiagFile aborts while it is null and
     * otherwise reuses it when called without a module code.
     */
    private var vehicle: SingleVehicle? = null
    /**
     * Scoped to this fragment through ViewModelProvider(this), so the package list and token
     * LiveData survive only as long as the fragment.
     */
    private val mDiagPackageViewModel: DiagnosisPackageViewModel by lazy { ViewModelProvider(this).get(
        DiagnosisPackageViewModel::class.java) }
    private val functionAdapter by lazy {
        UIModuleAdapter(ArrayList<YSFunction>(), HomeFunctionItemInflater, HomeFunctionItemBinder(this))
    }
    /**
     * Describes the package being fetched; checkDiagVersion fills it from dataList[0], the token
     * observer needs it non-null, and the download listener reads its MD5, name and module code.
     */
    private var updateAppInfo: UpdateAppInfo? = null

    internal val counterpartsAdapter by lazy {
        UIModuleAdapter(ArrayList<CounterPartsEntity>(), CounterpartsItemInflater, CounterpartsItemBinder(this))
    }

    /**
     * Filled only while empty, so once images were added, later calls to update() keep the banner
     * as first built.
     */
    private val bannerList = arrayListOf<String>()
    /**
     * Latest upgradable packages from the view model; every decision and dialog uses element 0
     * only.
     */
    private var dataList = mutableListOf<DiagnosisPackageBean>()
    internal var counterInit = false // 是否 初始化同行 请求
    /**
     * Grows by each response's size and is never reset here; two responses of 3 items give 6 while
     * the list holds 3.
     */
    internal var counterpartsMax = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Registers before the view is returned, so bus handlers can fire as soon as the view
        // exists; onDestroyView undoes it.
        RxBus.get().register(this)
        return binding.root
    }

    /**
     * Order matters: initView attaches adapters and sets mCachePath before update fills the lists,
     * and updateCarInfo then draws the brand header.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
        update()
        updateCarInfo()
    }

    override fun onDestroyView() {
        RxBus.get().unregister(this)
        super.onDestroyView()
    }

    /**
     * The host toggles visibility with hide/show, so the OBD status group is recomputed each time
     * the fragment becomes visible again.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            checkStatusView()
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        LogUtils.info(TAG, "onPermissionsGranted")
        // EasyPermissions can report a partial grant, so both storage permissions are checked
        // again before querying packages.
        if (RC_STORAGE_PERMISSION == requestCode && EasyPermissions.hasPermissions(requireContext(), *permissions)) {
            updatePackageList()
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {

    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // When PermissionUtils decides a settings prompt is needed, the result is not forwarded,
        // so neither EasyPermissions callback runs for it.
        if (PermissionUtils.shouldShowSettings(permissions, grantResults)) {
            PermissionUtils.showPermissionDialog(
                ActivityUtils.getTopActivity(),
                "请到系统权限管理器打开${"相机和存储"}权限，否则功能无法使用"
            ) {
                ToastUtil.toastText(getString(2131755706))
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
        }
    }

    override fun onResume() {
        super.onResume()
        // Queries only while no package list is held; an empty response leaves dataList empty, so
        // the query repeats on the next resume.
        if (dataList.isEmpty()){
            updatePackageList()
        }
        // Runs on every resume; initDiagConfig itself decides whether there is anything to do.
        initDiagConfig()

    }

    /**
     * Runs the first-install setup once: only while the preference defaults to true, no run has
     * started and storage permission is held. A background thread renames the old external
     * directory, deletes the renamed copy, clears the flag, copies API settings into AppConfig and
     * loads diagnosis configuration.
     */
    private fun initDiagConfig() {
        if (!isFirstInstallRunning && SPUtils.getInstance().getBoolean("KEY_IS_FIRST_INSTALL",true)
            && EasyPermissions.hasPermissions(requireContext(), *permissions)){
            isFirstInstallRunning = true
            // 首次进入 删除 老存储目录
            Thread {
                FileUtils.rename(Environment.getExternalStorageDirectory() .getAbsolutePath() + File.separator + "youshengpad", "youshengpad.bak")
                Logger2.info(TAG,"FIRST INSTALL delete youshengpad Directory")
                com.talmedex.base.utils.FileUtils.DeleteFolder(Environment.getExternalStorageDirectory().absolutePath+File.separator+"youshengpad.bak")
                // The flag is cleared before configuration loads, so a failure in the loader below
                // is not retried on a later launch.
                SPUtils.getInstance().putBoolean("KEY_IS_FIRST_INSTALL",false)

                // 配置 和 初始化数据
                AppConfig.APP_KEY = ApiConfig.appKey
                // AppConfig receives these values before the loader calls that follow on the same
                // thread.
                AppConfig.APP_SECRET = ApiConfig.signingKey

                // The three loader calls run in this order, and an exception from any of them
                // skips the rest; it is only printed.
                try {
                    ConfigLoader.getYSDiagPackInitPath()
                    ConfigLoader.initDiagInit()
                    ConfigLoader.loadVehicleDiag()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }.start()
        }
    }

    private fun initView(){
        // Colours the pull-to-refresh header black.
        binding.smartHeader.setColorSchemeColors(Color.parseColor("#000000"))
        // 功能列表
        binding.functionList.grid(2).apply { adapter = functionAdapter }
        // Adapters are attached here and attached again in update() after each rebuild.
        binding.counterpartsList.vertical().apply { adapter =counterpartsAdapter}

        // Internal storage path, so the download directory needs no storage permission of its own.
        mCachePath =  ApplicationUtils.instance.application.filesDir.absolutePath + File.separator + "download"
    }

    private fun initListener(){
        // 刷新
        binding.smartRefreshLayout.setOnRefreshListener {
            LogUtils.info(TAG, "binding.smartRefreshLayout")
            CarBrandManager.getInstance().requestFunctionList()
            getCounterPartsList()
            LoginModel.getInstance().refreshUserInfo(null)
        }

        binding.selectBrandBg.onClick {
            ActivityJumper.openCarSelection()
        }
        // 登录未绑定提示, else the OBD picker
        binding.selectObdBg.onClick(func = SelectObdClickListener)

        // 点击背景
        binding.brandBackground.onClick {
            ActivityJumper.openCarSelection()
        }

        // Logged-in users go to car selection; others get the register flow with no listener.
        binding.noObdGroup.onClick {
            if (LoginModel.getInstance().isLoggedIn()) {
                ActivityJumper.openCarSelection()
            } else {
                ActivityJumper.registerListener(null)
            }
        }

        // Taps are ignored while scanning, while connected with deferredState other than 2, or
        // while commState is 1. Otherwise: logged in without a bound OBD gives a prompt,
        // disconnected opens the OBD picker, connected with commState not 3 opens car info.
        // Example: connected, deferredState 2, commState 2, commStep 2 opens
        // CarInformationActivity.
        binding.statusBackground.onClick {
            if (BluetoothService.getInstance().hasActiveScan()) {
                return@onClick
            }
            if (BluetoothService.getInstance().isDeviceConnected && BluetoothService.getInstance().deferredState !=2) {
                return@onClick
            }
            if (BluetoothService.getInstance().commState == 1) {
                return@onClick
            }
            LogUtils.info(TAG, "binding.statusBackground")
            // 登录未绑定提示
            if (LoginModel.getInstance().isLoggedIn() && LoginModel.getInstance().getObdInfoList().isEmpty()) {
                DialogUtils.showIndexPrompt("")
            } else {
                if (!BluetoothService.getInstance().isDeviceConnected) {
                    // 连接设备
                    obdSelectDialog.show()
                } else {
                    if (BluetoothService.getInstance().commState != 3) {
                        if (BluetoothService.getInstance().commState == 2 && BluetoothService.getInstance().commStep == 2) {
                            // 读取车辆信息
                            startActivity(Intent(it.context, CarInformationActivity::class.java))
                        } else if (BluetoothService.getInstance().commStep == 3) {
                            startActivity(
                                Intent(
                                    this@HomeFragment.activity,
                                    CarInformationActivity::class.java
                                )
                            )
                        }
                    }
                }
            }
        }

        // 气泡消息
        binding.bubbleLayout.onClick {
            // Uses the same first bubble entry that updateBubbleMessage displays; a null message
            // or empty list leaves the bubble as it is.
            val bubbleMessage = AppMessageManager.instance().latestBubbleMessage
            bubbleMessage?.let {
                if (it.bubbleList.isNotEmpty()) {
                    val message = it.bubbleList[0]
                    BannerJumpManager.handleJump(
                        message.type.toString(),
                        message.content,
                        message.parameter
                    )
                    // Hidden after the jump so the handled bubble does not stay on screen.
                    binding.bubbleLayout.visibility = View.GONE
                }
            }

        }
        // 获取可以升级的诊断包列表
        mDiagPackageViewModel.dataList.observe(viewLifecycleOwner, Observer { dataList ->
            if (dataList == null) {
                // A null emission becomes an empty list, which checkDiagVersion treats as no
                // update available.
                this.dataList = ArrayList()
            } else {
                // toMutableList makes a separate list, so clearing dataList in the download
                // listener leaves the LiveData's value untouched.
                this.dataList = dataList.toMutableList()
            }
        })
        // 获取到cos的下载token
        mDiagPackageViewModel.tmpCloudTokenLiveData.observe(viewLifecycleOwner, Observer {
            // A token is acted on only when checkDiagVersion has prepared updateAppInfo; a null
            // token is reported as a failed token fetch.
            if (it != null) {
                val info = updateAppInfo
                if (info != null) {
                    // When the download service is running, a DiagDownloadStatus event built with
                    // false is posted before the in-app progress dialog opens.
                    if (ServiceUtils.isServiceRunning(DownloadService::class.java)) {
                        RxBus.get().post("DiagDownloadStatus", ServiceDownloadCompleteEvent(false))
                    }
                    showDiagUpdateDialog(it, info)
                }
            } else {
                LogUtils.info(TAG, "获取下载token失败！")
                ToastUtils.showShort("获取下载token失败！")
            }
        })
    }

    /**
     * Rebuilds the home lists from current singleton data and is called after brand, login, OBD
     * and peer changes. Functions come from homepageFunctions, the peer section shows only with
     * items, the banner is built once, the refresh spinner stops, adapters are re-attached and the
     * scroll returns to top.
     */
    internal fun update() {
        LogUtils.info(TAG, "update")
        functionAdapter.list.clear()
        functionAdapter.list.addAll(CarBrandManager.getInstance().homepageFunctions)
        // Appends an "all" entry only when fewer than 6 functions came back: 4 functions give 5
        // items, 6 functions give 6 with no entry added.
        if (functionAdapter.list.size < 6) {
            // 追加“全部”入口
            functionAdapter.list.add(YSFunction().apply { type = "all" })
        }

        // One visibility value drives the title, list and background, so the peer section is shown
        // or hidden as a whole.
        val hasItems = if (counterpartsAdapter.list.size > 0) View.VISIBLE else View.GONE
        binding.counterpartsText.visibility = hasItems
        binding.counterpartsList.visibility = hasItems
        binding.counterpartsBackground.visibility = hasItems
        // Runs only on the first call that finds images, because bannerList is no longer empty
        // afterwards.
        if (bannerList.isEmpty() &&  LoginModel.getInstance().getPublicImages().isNotEmpty()) {
            for (image in LoginModel.getInstance().getPublicImages()) {
                bannerList.add(image.url)
            }
            // 宣传图片
            binding.bannerList.setAutoPlayAble(bannerList.size > 1)
            binding.bannerList.setAdapter { _, itemView, model, _ ->
                if (itemView is ImageView) {
                    itemView.load(model, mode = 4, radius = ScreenUtils.dpToPxInt(binding.bannerList.context,8f))
                }
            }
            // Banner 事件
            binding.bannerList.setDelegate { _, _, _, position ->
                LogUtils.info(TAG, "binding.bannerList")
                // Images are read again on each tap, and the index is checked against the current
                // size, because the list may have changed since the banner was built.
                val images = LoginModel.getInstance().getPublicImages()
                if (position < images.size) {
                    // Only jump_type 1 acts, opening its params as a web page with an empty title;
                    // other types do nothing.
                    if (images[position].jump_type == 1){
                        ActivityJumper.openWebPageWithTitle("", images[position].params)
                    }
                }
            }
            binding.bannerList.setData(bannerList, null)
        }
        // Visibility is set on every call, so the banner stays hidden until at least one image URL
        // is collected.
        binding.bannerList.visibility = if (bannerList.size > 0) View.VISIBLE else View.GONE
        binding.smartRefreshLayout.finishRefresh()
        // Re-attaching the same adapter makes the RecyclerView rebind every item; this is how the
        // changed function list gets redrawn, since no notify call is made on it.
        binding.functionList.adapter = functionAdapter
        binding.counterpartsList.adapter = counterpartsAdapter


        // Scroll to top is delayed by 1000 ms so it happens after the lists have laid out their
        // new content.
        binding.nestedScrollView.postDelayed({
            binding.nestedScrollView.scrollTo(0,0)
        }, 1000)
    }

    /**
     * 状态view更新
     */
    private fun checkStatusView(){
        // The OBD group shows only for a logged-in user with at least one bound OBD; the no-OBD
        // group uses INVISIBLE here but VISIBLE below.
        if (LoginModel.getInstance().isLoggedIn() && LoginModel.getInstance().getObdInfoList().isNotEmpty()){
            binding.hasObdGroup.visibility = View.VISIBLE
            binding.noObdGroup.visibility =  View.INVISIBLE
        } else {
            // The status icon animation is cleared before its group is hidden.
            binding.obdStatusIcon.clearAnimation()
            binding.hasObdGroup.visibility = View.GONE
            binding.carInfoText.visibility = View.GONE
            binding.noObdGroup.visibility =  View.VISIBLE
        }
    }

    /**
     * 通知更新 已连接的obd
     */
    @Subscribe(tags = arrayOf(Tag("OBD_CONNECT_DID_CHANGE"), Tag("CAR_INFO_DID_UPDATE"),
        Tag("MANUAL_CAR_INFO_DID_UPDATE"), Tag("READ_VIN_SUCCESS"), Tag("READ_VIN_FAIL"), Tag("LOGIN_SUCCESS"),
        Tag("LOGOUT_SUCCESS"), Tag("CHANGE_IDENTITY_SUCCESS"), Tag("BRAND_DID_ENTER_DEMO_BRAND"),
        Tag("BRAND_DID_EXIT_DEMO_BRAND"))
        ,thread = EventThread.MAIN_THREAD)
    /**
     * Shared handler for the connection, VIN, login and demo-brand tags. It does nothing while
     * hasObdGroup is GONE, meaning checkStatusView last found no login or no bound OBD.
     */
    fun onRxBusManualCarInfoDidChange(defaultHolder: DefaultHolder) {
        LogUtils.info(TAG, "onRxBusManualCarInfoDidChange")
        if (binding.hasObdGroup.visibility == View.GONE) return
        updateCarInfo()
    }

    /**
     * 通知:用户信息变更，刷新后更新状态
     */
    @Subscribe(tags = arrayOf(Tag("USER_INFO_DID_CHANGE")), thread = EventThread.MAIN_THREAD)
    /**
     * Status and car info are recomputed once the refresh returns, whether it succeeded or not.
     */
    fun onRxBusCarInfoDidUpdate(defaultHolder: DefaultHolder) {
        LogUtils.info(TAG, "onRxBusManualCarInfoDidChange")
        LoginModel.getInstance().refreshUserInfo(object : LoginModel.UserInfoRefreshListener {
            override fun onRefreshUserInfo(success: Boolean) {
                checkStatusView()
                updateCarInfo()
            }
        })
    }

    /**
     * 通知:手动车辆信息更新成功
     */
    @Subscribe(tags = arrayOf(Tag("MANUAL_CAR_INFO_DID_UPDATE_SUCCESS")), thread = EventThread.MAIN_THREAD)
    /**
     * Does the same reloads as pull-to-refresh, after redrawing the car header first.
     */
    fun onRxBusCarInfoReadSucceedListEvent(defaultHolder: DefaultHolder) {
        LogUtils.info(TAG, "onRxBusCarInfoReadSucceedListEvent")
        updateCarInfo()
        CarBrandManager.getInstance().requestFunctionList()
        getCounterPartsList()
        LoginModel.getInstance().refreshUserInfo(null)
    }

    /**
     * 更新车信息
     */
    private fun updateCarInfo() {
        try {
            // The arrow icon tracks isConnected, a different flag from the isDeviceConnected
            // checked in the status click handler.
            binding.selectIcon.setNormalImageResource(if (BluetoothService.getInstance().isConnected) R.drawable.ic_mine_item_more_on else R.drawable.ic_mine_item_more_off)

            // Falls back to the default brand when none is selected; a null brand sends null to
            // both the icon and the name.
            val brandIcon = CarBrandManager.getInstance().selectedBrandOrDefault?.icon_url
            binding.brandIcon.load(brandIcon)

            binding.brandName.text = CarBrandManager.getInstance().selectedBrandOrDefault?.name
        } catch (e: Exception) {
            // Any exception from the singletons is logged, so a failing lookup leaves the header
            // stale instead of crashing the bus handler.
            LogUtils.info(TAG, "状态更新异常：${e.message}")
        }
    }

    /**
     * 通知:功能组件更新
     */
    @Subscribe(tags = arrayOf(Tag("BRAND_DID_CHANGE")), thread = EventThread.MAIN_THREAD)
    /**
     * A brand change rebuilds the lists, redraws the header and re-queries packages, because
     * upgradable packages depend on the brand's vehicle module.
     */
    fun onRxBusOBrandDidChange(defaultHolder: DefaultHolder) {
        LogUtils.info(TAG, "onRxBusOBDDisconnect")
        update()
        isNotifiyShowParserCarFailDialog = false
        updateCarInfo()
        updatePackageList()
    }

    /**
     * 通知OBD 连接成功
     */
    @Subscribe(tags = arrayOf(Tag("OBD_CONNECT_DID_SUCCESS")), thread = EventThread.MAIN_THREAD)
    fun onRxBusOBDConnectDidSucceedEvent(defaultHolder: DefaultHolder) {
        LogUtils.info(TAG, "onRxBusOBDConnectDidSucceedEvent")
        isNotifiyShowParserCarFailDialog = false
        // Closes the OBD picker that status taps or DiagCheckVersion may have opened, once the
        // connection succeeds.
        obdSelectDialog.dismiss()
        update()
    }

    /**
     * 通知OBD 断开连接
     */
    @Subscribe(tags = arrayOf(Tag("OBD_DISCONNECT")), thread = EventThread.MAIN_THREAD)
    fun onRxBusOBDDisconnect(defaultHolder: DefaultHolder) {
        LogUtils.info(TAG, "onRxBusOBDDisconnect")
        // Closes the picker and redraws the header so the arrow icon shows the disconnected state.
        obdSelectDialog.dismiss()
        updateCarInfo()
    }

    /**
     * 通知:已连接的obd无法读取车辆信息
     */
    @Subscribe(tags = arrayOf(Tag("OBD_NO_COMMAND_BACK")), thread = EventThread.MAIN_THREAD)
    fun onRxBusOBDNoCommandBack(defaultHolder: DefaultHolder) {
        LogUtils.info(TAG, "onRxBusOBDNoCommandBack")
        updateCarInfo()
        // Shows the connection-failure tip over the top activity; its button callback does nothing
        // more.
        DialogHelper.showConnectFailTip(ActivityUtils.getTopActivity()) { _, _ ->

        }
    }

    /**
     * 通知 获取 气泡消息
     */
    @Subscribe(tags = arrayOf(Tag("BUBBLE_MESSAGE_UPDATE")), thread = EventThread.MAIN_THREAD)
    /**
     * Shows the content of the first bubble entry and returns early; null or empty bubble data
     * falls through and hides the layout.
     */
    fun updateBubbleMessage(defaultHolder: DefaultHolder) {
        val bubbleMessage = AppMessageManager.instance().latestBubbleMessage
        bubbleMessage?.let {
            if (it.bubbleList.isNotEmpty()) {
                // 默认取第一条
                binding.bubbleLayout.visibility = View.VISIBLE
                binding.bubbleMessage.setText(it.bubbleList[0].content)
                return
            }
        }
        binding.bubbleLayout.visibility = View.GONE
    }

    /**
     * 通知 请求 同行信息
     */
    @Subscribe(tags = arrayOf(Tag("FUNCTION_DID_CHANGE")), thread = EventThread.MAIN_THREAD)
    fun onRxBusGetCounterPartsListEvent(defaultHolder: DefaultHolder) {
        LogUtils.info(TAG, "onRxBusGetCounterPartsListEvent")
        // Function changes re-request peers, and the peer success path then calls update(), which
        // also rebuilds the function grid.
        getCounterPartsList()
    }

    /**
     * 获取诊断包更新的列表
     */
    @Subscribe(tags = arrayOf(Tag("DiagPackUpdate")), thread = EventThread.MAIN_THREAD)
    fun onRxBusDiagPackUpdate(defaultHolder: DefaultHolder) {
        updatePackageList()
    }

    @Subscribe(tags = arrayOf(Tag("DiagDownloadStatus")), thread = EventThread.MAIN_THREAD)
    /**
     * Acts only on completed downloads while MainActivity is on top: isFormUpdateCenter true
     * offers to open the update center, otherwise a cached zip matching dataList[0] is offered for
     * install.
     */
    fun onRxBusDownloadCompleteEvent(event: ServiceDownloadCompleteEvent?) {
        if (event != null && event.isComplete) {
            LogUtils.info(TAG, "background task download complete")
            val currentActivity = ApplicationUtils.instance.topActivity ?: return
            if (currentActivity is MainActivity) {
                if (event.isFormUpdateCenter){
                    showBackgroundDownloadComplete()
                } else {
                    checkLocalZipPackage()
                }
            }
        }
    }

    private fun showBackgroundDownloadComplete() {
        DialogUtils.showMessageDialog(
            requireActivity(),
            resourceString(R.string.alert_title_diag_update_tip),
            null,
            "诊断包程序下载完毕，是否前往安装",
            "取消",
            "确定"
        ) { dialog: AlertDialog, cancel: Boolean ->
            dialog.dismiss()
            // Only the non-cancel choice opens the diagnosis update center; cancelling just closes
            // the dialog.
            if (!cancel) {
                ActivityJumper.openDiagUpdateCenter()
            }
        }
    }

    /**
     * Requests peer usage for the current brand id. On success a null body becomes an empty list,
     * which replaces the adapter contents, and the success path marks counterInit, adds to
     * counterpartsMax and calls update().
     */
    private fun getCounterPartsList() {
        val params = HashMap<String, Any?>()
        params["car_brand_id"] = CarBrandManager.getInstance().brandId
        request<List<CounterPartsEntity>>(
            url = ApiConfig.DiagnosisUrls.companionFuncUseUrl,
            map = params,
            encryptionKey = ApiConfig.appKey,
            headers = getHeaderMap(),
            coroutineScope = commonScope(),
            success = {
            val list = this ?: emptyList()
            counterpartsAdapter.list.clear()
            counterpartsAdapter.list.addAll(list)
            counterpartsAdapter.notifyDataSetChanged()
            counterInit =true
            counterpartsMax += list.size
            update()
        })
    }

    /**
     * Opens FunctionActivity with type 3 and the given title as extras.
     */
    fun goFaultDiagnosis(title:String){
        startActivity(Intent(context, FunctionActivity::class.java).apply {
            putExtra("title", title)
            putExtra("type", 3)
        })
    }

    /**
     * Returns true only when the function can open directly. It returns false when there is no
     * fault-diagnosis function or when a purchase or confirmation dialog is shown instead. The
     * rights come from the first faultDiagnosisFunctions entry, whatever bean is; bean supplies
     * only the name. Example: rights_package 1, no order and no OBD rights gives true.
     */
    internal fun checkFunctionCanUse(bean: YSFunction):Boolean {
        if (CarBrandManager.getInstance().faultDiagnosisFunctions.isEmpty()){
            return false
        }
        val función = CarBrandManager.getInstance().faultDiagnosisFunctions[0]
        val operationData = FunctionFragment.getOperationData(función)
        // With rights_package 0, an order is required: no order or write_off other than 0 or 1
        // shows the buy popup; write_off 0 or 1 falls through to the checks below.
        if (operationData.rights_package==0){
            if (operationData.funcOrder == null){
                DialogUtils.showBuyPopup(operationData)
                return false
            } else if (operationData.funcOrder.write_off == 0 || operationData.funcOrder.write_off == 1){

            } else {
                // 显示下单
                DialogUtils.showBuyPopup(operationData)
                return false
            }
        }

        operationData.funcOrder?.apply {
            // write_off 1 shows a confirmation; once confirmed, an empty vehicle name opens fault
            // diagnosis directly, otherwise checkDiagVersion decides about updates first.
            if (this.write_off == 1) {
                DialogUtils.showFuncOrderConfirm(operationData)  {
                    val vehicleName =
                        ConfigLoader.getVehicleNameByBrandId(CarBrandManager.getInstance().brandId)
                    LogUtils.info(TAG, "故障诊断 vehicleName：$vehicleName")
                    if (TextUtils.isEmpty(vehicleName)) {
                        goFaultDiagnosis(bean.name)
                    } else {
                        checkDiagVersion(bean.name)
                    }
                }

                return false
            }
        }

        if (operationData.writeOffObdRights?.use_car_number?: 0 > 0){
            // Same confirm-then-branch flow as the write_off case, driven by the OBD write-off
            // rights.
            DialogUtils.showWriteOffObdConfirm(operationData) {
                val vehicleName =
                    ConfigLoader.getVehicleNameByBrandId(CarBrandManager.getInstance().brandId)
                LogUtils.info(TAG, "故障诊断 vehicleName：$vehicleName")
                if (TextUtils.isEmpty(vehicleName)) {
                    goFaultDiagnosis(bean.name)
                } else {
                    checkDiagVersion(bean.name)
                }
            }

            return false
        }

        return true
    }

    /**
     * Decides what a diagnosis request does, given dataList. With a package: a matching running
     * service download resumes via a token request, a matching cached zip offers install,
     * otherwise the vehicle's version_2rd picks the dialog. With no package: no vehicle name or
     * version_2rd "0.0.1" opens fault diagnosis, anything else opens the main screen.
     */
    internal fun checkDiagVersion(bean: String) {
        if (dataList.isNotEmpty()) {
            if (dataList.size > 0) {
                // True only when DownloadService is running and its current element has the same
                // module code as dataList[0]; for example current "A" and first package "A" gives
                // true.
                val isRunningDownload = if (ServiceUtils.isServiceRunning(DownloadService::class.java)) {
                    if (Constants.currentDownloadElement != null) {
                        val updateAppInfo = Constants.currentDownloadElement!!.updateAppInfo
                        if (updateAppInfo.moduleCode == dataList[0].module_code){
                            true
                        } else {
                            false
                        }
                    } else {
                        false
                    }
                } else {
                    false
                }
                if (isRunningDownload){
                    RxBus.get().post("DiagDownloadStatus", ServiceDownloadCompleteEvent(false))
                    // A fresh UpdateAppInfo is filled from dataList[0] so the token observer and
                    // download listener describe the same package the service is fetching.
                    updateAppInfo = UpdateAppInfo()
                    if (dataList.size == 0) {
                        goDiagActivity()
                        return
                    }
                    val elementBean = dataList[0]
                    // A module code with no configured vehicle stops here, before any token is
                    // requested.
                    vehicle = ConfigLoader.getSingleVehicleWithModuleCode(elementBean.module_code)
                    if (vehicle == null) {
                        LogUtils.warn("DiagUpdateCenterActivity", "vehicle is null")
                        return
                    }
                    updateAppInfo?.fileBucketName = elementBean.file_bucket_name
                    updateAppInfo?.fileName = elementBean.file_name
                    updateAppInfo?.folderPath = elementBean.folder_path
                    updateAppInfo?.fileMd5 = elementBean.file_md5
                    updateAppInfo?.packageType = PackageType.DIAG
                    updateAppInfo?.id = elementBean.id
                    updateAppInfo?.moduleCode = elementBean.module_code
                    val fileBucketName = updateAppInfo?.fileBucketName
                    if (fileBucketName != null) {
                        // The token arrives through tmpCloudTokenLiveData, whose observer opens
                        // the progress dialog and starts the download.
                        mDiagPackageViewModel.getCosTmpCloudToken(fileBucketName)
                    }
                    return
                }

                // A cached zip with the expected MD5 shows its own install dialog, so the update
                // prompt is skipped.
                val checkLocalZipPackageBaool = checkLocalZipPackage()
                if (checkLocalZipPackageBaool) {
                    return
                }
                val brandId: String =CarBrandManager.getInstance().brandId
                val vehicleName = ConfigLoader.getVehicleNameByBrandId(brandId)
                // A brand without a vehicle name cannot be checked, so only a toast is shown and
                // nothing opens.
                if (TextUtils.isEmpty(vehicleName)) {
                    LogUtils.info(TAG, "vehicleName isEmpty")
                    ToastUtils.showLong("配置文件出错！")
                    return
                }
                val diagInit = ConfigLoader.getVehicle2nd(vehicleName!!)
                // version_2rd "0.0.0" skips the update prompt and goes straight to fault
                // diagnosis.
                if (diagInit?.version_2rd == "0.0.0") {
                    LogUtils.info(TAG, "diag version_2rd is 0.0.0")
                    goFaultDiagnosis(bean)
                    return
                }

                // "0.0.1" picks the automatic-update text; every other version picks the normal
                // update text, both naming the selected or default brand.
                val info = if (diagInit?.version_2rd == "0.0.1") {
                    (getString(
                        R.string.alert_tips_diag_auto_update_has_config_2,
                        CarBrandManager.getInstance().selectedBrandOrDefault?.name.toString()
                    ))
                } else {
                    (getString(
                        R.string.alert_tips_diag_update_has_config_tip2,
                        CarBrandManager.getInstance().selectedBrandOrDefault?.name.toString()
                    ))
                }

                // Appends the first package's sub version and its size formatted by Utility, for
                // example a line for the version followed by one for the capacity.
                val versionString = "\n版本：" + dataList[0].sub_version + "\n" +
                        "容量：" + Utility.calculatorFileSizeString(
                    dataList[0].file_size
                )

                DialogUtils.showMessageDialog(
                    requireActivity(),
                resourceString(R.string.alert_title_diag_update_tip),
                null,
                    info + versionString,
                resourceString(R.string.alert_button_diag_update_check),
                resourceString(R.string.alert_button_diag_update_go)
                ) { dialog: AlertDialog, cancel: Boolean ->
                    dialog.dismiss()
                    // The non-cancel choice rebuilds updateAppInfo from dataList[0] and requests a
                    // token, the same steps as the running-download branch.
                    if (!cancel) {
                        updateAppInfo = UpdateAppInfo()
                        if (dataList.size == 0) {
                            goDiagActivity()
                            return@showMessageDialog
                        }
                        val elementBean = dataList[0]
                        vehicle = ConfigLoader.getSingleVehicleWithModuleCode(elementBean.module_code)
                        if (vehicle == null) {
                            LogUtils.warn("DiagUpdateCenterActivity", "vehicle is null")
                            return@showMessageDialog
                        }
                        updateAppInfo?.fileBucketName = elementBean.file_bucket_name
                        updateAppInfo?.fileName = elementBean.file_name
                        updateAppInfo?.folderPath = elementBean.folder_path
                        updateAppInfo?.fileMd5 = elementBean.file_md5
                        updateAppInfo?.packageType = PackageType.DIAG
                        updateAppInfo?.id = elementBean.id
                        updateAppInfo?.moduleCode = elementBean.module_code
                        val fileBucketName = updateAppInfo?.fileBucketName
                        if (fileBucketName != null) {
                            mDiagPackageViewModel.getCosTmpCloudToken(fileBucketName)
                        }
                    } else {
                        // 检测
                        // 判断d2车系
                        if (diagInit?.version_2rd != "0.0.1"){
                            // On cancel, only configurations other than "0.0.1" go on to the main
                            // screen; "0.0.1" ones just close the dialog.
                            goDiagActivity()
                        }
                    }
                }
            }
        } else {
            // No upgradable package is known, so the decision rests only on the vehicle
            // configuration.
            LogUtils.info(TAG, "dataList isEmpty")

            val brandId: String = CarBrandManager.getInstance().brandId
            val vehicleName = ConfigLoader.getVehicleNameByBrandId(brandId)
            LogUtils.info(TAG, "checkDiagVersion vehicleName $vehicleName")
            if (TextUtils.isEmpty(vehicleName)) {
                goFaultDiagnosis(bean)
                return
            }
            val diagInit = ConfigLoader.getVehicle2nd(vehicleName!!)
            LogUtils.info(TAG, "checkDiagVersion diagInit version_2rd:"+diagInit?.version_2rd)
            // version_2rd "0.0.1" opens fault diagnosis directly; any other value, including a
            // missing config, opens the main screen.
            if (diagInit?.version_2rd != "0.0.1") {
                goDiagActivity()
            } else {
                // 判断d2车系
                goFaultDiagnosis(bean)
            }
        }
    }

    private fun goDiagActivity(){
        // Opens the main screen through ActivityJumper.
        ActivityJumper.openMain()
    }

    /**
     * 检查是否有本地的数据包
     */
    private fun checkLocalZipPackage(): Boolean {
        LogUtils.info(TAG, "checkLocalZipPackage")
        // For names containing ".zip", the text before the first underscore is taken as the MD5,
        // matching the "<md5>_<name>" names the download listener gives; "abc_pack.zip" yields
        // "abc". Other files keep an empty MD5 and are skipped.
        val cacheFiles: List<File> = FileUtils.listFilesInDir(mCachePath)
        LogUtils.info("DiagUpdateCenterActivity", "本地下载文件cacheFiles："+cacheFiles.size)
        if (cacheFiles.isNotEmpty()) {
            for (file in cacheFiles) {
                var md5: String? = ""
                if (file.name.contains(".zip")) md5 = file.name.split("_")[0]
                if (md5!!.isNotEmpty() && dataList.isNotEmpty()) {
                    // Only the first package's MD5 counts; the first matching file shows the
                    // install dialog, which unzips by rebuilding the name from dataList[0].
                    if (dataList.size > 0 && dataList[0].file_md5 == md5) {
                        LogUtils.info(TAG,"actualMd5 is equal")

                        DialogUtils.showCustomDialog(CarBrandManager.getInstance().selectedBrandOrDefault?.name+"诊断包下载完成，请点击安装","安装",
                        ) { dialog, _ ->
                            dialog.dismiss()
                            unzipDiagFile(
                                dataList[0].file_md5 + "_" + dataList[0].file_name,
                                dataList[0].module_code
                            )
                        }

                        // Returning true tells checkDiagVersion that a dialog is already shown, so
                        // it stops there.
                        return true
                    }

                }
            }
        }
        return false
    }

    /**
     * 升级故障码的诊断包
     */
    @Subscribe(tags = arrayOf(Tag("DiagCheckVersion")), thread = EventThread.MAIN_THREAD)
    /**
     * Without a connection the OBD picker opens and no version check runs; otherwise the check
     * runs with the fixed fault-diagnosis label.
     */
    fun onRxBusDiagCheckVersion(defaultHolder: DefaultHolder) {
        // 检查是否有 obd 连接，没有则 弹出 重新连接，或扫描 窗口
        if (BluetoothService.getInstance().isConnected == false){
            obdSelectDialog.show()
        } else {
            checkDiagVersion("故障诊断")
        }
    }

    /**
     * Starts the in-app download through UpdateManager and shows progress. The dialog is built
     * only when none exists, and its background button (type 1) drops the dialog, cancels the
     * in-app transfer and passes the same package to DownloadService.
     */
    private fun showDiagUpdateDialog(cosTokenBean: TmpCloudTokenBean, updateAppInfo: UpdateAppInfo) {
        LogUtils.info(TAG, "showDiagUpdateDialog")
        // mCachePath must already be set by initView, or the !! throws.
        UpdateManager.initCosServiceManager(cosTokenBean, updateAppInfo, mCachePath!!, downloadDiagListener)
        if (loadingDialog == null) {
            val stringBuilder = StringBuilder()
            stringBuilder.append(CarBrandManager.getInstance().brandName).append("诊断包(")
                .append(dataList[0].sub_version).append(")更新中")
            // 选择后台下载时交给下载服务继续
            loadingDialog = UpdateAppDialog(activity, "type_custom") { type: Int ->
                if (type == 1) {
                    loadingDialog = null
                    val updateAppInfoList: MutableList<UpdateAppInfo> = ArrayList()
                    updateAppInfoList.add(updateAppInfo)
                    UpdateManager.cancelCosService()
                    startDownloadService(requireContext(), updateAppInfoList)
                }
            }
                .showUpdatePrompt(
                    stringBuilder.toString(),
                    "后台下载"
                )
        }
        // An existing dialog that was hidden is shown again instead of being rebuilt.
        if (loadingDialog != null) {
            if (!loadingDialog!!.isShowing) {
                loadingDialog!!.show()
            }
        }
    }

    /**
     * Download callbacks may run off the main thread, so dialog updates are posted with
     * runOnUiThread.
     */
    private val downloadDiagListener: DownloadUtil.OnDownloadListener =
        object : DownloadUtil.OnDownloadListener {
            override fun onDownloadSuccess(file: File) {
                // Clearing dataList makes the next onResume query the package list again.
                dataList.clear()
                LogUtils.info("DiagUpdateCenterActivity", "DiagPackage onDownloadSuccess")
                // The computed MD5 is lowercased, then looked for inside the expected value with
                // contains.
                val actualMd5 = FileUtils.getFileMD5ToString(file).lowercase()
                if (updateAppInfo?.fileMd5 !=null && updateAppInfo!!.fileMd5!!.contains(actualMd5)) {
                    ThreadUtils.runOnUiThread(Runnable {
                        loadingDialog?.hideActions()
                    })
                    val desFilePath = "${updateAppInfo?.fileMd5}_${updateAppInfo?.fileName}"
                    // Renamed to "<md5>_<fileName>", the form checkLocalZipPackage recognises, and
                    // unzipDiagFile is given that same name.
                    FileUtils.rename(file, desFilePath)
                    unzipDiagFile(desFilePath, updateAppInfo?.moduleCode)
                } else {
                    ToastUtils.showShort("诊断包更新文件异常!")
                    hideUpdateDialog()
                }
            }

            override fun onDownloading(progress: Int) {
                // Progress is dropped if the dialog was already dismissed or moved to the
                // background service.
                ThreadUtils.runOnUiThread(Runnable {
                    if (loadingDialog != null) {
                        loadingDialog!!.setProgress(progress)
                    }
                })
            }

            override fun onDownloadFailed(e: Exception) {
                LogUtils.warn("DiagUpdateCenterActivity", "DiagPackage onDownloadFailed $e")
                ToastUtils.showShort("诊断包下载失败!")
                hideUpdateDialog()
            }

            override fun onDownloadStateChanged(state: TransferState) {
            }
        }

    /**
     * The list travels as the Serializable extra "download_list"; from Android O on, a background
     * start must use startForegroundService, which requires the service to call startForeground
     * soon after.
     */
    private fun startDownloadService(context: Context, marketList: List<UpdateAppInfo>) {
        val intent = Intent(context, DownloadService::class.java)
        intent.putExtra("download_list", marketList as Serializable)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent)
        } else {
            context.startService(intent)
        }
    }

    /**
     * Safe to call with no dialog; always leaves loadingDialog null so showDiagUpdateDialog builds
     * a new one next time.
     */
    fun hideUpdateDialog() {
        if (loadingDialog != null) {
            loadingDialog!!.dismiss()
        }
        loadingDialog = null
    }

    /**
     * 解压升级
     */
    private fun unzipDiagFile(fileName: String, moduleCode: String?) {
        // A null moduleCode keeps the previously resolved vehicle; with no vehicle at all the
        // dialog closes and nothing is installed.
        if (moduleCode != null) {
            vehicle = ConfigLoader.getSingleVehicleWithModuleCode(moduleCode)
        }
        if (vehicle == null) {
            hideUpdateDialog()
            return
        }
        // Creates a dialog when none exists, as on the cached-zip path, and hides its buttons so
        // the user cannot switch to background download during install.
        ThreadUtils.runOnUiThread {
            if (loadingDialog == null) {
                loadingDialog = UpdateAppDialog(activity, "type_custom") { _: Int -> }
                    .showUpdatePrompt("正在解压安装...", "")
            }
            loadingDialog?.setMessage("正在解压安装...")
            if (loadingDialog != null) {
                loadingDialog!!.hideActions()
            }
            if (loadingDialog != null) {
                if (!loadingDialog!!.isShowing) {
                    loadingDialog!!.show()
                }
            }
        }
        // The file is looked up inside mCachePath by the "<md5>_<fileName>" name.
        val file = FileUtils.getFileByPath("" + mCachePath + File.separator + fileName)
        // The callback signals the end with totalCount 0 and a non-null installState: true deletes
        // the zip and re-queries packages, false only reports failure. Other calls update
        // progress, for example 3 of 12 gives 3*100/12 = 25.
        UpdateManager.unzipPackage(vehicle!!, file) { curCount: Int, totalCount: Int, installState: Boolean? ->
            if (totalCount == 0 && installState != null) {
                hideUpdateDialog()
                if (installState == true) {
                    ToastUtils.showShort("更新成功")
                    if (file.exists()) {
                        file.delete()
                    }
                    updatePackageList()
                } else {
                    ToastUtils.showShort("安装失败")
                }
            } else {
                ThreadUtils.runOnUiThread {
                    loadingDialog?.setProgress(curCount * 100 / totalCount)
                }
            }
        }
    }

    /**
     * 调用接口,查询升级的诊断包
     */
    private fun updatePackageList() {
        // Without both storage permissions nothing is queried; onPermissionsGranted calls this
        // again after a grant.
        if (!EasyPermissions.hasPermissions(requireContext(), *permissions)) {
            LogUtils.info(TAG, "Permissions denied")
            return
        }

        // Runs in GlobalScope, so the lookup is not tied to the fragment's lifecycle; the result
        // reaches dataList later through the view model's LiveData observer.
        GlobalScope.launch {
            LogUtils.info(TAG, "onRxBusDiagPackUpdate")
            val brandId: String = CarBrandManager.getInstance().brandId
            val vehicle2nd = ConfigLoader.getVehicleNameByBrandId(brandId)
            // A brand with no vehicle name clears dataList on the UI thread, so checkDiagVersion
            // takes its no-package branch.
            if (TextUtils.isEmpty(vehicle2nd)) {
                ThreadUtils.runOnUiThread { dataList.clear() }
                return@launch
            }
            val singleVehicle: SingleVehicle? =
                ConfigLoader.getSingleVehicleFromLinkVehicleWithVehicleName2nd(vehicle2nd!!)
            // A missing vehicle or module code ends the query silently, leaving dataList as it
            // was.
            if (singleVehicle != null) {
                val moduleCode = singleVehicle.moduleCode
                if (moduleCode != null) {
                    LogUtils.info(TAG, "moduleCode:$moduleCode")
                    mDiagPackageViewModel.getPackageList(moduleCode)
                }
            }
        }
    }

    @Subscribe(tags = arrayOf(Tag("FUNCTION_AUTHORITY_DID_CHANGE"),Tag("BRAND_DID_EXIT_DEMO_BRAND"),Tag("LOGIN_SUCCESS"),
        Tag("USER_INFO_DID_CHANGE"),Tag("BRAND_DID_ENTER_DEMO_BRAND"),Tag("LOGOUT_SUCCESS"))
        ,thread = EventThread.MAIN_THREAD)
    /**
     * Auth, login, identity and demo-brand changes rebuild the home lists; LOGIN_SUCCESS and
     * similar tags also reach onRxBusManualCarInfoDidChange.
     */
    fun onRxBusFunctionListChangeEvent(defaultHolder: DefaultHolder) {
        LogUtils.info(TAG, "onRxBusFunctionListChangeEvent")
        update()
    }



}
