/*
 * Two modes share the screen. The tab mode is a ViewPager of three StoreConsumerTabFragment, each
 * given its type as an argument. The search mode is refreshLayout with searchAdapter. showSearch
 * swaps between them, and search() chooses the mode by whether the keyword is empty. keyword and
 * pageIndex are shared by search() and load-more, and the consumerListLiveData observer uses
 * pageIndex to replace or append the rows. The summary counts are fetched once in initData with a
 * default RequestConsumeList.
 */
package com.car.lanrovia.smartStore.storeConsumer

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.car.lanrovia.R
import com.car.lanrovia.base.NewBaseActivity
import com.car.lanrovia.databinding.ActivityStoreConsumerBinding
import com.car.lanrovia.databinding.ItemStoreConsumerBinding
import com.car.lanrovia.module.adapter.UIModuleAdapter
import com.car.lanrovia.smartStore.TabFragmentAdapter
import com.car.lanrovia.smartStore.beans.Customer
import com.car.lanrovia.smartStore.beans.RequestConsumeList
import com.car.lanrovia.smartStore.storeConsumer.fragment.StoreConsumerTabFragment
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.talmedex.base.extend.layoutInflater
import com.talmedex.base.extend.onClick
import com.talmedex.base.extend.vertical

/**
 * 门店客户: three tabs of customers by customerType (1 not arrived, 2 arrived, 3 store members),
 * each a StoreConsumerTabFragment, with the counts of the store's summary. A keyword search
 * (name, phone or plate) lists matches of every type in place of the tabs; a row opens
 * StoreConsumerDetailActivity with the customer under "key_consumer", as the tabs do.
 */
class StoreConsumerActivity : NewBaseActivity() {

    private val binding by lazy { ActivityStoreConsumerBinding.inflate(layoutInflater) }
    lateinit var viewModel: StoreConsumerViewModel
    private val fragments = ArrayList<Fragment>()
    /**
     * The last searched text, reused by load-more so later pages match the first.
     */
    private var keyword = ""
    private var pageIndex = 1

    private val searchAdapter by lazy {
        UIModuleAdapter<ItemStoreConsumerBinding, Customer>(
            ArrayList(),
            { parent, _ -> ItemStoreConsumerBinding.inflate(parent.layoutInflater(), parent, false) }
        ) { holder, _, item ->
            holder.binding.name.text = if (TextUtils.isEmpty(item.truename)) item.name else item.truename
            val carNumber = if (!TextUtils.isEmpty(item.carNumber)) item.carNumber else "暂无车牌"
            val mobile = if (!TextUtils.isEmpty(item.customerMobile)) item.customerMobile else "暂无电话"
            holder.binding.phone.text = "$carNumber・$mobile"
            holder.binding.consumerType.text = when (item.customerType) {
                1 -> "未到店"
                2 -> "已到店"
                3 -> "门店会员"
                else -> ""
            }
            holder.binding.consumeProject.text = "消费项目类型:" + item.consumeCategoryName
            holder.itemView.onClick {
                startActivity(Intent(it.context, StoreConsumerDetailActivity::class.java).putExtra("key_consumer", item))
            }
        }
    }

    override fun getRootView(): View = binding.root

    override fun initView() {
        viewModel = ViewModelProvider(this).get(StoreConsumerViewModel::class.java)
        binding.topBar.setTitle("门店客户")
        binding.topBar.setLeftImageListener { finish() }
        binding.tabLeftType.text = "未到店"
        binding.tabCenterType.text = "已到店"
        binding.tabRightType.text = "门店会员"
        // Types 1 to 3 are added in tab order, so pager position = type - 1.
        for (type in 1..3) {
            fragments.add(StoreConsumerTabFragment().apply {
                arguments = Bundle().apply { putInt(StoreConsumerTabFragment.KEY_CONSUMER_TYPE, type) }
            })
        }
        binding.vp.adapter = TabFragmentAdapter(supportFragmentManager, fragments)
        // Keeps all three fragments alive, so switching tabs does not rebuild them.
        binding.vp.offscreenPageLimit = 2
        // The first tab is highlighted by hand because the page listener is registered only in
        // initListener and reacts to changes.
        selectTab(0)
        binding.recyclerView.vertical().adapter = searchAdapter
        showSearch(false)
    }

    override fun initData() {
        viewModel.summaryLiveData.observe(this) {
            binding.tabLeftCount.text = it.notArriveCustomerCount.toString()
            binding.tabCenterCount.text = it.arriveCustomerCount.toString()
            binding.tabRightCount.text = it.storeVipCustomerCount.toString()
        }
        viewModel.consumerListLiveData.observe(this) {
            binding.refreshLayout.finishLoadmore()
            // Page 1 replaces the rows; later pages append.
            if (pageIndex == 1) searchAdapter.list.clear()
            it.customerList?.let { list -> searchAdapter.list.addAll(list) }
            searchAdapter.notifyDataSetChanged()
            val empty = searchAdapter.list.isEmpty()
            binding.emptyBackground.visibility = if (empty) View.VISIBLE else View.GONE
            binding.emptyText.text = "暂无数据"
            // Load-more stays on while the server total exceeds the rows held.
            binding.refreshLayout.setEnableLoadmore(it.total > searchAdapter.list.size)
        }
        viewModel.getSummary(RequestConsumeList())
    }

    override fun initListener() {
        // Tab clicks only move the pager; the highlight follows through onPageSelected.
        binding.tabLeft.onClick { binding.vp.currentItem = 0 }
        binding.tabCenter.onClick { binding.vp.currentItem = 1 }
        binding.tabRight.onClick { binding.vp.currentItem = 2 }
        binding.vp.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = selectTab(position)
        })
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
        // Search results page forward only; there is no pull-down refresh.
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout) {
                // Advances before the request, so the observer appends.
                pageIndex++
                requestSearch()
            }
        })
    }

    private fun selectTab(position: Int) {
        val types = arrayOf(binding.tabLeftType, binding.tabCenterType, binding.tabRightType)
        val counts = arrayOf(binding.tabLeftCount, binding.tabCenterCount, binding.tabRightCount)
        for (i in types.indices) {
            val color = resources.getColor(if (i == position) R.color.text_color_262980 else R.color.text_color_878C8D)
            (types[i] as TextView).setTextColor(color)
            counts[i].setTextColor(color)
        }
    }

    private fun search() {
        keyword = binding.editTextSearch.text.toString().trim()
        // An empty keyword returns to the tabs without a request; the old results stay in the
        // adapter but are hidden.
        showSearch(keyword.isNotEmpty())
        if (keyword.isNotEmpty()) {
            pageIndex = 1
            requestSearch()
        }
    }

    private fun requestSearch() {
        viewModel.getConsumerList(RequestConsumeList(keyword = keyword, pageCurrent = pageIndex))
    }

    private fun showSearch(searching: Boolean) {
        binding.tabLayout.visibility = if (searching) View.GONE else View.VISIBLE
        binding.vp.visibility = if (searching) View.GONE else View.VISIBLE
        binding.refreshLayout.visibility = if (searching) View.VISIBLE else View.GONE
        binding.ivClearIcon.visibility = if (searching) View.VISIBLE else View.GONE
        // The empty background is set by the search observer, so it is hidden here when the tabs
        // come back.
        if (!searching) binding.emptyBackground.visibility = View.GONE
    }
}
