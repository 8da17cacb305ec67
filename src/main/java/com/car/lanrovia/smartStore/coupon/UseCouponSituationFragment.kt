/*
 * Shows a paged list of coupon usage records, and tapping a record opens that order's detail web
 * page. requestData asks the shared CouponMainViewModel for the page in pageIndex, filtered by the
 * host activity's curType. The observer in initData then fills the adapter: page 1 replaces the
 * list and toggles the empty view, and later pages are appended. After each result, load-more
 * stays enabled only while the server total exceeds the rows held. mViewModel is lateinit, so
 * initView must set it before initData runs.
 */
package com.car.lanrovia.smartStore.coupon

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import app.api.ApiConfig
import com.blankj.utilcode.util.NetworkUtils
import com.car.lanrovia.R
import com.car.lanrovia.base.NewBaseFragment
import com.car.lanrovia.databinding.FragmentUseCouponStatusBinding
import com.car.lanrovia.databinding.ItemSendCouponStatusBinding
import com.car.lanrovia.module.adapter.NoMoreDataUIModuleAdapter
import com.car.lanrovia.module.adapter.NoMoreDataUIModuleViewHolder
import com.car.lanrovia.smartStore.beans.UseCouponStatusBean
import com.car.lanrovia.utils.ActivityJumper
import com.car.lanrovia.utils.DateUtils2
import com.car.lanrovia.utils.formatUserName
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.footer.LoadingView
import com.talmedex.base.extend.isEmpty
import com.talmedex.base.extend.layoutInflater
import com.talmedex.base.extend.onClick
import com.talmedex.base.extend.vertical
import com.talmedex.base.utils.ToastUtil
import java.util.ArrayList

/**
 * Must be hosted by a CouponMainActivity, because requestData casts requireActivity() to it to
 * read curType.
 */
class UseCouponSituationFragment : NewBaseFragment() {
    private val binding by lazy { FragmentUseCouponStatusBinding.inflate(layoutInflater) }
    /**
     * Lazy, so one adapter lives for the fragment, and its list is the only store of loaded rows,
     * mutated by both the observer and onRefresh.
     */
    private val couponInfoListAdapter by lazy {
        NoMoreDataUIModuleAdapter<ItemSendCouponStatusBinding, UseCouponStatusBean>(
            arrayListOf(),
            0,
            { parent: ViewGroup, _: Int ->
                ItemSendCouponStatusBinding.inflate(parent.layoutInflater(), parent, false)
            },
            { holder: NoMoreDataUIModuleViewHolder<ItemSendCouponStatusBinding>, _: Int, item: UseCouponStatusBean ->
                holder.binding.tvSendCouponType.text = if (item.type == 1) "【折扣券】" else "【免费券】"
                // Type 1 shows the discount, e.g. discount 8 gives "8折券"; any other type is shown
                // as a free trial coupon, matching the label above.
                holder.binding.tvSendCouponName.text = if (item.type == 1) "${item.discount}折券" else "免费体验券"
                holder.binding.tvSendCouponCustomerName.text = (item.trueName).orEmpty().formatUserName(item.name.orEmpty(), item.sex)
                holder.binding.tvSendCouponTime.text = DateUtils2.formatDashDateTime(item.createTime)
                holder.binding.tvSendCouponActionName.text = "订单编号：${item.orderSn}"

                holder.binding.root.onClick {
                    // The order number is appended as the orderSn query parameter, unencoded,
                    // after the shared h5 shop base URL.
                    val h5Url = ApiConfig.h5ShopBaseUrl + "saas/operateOrder/detail?backApp=1&orderSn=" + item.orderSn
                    ActivityJumper.openWebPageWithOptions("", h5Url, true, true)
                }
            }
        )
    }

    /**
     * Page to fetch next; the observer treats 1 as a fresh load that replaces the list, and any
     * other value as a page to append.
     */
    var pageIndex: Int = 1
    lateinit var mViewModel: CouponMainViewModel

    override fun getRootView(): View {
        return binding.root
    }

    override fun initData() {
        requestData() // the first page, as SendCouponSituationFragment loads its own
        mViewModel.useCouponStatusBeanList.observe(this) {
            val allDatas = it.list as ArrayList<UseCouponStatusBean>?
            couponInfoListAdapter.totalSize = it.total
            // Branches on pageIndex, not on the response, so the value must be set before
            // requestData is called.
            if (pageIndex != 1) {
                binding.refreshLayout.finishLoadmore()
                allDatas?.let { couponInfoListAdapter.list.addAll(it) }
                couponInfoListAdapter.notifyDataSetChanged()
                // A later page that returns no rows only produces a toast; the list is left
                // unchanged.
                if (allDatas?.isEmpty() == true) ToastUtil.toastText("暂无更多数据")
            } else {
                couponInfoListAdapter.list.clear()
                allDatas?.let { couponInfoListAdapter.list.addAll(it) }
                // Re-attaching the adapter redraws every row, which stands in for a notify call in
                // this branch.
                binding.rvUseCouponStatus.vertical().adapter = couponInfoListAdapter
                // These visibility calls also clear a network-error view that requestData may have
                // shown, once page 1 returns rows.
                binding.emptyBackground.isVisible = couponInfoListAdapter.list.isEmpty()
                binding.emptyIcon.isVisible = couponInfoListAdapter.list.isEmpty()
                binding.emptyText.isVisible = couponInfoListAdapter.list.isEmpty()

                binding.emptyIcon.setImageResource(R.mipmap.empty_search)
                binding.emptyText.text = "暂无数据"
            }
            // Example: total 25 with 20 rows held leaves 5, so load-more stays on; at 25 rows it
            // turns off.
            val leftData = it.total - couponInfoListAdapter.list.size
            binding.refreshLayout.setEnableLoadmore(leftData > 0)
        }
    }

    override fun initView() {
        // Scoped to the activity, so this fragment shares the ViewModel and its LiveData with
        // anything else that gets it from the same activity.
        mViewModel = ViewModelProvider(requireActivity()).get(CouponMainViewModel::class.java)
        binding.rvUseCouponStatus.vertical().adapter = couponInfoListAdapter
        initRefreshAndLoadMore()
    }

    override fun initListener() {
    }

    /**
     * 刷新加载
     */
    private fun initRefreshAndLoadMore() {
        binding.refreshLayout.setBottomView(LoadingView(requireActivity()))
        // Pull-to-refresh is disabled, so the load-more gesture at the bottom is the only active
        // trigger.
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                super.onRefresh(refreshLayout)
                couponInfoListAdapter.list.clear()
                pageIndex = 1
                requestData()
            }
            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout?) {
                super.onLoadMore(refreshLayout)
                // Incremented before the request so that the resulting response takes the append
                // branch in the observer.
                pageIndex++
                requestData()
            }
        })
    }

    /**
     * 更新数据
     */
    private fun requestData() {
        // When offline, the empty area switches to a network-error icon and message.
        if (!NetworkUtils.isConnected()) {
            binding.emptyBackground.visibility = View.VISIBLE
            binding.emptyIcon.visibility = View.VISIBLE
            binding.emptyText.visibility = View.VISIBLE

            binding.emptyIcon.setImageResource(R.mipmap.network_exceptional_icon)
            binding.emptyText.text = "网络异常，请检查网络后点击屏幕重试"
        }
        // This request is issued even when offline.
        mViewModel.getUseCouponList(
            type = (requireActivity() as CouponMainActivity).curType,
            pageIndex = pageIndex
        )
    }
}
