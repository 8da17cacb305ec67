/*
 * Shows a two-tab list of service entries, either current services or history depending on an
 * intent flag. onCreate builds the view, selects tab 0, wires listeners, then requests data, and
 * every tab switch asks the view model for data using the tab index plus one and the history flag.
 * Results come back through the view model's LiveData observer, which replaces the adapter's list
 * and switches between the list and an empty state with a purchase icon. Tapping an item's action
 * button opens a preparation screen with the item's goods name and order number.
 */
package com.car.lanrovia.module.remotetool.activity

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.car.lanrovia.R
import com.car.lanrovia.base.BaseActivity
import com.car.lanrovia.databinding.ActivityMyServiceBinding
import com.car.lanrovia.databinding.ItemMyServiceBinding
import com.car.lanrovia.module.adapter.UIModuleAdapter
import com.car.lanrovia.module.adapter.UIModuleViewHolder
import com.car.lanrovia.module.remotetool.entity.ServiceInfo
import com.car.lanrovia.module.remotetool.viewmodel.MyServiceViewModel
import com.car.lanrovia.utils.ActivityJumper
import com.talmedex.base.extend.getColor as colorOf
import com.talmedex.base.extend.layoutInflater
import com.talmedex.base.extend.onClick
import com.talmedex.base.extend.vertical
import com.talmedex.base.utils.ApplicationUtils
import app.login.model.LoginModel

class MyServiceActivity : BaseActivity() {

    companion object {
        private const val TAG = "MyServiceActivity"
        /**
         * Intent extra key read as a boolean. When true, the screen shows history and hides both
         * the company header and the purchase icon.
         */
        const val HISTORY = "HISTORY"
    }

    /**
     * Selected tab index, 0 or 1. It is sent to the view model and to openWebPage as select + 1,
     * so tab 0 requests 1 and tab 1 requests 2.
     */
    private var select = 0
    private val binding by lazy { ActivityMyServiceBinding.inflate(LayoutInflater.from(this)) }
    /**
     * The provider is scoped to whatever activity ApplicationUtils reports as on top when this is
     * first read, not necessarily this activity. The view model and its LiveData may therefore
     * outlive this screen.
     */
    private val viewModel by lazy {
        val topActivity: FragmentActivity = ApplicationUtils.instance.topActivity
        ViewModelProvider(topActivity).get(MyServiceViewModel::class.java)
    }
    private val history by lazy { intent.getBooleanExtra(HISTORY, false) }
    private val list = mutableListOf<ServiceInfo>()
    /**
     * The adapter starts with this list. updateView later replaces adapter.list with the observed
     * list.
     */
    private val adapter by lazy { UIModuleAdapter(list, ::createItemBinding, ::bindItem) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initView()
        select(0)
        initListener()
        viewModel.getServiceData(select + 1, history)
    }

    private fun initView() {
        if (history) {
            binding.topBar.setTitle("历史记录")
        } else {
            binding.topBar.setTitle("我的服务")
        }
        binding.topBar.setLeftImage(R.drawable.icon_close) { onBackPressed() }
        if (history) {
            binding.companyLayout.visibility = View.GONE
        } else {
            binding.companyLayout.visibility = View.VISIBLE
            binding.companyName.text = LoginModel.getInstance().getCurrentCompany()?.name
        }
    }

    private fun initListener() {
        binding.merchantText.onClick { select(0) }
        binding.valueText.onClick { select(1) }
        binding.toBuyIcon.onClick { ActivityJumper.openWebPage(select + 1) }
        binding.recyclerView.vertical().adapter = adapter
        // Refresh reruns select with the current tab, which sends a new request. finishRefresh is
        // called right away, so the spinner stops before the data arrives.
        binding.smartRefreshLayout.setOnRefreshListener {
            select(select)
            binding.smartRefreshLayout.finishRefresh()
        }
        viewModel.updateServiceData.observe(this) {
            // A null result is treated as an empty list, which shows the empty state.
            updateView((it ?: mutableListOf()) as MutableList<ServiceInfo>)
        }
    }

    private fun select(select: Int) {
        this.select = select
        viewModel.getServiceData(this.select + 1, history)
        // Any value other than 0 gets the second tab's styling. The active tab gets its line,
        // theme color, bold text and 16sp; the other tab gets the plain look at 14sp.
        if (select == 0) {
            binding.merchantLine.visibility = View.VISIBLE
            binding.merchantText.setTextColor(R.color.theme_color.colorOf())
            binding.merchantText.typeface = Typeface.DEFAULT_BOLD
            binding.merchantText.textSize = 16F

            binding.valueLine.visibility = View.INVISIBLE
            binding.valueText.setTextColor(R.color.text_color.colorOf())
            binding.valueText.typeface = Typeface.DEFAULT
            binding.valueText.textSize = 14F
        } else {
            binding.merchantLine.visibility = View.INVISIBLE
            binding.merchantText.setTextColor(R.color.text_color.colorOf())
            binding.merchantText.typeface = Typeface.DEFAULT
            binding.merchantText.textSize = 14F

            binding.valueLine.visibility = View.VISIBLE
            binding.valueText.setTextColor(R.color.theme_color.colorOf())
            binding.valueText.typeface = Typeface.DEFAULT_BOLD
            binding.valueText.textSize = 16F
        }
    }

    /**
     * Swaps in the new list and redraws everything. The purchase icon is shown only when the list
     * is empty and the screen is not in history mode.
     */
    private fun updateView(list: MutableList<ServiceInfo>) {
        adapter.list = list
        adapter.notifyDataSetChanged()
        if (list.isEmpty()) {
            binding.recyclerView.visibility = View.GONE
            binding.emptyIcon.visibility = View.VISIBLE
            binding.emptyText.visibility = View.VISIBLE
            // The icon matches the active tab: tab 0 uses the first drawable and tab 1 uses the
            // second.
            binding.toBuyIcon.setImageResource(if (select == 0) R.drawable.icon_to_buy_1 else R.drawable.icon_to_buy_2)
            if (history) {
                binding.toBuyIcon.visibility = View.GONE
            } else {
                binding.toBuyIcon.visibility = View.VISIBLE
            }
        } else {
            binding.recyclerView.visibility = View.VISIBLE
            binding.emptyIcon.visibility = View.GONE
            binding.emptyText.visibility = View.GONE
            binding.toBuyIcon.visibility = View.GONE
        }
    }

    private fun createItemBinding(parent: ViewGroup, viewType: Int): ItemMyServiceBinding {
        return ItemMyServiceBinding.inflate(parent.layoutInflater(), parent, false)
    }

    private fun bindItem(holder: UIModuleViewHolder<ItemMyServiceBinding>, position: Int, item: ServiceInfo) {
        val binding = holder.binding
        binding.name.text = item.goods_name
        // Missing fields fall back to placeholder text: "-" for the description and the unlimited
        // label for the end time.
        binding.detail.text = "功能介绍：${item.goods_desc ?: "-"}"
        binding.time.text = "到期时间：${item.end_time ?: "无限制"}"
        // Both null and 0 display as unlimited. For example, effective_count 3 displays as "3次".
        binding.times.text = if (item.effective_count == null || item.effective_count == 0) "无限制" else "${item.effective_count}次"
        binding.times.setTextColor(R.color.green.colorOf())
        binding.background.onClick {  }
        binding.action.setOnClickListener { copyOrderInfo(item, it) }
    }

    private fun copyOrderInfo(item: ServiceInfo, view: View) {
        ActivityJumper.openLongDistancePrepare(item.goods_name, item.order_sn)
    }
}
