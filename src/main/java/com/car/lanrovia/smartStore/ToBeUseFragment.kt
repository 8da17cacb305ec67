/*
 * Lists a customer's purchased but unused projects and lets each row be toggled into or out of the
 * host AppointMentListActivity's selected projects. initView takes the activity-scoped
 * AddNewProjectViewModel and observes tobeUseList, initData asks for that list with the activity's
 * mobile and orderId, and each emission rebuilds the rows through showList. Selection lives in
 * each TobeUseProjectBean's isSelected flag and is mirrored to the activity by addProject and
 * reduceProject. The activity can clear flags through reduceProjectNum and resetProject.
 * mViewModel is assigned in initView, so initData fails if it runs first.
 */
package com.car.lanrovia.smartStore

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.car.lanrovia.R
import com.car.lanrovia.base.NewBaseFragment
import com.car.lanrovia.databinding.FragmentToBeUseProjectBinding
import com.car.lanrovia.databinding.ItemToBeUseProjectBinding
import com.car.lanrovia.module.adapter.NoMoreDataThisUIModuleAdapter
import com.car.lanrovia.smartStore.beans.TobeUseProjectBean
import com.car.lanrovia.smartStore.project.ProjectItem
import com.talmedex.base.extend.layoutInflater
import com.talmedex.base.extend.vertical

class ToBeUseFragment : NewBaseFragment() {
    private val binding by lazy {
        FragmentToBeUseProjectBinding.inflate(layoutInflater)
    }


    private val adapter by lazy {
        NoMoreDataThisUIModuleAdapter<ItemToBeUseProjectBinding, TobeUseProjectBean>(
            arrayListOf(),
            0,
            create = { parent, _ ->
                ItemToBeUseProjectBinding.inflate(parent.layoutInflater(), parent, false)
            },
            bind = { viewHolder, _, item -> val listAdapter = this
                viewHolder.binding.apply {
                    tvOrderNumber.text = "订单编号：${item.orderSn}"
                    name.text = item.name
                    // The "price negotiable" label and grey colour show only when the price is
                    // numerically zero.
                    if (item.price.compareTo(0) == 0){
                        tvPrice.text ="价格面议"
                        tvPrice.setTextColor(resources.getColor(R.color.color_A3A9B5))
                    }else{
                        tvPrice.text = "¥${item.decimalPrice}"
                        tvPrice.setTextColor(resources.getColor(R.color.orange_D3670C))
                    }
                    // Only a positive price is bold, so a zero price shows the grey label in
                    // normal weight.
                    tvPrice.paint.isFakeBoldText = item.price > 0
                    if (item.isSelected) {
                        ivAdd.setImageResource(R.drawable.ic_yellow_selected)
                    } else {
                        ivAdd.setImageResource(R.drawable.ic_add_hang_project_03)
                    }

                    // Toggle selection and sync the chosen project with the host activity
                    rootView.setOnClickListener {
                        item.isSelected = !item.isSelected
                        // The bean id fills both id and projectId, and id with orderSn is what
                        // reduceProjectNum later matches on.
                        var projectItem = ProjectItem().apply {
                            id = item.id
                            projectId = item.id
                            price = item.price
                            name = item.name
                            orderSn = item.orderSn
                        }
                        if (item.isSelected) {
                            (this@ToBeUseFragment.activity as AppointMentListActivity).addProject(projectItem)
                        } else {
                            (this@ToBeUseFragment.activity as AppointMentListActivity).reduceProject(projectItem)
                        }
                        listAdapter.notifyDataSetChanged()
                    }
                }

            })
    }

    lateinit var mViewModel: AddNewProjectViewModel

    override fun getRootView(): View {
        return binding.root
    }

    override fun initData() {
        val myAct = requireActivity() as AppointMentListActivity
        // With no mobile number nothing is requested, showList never runs, and the empty state
        // stays unset.
        myAct.mobile?.let {
            mViewModel.getTobeUseProject(it,myAct.orderId)
        }
    }

    override fun initView() {
        binding.tvTips.setText("以下项目为客户线上购买的待使用项目，添加到\"已选项目\"后在结算时会自动核销对应项目")
        mViewModel = ViewModelProvider(requireActivity()).get(AddNewProjectViewModel::class.java)
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setEnableLoadmore(false)

        mViewModel.run {
            tobeUseList.observe(this@ToBeUseFragment){
                showList(it)
            }
        }
    }

    private fun showList(list: ArrayList<TobeUseProjectBean>?) {
        // Clearing first makes each emission replace the rows instead of appending to them.
        adapter.list.clear()
        val myAct = activity as AppointMentListActivity
        // Mark projects that are already selected in the activity
        for (projectItem in myAct.mSelectedProjects) {
            val projectId = projectItem.id
            // A null list skips marking, and each bean is checked against every selected project.
            list?.forEach {
                val id = it.id
                // Both an order number and an id must match, so a selected project with an empty
                // orderSn never marks a row here.
                if (!TextUtils.isEmpty(projectItem.orderSn) &&
                    projectItem.orderSn == it.orderSn &&
                    id == projectId
                ) {
                    it.isSelected = true
                }
            }
        }

        if (list != null) {
            adapter.list.addAll(list)
            // totalSize follows the delivered list, and stays unchanged when the list is null.
            adapter.totalSize = list.size
        }

        binding.recyclerView.vertical().adapter = adapter

        if (adapter.list.isEmpty()) {
            binding.emptyIcon.visibility = View.VISIBLE
        } else {
            binding.emptyIcon.visibility = View.GONE
        }
        // The empty icon and text share one rule: both show only when no rows remain.
        binding.emptyText.visibility = if (adapter.list.isEmpty()) View.VISIBLE else View.GONE
        binding.emptyIcon.setImageResource(R.drawable.ic_empty_common_20)
        binding.emptyText.text = "暂无数据"
        // The activity receives the row count, which is 0 when the list was null.
        myAct.setTobeUseProjectSize(adapter.list.size)
    }

    override fun initListener() {

    }

    /**
     * Only the local flags are cleared here, without calling reduceProject, so the activity has
     * already removed the project from its own selection.
     */
    fun reduceProjectNum(deleteItem: ProjectItem) {
        adapter.list.forEach {
            if (it.id == deleteItem.id&& deleteItem.orderSn == it.orderSn) {
                it.isSelected = false
            }
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Every row is unselected locally, and the activity is not told about any of them.
     */
    fun resetProject() {
        adapter.list.forEach {
            it.isSelected = false
        }
        adapter.notifyDataSetChanged()
    }

}
