package com.car.lanrovia.smartStore

import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.login.model.LoginModel
import com.car.lanrovia.R
import com.car.lanrovia.base.NewBaseActivity
import com.car.lanrovia.databinding.ActivityAddNewAppointmentBinding
import com.car.lanrovia.smartStore.beans.FixCarInfoBean
import com.car.lanrovia.smartStore.beans.ProjectDetailResultBean
import com.car.lanrovia.utils.ActivityJumper
import com.talmedex.base.utils.ToastUtil

/**
 * New appointment, or a car that has arrived at the store (接车). Page 0 is the customer, car, time
 * and projects (BasicsInfoFragment), page 1 the marketing helper (MarketingHelperFragment); both
 * share this activity's AddNewAppointmentViewModel.
 * Extras: ORDER_ID (or PROJECT_ID) loads an existing booking; fix_car_info (from AddCarInfoActivity)
 * is the arrived car, which switches the screen to arrival mode and looks up its bookings by plate.
 */
class AddNewAppointmentActivity : NewBaseActivity() {

    private val binding by lazy { ActivityAddNewAppointmentBinding.inflate(layoutInflater) }
    private val fragments = arrayListOf<Fragment>()
    private var basicsInfoFragment: BasicsInfoFragment? = null
    private var marketingHelperFragment: MarketingHelperFragment? = null
    lateinit var mViewModel: AddNewAppointmentViewModel

    /** The booking being edited; 0 for a new one. The fragments set it when a booking is picked. */
    var id = 0

    /** The arrived car; null while booking ahead. */
    var fixCarInfoBean: FixCarInfoBean? = null

    /** Filled by BasicsInfoFragment.checkData, then saved. */
    var resultBean = ProjectDetailResultBean()

    private var addNew = true

    companion object {
        const val bindCarNumberRequestCode = 101
        const val selectProjectRequestCode = 102
        const val readContactsRequestCode = 103
        const val selectContactRequestCode = 104
        const val ORDER_ID = "ORDER_ID"
        const val PROJECT_ID = "PROJECT_ID"
        const val FIX_CAR_INFO = "fix_car_info"
    }

    fun isAddNew(): Boolean = addNew

    fun getBasicsInfoFragment(): BasicsInfoFragment? = basicsInfoFragment

    override fun doBeforeSetContentView() {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }

    override fun getRootView(): View = binding.root

    override fun initView() {
        mViewModel = ViewModelProvider(this).get(AddNewAppointmentViewModel::class.java)
        fixCarInfoBean = intent.getSerializableExtra(FIX_CAR_INFO) as? FixCarInfoBean
        addNew = fixCarInfoBean == null
        id = intent.getIntExtra(ORDER_ID, intent.getIntExtra(PROJECT_ID, 0))
        binding.topBar.setTitle(if (addNew) "新增预约" else "车辆到店")
        binding.topBar.setLeftImageListener { onBackPressed() }
        binding.tvAllProject.text = "基本信息"
        binding.tvTobeUseProject.text = "营销助手"
        binding.tvLeft.text = "取消"
        binding.tvAddNewAppointMent.text = if (addNew) "保存预约" else "确认接车"
        updateActivityStatus(1)
    }

    override fun initData() {
        basicsInfoFragment = BasicsInfoFragment()
        marketingHelperFragment = MarketingHelperFragment()
        fragments.add(basicsInfoFragment!!)
        fragments.add(marketingHelperFragment!!)
        binding.vp.adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment = fragments[position]
            override fun getItemCount(): Int = fragments.size
        }
        // Both pages stay alive, because the basics page hands data to the helper page and back.
        binding.vp.offscreenPageLimit = 1

        fixCarInfoBean?.let {
            mViewModel.fixCarInfoBean.value = it
            if (!TextUtils.isEmpty(it.carNumber)) mViewModel.getBookInfoByCarNumber(it.carNumber)
        }
        if (id > 0) mViewModel.getProjectDetail(id)

        mViewModel.backId.observe(this) {
            if (it == null) {
                ToastUtil.toastText("保存失败")
                return@observe
            }
            if (addNew) {
                ActivityJumper.openAppointmentSuccess(
                    it, resultBean.expectTime, marketingHelperFragment?.wechatCanUse ?: false
                )
            } else {
                ActivityJumper.openProjectDetail(it)
            }
            finish()
        }
    }

    override fun initListener() {
        binding.tvAllProject.setOnClickListener { binding.vp.currentItem = 0 }
        binding.tvTobeUseProject.setOnClickListener { binding.vp.currentItem = 1 }
        binding.vp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                binding.tvAllProject.paint.isFakeBoldText = position == 0
                binding.tvTobeUseProject.paint.isFakeBoldText = position == 1
                binding.viewAllProject.visibility = if (position == 0) View.VISIBLE else View.INVISIBLE
                binding.viewTobeUseProject.visibility = if (position == 1) View.VISIBLE else View.INVISIBLE
                binding.tvAllProject.textSize = if (position == 0) 17f else 15f
                binding.tvTobeUseProject.textSize = if (position == 1) 17f else 15f
            }
        })
        binding.tvLeft.setOnClickListener { onBackPressed() }
        binding.tvAddNewAppointMent.setOnClickListener { save() }
    }

    /**
     * checkData fills resultBean only when every field is valid (projects last), so an empty
     * project list afterwards means the check failed and has already told the user why.
     */
    private fun save() {
        val fragment = basicsInfoFragment ?: return
        resultBean = ProjectDetailResultBean()
        fragment.checkData()
        if (resultBean.projects.isEmpty()) return
        resultBean.id = id
        resultBean.cid = LoginModel.getInstance().selectedStoreId
        // 1 未到店 (booked), 2 已到店 (arrived)
        resultBean.status = if (addNew) 1 else 2
        fixCarInfoBean?.let {
            resultBean.carInfo = it
            resultBean.carId = it.id
        }
        mViewModel.saveProject(resultBean, true)
    }

    fun scrollToBottom() {
        if (binding.vp.currentItem == 0) binding.vp.currentItem = 1
    }

    fun scrollToTop() {
        if (binding.vp.currentItem == 1) binding.vp.currentItem = 0
    }

    /** The phone was cleared: the helper page goes back to "customer not identified". */
    fun updateMaketingHelperView() {
        marketingHelperFragment?.takeIf { it.isAdded }?.setDefaultView()
    }

    /** Customer stock status from the helper page: 1 not activated, 2 activated. */
    fun updateActivityStatus(status: Int) {
        if (status == 2) {
            binding.tvHasJihuo.text = "已激活"
            binding.tvHasJihuo.setTextColor(resources.getColor(R.color.color_2C3E50_FFFFFF))
            binding.tvHasJihuo.setBackgroundResource(R.drawable.shape_rec_bg_sas_tag_green)
        } else {
            binding.tvHasJihuo.text = "待激活"
            binding.tvHasJihuo.setTextColor(resources.getColor(R.color.color_FF7900))
            binding.tvHasJihuo.setBackgroundResource(R.drawable.shape_rec_bg_sas_tag)
        }
    }
}
