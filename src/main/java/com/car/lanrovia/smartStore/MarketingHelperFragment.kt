/*
 * Shows a customer's marketing summary inside AddNewAppointmentActivity and lets staff add
 * projects from it. The activity-scoped view model pushes a CustomerStatusResultBean, and
 * showStatus turns it into tags, the QR code and three sections: history projects, coupons and
 * trajectory. showStatus also caches lists and beans in fields, which the see-more dialogs and add
 * buttons read later. Each list uses a lazily built AddCarModuleAdapter paired with a row creator
 * and a binder. The binders call back into the fragment to open dialogs or to reach the activity's
 * basics-info fragment. setDefaultView resets the screen to the unidentified-owner state.
 */
package com.car.lanrovia.smartStore

import android.app.Dialog
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.car.lanrovia.R
import com.car.lanrovia.base.NewBaseFragment
import com.car.lanrovia.databinding.FragmentMarketingHelperBinding
import com.car.lanrovia.databinding.ItemCouponProjectBinding
import com.car.lanrovia.databinding.ItemCustomerCouponInfoBinding
import com.car.lanrovia.databinding.ItemCustomerLocusBinding
import com.car.lanrovia.databinding.ItemHistoryProjectBinding
import com.car.lanrovia.databinding.PopSasRecommendVerbalTrickBinding
import com.car.lanrovia.databinding.PopSasWechatProjectBinding
import com.car.lanrovia.databinding.PopupAllCustomerListBinding
import com.car.lanrovia.databinding.PopupAllCustomerLocusListBinding
import com.car.lanrovia.databinding.PopupWindowSelectCouponProjectBinding
import com.car.lanrovia.databinding.PopupWindowSelectedHistoryListBinding
import com.car.lanrovia.module.adapter.AddCarModuleAdapter
import com.car.lanrovia.smartStore.beans.CatchCarRecordProject
import com.car.lanrovia.smartStore.beans.CouponInfoBean
import com.car.lanrovia.smartStore.beans.CustomerLocusBean
import com.car.lanrovia.smartStore.beans.CustomerStatusResultBean
import com.car.lanrovia.smartStore.beans.HistoryProjectBean
import com.car.lanrovia.utils.DateUtils2
import com.car.lanrovia.widget.SmartScrollView
import com.talmedex.base.extend.createDialog
import com.talmedex.base.extend.layoutInflater
import com.talmedex.base.extend.load
import com.talmedex.base.extend.onClick
import com.talmedex.base.extend.resources as baseResources
import com.talmedex.base.extend.vertical
import com.talmedex.base.utils.ApplicationUtils
import com.talmedex.base.utils.ScreenUtils
import java.util.ArrayList

//营销助手
class MarketingHelperFragment : NewBaseFragment() {
    /**
     * Inflated on first access, so getRootView and every later use share one view tree.
     */
    private val binding by lazy { FragmentMarketingHelperBinding.inflate(layoutInflater) }
    /**
     * Assigned in initView. Any read before that throws UninitializedPropertyAccessException, so
     * initData depends on initView having run first.
     */
    lateinit var mViewModel: AddNewAppointmentViewModel
    /**
     * The two history projects shown on the summary card. The add icons in initItemClick read
     * them, and a null value makes that icon do nothing.
     */
    var historyProjectFirstBean: HistoryProjectBean? = null
    var historyProjectSecondBean: HistoryProjectBean? = null
    /**
     * True only when the status bean is non-null and its follow value is 2. A null bean yields
     * false.
     */
    var wechatCanUse: Boolean = false
    /**
     * The QR image address from the latest status. showWechatPopWindow reads it each time the
     * dialog opens.
     */
    var codeUrl: String = ""
    /**
     * Backs the full history dialog. It is refilled only when a status carries more than two
     * history entries, so with one or two entries it keeps its earlier contents.
     */
    var mHistoryProjectList: ArrayList<HistoryProjectBean> = ArrayList()
    /**
     * Holds the whole coupon list of the latest non-empty status, while the inline list shows at
     * most two. showAllCouponPop displays it.
     */
    var customerCouponList: ArrayList<CouponInfoBean> = ArrayList()
    var customerLocusList: ArrayList<CustomerLocusBean> = ArrayList()
    /**
     * Kept as a field so the coupon binders can dismiss the all-coupons dialog before opening the
     * project chooser. It is null until that dialog first opens, and each opening replaces the
     * reference.
     */
    var customerCouponDialog: Dialog? = null
    /**
     * Holds the latest trajectory dialog so its confirm button can dismiss it.
     */
    var customerLocusDialog: Dialog? = null

    override fun getRootView(): View {
        return binding.root
    }

    /**
     * All four hint areas open the same speech dialog with showNext false, so closing it does not
     * chain into another dialog. Only the string resource differs: history, coupon or trajectory.
     */
    override fun initListener() {
        binding.viewToBeUseClick.setOnClickListener {
            val content = resources.getString(R.string.history_project_recommend_speech)
            showMoreHistoryProjectVerbalTrickPop(content, false)
        }
        binding.viewHistoryProjectClick.setOnClickListener {
            val content = resources.getString(R.string.history_project_recommend_speech)
            showMoreHistoryProjectVerbalTrickPop(content, false)
        }
        binding.viewToSeeMoreHistoryProject.setOnClickListener {
            showMoreHistoryProject()
        }
        binding.viewCustomerCouponClick.setOnClickListener {
            val content = resources.getString(R.string.customer_coupon_recommend_speech)
            showMoreHistoryProjectVerbalTrickPop(content, false)
        }
        binding.viewCustomerTrajectoryClick.setOnClickListener {
            val content = resources.getString(R.string.customer_locus_recommend_speech)
            showMoreHistoryProjectVerbalTrickPop(content, false)
        }
        binding.llSeeMoreCustomerCoupon.setOnClickListener {
            showAllCouponPop()
        }
        binding.llSeeMoreCustomerTrajectory.setOnClickListener {
            showAllCustomerLocusPop()
        }
        binding.ivWechatCode.setOnClickListener {
            showWechatPopWindow()
        }

        // The two fixed history add icons are wired separately because they read the cached beans
        // rather than an adapter item.
        initItemClick()
    }

    /**
     * The activity is the lifecycle owner here, so the observer follows the activity's lifecycle
     * rather than the fragment view's. Each emitted status redraws the summary through showStatus.
     */
    override fun initData() {
        mViewModel.customerStatusData.observe(this.requireActivity()) {
            showStatus(it)
        }
    }

    /**
     * When the scroll view reaches either edge, the fragment tells the host activity, which must
     * be AddNewAppointmentActivity for the casts to succeed.
     */
    override fun initView() {
        binding.scrollView.setScanScrollChangedListener(object : SmartScrollView.ScanScrollChangedListener{
            override fun onScrolledToTop(scrollY: Int) {
                (requireActivity() as AddNewAppointmentActivity).scrollToTop()
            }

            override fun onScrolledToBottom(scrollY: Int) {
                (requireActivity() as AddNewAppointmentActivity).scrollToBottom()
            }
        })
        // Scoped to the activity, so it is the same instance the activity and its other fragments
        // obtain through that activity.
        mViewModel =
            ViewModelProvider(requireActivity()).get(AddNewAppointmentViewModel::class.java)
    }

    /**
     * The icons read the beans at click time, so they always act on whatever the latest showStatus
     * stored.
     */
    private fun initItemClick() {
        binding.ivHistoryProjectFirst.setOnClickListener {
            historyProjectFirstBean?.let {
                (requireActivity() as AddNewAppointmentActivity).getBasicsInfoFragment()!!
                    .addProject(it)
            }
        }
        binding.ivHistoryProjectSecond.setOnClickListener {
            historyProjectSecondBean?.let {
                (requireActivity() as AddNewAppointmentActivity).getBasicsInfoFragment()!!
                    .addProject(it)
            }
        }
    }

    /**
     * One lazily created adapter per list, reused across dialog openings. Each dialog calls
     * setList before attaching it, which swaps in the current data.
     */
    private val historyProjectAdapter: AddCarModuleAdapter<ItemHistoryProjectBinding, HistoryProjectBean> by lazy {
        AddCarModuleAdapter(ArrayList(), HistoryProjectViewCreator::createBinding, HistoryProjectBinder(this)::bindItem)
    }

    private val customerCouponProjectsAdapter: AddCarModuleAdapter<ItemCouponProjectBinding, CatchCarRecordProject> by lazy {
        AddCarModuleAdapter(ArrayList(), CouponProjectViewCreator::createBinding, CouponProjectBinder(this)::bindItem)
    }

    /**
     * Drives the inline coupon list, which holds at most two entries.
     */
    private val customerCouponListAdapter: AddCarModuleAdapter<ItemCustomerCouponInfoBinding, CouponInfoBean> by lazy {
        AddCarModuleAdapter(ArrayList(), CustomerCouponViewCreator::createBinding, CustomerCouponBinder(this)::bindItem)
    }

    /**
     * Drives the all-coupons dialog. It uses the same row layout as the inline list but its own
     * binder.
     */
    private val customerAllCouponListAdapter: AddCarModuleAdapter<ItemCustomerCouponInfoBinding, CouponInfoBean> by lazy {
        AddCarModuleAdapter(ArrayList(), AllCouponViewCreator::createBinding, AllCouponBinder(this)::bindItem)
    }

    private val customerLocusListAdapter: AddCarModuleAdapter<ItemCustomerLocusBinding, CustomerLocusBean> by lazy {
        AddCarModuleAdapter(ArrayList(), CustomerLocusViewCreator::createBinding, CustomerLocusBinder(this)::bindItem)
    }

    /**
     * Shows a speech text in a dialog. With showNext true, both the confirm and the close buttons
     * reopen the history list dialog after dismissing, so a trip from that list to the speech
     * returns to the list.
     */
    private fun showMoreHistoryProjectVerbalTrickPop(content: String, showNext: Boolean) {
        // The dialog is built on ApplicationUtils' top activity, not on this fragment's activity.
        val activity: FragmentActivity = ApplicationUtils.instance.topActivity
        activity.layoutInflater()
        val binding = PopSasRecommendVerbalTrickBinding.inflate(activity.layoutInflater())
        val view = binding.root
        val titleDialog = createDialog(activity, view, false)

        binding.tvDesc.text = content
        binding.tvConfirm.setOnClickListener {
            titleDialog.dismiss()
            if (showNext) {
                showMoreHistoryProject()
            }
        }
        binding.ivClose.setOnClickListener {
            titleDialog.dismiss()
            if (showNext) {
                showMoreHistoryProject()
            }
        }

        //设置弹窗进入和退出的动画
        titleDialog.window!!.setWindowAnimations(R.style.dialog_style)
        titleDialog.show()
    }
    /**
     * Opens a new history list dialog each time, filled from mHistoryProjectList. Its speech entry
     * closes this dialog and opens the speech with showNext true, which builds a fresh list dialog
     * afterwards.
     */
    private fun showMoreHistoryProject() {
        val activity: FragmentActivity = ApplicationUtils.instance.topActivity
        activity.layoutInflater()
        val binding = PopupWindowSelectedHistoryListBinding.inflate(activity.layoutInflater())
        val view = binding.root
        val titleDialog = createDialog(activity, view, false)

        binding.recyclerview.layoutManager = LinearLayoutManager(binding.recyclerview.context, RecyclerView.VERTICAL, false)
        // Shows every cached entry. For example, after a status with five history items the card
        // shows two and this dialog shows all five.
        historyProjectAdapter.setList(mHistoryProjectList)
        binding.recyclerview.vertical().adapter = historyProjectAdapter
        binding.viewRecommendVerbalTrick.setOnClickListener {
            titleDialog.dismiss()
            val content = resources.getString(R.string.history_project_recommend_speech)
            showMoreHistoryProjectVerbalTrickPop(content, true)
        }
        binding.tvConfirm.setOnClickListener {
            titleDialog.dismiss()
        }

        //设置弹窗进入和退出的动画
        titleDialog.window!!.setWindowAnimations(R.style.dialog_style)
        titleDialog.show()
    }

    /**
     * Builds a new coupon dialog on each call and stores it in customerCouponDialog, so the row
     * binders can close the dialog currently open.
     */
    private fun showAllCouponPop() {
        val activity: FragmentActivity = ApplicationUtils.instance.topActivity
        activity.layoutInflater()
        val binding = PopupAllCustomerListBinding.inflate(activity.layoutInflater())
        val view = binding.root
        customerCouponDialog = createDialog(activity, view, false)

        binding.recyclerview.layoutManager = LinearLayoutManager(binding.recyclerview.context, RecyclerView.VERTICAL, false)
        // The full list is used here, not the two-item slice shown inline.
        customerAllCouponListAdapter.setList(customerCouponList)
        binding.recyclerview.vertical().adapter = customerAllCouponListAdapter
        binding.viewToBeUseClick.onClick(500) {
            val content = resources.getString(R.string.customer_coupon_recommend_speech)
            showMoreHistoryProjectVerbalTrickPop(content, false)
        }
        binding.tvConfirm.setOnClickListener {
            customerCouponDialog?.dismiss()
        }
        binding.tvTitle.text = "客户已有优惠券"

        //设置弹窗进入和退出的动画
        customerCouponDialog?.window!!.setWindowAnimations(R.style.dialog_style)
        customerCouponDialog?.show()
    }

    /**
     * Same pattern as the coupon dialog, over customerLocusList with the trajectory adapter.
     */
    private fun showAllCustomerLocusPop() {
        val activity: FragmentActivity = ApplicationUtils.instance.topActivity
        activity.layoutInflater()
        val binding = PopupAllCustomerLocusListBinding.inflate(activity.layoutInflater())
        val view = binding.root
        customerLocusDialog = createDialog(activity, view, false)

        binding.recyclerview.layoutManager = LinearLayoutManager(binding.recyclerview.context, RecyclerView.VERTICAL, false)
        customerLocusListAdapter.setList(customerLocusList)
        binding.recyclerview.vertical().adapter = customerLocusListAdapter
        binding.viewToBeUseClick.onClick(500) {
            val content = resources.getString(R.string.customer_locus_recommend_speech)
            showMoreHistoryProjectVerbalTrickPop(content, false)
        }
        binding.tvConfirm.setOnClickListener {
            customerLocusDialog?.dismiss()
        }
        binding.tvTitle.text = "客户轨迹"

        //设置弹窗进入和退出的动画
        customerLocusDialog?.window!!.setWindowAnimations(R.style.dialog_style)
        customerLocusDialog?.show()
    }

    /**
     * Called by the coupon binders when a coupon has more than one project. Each row's add icon
     * adds one project. The dialog is not stored, and only its confirm button closes it, so
     * several projects can be added in one visit.
     */
    fun showCouponProjectPop(bean: CouponInfoBean) {
        val activity: FragmentActivity = ApplicationUtils.instance.topActivity
        activity.layoutInflater()
        val binding = PopupWindowSelectCouponProjectBinding.inflate(activity.layoutInflater())
        val view = binding.root
        val couponDialog = createDialog(activity, view, false)
        binding.recyclerview.layoutManager = LinearLayoutManager(binding.recyclerview.context, RecyclerView.VERTICAL, false)
        // Replaces the shared chooser adapter's data with this coupon's projects on every opening.
        customerCouponProjectsAdapter.setList(bean.projects)
        binding.recyclerview.vertical().adapter = customerCouponProjectsAdapter
        binding.tvConfirm.setOnClickListener {
            couponDialog.dismiss()
        }
        //设置弹窗进入和退出的动画
        couponDialog.window!!.setWindowAnimations(R.style.dialog_style)
        couponDialog.show()
    }

    /**
     * Redraws the whole summary from one status. The stock value chooses the layout: 1 shows the
     * binding prompt and hides the three sections, 2 shows and fills them. Any other value leaves
     * those views as the previous call set them.
     */
    private fun showStatus(bean: CustomerStatusResultBean?) {
        binding.tvUserStatusTips.visibility = View.VISIBLE
        binding.tvUserStatus.setTextColor(resources.getColor(R.color.color_2C3E50_FFFFFF))
        //客户是否关注服务号能够使用微信二维码进行授权
        wechatCanUse = bean?.follow == 2
        // From here on the bean must be non-null. A null status throws at this line, after
        // wechatCanUse has already been set to false.
        bean!!
        if (bean.stock == 1) {
            binding.tvHasJihuo.text = "待激活"
            binding.tvHasJihuo.setTextColor(resources.getColor(R.color.color_FF7900))
            binding.tvHasJihuo.setBackgroundResource(R.drawable.shape_rec_bg_sas_tag)
        } else if (bean.stock == 2) {
            binding.tvHasJihuo.text = "已激活"
            binding.tvHasJihuo.setTextColor(resources.getColor(R.color.color_2C3E50_FFFFFF))
            binding.tvHasJihuo.setBackgroundResource(R.drawable.shape_rec_bg_sas_tag_green)
        }
        if (bean.stock == 1) {
            binding.tvUserStatus.text = "需要授权绑定"
        } else if (bean.stock == 2) {
            // Order status 1 to 3 each have a label. Other values keep the text from before.
            when(bean.customerOrderStatus){
                1-> binding.tvUserStatus.text = "未到店"
                2-> binding.tvUserStatus.text = "已到店"
                3-> binding.tvUserStatus.text = "门店会员"
            }
        }
        // The raw stock value is forwarded to the activity, including values other than 1 or 2.
        updateActivityStatus(bean.stock)
        codeUrl = bean.codeUrl
        // A null or empty address hides the QR block. Otherwise the image loads with 8 dp rounded
        // corners.
        if (TextUtils.isEmpty(bean.codeUrl)) {
            binding.layoutWechatCode.visibility = View.GONE
        } else {
            binding.layoutWechatCode.visibility = View.VISIBLE
            binding.ivWechatCode.load(bean.codeUrl, R.drawable.default_image, radius = ScreenUtils.dp2px(baseResources, 8f).toInt())
        }
        if (bean.stock == 1) {
            binding.layoutHistoryProject.visibility = View.GONE
            binding.layoutCustomerCoupon.visibility = View.GONE
            binding.layoutCustomerTrajectory.visibility = View.GONE
        } else if (bean.stock == 2) {
            binding.layoutHistoryProject.visibility = View.VISIBLE
            binding.layoutCustomerCoupon.visibility = View.VISIBLE
            binding.layoutCustomerTrajectory.visibility = View.VISIBLE
            val historyList = bean.historyList
            // The size picks the card layout. With one entry only the first slot shows and the
            // second bean is cleared. With two entries both slots show without the see-more link.
            // With three or more, both slots plus the see-more link show, and the full list is
            // cached for the dialog.
            if (historyList.isNotEmpty()) {
                when(historyList.size){
                    1->{
                        binding.noMoreHistoryProject.visibility = View.GONE
                        binding.layoutHistoryProjectFirst.visibility = View.VISIBLE
                        binding.layoutHistoryProjectSecond.visibility = View.GONE
                        binding.tvSeeMoreHistoryProject.visibility = View.GONE
                        binding.ivSeeMoreHistoryProject.visibility = View.GONE
                        historyProjectSecondBean = null
                        historyProjectFirstBean = historyList[0]
                        binding.tvHistoryProjectFirst.text = historyProjectFirstBean?.projectName
                        binding.tvHistoryProjectTimeFirst.text = "上次施工时间 " + DateUtils2.formatDashDate(historyProjectFirstBean?.updateTime)
                    }
                    2->{
                        binding.noMoreHistoryProject.visibility = View.GONE
                        binding.tvSeeMoreHistoryProject.visibility = View.GONE
                        binding.ivSeeMoreHistoryProject.visibility = View.GONE
                        binding.layoutHistoryProjectFirst.visibility = View.VISIBLE
                        binding.layoutHistoryProjectSecond.visibility = View.VISIBLE
                        historyProjectFirstBean = historyList[0]
                        binding.tvHistoryProjectFirst.text = historyProjectFirstBean?.projectName
                        binding.tvHistoryProjectTimeFirst.text = "上次施工时间 " + DateUtils2.formatDashDate(historyProjectFirstBean?.updateTime)

                        historyProjectSecondBean = historyList[1]
                        binding.tvHistoryProjectSecond.text = historyProjectSecondBean?.projectName
                        binding.tvHistoryProjectTimeSecond.text = "上次施工时间 " + DateUtils2.formatDashDate(historyProjectSecondBean?.updateTime)
                    }
                    else->{
                        binding.noMoreHistoryProject.visibility = View.GONE
                        binding.layoutHistoryProjectFirst.visibility = View.VISIBLE
                        binding.layoutHistoryProjectSecond.visibility = View.VISIBLE
                        binding.tvSeeMoreHistoryProject.visibility = View.VISIBLE
                        binding.ivSeeMoreHistoryProject.visibility = View.VISIBLE
                        historyProjectFirstBean = historyList[0]
                        binding.tvHistoryProjectFirst.text = historyProjectFirstBean?.projectName
                        binding.tvHistoryProjectTimeFirst.text = "上次施工时间 " + DateUtils2.formatDashDate(historyProjectFirstBean?.updateTime)

                        historyProjectSecondBean = historyList[1]
                        binding.tvHistoryProjectSecond.text = historyProjectSecondBean?.projectName
                        binding.tvHistoryProjectTimeSecond.text = "上次施工时间 " + DateUtils2.formatDashDate(historyProjectSecondBean?.updateTime)

                        // Clearing first means the dialog holds only this status's entries, not
                        // entries appended to an older list.
                        mHistoryProjectList.clear()
                        mHistoryProjectList.addAll(historyList)
                    }
                }
            } else {
                // With no history both beans are nulled, so the fixed add icons do nothing.
                binding.noMoreHistoryProject.visibility = View.VISIBLE
                binding.layoutHistoryProjectFirst.visibility = View.GONE
                binding.layoutHistoryProjectSecond.visibility = View.GONE
                binding.tvSeeMoreHistoryProject.visibility = View.GONE
                binding.ivSeeMoreHistoryProject.visibility = View.GONE
                historyProjectFirstBean = null
                historyProjectSecondBean = null
            }

            //客户优惠券
            if(bean.disAccountList.isEmpty()){
                binding.noMoreCustomerCoupon.visibility = View.VISIBLE
                binding.rvCustomerCoupon.visibility = View.GONE
                binding.llSeeMoreCustomerCoupon.visibility = View.GONE
            }else{
                binding.noMoreCustomerCoupon.visibility = View.GONE
                binding.rvCustomerCoupon.visibility = View.VISIBLE
                // The full list is kept before slicing, so the dialog can show all entries.
                customerCouponList = bean.disAccountList
                // More than two coupons shows the first two and the see-more link. For example,
                // four coupons give two inline rows and four in the dialog. subList here is a view
                // of the first two elements of the same list.
                if(bean.disAccountList.size > 2){
                    binding.llSeeMoreCustomerCoupon.visibility = View.VISIBLE
                    customerCouponListAdapter.setList(bean.disAccountList.subList(0, 2))
                    binding.rvCustomerCoupon.vertical().adapter = customerCouponListAdapter
                }else{
                    binding.llSeeMoreCustomerCoupon.visibility = View.GONE
                    customerCouponListAdapter.setList(bean.disAccountList)
                    binding.rvCustomerCoupon.vertical().adapter = customerCouponListAdapter
                }
            }

            //客户轨迹
            if(bean.locusList.isEmpty()){
                binding.noMoreCustomerTrajectory.visibility = View.VISIBLE
                binding.rvCustomerTrajectory.visibility = View.GONE
                binding.llSeeMoreCustomerTrajectory.visibility = View.GONE
            }else{
                binding.noMoreCustomerTrajectory.visibility = View.GONE
                binding.rvCustomerTrajectory.visibility = View.VISIBLE
                customerLocusList = bean.locusList
                // Trajectory follows the same rule: above two, the first two show inline and the
                // full list goes to the dialog.
                if(bean.locusList.size > 2){
                    binding.llSeeMoreCustomerTrajectory.visibility = View.VISIBLE
                    customerLocusListAdapter.setList(bean.locusList.subList(0, 2))
                    binding.rvCustomerTrajectory.vertical().adapter = customerLocusListAdapter
                }else{
                    binding.llSeeMoreCustomerTrajectory.visibility = View.GONE
                    customerLocusListAdapter.setList(bean.locusList)
                    binding.rvCustomerTrajectory.vertical().adapter = customerLocusListAdapter
                }
            }
        }
    }

    /**
     * Shows codeUrl as stored by the latest showStatus, with the image corners rounded to 8 dp
     * converted to pixels.
     */
    private fun showWechatPopWindow() {
        val activity: FragmentActivity = ApplicationUtils.instance.topActivity
        activity.layoutInflater()
        val binding = PopSasWechatProjectBinding.inflate(activity.layoutInflater())
        val view = binding.root
        val wechatDialog = createDialog(activity, view, false)
        binding.ivWechat.visibility = View.VISIBLE
        binding.ivWechat.load(codeUrl, R.drawable.default_image, radius = ScreenUtils.dp2px(baseResources, 8f).toInt())

        binding.ivBack.setOnClickListener {
            wechatDialog.dismiss()
        }
        //设置弹窗进入和退出的动画
        wechatDialog.window!!.setWindowAnimations(R.style.dialog_style)
        wechatDialog.show()
    }

    /**
     * Requires AddNewAppointmentActivity as host; the cast throws for any other activity.
     */
    private fun updateActivityStatus(status: Int) {
        (requireActivity() as AddNewAppointmentActivity).updateActivityStatus(status)
    }

    /**
     * Resets the views to the unidentified-owner look, which matches stock 1 with the QR block and
     * status tips also hidden, and reports status 1 to the activity. It touches views only: the
     * cached beans, lists and codeUrl keep their last values.
     */
    fun setDefaultView() {
        //刷新UI
        binding.layoutWechatCode.visibility = View.GONE
        binding.tvHasJihuo.text = "待激活"
        binding.tvUserStatus.text = "需要添加车主电话，识别车主身份"
        binding.tvUserStatus.setTextColor(resources.getColor(R.color.color_C8CCCF))
        binding.tvUserStatusTips.visibility = View.GONE
        binding.tvHasJihuo.setTextColor(resources.getColor(R.color.color_FF7900))
        binding.tvHasJihuo.setBackgroundResource(R.drawable.shape_rec_bg_sas_tag)
        binding.layoutHistoryProject.visibility = View.GONE
        binding.layoutCustomerCoupon.visibility = View.GONE
        binding.layoutCustomerTrajectory.visibility = View.GONE
        updateActivityStatus(1)
    }

}
