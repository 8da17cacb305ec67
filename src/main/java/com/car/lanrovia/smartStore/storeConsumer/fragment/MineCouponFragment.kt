/*
 * Shows the user's coupons as a paged, vertically scrolling list that grows through the refresh
 * layout's load-more footer. The flow is as follows. initView takes the activity-scoped
 * StoreConsumerViewModel, reads the user id and attaches the adapter. onStart and each load-more
 * call requestData. The ViewModel's LiveData then delivers each page to onCouponInfoChanged. The
 * shared pageIndex field decides whether that page replaces the list (page 1) or is appended to
 * it. mViewModel must be assigned before initListener observes it, or the lateinit access throws.
 */
package com.car.lanrovia.smartStore.storeConsumer.fragment

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.NetworkUtils
import com.car.lanrovia.R
import com.car.lanrovia.base.NewBaseFragment
import com.car.lanrovia.databinding.FragmentAllCouponBinding
import com.car.lanrovia.databinding.ItemCouponInfoBinding
import com.car.lanrovia.module.adapter.UIModuleAdapter
import com.car.lanrovia.smartStore.beans.CouponInfoBean
import com.car.lanrovia.smartStore.beans.PageDataBean
import com.car.lanrovia.smartStore.storeConsumer.StoreConsumerViewModel
import com.car.lanrovia.utils.DateUtils2
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.footer.LoadingView
import com.talmedex.base.extend.isEmpty
import com.talmedex.base.extend.layoutInflater
import com.talmedex.base.extend.onClick
import com.talmedex.base.extend.vertical
import com.talmedex.base.utils.ToastUtil

/**
 * @file 我的优惠券列表页面
 */
class MineCouponFragment : NewBaseFragment() {

    /**
     * Inflated lazily on first use, which happens in getRootView.
     */
    private val binding by lazy { FragmentAllCouponBinding.inflate(layoutInflater) }
    /**
     * Obtained from the host activity's ViewModelProvider, so the instance outlives this fragment
     * and is shared with anything else using the same activity scope.
     */
    lateinit var mViewModel: StoreConsumerViewModel

    /**
     * Filled in initView from the "key_user_id" argument, with 0 as the getInt default, and sent
     * with every page request.
     */
    var userId = 0                                                        // 用户id

    private val couponInfoBeanList = ArrayList<CouponInfoBean>()          // 优惠券条目
    private val couponInfoListAdapter by lazy {                            // 优惠券列表适配器
        // The bind block maps type 1 to a discount coupon. For example, a discount of 8 shows "8折"
        // with the title 折扣券. Any other type shows 免费 and 免费体验券.
        UIModuleAdapter<ItemCouponInfoBinding, CouponInfoBean>(couponInfoBeanList, { parent, viewType ->
            ItemCouponInfoBinding.inflate(parent.layoutInflater(), parent, false)
        }, { holder, _, couponBean ->
            // 设置优惠券名
            holder.binding.tvDiscountNum.text = if (couponBean.type == 1) "${couponBean.discount}折" else "免费"
            holder.binding.tvCouponTitle.text = if (couponBean.type == 1) "折扣券" else "免费体验券"

            // 设置优惠券有效期
            holder.binding.tvCouponTime.text = DateUtils2.formatDotDate(couponBean.beginTime) + "~" + DateUtils2.formatDotDate(couponBean.endTime)

            // 设置优惠券适用范围
            var projectDetail = ""
            // Two strings are built from the projects. For projects A and B, the summary becomes
            // "适用范围：A、B" and the detail becomes "1:A\n2:B". A null list leaves only the prefix and
            // an empty detail.
            var project = "适用范围："
            val projects = couponBean.projects
            projects?.forEachIndexed { index, projectBean ->
                projectDetail += if (index == 0) {
                    "${index + 1}:${projectBean.projectName}"
                } else {
                    "\n${index + 1}:${projectBean.projectName}"
                }

                project += if (index == 0) {
                    projectBean.projectName
                } else {
                    "、${projectBean.projectName}"
                }
            }
            holder.binding.tvCouponAbout.text = project
            holder.binding.tvCouponAboutDetail.text = projectDetail

            // 设置优惠券细则的展开和收起
            holder.binding.couponAboutLayout.onClick {
                // The expanded state is stored on the bean rather than the view holder, so it
                // survives scrolling.
                couponBean.showDetail = !couponBean.showDetail
                holder.binding.tvCouponAboutDetail.visibility =
                    if (couponBean.showDetail) View.VISIBLE else View.GONE
            }
            // Recycled holders would otherwise keep the previous item's visibility, so it is
            // reapplied from the bean on every bind.
            holder.binding.tvCouponAboutDetail.visibility =
                if (!couponBean.showDetail) View.GONE else View.VISIBLE
        })
    }

    /**
     * Page 1 means the next response replaces the list. Any higher value means the response is
     * appended.
     */
    var pageIndex = 1          // 页码

    override fun getRootView(): View = binding.root

    override fun initListener() {
        // 优惠券列表数据的观察
        mViewModel.couponInfoBeanList.observe(this) {
            onCouponInfoChanged(it)
        }

    }

    /**
     * @desc 优惠券列表数据的改变
     */
    private fun onCouponInfoChanged(pageinfo: PageDataBean<ArrayList<CouponInfoBean>>) {
        val pageInfoInnerDatas = pageinfo.list
        if (pageIndex != 1) {
            // Stops the load-more footer animation that onLoadMore started.
            binding.refreshLayout.finishLoadmore()
            pageInfoInnerDatas?.let { couponList ->
                couponInfoListAdapter.list.addAll(couponList)             // 加载更多的数据放入当前列表
            }
            couponInfoListAdapter.notifyDataSetChanged()
            // 没有更多数据时提示
            if (isEmpty(pageInfoInnerDatas)) {
                ToastUtil.toastText("暂无更多数据")
            }
        } else {
            // This branch handles the first page, which replaces the whole list and decides
            // whether the no-data placeholder is shown.
            couponInfoListAdapter.list.clear()
            pageInfoInnerDatas?.let {
                couponInfoListAdapter.list.addAll(it)
            }
            binding.rvAllCoupon.vertical().adapter = couponInfoListAdapter
            // 没有数据的时候展示无数据占位图
            binding.emptyBackground.visibility =
                if (couponInfoListAdapter.list.isEmpty()) View.VISIBLE else View.GONE
            binding.emptyIcon.visibility =
                if (couponInfoListAdapter.list.isEmpty()) View.VISIBLE else View.GONE
            binding.emptyText.visibility =
                if (couponInfoListAdapter.list.isEmpty()) View.VISIBLE else View.GONE
            binding.emptyIcon.setImageResource(R.drawable.no_data_icon)
            binding.emptyText.text = "暂无数据"
        }
        // Load-more stays enabled while items remain. For example, with a total of 25 and 20
        // loaded, 5 remain, so it stays on. Once all 25 are loaded, it is disabled.
        val totalSize = pageinfo.total
        val unLoadSize = totalSize - couponInfoListAdapter.list.size
        binding.refreshLayout.setEnableLoadmore(unLoadSize > 0)
    }

    override fun initData() {

    }

    override fun initView() {
        // 初始化viewModel 用来获取数据
        mViewModel = ViewModelProvider(requireActivity()).get(StoreConsumerViewModel::class.java)

        // 获取到上个页面传过来的user_id
        userId = arguments?.getInt("key_user_id", 0)!!

        binding.rvAllCoupon.vertical().adapter = couponInfoListAdapter

        // 初始化刷新加载
        initRefreshAndLoadMore()

    }

    /**
     * This reloads from the first page each time the fragment starts.
     */
    override fun onStart() {
        // This runs again whenever the fragment returns to the foreground, so the list is rebuilt
        // through the first-page branch.
        super.onStart()
        // 请求拉取数据
        pageIndex = 1
        requestData()
    }

    /**
     * @desc   初始化刷新加载
     */
    private fun initRefreshAndLoadMore() {
        // 加载
        binding.refreshLayout.setBottomView(LoadingView(requireActivity()))
        // Pull-to-refresh is off, so onLoadMore is the callback the user can trigger here.
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                super.onRefresh(refreshLayout)
                couponInfoBeanList.clear()
                pageIndex = 1
                requestData()
            }

            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout?) {
                super.onLoadMore(refreshLayout)
                // The page number is advanced before the request so that the response takes the
                // append branch.
                pageIndex ++
                requestData()
            }
        })
    }

    /**
     * @desc 拉取数据
     */
    private fun requestData() {
        // The network placeholder is shown when offline, but the request is still sent. Only a
        // first-page response hides the placeholder again.
        if (!NetworkUtils.isConnected()) {
            // 无网络时展示网络异常占位图
            binding.emptyBackground.visibility = View.VISIBLE
            binding.emptyIcon.visibility = View.VISIBLE
            binding.emptyText.visibility = View.VISIBLE
            binding.emptyIcon.setImageResource(R.drawable.no_net_icon)
            binding.emptyText.text = "网络异常，请检查网络后点击屏幕重试"
        }
        // The result arrives asynchronously through couponInfoBeanList and is handled in
        // onCouponInfoChanged.
        mViewModel.getMineCouponList(userId, pageIndex)
    }
}
