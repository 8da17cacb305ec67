/*
 * Shows a paged list of coupon-send records from the activity-scoped CouponMainViewModel, with
 * load-more paging and an empty or network-error placeholder. requestData asks the view model for
 * the page in pageIndex and the host activity's current type. Results come back through the
 * observed LiveData, where page 1 replaces the list and later pages are appended. initView must
 * run before initData, because it assigns mViewModel, which both initData and requestData read.
 */
package com.car.lanrovia.smartStore.coupon

import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.blankj.utilcode.util.NetworkUtils
import com.car.lanrovia.R
import com.car.lanrovia.base.NewBaseFragment
import com.car.lanrovia.databinding.FragmentSendCouponStatusBinding
import com.car.lanrovia.module.adapter.NoMoreDataUIModuleAdapter
import com.car.lanrovia.smartStore.beans.SendCouponStatusBean
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.footer.LoadingView
import com.talmedex.base.extend.isEmpty
import com.talmedex.base.extend.vertical
import com.talmedex.base.utils.ToastUtil

class SendCouponSituationFragment : NewBaseFragment() {

    private val binding by lazy { FragmentSendCouponStatusBinding.inflate(layoutInflater) }
    /**
     * This is a 1-based page number, and the observer reads it to choose between replacing and
     * appending results.
     */
    var pageIndex = 1

    private val sendCouponStatusListAdapter by lazy {
        NoMoreDataUIModuleAdapter(
            arrayListOf(),
            0,
            ItemBindingCreator::inflate,
            ItemBinder(this)::bind
        )
    }

    /**
     * It is scoped to the host activity through requireActivity, so fragments of that activity
     * share the same instance.
     */
    lateinit var mViewModel: CouponMainViewModel


    override fun getRootView(): View = binding.root

    override fun initData() {
        requestData()

        mViewModel.sendCouponStatusBeanList.observe(this, Observer {
            // A null list is tolerated: nothing is added, but the total and the load-more state
            // are still updated.
            val list = it.list as ArrayList<SendCouponStatusBean>?
            sendCouponStatusListAdapter.totalSize = it.total
            if (pageIndex != 1) {
                binding.refreshLayout.finishLoadmore()
                list?.let {
                    sendCouponStatusListAdapter.list.addAll(it)
                }
                sendCouponStatusListAdapter.notifyDataSetChanged()

                // Only an empty appended page is reported as having no more data; an empty first
                // page shows the placeholder instead.
                if (list?.isEmpty() == true)
                    ToastUtil.toastText("暂无更多数据")
            } else {
                sendCouponStatusListAdapter.list.run {
                    clear()
                    list?.let {
                        addAll(it)
                    }
                    binding.rvSendCouponStatus.vertical().adapter = sendCouponStatusListAdapter
                    binding.emptyBackground.visibility =
                        if (sendCouponStatusListAdapter.list.isEmpty()) View.VISIBLE else View.GONE
                    binding.emptyIcon.visibility =
                        if (sendCouponStatusListAdapter.list.isEmpty()) View.VISIBLE else View.GONE
                    binding.emptyText.visibility =
                        if (sendCouponStatusListAdapter.list.isEmpty()) View.VISIBLE else View.GONE
                    binding.emptyIcon.setImageResource(R.drawable.ic_car_follow_empty)
                    binding.emptyText.text = "暂无数据"
                }
            }

            // Loading more stays enabled only while the server still has items left
            val hasMore: Int = it.total - sendCouponStatusListAdapter.list.size
            // With a total of 25 and 20 items held, 5 remain and load-more stays on; once all 25
            // are held, it turns off.
            binding.refreshLayout.setEnableLoadmore(hasMore > 0)
        })

    }


    override fun initView() {
        mViewModel = ViewModelProvider(requireActivity()).get(CouponMainViewModel::class.java)
        binding.rvSendCouponStatus.vertical().adapter = sendCouponStatusListAdapter
        initRefreshAndLoadMore()
    }

    override fun initListener() {
    }

    private fun initRefreshAndLoadMore() {
        binding.refreshLayout.setBottomView(LoadingView(requireActivity()))

        // Pull-to-refresh is switched off here, so paging happens through load-more.
        binding.refreshLayout.setEnableRefresh(false)

        binding.refreshLayout.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                super.onRefresh(refreshLayout)
                sendCouponStatusListAdapter.list.clear()
                // Resetting to page 1 makes the observer take the replace branch.
                pageIndex = 1
                requestData()
            }

            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout) {
                super.onLoadMore(refreshLayout)
                // The page is advanced before the request, so the observer sees a page other than
                // 1 and appends.
                pageIndex++
                requestData()
            }
        })

    }


    private fun requestData() {
        // When offline, the network-error placeholder is shown, but the request below is still
        // sent.
        if (!NetworkUtils.isConnected()) {
            binding.emptyBackground.visibility = View.VISIBLE
            binding.emptyIcon.visibility = View.VISIBLE
            binding.emptyText.visibility = View.VISIBLE
            binding.emptyIcon.setImageResource(R.drawable.ic_default_network_error)
            binding.emptyText.text = "网络异常，请检查网络后点击屏幕重试"
        }
        // The cast requires the host activity to be CouponMainActivity, and its curType is passed
        // as the type argument.
        mViewModel.getSendCouponList(type = (requireActivity() as CouponMainActivity).curType, pageIndex = pageIndex)
    }


}
