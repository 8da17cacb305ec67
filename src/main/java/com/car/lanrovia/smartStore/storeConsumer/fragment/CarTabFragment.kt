/*
 * Shows a vertical list of one consumer's cars, each row with a rounded car image, the plate
 * number and the car style. The fragment reads a phone number from its arguments and asks the
 * activity-scoped StoreConsumerViewModel for that phone's cars. It then renders each list that the
 * view model's LiveData emits, replacing the previous contents. Pull-to-refresh and load-more are
 * switched off. An empty result swaps the list for a placeholder.
 */
package com.car.lanrovia.smartStore.storeConsumer.fragment

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.NetworkUtils
import com.car.lanrovia.R
import com.car.lanrovia.base.NewBaseFragment
import com.car.lanrovia.databinding.FragmentCommonRecyclerviewBinding
import com.car.lanrovia.databinding.ItemConsumerCarBinding
import com.car.lanrovia.module.adapter.UIModuleAdapter
import com.car.lanrovia.module.adapter.UIModuleViewHolder
import com.car.lanrovia.smartStore.beans.ConsumerCarBean
import com.car.lanrovia.smartStore.storeConsumer.StoreConsumerViewModel
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.footer.LoadingView
import com.talmedex.base.extend.layoutInflater
import com.talmedex.base.extend.load
import com.talmedex.base.extend.resources as appResources
import com.talmedex.base.extend.vertical
import com.talmedex.base.utils.ScreenUtils

class CarTabFragment : NewBaseFragment() {
    
    private val binding: FragmentCommonRecyclerviewBinding by lazy { FragmentCommonRecyclerviewBinding.inflate(layoutInflater) }
    /**
     * The adapter starts with an empty list that showList fills later. Each row loads carImg with
     * mine_car_default_img as the fallback drawable and an 8dp corner radius converted to pixels,
     * so at density 3 the radius is 24 px.
     */
    private val adapter: UIModuleAdapter<ItemConsumerCarBinding, ConsumerCarBean> by lazy {
        UIModuleAdapter(
            ArrayList(),
            { parent: ViewGroup, _: Int ->
                ItemConsumerCarBinding.inflate(parent.layoutInflater(), parent, false)
            },
            { holder: UIModuleViewHolder<ItemConsumerCarBinding>, _: Int, item: ConsumerCarBean ->
                holder.binding.avatar.load(item.carImg, R.drawable.mine_car_default_img, radius = ScreenUtils.dp2px(appResources, 8f).toInt())
                holder.binding.carNum.text = item.carNumber
                holder.binding.carType.text = item.carStyle
            }
        )
    }
    
    lateinit var viewModel: StoreConsumerViewModel
    var pageIndex = 1
    /**
     * Stays empty when the arguments have no key_phone, and the request is still sent with that
     * value.
     */
    var phone = ""
    
    override fun getRootView(): View {
        return binding.root
    }
    
    override fun initView() {
        // The view model is scoped to the activity, so other fragments in the same activity share
        // this instance. initListener reads this lateinit field, so initView must run before
        // initListener.
        viewModel = ViewModelProvider(requireActivity()).get(StoreConsumerViewModel::class.java)
        initRefreshAndLoadMore()
    }
    
    override fun initData() {
        if (arguments?.containsKey("key_phone") == true) {
            // The !! throws if key_phone is present but maps to null.
            phone = arguments?.getString("key_phone")!!
        }
        requestData()
    }
    
    override fun initListener() {
        // Observing with the fragment as lifecycle owner means emissions arrive only while the
        // fragment is active.
        viewModel.consumerCarListLiveData.observe(this) {
            showList(it)
        }
    }
    
    private fun initRefreshAndLoadMore() {
        binding.refreshLayout.setBottomView(LoadingView(context))
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setEnableLoadmore(false)
        // Refresh and load-more are disabled; the listener only keeps the default behaviour
        binding.refreshLayout.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout?) {
                super.onLoadMore(refreshLayout)
            }

            override fun onRefresh(refreshLayout: TwinklingRefreshLayout?) {
                super.onRefresh(refreshLayout)
            }
        })
    }
    
    private fun requestData() {
        // When NetworkUtils.isConnected() is false the error state is shown, but the request below still runs.
        if (!NetworkUtils.isConnected()) {
            binding.emptyBackground.visibility = View.VISIBLE
            binding.emptyIcon.visibility = View.VISIBLE
            binding.emptyText.visibility = View.VISIBLE
            binding.emptyIcon.setImageResource(R.drawable.data_error_connect)
            binding.emptyText.text = "网络异常，请检查网络后点击屏幕重试"
        }
        viewModel.getConsumerCarList(phone)
    }
    
    private fun showList(list: ArrayList<ConsumerCarBean>) {
        // The adapter's own list is cleared and refilled in place.
        adapter.list.clear()
        adapter.list.addAll(list)
        
        binding.recyclerView.vertical().setAdapter(adapter)
        
        // A non-empty list hides the placeholder and shows the list; for example, 3 cars set
        // emptyBackground to GONE and refreshLayout to VISIBLE, while 0 cars do the reverse.
        binding.emptyBackground.visibility = if(adapter.list.isNotEmpty() && adapter.list.size!= 0) View.GONE else View.VISIBLE
        binding.refreshLayout.visibility = if(adapter.list.isNotEmpty() && adapter.list.size !=0) View.VISIBLE else View.GONE
        // These lines reset the icon and text to the no-data state on every emission, overwriting
        // the network-error state set by requestData.
        binding.emptyIcon.setImageResource(R.drawable.empty_data)
        binding.emptyText.text = "暂无数据"
    }
}
