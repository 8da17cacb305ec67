/*
 * Shows a paged list of trail records for one user, using a StoreConsumerViewModel shared with the
 * host activity. initView gets the ViewModel and sets up load-more. initData reads the user id and
 * requests the first page. initListener sends each consumerTrailListLiveData value to showList,
 * which replaces the list on page 1 and appends on later pages. The viewModel must be assigned
 * before initListener or requestData touch it, or the lateinit access throws. ItemBinder chooses
 * each row's extra text, arrow and click target from actionTypeId.
 */
package com.car.lanrovia.smartStore.storeConsumer.fragment

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.api.ApiConfig
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ThreadUtils
import com.car.lanrovia.R
import com.car.lanrovia.base.NewBaseFragment
import com.car.lanrovia.databinding.FragmentCommonRecyclerviewBinding
import com.car.lanrovia.databinding.ItemUserTrailBinding
import com.car.lanrovia.module.adapter.UIModuleAdapter
import com.car.lanrovia.module.adapter.UIModuleViewHolder
import com.car.lanrovia.smartStore.beans.ConsumerTrailBean
import com.car.lanrovia.smartStore.beans.TrailBean
import com.car.lanrovia.smartStore.storeConsumer.StoreConsumerViewModel
import com.car.lanrovia.utils.ActivityJumper
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.footer.LoadingView
import com.talmedex.base.extend.layoutInflater
import com.talmedex.base.extend.onClick
import com.talmedex.base.extend.vertical
import com.talmedex.base.utils.ToastUtil
import logger.Logger2

/**
 * 用户轨迹tab
 */
class UserTrailTabFragment : NewBaseFragment() {

    /**
     * Stays 0 until initData reads the "key_user_id" argument, which also falls back to 0.
     */
    var userId = 0
    lateinit var viewModel: StoreConsumerViewModel
    private val binding by lazy { FragmentCommonRecyclerviewBinding.inflate(layoutInflater) }
    /**
     * One-based page number. showList compares it with 1 to choose between replacing and
     * appending, so it must still match the page whose result is arriving.
     */
    var pageIndex = 1
    /**
     * Built once with an empty ArrayList. showList edits adapter.list directly and then notifies
     * the adapter.
     */
    private val adapter: UIModuleAdapter<ItemUserTrailBinding, TrailBean> by lazy(AdapterFactory)

    companion object {
        object AdapterFactory : () -> UIModuleAdapter<ItemUserTrailBinding, TrailBean> {
            override fun invoke() = UIModuleAdapter(
                ArrayList(),
                ItemBindingFactory,
                ItemBinder
            )
        }

        object ItemBindingFactory : (ViewGroup, Int) -> ItemUserTrailBinding {
            override fun invoke(parent: ViewGroup, viewType: Int) = ItemUserTrailBinding.inflate(
                parent.layoutInflater(),
                parent,
                false
            )
        }

        object ItemBinder : (UIModuleViewHolder<ItemUserTrailBinding>, Int, TrailBean) -> Unit {
            override fun invoke(
                holder: UIModuleViewHolder<ItemUserTrailBinding>,
                position: Int,
                item: TrailBean
            ) {
                // The plate is appended only when carInfo exists and carNumber is non-empty. For
                // example, "A" with plate "B" becomes "A | B"; otherwise the action name stays
                // unchanged.
                var mainAction = item.actionTypeName
                item.carInfo?.run {
                    if (TextUtils.isEmpty(item.carInfo?.carNumber)) {
                    } else {
                        mainAction += " | " + item.carInfo?.carNumber
                    }
                }
                holder.binding.action.text = mainAction
                holder.binding.time.text = item.createTime
                // Rows are recycled, so the extra line is hidden first and only the 2001 and
                // 4001–4004 branches show it again.
                holder.binding.carInfo.visibility = View.GONE
                // A 2001 row shows the car style, or "车型未知" when carInfo is null or the style is
                // empty. Control then falls through to the final branch, which hides the arrow.
                if (item.actionTypeId == 2001) {
                    val carInfo =
                        if (item.carInfo != null) {
                            if (!TextUtils.isEmpty(item.carInfo?.carStyle)) item.carInfo?.carStyle!! else "车型未知"
                        } else "车型未知"
                    holder.binding.carInfo.visibility = View.VISIBLE
                    holder.binding.carInfo.text = carInfo
                }
                // Order rows show the order number and an arrow. A click opens the order detail
                // web page with orderSn in the query. The return skips the reset at the end.
                if (item.actionTypeId == 4001
                    || item.actionTypeId == 4002
                    || item.actionTypeId == 4003
                    || item.actionTypeId == 4004
                ) {
                    holder.binding.carInfo.visibility = View.VISIBLE
                    holder.binding.carInfo.text = "订单编号:${item.orderSn}"
                    holder.binding.arrowRight.visibility = View.VISIBLE
                    holder.itemView.onClick {
                        ActivityJumper.openWebPageWithOptions(
                            "",
                            "${ApiConfig.h5ShopBaseUrl}saas/operateOrder/detail?backApp=1&orderSn=${item.orderSn}",
                            true,
                            true
                        )
                    }
                    return
                }
                // A project row's click converts actionDetailId to Int before opening the detail.
                // A failed conversion is caught and logged, so the click opens nothing.
                if (item.actionTypeId == 3001 || item.actionTypeId == 3002 ||
                    item.actionTypeId == 3003 || item.actionTypeId == 3004 ||
                    item.actionTypeId == 3005
                ) {
                    holder.binding.arrowRight.visibility = View.VISIBLE
                    holder.itemView.onClick {
                        try {
                            ActivityJumper.openProjectDetail(item.actionDetailId.toInt())
                        } catch (e: Exception) {
                            Logger2.log("id解析失败")
                            e.stackTrace
                        }
                    }
                    return
                }
                // Every other type, 2001 included, hides the arrow and gets an empty click
                // handler, so a recycled row keeps no earlier row's listener.
                holder.binding.arrowRight.visibility = View.GONE
                holder.itemView.onClick { }
            }
        }
    }

    private fun initRefreshAndLoadMore() {
        binding.refreshLayout.setBottomView(LoadingView(context))
        // Pull-to-refresh is turned off, so onRefresh runs only if it is enabled elsewhere. Paging
        // normally moves forward through onLoadMore alone.
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout) {
                super.onLoadMore(refreshLayout)
                // The page is advanced before the request, which starts after 1000 ms on the UI
                // thread.
                pageIndex += 1
                ThreadUtils.runOnUiThreadDelayed({ requestData() }, 1000L)
            }

            override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                super.onRefresh(refreshLayout)
                pageIndex = 1
                ThreadUtils.runOnUiThreadDelayed({ requestData() }, 1000L)
            }
        })
    }

    private fun requestData() {
        // When offline, the no-network empty state is shown, but the request below is still sent.
        // Each page asks for 20 items.
        if (!NetworkUtils.isConnected()) {
            binding.emptyBackground.visibility = View.VISIBLE
            binding.emptyIcon.visibility = View.VISIBLE
            binding.emptyText.visibility = View.VISIBLE
            binding.emptyIcon.setImageResource(R.drawable.icon_no_net)
            binding.emptyText.text = "网络异常，请检查网络后点击屏幕重试"
        }
        viewModel.getConsumerUserTrackList(userId, 20, pageIndex)
    }

    private fun showList(it: ConsumerTrailBean) {
        val list = it.list
        // On an append, the insert starts at the new size minus the added count. For example, 20
        // held plus 15 new gives 35, so the insert starts at 20 with a count of 15. An empty page
        // only shows a toast.
        if (pageIndex != 1) {
            binding.refreshLayout.finishLoadmore()
            if (list != null) {
                adapter.list.addAll(list)
            }
            adapter.notifyItemRangeInserted(adapter.list.size - (list?.size ?: 0), list?.size ?: 0)
            if (list?.isEmpty() == true) {
                ToastUtil.toastText("暂无更多数据")
            }
        } else {
            // Page 1 clears the list, reattaches the adapter and swaps the empty state and the
            // list by emptiness. It also resets the icon and text to the no-data values, which
            // replaces the no-network message.
            adapter.list.clear()
            if (list != null) {
                adapter.list.addAll(list)
            }
            binding.recyclerView.vertical().adapter = adapter
            binding.emptyBackground.visibility =
                if (adapter.list.isNotEmpty() && adapter.list.size != 0) View.GONE else View.VISIBLE
            binding.refreshLayout.visibility =
                if (adapter.list.isNotEmpty() && adapter.list.size != 0) View.VISIBLE else View.GONE
            binding.emptyIcon.setImageResource(R.drawable.deafult_no_data)
            binding.emptyText.text = "暂无数据"
        }
        // For example, a total of 45 with 40 held leaves 5, so load-more stays enabled. At 45 held
        // it is turned off.
        val left = it.total - adapter.list.size
        binding.refreshLayout.setEnableLoadmore(left > 0)
    }

    override fun getRootView(): View = binding.root

    override fun initData() {
        // The !! throws if the fragment was created without arguments.
        userId = arguments!!.getInt("key_user_id", 0)
        requestData()
    }

    override fun initListener() {
        // If the LiveData already holds a value, this observer receives it when it becomes active.
        // showList then handles that value using the current pageIndex.
        viewModel.consumerTrailListLiveData.observe(this) { bean ->
            showList(bean)
        }
    }

    override fun initView() {
        // The ViewModel is scoped to the activity, so its LiveData is shared with anything else in
        // that activity that uses StoreConsumerViewModel.
        viewModel =
            ViewModelProvider(requireActivity()).get(StoreConsumerViewModel::class.java)
        initRefreshAndLoadMore()
    }

}
