/*
 * Lets the user pick store customers as coupon recipients and returns the picks to the caller
 * under SELECT_TARGET. Pages of customers come from StoreConsumerViewModel. A request is either
 * filter-based (tag, frequency, category) or keyword-based. Each reply is rendered by showList,
 * which reads the shared pageIndex to decide whether to replace or append rows. Every filter
 * change or new search must reset pageIndex to 1 before requesting. Load-more increments it
 * instead. Picks live in mSelectedCustomers, and showList swaps those same objects into each new
 * page by customerId so their checked state survives reloads and searches.
 */
package com.car.lanrovia.smartStore.coupon

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ThreadUtils
import com.car.lanrovia.R
import com.car.lanrovia.base.NewBaseActivity
import com.car.lanrovia.databinding.ActivitySelectSendCouponTargetBinding
import com.car.lanrovia.databinding.DialogConsumerFrequencyBinding
import com.car.lanrovia.databinding.DialogConsumerTagBinding
import com.car.lanrovia.databinding.DialogProjectTypeItemBinding
import com.car.lanrovia.databinding.DialogProjectTypeSortBinding
import com.car.lanrovia.databinding.ItemStoreConsumerBinding
import com.car.lanrovia.databinding.PopupWindowSelectedListBinding
import com.car.lanrovia.module.adapter.AddCarModuleAdapter
import com.car.lanrovia.module.adapter.AddCarModuleViewHolder
import com.car.lanrovia.module.adapter.NoMoreDataUIModuleAdapter
import com.car.lanrovia.module.adapter.NoMoreDataUIModuleViewHolder
import com.car.lanrovia.module.adapter.UIModuleAdapter
import com.car.lanrovia.module.adapter.UIModuleViewHolder
import com.car.lanrovia.smartStore.beans.ConsumerListResponse
import com.car.lanrovia.smartStore.beans.Customer
import com.car.lanrovia.smartStore.beans.RequestConsumeList
import com.car.lanrovia.smartStore.project.CateGoryItemBean
import com.car.lanrovia.smartStore.storeConsumer.StoreConsumerViewModel
import com.car.lanrovia.utils.formatUserName
import com.car.lanrovia.utils.highlightKeyword
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.footer.LoadingView
import com.talmedex.base.GlideHelper.GlideImageLoader
import com.talmedex.base.extend.createDialog
import com.talmedex.base.extend.isEmpty
import com.talmedex.base.extend.layoutInflater
import com.talmedex.base.extend.onClick
import com.talmedex.base.extend.vertical
import com.talmedex.base.utils.ApplicationUtils
import com.talmedex.base.utils.ScreenUtils
import com.talmedex.base.utils.StatuBarUtil
import com.talmedex.base.utils.ToastUtil
import com.dalberix.testlivedata.viewmodel.ViewModelScope

import logger.Logger2

class SelectSendCouponTargetActivity : NewBaseActivity() {

    companion object {
        /**
         * Intent extra key used in both directions: initView reads the caller's pre-selected
         * customers from it, and toBack writes the final selection back under it.
         */
        const val SELECT_TARGET = "SELECT_TARGET"
    }

    override fun getRootView(): View {
        return binding.root
    }

    /**
     * SOFT_INPUT_ADJUST_PAN makes the keyboard pan the window to keep the search field visible
     * rather than resizing the layout, which would shift the filter bar that the dialogs measure.
     */
    override fun doBeforeSetContentView() {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }

    /**
     * Lazy, so the first getRootView call inflates the layout; every later binding access reuses
     * that same instance.
     */
    private val binding by lazy { ActivitySelectSendCouponTargetBinding.inflate(layoutInflater) }

    /**
     * Never assigned in this class; it must be set before initListener or initData run, or the
     * lateinit access throws UninitializedPropertyAccessException.
     */
    @ViewModelScope(scopeName = "StoreConsumerViewModel")
    lateinit var storeConsumerViewModel: StoreConsumerViewModel

    /**
     * One-based page sent with every request. Every new filter or search sets it to 1, and
     * load-more increments it. showList treats 1 as "replace the list" and any other value as
     * "append".
     */
    var pageIndex = 1
    /**
     * Active search term; empty means filter mode. It picks which request load-more sends, whether
     * the filter bar viewShowPop is shown, and which text the main list highlights.
     */
    var keyWord = ""
    /**
     * The selection that toBack returns. Its Customer objects are also the ones placed into
     * customerListAdapter, so a change to isSelected on one is seen in both the main list and the
     * selected popup.
     */
    var mSelectedCustomers = ArrayList<Customer>()
    /**
     * Rows for the project-category dialog, rebuilt on each opening with a leading "all" entry
     * whose id is 0.
     */
    var list = ArrayList<CateGoryItemBean>()
    /**
     * Filter codes where 0 means no filter. consumerType is sent by requestData but nothing in
     * this class changes it. tag takes 1–4 and frequency 1–3, matching the dialog options.
     * categoryId holds the chosen CateGoryItemBean id.
     */
    var consumerType = 0
    var tag = 0
    var frequency = 0
    var categoryId = 0
    /**
     * Holds only the selected-list popup, so the delete handler in selectedSendCouponTargetAdapter
     * can close it once the last pick is removed; the filter dialogs keep their own locals.
     */
    var dialog: Dialog? = null

    /**
     * Loads the first page with the current filters. It also fetches categories up front, because
     * showConsumeTypePop reads categoryListResult.value synchronously and does not wait for it.
     */
    override fun initData() {
        requestData()
        storeConsumerViewModel.getCateGoryList()
    }

    @SuppressLint("SetTextI18n")
    override fun initListener() {
        binding.ivSearch.setOnClickListener {
            afterSeacherClick()
        }
        // Emptying the box drops back to the unfiltered first page at once. Typing only toggles
        // the clear icon; a search runs only from the icon or the Enter key.
        binding.editTextSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                if (editable.toString().isEmpty()) {
                    keyWord = ""
                    pageIndex = 1
                    requestData()
                    binding.emptyBackground.isVisible = false
                }
                binding.ivClearIcon.isVisible = editable.toString().isNotEmpty()
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

        })
        // When the box held text, setText("") runs the watcher above synchronously, which clears
        // keyWord and reloads; the block below acts only if keyWord is still non-empty after that.
        binding.ivClearIcon.setOnClickListener {
            binding.editTextSearch.setText("")
            if (!TextUtils.isEmpty(keyWord)) {
                keyWord = ""
                requestData()
                binding.viewShowPop.isVisible = true
                binding.refreshLayout.isVisible = false
                binding.emptyBackground.isVisible = false
            }
        }
        // Fires on any action except ACTION_UP, so a single press does not search twice. Returning
        // true consumes the key so Enter does not reach the EditText.
        binding.editTextSearch.setOnKeyListener { _: View, keyCode: Int, keyEvent: KeyEvent ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.action != KeyEvent.ACTION_UP) {
                afterSeacherClick()
                return@setOnKeyListener true
            } else {
                return@setOnKeyListener false
            }
        }
        // Every reply goes through showList. Replies are interpreted against the pageIndex current
        // when they arrive, not when they were requested.
        storeConsumerViewModel.consumerListLiveData.observe(this) {
            binding.viewShowPop.isVisible = TextUtils.isEmpty(keyWord)
            showList(it)
        }

        binding.consumerTag.setOnClickListener {
            showConsumerTagPop()
        }

        binding.consumeCount.setOnClickListener {
            showConsumeCountPop()
        }

        binding.consumeType.setOnClickListener {
            showConsumeTypePop()
        }

        binding.tvSelectTargetList.onClick {
            showSelectedPop()
        }

        binding.tvSelectTargetConfirm.onClick {
            toBack()
        }

    }

    /**
     * Pre-selected customers replace the selection only when the extra holds at least one. An
     * absent or empty extra leaves mSelectedCustomers as it was.
     */
    override fun initView() {
        val customers = intent.getParcelableArrayListExtra<Customer>(SELECT_TARGET)
        if (customers != null && customers.size > 0) {
            mSelectedCustomers.clear()
            mSelectedCustomers.addAll(customers)
        }
        binding.topBar.setTitle("添加派发对象")
        binding.topBar.setLeftImageListener {
            onBackPressed()
        }
        initRefreshAndLoadMore()
    }

    /**
     * 执行搜索之后的点击事件
     */
    private fun afterSeacherClick() {
        // Trimmed, so whitespace-only input counts as empty and shows a toast instead of
        // searching.
        val keyWord1 = binding.editTextSearch.text.toString().trim()
        if (!TextUtils.isEmpty(keyWord1)) {
            keyWord = keyWord1
            pageIndex = 1
            //关闭软键盘
            hideSoftInputFromWindow()
            //请求数据
            requestDataByKeywork()
        } else {
            ToastUtil.toastText("请输入要搜索的信息")
        }
    }

    /**
     * Called after every selection change. With nothing selected the button is disabled and dimmed
     * to 0.4 alpha. With 3 picks it reads "已选派发对象（3)" at full alpha and opens showSelectedPop.
     */
    internal fun changeBottomLeftButton() {
        if (mSelectedCustomers.isEmpty()) {
            binding.tvSelectTargetList.isEnabled = false
            binding.tvSelectTargetList.text = "已选派发对象"
            binding.tvSelectTargetList.alpha = 0.4f
        } else {
            binding.tvSelectTargetList.isEnabled = true
            binding.tvSelectTargetList.text = "已选派发对象（" + mSelectedCustomers.size + ")"
            binding.tvSelectTargetList.alpha = 1f
        }
    }

    @delegate:SuppressLint("NotifyDataSetChanged")
    private val customerListAdapter by lazy {
        NoMoreDataUIModuleAdapter<ItemStoreConsumerBinding, Customer>(
            ArrayList(),
            0,
            CustomerItemFactory
        ) { holder: NoMoreDataUIModuleViewHolder<ItemStoreConsumerBinding>, _: Int, item: Customer ->
            val binding = holder.binding
            binding.ivSelectStatus.isVisible = true
            binding.ivSelectStatus.setImageResource(if (item.isSelected) R.drawable.icon_checked_big else R.drawable.icon_un_checked_big)
            // The toggle redraws only this row's icon, without notifying the adapter. Removal from
            // mSelectedCustomers matches through Customer.equals.
            binding.ivSelectStatus.onClick {
                item.isSelected = !item.isSelected
                binding.ivSelectStatus.setImageResource(if (item.isSelected) R.drawable.icon_checked_big else R.drawable.icon_un_checked_big)
                if (item.isSelected) {
                    mSelectedCustomers.add(item)
                } else {
                    mSelectedCustomers.remove(item)
                }
                changeBottomLeftButton()
            }

            GlideImageLoader.loadImage(binding.avatar, item.headimgUrl, R.drawable.icon_new_default_avtar)
            // The display name is built by formatUserName from truename, name and sex. Occurrences
            // of keyWord are then highlighted with color_333333.
            binding.name.text = ((item.truename).orEmpty().formatUserName(item.name.orEmpty(), item.sex)).orEmpty().highlightKeyword(applicationContext, keyWord, R.color.color_333333)
            // Plate and mobile joined by ".". A customer with an empty mobile shows the plate
            // followed by a bare ".".
            binding.phone.text = (item.carNumber + "."  + if (TextUtils.isEmpty(item.customerMobile)) "" else item.customerMobile).orEmpty().highlightKeyword(applicationContext, keyWord, R.color.color_333333)
            // Only codes 1–3 set an icon. Any other value sets nothing, so a reused row keeps the
            // image it showed before.
            when (item.frequency) {
                1 -> binding.consumerFlag.setImageResource(R.drawable.icon_potential_client)
                2 -> binding.consumerFlag.setImageResource(R.drawable.icon_first_arrival)
                3 -> binding.consumerFlag.setImageResource(R.drawable.icon_repeat_arrive)
            }
            when (item.customerType) {
                1 -> binding.consumerType.text = "未到店"
                2 -> binding.consumerType.text = "已到店"
                3 -> binding.consumerType.text = "门店会员"
            }
            binding.consumeProject.text =
                "消费项目类型:" + if (TextUtils.isEmpty(item.consumeCategoryName)) "暂无" else item.consumeCategoryName
            // Rows are recycled, so old tag views are removed before this customer's tags are
            // added. tag must be non-null, because !! throws on null. Codes other than 1–4 still
            // add a tag view with empty text.
            binding.tagContainer.removeAllViews()
            item.tag!!.forEachIndexed { i, it ->
                val tagText = when (it) {
                    1 -> "绑定车辆"
                    2 -> "关注公众号"
                    3 -> "绑定手机号"
                    4 -> "预约客户"
                    else -> {
                        ""
                    }
                }
                binding.tagContainer.addView(getTagText(tagText))
            }
        }
    }

    @delegate:SuppressLint("NotifyDataSetChanged")
    private val selectedSendCouponTargetAdapter by lazy {
        AddCarModuleAdapter<ItemStoreConsumerBinding, Customer>(
            ArrayList(),
            SelectedItemFactory
        ) { holder: AddCarModuleViewHolder<ItemStoreConsumerBinding>, _: Int, item: Customer -> val adapter = this
            val binding = holder.binding
            binding.ivDelete.visibility = View.VISIBLE
            binding.ivDelete.onClick {
                item.isSelected = !item.isSelected
                mSelectedCustomers.remove(item)
                changeBottomLeftButton()
                adapter.notifyDataSetChanged()
                customerListAdapter.notifyDataSetChanged()
                if (mSelectedCustomers.size <= 0) dialog?.dismiss()
            }

            GlideImageLoader.loadImage(binding.avatar, item.headimgUrl, R.drawable.icon_new_default_avtar)
            // Same row layout as the main list, but without keyword highlighting.
            binding.name.text = (item.truename).orEmpty().formatUserName(item.name.orEmpty(), item.sex)
            binding.phone.text = item.carNumber + "."  + if (TextUtils.isEmpty(item.customerMobile)) "" else item.customerMobile
            when (item.frequency) {
                1 -> binding.consumerFlag.setImageResource(R.drawable.icon_potential_client)
                2 -> binding.consumerFlag.setImageResource(R.drawable.icon_first_arrival)
                3 -> binding.consumerFlag.setImageResource(R.drawable.icon_repeat_arrive)
            }
            when (item.customerType) {
                1 -> binding.consumerType.text = "未到店"
                2 -> binding.consumerType.text = "已到店"
                3 -> binding.consumerType.text = "门店会员"
            }
            binding.consumeProject.text = "消费项目类型:" + if (TextUtils.isEmpty(item.consumeCategoryName)) "暂无" else item.consumeCategoryName
            binding.tagContainer.removeAllViews()
            item.tag!!.forEachIndexed { i: Int, it: Int ->
                val tagText = when (it) {
                    1 -> "绑定车辆"
                    2 -> "关注公众号"
                    3 -> "绑定手机号"
                    4 -> "预约客户"
                    else -> {
                        ""
                    }
                }
                binding.tagContainer.addView(getTagText(tagText))
            }

        }
    }

    /**
     * Pull-to-refresh is disabled here, so onRefresh runs only if it is enabled elsewhere.
     * Load-more bumps the page, then after a 1000 ms delay on the UI thread requests the next page
     * in whichever mode keyWord indicates.
     */
    private fun initRefreshAndLoadMore() {
        val bottomView = LoadingView(this)
        binding.refreshLayout.setBottomView(bottomView)
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout?) {
                super.onRefresh(refreshLayout)
                // Refresh always uses the filter request, even in keyword mode.
                pageIndex = 1
                ThreadUtils.runOnUiThreadDelayed({
                    requestData()
                }, 1000L)
            }

            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout?) {
                super.onLoadMore(refreshLayout)
                pageIndex++
                ThreadUtils.runOnUiThreadDelayed({
                    if (TextUtils.isEmpty(keyWord)) requestData() else requestDataByKeywork()
                }, 1000L)
            }
        })
    }

    /**
     * Inflates one row without attaching it (attachToParent false), leaving the RecyclerView to
     * add it.
     */
    private object CustomerItemFactory :
        Function2<ViewGroup, Int, ItemStoreConsumerBinding> {
        override fun invoke(p1: ViewGroup, p2: Int): ItemStoreConsumerBinding {
            return ItemStoreConsumerBinding.inflate(p1.layoutInflater(), p1, false)
        }
    }

    /**
     * Filter-mode request: the current page plus all four filter codes, with no keyword set.
     */
    internal fun requestData() {
        val requestConsumeList = RequestConsumeList()
        requestConsumeList.let {
            it.pageCurrent = pageIndex
            it.customerType = consumerType
            it.tag = tag
            it.frequency = frequency
            it.projectCategoryId = categoryId
        }
        storeConsumerViewModel.getConsumerList(requestConsumeList)
    }

    /**
     * Keyword-mode request: only the page and keyword are set; every other field keeps whatever
     * default RequestConsumeList gives it.
     */
    private fun requestDataByKeywork() {
        val requestConsumeList = RequestConsumeList()
        requestConsumeList.pageCurrent = pageIndex
        requestConsumeList.keyword = keyWord
        storeConsumerViewModel.getConsumerList(requestConsumeList)
    }


    //点击弹出消费频次筛选框
    @SuppressLint("SetTextI18n")
    private fun showConsumeCountPop() {
        val consumerFrequencyBinding = DialogConsumerFrequencyBinding.inflate(layoutInflater)
        val dialog = com.talmedex.base.extend.createDialog(this, consumerFrequencyBinding.root, true, R.style.dialog)
        // Screen coordinates include the status bar but the dialog content does not, hence the
        // subtraction. Example: bar top 300, height 120, status bar 60 gives a top margin of 360,
        // putting the line exactly under the bar.
        val location = IntArray(2)
        binding.viewShowPop.getLocationOnScreen(location)
        val viewY = location[1]
        val constraintSet = ConstraintSet()
        constraintSet.clone(consumerFrequencyBinding.parent)
        constraintSet.setMargin(
            consumerFrequencyBinding.line.id,
            ConstraintSet.TOP,
            viewY + binding.viewShowPop.height - ScreenUtils.getStatusBarHeight(this)
        )
        consumerFrequencyBinding.parent.setConstraintSet(constraintSet)
        constraintSet.applyTo(consumerFrequencyBinding.parent)
        consumerFrequencyBinding.background.onClick {
            dialog.dismiss()
        }
        // Runs on every dismissal, including after an option is picked. It restores the green down
        // arrow and green label whatever was chosen.
        dialog.setOnDismissListener {
            binding.icConsumeCount.setNormalImageResource(R.drawable.icon_main_theme_down)
            binding.tvConsumeCount.setTextColor(resources.getColor(R.color.theme_green_color))
        }
        // Frequency 0 matches no branch, so "不限" keeps the layout's default color and the bar
        // stays in its closed style.
        when(frequency) {
            1 -> {
                consumerFrequencyBinding.maybeConsumer.setTextColor(resources.getColor(R.color.color_000000))
                binding.icConsumeCount.setNormalImageResource(R.drawable.icon_dark_up)
                binding.tvConsumeCount.setTextColor(resources.getColor(R.color.color_000000))
            }
            2 -> {
                consumerFrequencyBinding.firstConsumer.setTextColor(resources.getColor(R.color.color_000000))
                binding.icConsumeCount.setNormalImageResource(R.drawable.icon_dark_up)
                binding.tvConsumeCount.setTextColor(resources.getColor(R.color.color_000000))
            }
            3 -> {
                consumerFrequencyBinding.oldConsumer.setTextColor(resources.getColor(R.color.color_000000))
                binding.icConsumeCount.setNormalImageResource(R.drawable.icon_dark_up)
                binding.tvConsumeCount.setTextColor(resources.getColor(R.color.color_000000))
            }
        }
        //选择消费频次 不限
        consumerFrequencyBinding.defaultText.onClick {
            // Each option dismisses first and reloads last. pageIndex is reset so showList
            // replaces the rows instead of appending to the old filter's pages.
            dialog.dismiss()
            frequency = 0
            pageIndex = 1
            binding.tvConsumeCount.text = "不限"
            binding.icConsumeCount.setNormalImageResource(R.drawable.icon_main_theme_down)
            binding.tvConsumeCount.setTextColor(resources.getColor(R.color.theme_green_color))
            requestData()
        }
        //潜在用户
        consumerFrequencyBinding.maybeConsumer.onClick {
            dialog.dismiss()
            frequency = 1
            pageIndex = 1
            binding.tvConsumeCount.text = "潜在客户"
            binding.icConsumeCount.setNormalImageResource(R.drawable.icon_main_theme_down)
            binding.tvConsumeCount.setTextColor(resources.getColor(R.color.theme_green_color))
            requestData()
        }
        //首次到店
        consumerFrequencyBinding.firstConsumer.onClick {
            dialog.dismiss()
            frequency = 2
            pageIndex = 1
            binding.tvConsumeCount.text = "首次到店"
            binding.icConsumeCount.setNormalImageResource(R.drawable.icon_main_theme_down)
            binding.tvConsumeCount.setTextColor(resources.getColor(R.color.theme_green_color))
            requestData()
        }
        //多次到店
        consumerFrequencyBinding.oldConsumer.onClick {
            dialog.dismiss()
            frequency = 3
            pageIndex = 1
            binding.tvConsumeCount.text = "多次到店"
            binding.icConsumeCount.setNormalImageResource(R.drawable.icon_main_theme_down)
            binding.tvConsumeCount.setTextColor(resources.getColor(R.color.theme_green_color))
            requestData()
        }
        dialog.show()
    }

    //点击弹出选择消费项目类型弹窗
    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    private fun showConsumeTypePop() {
        // The unchecked cast expects the view model to hold an ArrayList. If the value is null,
        // list is not rebuilt and keeps its previous contents, which is empty on first open.
        val categoryList =
            storeConsumerViewModel.categoryListResult.value as ArrayList<CateGoryItemBean>?
        val projectCategoryItemBean = CateGoryItemBean()
        projectCategoryItemBean.name = "全部分类"
        projectCategoryItemBean.id = 0
        if (categoryList != null) {
            list.clear()
            list.add(projectCategoryItemBean)
            list.addAll(categoryList)
        }
        // Marks the row whose id equals categoryId. With categoryId 0 nothing is marked here.
        if (categoryId != 0) {
            for (bean in list) {
                if (bean.id == categoryId) {
                    bean.isSelect = true
                }
            }
        }
        val projectTypeSortBinding = DialogProjectTypeSortBinding.inflate(layoutInflater)
        val dialog = com.talmedex.base.extend.createDialog(this, projectTypeSortBinding.root, true, R.style.dialog)
        if (categoryId != 0) {
            binding.tvConsumeType.setTextColor(resources.getColor(R.color.color_000000))
            binding.icConsumeType.setNormalImageResource(R.drawable.icon_dark_up)
        }
        val consumerTypeAdapter = UIModuleAdapter(
            list,
            ProjectTypeItemFactory
        ) { holder: UIModuleViewHolder<DialogProjectTypeItemBinding>, _, item: CateGoryItemBean? ->
            if (item == null) return@UIModuleAdapter
            holder.binding.hotText.text = item.name
            // A selected row with a non-zero id is black and unselected rows are green. A selected
            // "all" row (id 0) gets no color here, so it keeps the layout's default.
            if (item.isSelect) {
                if (item.id != 0) {
                    holder.binding.hotText.setTextColor(resources.getColor(R.color.color_000000))
                }
            } else {
                holder.binding.hotText.setTextColor(resources.getColor(R.color.theme_green_color))
            }
            // Tapping the current category only closes the dialog. Otherwise it resets to page 1,
            // stores the id, clears every isSelect flag before marking this row so exactly one is
            // marked, relabels the bar and reloads.
            holder.binding.parent.setOnClickListener {
                dialog.dismiss()
                if (categoryId == item.id) {
                    return@setOnClickListener
                }
                pageIndex = 1
                categoryId = item.id
                for (bean: CateGoryItemBean in list) {
                    bean.isSelect = false
                }
                item.isSelect = true
                binding.tvConsumeType.text = item.name
                //切换类别之后重新加载
                binding.tvConsumeType.setTextColor(resources.getColor(R.color.theme_green_color))
                binding.icConsumeType.setNormalImageResource(R.drawable.icon_main_theme_down)
                requestData()
            }
        }

        projectTypeSortBinding.typeRecyclerview.adapter = consumerTypeAdapter
        dialog.setOnDismissListener {
            binding.tvConsumeType.setTextColor(resources.getColor(R.color.theme_green_color))
            binding.icConsumeType.setNormalImageResource(R.drawable.icon_main_theme_down)
        }

        // Same placement as the frequency dialog plus 10 dp. Example: bar top 300, height 120,
        // status bar 60 and 10 dp at 3x density (30 px) give a margin of 390.
        val location = IntArray(2)
        binding.viewShowPop.getLocationOnScreen(location)
        val viewY = location[1]
        val constraintSet = ConstraintSet()
        constraintSet.clone(projectTypeSortBinding.parent)
        constraintSet.setMargin(
            projectTypeSortBinding.line.id,
            ConstraintSet.TOP,
            viewY + binding.viewShowPop.height - ScreenUtils.getStatusBarHeight(baseContext)
                    + ScreenUtils.dpToPx(baseContext, 10f).toInt()
        )
        projectTypeSortBinding.typeRecyclerview.layoutManager =
            LinearLayoutManager(baseContext, RecyclerView.VERTICAL, false)
        projectTypeSortBinding.typeRecyclerview.adapter = consumerTypeAdapter
        projectTypeSortBinding.parent.setConstraintSet(constraintSet)
        constraintSet.applyTo(projectTypeSortBinding.parent)
        //设置弹窗关闭事件
        projectTypeSortBinding.background.onClick {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Inflates one category row unattached, taking the inflater from the parent's context.
     */
    private object ProjectTypeItemFactory :
        Function2<ViewGroup, Int, DialogProjectTypeItemBinding> {
        override fun invoke(p1: ViewGroup, p2: Int): DialogProjectTypeItemBinding {
            return DialogProjectTypeItemBinding.inflate(LayoutInflater.from(p1.context), p1, false)
        }
    }

    //点击弹出颗粒度标签筛选框
    @SuppressLint("SetTextI18n")
    private fun showConsumerTagPop() {
        val consumerTagBinding = DialogConsumerTagBinding.inflate(layoutInflater)
        val dialog = com.talmedex.base.extend.createDialog(this, consumerTagBinding.root, true, R.style.dialog)
        val location = IntArray(2)
        binding.viewShowPop.getLocationOnScreen(location)
        val viewY = location[1]
        val constraintSet = ConstraintSet()
        constraintSet.clone(consumerTagBinding.parent)
        constraintSet.setMargin(
            consumerTagBinding.line.id,
            ConstraintSet.TOP,
            viewY + binding.viewShowPop.height - ScreenUtils.getStatusBarHeight(this)
        )
        consumerTagBinding.parent.setConstraintSet(constraintSet)
        constraintSet.applyTo(consumerTagBinding.parent)
        //改变状态栏颜色
        StatuBarUtil.drawableStatusBar(this@SelectSendCouponTargetActivity, R.color.black)
        // The current tag is drawn black and the bar arrow flips up. Tag 0 ("不限") matches no
        // branch.
        when (tag) {
            1 -> {
                consumerTagBinding.bindCar.setTextColor(resources.getColor(R.color.color_000000))
                binding.icConsumerTag.setNormalImageResource(R.drawable.icon_dark_up)
                binding.tvConsumerTag.setTextColor(resources.getColor(R.color.color_000000))
            }
            2 -> {
                consumerTagBinding.followOfficialAccount.setTextColor(resources.getColor(R.color.color_000000))
                binding.icConsumerTag.setNormalImageResource(R.drawable.icon_dark_up)
                binding.tvConsumerTag.setTextColor(resources.getColor(R.color.color_000000))
            }
            3 -> {
                consumerTagBinding.bindPhone.setTextColor(resources.getColor(R.color.color_000000))
                binding.icConsumerTag.setNormalImageResource(R.drawable.icon_dark_up)
                binding.tvConsumerTag.setTextColor(resources.getColor(R.color.color_000000))
            }
            4 -> {
                consumerTagBinding.appointmentConsumer.setTextColor(resources.getColor(R.color.color_000000))
                binding.icConsumerTag.setNormalImageResource(R.drawable.icon_dark_up)
                binding.tvConsumerTag.setTextColor(resources.getColor(R.color.color_000000))
            }
        }
        consumerTagBinding.background.onClick {
            dialog.dismiss()
        }
        dialog.setOnDismissListener {
            binding.icConsumerTag.setNormalImageResource(R.drawable.icon_main_theme_down)
            binding.tvConsumerTag.setTextColor(resources.getColor(R.color.theme_green_color))
        }
        //不限
        consumerTagBinding.defaultText.onClick {
            // Unlike the other options, this one dismisses before relabelling. Either order ends
            // with the same bar state, since the dismiss listener sets the same colors and arrow.
            tag = 0
            pageIndex = 1
            dialog.dismiss()
            binding.tvConsumerTag.text = "不限"
            binding.icConsumerTag.setNormalImageResource(R.drawable.icon_main_theme_down)
            binding.tvConsumerTag.setTextColor(resources.getColor(R.color.theme_green_color))
            requestData()
        }
        //绑定车辆
        consumerTagBinding.bindCar.onClick {
            tag = 1
            pageIndex = 1
            binding.tvConsumerTag.text = "绑定车辆"
            binding.icConsumerTag.setNormalImageResource(R.drawable.icon_main_theme_down)
            binding.tvConsumerTag.setTextColor(resources.getColor(R.color.theme_green_color))
            dialog.dismiss()
            requestData()
        }
        //关注公众号
        consumerTagBinding.followOfficialAccount.onClick {
            tag = 2
            pageIndex = 1
            binding.tvConsumerTag.text = "关注公众号"
            binding.icConsumerTag.setNormalImageResource(R.drawable.icon_main_theme_down)
            binding.tvConsumerTag.setTextColor(resources.getColor(R.color.theme_green_color))
            dialog.dismiss()
            requestData()
        }
        //绑定手机号
        consumerTagBinding.bindPhone.onClick {
            tag = 3
            pageIndex = 1
            binding.tvConsumerTag.text = "绑定手机号"
            binding.icConsumerTag.setNormalImageResource(R.drawable.icon_main_theme_down)
            binding.tvConsumerTag.setTextColor(resources.getColor(R.color.theme_green_color))
            dialog.dismiss()
            requestData()
        }
        //预约用户
        consumerTagBinding.appointmentConsumer.onClick {
            tag = 4
            pageIndex = 1
            binding.tvConsumerTag.text = "预约客户"
            binding.icConsumerTag.setNormalImageResource(R.drawable.icon_main_theme_down)
            binding.tvConsumerTag.setTextColor(resources.getColor(R.color.theme_green_color))
            dialog.dismiss()
            requestData()
        }
        dialog.show()
    }

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    private fun showList(consumerListResponse: ConsumerListResponse) {
        val customerList = consumerListResponse.customerList
        customerListAdapter.totalSize = consumerListResponse.total
        if (pageIndex == 1) {
            customerListAdapter.list.clear()
            if (customerList != null) {
                // Swaps in the selected object for any incoming customer with a matching
                // customerId, keeping position. It is appended right after its twin is removed.
                // Incoming [A(1), B(2), C(3)] with a picked B'(2) yields [A, B', C], so B' shows
                // checked and toggling it updates mSelectedCustomers.
                if (mSelectedCustomers.size > 0) {
                    val dataList = ArrayList<Customer>()
                    customerList.forEach {
                        dataList.add(it)
                        mSelectedCustomers.forEach { selected ->
                            if (it.customerId == selected.customerId) {
                                dataList.remove(it)
                                dataList.add(selected)
                            }
                        }
                    }
                    customerListAdapter.list.addAll(dataList)
                    // Only the label text is set here; the button's enabled state and alpha are
                    // left as changeBottomLeftButton last set them.
                    binding.tvSelectTargetList.text =
                        "已选派发对象（" + mSelectedCustomers.size + ")"
                } else {
                    customerListAdapter.list.addAll(customerList)
                }
            }
            binding.recyclerviewSendTargetList.vertical().adapter = customerListAdapter
            // Both halves test the same emptiness. The empty view and the list are shown
            // exclusively of each other.
            binding.emptyBackground.isVisible = customerListAdapter.list.isEmpty() || customerListAdapter.list.size == 0
            binding.refreshLayout.isVisible = !customerListAdapter.list.isEmpty() && customerListAdapter.list.size != 0
            binding.emptyIcon.setImageResource(R.drawable.bg_default)
            binding.emptyText.text = "暂无数据"
        } else {
            binding.refreshLayout.finishLoadmore()
            if (customerList != null) {
                if (mSelectedCustomers.size > 0) {
                    val dataList = ArrayList<Customer>()
                    customerList.forEach {
                        dataList.add(it)
                        mSelectedCustomers.forEach { selected ->
                            if (it.customerId == selected.customerId) {
                                dataList.remove(it)
                                dataList.add(selected)
                            }
                        }
                    }
                    customerListAdapter.list.addAll(dataList)
                    changeBottomLeftButton()
                } else {
                    customerListAdapter.list.addAll(customerList)
                }
            }
            binding.recyclerviewSendTargetList.vertical().adapter = customerListAdapter
            if (customerList != null && customerList.isEmpty()){
                ToastUtil.toastText("暂无更多数据")
            }
        }
        // Example: total 45 with 40 rows loaded leaves 5, so load-more stays on; at 45 loaded it
        // turns off.
        val loadMoreSize: Int = consumerListResponse.total - customerListAdapter.list.size
        binding.refreshLayout.setEnableLoadmore(loadMoreSize > 0)
    }

    /**
     * Inflates one row for the selected popup, unattached, using the same layout as the main list.
     */
    private object SelectedItemFactory :
        Function2<ViewGroup, Int, ItemStoreConsumerBinding> {
        override fun invoke(p1: ViewGroup, p2: Int): ItemStoreConsumerBinding {
            return ItemStoreConsumerBinding.inflate(p1.layoutInflater(), p1, false)
        }
    }

    /**
     * Builds the selected-list popup on the top activity from ApplicationUtils and keeps it in the
     * dialog field for the row delete handler. Clear flips isSelected on every pick; since picks
     * are true this sets them false. It then refreshes the main list, empties the selection and
     * closes.
     */
    private fun showSelectedPop() {
        val activity = ApplicationUtils.instance.topActivity
        activity.layoutInflater()
        val packageListBinding = PopupWindowSelectedListBinding.inflate(activity.layoutInflater())
        dialog = com.talmedex.base.extend.createDialog(activity, packageListBinding.root, false)
        packageListBinding.recyclerview.layoutManager = LinearLayoutManager(
            packageListBinding.recyclerview.context, RecyclerView.VERTICAL, false
        )
        // The popup shows the live mSelectedCustomers, so deletes inside it change the same
        // selection that toBack returns.
        selectedSendCouponTargetAdapter.setList(mSelectedCustomers)
        packageListBinding.recyclerview.vertical().adapter = selectedSendCouponTargetAdapter
        packageListBinding.ivClose.onClick(500) {
            dialog?.dismiss()
        }
        packageListBinding.tvTitle.text = "已选派发对象"
        packageListBinding.tvClear.setOnClickListener {
            for (customer in mSelectedCustomers) {
                customer.isSelected = !customer.isSelected
            }
            customerListAdapter.notifyDataSetChanged()
            mSelectedCustomers.clear()
            changeBottomLeftButton()
            dialog?.dismiss()
        }
        packageListBinding.tvConfirm.setOnClickListener {
            dialog?.dismiss()
        }
        // Animations are set before show so the opening uses PopupWindowAnimationStyle. The !!
        // throws if the dialog has no window.
        dialog?.window!!.setWindowAnimations(R.style.PopupWindowAnimationStyle)
        dialog?.show()
    }

    /**
     * The only path that returns the selection. It copies the picks into a new list for the
     * intent, sets RESULT_OK and finishes. Leaving through the top bar's back action sets no
     * result, so the caller gets RESULT_CANCELED.
     */
    private fun toBack() {
        val it = Intent()
        val data = ArrayList<Customer>()
        data.addAll(mSelectedCustomers)
        it.putParcelableArrayListExtra(SELECT_TARGET, data)
        setResult(RESULT_OK, it)
        finish()
    }

    /**
     * The item_tag_text root must be a TextView or the cast throws. Inflating with a null parent
     * drops the XML root's layout_ attributes, so the container applies its default layout params.
     */
    fun getTagText(tag: String): TextView {
        val binding =
            LayoutInflater.from(this).inflate(R.layout.item_tag_text, null, false) as TextView
        binding.text = tag
        return binding
    }

    /**
     * Hides the keyboard using the top activity's window token. Any exception is logged through
     * Logger2 and not rethrown, so a failed hide never interrupts the search that called it.
     */
    fun hideSoftInputFromWindow() {
        try {
            val inputMethodManager = ApplicationUtils.instance.topActivity
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(
                ApplicationUtils.instance.topActivity.window.decorView.windowToken, 0
            )
        } catch (e: Exception) {
            Logger2.i("Error", e)
        }
    }


}
