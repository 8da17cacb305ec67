/*
 * Lists service cases page by page, with keyword search, keyword highlighting and load-more. The
 * search state lives in name and pageIndex. The search icon, the Enter key and the clear icon
 * reset pageIndex to 1 and call requestData, while load-more increments it. ServiceCaseViewModel
 * posts a ServiceCaseBean, and showList either replaces the list with it on page 1 or appends it.
 * Each row opens its case detail web page, and addCase opens CreateServiceCaseActivity. viewModel
 * is assigned in initView, so initView must run before initListener subscribes and before initData
 * calls requestData.
 */
package com.car.lanrovia.smartStore.serviceCase

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModelProvider
import app.api.ApiConfig
import app.login.model.LoginModel
import com.blankj.utilcode.util.ThreadUtils
import com.car.lanrovia.R
import com.car.lanrovia.base.NewBaseActivity
import com.car.lanrovia.databinding.ActivityServiceCaseBinding
import com.car.lanrovia.databinding.ItemServiceCaseBinding
import com.car.lanrovia.module.adapter.UIModuleAdapter
import com.car.lanrovia.smartStore.beans.ServiceCaseBean
import com.car.lanrovia.smartStore.beans.ServiceCaseListBean
import com.car.lanrovia.utils.ActivityJumper
import com.car.lanrovia.utils.highlightKeyword
import com.hwangjr.rxbus.RxBus
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.footer.LoadingView
import com.talmedex.base.GlideHelper.GlideImageLoader
import com.talmedex.base.extend.layoutInflater
import com.talmedex.base.extend.onClick
import com.talmedex.base.extend.vertical
import com.talmedex.base.utils.ApplicationUtils
import com.talmedex.base.utils.ToastUtil
import logger.Logger2 as Logger

class ServiceCaseActivity : NewBaseActivity() {
    lateinit var viewModel: ServiceCaseViewModel
    internal var name = ""
    var pageIndex = 1
    private val binding by lazy { ActivityServiceCaseBinding.inflate(layoutInflater) }

    /**
     * Rows bind from the adapter's own list, which showList changes in place. Each title
     * highlights the current name keyword at bind time, so rows bound after a new search use the
     * new keyword.
     */
    private val serviceCaseAdapter by lazy {
        UIModuleAdapter<ItemServiceCaseBinding, ServiceCaseListBean>(
            ArrayList(),
            { parent, _ -> ItemServiceCaseBinding.inflate(parent.layoutInflater(), parent, false) }
        ) { holder, _, bean ->
            holder.binding.name.text = (bean.name).orEmpty().highlightKeyword(this, name, R.color.text_color_ffff7143)
            GlideImageLoader.loadRoundImage(holder.binding.mainImage, bean.mainImageUrl, 16)
            holder.binding.createTime.text = bean.createTime
            holder.binding.seeCount.text = bean.viewCount.toString()
            holder.itemView.onClick {
                // The URL is the base H5 address plus the detail path with the case id appended;
                // for example, id 42 ends in caseId=42.
                ActivityJumper.openWebPageWithOptions(
                    "",
                    ApiConfig.h5ShopBaseUrl + "saas/poster/case/detail?backApp=1&caseId=" + bean.id,
                    true,
                    true
                )
            }
        }
    }

    override fun doBeforeSetContentView() {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }

    override fun getRootView(): View {
        return binding.root
    }

    override fun initData() {
        requestData()
    }

    override fun initListener() {
        binding.container.onClick {
            hideSoftInputFromWindow()
        }

        viewModel.serviceCaseLiveData.observe(this) {
            if (it != null) {
                showList(it)
            }
        }

        binding.ivSearch.setOnClickListener {
            afterSeacherClick()
        }

        // Only non-UP actions run the search, so one Enter press, which sends both DOWN and UP,
        // searches once. Returning true consumes Enter, and returning false lets every other key
        // reach the EditText.
        binding.editTextSearch.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action != KeyEvent.ACTION_UP) {
                //执行搜索
                afterSeacherClick()
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }

        // Clears both the visible text and the stored keyword, then reloads page 1 without a
        // filter.
        binding.ivClearIcon.setOnClickListener {
            binding.editTextSearch.setText("")
            name = ""
            pageIndex = 1
            requestData()
        }

        binding.editTextSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                // Shows the clear icon only while the box holds text.
                binding.ivClearIcon.visibility = if (p0.toString().isNotEmpty()) View.VISIBLE else View.GONE
            }

        })

        binding.addCase.onClick {
            val intent = Intent(this, CreateServiceCaseActivity::class.java)
            startActivity(intent)
        }
    }

    private fun afterSeacherClick() {
        // The keyword is trimmed, so input made only of spaces searches with an empty name.
        name = binding.editTextSearch.text.toString().trim()
        hideSoftInputFromWindow()
        pageIndex = 1
        requestData()
    }

    override fun initView() {
        initRefreshAndLoadMore()
        RxBus.get().register(this)
        viewModel = ViewModelProvider(this)[ServiceCaseViewModel::class.java]
        binding.topBar.setTitle("服务案例")
        binding.topBar.setRightText("操作指引")
        binding.topBar.setLeftImageListener { finish() }
        binding.topBar.setRightTextListener { LoginModel.getInstance().fetchGuideInfo("服务案例") }
    }

    /**
     * Pull-to-refresh is disabled, so in practice only load-more fires. pageIndex changes at once,
     * and the request is sent 1000 ms later on the UI thread.
     */
    private fun initRefreshAndLoadMore() {
        binding.refreshLayout.setBottomView(LoadingView(this))
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout) {
                super.onLoadMore(refreshLayout)
                pageIndex++
                ThreadUtils.runOnUiThreadDelayed({
                    requestData()
                }, 1000)
            }

            override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                super.onRefresh(refreshLayout)
                pageIndex = 1
                ThreadUtils.runOnUiThreadDelayed({
                    requestData()
                }, 1000)
            }
        })
    }

    private fun requestData() {
        viewModel.getServiceCaseList(name, pageIndex)
    }

    /**
     * pageIndex decides how the response is merged, so it must still hold the page that was
     * requested. Later pages close the load-more footer and append the items, and an empty page
     * shows a no-more-data toast. Page 1 clears and refills the list, reattaches the adapter with
     * a vertical layout, and switches between the empty view and the list.
     */
    private fun showList(it: ServiceCaseBean) {
        val list = it.list
        if (pageIndex != 1) {
            binding.refreshLayout.finishLoadmore()
            if (list != null) {
                serviceCaseAdapter.list.addAll(list)
            }

            serviceCaseAdapter.notifyDataSetChanged()
            if (list?.isEmpty() == true) {
                ToastUtil.toastText("暂无更多数据")
            }
        } else {
            serviceCaseAdapter.list.clear()
            if (list != null) {
                serviceCaseAdapter.list.addAll(list)
            }
            binding.recyclerView.vertical().adapter = serviceCaseAdapter
            if (serviceCaseAdapter.list.isEmpty() || serviceCaseAdapter.list.size == 0) {
                binding.emptyBackground.visibility = View.VISIBLE
                binding.refreshLayout.visibility = View.GONE
            } else {
                binding.emptyBackground.visibility = View.GONE
                binding.refreshLayout.visibility = View.VISIBLE
            }

            binding.emptyIcon.setImageResource(R.drawable.icon_empty_nodata)
            binding.emptyText.text = "暂无数据"
        }
        // Load-more stays enabled while total exceeds the loaded count. For example, total 25 with
        // 20 loaded gives 5, so it stays on, and with 25 loaded it gives 0, so it turns off.
        binding.refreshLayout.setEnableLoadmore(it.total - serviceCaseAdapter.list.size > 0)
    }

    /**
     * 隐藏键盘
     */
    fun hideSoftInputFromWindow() {
        // The IME window token comes from ApplicationUtils' top activity rather than from this
        // activity. Any exception from the lookup, the cast or the hide call is logged and
        // ignored.
        try {
            val inputMethodManager =
                ApplicationUtils.instance.topActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

            inputMethodManager.hideSoftInputFromWindow(
                ApplicationUtils.instance.topActivity.window.decorView.windowToken, 0
            )
        } catch (e: Exception) {
            Logger.i("Error", e)
        }
    }

    companion object
}
