/*
 * Lists coupons page by page in a load-more list, fetching them through an activity-scoped
 * CouponMainViewModel and rendering each CouponInfoBean as an expandable card. requestData asks
 * the ViewModel for the current page using the host activity's curType. The LiveData observer then
 * either replaces the list on page 1 or appends to it, and decides from the server total whether
 * load-more stays enabled. pageIndex is the shared state: onLoadMore bumps it before requesting,
 * so the observer can tell a first load from an appended page. initView must run before initData,
 * because it assigns the lateinit ViewModel.
 */
package com.car.lanrovia.smartStore.coupon

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.NetworkUtils
import com.car.lanrovia.R
import com.car.lanrovia.base.NewBaseFragment
import com.car.lanrovia.databinding.FragmentAllCouponBinding
import com.car.lanrovia.databinding.ItemCouponInfoBinding
import com.car.lanrovia.module.adapter.NoMoreDataUIModuleAdapter
import com.car.lanrovia.module.adapter.NoMoreDataUIModuleViewHolder
import com.car.lanrovia.smartStore.beans.CouponInfoBean
import com.car.lanrovia.utils.DateUtils2
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.footer.LoadingView
import com.talmedex.base.extend.isEmpty
import com.talmedex.base.extend.layoutInflater
import com.talmedex.base.extend.onClick
import com.talmedex.base.extend.vertical
import com.talmedex.base.utils.ToastUtil

class AllCouponFragment : NewBaseFragment() {

    private val binding: FragmentAllCouponBinding by lazy { FragmentAllCouponBinding.inflate(layoutInflater) }
    /**
     * Page being requested; 1 means the observer replaces the list rather than appending to it.
     */
    var pageIndex = 1
    lateinit var mViewModel: CouponMainViewModel
    /**
     * Built by a function object, so the adapter starts with an empty backing list that the
     * observer fills.
     */
    private val couponInfoListAdapter: NoMoreDataUIModuleAdapter<ItemCouponInfoBinding, CouponInfoBean> by lazy(
        CouponInfoAdapterFactory.ADAPTER_FACTORY
    )

    override fun getRootView(): View {
        return binding.root
    }

    override fun initData() {
        requestData() // the first page, as SendCouponSituationFragment loads its own
        mViewModel.couponInfoBeanList.observe(this) { bean ->
            val list = bean.list as ArrayList<CouponInfoBean>?
            couponInfoListAdapter.totalSize = bean.total
            if (pageIndex != 1) {
                // Stops the load-more footer that onLoadMore started before the new page is
                // appended.
                binding.refreshLayout.finishLoadmore()
                if (list != null) {
                    couponInfoListAdapter.list.addAll(list)
                }
                couponInfoListAdapter.notifyDataSetChanged()
                // An empty later page shows a no-more-data toast, while a null list adds nothing
                // and shows no toast.
                if (list?.isEmpty() == true) {
                    ToastUtil.toastText("暂无更多数据")
                }
            } else {
                couponInfoListAdapter.list.clear()
                if (list != null) {
                    couponInfoListAdapter.list.addAll(list)
                }
                // The adapter is attached again after the first page, and the three empty-state
                // views appear only when no coupon came back.
                binding.rvAllCoupon.vertical().adapter = couponInfoListAdapter
                binding.emptyBackground.visibility =
                    if (couponInfoListAdapter.list.isEmpty()) View.VISIBLE else View.GONE
                binding.emptyIcon.visibility =
                    if (couponInfoListAdapter.list.isEmpty()) View.VISIBLE else View.GONE
                binding.emptyText.visibility =
                    if (couponInfoListAdapter.list.isEmpty()) View.VISIBLE else View.GONE
                binding.emptyIcon.setImageResource(R.drawable.img_project_list_empty)
                binding.emptyText.text = "暂无数据"
            }
            // Load-more stays on while rows remain: for example, total 25 with 20 loaded gives 5
            // and keeps it on, and after the next 5 arrive it gives 0 and turns it off.
            val remindSize = bean.total.minus(couponInfoListAdapter.list.size)
            binding.refreshLayout.setEnableLoadmore(if (remindSize <= 0) false else true)
        }
    }

    override fun initView() {
        // Scoped to the activity, so every fragment that asks this activity for it gets the same
        // ViewModel instance.
        mViewModel = ViewModelProvider(requireActivity())[CouponMainViewModel::class.java]
        binding.rvAllCoupon.vertical().adapter = couponInfoListAdapter
        initRefreshAndLoadMore()
    }

    override fun initListener() {

    }

    private fun initRefreshAndLoadMore() {
        binding.refreshLayout.setBottomView(LoadingView(requireActivity()))

        // Pull-to-refresh is off, so gestures only trigger onLoadMore; onRefresh still resets to
        // page 1 if a refresh is triggered.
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
                pageIndex++
                requestData()
            }
        })

    }

    private fun requestData() {
        // Without a connection the no-network empty state is shown, and the request is still sent.
        if (!NetworkUtils.isConnected()) {
            binding.emptyBackground.visibility = View.VISIBLE
            binding.emptyIcon.visibility = View.VISIBLE
            binding.emptyText.visibility = View.VISIBLE
            binding.emptyIcon.setImageResource(R.drawable.no_network_without_shadow)
            binding.emptyText.text = "网络异常，请检查网络后点击屏幕重试"
        }
        // The cast means the host must be CouponMainActivity, and its curType is passed along with
        // the page number.
        mViewModel.getCouponList(
            (requireActivity() as CouponMainActivity).curType,
            pageIndex
        )
    }

    /**
     * Stateless function objects with single shared instances build the adapter, inflate rows and
     * bind them, so nothing here holds a reference to the fragment.
     */
    private class CouponInfoAdapterFactory :
        () -> NoMoreDataUIModuleAdapter<ItemCouponInfoBinding, CouponInfoBean> {
        override fun invoke(): NoMoreDataUIModuleAdapter<ItemCouponInfoBinding, CouponInfoBean> {
            return NoMoreDataUIModuleAdapter(
                ArrayList<CouponInfoBean>(),
                0,
                ItemBindingFactory.VIEW_FACTORY,
                ItemBinder.BINDER
            )
        }

        companion object {
            val ADAPTER_FACTORY = CouponInfoAdapterFactory()
        }

        private class ItemBindingFactory : (ViewGroup, Int) -> ItemCouponInfoBinding {
            companion object {
                val VIEW_FACTORY = ItemBindingFactory()
            }

            override fun invoke(
                parent: ViewGroup,
                viewType: Int
            ): ItemCouponInfoBinding {
                return ItemCouponInfoBinding.inflate(parent.layoutInflater(), parent, false)
            }
        }

        private class ItemBinder :
            (NoMoreDataUIModuleViewHolder<ItemCouponInfoBinding>, Int, CouponInfoBean) -> Unit {
            companion object {
                val BINDER = ItemBinder()
            }

            override fun invoke(
                holder: NoMoreDataUIModuleViewHolder<ItemCouponInfoBinding>,
                position: Int,
                item: CouponInfoBean
            ) {

                // Type 1 is shown as a discount coupon with its discount value, and any other type
                // is shown as a free trial coupon.
                holder.binding.tvDiscountNum.text =
                    if (item.type == 1) "${item.discount}折" else "免费"

                holder.binding.tvCouponTitle.text =
                    if (item.type == 1) "折扣券" else "免费体验券"
                holder.binding.tvCouponTime.text =
                    "${DateUtils2.formatDotDate(item.beginTime)}~${
                        DateUtils2.formatDotDate(
                            item.endTime
                        )
                    }"


                // For projects A and B this yields "1:A\n2:B" for the expandable detail view, and
                // the scope prefix followed by "A、B" for the summary line; null projects leave
                // only the prefix.
                var tempAbout = ""
                var tempAboutDetail = "适用范围："
                item.projects?.forEachIndexed { index, catchCarRecordProject ->
                    if (index == 0) {
                        tempAbout += "${index + 1}:${catchCarRecordProject.projectName}"
                        tempAboutDetail += "${catchCarRecordProject.projectName}"
                    } else {
                        tempAbout += "\n${index + 1}:${catchCarRecordProject.projectName}"
                        tempAboutDetail += "、${catchCarRecordProject.projectName}"
                    }
                }
                holder.binding.tvCouponAbout.text = tempAboutDetail
                holder.binding.tvCouponAboutDetail.text = tempAbout

                holder.binding.couponAboutLayout.onClick {
                    // Expansion is stored on the bean rather than the holder, so a recycled holder
                    // shows the right state; for the same reason, visibility is reapplied below on
                    // every bind.
                    item.showDetail = !item.showDetail
                    holder.binding.tvCouponAboutDetail.visibility =
                        if (item.showDetail) View.VISIBLE else View.GONE
                }
                holder.binding.tvCouponAboutDetail.visibility =
                    if (item.showDetail) View.VISIBLE else View.GONE

                holder.binding.root.onClick {
                    // The whole bean goes under the COUPON_DETAIL key, so CouponInfoBean must be
                    // Serializable or Parcelable for putExtra to accept it.
                    val intent = Intent(it.context, CouponDetailActivity::class.java)
                    intent.putExtra("COUPON_DETAIL", item)
                    it.context.startActivity(intent)
                }
            }
        }
    }
}
