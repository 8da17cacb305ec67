/*
 * Shows a paged list of car-reception records, filtered either by a day picked in a week calendar
 * plus a status tab, or by a search keyword alone. Every filter change, tab click, search,
 * load-more and onStart calls requestData or requestDataByKeyword. The view model's LiveData,
 * observed in initData, delivers each page to showList, which fills catchCarRecordListAdapter. The
 * fields keyWords, storeStatus, curSelectDate and pageIndex hold the request state, and each
 * handler sets them before it calls a request method. The screen also starts a camera capture
 * whose photo path opens the add-car screen, and each row's action button runs operationOrder for
 * that record's status.
 */
package com.car.lanrovia.smartStore.catchCar

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import app.api.ApiConfig
import app.login.model.LoginModel
import com.blankj.utilcode.util.NetworkUtils
import com.car.lanrovia.R
import com.car.lanrovia.base.NewBaseActivity
import com.car.lanrovia.databinding.ActivityCatchCarRecordBinding
import com.car.lanrovia.databinding.ItemCatchCarRecordBinding
import com.car.lanrovia.dialog.CatchCarPopup
import com.car.lanrovia.module.adapter.NoMoreDataUIModuleAdapter
import com.car.lanrovia.smartStore.beans.CatchCarRecordBean
import com.car.lanrovia.smartStore.beans.PageDataBean
import com.car.lanrovia.utils.ActivityJumper
import com.car.lanrovia.utils.DateUtils2
import com.car.lanrovia.utils.PermissionUtils
import com.car.lanrovia.utils.formatUserName
import com.car.lanrovia.utils.highlightKeyword
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.footer.LoadingView
import com.talmedex.base.extend.isEmpty
import com.talmedex.base.extend.layoutInflater
import com.talmedex.base.extend.load
import com.talmedex.base.extend.onClick
import com.talmedex.base.extend.resourceString
import com.talmedex.base.extend.vertical
import com.talmedex.base.utils.StatuBarUtil
import com.talmedex.base.utils.ToastUtil
import com.dalberix.testlivedata.viewmodel.ViewModelScope
import logger.Logger2
import pub.devrel.easypermissions.EasyPermissions
import java.io.File
import java.util.Locale

class CatchCarRecordActivity : NewBaseActivity(), EasyPermissions.PermissionCallbacks {
    private val binding by lazy { ActivityCatchCarRecordBinding.inflate(layoutInflater) }

    //scanNum表示SCANNIN_GREQUEST_CODE常量的值，作为识别返回图像的判断
    private var SCAN_NUMBER = 2

    //创建一个File文件存储拍照后的图片
    private var cameraSavePath //拍照照片路径
            : File? = null

    private var outFile: File? = null

    /**
     * Set by openCamera. On versions below N its encoded path is the photo path read back in
     * onActivityResult.
     */
    private var uri: Uri? = null

    /**
     * An empty value means date/status mode, and anything else means keyword search. It also
     * chooses the request path for load-more and is the text highlighted in each row.
     */
    var keyWords = ""

    var storeStatus = 0     //到店状态 0全部 1待到店  2已到店  3待收款 4已取消 5已完成

    private var catchCarPopupWindow: CatchCarPopup? = null

    @ViewModelScope(scopeName = "CatchCarRecordViewModel")
    lateinit var catchCarRecordViewModel: CatchCarRecordViewModel

    /**
     * One-based page number. showList replaces the list when it is 1 and appends when it is
     * anything else, so every new filter must reset it to 1 before requesting.
     */
    var pageIndex = 1

    /**
     * Day filter sent by requestData only. The calendar listener builds it zero-padded (month 3,
     * day 5 give the suffix "-03-05"), and it is cleared when isFromCatchCar is true.
     */
    var curSelectDate = ""

    /**
     * Read from an intent extra in initView. When true, the calendar and status bar are hidden and
     * picking a day clears the date filter instead of setting it.
     */
    var isFromCatchCar = false

    /**
     * Runs on Enter. An empty keyword brings back the calendar and status views and reloads the
     * date/status list. Otherwise those views are hidden and only the keyword and page are sent.
     * Both paths restart from page 1.
     */
    private fun afterSeacherClick() {
        keyWords = binding.editTextSearch.text.toString().trim()
        if (TextUtils.isEmpty(keyWords)) {
            binding.calendarLayout.visibility = View.VISIBLE
            binding.calendarTabLayout.visibility = View.VISIBLE
            binding.svOrderStatus.visibility = View.VISIBLE
            pageIndex = 1
            requestData()
        } else {
            binding.calendarLayout.visibility = View.GONE
            binding.calendarTabLayout.visibility = View.GONE
            binding.svOrderStatus.visibility = View.GONE
            pageIndex = 1
            requestDataByKeyword()
        }
    }

    /**
     * Intent extra keys read in initView: the initial status tab, an initial day string, and the
     * flag that hides the date and status filters.
     */
    companion object{
        const val KEY_CATCH_CAR_RECORD_STATUS = "catch_car_record_status"
        const val KEY_CATCH_CAR_RECORD_FROM_CATCH_TIME = "CATCH_CAR_RECORD_FROM_CATCH_TIME"
        const val KEY_CATCH_CAR_RECORD_FROM_CATCH_CAR_TAB = "CATCH_CAR_RECORD_FROM_CATCH_CAR_TAB"
    }

    /**
     * 照相获取权限
     */
    private fun getPermission(): Boolean {
        // Returns true only when both camera and storage permissions are already held. Otherwise
        // it asks for them with request code 0 and returns false, so openCamera does nothing.
        // onPermissionsGranted is empty, so after granting, the user has to tap again.
        return if (EasyPermissions.hasPermissions(
                baseContext,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            true
        } else {
            EasyPermissions.requestPermissions(
                this,
                getString(R.string.permissions_rances),
                0,
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            false
        }
    }

    private fun initCardView() {
        // Boundary days seven days back and seven days ahead, computed once. They are compared as
        // strings with each day of the week the calendar shows.
        val beforeDay = DateUtils2.getDayOffset(-7)
        val afterDay = DateUtils2.getDayOffset(7)
        // Keeps week scrolling to three weeks. A week that holds the day seven back can't scroll
        // left, and one that holds the day seven ahead can't scroll right. The three tab icons
        // mark which of the three weeks is showing.
        binding.calendarView.setOnWeekChangeListener { weekList ->
            binding.calendarView.updateCurrentDate()
            binding.calendarView.update()
            weekList.forEach {
                if (it.toString() == beforeDay) {
                    //当前选择的是上一周，禁止左滚动
                    Logger2.debug("当前是上一周，禁止左滚动")
                    binding.calendarView.weekViewCanScrollableLeft = false
                    binding.calendarView.weekViewCanScrollableRight = true
                    binding.calendarTabLeft.setImageDrawable(resources.getDrawable(R.mipmap.iv_days_disable))
                    binding.calendarTabMiddle.setImageDrawable(resources.getDrawable(R.mipmap.iv_day_abled))
                    binding.calendarTabRight.setImageDrawable(resources.getDrawable(R.mipmap.iv_day_abled))
                    // Leaves the listener early so the current-week reset below does not overwrite
                    // the boundary settings.
                    return@setOnWeekChangeListener
                } else if (it.toString() == afterDay) {
                    Logger2.debug("当前是下一周，禁止右滚动")
                    //当前选择的是下一周，禁止右滚动
                    binding.calendarView.weekViewCanScrollableRight = false
                    binding.calendarView.weekViewCanScrollableLeft = true
                    binding.calendarTabLeft.setImageDrawable(resources.getDrawable(R.mipmap.iv_day_abled))
                    binding.calendarTabMiddle.setImageDrawable(resources.getDrawable(R.mipmap.iv_day_abled))
                    binding.calendarTabRight.setImageDrawable(resources.getDrawable(R.mipmap.iv_days_disable))
                    return@setOnWeekChangeListener
                }
            }
            //负责左右滚动按钮变色
            binding.calendarTabLeft.setImageDrawable(resources.getDrawable(R.mipmap.iv_day_abled))
            binding.calendarTabMiddle.setImageDrawable(resources.getDrawable(R.mipmap.iv_days_disable))
            binding.calendarTabRight.setImageDrawable(resources.getDrawable(R.mipmap.iv_day_abled))
            binding.calendarView.weekViewCanScrollableLeft = true
            binding.calendarView.weekViewCanScrollableRight = true
        }
        binding.calendarView.setOnCalendarSelectListener(object :
            CalendarView.OnCalendarSelectListener {
            // Any selection restarts at page 1. In the catch-car tab mode the date filter is
            // emptied, so the list is not limited to a day.
            override fun onCalendarSelect(selectCalendar: Calendar?, isClick: Boolean) {
                pageIndex = 1
                if (isFromCatchCar) {
                    curSelectDate = ""
                    requestData()
                } else {
                    Logger2.debug("当前选中的日期:" + selectCalendar?.year + '-' + selectCalendar?.month + '-' + selectCalendar?.day)
                    // The value named month actually holds the day, padded to two digits when
                    // below 10. The non-null assertion throws if the calendar delivers a null
                    // selection here.
                    val month = if(selectCalendar?.day!! < 10){
                        "0${selectCalendar.day}"
                    }else{
                        selectCalendar.day
                    }
                    curSelectDate = "${selectCalendar.year}-${selectCalendar.month.toString().padStart(2, '0')}-${month}"
                    requestData()
                }
            }


            override fun onCalendarOutOfRange(selectCalendar: Calendar?) {

            }

        })
        // Moves the calendar to today's date when the screen is set up.
        binding.calendarView.scrollToCalendar(
            binding.calendarView.curYear,
            binding.calendarView.curMonth,
            binding.calendarView.curDay
        )
    }

    /**
     * Pull-to-refresh is disabled, so only load-more is reached by gesture. It increments
     * pageIndex and repeats whichever request mode keyWords selects, and showList then appends and
     * calls finishLoadmore.
     */
    private fun initRefreshAndLoadMore() {
        binding.refreshLayout.apply {
            setBottomView(LoadingView(this@CatchCarRecordActivity))
            setEnableRefresh(false)  //暂不开启下拉更新
            setOnRefreshListener(object : RefreshListenerAdapter() {
                override fun onLoadMore(layout: TwinklingRefreshLayout) {
                    super.onLoadMore(layout)
                    pageIndex++
                    if (TextUtils.isEmpty(keyWords)) {
                        requestData()
                    } else {
                        requestDataByKeyword()
                    }
                }

                override fun onRefresh(layout: TwinklingRefreshLayout) {
                    super.onRefresh(layout)
                    // Clears the rows and reloads page 1 in date/status mode whatever the keyword.
                    catchCarRecordListAdapter.list.clear()
                    pageIndex = 1
                    requestData()
                }
            })
        }

    }


    /**
     * Builds a file in the external storage root named by the current milliseconds, then sends the
     * capture intent with that target. The later result is handled in onActivityResult.
     */
    private fun openCamera() {
        if (getPermission()) {
            cameraSavePath = File(
                Environment.getExternalStorageDirectory().path + "/" + System.currentTimeMillis() + ".jpg"
            )
            val intent = Intent("android.media.action.IMAGE_CAPTURE")
            //判断是否是AndroidN以及更高的版本
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // On N and above a raw file URI can't be handed to the camera app, so a
                // FileProvider content URI is used. Its authority is packageName + ".provider" and
                // must match the provider declared for the app.
                val contentUri = FileProvider.getUriForFile(
                    baseContext,
                    packageName + ".provider",
                    cameraSavePath!!
                )
                uri = contentUri
                // Grants the receiving camera app read access to the content URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            } else {
                uri = Uri.fromFile(cameraSavePath)
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
            startActivityForResult(intent, SCAN_NUMBER)
        }
    }

    /**
     * Runs the row action for the record's status. Status 1 dials the customer, 2 settles the
     * work, and 3 opens the H5 order detail by orderSn. Statuses 4 and 5 hide the button, and
     * other values do nothing.
     */
    internal fun operationOrder(catchCarBean: CatchCarRecordBean) {
        when (catchCarBean.storeStatus) {
            1 -> {
                val intent = Intent(Intent.ACTION_DIAL)
                val data = Uri.parse("tel:" + catchCarBean.cusMobile)
                intent.setData(data)
                startActivity(intent)
            }
            2 -> {
                var flag = false
                // The non-null assertion throws when projects is null. An empty list stops
                // settlement with a toast.
                if (catchCarBean.projects!!.size == 0) {
                    ToastUtil.toastText("需要添加施工项目才能结算")
                    return
                }
                catchCarBean.projects?.forEach {
                    // A zero price on any project stops settlement before anything is sent.
                    if (it.projectPrice == 0) {
                        //说明有项目未定价格
                        ToastUtil.toastText("存在未编辑价格的项目")
                        return
                    }
                    // If any project has isPay equal to 2, settlement goes to the H5 confirm page.
                    // Otherwise the order is set straight to status 5.
                    if (it.isPay == 2) {
                        flag = true
                    }
                }
                if (flag) {
                    ActivityJumper.openWebPageWithOptions(
                        "",
                        "${ApiConfig.h5ShopBaseUrl}saas/operateOrder/comfirmDetail?pageType=1&backApp=1&carOrderId=${catchCarBean.id}",
                        true,
                        true
                    )
                } else {
                    //直接确认订单完成
                    catchCarRecordViewModel.setOrderStatus(catchCarBean.id, 5) {
                        //提交数据完成，刷新列表
                        pageIndex = 1
                        // After the status change succeeds, page 1 is reloaded in the current mode
                        // so the row shows its new status.
                        if (TextUtils.isEmpty(keyWords)) {
                            requestData()
                        } else {
                            requestDataByKeyword()
                        }
                    }
                }
            }
            3 -> {
                ActivityJumper.openWebPageWithOptions(
                    "",
                    "${ApiConfig.h5ShopBaseUrl}saas/operateOrder/detail?backApp=1&orderSn=${catchCarBean.orderSn}",
                    true,
                    true
                )
            }
        }
    }

    /**
     * Adapter starts with an empty list. Its binder highlights keyWords in the name, mobile, plate
     * and car style, with the plate and style matched against the upper-cased keyword. The binder
     * also sets the time label, colour and action button from storeStatus.
     */
    private val catchCarRecordListAdapter by lazy {
        NoMoreDataUIModuleAdapter(
            ArrayList<CatchCarRecordBean>(),
            0,
            { parent: ViewGroup, _: Int ->
                ItemCatchCarRecordBinding.inflate(
                    parent.layoutInflater(),
                    parent,
                    false
                )
            },
            { holder, _, item ->
                holder.binding.tvCustomerName.text = (item.cusName).orEmpty().formatUserName(item.name.orEmpty(), item.cusSex).highlightKeyword(applicationContext,
                    keyWords, R.color.red_1
                )
                holder.binding.tvCustomerMobile.text = ("·" + item.cusMobile).highlightKeyword(applicationContext,
                    keyWords, R.color.red_1
                )

                // Falls back to the default car picture when carImg is empty.
                holder.binding.ivCarPicture.load(
                    if (TextUtils.isEmpty(item.carImg)) R.mipmap.ic_default_car else item.carImg, R.mipmap.default_icon,
                    mode = 5, radius = 8
                )

                if (TextUtils.isEmpty(item.carNum)) {
                    holder.binding.tvCustomerCarNum.text = "暂无"
                } else {
                    holder.binding.tvCustomerCarNum.text = item.carNum?.highlightKeyword(applicationContext,
                        keyWords.uppercase(Locale.ROOT), R.color.red_1
                    )
                }
                //车型填写了就直接显示车型，未填写显示车型待完善
                val strCarStyle = item.carStyle
                if (TextUtils.isEmpty(strCarStyle)) {
                    holder.binding.tvCustomerCarModel.text = "车型待完善"
                } else {
                    holder.binding.tvCustomerCarModel.text = strCarStyle.highlightKeyword(applicationContext,
                        keyWords.uppercase(Locale.ROOT), R.color.red_1
                    )
                }

                //处理服务项目字段
                item.projects?.let {
                    var projectStr = "服务项目: "
                    if (it.size > 0) {
                        it.forEachIndexed { index, projectsDataBean ->
                            projectStr += if (index == 0) projectsDataBean.projectName else "、${projectsDataBean.projectName}"
                        }
                        holder.binding.tvCustomerProjects.text = projectStr
                    } else {
                        holder.binding.tvCustomerProjects.text = "服务项目: " + "暂无"
                    }
                }

                when (item.storeStatus) {
                    1 -> {
                        // A pending record whose expected time is still ahead of now is shown as
                        // not yet arrived in blue. Otherwise it is shown as late in orange.
                        if (DateUtils2.isBeforeDateTime(
                                DateUtils2.getCurrentDateTime(),
                                item.expectTime
                            )
                        ) {
                            holder.binding.tvCustomerTime.text =
                                "未到店" + "|" + "预约时间" + " " + DateUtils2.formatTime(item.expectTime)
                            holder.binding.tvCustomerTime.setTextColor(resources.getColor(R.color.blue_1))
                        } else {
                            holder.binding.tvCustomerTime.text =
                                "迟到" + "|" + "预约时间" + " " + DateUtils2.formatTime(item.expectTime)
                            holder.binding.tvCustomerTime.setNormalTextColor(resources.getColor(R.color.orange_1))
                        }
                        holder.binding.tvOperationOrder.text = "联系客户"
                        holder.binding.tvOperationOrder.visibility = View.VISIBLE
                    }
                    2 -> {
                        holder.binding.tvCustomerTime.text =
                            "已到店" + "|" + "到店时间" + " " + DateUtils2.formatTime(item.updateTime)
                        holder.binding.tvCustomerTime.setNormalTextColor(resources.getColor(R.color.green_1))
                        holder.binding.tvOperationOrder.text = "完工结算"
                        holder.binding.tvOperationOrder.visibility = View.VISIBLE
                    }
                    3 -> {
                        holder.binding.tvCustomerTime.text =
                            "待收款" + "|" + "结算时间" + " " + DateUtils2.formatTime(item.updateTime)
                        holder.binding.tvCustomerTime.setNormalTextColor(resources.getColor(R.color.yellow_1))
                        holder.binding.tvOperationOrder.text = "收款"
                        holder.binding.tvOperationOrder.visibility = View.VISIBLE
                    }
                    4 -> {
                        holder.binding.tvCustomerTime.text =
                            "已取消" + "|" + "取消时间" + " " + DateUtils2.formatTime(item.updateTime)
                        holder.binding.tvCustomerTime.setNormalTextColor(resources.getColor(R.color.grey_7))
                        holder.binding.tvOperationOrder.visibility = View.GONE

                    }
                    5 -> {
                        holder.binding.tvCustomerTime.text =
                            "已完成" + "|" + "收款时间" + " " + DateUtils2.formatTime(item.updateTime)
                        holder.binding.tvCustomerTime.setNormalTextColor(resources.getColor(R.color.green_1))
                        holder.binding.tvOperationOrder.visibility = View.GONE
                    }
                }
                // Set on every bind so the click uses the item now bound to this recycled row.
                holder.binding.tvOperationOrder.onClick {
                    operationOrder(item)
                }
                // Pending records open the appointment detail, and every other status opens the
                // order detail.
                holder.binding.root.onClick {
                    if (item.storeStatus == 1) {
                        ActivityJumper.openAppointmentDetail(item.id)
                    } else {
                        ActivityJumper.openOrderDetail(item.id)
                    }
                }

            })
    }

    /**
     * When offline it shows the no-network empty state but still sends the request. The response
     * is not returned here. It arrives through the LiveData observer set up in initData.
     */
    private fun requestData() {
        if(!NetworkUtils.isConnected()){
            binding.emptyBackground.visibility = View.VISIBLE
            binding.emptyIcon.visibility = View.VISIBLE
            binding.emptyText.visibility = View.VISIBLE
            binding.emptyIcon.setImageResource(R.mipmap.no_network_icon)
            binding.emptyText.text = "网络异常，请检查网络后点击屏幕重试"
        }
        catchCarRecordViewModel.getCatchCarRecordList(
            keyWords,
            storeStatus,
            day = curSelectDate,
            page = pageIndex
        )
        Logger2.debug("=keyWords==$keyWords==storeStatus==$storeStatus===day===$curSelectDate===pageIndex==$pageIndex==")
    }

    /**
     * Sends only the keyword and page. The status and date filters are not passed in this mode.
     */
    private fun requestDataByKeyword() {
        if(!NetworkUtils.isConnected()){
            binding.emptyBackground.visibility = View.VISIBLE
            binding.emptyIcon.visibility = View.VISIBLE
            binding.emptyText.visibility = View.VISIBLE
            binding.emptyIcon.setImageResource(R.mipmap.no_network_icon)
            binding.emptyText.text = "网络异常，请检查网络后点击屏幕重试"
        }
        catchCarRecordViewModel.getCatchCarRecordList(
            keyWords,
            page = pageIndex
        )
    }

    /**
     * Stores the total on the adapter. Later pages stop the load-more animation, append the rows,
     * and toast when a page comes back empty. Page 1 replaces the rows, reattaches the adapter,
     * and shows the no-data state when the list is empty.
     */
    private fun showList(catchCarList: PageDataBean<ArrayList<CatchCarRecordBean>>) {
        val list = catchCarList.list
        catchCarRecordListAdapter.totalSize = catchCarList.total
        if (pageIndex != 1) {
            binding.refreshLayout.finishLoadmore()
            list?.let { catchCarRecordListAdapter.list.addAll(it) }
            catchCarRecordListAdapter.notifyDataSetChanged()
            if (isEmpty(list)) ToastUtil.toastText("暂无更多数据")
        } else {
            catchCarRecordListAdapter.list.clear()
            list?.let { catchCarRecordListAdapter.list.addAll(it) }
            binding.catchCarRecordRecyclerView.vertical().adapter = catchCarRecordListAdapter
            binding.emptyBackground.isVisible = catchCarRecordListAdapter.list.isEmpty()
            binding.emptyIcon.isVisible = catchCarRecordListAdapter.list.isEmpty()
            binding.emptyText.isVisible = catchCarRecordListAdapter.list.isEmpty()
            binding.emptyIcon.setImageResource(R.mipmap.ic_empty)
            binding.emptyText.text = "暂无数据"
        }

        // Load-more stays on only while fewer rows are held than the total. With a total of 25, 20
        // loaded rows keep it on, while 25 turn it off.
        binding.refreshLayout.setEnableLoadmore(catchCarList.total - catchCarRecordListAdapter.list.size > 0)
    }

    /**
     * Maps the tapped button's position in rgArriveStatus to a status. Positions 0 to 3 map to
     * themselves, and position 4 maps to 5, since cancelled (4) has no tab. This relies on the
     * group's child order.
     */
    private fun selectTypeRb(view: View) {
        var index = binding.rgArriveStatus.indexOfChild(view)
        Logger2.debug("当前选中的到店状态下标：${index}")
        storeStatus = if (index == 4) index + 1 else index
        pageIndex = 1
        requestData()
    }

    /**
     * Reloads page 1 every time the screen becomes visible, so coming back from the camera, H5 or
     * detail screens refreshes the list.
     */
    override fun onStart() {
        super.onStart()
        pageIndex = 1
        requestData()
    }

    override fun getRootView(): View {
        return binding.root
    }

    override fun initData() {
        // Defaults the day filter to today only when no day has been set.
        if(TextUtils.isEmpty(curSelectDate)){
            curSelectDate = DateUtils2.getCurrentDate()
        }
        // Each response first updates the per-status counts in the tab labels, then goes to
        // showList.
        catchCarRecordViewModel.catchCarRecordList.observe(this) {
            binding.rbAll.text = "全部(${it.totalNum})"
            binding.rbNotArriveStatus.text = "未到店(${it.notToStore})"
            binding.rbWasArriveStatus.text = "已到店(${it.toStore})"
            binding.rbNoPayStatus.text = "待收款(${it.notPay})"
            binding.rbFinishStatus.text = "已完成(${it.complete})"
            showList(it)
        }
    }

    override fun initListener() {
        binding.tvHelp.onClick {
            LoginModel.getInstance().fetchGuideInfo("接车记录")
        }
        // Popup is created once and reused. Its callback opens the camera, and closing it restores
        // the add arrow icon.
        catchCarPopupWindow =
            CatchCarPopup(this) {
                openCamera()
            }.apply {
                setOnDismissListener {
                    this@CatchCarRecordActivity.binding.ivCreate.setImageResource(R.mipmap.ic_catch_car_record_add_arrow)
                }
            }
        binding.ivCreate.onClick {
            // Each tap on the create icon toggles the popup and swaps the icon to show its state.
            if (catchCarPopupWindow!!.isShowing) {
                catchCarPopupWindow!!.dismiss()
            } else {
                catchCarPopupWindow!!.showAtBottomOf(binding.root)
                binding.ivCreate.setImageResource(R.mipmap.ic_arrow_up)

            }
        }
        //清空搜索内容
        binding.ivClearIcon.setOnClickListener {
            binding.editTextSearch.setText("")
            binding.calendarLayout.visibility = View.VISIBLE
            binding.calendarTabLayout.visibility = View.VISIBLE
            binding.svOrderStatus.visibility = View.VISIBLE
            keyWords = ""
            pageIndex = 1
            requestData()
        }
        //搜索框内容改变监听
        binding.editTextSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Only shows or hides the clear icon. The search itself runs when Enter is pressed.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.run {
                    val key = binding.editTextSearch.text.toString().trim()
                    ivClearIcon.visibility = if (TextUtils.isEmpty(key)) View.GONE else View.VISIBLE
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        // Fires only on events other than ACTION_UP, so one Enter press searches once. Returning
        // true consumes the key.
        binding.editTextSearch.setOnKeyListener { view, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action != KeyEvent.ACTION_UP) {
                //回车键
                afterSeacherClick()
                true
            } else {
                false
            }
        }
        binding.rbAll.setOnClickListener {
            selectTypeRb(it)
        }
        binding.rbNotArriveStatus.setOnClickListener {
            selectTypeRb(it)
        }
        binding.rbWasArriveStatus.setOnClickListener {
            selectTypeRb(it)
        }
        binding.rbNoPayStatus.setOnClickListener {
            selectTypeRb(it)
        }
        binding.rbFinishStatus.setOnClickListener {
            selectTypeRb(it)
        }

    }

    /**
     * Reads the launch extras into the filter fields. Status 1 to 3 pre-checks the matching tab,
     * and other values leave the group's default. The adapter and calendar are attached here
     * before any data arrives.
     */
    override fun initView() {
        //获取启动该Activity传过来的到店状态
        storeStatus = intent.getIntExtra(KEY_CATCH_CAR_RECORD_STATUS,0)
        curSelectDate = intent.getStringExtra(KEY_CATCH_CAR_RECORD_FROM_CATCH_TIME)
            ?:""
        isFromCatchCar = intent.getBooleanExtra(KEY_CATCH_CAR_RECORD_FROM_CATCH_CAR_TAB,false)
        if (isFromCatchCar){
            binding.calendarLayout.visibility = View.GONE
            binding.calendarTabLayout.visibility = View.GONE
            binding.svOrderStatus.visibility = View.GONE
        }

        when(storeStatus){
            1->binding.rbNotArriveStatus.isChecked = true
            2->binding.rbWasArriveStatus.isChecked = true
            3->binding.rbNoPayStatus.isChecked = true
        }
        // 动态设置状态栏颜色
        StatuBarUtil.drawableStatusBar(this, R.color.white)
        binding.ivCatchCarBack.onClick {
            onBackPressed()
        }
        binding.catchCarRecordRecyclerView.vertical().adapter = catchCarRecordListAdapter
        initCardView()
        //        上拉加载更多
        initRefreshAndLoadMore()
    }


    /**
     * 拍照结果（关于版本适配）
     *
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed capture leaves the screen unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        var path: String? = null
        //判断是否是AndroidN以及更高的版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // On N and above the saved File path is used directly, because the content URI's path
            // is not a file path. Older versions use the file URI's encoded path.
            path = cameraSavePath.toString()
        } else {
            path = uri?.encodedPath
        }
        if (!isEmpty(path)) {
            ActivityJumper.openAddCarInfo(path, null)
        }
    }

    /**
     * 请求相机权限结果
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the result to EasyPermissions so the granted or denied callbacks below are
        // called.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {}

    /**
     * Logs the denial and shows a dialog. The dialog's callback shows the permissions toast.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        Logger2.debug("onPermissionsDenied requestCode:$requestCode perms:$perms")

        PermissionUtils.showPermissionDeniedDialog(
            this,
            "请到系统权限管理器打开蓝牙和定位权限，否则功能无法使用"
        ) {
            ToastUtil.toastText(resourceString(R.string.permissions_null))
        }
    }

}
