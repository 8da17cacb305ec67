/*
 * Shows the paged send records for the coupon held by the host CouponDetailActivity, through a
 * CouponMainViewModel shared at activity scope. requestData asks for page pageIndex, and the
 * observer set up in initData receives the response. That observer reads pageIndex again to decide
 * whether to replace or append rows, so pageIndex must be updated before each request. onStart
 * resets it to 1 and load-more increments it.
 */
package com.car.lanrovia.smartStore.coupon

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.NetworkUtils
import com.car.lanrovia.R
import com.car.lanrovia.base.NewBaseFragment
import com.car.lanrovia.databinding.FragmentSendCouponStatusBinding
import com.car.lanrovia.databinding.ItemSendCouponDetailBinding
import com.car.lanrovia.module.adapter.NoMoreDataUIModuleAdapter
import com.car.lanrovia.smartStore.beans.SendCouponStatusBean
import com.car.lanrovia.smartStore.pushArrive.PushArriveActivity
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
import app.api.ApiConfig
import java.util.ArrayList

class SendCouponDetailFragment : NewBaseFragment() {
    /**
     * Assigned in initView, so it must be set before initData or requestData reads it.
     */
    lateinit var mViewModel: CouponMainViewModel
    private val binding: FragmentSendCouponStatusBinding by lazy { FragmentSendCouponStatusBinding.inflate(layoutInflater) }

    /**
     * Read by the observer when a response arrives. Its value then decides between the first-page
     * and later-page branches, not the value at request time.
     */
    var pageIndex = 1
    /**
     * The row binder fills in the name, time and title, then sets the arrow, the source label and
     * the click action according to sendType.
     */
    private val sendCouponStatusListAdapter by lazy {
        NoMoreDataUIModuleAdapter(
            ArrayList<SendCouponStatusBean>(),
            0,
            { parent, _ ->
                ItemSendCouponDetailBinding.inflate(parent.layoutInflater(), parent, false)
            },
            { holder, _, item ->
                holder.binding.tvUserName.text = (item.trueName).orEmpty().formatUserName(item.name.orEmpty(), item.sex)
                holder.binding.tvTime.text = DateUtils2.formatDashDateTime(item.createTime)
                // Rows are reused, so every branch sets visibility and click handling itself.
                // Otherwise a type 1 row could keep the arrow or the click action of a type 2 or 3
                // row it was rebound from.
                when (item.sendType) {
                    1 -> {
                        // The title is the type label, plus an underscore and actionName when
                        // actionName is non-empty. With actionName "A" it becomes label_A; with
                        // null or empty, just the label.
                        holder.binding.tvTitle.text =
                            "直接派发" + if (!TextUtils.isEmpty(item.actionName)) "_" + item.actionName else ""
                        holder.binding.ivRight.visibility = View.GONE
                        holder.binding.tvCheckFrom.visibility = View.GONE
                        holder.binding.root.setOnClickListener(null)
                    }
                    2 -> {
                        holder.binding.tvTitle.text =
                            "引流海报" + if (!TextUtils.isEmpty(item.actionName)) "_" + item.actionName else ""
                        holder.binding.ivRight.visibility = View.VISIBLE
                        holder.binding.tvCheckFrom.visibility = View.VISIBLE
                        holder.binding.root.onClick {
                            // Opens the poster detail page under the H5 shop base URL, passing
                            // this row's actionId as posterId.
                            ActivityJumper.openWebPageWithOptions(
                                "",
                                "${ApiConfig.h5ShopBaseUrl}saas/poster/make/detail?backApp=1&posterId=${item.actionId}",
                                true,
                                true
                            )
                        }

                    }
                    3 -> {
                        holder.binding.ivRight.visibility = View.VISIBLE
                        holder.binding.tvCheckFrom.visibility = View.VISIBLE
                        holder.binding.tvTitle.text =
                            "智能提醒" + if (!TextUtils.isEmpty(item.actionName)) "_" + item.actionName else ""
                        holder.binding.root.onClick {
                            startActivity(
                                Intent(
                                    context,
                                    PushArriveActivity::class.java
                                )
                            )
                        }

                    }
                }


            }
        )
    }

    override fun getRootView(): View {
        return binding.root
    }

    override fun initData() {
        mViewModel.sendCouponStatusBeanList.observe(this) {
            val dataList: ArrayList<SendCouponStatusBean>? = it.list
            // total counts rows across all pages. The load-more check below also depends on it.
            sendCouponStatusListAdapter.totalSize = it.total
            // Later pages are appended and hide the empty view once rows are shown; the first page
            // replaces the list and also resets the empty view to no-data.
            if (pageIndex != 1) {
                // Ends the loading state that onLoadMore started.
                binding.refreshLayout.finishLoadmore()
                dataList?.let { it1 -> sendCouponStatusListAdapter.list.addAll(it1) }
                sendCouponStatusListAdapter.notifyDataSetChanged()
                // The toast appears only for a non-null empty page. A null list adds nothing and
                // shows no toast.
                if (dataList?.isEmpty() == true) {
                    ToastUtil.toastText("暂无更多数据")
                }
                binding.emptyBackground.visibility =
                    if (sendCouponStatusListAdapter.list.isEmpty()) View.VISIBLE else View.GONE
                binding.emptyIcon.visibility =
                    if (sendCouponStatusListAdapter.list.isEmpty()) View.VISIBLE else View.GONE
                binding.emptyText.visibility =
                    if (sendCouponStatusListAdapter.list.isEmpty()) View.VISIBLE else View.GONE
            } else {
                sendCouponStatusListAdapter.list.clear()
                dataList?.let { it1 -> sendCouponStatusListAdapter.list.addAll(it1) }
                // Setting the adapter again, instead of notifying it, rebinds every row from the
                // replaced data.
                binding.rvSendCouponStatus.vertical().adapter = sendCouponStatusListAdapter
                binding.emptyBackground.visibility =
                    if (sendCouponStatusListAdapter.list.isEmpty()) View.VISIBLE else View.GONE
                binding.emptyIcon.visibility =
                    if (sendCouponStatusListAdapter.list.isEmpty()) View.VISIBLE else View.GONE
                binding.emptyText.visibility =
                    if (sendCouponStatusListAdapter.list.isEmpty()) View.VISIBLE else View.GONE
                // Restores the no-data icon and text, because requestData may have switched them
                // to the network-error state.
                binding.emptyIcon.setImageResource(R.drawable.permanent_empty_background)
                binding.emptyText.text = "暂无数据"
            }
            // Rows still on the server. With a total of 25 and 20 rows held, this is 5 and
            // load-more stays on; at 25 rows it is 0 and load-more turns off.
            val lastDataSize: Int =
                it.total - sendCouponStatusListAdapter.list.size
            binding.refreshLayout.setEnableLoadmore(lastDataSize > 0)
        }
    }

    override fun initView() {
        // Activity scope means this fragment shares the view model and its LiveData with other
        // users of the same activity.
        mViewModel = ViewModelProvider(requireActivity()).get(CouponMainViewModel::class.java)
        binding.rvSendCouponStatus.vertical().adapter = sendCouponStatusListAdapter
        initRefreshAndLoadMore()
    }

    override fun initListener() {
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start from the first page, whose response replaces the list.
        pageIndex = 1
        requestData()
    }

    private fun initRefreshAndLoadMore() {
        binding.refreshLayout.setBottomView(LoadingView(requireActivity()))
        // Pull-down refresh is off. The observer enables or disables load-more after each
        // response.
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onLoadMore(view: TwinklingRefreshLayout?) {
                super.onLoadMore(view)
                // pageIndex is now above 1, so this page's response goes to the append branch.
                pageIndex++
                requestData()
            }

            override fun onRefresh(refreshLayout: TwinklingRefreshLayout?) {
                super.onRefresh(refreshLayout)
                // Empties the rows before the first page arrives; the first-page branch clears
                // them again anyway.
                sendCouponStatusListAdapter.list.clear()
                pageIndex = 1
                requestData()
            }
        })
    }

    private fun requestData() {
        // The request below is sent either way. Its response then hides this state once the list
        // has rows, and a first-page response resets it to the no-data view.
        if (!NetworkUtils.isConnected()) {
            binding.emptyBackground.visibility = View.VISIBLE
            binding.emptyIcon.visibility = View.VISIBLE
            binding.emptyText.visibility = View.VISIBLE
            binding.emptyIcon.setImageResource(R.drawable.icon_network_exception)
            binding.emptyText.text = "网络异常，请检查网络后点击屏幕重试"
        }
        // The cast requires the host to be a CouponDetailActivity; curCoupon.id selects which
        // coupon's records are fetched.
        mViewModel.getSendCouponList(
            (requireActivity() as CouponDetailActivity).curCoupon.id,
            pageIndex = pageIndex
        )
    }
}
