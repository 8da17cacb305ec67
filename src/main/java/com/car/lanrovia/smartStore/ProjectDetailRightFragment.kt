/*
 * Shows a customer's status panel beside a project detail: an activation badge, a status line, an
 * optional QR code, and three sections for past projects, coupons and visit trajectory. Data
 * enters only through initData, which observes customerStatusData on an activity-scoped view model
 * and hands each emission to showStatus. showStatus fills the views and stores the full lists in
 * fields. The see-more entries wired in initListener open bottom dialogs that reuse lazily built
 * adapters over those stored lists. Every add action forwards the chosen item to the host
 * NewProjectDetailActivity's leftFragment.addProject, and the host's status above 2 hides those
 * add buttons.
 */
package com.car.lanrovia.smartStore

import android.app.Dialog
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.car.lanrovia.R
import com.car.lanrovia.base.NewBaseFragment
import com.car.lanrovia.databinding.FragmentProjectDetailRightBinding
import com.car.lanrovia.databinding.ItemCouponProjectBinding
import com.car.lanrovia.databinding.ItemCustomerCouponInfoBinding
import com.car.lanrovia.databinding.ItemCustomerLocusBinding
import com.car.lanrovia.databinding.ItemHistoryProjectBinding
import com.car.lanrovia.databinding.PopSasRecommendVerbalTrickBinding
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
import com.talmedex.base.extend.resources as appResources
import com.talmedex.base.extend.layoutInflater
import com.talmedex.base.extend.load
import com.talmedex.base.extend.onClick
import com.talmedex.base.extend.vertical
import com.talmedex.base.utils.ApplicationUtils
import com.talmedex.base.utils.ScreenUtils

/**
 * Every handler casts requireActivity() to NewProjectDetailActivity, so this fragment must be
 * hosted by that activity or those casts throw ClassCastException.
 */
class ProjectDetailRightFragment : NewBaseFragment() {
    /**
     * The binding is inflated once on first access, so getRootView and every later view lookup use
     * the same view tree.
     */
    private val binding by lazy { FragmentProjectDetailRightBinding.inflate(layoutInflater) }
    /**
     * Holds the full history only when there are more than two entries. Otherwise it is cleared.
     */
    var mHistoryProjectList: ArrayList<HistoryProjectBean> = ArrayList()
    /**
     * These two fields hold the items behind the two fixed history rows. showStatus sets them, and
     * the row icons read them at click time, so a null field makes its icon click do nothing.
     */
    var historyProjectFirstBean: HistoryProjectBean? = null
    var historyProjectSecondBean: HistoryProjectBean? = null
    /**
     * This field keeps the most recent all-coupons dialog, so a coupon row can dismiss it before
     * opening the project picker. Each showAllCouponPop call overwrites it with a new dialog.
     */
    var customerCouponDialog: Dialog? = null
    var customerLocusDialog: Dialog? = null
    /**
     * This field is reassigned to c.disAccountList by reference. It always holds the full coupon
     * list, while the inline list shows at most two entries.
     */
    var customerCouponList: ArrayList<CouponInfoBean> = ArrayList()
    var customerLocusList: ArrayList<CustomerLocusBean> = ArrayList()
    /**
     * This adapter lists the projects of one coupon inside showCouponProjectPop. The add icon is
     * hidden when the host status is above 2, and a click checks detailBean.info.storeStatus again
     * before adding. The !! on detailBean and leftFragment throws if either is still null when
     * tapped.
     */
    private val customerCouponProjectsAdapter: AddCarModuleAdapter<ItemCouponProjectBinding, CatchCarRecordProject> by lazy {
        AddCarModuleAdapter(ArrayList(),
            { parent, viewType ->
                ItemCouponProjectBinding.inflate(
                    parent.layoutInflater(), parent, false
                )
            }) { holder, position, item -> val adapter = this
            holder.binding.tvCouponProjectFirst.text = item.projectName
            holder.binding.ivCouponProjectFirst.visibility =
                if ((requireActivity() as NewProjectDetailActivity).status > 2) View.GONE else View.VISIBLE
            holder.binding.ivCouponProjectFirst.setOnClickListener {
                val detailBean = (requireActivity() as NewProjectDetailActivity).detailBean!!
                if (detailBean.info.storeStatus > 2) {
                    return@setOnClickListener
                }
                val leftFragment = (requireActivity() as NewProjectDetailActivity).leftFragment!!
                leftFragment.addProject(item)
            }
        }
    }
    /**
     * This adapter backs the inline coupon list, which shows at most the first two coupons. Type 1
     * shows the discount value, and every other type shows a fixed free label and title.
     */
    private val customerCouponListAdapter: AddCarModuleAdapter<ItemCustomerCouponInfoBinding, CouponInfoBean> by lazy {
        AddCarModuleAdapter(ArrayList(),
            { parent, viewType ->
                ItemCustomerCouponInfoBinding.inflate(
                    parent.layoutInflater(), parent, false
                )
            }) { holder, position, item -> val adapter = this
            holder.binding.tvDiscountNum.text =
                if (item.type == 1) "${item.discount}折" else "免费"
            holder.binding.tvCouponTitle.text = if (item.type == 1) "折扣券" else "免费体验券"
            holder.binding.tvCouponTime.text =
                DateUtils2.formatDotDate(item.beginTime) + "~" + DateUtils2.formatDotDate(item.endTime)

            // Two texts are built from the coupon's projects: a numbered list with one project per
            // line, and a one-line summary joined by 、 after the prefix. For projects A and B the
            // detail is "1:A\n2:B" and the summary is the prefix plus "A、B". A null or empty
            // project list leaves the detail empty and the summary as just the prefix.
            var stringBuffer = StringBuffer()
            var stringBuffer2 = StringBuffer("适用范围：")
            item.projects?.forEachIndexed { index, bean ->
                val i = index + 1
                if (index == 0) {
                    stringBuffer.append(i).append(":").append(bean.projectName)
                    stringBuffer2.append(bean.projectName)
                } else {
                    stringBuffer.append("\n").append(i).append(":").append(bean.projectName)
                    stringBuffer2.append("、").append(bean.projectName)
                }
            }

            holder.binding.tvCouponAbout.text = stringBuffer2.toString()
            holder.binding.tvCouponAboutDetail.text = stringBuffer.toString()
            // The expanded flag is stored on the item, not the holder. Together with the
            // visibility set just below, this restores the right state when a recycled holder is
            // rebound to another coupon.
            holder.binding.couponAboutLayout.onClick {
                item.showDetail = !item.showDetail
                holder.binding.tvCouponAboutDetail.visibility =
                    if (item.showDetail) View.VISIBLE else View.GONE
            }
            holder.binding.tvCouponAboutDetail.visibility =
                if (item.showDetail) View.VISIBLE else View.GONE

            holder.binding.tvToUse.visibility =
                if ((requireActivity() as NewProjectDetailActivity).status > 2) View.GONE else View.VISIBLE

            // A tap does nothing once storeStatus is above 2. A coupon with more than one project
            // closes the all-coupons dialog if one is open and opens the project picker. One
            // project is added directly, and zero or null projects do nothing.
            holder.binding.root.onClick {
                val detailBean = (requireActivity() as NewProjectDetailActivity).detailBean!!
                if (detailBean.info.storeStatus > 2) {
                    return@onClick
                }
                if ((item.projects?.size ?: 0) > 1) {
                    customerCouponDialog?.dismiss()
                    showCouponProjectPop(item)
                } else {
                    val leftFragment = (requireActivity() as NewProjectDetailActivity).leftFragment!!
                    item.projects?.firstOrNull()?.let { leftFragment.addProject(it) }
                }
            }
        }
    }
    /**
     * This adapter binds exactly like customerCouponListAdapter but is a separate instance for the
     * all-coupons dialog. Filling it with the full list therefore does not replace the two-item
     * inline list.
     */
    private val customerCouponAllListAdapter: AddCarModuleAdapter<ItemCustomerCouponInfoBinding, CouponInfoBean> by lazy {
        AddCarModuleAdapter(ArrayList(),
            { parent, viewType ->
                ItemCustomerCouponInfoBinding.inflate(
                    parent.layoutInflater(), parent, false
                )
            }) { holder, position, item -> val adapter = this
            holder.binding.tvDiscountNum.text =
                if (item.type == 1) "${item.discount}折" else "免费"
            holder.binding.tvCouponTitle.text = if (item.type == 1) "折扣券" else "免费体验券"
            holder.binding.tvCouponTime.text =
                DateUtils2.formatDotDate(item.beginTime) + "~" + DateUtils2.formatDotDate(item.endTime)

            var stringBuffer = StringBuffer()
            var stringBuffer2 = StringBuffer("适用范围：")
            item.projects?.forEachIndexed { index, bean ->
                val i = index + 1
                if (index == 0) {
                    stringBuffer.append(i).append(":").append(bean.projectName)
                    stringBuffer2.append(bean.projectName)
                } else {
                    stringBuffer.append("\n").append(i).append(":").append(bean.projectName)
                    stringBuffer2.append("、").append(bean.projectName)
                }
            }

            holder.binding.tvCouponAbout.text = stringBuffer2.toString()
            holder.binding.tvCouponAboutDetail.text = stringBuffer.toString()
            holder.binding.couponAboutLayout.onClick {
                item.showDetail = !item.showDetail
                holder.binding.tvCouponAboutDetail.visibility =
                    if (item.showDetail) View.VISIBLE else View.GONE
            }
            holder.binding.tvCouponAboutDetail.visibility =
                if (item.showDetail) View.VISIBLE else View.GONE

            holder.binding.tvToUse.visibility =
                if ((requireActivity() as NewProjectDetailActivity).status > 2) View.GONE else View.VISIBLE

            holder.binding.root.onClick {
                val detailBean = (requireActivity() as NewProjectDetailActivity).detailBean!!
                if (detailBean.info.storeStatus > 2) {
                    return@onClick
                }
                if ((item.projects?.size ?: 0) > 1) {
                    customerCouponDialog?.dismiss()
                    showCouponProjectPop(item)
                } else {
                    val leftFragment = (requireActivity() as NewProjectDetailActivity).leftFragment!!
                    item.projects?.firstOrNull()?.let { leftFragment.addProject(it) }
                }
            }
        }
    }
    /**
     * Each row's title combines viewType, categoryName in brackets, and projectName. Unlike the
     * coupon rows, the add icon here has no storeStatus check and is only hidden by the host
     * status.
     */
    private val customerLocusListAdapter: AddCarModuleAdapter<ItemCustomerLocusBinding, CustomerLocusBean> by lazy {
        AddCarModuleAdapter(ArrayList(),
            { parent, viewType ->
                ItemCustomerLocusBinding.inflate(
                    parent.layoutInflater(), parent, false
                )
            }) { holder, position, item -> val adapter = this
            holder.binding.tvTitle.text =
                "${item.viewType} -【${item.categoryName}】${item.projectName}"
            holder.binding.tvTime.text = "查看时间 " + DateUtils2.formatDashDate(item.viewTime)
            holder.binding.ivAddProject.visibility =
                if ((requireActivity() as NewProjectDetailActivity).status > 2) View.GONE else View.VISIBLE
            holder.binding.ivAddProject.onClick {
                val leftFragment = (requireActivity() as NewProjectDetailActivity).leftFragment!!
                leftFragment.addProject(item)
            }
        }
    }
    /**
     * This adapter is used only by the full-history dialog, and its add icon hands the history
     * item straight to leftFragment.addProject.
     */
    private val historyProjectAdapter: AddCarModuleAdapter<ItemHistoryProjectBinding, HistoryProjectBean> by lazy {
        AddCarModuleAdapter(ArrayList(),
            { parent, viewType ->
                ItemHistoryProjectBinding.inflate(
                    parent.layoutInflater(), parent, false
                )
            }) { holder, position, item -> val adapter = this
            holder.binding.tvHistoryProjectFirst.text = item.projectName
            holder.binding.tvHistoryProjectTimeFirst.text =
                "上次施工时间 " + DateUtils2.formatDashDate(item.updateTime)
            holder.binding.ivHistoryProjectFirst.visibility =
                if ((requireActivity() as NewProjectDetailActivity).status > 2) View.GONE else View.VISIBLE
            holder.binding.ivHistoryProjectFirst.setOnClickListener {
                val leftFragment = (requireActivity() as NewProjectDetailActivity).leftFragment!!
                leftFragment.addProject(item)
            }
        }
    }

    /**
     * Each call builds a new dialog on the current top activity and fills the all-coupons adapter
     * with the full customerCouponList. The window!! requires the created dialog to have a window
     * before the bottom animation is set.
     */
    private fun showAllCouponPop() {
        val context = ApplicationUtils.instance.topActivity
        val b = PopupAllCustomerListBinding.inflate(context.layoutInflater())
        customerCouponDialog = createDialog(context, b.root, false)
        b.recyclerview.layoutManager = LinearLayoutManager(b.recyclerview.context, RecyclerView.VERTICAL, false)
        customerCouponAllListAdapter.setList(customerCouponList)
        b.recyclerview.vertical().adapter = customerCouponAllListAdapter

        // This opens the coupon recommendation speech with the flag false, so closing the speech
        // reopens nothing and this dialog stays open beneath it.
        b.viewToBeUseClick.onClick(500) {
            val message = resources.getString(R.string.customer_coupon_recommend_speech)
            showMoreHistoryProjectVerbalTrickPop(message, false)
        }

        b.tvConfirm.setOnClickListener {
            customerCouponDialog?.dismiss()
        }

        b.tvTitle.text = "客户已有优惠券"
        customerCouponDialog?.window!!.setWindowAnimations(R.style.dialogBottomAnim)

        customerCouponDialog?.show()
    }

    /**
     * This mirrors showAllCouponPop for the trajectory list, storing the new dialog in
     * customerLocusDialog and filling customerLocusListAdapter with the full customerLocusList.
     */
    private fun showAllCustomerLocusPop() {
        val context = ApplicationUtils.instance.topActivity
        val b = PopupAllCustomerLocusListBinding.inflate(context.layoutInflater())
        customerLocusDialog = createDialog(context, b.root, false)
        b.recyclerview.layoutManager = LinearLayoutManager(b.recyclerview.context, RecyclerView.VERTICAL, false)
        customerLocusListAdapter.setList(customerLocusList)
        b.recyclerview.vertical().adapter = customerLocusListAdapter

        b.viewToBeUseClick.onClick(500) {
            val message = resources.getString(R.string.customer_locus_recommend_speech)
            showMoreHistoryProjectVerbalTrickPop(message, false)
        }

        b.tvConfirm.setOnClickListener {
            customerCouponDialog?.dismiss()
        }
        // A view keeps only one click listener, so this one replaces the listener set just above,
        // and confirm dismisses the trajectory dialog.
        b.tvConfirm.setOnClickListener {
            customerLocusDialog?.dismiss()
        }

        b.tvTitle.text = "客户轨迹"
        customerLocusDialog?.window!!.setWindowAnimations(R.style.dialogBottomAnim)

        customerLocusDialog?.show()
    }

    /**
     * Every call shares customerCouponProjectsAdapter, so opening the picker replaces that
     * adapter's list with bean.projects. The dialog is local, and only confirm dismisses it here.
     */
    fun showCouponProjectPop(bean: CouponInfoBean) {
        val context = ApplicationUtils.instance.topActivity
        val b = PopupWindowSelectCouponProjectBinding.inflate(context.layoutInflater())
        val fullScreenDialog = createDialog(context, b.root, false)

        b.recyclerview.layoutManager = LinearLayoutManager(b.recyclerview.context, RecyclerView.VERTICAL, false)

        customerCouponProjectsAdapter.setList(bean.projects)
        b.recyclerview.vertical().adapter = customerCouponProjectsAdapter

        b.tvConfirm.setOnClickListener {
            fullScreenDialog.dismiss()
        }

        fullScreenDialog.window!!.setWindowAnimations(R.style.dialogBottomAnim)
        fullScreenDialog.show()
    }

    /**
     * This lists mHistoryProjectList, which showStatus fills only in its case for three or more
     * entries; otherwise the dialog opens with whatever list that case left, which is empty.
     */
    private fun showMoreHistoryProject() {
        val context = ApplicationUtils.instance.topActivity
        val b = PopupWindowSelectedHistoryListBinding.inflate(context.layoutInflater())
        val fullScreenDialog = createDialog(context, b.root, false)

        b.recyclerview.layoutManager = LinearLayoutManager(b.recyclerview.context, RecyclerView.VERTICAL, false)

        historyProjectAdapter.setList(mHistoryProjectList)
        b.recyclerview.vertical().adapter = historyProjectAdapter

        // The dialog closes first, then the speech opens with the flag true. Closing the speech in
        // either way rebuilds and reopens this history dialog.
        b.viewRecommendVerbalTrick.setOnClickListener {
            fullScreenDialog.dismiss()
            val message = resources.getString(R.string.history_project_recommend_speech)
            showMoreHistoryProjectVerbalTrickPop(message, true)
        }

        b.tvConfirm.setOnClickListener {
            fullScreenDialog.dismiss()
        }

        fullScreenDialog.window!!.setWindowAnimations(R.style.dialogBottomAnim)
        fullScreenDialog.show()
    }

    /**
     * Both confirm and the close icon dismiss the dialog. When the flag is true, each also calls
     * showMoreHistoryProject; only the history dialog's recommendation entry passes true.
     */
    private fun showMoreHistoryProjectVerbalTrickPop(message: String, noData: Boolean) {
        val context = ApplicationUtils.instance.topActivity
        val b = PopSasRecommendVerbalTrickBinding.inflate(context.layoutInflater())
        val fullScreenDialog = createDialog(context, b.root, false)
        b.tvDesc.text = message
        b.tvConfirm.setOnClickListener {
            fullScreenDialog.dismiss()
            if (noData)
                showMoreHistoryProject()
        }
        b.ivClose.setOnClickListener {
            fullScreenDialog.dismiss()
            if (noData)
                showMoreHistoryProject()
        }

        fullScreenDialog.window!!.setWindowAnimations(R.style.dialogBottomAnim)
        fullScreenDialog.show()
    }


    /**
     * All setup happens in initData and initListener, so nothing is done here.
     */
    override fun initView() {

    }

    override fun getRootView(): View {
        return binding.root
    }

    /**
     * This is lateinit, so any access before initData assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mViewModel: AddNewAppointmentViewModel

    override fun initData() {
        // Scoping the provider to the activity returns the same view model instance to every
        // fragment of that activity, which is how customer status reaches this panel.
        mViewModel = ViewModelProvider(requireActivity())[AddNewAppointmentViewModel::class.java]
        // The fragment is the lifecycle owner, and every emission reruns showStatus over the whole
        // panel.
        mViewModel.customerStatusData.observe(this) {
            showStatus(it)
        }
    }

    /**
     * The c!! throws NullPointerException if a null value is emitted. Only stock values 1 and 2
     * are handled, so any other value leaves the badge, the status text and the sections as the
     * previous call set them.
     */
    private fun showStatus(c: CustomerStatusResultBean?) {
        c!!
        if (c.stock == 1) {
            binding.tvHasJihuo.text = "待激活"
            binding.tvHasJihuo.setTextColor(resources.getColor(R.color.orange_fa6400))
            binding.tvHasJihuo.setBackgroundResource(R.drawable.cornerb10_ffe8cc)
        } else if (c.stock == 2) {
            binding.tvHasJihuo.text = "已激活"
            binding.tvHasJihuo.setTextColor(resources.getColor(R.color.green_20CC4B))
            binding.tvHasJihuo.setBackgroundResource(R.drawable.cornerb10_cceec7)
        }

        // Stock 2 chooses the text by customerOrderStatus. A value outside 1 to 3 leaves the
        // previous text in place.
        if (c.stock == 1) {
            binding.tvUserStatus.text = "需要授权绑定"
        } else if (c.stock == 2) {
            when (c.customerOrderStatus) {
                1 -> {
                    binding.tvUserStatus.text = "未到店"
                }
                2 -> {
                    binding.tvUserStatus.text = "已到店"
                }
                3 -> {
                    binding.tvUserStatus.text = "门店会员"
                }
            }
        }

        // The QR block is shown only when codeUrl is non-empty. The image loads with s_bg as
        // placeholder and corners of 8dp converted to pixels.
        if (TextUtils.isEmpty(c.codeUrl)) {
            binding.layoutWechatCode.visibility = View.GONE
        } else {
            binding.layoutWechatCode.visibility = View.VISIBLE
            binding.ivWechatCode.load(
                c.codeUrl, R.drawable.s_bg, radius = ScreenUtils.dp2px(appResources, 8f).toInt()
            )
            binding.ivWechatCode.onClick {

                // A tap starts StoreQRCodeActivity with the same codeUrl under the "STORE_QR_CODE"
                // extra, captured from this emission.
                val intent = Intent(context, StoreQRCodeActivity::class.java)
                intent.putExtra("STORE_QR_CODE", c.codeUrl)
                startActivity(intent)
            }
        }

        // Stock 1 only hides the three sections. The stored beans and lists keep the values from
        // the last stock 2 emission.
        if (c.stock == 1) {
            binding.layoutHistoryProject.visibility = View.GONE
            binding.layoutCustomerCoupon.visibility = View.GONE
            binding.layoutCustomerTrajectory.visibility = View.GONE
        } else if (c.stock == 2) {
            binding.layoutHistoryProject.visibility = View.VISIBLE
            binding.layoutCustomerCoupon.visibility = View.VISIBLE
            binding.layoutCustomerTrajectory.visibility = View.VISIBLE

            // An empty history shows the empty hint and hides the rows and the see-more entry.
            if (c.historyList.isNotEmpty()) {
                // The two fixed row icons follow the same host status rule as the adapter rows,
                // hidden when the status is above 2.
                binding.ivHistoryProjectFirst.visibility =
                    if ((requireActivity() as NewProjectDetailActivity).status > 2) View.GONE else View.VISIBLE
                binding.ivHistoryProjectSecond.visibility =
                    if ((requireActivity() as NewProjectDetailActivity).status > 2) View.GONE else View.VISIBLE
                // One entry shows only the first row. Two entries show both rows. Three or more
                // show both rows plus see-more and copy the whole list, so five entries show
                // entries 0 and 1 inline and all five, including those two, in the dialog.
                when (c.historyList.size) {
                    1 -> {
                        binding.noMoreHistoryProject.visibility = View.GONE
                        binding.layoutHistoryProjectFirst.visibility = View.VISIBLE
                        binding.layoutHistoryProjectSecond.visibility = View.GONE
                        binding.tvSeeMoreHistoryProject.visibility = View.GONE
                        binding.ivSeeMoreHistoryProject.visibility = View.GONE
                        // The second row is hidden, but its icon listener still reads this field,
                        // so clearing it keeps a stale item from being added.
                        historyProjectSecondBean = null
                        mHistoryProjectList.clear()

                        historyProjectFirstBean = c.historyList[0]
                        binding.tvHistoryProjectFirst.text = historyProjectFirstBean?.projectName
                        binding.tvHistoryProjectTimeFirst.text =
                            "上次施工时间 " + DateUtils2.formatDashDate(historyProjectFirstBean?.updateTime)
                    }
                    2 -> {
                        binding.noMoreHistoryProject.visibility = View.GONE
                        binding.layoutHistoryProjectFirst.visibility = View.VISIBLE
                        binding.layoutHistoryProjectSecond.visibility = View.VISIBLE
                        binding.tvSeeMoreHistoryProject.visibility = View.GONE
                        binding.ivSeeMoreHistoryProject.visibility = View.GONE
                        mHistoryProjectList.clear()

                        historyProjectFirstBean = c.historyList[0]
                        binding.tvHistoryProjectFirst.text = historyProjectFirstBean?.projectName
                        binding.tvHistoryProjectTimeFirst.text =
                            "上次施工时间 " + DateUtils2.formatDashDate(historyProjectFirstBean?.updateTime)

                        historyProjectSecondBean = c.historyList[1]
                        binding.tvHistoryProjectSecond.text = historyProjectSecondBean?.projectName
                        binding.tvHistoryProjectTimeSecond.text =
                            "上次施工时间 " + DateUtils2.formatDashDate(historyProjectSecondBean?.updateTime)
                    }
                    else -> {
                        binding.noMoreHistoryProject.visibility = View.GONE
                        binding.layoutHistoryProjectFirst.visibility = View.VISIBLE
                        binding.layoutHistoryProjectSecond.visibility = View.VISIBLE
                        binding.tvSeeMoreHistoryProject.visibility = View.VISIBLE
                        binding.ivSeeMoreHistoryProject.visibility = View.VISIBLE

                        historyProjectFirstBean = c.historyList[0]
                        binding.tvHistoryProjectFirst.text = historyProjectFirstBean?.projectName
                        binding.tvHistoryProjectTimeFirst.text =
                            "上次施工时间 " + DateUtils2.formatDashDate(historyProjectFirstBean?.updateTime)

                        historyProjectSecondBean = c.historyList[1]
                        binding.tvHistoryProjectSecond.text = historyProjectSecondBean?.projectName
                        binding.tvHistoryProjectTimeSecond.text =
                            "上次施工时间 " + DateUtils2.formatDashDate(historyProjectSecondBean?.updateTime)

                        // The list is cleared before addAll so repeated emissions replace the
                        // contents instead of piling up duplicates.
                        mHistoryProjectList.clear()
                        mHistoryProjectList.addAll(c.historyList)
                    }
                }
            } else {
                binding.noMoreHistoryProject.visibility = View.VISIBLE
                binding.layoutHistoryProjectFirst.visibility = View.GONE
                binding.layoutHistoryProjectSecond.visibility = View.GONE
                binding.tvSeeMoreHistoryProject.visibility = View.GONE
                binding.ivSeeMoreHistoryProject.visibility = View.GONE
                historyProjectFirstBean = null
                historyProjectSecondBean = null
                mHistoryProjectList.clear()
            }

            if (c.disAccountList.isEmpty()) {
                binding.noMoreCustomerCoupon.visibility = View.VISIBLE
                binding.rvCustomerCoupon.visibility = View.GONE
                binding.llSeeMoreCustomerCoupon.visibility = View.GONE
            } else {
                binding.noMoreCustomerCoupon.visibility = View.GONE
                binding.rvCustomerCoupon.visibility = View.VISIBLE

                // Kotlin assignment copies the reference, so customerCouponList and
                // c.disAccountList are the same list object.
                customerCouponList = c.disAccountList

                if (c.disAccountList.size > 2) {
                    binding.llSeeMoreCustomerCoupon.visibility = View.VISIBLE

                    // subList(0, 2) is a view over the first two coupons of disAccountList. With
                    // four coupons, two show inline and the see-more dialog shows all four.
                    val subList = c.disAccountList.subList(0, 2)
                    customerCouponListAdapter.setList(subList)
                    binding.rvCustomerCoupon.vertical().adapter = customerCouponListAdapter
                } else {
                    binding.llSeeMoreCustomerCoupon.visibility = View.GONE

                    customerCouponListAdapter.setList(c.disAccountList)
                    binding.rvCustomerCoupon.vertical().adapter = customerCouponListAdapter
                }
            }

            if (c.locusList.isEmpty()) {
                binding.noMoreCustomerTrajectory.visibility = View.VISIBLE
                binding.rvCustomerTrajectory.visibility = View.GONE
                binding.llSeeMoreCustomerTrajectory.visibility = View.GONE
            } else {
                binding.noMoreCustomerTrajectory.visibility = View.GONE
                binding.rvCustomerTrajectory.visibility = View.VISIBLE

                customerLocusList = c.locusList

                // The trajectory section follows the same rule as coupons: above two entries, the
                // first two show inline with see-more visible, and the full list is kept in
                // customerLocusList for the dialog.
                if (c.locusList.size > 2) {
                    binding.llSeeMoreCustomerTrajectory.visibility = View.VISIBLE

                    val subList = c.locusList.subList(0, 2)
                    customerLocusListAdapter.setList(subList)
                    binding.rvCustomerTrajectory.vertical().adapter = customerLocusListAdapter
                } else {
                    binding.llSeeMoreCustomerTrajectory.visibility = View.GONE

                    customerLocusListAdapter.setList(c.locusList)
                    binding.rvCustomerTrajectory.vertical().adapter = customerLocusListAdapter
                }
            }

        }

    }


    /**
     * Reaching the bottom or top of this scroll view is forwarded to the host activity's
     * scrollToBottom and scrollToTop.
     */
    override fun initListener() {
        binding.scrollView.setScanScrollChangedListener(object : SmartScrollView.ScanScrollChangedListener {
            override fun onScrolledToBottom(y: Int) {
                (requireActivity() as NewProjectDetailActivity).scrollToBottom()
            }

            override fun onScrolledToTop(y: Int) {
                (requireActivity() as NewProjectDetailActivity).scrollToTop()
            }
        })

        binding.llSeeMoreCustomerCoupon.setOnClickListener {
            showAllCouponPop()
        }

        binding.llSeeMoreCustomerTrajectory.setOnClickListener {
            showAllCustomerLocusPop()
        }

        // The history icons read the bean fields at click time, so they always add whichever items
        // the latest showStatus placed in the rows.
        binding.ivHistoryProjectFirst.setOnClickListener {
            if (historyProjectFirstBean != null) {
                val leftFragment = (requireActivity() as NewProjectDetailActivity).leftFragment!!
                leftFragment.addProject(historyProjectFirstBean!!)
            }
        }
        binding.ivHistoryProjectSecond.setOnClickListener {
            if (historyProjectSecondBean != null) {
                val leftFragment = (requireActivity() as NewProjectDetailActivity).leftFragment!!
                leftFragment.addProject(historyProjectSecondBean!!)
            }
        }

        // This opens the full-history dialog over mHistoryProjectList, which only the
        // three-or-more case fills.
        binding.viewToSeeMoreHistoryProject.setOnClickListener {
            showMoreHistoryProject()
        }

        // Each section's help area opens its recommendation speech with the flag false, so closing
        // it opens no follow-up dialog.
        binding.viewHistoryProjectClick.setOnClickListener {
            val message = resources.getString(R.string.history_project_recommend_speech)
            showMoreHistoryProjectVerbalTrickPop(message, false)
        }

        binding.viewCustomerCouponClick.setOnClickListener {
            val message = resources.getString(R.string.customer_coupon_recommend_speech)
            showMoreHistoryProjectVerbalTrickPop(message, false)
        }

        binding.viewCustomerTrajectoryClick.setOnClickListener {
            val message = resources.getString(R.string.customer_locus_recommend_speech)
            showMoreHistoryProjectVerbalTrickPop(message, false)
        }
    }
}
