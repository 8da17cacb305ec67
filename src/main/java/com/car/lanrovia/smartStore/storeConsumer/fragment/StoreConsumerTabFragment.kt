/*
 * Shows a paged list of store customers for one customer type and lets the user narrow it by tag,
 * visit frequency and project category. Each filter popup writes its choice into a fragment field,
 * resets pageIndex to 1 and calls requestData, which packs every filter into a RequestConsumeList
 * for StoreConsumerViewModel. The response comes back through consumerListLiveData to showList,
 * which replaces the rows on page 1, appends them on later pages, and keeps load-more enabled only
 * while the server total exceeds the rows held. viewModel must be assigned in initView before
 * initData or initListener use it.
 */
package com.car.lanrovia.smartStore.storeConsumer.fragment

import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ThreadUtils
import com.car.lanrovia.R
import com.car.lanrovia.base.NewBaseFragment
import com.car.lanrovia.databinding.DialogConsumerFrequencyBinding
import com.car.lanrovia.databinding.DialogConsumerTagBinding
import com.car.lanrovia.databinding.DialogProjectTypeItemBinding
import com.car.lanrovia.databinding.DialogProjectTypeSortBinding
import com.car.lanrovia.databinding.FragmentStoreConsumerTabBinding
import com.car.lanrovia.databinding.ItemStoreConsumerBinding
import com.car.lanrovia.module.adapter.NoMoreDataHasBottomThisUIModuleAdapter
import com.car.lanrovia.module.adapter.UIModuleAdapter
import com.car.lanrovia.smartStore.beans.ConsumerListResponse
import com.car.lanrovia.smartStore.beans.Customer
import com.car.lanrovia.smartStore.beans.RequestConsumeList
import com.car.lanrovia.smartStore.project.CateGoryItemBean
import com.car.lanrovia.smartStore.storeConsumer.StoreConsumerDetailActivity
import com.car.lanrovia.smartStore.storeConsumer.StoreConsumerViewModel
import com.car.lanrovia.utils.formatUserName
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.footer.LoadingView
import com.talmedex.base.GlideHelper.GlideImageLoader
import com.talmedex.base.extend.createDialog
import com.talmedex.base.extend.layoutInflater
import com.talmedex.base.extend.onClick
import com.talmedex.base.extend.vertical
import com.talmedex.base.utils.ScreenUtils
import com.talmedex.base.utils.ToastUtil

class StoreConsumerTabFragment : NewBaseFragment() {
    /**
     * Inflated once on first access and returned by getRootView, so every binding reference in
     * this fragment points at the same view tree.
     */
    private val binding by lazy { FragmentStoreConsumerTabBinding.inflate(layoutInflater) }
    /**
     * Read from the arguments in initData and sent unchanged as customerType in every request.
     */
    var consumerType = 0
    private val adapter: NoMoreDataHasBottomThisUIModuleAdapter<ItemStoreConsumerBinding, Customer> by lazy {
        // Starts with an empty list that showList fills. The first lambda inflates a row and the
        // second binds a Customer to it.
        NoMoreDataHasBottomThisUIModuleAdapter(ArrayList(), 0,
            { parent, _ ->
                ItemStoreConsumerBinding.inflate(parent.layoutInflater(), parent, false)
            },
            { holder, _, item ->
                GlideImageLoader.loadImage(holder.binding.avatar, item.headimgUrl, 2131231446)
                // A null truename or name becomes an empty string before formatUserName combines
                // them with sex.
                holder.binding.name.text = (item.truename).orEmpty().formatUserName(item.name.orEmpty(), item.sex)
                // An empty or null plate falls back to placeholder text, and so does the mobile
                // below. For example, no plate and mobile 123 give "暂无车牌・123".
                val carNumber =
                    if (!TextUtils.isEmpty(item.carNumber)) item.carNumber else "暂无车牌"
                val customerMobile =
                    if (!TextUtils.isEmpty(item.customerMobile)) item.customerMobile else "暂无电话"
                holder.binding.phone.text = "$carNumber・$customerMobile"
                // Frequency values 1, 2 and 3 each pick a different flag image. Any other value
                // sets no image in this bind.
                if (item.frequency == 1) {
                    holder.binding.consumerFlag.setImageResource(2131231464)
                } else if (item.frequency == 2) {
                    holder.binding.consumerFlag.setImageResource(2131231467)
                } else if (item.frequency == 3) {
                    holder.binding.consumerFlag.setImageResource(2131231457)
                }

                // Customer types 1 to 3 map to three status labels. Other values set no text.
                if (item.customerType == 1) {
                    holder.binding.consumerType.text = "未到店"
                } else if (item.customerType == 2) {
                    holder.binding.consumerType.text = "已到店"
                } else if (item.customerType == 3) {
                    holder.binding.consumerType.text = "门店会员"
                }
                holder.binding.consumeProject.text = "消费项目类型:" + item.consumeCategoryName
                // Rows are recycled, so the previous item's labels are removed first. Without
                // this, labels would pile up across binds.
                holder.binding.tagContainer.removeAllViews()
                // Adds one label per tag value, in list order. tag must not be null here, since !!
                // throws otherwise.
                for ((i, value) in item.tag!!.withIndex()) {
                    //标签 1绑定车辆 2关注公众号 3 绑定手机号 4 预约客户
                    when (value) {
                        1 -> {
                            holder.binding.tagContainer.addView(getTagLayout("绑定车辆"))
                        }
                        2 -> {
                            holder.binding.tagContainer.addView(getTagLayout("关注公众号"))
                        }
                        3 -> {
                            holder.binding.tagContainer.addView(getTagLayout("绑定手机号"))
                        }
                        4 -> {
                            holder.binding.tagContainer.addView(getTagLayout("预约客户"))
                        }
                        else -> {
                            // Values outside 1 to 4 still add a label, but with empty text.
                            holder.binding.tagContainer.addView(getTagLayout(""))
                        }
                    }
                }
                // Passes the whole Customer under "key_consumer", so Customer has to be
                // Serializable or Parcelable for this putExtra overload.
                holder.itemView.onClick {
                    val intent = Intent(it.context, StoreConsumerDetailActivity::class.java)
                    intent.putExtra("key_consumer", item)
                    startActivity(intent)
                }
            }
        )
    }

    /**
     * 标签 1绑定车辆 2关注公众号 3 绑定手机号 4 预约客户
     */
    var tag = 0

    /**
     * 洗手用户（1：潜在客户）
     * （2：首次到店）
     * （3：多次到店）
     */
    var frequency = 0
    /**
     * As with tag and frequency, 0 means no filter. The category popup sets this to the clicked
     * entry's id, and its "不限" entry has id 0.
     */
    var categoryId = 0
    /**
     * Pages are 1-based. In showList, page 1 replaces the rows and any higher page appends. Every
     * filter change resets this to 1, and onLoadMore increments it.
     */
    var pageIndex = 1

    /**
     * Holds the category popup's options. It is rebuilt on each opening with a leading "不限" entry.
     */
    var list: java.util.ArrayList<CateGoryItemBean> = java.util.ArrayList()

    /**
     * Assigned in initView. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: StoreConsumerViewModel

    override fun getRootView(): View {
        return binding.root
    }

    override fun initData() {
        // The !! covers a null arguments bundle, which throws. Only a missing key falls back to 0.
        consumerType = arguments?.getInt(KEY_CONSUMER_TYPE, 0)!!
        // The first page goes out with tag, frequency and category all at 0.
        requestData()
        // Fills categoryListResult, which the category popup reads. If the popup opens before this
        // completes, it shows only what list already held.
        viewModel.getCateGoryList()
    }

    override fun initListener() {
        // Every response, whether first page or later, goes through showList while the fragment's
        // lifecycle is active.
        viewModel.consumerListLiveData.observe(this
        ) { onlineTutorialBean: ConsumerListResponse ->
            showList(onlineTutorialBean)
        }

        //标签过滤
        binding.consumerTag.setOnClickListener {
            showConsumerTagPop()
        }

        //消费次数过滤
        binding.consumeCount.setOnClickListener {
            showConsumeCountPop()
        }

        //消费项目过滤
        binding.consumeType.setOnClickListener {
            showConsumeTypePop()
        }
    }

    override fun initView() {
        // Scoped to this fragment, so each tab instance gets its own ViewModel and keeps its own
        // paging.
        viewModel = ViewModelProvider(this).get(StoreConsumerViewModel::class.java)
        initRefreshAndLoadMore()
    }

    private fun initRefreshAndLoadMore() {
        binding.refreshLayout.setBottomView(LoadingView(context))
        // Pull-to-refresh is off, so paging normally only moves forward through load-more.
        // onRefresh below still resets to page 1 whenever refresh fires.
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                super.onRefresh(refreshLayout)
                pageIndex = 1
                ThreadUtils.runOnUiThreadDelayed({
                    requestData()
                }, 1000)
            }

            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout) {
                super.onLoadMore(refreshLayout)
                // The next request runs 1000 ms later on the UI thread. The load-more spinner is
                // stopped in showList when that page arrives.
                pageIndex += 1
                ThreadUtils.runOnUiThreadDelayed({
                    requestData()
                }, 1000)
            }
        })
    }

    private fun showList(response: ConsumerListResponse) {
        val customerList = response.customerList
        // Passes the server's total row count to the adapter.
        adapter.totalSize = response.total
        // For later pages, the loading footer is closed and the new rows are appended to the
        // existing ones.
        if (pageIndex != 1) {
            binding.refreshLayout.finishLoadmore()
            if (customerList != null) {
                adapter.list.addAll(customerList)
            }
            adapter.notifyDataSetChanged()
            // Only an empty list triggers the toast. A null list appends nothing and shows no
            // toast.
            if (customerList != null && customerList.isEmpty()) {
                ToastUtil.toastText("暂无更多数据")
            }
        } else {
            // On page 1, the rows are replaced, the adapter is re-attached with a vertical layout,
            // and the empty background is swapped with the list depending on whether any rows came
            // back.
            adapter.list.clear()
            if (customerList != null) {
                adapter.list.addAll(customerList)
            }
            binding.recyclerView.vertical().adapter = adapter
            binding.emptyBackground.visibility =
                if (adapter.list.isNotEmpty() && adapter.list.size != 0) View.GONE else View.VISIBLE
            binding.refreshLayout.visibility =
                if (adapter.list.isEmpty() || adapter.list.size == 0) View.GONE else View.VISIBLE
            // Resetting the icon and text here replaces any offline message that requestData set
            // earlier.
            binding.emptyIcon.setImageResource(2131232452)
            binding.emptyText.text = "暂无数据"
        }
        // Example: with a total of 45 and 40 rows held, i is 5 and load-more stays on. After the
        // next page brings the count to 45, i is 0 and it turns off.
        val i = response.total - adapter.list.size
        binding.refreshLayout.setEnableLoadmore(i > 0)
    }

    /**
     * Inflated with no parent, so the root must be a FrameLayout or the cast throws. The text goes
     * into its R.id.tag child.
     */
    fun getTagLayout(tag: String): FrameLayout {
        val labelView =
            LayoutInflater.from(context).inflate(2131493235, null, false)
        val label = labelView as FrameLayout
        val labelText = label.findViewById<TextView>(R.id.tag)
        labelText.text = tag
        return label
    }

    private fun showConsumerTagPop() {
        val dialogTagView = DialogConsumerTagBinding.inflate(layoutInflater)
        val dialog = createDialog(requireContext(), dialogTagView.root, true, 2131820794)
        //这里获取控件的坐标 并 获取控件高度
        val location = IntArray(2)
        // Gets the on-screen position of viewShowPop, the anchor the popup opens under.
        binding.viewShowPop.getLocationOnScreen(location)
        // y is the anchor's bottom edge in screen coordinates.
        val y = location[1] + binding.viewShowPop.height

        val set = ConstraintSet()
        set.clone(dialogTagView.parent)
        // The top margin is y minus the status bar height plus 10 dp. For example, y 400, a 75 px
        // status bar and density 3 give 400 - 75 + 30 = 355 px.
        set.setMargin(
            dialogTagView.line.id,
            ConstraintSet.TOP,
            y - ScreenUtils.getStatusBarHeight(requireContext()) + ScreenUtils.dpToPx(
                requireContext(),
                10.0f
            ).toInt()
        )
        // The cloned constraints with the new margin are both stored on the dialog's parent and
        // applied to it.
        dialogTagView.parent.setConstraintSet(set)
        set.applyTo(dialogTagView.parent)
        dialogTagView.background.onClick {
            dialog.dismiss()
        }
        // Highlights the currently chosen tag option and puts the header icon and text into their
        // alternate state while the popup is open. Tag 0 highlights nothing.
        when (tag) {
            1 -> {
                dialogTagView.bindCar.setTextColor(resources.getColor(2131099887))
                binding.icConsumerTag.setNormalImageResource(2131231391)
                binding.tvConsumerTag.setTextColor(resources.getColor(2131099887))
            }
            2 -> {
                dialogTagView.followOfficialAccount.setTextColor(resources.getColor(2131099887))
                binding.icConsumerTag.setNormalImageResource(2131231391)
                binding.tvConsumerTag.setTextColor(resources.getColor(2131099887))
            }
            3 -> {
                dialogTagView.bindPhone.setTextColor(resources.getColor(2131099887))
                binding.icConsumerTag.setNormalImageResource(2131231391)
                binding.tvConsumerTag.setTextColor(resources.getColor(2131099887))
            }
            4 -> {
                dialogTagView.appointmentConsumer.setTextColor(resources.getColor(2131099887))
                binding.icConsumerTag.setNormalImageResource(2131231391)
                binding.tvConsumerTag.setTextColor(resources.getColor(2131099887))
            }
        }
        dialogTagView.defaultText.onClick {
            // Each option stores its value and resets to page 1 so showList replaces the rows. It
            // then updates the header label and requests again.
            tag = 0
            pageIndex = 1
            dialog.dismiss()
            binding.tvConsumerTag.text = "不限"
            binding.icConsumerTag.setNormalImageResource(2131231388)
            binding.tvConsumerTag.setTextColor(resources.getColor(2131100041))
            requestData()
        }

        dialogTagView.bindCar.onClick {
            tag = 1
            pageIndex = 1
            binding.tvConsumerTag.text = "绑定车辆"
            binding.icConsumerTag.setNormalImageResource(2131231388)
            binding.tvConsumerTag.setTextColor(resources.getColor(2131100041))
            dialog.dismiss()
            requestData()
        }

        dialogTagView.followOfficialAccount.onClick {
            tag = 2
            pageIndex = 1
            binding.tvConsumerTag.text = "关注公众号"
            binding.icConsumerTag.setNormalImageResource(2131231388)
            binding.tvConsumerTag.setTextColor(resources.getColor(2131100041))
            dialog.dismiss()
            requestData()
        }

        dialogTagView.bindPhone.onClick {
            tag = 3
            pageIndex = 1
            binding.tvConsumerTag.text = "绑定手机号"
            binding.icConsumerTag.setNormalImageResource(2131231388)
            binding.tvConsumerTag.setTextColor(resources.getColor(2131100041))
            dialog.dismiss()
            requestData()
        }

        dialogTagView.appointmentConsumer.onClick {
            tag = 4
            pageIndex = 1
            binding.tvConsumerTag.text = "预约客户"
            binding.icConsumerTag.setNormalImageResource(2131231388)
            binding.tvConsumerTag.setTextColor(resources.getColor(2131100041))
            dialog.dismiss()
            requestData()
        }

        // Runs on every close, including after an option is clicked, and returns the header icon
        // and color to their resting state.
        dialog.setOnDismissListener {
            binding.icConsumerTag.setNormalImageResource(2131231388)
            binding.tvConsumerTag.setTextColor(resources.getColor(2131100041))
        }
        dialog.show()
    }

    /**
     * Frequency filter popup. It is positioned the same way as the tag popup, and frequency runs
     * from 0 (no filter) to 3.
     */
    private fun showConsumeCountPop() {
        val dialogFrequencyView =
            DialogConsumerFrequencyBinding.inflate(layoutInflater)
        val dialog = createDialog(requireContext(), dialogFrequencyView.root, true, 2131820794)
        //这里获取控件的坐标 并 获取控件高度
        val location = IntArray(2)
        binding.viewShowPop.getLocationOnScreen(location)
        val y = location[1] + binding.viewShowPop.height

        val set = ConstraintSet()
        set.clone(dialogFrequencyView.parent)
        set.setMargin(
            dialogFrequencyView.line.id,
            ConstraintSet.TOP,
            y - ScreenUtils.getStatusBarHeight(requireContext()) + ScreenUtils.dpToPx(
                requireContext(),
                10.0f
            ).toInt()
        )
        dialogFrequencyView.parent.setConstraintSet(set)
        set.applyTo(dialogFrequencyView.parent)
        dialogFrequencyView.background.onClick {
            dialog.dismiss()
        }
        // Highlights the current frequency option and the header while the popup is open.
        // Frequency 0 highlights nothing.
        when (frequency) {
            1 -> {
                dialogFrequencyView.maybeConsumer.setTextColor(resources.getColor(2131099887))
                binding.icConsumeCount.setNormalImageResource(2131231391)
                binding.tvConsumeCount.setTextColor(resources.getColor(2131099887))
            }
            2 -> {
                dialogFrequencyView.firstConsumer.setTextColor(resources.getColor(2131099887))
                binding.icConsumeCount.setNormalImageResource(2131231391)
                binding.tvConsumeCount.setTextColor(resources.getColor(2131099887))
            }
            3 -> {
                dialogFrequencyView.oldConsumer.setTextColor(resources.getColor(2131099887))
                binding.icConsumeCount.setNormalImageResource(2131231391)
                binding.tvConsumeCount.setTextColor(resources.getColor(2131099887))
            }
        }
        dialogFrequencyView.defaultText.onClick {
            // Dismissing before the state change is harmless here, because the dismiss listener
            // only touches the header icon and color.
            dialog.dismiss()
            frequency = 0
            pageIndex = 1
            binding.tvConsumeCount.text = "不限"
            binding.icConsumeCount.setNormalImageResource(2131231388)
            binding.tvConsumeCount.setTextColor(resources.getColor(2131100041))
            requestData()
        }

        dialogFrequencyView.maybeConsumer.onClick {
            dialog.dismiss()
            frequency = 1
            pageIndex = 1
            binding.tvConsumeCount.text = "潜在客户"
            binding.icConsumeCount.setNormalImageResource(2131231388)
            binding.tvConsumeCount.setTextColor(resources.getColor(2131100041))
            requestData()
        }

        dialogFrequencyView.firstConsumer.onClick {
            dialog.dismiss()
            frequency = 2
            pageIndex = 1
            binding.tvConsumeCount.text = "首次到店"
            binding.icConsumeCount.setNormalImageResource(2131231388)
            binding.tvConsumeCount.setTextColor(resources.getColor(2131100041))
            requestData()
        }

        dialogFrequencyView.oldConsumer.onClick {
            dialog.dismiss()
            frequency = 3
            pageIndex = 1
            binding.tvConsumeCount.text = "多次到店"
            binding.icConsumeCount.setNormalImageResource(2131231388)
            binding.tvConsumeCount.setTextColor(resources.getColor(2131100041))
            requestData()
        }
        dialog.setOnDismissListener {
            binding.icConsumeCount.setNormalImageResource(2131231388)
            binding.tvConsumeCount.setTextColor(resources.getColor(2131100041))
        }
        dialog.show()
    }

    private fun showConsumeTypePop() {
        // Filled by getCateGoryList, which initData calls.
        val categoryList = viewModel.categoryListResult.value
        val cateGoryItemBean = CateGoryItemBean()
        cateGoryItemBean.name = "不限"
        cateGoryItemBean.id = 0
        // When no categories have arrived, list is not rebuilt and keeps its contents from the
        // last opening. It is empty on the first opening.
        if (categoryList != null) {
            list.clear()
            list.add(cateGoryItemBean)
            list.addAll(categoryList as java.util.ArrayList<out CateGoryItemBean>)
        }
        // Marks the entry whose id matches the active category. When categoryId is 0, nothing is
        // marked here.
        if (categoryId != 0) {
            for (s_ in list) {
                if (s_.id == categoryId) {
                    s_.isSelect = true
                }
            }
        }
        val dialogSortView = DialogProjectTypeSortBinding.inflate(layoutInflater)
        val dialog = createDialog(requireContext(), dialogSortView.root, true, 2131820794)

        if (categoryId != 0) {
            // The header stays highlighted while the popup is open, but only when a category
            // filter is active.
            binding.tvConsumeType.setTextColor(resources.getColor(2131099887))
            binding.icConsumeType.setNormalImageResource(2131231391)
        }
        // This local adapter shadows the fragment's row adapter and binds over the shared list.
        val adapter = UIModuleAdapter(list, { parent, _ ->
            DialogProjectTypeItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        }, { holder, _, item: CateGoryItemBean? ->
            if (item == null) {
                return@UIModuleAdapter
            }
            holder.binding.hotText.text = item.name
            // Selected entries are highlighted only when their id is non-zero. Unselected entries
            // get the normal color.
            if (item.isSelect) {
                if (item.id != 0) {
                    holder.binding.hotText.setTextColor(resources.getColor(2131099887))
                }

            } else {
                holder.binding.hotText.setTextColor(resources.getColor(2131100041))
            }
            // Clears isSelect on every entry and marks this one, so the next opening highlights
            // it. categoryId takes the entry's id, so "不限" sets it back to 0.
            holder.binding.parent.setOnClickListener {
                dialog.dismiss()
                pageIndex = 1
                categoryId = item.id
                for (s in list) s.isSelect = false
                item.isSelect = true
                binding.tvConsumeType.text = item.name
                binding.tvConsumeType.setTextColor(resources.getColor(2131100041))
                binding.icConsumeType.setNormalImageResource(2131231388)
                requestData()
            }
        })

        dialogSortView.typeRecyclerview.adapter = adapter
        // Closing the popup, by any path, returns the header to its resting color and icon.
        dialog.setOnDismissListener {
            binding.tvConsumeType.setTextColor(resources.getColor(2131100041))
            binding.icConsumeType.setNormalImageResource(2131231388)
        }

        //这里获取控件的坐标 并 获取控件高度
        val location = IntArray(2)
        binding.viewShowPop.getLocationOnScreen(location)
        val y = location[1] + binding.viewShowPop.height

        val set = ConstraintSet()
        set.clone(dialogSortView.parent)
        set.setMargin(
            dialogSortView.line.id,
            ConstraintSet.TOP,
            y - ScreenUtils.getStatusBarHeight(requireContext()) + ScreenUtils.dpToPx(
                requireContext(),
                10.0f
            ).toInt()
        )
        // The option list is laid out vertically, using the main recycler view's context.
        dialogSortView.typeRecyclerview.layoutManager = LinearLayoutManager(binding.recyclerView.context, RecyclerView.VERTICAL, false)
        dialogSortView.typeRecyclerview.adapter = adapter
        dialogSortView.parent.setConstraintSet(set)
        set.applyTo(dialogSortView.parent)
        // Tapping the area outside the options closes the popup without changing the filter.
        dialogSortView.background.onClick {
            dialog.dismiss()
        }
        dialog.show()
    }

    private fun requestData() {
        // When offline, the empty-state views show a network message. showList overwrites the icon
        // and text once a response arrives.
        if (!NetworkUtils.isConnected()) {
            binding.emptyBackground.visibility = View.VISIBLE
            binding.emptyIcon.visibility = View.VISIBLE
            binding.emptyText.visibility = View.VISIBLE
            binding.emptyIcon.setImageResource(2131231574)
            binding.emptyText.text = "网络异常，请检查网络后点击屏幕重试"
        }
        // Captures pageIndex and the filters when this runs. Delayed load-more calls read them at
        // run time, not when scheduled.
        val requestConsumeList = RequestConsumeList()
        requestConsumeList.pageCurrent = pageIndex
        requestConsumeList.customerType = consumerType
        requestConsumeList.tag = tag
        requestConsumeList.frequency = frequency
        requestConsumeList.projectCategoryId = categoryId
        // The result arrives through consumerListLiveData, which initListener routes to showList.
        viewModel.getConsumerList(requestConsumeList)
    }

    companion object {
        /**
         * Argument key for the customer type read in initData.
         */
        const val KEY_CONSUMER_TYPE = "key_consumer_type"
    }
}
