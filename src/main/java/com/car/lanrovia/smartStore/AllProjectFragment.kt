/*
 * Shows a paged list of shop projects with a category chip bar and a name search, feeding the
 * chosen projects to the hosting AppointMentListActivity. Requests go through the activity-scoped
 * AddNewProjectViewModel, and the two observed results land in showProjectList and
 * showCategoryList. The fields name, categoryId, pageIndex and isNeedAddProject are shared by the
 * click handlers and decide both the request parameters and whether the "非标准项目" row goes first. A
 * pageIndex of 1 replaces the list and any higher page appends. Row counts start from the
 * activity's mSelectedProjects, taps forward to the activity, and the activity can push changes
 * back through reduceProjectNum and resetProject.
 */
package com.car.lanrovia.smartStore

import android.annotation.SuppressLint
import android.app.Activity
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.lifecycle.ViewModelProvider

import app.api.ApiConfig

import com.blankj.utilcode.util.ThreadUtils
import com.car.lanrovia.R
import com.car.lanrovia.base.NewBaseFragment
import com.car.lanrovia.databinding.FragmentAllProjectBinding
import com.car.lanrovia.databinding.ItemAddNewProjectBinding
import com.car.lanrovia.databinding.ItemFragmentCategoryBinding
import com.car.lanrovia.module.adapter.AddCarModuleAdapter
import com.car.lanrovia.module.adapter.NoMoreDataThisUIModuleAdapter
import com.car.lanrovia.smartStore.project.CateGoryItemBean
import com.car.lanrovia.smartStore.project.ProjectItem
import com.car.lanrovia.smartStore.project.ShopProjectItem
import com.car.lanrovia.smartStore.project.ShopProjectResult
import com.car.lanrovia.utils.ActivityJumper
import com.car.lanrovia.utils.highlightKeyword
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.footer.LoadingView
import com.talmedex.base.extend.layoutInflater
import com.talmedex.base.extend.vertical
import com.talmedex.base.utils.ApplicationUtils
import com.talmedex.base.utils.ToastUtil

import logger.Logger2

/***
 *  全部的项目
 */
class AllProjectFragment : NewBaseFragment() {
    private val binding by lazy {
        FragmentAllProjectBinding.inflate(layoutInflater)
    }
    var source = 0// 来源
    var categoryId = 0//	分类id  -1 表示激活功能
    var launched = 2//	状态
    var name = "" //	名称
    /**
     * pageIndex is 1-based. Search, chip taps and clearing set it back to 1, and load more
     * increments it.
     */
    var pageIndex = 1 // 当前页码
    var pageSize = 20 // 每页数量
    /**
     * Read only by changeAndSetData. Chip taps set it true just for category 0, while search and
     * clear set it false.
     */
    var isNeedAddProject = true //是否需要显示非标准项目分类
    /**
     * Assigned in initView. Calling requestData before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mViewModel: AddNewProjectViewModel

    private val categoryAdapter by lazy {
        AddCarModuleAdapter(
            ArrayList<CateGoryItemBean>(),
            { parent, _ ->
                ItemFragmentCategoryBinding.inflate(parent.layoutInflater(), parent, false)
            },
            { holder, _, item -> val categoryAdapter = this
                holder.binding.tvName.text = item.name
                if (!item.isSelect) {
                    holder.binding.tvName.setTextColor(resources.getColor(R.color.color_333333))
                    holder.binding.tvName.setBackgroundResource(R.drawable.bg_valuation_3dp)
                } else {
                    holder.binding.tvName.setBackgroundResource(R.drawable.bg_valuation_press_3dp)
                    holder.binding.tvName.setTextColor(resources.getColor(R.color.theme_orange))
                }
                holder.binding.tvName.setOnClickListener {
                    // The "激活功能" chip (id -1, appended by showCategoryList) opens a web page
                    // instead of filtering, so the selection and the list stay as they are.
                    if (item.name == "激活功能") {
                        //跳转激活产品
                        ActivityJumper.openWebPageWithOptions(
                            "",
                            ApiConfig.h5ShopBaseUrl + "saas/components/selectBrand?backApp=1",
                            true, true
                        )
                    } else {
                        // Tapping the selected chip does nothing. Otherwise selection is single:
                        // every flag is cleared, this chip is marked, and page 1 of the new
                        // category is loaded.
                        if (!item.isSelect) {
                            categoryAdapter.list.forEach {
                                it.isSelect = false
                            }
                            item.isSelect = true
                            categoryId = item.id
                            pageIndex = 1
                            categoryAdapter.notifyDataSetChanged()
                            //分类id不等于0时，不显示非标准项目
                            isNeedAddProject = categoryId == 0
                            requestData()
                        }
                    }
                }
            }
        )
    }

    private val projectAdapter by lazy {
        NoMoreDataThisUIModuleAdapter(
            ArrayList<ShopProjectItem>(),
            0,
            { parent, _ ->
                ItemAddNewProjectBinding.inflate(parent.layoutInflater(), parent, false)
            },
            { holder, _, item -> val adapter = this
                // The current search term is highlighted in the name. With no attached activity
                // the text becomes null.
                holder.binding.projectName.text =
                    activity?.let {
                        (item.name).orEmpty().highlightKeyword(it, name, R.color.theme_blue)
                    }
                // A price of 0 shows a grey "价格待定". Any other price shows priceYuan and is bold
                // only when above 0.
                if (item.price == 0) {
                    holder.binding.numberView.text = "价格待定"
                    holder.binding.numberView.setTextColor(resources.getColor(R.color.color_999999))
                } else {
                    holder.binding.numberView.text = "¥" + item.priceYuan
                    holder.binding.numberView.setTextColor(resources.getColor(R.color.color_f75f36))
                }
                holder.binding.numberView.paint.setFakeBoldText(item.price > 0)
                // INVISIBLE keeps the layout space, so the row does not shift when the count goes
                // from 0 to 1.
                holder.binding.ivReduce.visibility =
                    if (item.addNumber == 0) View.INVISIBLE else View.VISIBLE
                holder.binding.tvNumber.visibility =
                    if (item.addNumber == 0) View.INVISIBLE else View.VISIBLE
                holder.binding.tvNumber.text = item.addNumber.toString()
                // The negative-id placeholder row never shows a minus or a count, even after it
                // has been added.
                if (item.id < 0) {
                    holder.binding.ivReduce.visibility =
                        View.INVISIBLE
                    holder.binding.tvNumber.visibility =
                        View.INVISIBLE
                }
                // The host must be AppointMentListActivity, because the cast throws otherwise. The
                // item id is copied into both id and projectId.
                holder.binding.viewAdd.setOnClickListener {
                    item.addNumber = item.addNumber + 1
                    val projectItem = ProjectItem()
                    projectItem.id = item.id
                    projectItem.projectId = item.id
                    projectItem.price = item.price
                    projectItem.name = item.name
                    (activity as AppointMentListActivity).addProject(projectItem)
                    adapter.notifyDataSetChanged()
                    // Only the placeholder gets a toast, because its count is never shown.
                    if (item.name == "非标准项目") {
                        ToastUtil.toastText("添加成功")
                    }
                }
                holder.binding.viewReduce.setOnClickListener {
                    // The local count stops at 0, but reduceProject on the activity is still
                    // called when it is already 0.
                    if (item.addNumber > 0) {
                        item.addNumber = item.addNumber - 1
                    } else {
                        item.addNumber = 0
                    }
                    val projectItem = ProjectItem()
                    projectItem.id = item.id
                    projectItem.projectId = item.id
                    projectItem.price = item.price
                    projectItem.name = item.name
                    (activity as AppointMentListActivity).reduceProject(projectItem)
                    adapter.notifyDataSetChanged()
                }
            }
        )
    }

    /**
     * 数据改变设置数据
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun changeAndSetData(list: ArrayList<ShopProjectItem>) {
        // Only called for page 1, so the old rows are dropped first.
        projectAdapter.list.clear()

        //统计已选项目数量
        val selectProject = (activity as AppointMentListActivity).mSelectedProjects
        // Each selected project whose orderSn is empty or null adds 1 to the row with the same id.
        // Example: two such entries with id 7 make row 7 show 2. Entries that carry an orderSn are
        // skipped.
        for (project in selectProject) {
            val id = project.id
            for (item in list) {
                val id1 = item.id
                if (TextUtils.isEmpty(project.orderSn) && id1 == id) {
                    item.addNumber = item.addNumber + 1
                }
            }
        }
        // The placeholder uses id -1, which the binder and the load-more check in showProjectList
        // both rely on. It is inserted at index 0 only when isNeedAddProject is true.
        val item = ShopProjectItem()
        item.name = "非标准项目";
        item.id = -1
        if (isNeedAddProject) {
            list.add(0, item)
        }
        projectAdapter.list.addAll(list)
        // Setting the adapter again rebinds the whole list instead of calling
        // notifyDataSetChanged.
        binding.recyclerView.vertical().adapter = projectAdapter
    }

    private fun initRefreshAndLoadMore() {
        binding.refreshLayout.setBottomView(LoadingView(activity))
        // Pull-to-refresh is off, so paging happens only through the bottom LoadingView.
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setOnRefreshListener(object : RefreshListenerAdapter() {

            override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                super.onRefresh(refreshLayout)
            }

            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout) {
                super.onLoadMore(refreshLayout)
                // The page is incremented first, then after 1000 ms the next page is fetched. With
                // a search term it uses category 0, matching how afterSeacherClick fetched page 1.
                pageIndex++
                ThreadUtils.runOnUiThreadDelayed({ if (TextUtils.isEmpty(name)) requestData() else requestDataWithoutCategoryId() }, 1000)
            }

        })
    }

    fun requestData() {
        // The response comes back through obdListResult, which initData observes.
        mViewModel.getShopList(name, source, categoryId, launched, pageIndex, pageSize)
    }

    private fun requestDataWithoutCategoryId() {
        // Forcing category 0 makes a search cover every category.
        mViewModel.getShopList(name, source, 0, launched, pageIndex, pageSize)
    }

    override fun getRootView(): View {
        return binding.root
    }

    fun hideSoftInputFromWindow() {
        try {
            // Uses the top activity's decor view token. Any exception is logged, not rethrown.
            val imm =
                ApplicationUtils.instance.topActivity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            val v: View = ApplicationUtils.instance.topActivity.window.decorView
            imm.hideSoftInputFromWindow(v.windowToken, 0)
        } catch (e: Exception) {
            Logger2.i("Error", e)
        }
    }

    override fun initData() {
        mViewModel.getCateGoryList()
        requestData()
        // Both observers are bound to this fragment's lifecycle.
        mViewModel.obdListResult.observe(this) {
            showProjectList(it)
        }
        mViewModel.categoryListResult.observe(this) {
            showCategoryList(it)
        }
    }

    override fun initListener() {
        binding.ivSearch.setOnClickListener {
            afterSeacherClick()
        }
        binding.edtSearch.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
                //修改回车键功能
                return if (keyCode == KeyEvent.KEYCODE_ENTER && keyCode != KeyEvent.ACTION_UP) {
                    //搜索操作
                    afterSeacherClick()
                    true
                } else {
                    false
                }
            }
        })
        binding.emptyBackground.setOnClickListener {
            // Retry reloads both categories and the current page with the filter state unchanged.
            mViewModel.getCateGoryList()
            requestData()
        }
        binding.ivClearIcon.setOnClickListener {
            isNeedAddProject = false;
            binding.edtSearch.setText("")
            // Page 1 is reloaded only when a search term was active. The category bar comes back
            // either way.
            if (!TextUtils.isEmpty(name)) {
                name = ""
                pageIndex = 1
                requestData()
            }
            binding.recyclerProjectType.visibility = View.VISIBLE
        }
        binding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(editable: Editable?) {
                // The clear icon shows only while the field has text.
                binding.ivClearIcon.visibility =
                    if (editable.toString().isNotEmpty()) View.VISIBLE else View.GONE
            }

        })
    }

    override fun initView() {
        // Scoping the view model to requireActivity() shares it with the host activity.
        mViewModel = ViewModelProvider(requireActivity()).get(AddNewProjectViewModel::class.java)
        binding.recyclerView.vertical().adapter = projectAdapter
        initRefreshAndLoadMore()
    }

    private fun afterSeacherClick() {
        // A search hides the category bar and the "非标准项目" row. pageIndex goes back to 1 so the
        // results replace the list.
        //搜索操作
        val searchWords = binding.edtSearch.text.toString().trim()
        // Because of trim, input made only of spaces counts as empty and just shows a toast.
        if (!TextUtils.isEmpty(searchWords)) {
            isNeedAddProject = false
            binding.recyclerProjectType.visibility = View.GONE
            pageIndex = 1
            name = searchWords
            hideSoftInputFromWindow()
            requestDataWithoutCategoryId()
        } else {
            ToastUtil.toastText("请输入项目名称")
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun showProjectList(result: ShopProjectResult?) {
        val list = result!!.list
        val isFirstPage = pageIndex == 1
        // total is handed to the adapter and also drives the load-more check below.
        projectAdapter.totalSize = result.total
        if (!isFirstPage) {
            // On later pages the footer is stopped and the rows are appended. An empty page shows
            // "暂无更多数据".
            binding.refreshLayout.finishLoadmore()
            projectAdapter.list.addAll(list)
            projectAdapter.notifyDataSetChanged()
            if (list.isEmpty()) {
                ToastUtil.toastText("暂无更多数据")
            }
        } else {
            // With isNeedAddProject true the placeholder makes the list non-empty, so the empty
            // icon and text stay hidden.
            changeAndSetData(list)
            projectAdapter.list.isEmpty()
            binding.emptyIcon.visibility =
                if (projectAdapter.list.isEmpty()) View.VISIBLE else View.GONE
            binding.emptyText.visibility =
                if (projectAdapter.list.isEmpty()) View.VISIBLE else View.GONE
            binding.emptyIcon.setImageResource(R.drawable.ic_op_empty_list_pic)
            binding.emptyText.text = "暂无数据"
        }
        // Load more stays on while the list is shorter than total, and the "非标准项目" row does not
        // count toward the size. Example: total 45 and pageSize 20 give sizes 20, 40, then 45 after
        // page 3, which turns load more off.
        binding.refreshLayout.setEnableLoadmore(projectAdapter.list.count { it.id != -1 } < result.total)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun showCategoryList(list: ArrayList<CateGoryItemBean>?) {
        // A new wrapping Flexbox manager lays the chips left to right and moves them to new lines
        // as needed.
        val mLayoutManager = FlexboxLayoutManager(activity)
        mLayoutManager.flexWrap = FlexWrap.WRAP
        mLayoutManager.flexDirection = FlexDirection.ROW
        mLayoutManager.justifyContent = JustifyContent.FLEX_START
        binding.recyclerProjectType.layoutManager = mLayoutManager
        // The incoming list is new, so only the chip matching categoryId gets marked.
        list?.forEach {
            if (it.id == categoryId) {
                it.isSelect = true
            }
        }
        // "全部" (id 0) is always put first and marked selected when categoryId is 0.
        val item = CateGoryItemBean()
        item.id = 0;
        item.name = "全部"
        item.isSelect = categoryId == 0;
        list?.add(0, item)
        // "激活功能" is always last, with id -1, and its tap is handled in the chip binder.
        val activate = CateGoryItemBean()
        activate.id = -1;
        activate.name = "激活功能"
        list?.add(activate)
        // A null list leaves the old chips in place, though the adapter is still reattached.
        list?.let {
            categoryAdapter.list.clear()
            categoryAdapter.list.addAll(it)
        }
        binding.recyclerProjectType.adapter = categoryAdapter
    }

    /**
     * 删除项目 订单数量--
     */
    fun reduceProjectNum(deleteItem: ProjectItem) {
        // Decrements every row with a matching id by one and then rebinds.
        projectAdapter.list.forEach {
            if (it.id == deleteItem.id) {
                it.addNumber = it.addNumber - 1
            }
        }
        projectAdapter.notifyDataSetChanged()
    }

    /**
     * 重置项目，清空项目数量
     */
    fun resetProject() {
        // Zeroes every row, the placeholder included, so no count is shown.
        projectAdapter.list.forEach {
            it.addNumber = 0
        }
        projectAdapter.notifyDataSetChanged()
    }
}
