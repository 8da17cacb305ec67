/*
 * Keeps two lists of ProjectItem, unpaid and paid, and these lists are what the screen shows and
 * counts. Each adapter gets only a copy through setList, so every change edits a list first and
 * then refreshes its adapter. refreshProjectView rebuilds both lists from the order detail. The
 * picker result, the addProject overloads and the delete button change them afterwards and report
 * the new total to the host through updateTabNumber. The host must be NewProjectDetailActivity:
 * its status decides whether rows can be deleted, its id goes to the picker, and scroll edges are
 * passed on to it.
 */
package com.car.lanrovia.smartStore

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.car.lanrovia.R
import com.car.lanrovia.base.NewBaseFragment
import com.car.lanrovia.databinding.FragmentProjectDetailLeftBinding
import com.car.lanrovia.databinding.ItemPopElsectedProjectBinding
import com.car.lanrovia.module.adapter.AddCarModuleAdapter
import com.car.lanrovia.smartStore.beans.CatchCarRecordProject
import com.car.lanrovia.smartStore.beans.CustomerLocusBean
import com.car.lanrovia.smartStore.beans.HistoryProjectBean
import com.car.lanrovia.smartStore.beans.NewProjectDetailBean
import com.car.lanrovia.smartStore.beans.NewProjectDetailOrderBean
import com.car.lanrovia.smartStore.beans.NewProjectDetailPayInfo
import com.car.lanrovia.smartStore.project.ProjectItem
import com.car.lanrovia.widget.SmartScrollView
import com.talmedex.base.extend.layoutInflater
import com.talmedex.base.extend.vertical
import com.talmedex.base.utils.ToastUtil

/**
 * The construction projects of an order (page 0 of NewProjectDetailActivity): the unpaid ones,
 * which can be added (project picker, marketing helper page) and removed while the car is in the
 * shop, and the paid ones; once settled (status 3, 5) the orders instead.
 */
class ProjectDetailLeftFragment : NewBaseFragment() {

    private val binding by lazy { FragmentProjectDetailLeftBinding.inflate(layoutInflater) }
    private val noPayProjects = ArrayList<ProjectItem>()
    private val payProjects = ArrayList<ProjectItem>()

    companion object {
        private const val REQUEST_ADD_PROJECT = 11
    }

    /**
     * Builds the row adapter for both project lists. editable is true only for the unpaid list, so
     * paid rows never show the delete button, even while the order can still be edited.
     */
    private fun projectAdapter(editable: Boolean) =
        AddCarModuleAdapter<ItemPopElsectedProjectBinding, ProjectItem>(
            ArrayList(),
            { parent, _ -> ItemPopElsectedProjectBinding.inflate(parent.layoutInflater(), parent, false) },
            { holder, _, item ->
                holder.binding.projectName.text = item.name
                // The price is divided by 100, so 1990 shows as ¥19.9, and a price of 0 shows 价格待定
                // instead.
                holder.binding.numberView.text = if (item.price == 0) "价格待定" else "¥" + item.price / 100.0
                holder.binding.ivEdit.visibility = View.GONE
                // The to-be-used mark appears only on items that already carry an order number.
                holder.binding.ivToBeUse.visibility = if (TextUtils.isEmpty(item.orderSn)) View.GONE else View.VISIBLE
                holder.binding.ivDelete.visibility = if (editable && canEdit()) View.VISIBLE else View.GONE
                holder.binding.ivDelete.setOnClickListener {
                    // Removes the item from the backing list and also from the adapter's own copy,
                    // because setList gave the adapter a separate list; the paid list is never
                    // touched here.
                    noPayProjects.remove(item)
                    list.remove(item)
                    notifyDataSetChanged()
                    projectsChanged()
                }
            })

    private val noPayAdapter by lazy { projectAdapter(true) }
    private val payAdapter by lazy { projectAdapter(false) }
    /**
     * Takes the place of both project lists once the order is settled. Each row joins the order's
     * project names with 、, which is empty when there are none, and shows needPay divided by 100.
     */
    private val orderAdapter by lazy {
        AddCarModuleAdapter<ItemPopElsectedProjectBinding, NewProjectDetailOrderBean>(
            ArrayList(),
            { parent, _ -> ItemPopElsectedProjectBinding.inflate(parent.layoutInflater(), parent, false) },
            { holder, _, order ->
                holder.binding.projectName.text = order.projects?.joinToString("、") { it.projectName } ?: ""
                holder.binding.numberView.text = "¥" + order.needPay / 100.0
                holder.binding.tvOrderSn.text = order.orderSn
                holder.binding.ivEdit.visibility = View.GONE
                holder.binding.ivDelete.visibility = View.GONE
            })
    }

    override fun getRootView(): View = binding.root

    override fun initView() {
        binding.recyclerViewNoPay.vertical().adapter = noPayAdapter
        binding.recyclerViewPay.vertical().adapter = payAdapter
        binding.recyclerviewOrder.vertical().adapter = orderAdapter
        binding.tvNopayDefalut.text = "暂无施工项目"
        binding.tvPayDefalut.text = "暂无已付项目"
    }

    override fun initData() {
    }

    override fun initListener() {
        binding.scrollView.setScanScrollChangedListener(object : SmartScrollView.ScanScrollChangedListener {
            override fun onScrolledToBottom(lastscrolly: Int) {
                (requireActivity() as NewProjectDetailActivity).scrollToBottom()
            }

            override fun onScrolledToTop(scrollY: Int) {
                (requireActivity() as NewProjectDetailActivity).scrollToTop()
            }
        })
    }

    /**
     * Editing is allowed only while the host's status is 2 or lower; with no host or no status it
     * is refused.
     */
    private fun canEdit() = (activity as? NewProjectDetailActivity)?.status?.let { it <= 2 } ?: false

    /**
     * Both id and projectId are taken from the pay info's projectId.
     */
    private fun toItem(info: NewProjectDetailPayInfo) = ProjectItem(
        id = info.projectId, projectId = info.projectId, orderSn = info.orderSn,
        name = info.projectName, price = info.projectPrice
    )

    fun refreshProjectView(detailBean: NewProjectDetailBean) {
        noPayProjects.clear()
        payProjects.clear()
        detailBean.notPay.forEach { noPayProjects.add(toItem(it)) }
        detailBean.pay.forEach { payProjects.add(toItem(it)) }
        // Store status 3 or 5 counts as settled: the unpaid and paid sections are hidden and the
        // order list is shown instead.
        val settled = detailBean.info.storeStatus == 3 || detailBean.info.storeStatus == 5
        binding.layoutOnPayProject.visibility = if (settled) View.GONE else View.VISIBLE
        binding.layoutPayProject.visibility = if (settled) View.GONE else View.VISIBLE
        binding.recyclerviewOrder.visibility = if (settled) View.VISIBLE else View.GONE
        orderAdapter.setList(detailBean.orderList)
        // The tab count is not sent from here; only the add, delete and picker paths call
        // projectsChanged.
        payAdapter.setList(ArrayList(payProjects))
        binding.tvPayDefalut.visibility = if (payProjects.isEmpty()) View.VISIBLE else View.GONE
        showNoPay()
    }

    private fun showNoPay() {
        noPayAdapter.setList(ArrayList(noPayProjects))
        binding.tvNopayDefalut.visibility = if (noPayProjects.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun projectsChanged() {
        // The total sent to the host is unpaid plus paid, e.g. 2 unpaid and 3 paid gives 5.
        binding.tvNopayDefalut.visibility = if (noPayProjects.isEmpty()) View.VISIBLE else View.GONE
        (activity as? NewProjectDetailActivity)?.updateTabNumber(noPayProjects.size + payProjects.size)
    }

    /**
     * Returns a new list with the unpaid items first, so callers can change it without touching
     * this fragment's lists.
     */
    fun getAllProjects(): ArrayList<ProjectItem> = ArrayList<ProjectItem>().apply {
        addAll(noPayProjects)
        addAll(payProjects)
    }

    /**
     * Returns the live list itself, so anything a caller adds or removes changes what this
     * fragment shows and counts.
     */
    fun getAllNoPayProjects(): ArrayList<ProjectItem> = noPayProjects

    /** Opens the project picker with the current projects; the picked list replaces them. */
    fun toAddFragment(phone: String) {
        val intent = Intent(requireContext(), AppointMentListActivity::class.java)
        intent.putParcelableArrayListExtra(AppointMentListActivity.SELECT_PROJECT, getAllProjects())
        intent.putExtra(AppointMentListActivity.SELECT_MOBILE, phone)
        intent.putExtra(AppointMentListActivity.SELECT_ORDER_ID, (requireActivity() as NewProjectDetailActivity).id)
        startActivityForResult(intent, REQUEST_ADD_PROJECT)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a confirmed pick from this fragment's own request is handled; a cancel, or data
        // without the project list, leaves both lists unchanged.
        if (requestCode != REQUEST_ADD_PROJECT || resultCode != RESULT_OK) return
        val picked = data?.getParcelableArrayListExtra<ProjectItem>(AppointMentListActivity.SELECT_PROJECT) ?: return
        noPayProjects.clear()
        payProjects.clear()
        // The picked list is split again by order number: items without one become unpaid, the
        // rest paid.
        picked.forEach { if (TextUtils.isEmpty(it.orderSn)) noPayProjects.add(it) else payProjects.add(it) }
        payAdapter.setList(ArrayList(payProjects))
        showNoPay()
        projectsChanged()
    }

    private fun add(item: ProjectItem) {
        // There is no duplicate check, so adding the same project twice shows it and counts it
        // twice.
        noPayProjects.add(item)
        ToastUtil.toastText("添加成功")
        showNoPay()
        projectsChanged()
    }

    fun addProject(bean: HistoryProjectBean) = add(
        ProjectItem(id = bean.projectId, projectId = bean.projectId, name = bean.projectName, price = bean.projectPrice)
    )

    /**
     * A null project name becomes an empty string here and in the CustomerLocusBean overload.
     */
    fun addProject(bean: CatchCarRecordProject) = add(
        ProjectItem(id = bean.projectId, projectId = bean.projectId, name = bean.projectName ?: "", price = bean.projectPrice)
    )

    fun addProject(bean: CustomerLocusBean) = add(
        ProjectItem(id = bean.projectId, projectId = bean.projectId, name = bean.projectName ?: "", price = bean.projectPrice)
    )
}
