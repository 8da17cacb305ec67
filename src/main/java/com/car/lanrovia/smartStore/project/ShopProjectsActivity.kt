/*
 * The filter fields name, source, categoryId and launched, together with pageIndex, are shared
 * state. Every trigger (search, a picker choice, pull-down, load-more, resume, a successful
 * change) sets pageIndex and calls requestData, which sends all of them to getShopList. showList
 * handles each obdListResult: it replaces the rows on page 1 and appends them on later pages, then
 * enables load-more by comparing the server total with the rows held. The categories are fetched
 * once in initData, and the category picker offers whatever has arrived. The guide flag is
 * one-shot: it is cleared the first time a non-empty list shows.
 */
package com.car.lanrovia.smartStore.project

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import app.data.DefaultHolder
import app.login.model.LoginModel
import com.car.lanrovia.R
import com.car.lanrovia.base.NewBaseActivity
import com.car.lanrovia.databinding.ActivityShopProjectsBinding
import com.car.lanrovia.databinding.ItemShopProjectBinding
import com.car.lanrovia.module.adapter.UIModuleAdapter
import com.car.lanrovia.utils.DialogUtils
import com.hwangjr.rxbus.RxBus
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.footer.LoadingView
import com.talmedex.base.GlideHelper.GlideImageLoader
import com.talmedex.base.extend.layoutInflater
import com.talmedex.base.extend.onClick
import com.talmedex.base.extend.vertical

/**
 * 门店项目: the store's projects, searched by name and filtered by category, status and source, a
 * page at a time. A row opens ProjectDetailActivity; the add button opens AddProjectActivity. With
 * the "showGuide" extra the two guide steps of the store setup come first; once the store has a
 * project the setup step is reported done (ShopProjectViewModel.updateStoreStatus).
 */
class ShopProjectsActivity : NewBaseActivity() {

    private val binding by lazy { ActivityShopProjectsBinding.inflate(layoutInflater) }
    lateinit var mViewModel: ShopProjectViewModel
    private var showGuide = false
    var name = ""
    var source = 0          // 0 all, 1 own, 2 platform
    var categoryId = 0      // 0 all categories
    var launched = 2        // 2 all, 1 on sale, 0 off sale
    /**
     * 1-based; page 1 makes showList replace the rows instead of appending.
     */
    var pageIndex = 1
    /**
     * Empty until categoryListResult arrives, and until then the category picker offers only 全部分类.
     */
    private var categories = ArrayList<CateGoryItemBean>()

    private val projectAdapter by lazy {
        UIModuleAdapter<ItemShopProjectBinding, ShopProjectItem>(
            ArrayList(),
            { parent, _ -> ItemShopProjectBinding.inflate(parent.layoutInflater(), parent, false) }
        ) { holder, _, bean ->
            holder.binding.tvProjectName.text = bean.name
            holder.binding.tvProjectDescribe.text = "¥" + bean.priceYuan
            holder.binding.tvProjectSort.text = bean.categoryName
            holder.binding.tvProjectCome.text = if (bean.source == 2) "平台项目" else "自建项目"
            holder.binding.tvProjectStatus.text = if (bean.launched == 1) "已上架" else "已下架"
            holder.binding.tvToDo.text = if (bean.launched == 1) "下架" else "上架"
            GlideImageLoader.loadRoundImage(holder.binding.ivCarBg, bean.photo, 8)
            holder.binding.tvToDo.onClick {
                // Flips the status: an on-sale project (launched 1) is sent 0, and any other is
                // sent 1. The reload follows from isChangeSuccess.
                mViewModel.changeProject(bean.id, if (bean.launched == 1) 0 else 1)
            }
            holder.binding.tvDelete.onClick {
                // Deletes only when the dialog reports isCancel false, that is, on 确定.
                DialogUtils.showMessageDialog(this, "提示", "", "是否删除该项目", "取消", "确定") { _, isCancel ->
                    if (!isCancel) mViewModel.deleteProject(bean.id)
                }
            }
            holder.binding.layoutRoot.onClick {
                startActivity(Intent(this, ProjectDetailActivity::class.java).putExtra("id", bean.id))
            }
        }
    }

    override fun getRootView(): View = binding.root

    override fun initView() {
        mViewModel = ViewModelProvider(this).get(ShopProjectViewModel::class.java)
        showGuide = intent.getBooleanExtra("showGuide", false)
        binding.topBar.setTitle("门店项目")
        binding.topBar.setLeftImageListener { finish() }
        binding.topBar.setRightText("操作指引")
        binding.topBar.setRightTextListener { LoginModel.getInstance().fetchGuideInfo("门店项目") }
        binding.tvProjectType.text = "全部分类"
        binding.tvProjectStatus.text = "全部状态"
        binding.tvProjectSort.text = "全部来源"
        // The first guide step shows only with the extra; step two starts hidden and is revealed
        // by storeConfigGuideProjectsKnow.
        binding.storeConfigGuideProjectsLayout.visibility = if (showGuide) View.VISIBLE else View.GONE
        binding.storeConfigGuideProjectsTwoLayout.visibility = View.GONE
        binding.recyclerView.vertical().adapter = projectAdapter
        binding.refreshLayout.setBottomView(LoadingView(this))
        binding.refreshLayout.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                // Pull-down goes back to page 1, so the rows are replaced.
                pageIndex = 1
                requestData()
            }

            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout) {
                // Advances before the request, so showList sees pageIndex != 1 and appends.
                pageIndex++
                requestData()
            }
        })
    }

    override fun initData() {
        mViewModel.obdListResult.observe(this) { showList(it) }
        mViewModel.categoryListResult.observe(this) {
            categories = it ?: ArrayList()
        }
        // A delete or a status change reloads the first page.
        mViewModel.isChangeSuccess.observe(this) {
            if (it == true) {
                pageIndex = 1
                requestData()
            }
        }
        // Only the categories are fetched here; the project list itself is requested from
        // onResume.
        mViewModel.getCateGoryList()
    }

    override fun onResume() {
        super.onResume()
        // Also after AddProjectActivity and ProjectDetailActivity come back.
        pageIndex = 1
        requestData()
    }

    override fun initListener() {
        binding.storeConfigGuideProjectsKnow.onClick {
            binding.storeConfigGuideProjectsLayout.visibility = View.GONE
            binding.storeConfigGuideProjectsTwoLayout.visibility = View.VISIBLE
        }
        binding.storeConfigGuideProjectsTwoStart.onClick {
            binding.storeConfigGuideProjectsTwoLayout.visibility = View.GONE
        }
        binding.storeConfigGuideProjectsAddText.onClick { openAddProject() }
        binding.storeConfigProjectsAdd.onClick { openAddProject() }
        binding.ivCreate.onClick { openAddProject() }
        binding.ivSearch.onClick { search() }
        binding.editTextSearch.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action != KeyEvent.ACTION_UP) {
                search()
                return@setOnKeyListener true
            }
            false
        }
        binding.ivClearIcon.onClick {
            binding.editTextSearch.setText("")
            search()
        }
        binding.viewProjectType.onClick {
            // Index 0 is the "all" entry, so category i sits at index i + 1 in names.
            val names = arrayOf("全部分类") + categories.map { it.name }
            // Maps back through that offset: picking index 2 selects categories[1].
            choose(names) { index ->
                categoryId = if (index == 0) 0 else categories[index - 1].id
                binding.tvProjectType.text = names[index]
            }
        }
        binding.viewProjectStatus.onClick {
            val names = arrayOf("全部状态", "已上架", "已下架")
            // Index 1 gives launched 1 and index 2 gives 0, while index 0 gives 2, the "all" code.
            choose(names) { index ->
                launched = when (index) { 1 -> 1; 2 -> 0; else -> 2 }
                binding.tvProjectStatus.text = names[index]
            }
        }
        binding.viewProjectSort.onClick {
            val names = arrayOf("全部来源", "自建项目", "平台项目")
            // The picker index is used directly as the source code: 0 all, 1 own, 2 platform.
            choose(names) { index ->
                source = index
                binding.tvProjectSort.text = names[index]
            }
        }
    }

    private fun choose(names: Array<String>, picked: (Int) -> Unit) {
        AlertDialog.Builder(this).setItems(names) { dialog, which ->
            dialog.dismiss()
            picked(which)
            // Runs after picked has updated its filter, so the new filter is requested from page
            // 1.
            pageIndex = 1
            requestData()
        }.show()
    }

    private fun openAddProject() {
        startActivity(Intent(this, AddProjectActivity::class.java))
    }

    private fun search() {
        name = binding.editTextSearch.text.toString().trim()
        pageIndex = 1
        requestData()
    }

    private fun requestData() {
        mViewModel.getShopList(name, source, categoryId, launched, pageIndex)
    }

    private fun showList(result: ShopProjectResult?) {
        binding.refreshLayout.finishRefreshing()
        binding.refreshLayout.finishLoadmore()
        val list = result?.list ?: ArrayList()
        // Relies on pageIndex still holding the page that was requested.
        if (pageIndex == 1) projectAdapter.list.clear()
        projectAdapter.list.addAll(list)
        projectAdapter.notifyDataSetChanged()
        val empty = projectAdapter.list.isEmpty()
        binding.emptyBackground.visibility = if (empty) View.VISIBLE else View.GONE
        binding.emptyIcon.visibility = if (empty) View.VISIBLE else View.GONE
        binding.emptyText.visibility = if (empty) View.VISIBLE else View.GONE
        if (empty) {
            binding.emptyIcon.setImageResource(R.drawable.icon_empty_nodata)
            binding.emptyText.text = "暂无项目"
        }
        // Load-more stays on only while the server total exceeds the rows held: a total of 25 with
        // 20 shown enables it, and a null result gives 0 and disables it.
        binding.refreshLayout.setEnableLoadmore((result?.total ?: 0) > projectAdapter.list.size)
        // The store setup step "projects" is done once the store has one.
        if (showGuide && !empty) {
            // Cleared before the call, so later pages and reloads do not report again.
            showGuide = false
            mViewModel.updateStoreStatus {
                // Posted only in the callback, after updateStoreStatus completes.
                RxBus.get().post("STORE_STATUS_CHANGE", DefaultHolder.INSTANCE)
            }
        }
    }
}
