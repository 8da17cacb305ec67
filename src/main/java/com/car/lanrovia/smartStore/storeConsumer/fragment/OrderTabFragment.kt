/*
 * Shows one customer's orders as a paged list. Arguments supply a user id and a person-info
 * string. requestData asks the activity-scoped StoreConsumerViewModel for pages of 20, and each
 * result posted to consumerOrderListLiveData goes to showList. pageIndex is the state shared
 * between the load listeners and showList: it decides whether a result replaces the adapter list
 * or is appended to it. viewModel is lateinit and is set in initView, so initView has to run
 * before initListener or initData use it.
 */
package com.car.lanrovia.smartStore.storeConsumer.fragment

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import app.api.ApiConfig
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ThreadUtils
import com.car.lanrovia.R
import com.car.lanrovia.base.NewBaseFragment
import com.car.lanrovia.databinding.FragmentCommonRecyclerviewBinding
import com.car.lanrovia.databinding.ItemCarServiceBinding
import com.car.lanrovia.databinding.ItemConsumerOrderBinding
import com.car.lanrovia.module.adapter.UIModuleAdapter
import com.car.lanrovia.module.adapter.UIModuleViewHolder
import com.car.lanrovia.smartStore.beans.ConsumerOrderbean
import com.car.lanrovia.smartStore.beans.Order
import com.car.lanrovia.smartStore.beans.Project
import com.car.lanrovia.smartStore.storeConsumer.StoreConsumerViewModel
import com.car.lanrovia.utils.ActivityJumper
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.footer.LoadingView
import com.talmedex.base.extend.layoutInflater
import com.talmedex.base.extend.load
import com.talmedex.base.extend.onClick
import com.talmedex.base.extend.resources
import com.talmedex.base.extend.vertical
import com.talmedex.base.utils.ScreenUtils
import com.talmedex.base.utils.ToastUtil

class OrderTabFragment : NewBaseFragment() {
    private val binding by lazy {
        FragmentCommonRecyclerviewBinding.inflate(
            layoutInflater,
        )
    }
    var userId = 0
    var personInfo = ""
    /**
     * Page number starting at 1. A value of 1 makes the next result replace the list, and any
     * higher value makes it append.
     */
    var pageIndex = 1
    lateinit var viewModel: StoreConsumerViewModel
    override fun getRootView(): View = binding.root

    override fun initData() {
        // Both keys are optional. A missing user id stays 0 and a missing person info stays empty,
        // but the !! throws if the person-info key is present and holds null.
        arguments?.apply {
            if (containsKey("key_user_id")) {
                userId = getInt("key_user_id", 0)
            }
            if (containsKey("key_person_info")) {
                personInfo = getString("key_person_info")!!
            }
        }
        requestData()
    }

    override fun initListener() {
        viewModel.consumerOrderListLiveData.observe(this) { listData ->
            showList(listData)
        }
    }

    override fun initView() {
        // Scoped to the activity rather than the fragment, so the ViewModel and its LiveData
        // outlive this fragment's view.
        viewModel = ViewModelProvider(requireActivity()).get(StoreConsumerViewModel::class.java)
        initRefreshAndLoadMore()
    }

    private fun initRefreshAndLoadMore() {
        binding.refreshLayout.setBottomView(LoadingView(context))
        // Pull-down refresh is disabled here, which leaves load-more as the path this setup turns
        // on.
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                super.onRefresh(refreshLayout)
                pageIndex = 1
                // The request is posted to the main thread after 1000 ms rather than sent at once.
                ThreadUtils.runOnUiThreadDelayed({
                    requestData()
                }, 1000)
            }

            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout) {
                super.onLoadMore(refreshLayout)
                // Incremented before the request so that showList sees a page above 1 and appends.
                // For example, after page 1 the next load asks for page 2.
                pageIndex++
                ThreadUtils.runOnUiThreadDelayed({
                    requestData()
                }, 1000)
            }
        })
    }

    private fun requestData() {
        // When NetworkUtils.isConnected() is false, this shows the error state, but the request below is still sent.
        if (!NetworkUtils.isConnected()) {
            binding.emptyBackground.isVisible = true
            binding.emptyIcon.isVisible = true
            binding.emptyText.isVisible = true
            binding.emptyIcon.setImageResource(R.mipmap.empty_network)
            binding.emptyText.text = "网络异常，请检查网络后点击屏幕重试"
        }
        // Page size is fixed at 20. The result comes back later through consumerOrderListLiveData,
        // not as a return value.
        viewModel.getConsumerOrderList(userId, 20, pageIndex)
    }

    private fun showList(orderbean: ConsumerOrderbean) {
        val list = orderbean.list
        if (pageIndex != 1) {
            // Ends the load-more spinner that onLoadMore started.
            binding.refreshLayout.finishLoadmore()
            list?.let { adapter.list.addAll(it) }
            adapter.notifyDataSetChanged()
            // An empty but non-null page means there are no more orders. A null list adds nothing
            // and shows no toast.
            if (list !=null&&list.isEmpty()) {
                ToastUtil.toastText("暂无更多数据")
            }
        } else {
            // A first page replaces whatever rows were held before, and the adapter is attached to
            // the list again.
            adapter.list.clear()
            list?.let { adapter.list.addAll(it) }
            binding.recyclerView.vertical().adapter = adapter
            // Exactly one of the empty placeholder and the refresh layout is visible, depending on
            // whether any orders were loaded.
            binding.emptyBackground.isVisible = adapter.list.isEmpty() || adapter.list.size == 0
            binding.refreshLayout.isVisible = adapter.list.isEmpty().not() && adapter.list.size != 0
            binding.emptyIcon.setImageResource(R.mipmap.empty_list)
            binding.emptyText.text = "暂无数据"
        }
        // Load-more stays enabled while the server total exceeds the rows held. For example, a
        // total of 45 with 40 rows leaves 5, so another page can load, while 45 of 45 disables it.
        val remaining = orderbean.total - adapter.list.size
        binding.refreshLayout.setEnableLoadmore(remaining > 0)

    }

    private val adapter by lazy {
        // Each bind builds a fresh nested adapter for that order's projects, so nested rows never
        // carry over from a previously bound order.
        UIModuleAdapter(ArrayList<Order>(), OrderItemBindingFactory) { holder, position, item ->
            val itemServiceAdapter = UIModuleAdapter(
                ArrayList<Project>(), ServiceItemBindingFactory, ServiceItemBinder
            )
            holder.binding.personInfo.text = personInfo
            var text: String
            var statusColor: Int

            // Status codes 0 to 3 each get their own label and colour, and only status 0 shows the
            // pay button. Any other code gets an empty label, the warning colour and no pay
            // button.
            when (item.status) {
                0 -> {
                    text = "待收款"
                    statusColor = resources.getColor(R.color.theme_warning_color)
                    holder.binding.payNow.isVisible = true
                }

                1 -> {
                    text = "待施工"
                    statusColor = resources.getColor(R.color.theme_warning_color)
                    holder.binding.payNow.isVisible = false
                }

                2 -> {
                    text = "已完成"
                    statusColor = resources.getColor(R.color.tag_2)
                    holder.binding.payNow.isVisible = false
                }

                3 -> {
                    text = "已取消"
                    statusColor = resources.getColor(R.color.theme_gray_75_color)
                    holder.binding.payNow.isVisible = false
                }

                else -> {
                    text = ""
                    statusColor = resources.getColor(R.color.theme_warning_color)
                    holder.binding.payNow.isVisible = false
                }
            }
            holder.binding.orderStatus.text = text
            holder.binding.orderStatus.setTextColor(statusColor)
            // needPay is in hundredths, so 1250 displays as 12.5.
            holder.binding.needPay.text = "${item.needPay.toFloat() / 100}"
            // The pay and detail buttons open the same web page, keyed by the order's orderSn.
            holder.binding.payNow.onClick {
                ActivityJumper.openWebPageWithOptions(
                    "", ApiConfig.h5ShopBaseUrl + "saas/operateOrder/detail?backApp=1&orderSn=${item.orderSn}", true, true
                )

            }
            holder.binding.seeDetail.onClick {
                ActivityJumper.openWebPageWithOptions(
                    "", ApiConfig.h5ShopBaseUrl + "saas/operateOrder/detail?backApp=1&orderSn=${item.orderSn}", true, true
                )
            }
            // When projects is null, the nested list stays empty.
            item.projects?.let { itemServiceAdapter.list.addAll(it) }
            holder.binding.recyclerView.vertical().adapter = itemServiceAdapter
        }
    }

    /**
     * Inflates one order row without attaching it to the parent. The view type is ignored.
     */
    private object OrderItemBindingFactory : (ViewGroup, Int) -> ItemConsumerOrderBinding {
        override fun invoke(parent: ViewGroup, viewType: Int): ItemConsumerOrderBinding {
            return ItemConsumerOrderBinding.inflate(parent.layoutInflater(), parent, false)
        }
    }

    /**
     * Binds one project row: the image gets 8 dp rounded corners, the price is converted from
     * hundredths as needPay is, and the category tag shows only when categoryName is non-empty.
     */
    private object ServiceItemBinder : (UIModuleViewHolder<ItemCarServiceBinding>, Int, Project) -> Unit {
        override fun invoke(
            holder: UIModuleViewHolder<ItemCarServiceBinding>,
            position: Int,
            item: Project,
        ) {
            holder.binding.avatar.load(item.imgUrl, R.drawable.no_picture_fill_icon, radius = ScreenUtils.dp2px(resources, 8f).toInt())
            holder.binding.serviceName.text = item.projectName
            holder.binding.serviceMoney.text = "￥${item.projectPrice.toFloat() / 100}"
            holder.binding.serviceDesc.text = item.detail
            if (!TextUtils.isEmpty(item.categoryName)) {
                holder.binding.tag.isVisible = true
                holder.binding.tag.text = item.categoryName
            } else {
                holder.binding.tag.isVisible = false
            }
        }
    }

    /**
     * Inflates one project row for the nested list inside an order row.
     */
    private object ServiceItemBindingFactory : (ViewGroup, Int) -> ItemCarServiceBinding {
        override fun invoke(parent: ViewGroup, viewType: Int): ItemCarServiceBinding {
            return ItemCarServiceBinding.inflate(parent.layoutInflater(), parent, false)
        }
    }
}
