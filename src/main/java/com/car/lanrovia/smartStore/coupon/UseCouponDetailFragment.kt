/*
 * Shows a paged list of use records for the coupon held by the hosting CouponDetailActivity.
 * Requests go through the activity-scoped CouponMainViewModel, and each result comes back through
 * its useCouponStatusBeanList LiveData, which initData observes. The shared pageIndex decides how
 * a result is applied: page 1 replaces the rows and any later page appends to them. onStart and
 * refresh reset pageIndex to 1, while load-more increments it before each request. initView must
 * run before initData and requestData, because it assigns mViewModel.
 */
package com.car.lanrovia.smartStore.coupon

import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.api.ApiConfig
import com.blankj.utilcode.util.NetworkUtils
import com.car.lanrovia.R
import com.car.lanrovia.base.NewBaseFragment
import com.car.lanrovia.databinding.FragmentUseCouponStatusBinding
import com.car.lanrovia.databinding.ItemUseCouponDetailBinding
import com.car.lanrovia.module.adapter.NoMoreDataUIModuleAdapter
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

class UseCouponDetailFragment : NewBaseFragment() {

    private val binding by lazy { FragmentUseCouponStatusBinding.inflate(layoutInflater) }
    /**
     * One-based page number sent with each request and read again when the result arrives, so a
     * result is applied according to the value at arrival time.
     */
    var pageIndex: Int = 1
    /**
     * Obtained from the activity's ViewModelProvider, so the instance is shared with the activity;
     * any use before initView throws UninitializedPropertyAccessException.
     */
    lateinit var mViewModel: CouponMainViewModel

    /**
     * Starts with an empty list; the fragment changes that list directly and then refreshes the
     * view itself.
     */
    private val useCouponListAdapter by lazy {
        NoMoreDataUIModuleAdapter(
            arrayListOf<UseCouponStatusBean>(),
            0,
            { parent, _ ->
                ItemUseCouponDetailBinding.inflate(
                    parent.layoutInflater(),
                    parent,
                    false
                )
            },
            { viewHolder, _, item ->
                viewHolder.binding.tvUserName.text = item.let {
                    (it.trueName).orEmpty().formatUserName(it.name.orEmpty(), it.sex)
                }
                viewHolder.binding.tvTime.text = item.let {
                    DateUtils2.formatDotDateTime(it.createTime)
                }
                viewHolder.binding.tvTitle.text = "订单编号：" + item.let {
                    it.orderSn
                }
                // Opens the shop web order-detail page for this row's orderSn; the URL is
                // ApiConfig.h5ShopBaseUrl plus a fixed path with backApp=1.
                viewHolder.binding.tvCheckFrom.onClick {

                    ActivityJumper.openWebPageWithOptions(
                        "",
                        ApiConfig.h5ShopBaseUrl + "saas/operateOrder/detail?backApp=1&orderSn=" + item.orderSn,
                        true,
                        true
                    )

                }

            },

            )
    }


    override fun getRootView(): View {
        return binding.root
    }

    override fun initListener() {
    }

    override fun initView() {
        // Scoped to requireActivity(), so every request and result goes through the activity's
        // shared instance.
        mViewModel = ViewModelProvider(requireActivity()).get(CouponMainViewModel::class.java)

        binding.rvUseCouponStatus.vertical().let {
            it.adapter = useCouponListAdapter
        }
        initRefreshAndLoadMore()
    }

    override fun initData() {
        // Each emission is one page of results together with the overall total.
        mViewModel.useCouponStatusBeanList.observe(this) {
            it.let { data ->

                val newData = data.list as ArrayList<UseCouponStatusBean>?

                useCouponListAdapter.totalSize=data.total


                // Any page other than the first is appended to what is already shown and hides
                // the empty-state views once rows are shown; page 1 replaces the list and also
                // resets those views to no-data.
                if (pageIndex != 1) {

                    // Ends the footer loading animation that onLoadMore started.
                    binding.refreshLayout.finishLoadmore()

                    newData?.let { it1 -> useCouponListAdapter.list.addAll(it1) }
                    useCouponListAdapter.notifyDataSetChanged()
                    // The toast appears only for an empty page list; a null list adds nothing and
                    // shows no toast.
                    if (newData?.isEmpty() == true) {
                        ToastUtil.toastText("暂无更多数据")
                    }
                    binding.emptyBackground.visibility =
                        if (useCouponListAdapter.list.isEmpty()) View.VISIBLE else View.GONE
                    binding.emptyIcon.visibility =
                        if (useCouponListAdapter.list.isEmpty()) View.VISIBLE else View.GONE
                    binding.emptyText.visibility =
                        if (useCouponListAdapter.list.isEmpty()) View.VISIBLE else View.GONE
                } else {
                    useCouponListAdapter.list.clear()
                    newData?.let { it1 -> useCouponListAdapter.list.addAll(it1) }
                    // Setting the adapter again rebinds the whole list instead of calling
                    // notifyDataSetChanged.
                    binding.rvUseCouponStatus.vertical().adapter = useCouponListAdapter
                    binding.emptyBackground.visibility =
                        if (useCouponListAdapter.list.isEmpty()) View.VISIBLE else View.GONE

                    binding.emptyIcon.visibility =
                        if (useCouponListAdapter.list.isEmpty()) View.VISIBLE else View.GONE

                    binding.emptyText.visibility =
                        if (useCouponListAdapter.list.isEmpty()) View.VISIBLE else View.GONE

                    // Restores the no-data icon and text, replacing the no-network ones that
                    // requestData may have set.
                    binding.emptyIcon.setImageResource(R.drawable.ic_coupon_list_empty)
                    binding.emptyText.text = "暂无数据"
                }

                // Example: with a total of 25 and 20 rows shown this is 5, so load-more stays
                // enabled; once all 25 are shown it is 0 and load-more turns off.
                val differenceNumber = data.total - useCouponListAdapter.list.size

                binding.refreshLayout.setEnableLoadmore(differenceNumber > 0)

            }

        }
    }

    override fun onStart() {
        super.onStart()
        // A request goes out on every start, reloading from the first page.
        pageIndex = 1
        requestData()
    }


    private fun initRefreshAndLoadMore() {
        binding.refreshLayout.setBottomView(LoadingView(requireActivity()))
        // Pull-to-refresh is off, so paging on this layout comes from load-more at the bottom.
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout?) {
                super.onLoadMore(refreshLayout)
                // Incremented before the request, so the observer treats the result as a later
                // page and appends it.
                pageIndex++
                requestData()
            }

            override fun onRefresh(refreshLayout: TwinklingRefreshLayout?) {
                super.onRefresh(refreshLayout)
                // Clears the shown rows before page 1 is fetched again.
                useCouponListAdapter.list.clear()
                pageIndex = 1
                requestData()
            }
        })
    }

    /**
     * Casts the host to CouponDetailActivity to get the current coupon id, so it throws
     * ClassCastException if another activity hosts this fragment.
     */
    private fun requestData() {
        // When offline, the no-network state is shown, but the request below is still made.
        if (!NetworkUtils.isConnected()) {
            binding.emptyBackground.visibility = View.VISIBLE
            binding.emptyIcon.visibility = View.VISIBLE
            binding.emptyText.visibility = View.VISIBLE
            binding.emptyIcon.setImageResource(R.drawable.ic_no_wifi)
            binding.emptyText.text = "网络异常，请检查网络后点击屏幕重试"
        }
        // The second parameter keeps its default value
        mViewModel.getUseCouponList(
            (requireActivity() as CouponDetailActivity).curCoupon.id,
            pageIndex = pageIndex
        )
    }

}
