/*
 * Runs the smart-store tab of the main screen. It shows a store switcher, the trial or package
 * status banner, two grids of menu tools and a two-page pager of bookings and vehicle pickups.
 * Loading starts from RxBus events, onViewCreated state and onStart. Each get* method builds a
 * parameter map, usually keyed by LoginModel.selectedStoreId, and launches a request helper on
 * netDispatcher inside commonScope, handing it this fragment or the scope. showStoreCompany and
 * updateStoreStatusView are the internal entry points that render the store list and the cached
 * status. In every status branch a missing status counts as 0.
 */
package com.car.lanrovia.module.main.fragment

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import app.api.ApiConfig
import app.api.ApiConfig.SaasUrls
import app.data.DefaultHolder
import app.login.model.LoginModel
import com.car.lanrovia.R
import com.car.lanrovia.databinding.FragmentSmartStoreBinding
import com.car.lanrovia.databinding.ItemSmartStoreMenuBinding
import com.car.lanrovia.databinding.ItemStoreCompanyBinding
import com.car.lanrovia.databinding.PopupWindowSelectStoreBinding
import com.car.lanrovia.module.adapter.AddCarModuleAdapter
import com.car.lanrovia.module.adapter.UIModuleAdapter
import com.car.lanrovia.smartStore.TabFragmentAdapter
import com.car.lanrovia.smartStore.articleRelease.ArticleReleaseActivity
import com.car.lanrovia.smartStore.beans.StoreAllMenuBean
import com.car.lanrovia.smartStore.beans.StoreAvailableStatusBean
import com.car.lanrovia.smartStore.beans.StoreCompanyBean
import com.car.lanrovia.smartStore.beans.StoreInfoBean
import com.car.lanrovia.smartStore.beans.StoreMenuBean
import com.car.lanrovia.smartStore.beans.StoreStatusBean
import com.car.lanrovia.smartStore.catchCar.BookTabFragment
import com.car.lanrovia.smartStore.catchCar.CatchCarRecordActivity
import com.car.lanrovia.smartStore.catchCar.CatchCarTabFragment
import com.car.lanrovia.smartStore.coupon.CouponMainActivity
import com.car.lanrovia.smartStore.mineAccount.MineAccountInfoActivity
import com.car.lanrovia.smartStore.poster.SelectPosterTypeActivity
import com.car.lanrovia.smartStore.project.ShopProjectsActivity
import com.car.lanrovia.smartStore.pushArrive.PushArriveActivity
import com.car.lanrovia.smartStore.serviceCase.ServiceCaseActivity
import com.car.lanrovia.smartStore.storeConsumer.StoreConsumerActivity
import com.car.lanrovia.utils.ActivityJumper
import com.car.lanrovia.utils.DateUtils2
import com.car.lanrovia.utils.setTruncatedText
import com.hwangjr.rxbus.RxBus
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import com.talmedex.base.extend.createDialog
import com.talmedex.base.extend.getHeaderMap
import com.talmedex.base.extend.netDispatcher
import com.talmedex.base.extend.commonScope
import com.talmedex.base.extend.grid
import com.talmedex.base.extend.isEmpty
import com.talmedex.base.extend.layoutInflater
import com.talmedex.base.extend.onClick
import com.talmedex.base.extend.vertical
import com.talmedex.base.utils.ApplicationUtils
import com.talmedex.base.utils.ToastUtil
import java.io.File
import java.util.ArrayList
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import pub.devrel.easypermissions.EasyPermissions

class SmartStoreFragment : Fragment() {

    /**
     * Inflated once per fragment instance from the fragment's layoutInflater. onCreateView returns
     * this same root each time, and every view method below works through it.
     */
    internal val binding by lazy { FragmentSmartStoreBinding.inflate(layoutInflater) }

    /**
     * Holds the most recent store-picker dialog. The close handlers dismiss whatever this field
     * holds when they run.
     */
    var dialog: Dialog? = null

    /**
     * Its utils and sales lists are handed to the two menu adapters when those adapters are first
     * accessed. Reassigning this field afterwards does not change the lists already passed to
     * them.
     */
    internal var storeAllMenuBean = StoreAllMenuBean()

    // 门店信息
    internal var storeInfo: StoreInfoBean? = null

    // 门店状态
    internal var storeStatusBean: StoreStatusBean? = null

    /**
     * Each tab page is created once per fragment instance. The same object is placed in the pager,
     * refreshed by refreshStoreInfo and restarted on STORE_STATUS_CHANGE.
     */
    val bookTabFragment by lazy(BookTabFragmentProvider)
    val catchCarTabFragment by lazy(CatchCarTabFragmentProvider)

    /**
     * Pager pages in order: index 0 is bookings, index 1 is vehicle pickups. The tab labels and
     * onPageSelected depend on this order.
     */
    private val fragments = ArrayList<Fragment>()
    private var adapter: TabFragmentAdapter? = null

    // 门店列表
    internal val storeCompanyList = ArrayList<StoreCompanyBean>()

    // 当前选中门店
    var currentSelectStore: StoreCompanyBean? = null
    /**
     * Set true in onViewCreated and cleared by the first USER_INFO_DID_CHANGE event after it. That
     * event therefore reloads store info at most once per view creation.
     */
    private var isCreateView = true

    /**
     * 选择门店弹窗
     */
    internal val storeCompanyListAdapter: AddCarModuleAdapter<ItemStoreCompanyBinding, StoreCompanyBean> by lazy {
        // Wraps storeCompanyList itself, so the in-place clear and reorder in showStoreCompany are
        // what the picker shows. The binder is given this fragment.
        AddCarModuleAdapter(storeCompanyList, SmartStoreFragmentCompanyInflater, SmartStoreFragmentCompanyBinder(this))
    }


    /**
     *  门店常用工具
     */
    internal val smartStoreUtilsAdapter: UIModuleAdapter<ItemSmartStoreMenuBinding, StoreMenuBean> by lazy {
        // Created on first access from initView. Whatever storeAllMenuBean.utils holds at that
        // moment is the list this grid is built on, and the binder is given this fragment.
        UIModuleAdapter(storeAllMenuBean.utils, SmartStoreFragmentUtilsMenuInflater, SmartStoreFragmentUtilsMenuBinder(this))
    }
    val canUseFunctions = arrayOf("门店项目", "接车记录", "经营订单", "门店客户", "经营分析")

    /**
     *  门店营销工具
     */
    internal val smartStoreMarketingAdapter: UIModuleAdapter<ItemSmartStoreMenuBinding, StoreMenuBean> by lazy {
        // Same construction as the tools grid, built over storeAllMenuBean.sales.
        UIModuleAdapter(storeAllMenuBean.sales, SmartStoreFragmentMarketingMenuInflater, SmartStoreFragmentMarketingMenuBinder(this))
    }


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Registered here and unregistered in onDestroyView, so the @Subscribe handlers only
        // receive events while a view exists.
        RxBus.get().register(this)
        return binding.root
    }

    override fun onDestroyView() {
        RxBus.get().unregister(this)
        super.onDestroyView()
    }

    /**
     * Only the first login change after a view is created triggers a full reload. Later ones are
     * ignored until onViewCreated sets isCreateView again.
     */
    @Subscribe(tags = [Tag("USER_INFO_DID_CHANGE")], thread = EventThread.MAIN_THREAD)
    fun onLoginEvent(event: DefaultHolder) {
        if (isCreateView) {
            isCreateView = false
            initStoreInfo()
        }
    }

    @Subscribe(tags = [Tag("STORE_STATUS_CHANGE")], thread = EventThread.MAIN_THREAD)
    fun onRxBusModifyAvatarSuccessEvent(event: DefaultHolder) {
        // After the full reload, the child pages' onStart is called directly, outside the fragment
        // lifecycle, so they rerun their start logic for the new status.
        initStoreInfo()
        bookTabFragment.onStart()
        catchCarTabFragment.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are set up before listeners are attached. isCreateView is then re-armed so the
        // next login event reloads store info.
        initView()
        initListener()
        isCreateView = true
    }

    /**
     * 初始化门店信息
     */
    fun initStoreInfo() {
        // The three requests are launched without waiting on each other. The availability and menu
        // requests therefore read whatever selectedStoreId holds now, not the store that
        // showStoreCompany may select once the new list arrives.
        getMineStoreCompany() //门店列表 门店切换
        getStoreAvailableStatus()
        getMineStoreMenu() //  我的门店菜单信息
        binding.tvMineStoreDate.text = DateUtils2.currentMonthDay
    }

    fun refreshStoreInfo() {
        // Same as initStoreInfo, minus the company list and the date label, plus a data refresh of
        // both tab pages.
        getStoreAvailableStatus()
        getMineStoreMenu() //  我的门店菜单信息
        bookTabFragment.refreshData()
        catchCarTabFragment.refreshData()
    }

    override fun onStart() {
        super.onStart()
        // Re-fetches availability and menus every time the fragment starts, including on return
        // from an activity it launched.
        getStoreAvailableStatus()
        getMineStoreMenu() //  我的门店菜单信息
    }

    /**
     * 初始化View
     */
    private fun initView() {
        // Cleared first because initView runs on every view creation; otherwise the lazy tab
        // fragments would be added to the list again.
        fragments.clear()
        fragments.add(bookTabFragment)
        fragments.add(catchCarTabFragment)
        adapter = TabFragmentAdapter(childFragmentManager, fragments)
        binding.vpStoreBook.adapter = adapter
        // Page 0 starts selected, so its label starts bold to match what onPageSelected applies.
        binding.tvMineStoreBook.paint.isFakeBoldText = true
        // 门店工具
        binding.recyclerviewStoreTools.grid(4).adapter = smartStoreUtilsAdapter
        // 营销工具
        binding.recyclerviewStoreMarketing.grid(4).adapter = smartStoreMarketingAdapter

        // Branches on the cached status from LoginModel, with a null bean or status treated as 0.
        // Status 0 sends a trial application and status 1 does nothing. Status 2 or 3 opens the
        // purchase page when overdue is 2, and otherwise a page chosen by
        // ApiConfig.appVersionCode.
        binding.btnSmartStoreStatus.setOnClickListener {
            val storeStatus = LoginModel.instance.getStoreAvailableStatus()
            when {
                storeStatus?.status ?: 0 == 0 -> {
                    // 申请门店试用
                    val map = HashMap<String, Any?>()
                    val headerMap = getHeaderMap()
                    val scope = commonScope()
                    scope.launch(netDispatcher) {
                        // On success ResponseHandlerAction reloads the store; a failure shows the
                        // server message.
                        requestSmartStore(SaasUrls.STORE_APPLY_USE, null, map, LoginModel.instance.getLoginInfo(), true,
                                ApiConfig.XXTEA_KEY, headerMap, null, scope)
                    }
                }
                storeStatus?.status ?: 0 == 1 -> {

                }
                storeStatus?.status ?: 0 == 2 || storeStatus?.status ?: 0 == 3 -> {
                    if (storeStatus?.overdue ?: 0 == 2)
                        ActivityJumper.openWebPageWithOptions(
                                "",
                                SaasUrls.goodsConfirmPage,
                                true,
                                true
                        )
                    else {
                        // Codes 0 and 1 open the store-management entry page with different
                        // titles, and 2 opens the project list; any other code does nothing.
                        when (ApiConfig.appVersionCode) {
                            0 -> {
                                ActivityJumper.openStoreManagementPre("激活公众号")
                            }
                            1 -> {
                                ActivityJumper.openStoreManagementPre("门店配置")
                            }
                            2 -> {
                                ActivityJumper.openShopProjects(true)
                            }
                            else -> {
                            }
                        }
                    }
                }
            }
        }
        binding.ivSmartStoreStatusLayout.setOnClickListener {
            clickBanner()
        }
    }


    /**
     * 初始化监听
     */
    private fun initListener() {
        // The picker opens only when there is more than one store to switch between; with one
        // store or none, a tap does nothing.
        binding.tvSmartStoreTitle.onClick {
            if (storeCompanyList.size > 1)
                showSelectCompanyStorePop()
        }
        // A new booking, or the store-management page while the store is not active.
        binding.mineStoreAddBook.onClick(func = SmartStoreFragmentInitListener)
        binding.mineStorePickCar.onClick {
            // The camera branch runs when isStoreExpired() returns true; otherwise the
            // store-management entry page opens.
            if (LoginModel.instance.isStoreExpired())
                openCamera()
            else
                ActivityJumper.openStoreManagementPre("接车记录")
        }
        // Tapping a label only moves the pager; all restyling happens in onPageSelected.
        binding.tvMineStoreBook.setOnClickListener { binding.vpStoreBook.currentItem = 0 }
        binding.tvMineStorePickCarTab.setOnClickListener { binding.vpStoreBook.currentItem = 1 }
        binding.vpStoreBook.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Restyles both labels from the selected position. The selected label gets 19sp and
            // the dark color, the other gets 14sp and the grey color, and only the selected
            // label's underline is visible. Any other position makes both labels non-bold and
            // leaves sizes and lines unchanged.
            override fun onPageSelected(position: Int) {
                binding.tvMineStoreBook.paint.isFakeBoldText = position == 0
                binding.tvMineStorePickCarTab.paint.isFakeBoldText = position == 1
                when (position) {
                    0 -> {
                        binding.tvMineStoreBook.textSize = 19f
                        binding.tvMineStoreBook.setTextColor(resources.getColor(R.color.color_2A303D))
                        binding.tvMineStorePickCarTab.textSize = 14f
                        binding.tvMineStorePickCarTab.setTextColor(resources.getColor(R.color.color_A9B3C5))
                        binding.tvMineStoreBookLine.visibility = View.VISIBLE
                        binding.tvMineStorePickCarLine.visibility = View.GONE
                    }
                    1 -> {
                        binding.tvMineStorePickCarTab.textSize = 19f
                        binding.tvMineStorePickCarTab.setTextColor(resources.getColor(R.color.color_2A303D))
                        binding.tvMineStoreBook.textSize = 14f
                        binding.tvMineStoreBook.setTextColor(resources.getColor(R.color.color_A9B3C5))
                        binding.tvMineStorePickCarLine.visibility = View.VISIBLE
                        binding.tvMineStoreBookLine.visibility = View.GONE
                    }
                }
            }
        })

        binding.viewToBuy.setOnClickListener {
            ActivityJumper.openWebPageWithOptions(
                    "",
                    SaasUrls.goodsConfirmPage,
                    true,
                    true
            )
        }
    }


    /**
     * 获取门店信息
     */
    internal fun getMineStoreInfo() {
        // Reads selectedStoreId at call time, so it queries whichever store is selected at that
        // moment.
        val map = hashMapOf<String, Any?>("cid" to LoginModel.instance.selectedStoreId)
        val headerMap = getHeaderMap()
        val scope = commonScope()
        scope.launch(netDispatcher) {
            mineStoreInfoRequest(SaasUrls.GET_STORE_INFO, null, map, LoginModel.instance.getLoginInfo(), true,
                    ApiConfig.XXTEA_KEY, headerMap, null, scope)
        }
    }


    /**
     * 获取门店列表
     */
    private fun getMineStoreCompany() {
        // Keyed by mobile number rather than cid. The !! throws if LoginModel returns no display
        // mobile.
        val map = hashMapOf<String, Any?>("mobile" to LoginModel.instance.getDisplayMobile()!!)
        val headerMap = getHeaderMap()
        val scope = commonScope()
        scope.launch(netDispatcher) {
            mineStoreCompanyRequest(SaasUrls.GET_STORE_COMPANY_LIST, null, map, LoginModel.instance.getLoginInfo(),
                    true, ApiConfig.XXTEA_KEY, headerMap, null, scope)
        }
    }

    /**
     * 获取门店菜单信息
     */
    private fun getMineStoreMenu() {
        // Passes this fragment as the first argument to the menu helper, while the status helpers
        // below take it last.
        val map = hashMapOf<String, Any?>("cid" to LoginModel.instance.selectedStoreId)
        val headerMap = getHeaderMap()
        val scope = commonScope()
        scope.launch(netDispatcher) {
            mineStoreMenuRequest(this@SmartStoreFragment, SaasUrls.GET_MENU_LIST, null, map,
                    LoginModel.instance.getLoginInfo(), true, ApiConfig.XXTEA_KEY, headerMap, null, scope)
        }
    }

    /**
     * 获取门店状态信息
     */
    private fun getMineStoreStatus() {
        val map = hashMapOf<String, Any?>("cid" to LoginModel.instance.selectedStoreId)
        val headerMap = getHeaderMap()
        val scope = commonScope()
        scope.launch(netDispatcher) {
            // Builds a request object holding this fragment and then runs request().
            // updateStoreStatusView calls this method after every status render.
            MineStoreStatusRequest(SaasUrls.GET_STORE_STATUS, null, map, LoginModel.instance.getLoginInfo(), true,
                    ApiConfig.XXTEA_KEY, headerMap, null, scope, this@SmartStoreFragment).request()
        }
    }


    /**
     * 获取门店项目状态
     */
    private fun getStoreAvailableStatus() {
        // Sends nothing while the current company id is 0, so an onStart before any company is
        // known makes no availability request.
        if (LoginModel.instance.getCurrentCompanyId() == 0)
            return
        val map = hashMapOf<String, Any?>("cid" to LoginModel.instance.selectedStoreId)
        val headerMap = getHeaderMap()
        val scope = commonScope()
        scope.launch(netDispatcher) {
            StoreAvailableStatusRequest(SaasUrls.GET_STORE_AVAILABLE, null, map, LoginModel.instance.getLoginInfo(),
                    true, ApiConfig.XXTEA_KEY, headerMap, null, scope, this@SmartStoreFragment).request()
        }
    }


    // 扫码相关
    private var SCAN_NUMBER = 2
    /**
     * Assigned in openCamera before the camera starts and read back in onActivityResult to locate
     * the photo.
     */
    private var cameraSavePath: File? = null /** 保存所拍图的路径 */
    private var uri: Uri? = null /** 图片Uri  */
    private var outFile: File? = null /** 创建的文件  */

    /** 扫码开单 **/
    private fun openCamera() {
        // If a permission is missing, getPermission starts the request and returns false, so
        // nothing launches; the user must tap again after granting.
        if (getPermission()) {
            // Named from System.currentTimeMillis(), so each tap targets a new file in the
            // external storage root.
            cameraSavePath = File(
                    Environment.getExternalStorageDirectory().path + "/" + System.currentTimeMillis() + ".jpg"
            )
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //如果在Android7.0以上,使用FileProvider获取Uri
                uri = FileProvider.getUriForFile(
                        requireContext(),
                        requireContext().packageName + ".provider",
                        cameraSavePath!!
                )
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            } else {
                uri = Uri.fromFile(cameraSavePath)
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
            // Request code SCAN_NUMBER is 2. The camera writes the photo to the EXTRA_OUTPUT Uri
            // rather than returning it in data.
            startActivityForResult(intent, SCAN_NUMBER)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == android.app.Activity.RESULT_OK) {
            // On 7.0 and above the Uri is a content Uri whose path is not a file path, so the
            // saved File's path is used; below 7.0 the file Uri's encoded path is the file path.
            val path =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        cameraSavePath.toString()
                    } else {
                        uri?.encodedPath
                    }
            // A null or empty path skips opening the add-car screen.
            if (!isEmpty(path)) {
                ActivityJumper.openAddCarInfo(path, null)
            }

        }
    }

    /**
     * Returns true only when both camera and external-storage write permissions are held.
     * Otherwise it asks for them with request code 0 and returns false at once, since the answer
     * arrives later.
     */
    private fun getPermission(): Boolean {
        return if (EasyPermissions.hasPermissions(
                        requireActivity().baseContext,
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
        ) {
            true
        } else {
            EasyPermissions.requestPermissions(
                    this,
                    getString(R.string.permission_request),
                    0,
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            false
        }
    }

    /**
     * 显示选择门店Popup
     */
    private fun showSelectCompanyStorePop() {

        // The dialog is built on the top activity from ApplicationUtils, not on the fragment's own
        // activity.
        val activity = ApplicationUtils.instance.topActivity
        val inflate = activity.layoutInflater()
        // This local binding shadows the fragment's binding for the rest of the method.
        val binding = PopupWindowSelectStoreBinding.inflate(inflate)

        dialog = createDialog(activity, binding.root, false)

        binding.recyclerview.layoutManager = LinearLayoutManager(
                binding.recyclerview.context,
                LinearLayoutManager.VERTICAL,
                false
        )
        // Every popup reuses the one lazy adapter, so it always shows the current
        // storeCompanyList.
        binding.recyclerview.vertical().adapter = storeCompanyListAdapter

        binding.dialogLayoutClose.onClick {
            dialog?.dismiss()
        }
        binding.viewClose.setOnClickListener {
            dialog?.dismiss()
        }

        // The !! throws if the dialog has no window.
        dialog?.window!!.setWindowAnimations(R.style.HorizontalAnimation2)
        dialog?.show()

    }

    /**
     * 显示门店信息
     */
    internal fun showStoreCompany(list: List<StoreCompanyBean>) {
        // Worked example: list [A, B, C] with the last-used store equal to C gives C selected,
        // selectedStoreId set to C's cid and order [C, A, B]. If no cid matches, A is selected and
        // the order stays. The contents are replaced in place so storeCompanyListAdapter keeps
        // pointing at this list.
        storeCompanyList.clear()
        storeCompanyList.addAll(list)
        // The arrow beside the title is shown only when there are at least two stores to switch
        // between.
        binding.ivSmartStoreTitle.visibility =
                if (storeCompanyList.size > 1) View.VISIBLE else View.GONE
        if (storeCompanyList.isNotEmpty()) {
            var count = 0
            var index2 = 0
            // Every entry whose cid equals getLastUseStore() is marked selected, and index2 ends
            // at the last match.
            storeCompanyList.forEachIndexed { index, storeCompanyBean ->
                if (LoginModel.instance.getLastUseStore() == storeCompanyBean.cid) {
                    storeCompanyBean.isSelected = true
                    binding.tvSmartStoreTitle.setTruncatedText(15, storeCompanyBean.name)
                    LoginModel.instance.selectedStoreId = storeCompanyBean.cid
                    currentSelectStore = storeCompanyBean
                    count = 1
                    index2 = index
                } else
                    storeCompanyBean.isSelected = false
            }
            // Moving the match to index 0 puts the current store first in the picker.
            if (count == 1) {
                storeCompanyList.removeAt(index2)
                storeCompanyList.add(
                        0,
                        currentSelectStore!!
                )
            } else {
                storeCompanyList[0].isSelected = true
                currentSelectStore = storeCompanyList[0]
                binding.tvSmartStoreTitle.setTruncatedText(15, storeCompanyList[0].name)
                LoginModel.instance.selectedStoreId = storeCompanyList[0].cid
            }

        } else {
            // With no stores the title falls back to a fixed label, while selectedStoreId and
            // currentSelectStore keep their previous values.
            binding.tvSmartStoreTitle.text = "智慧门店"
        }
    }

    /**
     * 显示门店状态
     */
    internal fun updateStoreStatusView() {
        // Renders the cached availability status. Statuses 0 and 1 show their own banner image and
        // hide the day counter. Status 2 shows the counter, orange for a running trial (overdue 1)
        // and red with the expired banner for overdue 2. Status 3 hides the counter while overdue
        // is 1 and shows red with the expired banner when overdue is 2. A null status or any other
        // value changes no view here.
        val statusBean = LoginModel.instance.getStoreAvailableStatus()
        when (statusBean?.status) {
            0 -> {
                binding.ivSmartStoreStatusLayout.visibility = View.VISIBLE
                binding.layoutDays.visibility = View.GONE
                binding.ivSmartStoreStatus.setNormalImageResource(R.drawable.ic_tip_0)
            }
            1 -> {
                binding.ivSmartStoreStatusLayout.visibility = View.VISIBLE
                binding.layoutDays.visibility = View.GONE
                binding.ivSmartStoreStatus.setNormalImageResource(R.drawable.ic_tip_1)
            }
            2 -> {
                binding.layoutDays.visibility = View.VISIBLE
                // An overdue value other than 1 or 2 leaves the counter visible with its previous
                // text and color.
                if (statusBean.overdue == 1) {
                    binding.tvRemindDays.text = "【试用中】剩余可用日期："
                    binding.tvDays.text = "${statusBean.days}天"
                    binding.tvDays.setTextColor(
                            resources.getColor(R.color.color_FF861F)
                    )
                } else if (statusBean.overdue == 2) {
                    binding.tvRemindDays.text = "试用已过期："
                    binding.tvDays.text = "${statusBean.days}天"
                    binding.tvDays.setTextColor(
                            resources.getColor(R.color.color_FD535E)
                    )
                    binding.ivSmartStoreStatusLayout.visibility = View.VISIBLE
                    binding.ivSmartStoreStatus.setNormalImageResource(R.drawable.ic_tip_2)
                }

            }
            3 -> {
                binding.layoutDays.visibility = View.VISIBLE
                if (statusBean.overdue == 1) {
                    // 套餐未过期
                    binding.layoutDays.visibility = View.GONE
                } else if (statusBean.overdue == 2) {
                    binding.tvRemindDays.text = "套餐已过期："
                    binding.tvDays.text = "${statusBean.days}天"
                    binding.tvDays.setTextColor(
                            resources.getColor(R.color.color_FD535E)
                    )
                    binding.ivSmartStoreStatusLayout.visibility = View.VISIBLE
                    binding.ivSmartStoreStatus.setNormalImageResource(R.drawable.ic_tip_2)
                }
            }
        }
        // Every call also requests the store status, even when the cached availability status is
        // null.
        getMineStoreStatus()
    }

    /**
     * 跳转至智慧门店相应的功能
     *
     */
    internal fun jumpToFunction(bean: StoreMenuBean) {
        // Dispatch is by exact match on the menu item's display name; a name not listed here does
        // nothing.
        when {
            bean.name == "门店商城" -> {
                ActivityJumper.openWebPageWithRightButton(
                        "门店首页",
                        SaasUrls.storeHomePage,
                        "操作指引",
                        ApiConfig.partnerHelpUrl
                )
            }
            bean.name == "门店管理" -> {
                ActivityJumper.openStoreManagement(false)
            }
            bean.name == "门店项目" -> {
                startActivity(
                        Intent(context, ShopProjectsActivity::class.java)
                )
            }
            bean.name == "接车记录" -> {
                startActivity(
                        Intent(context, CatchCarRecordActivity::class.java)
                )
            }
            // The report and order entries open web pages at fixed relative paths under
            // ApiConfig.h5ShopBaseUrl.
            bean.name == "经营分析" -> {
                ActivityJumper.openWebPageWithOptions(
                        "",
                        ApiConfig.h5ShopBaseUrl + "saas/report/index",
                        true,
                        true
                )
            }
            bean.name == "经营订单" -> {
                ActivityJumper.openWebPageWithOptions(
                        "",
                        ApiConfig.h5ShopBaseUrl + "saas/operateOrder/index",
                        true,
                        true
                )
            }
            bean.name == "门店客户" -> {
                startActivity(
                        Intent(context, StoreConsumerActivity::class.java)
                )
            }
            bean.name == "我的账户" -> {
                // The !! throws if LoginModel has no cached store info. A withdrawal value of 0
                // shows a toast instead of opening the account screen.
                val storeInfoBean = LoginModel.instance.getStoreInfo()!!
                if (storeInfoBean.withdrawal == 0) ToastUtil.toastText("请联系您的客户经理开通线上收款服务")
                else
                    startActivity(
                            Intent(context, MineAccountInfoActivity::class.java)
                    )
            }
            bean.name == "公众号配置" -> {
                // Only this entry builds its URL from the menu item's own url field.
                ActivityJumper.openWebPageWithRightButton(
                        "公众号配置",
                        ApiConfig.h5ShopBaseUrl + bean.url,
                        "操作指引",
                        ApiConfig.partnerHelpUrl
                )
            }
            bean.name == "推送触达" -> {
                startActivity(
                        Intent(context, PushArriveActivity::class.java)
                )
            }
            bean.name == "优惠券发放" -> {
                startActivity(
                        Intent(context, CouponMainActivity::class.java)
                )
            }
            bean.name == "服务案例" -> {
                startActivity(
                        Intent(context, ServiceCaseActivity::class.java)
                )
            }
            bean.name == "文章发布" -> {
                startActivity(
                        Intent(context, ArticleReleaseActivity::class.java)
                )
            }
            bean.name == "宣传海报" -> {
                startActivity(
                        Intent(context, SelectPosterTypeActivity::class.java)
                )
            }
        }
    }

    private fun clickBanner() {
        // Same decision as the status button, except that status 0 opens the store-management
        // entry page instead of sending a trial application.
        val storeStatus = LoginModel.instance.getStoreAvailableStatus()
        when {
            storeStatus?.status ?: 0 == 0 -> {
                ActivityJumper.openStoreManagementPre("申请试用")
            }
            storeStatus?.status ?: 0 == 1 -> {

            }
            storeStatus?.status ?: 0 == 2 || storeStatus?.status ?: 0 == 3 -> {
                if (storeStatus?.overdue ?: 0 == 2)
                    ActivityJumper.openWebPageWithOptions(
                            "",
                            SaasUrls.goodsConfirmPage,
                            true,
                            true
                    )
                else {
                    when (ApiConfig.appVersionCode) {
                        0 -> {
                            ActivityJumper.openStoreManagementPre("激活公众号")
                        }
                        1 -> {
                            ActivityJumper.openStoreManagementPre("门店配置")
                        }
                        2 -> {
                            ActivityJumper.openShopProjects(true)
                        }
                        else -> {
                        }
                    }
                }
            }
        }
    }

}
