/*
 * Shows one vehicle order and lets staff move it through its store statuses (1 not arrived, 2
 * arrived, 3 awaiting payment, 4 cancelled, 5 completed). The view model loads the detail by the
 * id from the intent, and refreshView turns it into labels, button texts, the tab count and the
 * left fragment's project list. The left and right buttons act by the current status: cancel,
 * photograph the arriving car, or settle. mViewModel must be assigned in initView before initData
 * observes it. The view model's results come back through LiveData observers, and RxBus
 * "PROJECT_DID_CHANGE" events trigger a reload.
 */
package com.car.lanrovia.smartStore

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.view.WindowManager

import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.car.lanrovia.R
import com.car.lanrovia.base.NewBaseActivity
import com.car.lanrovia.databinding.ActivityNewProjectDetailBinding
import com.car.lanrovia.databinding.ItemPopCarBinding
import com.car.lanrovia.databinding.PopupWindowCarListBinding
import com.car.lanrovia.module.adapter.AddCarModuleAdapter
import com.car.lanrovia.smartStore.beans.FixCarInfoBean
import com.car.lanrovia.smartStore.beans.NewProjectDetailBean
import com.car.lanrovia.smartStore.beans.ProjectDetailResultBean
import com.car.lanrovia.utils.ActivityJumper
import com.car.lanrovia.utils.DialogUtils
import com.car.lanrovia.utils.FloatingIconView
import com.car.lanrovia.utils.formatUserName
import com.hwangjr.rxbus.RxBus
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import com.talmedex.base.extend.createDialog
import com.talmedex.base.extend.layoutInflater
import com.talmedex.base.extend.load
import com.talmedex.base.extend.resources as appResources
import com.talmedex.base.extend.vertical
import com.talmedex.base.utils.ApplicationUtils
import com.talmedex.base.utils.ScreenUtils
import com.talmedex.base.utils.StatuBarUtil
import com.talmedex.base.utils.ToastUtil

import app.api.ApiConfig
import app.data.DefaultHolder

import java.io.File

import pub.devrel.easypermissions.EasyPermissions

class NewProjectDetailActivity : NewBaseActivity() {
    /**
     * Inflated lazily on first access, which is getRootView; every view reference in this class
     * goes through this one binding.
     */
    private val binding by lazy { ActivityNewProjectDetailBinding.inflate(layoutInflater) }

    /**
     * Holds exactly the left and right fragments in that order, so page 0 is the project list and
     * page 1 is the right page.
     */
    private val fragments = arrayListOf<Fragment>()
    /**
     * Used by refreshView, saveProject and the add buttons; after recreation it is the instance
     * the FragmentManager restored.
     */
    var leftFragment: ProjectDetailLeftFragment? = null
    var rightFragment: ProjectDetailRightFragment? = null
    private var adapter: FragmentStateAdapter? = null
    /**
     * Assigned in initView; any use before that throws.
     */
    lateinit var mViewModel: AddNewAppointmentViewModel
    /**
     * Created once and reused by every car-list popup; showCarListPop replaces its items each
     * time.
     */
    private val carListPopAdapter by lazy {
        AddCarModuleAdapter<ItemPopCarBinding, FixCarInfoBean>(
            arrayListOf(),
            { parent, _ ->
                ItemPopCarBinding.inflate(parent.layoutInflater(), parent, false)
            },
            { holder, _, data ->
                holder.binding.tvCarName.text = data.carNumber
                // An empty car style shows a placeholder text instead of a blank line.
                if (TextUtils.isEmpty(data.carStyle) || "" == data.carStyle) {
                    holder.binding.tvCarInfo.text = "暂无数据"
                } else {
                    holder.binding.tvCarInfo.text = data.carStyle
                }
                holder.binding.ivCar.apply {
                    load(
                        data.carImg, R.drawable.icon_car_default,
                        radius = appResources.run {
                            // The 8dp corner radius is converted to pixels for the image loader.
                            ScreenUtils.dp2px(this, 8f).toInt()
                        }
                    )
                }

            }
        )
    }
    /**
     * Filled in place by showCarView and read by showCarListPop when the popup opens.
     */
    var mCarList = arrayListOf<FixCarInfoBean>()
    var phone = ""// 客户电话
    var id = 0
    /**
     * Copied from storeStatus on each refresh; it stays 0 until the first detail arrives, so both
     * buttons match no branch and do nothing.
     */
    var status = 0
    var detailBean: NewProjectDetailBean? = null
    /**
     * Request code for the camera intent, checked in onActivityResult.
     */
    private var SCAN_NUMBER = 2
    private var outFile: File? = null
    /**
     * Set on each openCamera call; onActivityResult reads it on Android N and above.
     */
    private var cameraSavePath: File? = null //拍照照片路径
    private var uri: Uri? = null //照片uri
    /**
     * Created in initView, shown for status 2 and hidden for statuses 3, 4 and 5.
     */
    var floatActionButton: FloatingIconView? = null
    /**
     * Returns true only when both camera and storage permissions are held; otherwise it starts the
     * request and returns false, so openCamera does nothing on this call.
     */
    private fun getPermission(): Boolean {
        return if (EasyPermissions.hasPermissions(
                this,
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            true
        } else {
            EasyPermissions.requestPermissions(
                this,
                getString(R.string.permission_sdcard),
                0,
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )

            false
        }
    }

    // 左侧按钮
    private fun leftButtonClick() {
        // Statuses 1 and 2 ask the same confirmation and move the order to 4 (cancelled); the
        // other statuses have no left button action.
        when (status) {
            1 -> {//未到店
                DialogUtils.showMessageDialog(
                    this, "提示", "", "是否取消接车", "取消", "确定"
                ) { _, isCancel ->
                    if (!isCancel) {
                        // The changeStatusResult observer reloads the detail afterwards, so the
                        // labels follow the new status.
                        mViewModel.setOrderStatus(id, 4
                        )
                    }
                }
            }

            2 -> {
                DialogUtils.showMessageDialog(
                    this, "提示", "", "是否取消接车", "取消", "确定"
                ) { _, isCancel ->
                    if (!isCancel) {
                        mViewModel.setOrderStatus(id, 4
                        )
                    }
                }
            }
        }
    }

    /**
     * Names the photo file after the current time in milliseconds at the external storage root,
     * then hands the camera a URI to write into.
     */
    private fun openCamera() {
        if (getPermission()) {
            cameraSavePath = File(
                android.os.Environment.getExternalStorageDirectory()
                    .path + "/" + System.currentTimeMillis() + ".jpg"
            )
            val intent_photo =
                Intent("android.media.action.IMAGE_CAPTURE")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // On N and above a file URI cannot be passed to another app, so a content URI from
                // the provider with authority packageName + ".provider" is used, with read
                // permission granted.
                uri = FileProvider.getUriForFile(
                    this,
                    packageName + ".provider",
                    cameraSavePath!!
                )
                intent_photo.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            } else {
                uri = Uri.fromFile(cameraSavePath)
            }
            intent_photo.putExtra(MediaStore.EXTRA_OUTPUT, uri)
            // The result returns to onActivityResult with SCAN_NUMBER.
            startActivityForResult(intent_photo, SCAN_NUMBER)
        }
    }

    /**
     * The arrival photo goes on to 录入车辆 (AddCarInfoActivity), which reads the plate and takes the
     * car on to the arrival with its bookings.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes and a cancelled capture are ignored.
        if (requestCode != SCAN_NUMBER || resultCode != RESULT_OK) {
            return
        }
        // On N and above the content URI's path is no file path, so the saved file is used.
        val path = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            cameraSavePath?.toString()
        } else uri?.encodedPath
        if (!TextUtils.isEmpty(path)) {
            ActivityJumper.openAddCarInfo(path, null)
        }
    }

    /**
     * Called for every detail the view model posts. For example, storeStatus 2 shows the floating
     * button, sets "已到店", the texts "取消接车" and "完工结算", and a tab count of notPay plus pay.
     */
    @SuppressLint("SetTextI18n")
    private fun refreshView(detailBean: NewProjectDetailBean) {
        binding.tvPeople.text = "接车人：${detailBean.info?.nickname}" //接车人
        // Throws if info or storeStatus is null; the !! calls below behave the same for cusMobile.
        status = detailBean.info?.storeStatus!!
        if (status == 2) {
            floatActionButton!!.show()
        }
        phone = detailBean.info?.cusMobile!!
        this.detailBean = detailBean
        // The customer's car list is only fetched for a car not yet arrived; for any other status
        // the change-car controls are hidden.
        if (detailBean.info?.storeStatus == 1) {
            mViewModel.getCustomerCarList(detailBean.info?.cusMobile!!)
        } else {
            binding.viewChangeCarClick.visibility = View.INVISIBLE
            binding.tvChangeCar.visibility = View.INVISIBLE
            binding.ivCarCar.visibility = View.INVISIBLE
        }

        mViewModel.getCustomerStatus(detailBean.info?.cusMobile!!)
        binding.ivCar.load(
            detailBean.info?.carImg, R.drawable.no_user_does_not_go_to_the_store,
            radius = appResources.run {
                ScreenUtils.dp2px(this, 8f).toInt()
            }
        )
        // Statuses 3, 4 and 5 hide both buttons and the add icon, so the order can no longer be
        // changed from this screen.
        when (detailBean.info?.storeStatus) {
            1 -> {
                binding.tvStatus.text = "未到店"
                binding.tvLeft.text = "取消预约"
                binding.tvRight.text = "车辆到店"
                binding.tvCarTime.text = "预约时间：${detailBean.info?.updateTime}"
            }
            2 -> {
                binding.tvStatus.text = "已到店"
                binding.tvLeft.text = "取消接车"
                binding.tvRight.text = "完工结算"
                binding.tvCarTime.text = "到店时间：${detailBean.info?.updateTime}"
            }
            3 -> {
                binding.tvStatus.text = "待收款"
                binding.tvLeft.visibility = View.GONE
                binding.tvRight.visibility = View.GONE
                binding.ivAddAppointment.visibility = View.GONE
                binding.tvCarTime.text = "结算时间：${detailBean.info?.updateTime}"
                floatActionButton?.hide()
            }
            4 -> {
                binding.tvStatus.text = "已取消"
                binding.tvLeft.visibility = View.GONE
                binding.tvRight.visibility = View.GONE
                binding.ivAddAppointment.visibility = View.GONE
                binding.tvCarTime.text = "取消时间：${detailBean.info?.updateTime}"
                floatActionButton?.hide()
            }
            5 -> {
                binding.tvStatus.text = "已完成"
                binding.tvLeft.visibility = View.GONE
                binding.tvRight.visibility = View.GONE
                binding.ivAddAppointment.visibility = View.GONE
                binding.tvCarTime.text = "完成时间：${detailBean.info?.updateTime}"
                floatActionButton?.hide()
            }
        }
        // With 2 unpaid and 3 paid projects, statuses 1, 2 and 4 show "施工项目（5）"; statuses 3 and 5
        // count orderList instead.
        when (status) {
            1, 2, 4 -> {
                binding.tvAllProject.text =
                    "施工项目（${detailBean.notPay.size + detailBean.pay.size}）"
            }
            3, 5 -> {
                binding.tvAllProject.text = "订单（${detailBean.orderList.size}）"
            }
        }

        // Shows the plate, a middle dot, and the customer name formatted with name and sex.
        binding.tvCarNumber.text =
            "${detailBean.info?.carNum}·${(detailBean.info?.cusName).orEmpty().formatUserName(detailBean.info?.name.orEmpty(), detailBean.info.cusSex)}"
        binding.tvCarInfo.text = if (TextUtils.isEmpty(detailBean.info?.carStyle)) {
            "车型待完善"
        } else {
            detailBean.info?.carStyle
        }
        // Fragments are created in initData, so leftFragment is set before any detail can be
        // observed.
        // The pager adds the fragment on its first layout; a detail that comes sooner waits for it.
        if (leftFragment!!.isAdded) leftFragment!!.refreshProjectView(detailBean)
        else binding.vp.postDelayed({ refreshView(detailBean) }, 50)
    }

    /**
     * Status 1 photographs the arriving car and status 2 settles; other statuses do nothing.
     */
    private fun rightButtonClick() {
        when (status) {
            1 -> {
                //车辆到店拍照
                openCamera()
            }
            2 -> {
                //完工结算
                saveNewProjectData()
            }
        }
    }

    /**
     * Without a loaded detail it opens the H5 confirmation page for this screen's id; otherwise it
     * settles through saveProject.
     */
    private fun saveNewProjectData() {
        if (detailBean == null || detailBean!!.info == null) {
            val url: String =
                ApiConfig.h5ShopBaseUrl + "saas/operateOrder/comfirmDetail?pageType=1" +
                        "&backApp=1&carOrderId=" + id
            ActivityJumper.openWebPageWithOptions("", url, true, true)
        } else {
            saveProject(true) //确认结算
        }
    }

    /**
     * Collects the left fragment's projects and saves them. With isSettle false (from the back
     * press) it saves without checks. With isSettle true it needs at least one project, and when
     * every project is paid it completes the order directly.
     */
    private fun saveProject(isSettle: Boolean) {
        val projects = ProjectDetailResultBean()
        projects.projects = leftFragment!!.getAllProjects()
        if (projects.projects.isEmpty() && isSettle) {
            ToastUtil.toastText("需要添加施工项目才能结算")
            return
        }
        // Throws if the detail is not loaded; both callers check detailBean and info before
        // calling.
        projects.id = detailBean!!.info!!.id!!
        if (isSettle) {
            if (leftFragment!!.getAllNoPayProjects().size == 0) {
                // With no unpaid projects the order goes straight to status 5 (completed) without
                // a save.
                mViewModel.setOrderStatus(projects.id, 5)
            } else {
                for (projectItem in projects.projects) {
                    // A single project with price 0 stops the settlement.
                    if (projectItem.price == 0) {
                        ToastUtil.toastText("请输入项目价格")
                        return
                    }
                }
                var sum = 0
                projects.projects.forEach {
                    sum += it.price
                }
                // Prices 500 and 300 give a sum of 800 and are saved; only a sum above
                // 1,000,000,000 is refused.
                if (sum > 1000000000) {
                    ToastUtil.toastText("订单金额暂不能大于${1000}万")
                } else {
                    // When the view model posts an order id, the observer in initData opens the
                    // confirmation page.
                    mViewModel.saveProjectOnlyProject(projects, isSettle)
                }
            }
        } else {
            // The screen closes only when backId is posted, observed in initData.
            mViewModel.saveProjectOnlyProject(projects, isSettle)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showCarListPop() {
        val context = ApplicationUtils.instance.topActivity
        context.layoutInflater()
        val binding = PopupWindowCarListBinding
            .inflate(context.layoutInflater())

        val root = binding.root
        val dialog = com.talmedex.base.extend.createDialog(context, root, false)
        //展示内容
        val recyclerView = binding.recyclerview
        recyclerView.layoutManager =
            LinearLayoutManager(recyclerView.context, RecyclerView.VERTICAL, false)
        carListPopAdapter.setList(mCarList)
        binding.recyclerview.vertical().adapter = carListPopAdapter

        //关闭
        binding.viewClose.setOnClickListener {
            dialog.dismiss()
        }
        // The dialog slides in from the right.
        dialog.window!!.setWindowAnimations(R.style.PopupAnimationFromRight)
        dialog.show()
    }

    /**
     * Replaces the contents in place so mCarList stays the same list instance.
     */
    private fun showCarView(list: ArrayList<FixCarInfoBean>) {
        mCarList.clear()
        mCarList.addAll(list)
    }

    override fun doBeforeSetContentView() {
        // The window pans instead of resizing when the keyboard opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }

    override fun getRootView(): View {
        return binding.root
    }

    override fun initData() {
        // 0 is the default when the PROJECT_ID extra is missing.
        id = intent.getIntExtra(ID, 0)
        if (id == 0) {
            ToastUtil.toastText("数据错误")
            finish()
        }
        // After recreation the FragmentManager already holds the restored fragments; reusing them
        // keeps these fields pointing at the fragments on screen instead of new ones that are
        // never attached.
        leftFragment = supportFragmentManager.fragments
            .filterIsInstance<ProjectDetailLeftFragment>().firstOrNull() ?: ProjectDetailLeftFragment()
        rightFragment = supportFragmentManager.fragments
            .filterIsInstance<ProjectDetailRightFragment>().firstOrNull() ?: ProjectDetailRightFragment()
        fragments.add(leftFragment as Fragment)
        fragments.add(rightFragment as Fragment)

        // Returns the stored instances instead of creating new ones, so leftFragment is the one
        // the pager shows.
        adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                return fragments[position]
            }

            override fun getItemCount(): Int {
                return fragments.size
            }
        }
        binding.vp.adapter = adapter
        binding.tvAllProject.paint.isFakeBoldText = true
        // The request is sent before the observer is added; LiveData delivers the latest value
        // once this activity is active.
        mViewModel.getProjectDetail(id)
        mViewModel.mDetailBean.observe(this) {
            refreshView(it)
        }
        mViewModel.customerCarList.observe(this) {
            showCarView(it)
        }
        // 订阅改变状态结果
        mViewModel.changeStatusResult.observe(this) {
            mViewModel.getProjectDetail(id)
        }
        // The URL uses this screen's id, not the emitted order id.
        mViewModel.orderId.observe(this) {
            val url: String =
                ApiConfig.h5ShopBaseUrl + "saas/operateOrder/comfirmDetail?pageType=1" +
                        "&backApp=1&carOrderId=" + id
            ActivityJumper.openWebPageWithOptions("", url, true, true)
        }
        mViewModel.backId.observe(this) {
            //关闭当前页面
            finish()
        }
    }

    override fun initListener() {
        binding.tvAllProject.setOnClickListener {
            binding.vp.currentItem = 0
        }
        binding.tvTobeUseProject.setOnClickListener {
            binding.vp.currentItem = 1
        }
        binding.vp.registerOnPageChangeCallback(
        object : ViewPager2.OnPageChangeCallback() {
            // The selected tab is bold, underlined, 17sp and color_20; the other is 15sp and
            // color_141.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.tvAllProject.paint.isFakeBoldText = position == 0
                binding.tvTobeUseProject.paint.isFakeBoldText = position == 1
                binding.viewAllProject.visibility =
                    if (position == 0) View.VISIBLE else View.INVISIBLE
                binding.viewTobeUseProject.visibility =
                    if (position == 1) View.VISIBLE else View.INVISIBLE
                when (position) {
                    0 -> {
                        binding.tvAllProject.textSize = 17f
                        binding.tvTobeUseProject.textSize = 15f
                        binding.tvAllProject.setTextColor(resources.getColor(R.color.color_20))
                        binding.tvTobeUseProject.setTextColor(resources.getColor(R.color.color_141))
                    }
                    1 -> {
                        binding.tvAllProject.textSize = 15f
                        binding.tvTobeUseProject.textSize = 17f
                        binding.tvAllProject.setTextColor(resources.getColor(R.color.color_141))
                        binding.tvTobeUseProject.setTextColor(resources.getColor(R.color.color_20))
                    }
                }
            }
        })
        binding.viewChangeCarClick.setOnClickListener {
            showCarListPop()
        }
        binding.tvLeft.setOnClickListener {
            leftButtonClick()
        }
        binding.tvRight.setOnClickListener {
            rightButtonClick()
        }
        // Passes the customer phone, which stays empty until the first detail is loaded.
        binding.ivAddAppointment.setOnClickListener {
            //添加施工项目
            leftFragment?.toAddFragment(phone)
        }
        binding.ivCallCustomerPhone.setOnClickListener {
            //拨打电话
            val intent = Intent(Intent.ACTION_DIAL)
            val data = Uri.parse("tel:$phone")
            intent.data = data
            startActivity(intent)
        }
        binding.tvCarNumber.setOnClickListener {
            val intent = Intent(Intent.ACTION_DIAL)
            val data = Uri.parse("tel:$phone")
            intent.data = data
            startActivity(intent)
        }
    }

    override fun initView() {
        // Paired with the unregister in onDestroy.
        RxBus.get().register(this)

        StatuBarUtil.drawableStatusBar(this, R.color.wrench_color)
        // Must run before initData, which observes this view model.
        mViewModel = ViewModelProvider(this).get(AddNewAppointmentViewModel::class.java)

        binding.viewBack.setOnClickListener {
            onBackPressed()
        }
        // Its click does the same as the add icon.
        floatActionButton = FloatingIconView(this, R.drawable.icon_add)
        floatActionButton!!.setOnClickListener {
            leftFragment?.toAddFragment(phone)
        }
    }

    /**
     * While the car is in the store with a loaded detail, back saves the projects instead of
     * leaving; the backId observer then closes the screen.
     */
    override fun onBackPressed() {
        if (status == 2 && detailBean != null && detailBean!!.info != null) {
            saveProject(isSettle = false)
            return
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        RxBus.get().unregister(this)
        // Removes the floating icon, which is attached to the window rather than to this layout.
        floatActionButton?.removeFromWindow()
    }

    /**
     * Any "PROJECT_DID_CHANGE" event reloads the detail on the main thread; the payload is not
     * used.
     */
    @Subscribe(tags = [Tag("PROJECT_DID_CHANGE")], thread = EventThread.MAIN_THREAD)
    fun onFuncDetailRefresh(data: DefaultHolder) {
        mViewModel.getProjectDetail(id)
    }

    /**
     * Only switches when the list page is showing.
     */
    fun scrollToBottom() {
        if (binding.vp.currentItem == 0)
            binding.vp.currentItem = 1
    }

    fun scrollToTop() {
        if (binding.vp.currentItem == 1) binding.vp.currentItem = 0
    }

    /**
     * Sets the tab count whatever the status, while updateTabNumber only does so for status 2.
     */
    fun setAllProjectSize(size: Int) {
        binding.tvAllProject.text = "施工项目（$size）"
    }

    fun updateTabNumber(allSize: Int) {
        if (status == 2)
            binding.tvAllProject.text = "施工项目（$allSize）"
    }

    companion object {
        const val TAG = "NewProjectDetailActivity"
        /**
         * Intent extra key for the order id read in initData.
         */
        const val ID = "PROJECT_ID"
        const val WECHAT_CAN_USE = "WECHAT_CAN_USE"
        const val APPOINTMENT_TYPE = "APPOINTMENT_TYPE"
    }
}
