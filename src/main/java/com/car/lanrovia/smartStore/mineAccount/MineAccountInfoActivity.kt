/*
 * Shows the store account screen: money totals for a chosen month and a list of received payments
 * and withdrawals. initData requests the current month from the view model and observes its
 * account info. Each update fills the totals, toggles the empty background and refills the one
 * shared list adapter. Tapping the month opens a year-month picker whose lower bound is the loaded
 * info's earliest date, and a pick reloads the info for that month. A title button opens a guide
 * dialog, and list rows open either an order web page or the withdrawal screen.
 */
package com.car.lanrovia.smartStore.mineAccount

import android.content.Intent
import android.text.TextUtils
import android.view.View
import app.api.ApiConfig
import app.datetime.LocalDate
import com.car.lanrovia.R
import com.car.lanrovia.base.NewBaseActivity
import com.car.lanrovia.databinding.ActivityMineAccountBinding
import com.car.lanrovia.databinding.ItemCashOutBinding
import com.car.lanrovia.databinding.PopupWindowCashOutGuideBinding
import com.car.lanrovia.module.adapter.NoMoreDataUIModuleAdapter
import com.car.lanrovia.smartStore.beans.CashOutInfo
import com.car.lanrovia.utils.ActivityJumper
import com.car.lanrovia.utils.DateUtils2
import com.car.lanrovia.utils.formatFloatTwoDecimals
import com.car.lanrovia.utils.highlightKeywords
import com.talmedex.base.extend.createDialog
import com.talmedex.base.extend.layoutInflater
import com.talmedex.base.extend.onClick
import com.talmedex.base.extend.vertical
import com.talmedex.base.utils.ApplicationUtils
import com.dalberix.testlivedata.viewmodel.ViewModelScope
import picker.DatePicker2
import pickerconfig.PickerConfig
import java.text.SimpleDateFormat
import java.util.Date

class MineAccountInfoActivity : NewBaseActivity() {
    /**
     * Inflated lazily on first use; getRootView returns its root, and every other method writes
     * through this same instance.
     */
    private val binding by lazy { ActivityMineAccountBinding.inflate(layoutInflater) }
    /**
     * Not assigned anywhere in this class; as a lateinit field, any read before something assigns
     * it throws, so initData depends on it being set first.
     */
    @ViewModelScope(scopeName = "MineAccountViewModel")
    lateinit var mineAccountViewModel: MineAccountViewModel

    override fun getRootView(): View {
        return binding.root
    }

    override fun initView() {
        binding.run {
            storeManagementTitle.setTitle("我的账户")
            storeManagementTitle.setLeftImageListener { onBackPressed() }
            storeManagementTitle.setRightText("功能说明")
            storeManagementTitle.setRightTextListener { showOperationGuidePop() }
        }
    }

    override fun initData() {
        // The label starts on the current month, matching the month passed to the first load
        // below.
        binding.tvCurrentMonth.text = DateUtils2.getCurrentYearMonth()
        mineAccountViewModel.getMineAccountInfo(DateUtils2.getCurrentMonth())
        mineAccountViewModel.mineAccountInfo.observe(this) {
            binding.run {
                // Amounts are divided by 100 before display, so a value of 12345 shows as 123.45
                // under a two-decimal format.
                tvAllAccount.text = "¥${it.allAmount.div(100.0f).formatFloatTwoDecimals()}"
                tvAllRecviceAmount.text = "收款金额: ¥${it.allNeedPay.div(100.0f).formatFloatTwoDecimals()}"
                tvAllMonthAmount.text = "提现金额: ¥${it.allMonthAmount.div(100.0f).formatFloatTwoDecimals()}"
                // A null list throws here, so every info value must carry a list, even an empty
                // one.
                emptyBackground.visibility = if (it.list!!.isEmpty()) View.VISIBLE else View.GONE
                cashOutListAdapter.setList(it.list!!)
                // Layout manager and adapter are reassigned on every update, but the adapter is
                // the same lazy instance each time.
                binding.rvCashOut.vertical().adapter = cashOutListAdapter
            }
        }
    }

    override fun initListener() {
        binding.run {
            monthLayout.onClick {
                showCalendar()
            }
        }
    }

    private fun showOperationGuidePop() {
        val context = ApplicationUtils.instance.topActivity
        context.layoutInflater()
        val popDialogBinding: PopupWindowCashOutGuideBinding = PopupWindowCashOutGuideBinding.inflate(context.layoutInflater())
        val popDialog = com.talmedex.base.extend.createDialog(context, popDialogBinding.root, false)
        popDialogBinding.run {
            // The guide's own text is read back from the view, and the listed figures in it are
            // recolored with the theme color.
            tvRecommendSpeechDes.text = tvRecommendSpeechDes.text.toString().highlightKeywords(baseContext, keyArray = arrayListOf("0", "0.38%", "0.01"), colorId = com.car.lanrovia.R.color.theme_color)
            btnKnow.onClick { popDialog.dismiss() }
            ivClose.setOnClickListener { popDialog.dismiss() }
        }
        // Set before show so the bottom animation applies when the dialog opens.
        popDialog.window!!.setWindowAnimations(com.car.lanrovia.R.style.AnimBottom)
        popDialog.show()
    }

    /**
     * One adapter for the screen's lifetime; the binder fills each row by whether the item has an
     * order number.
     */
    private val cashOutListAdapter: NoMoreDataUIModuleAdapter<ItemCashOutBinding, CashOutInfo> by lazy {
        NoMoreDataUIModuleAdapter(ArrayList(), 0, CashOutItemFactory) { holder, position, item ->
            holder.binding.tvTitle.text = if (!TextUtils.isEmpty(item.orderSn)) "订单${item.orderSn}" else "提现"
            // Payments show needPay and withdrawals show amount with a minus sign, both divided by
            // 100; an amount of 5000 shows as -￥50.00.
            holder.binding.tvNumber.text = if (!TextUtils.isEmpty(item.orderSn)) "￥${(item.needPay / 100.0f).formatFloatTwoDecimals()}" else "-￥${(item.amount / 100.0f).formatFloatTwoDecimals()}"
            // Each branch sets the visibility of the tip and fee views itself, because a reused
            // row would otherwise keep another item's state.
            if (!TextUtils.isEmpty(item.orderSn)) {
                holder.binding.tvCostNum.visibility = View.GONE
                holder.binding.tvTime.text = "收款时间：${DateUtils2.formatSlashDate(item.payTime)}"
                holder.binding.tvCashOutIng.visibility = View.GONE
                holder.binding.tvCashOutTips.visibility = View.VISIBLE
                // Only an isWithdraw of 1 counts as withdrawn; any other value, including 0, gets
                // the orange not-withdrawn label.
                if (item.isWithdraw == 1) {
                    holder.binding.tvCashOutTips.text = "已提现"
                    holder.binding.tvCashOutTips.setTextColor(resources.getColor(R.color.app_text_color_green))
                } else {
                    holder.binding.tvCashOutTips.text = "未提现"
                    holder.binding.tvCashOutTips.setTextColor(resources.getColor(R.color.app_text_color_orange))
                }
            } else {
                holder.binding.tvCashOutTips.visibility = View.GONE
                holder.binding.tvCostNum.visibility = View.VISIBLE
                holder.binding.tvCostNum.text = "手续费: ¥${(item.commission / 100.0f).formatFloatTwoDecimals()}"
                holder.binding.tvTime.text = "申请提现时间：${DateUtils2.formatSlashDate(item.applyTime)}"
                holder.binding.tvCashOutIng.visibility = View.VISIBLE
                holder.binding.tvCashOutTips.visibility = View.GONE
            }
            // Rebound on every bind so the handler captures the item now shown in this row.
            holder.binding.root.onClick {
                if (!TextUtils.isEmpty(item.orderSn)) {
                    ActivityJumper.openWebPageWithOptions("", ApiConfig.h5ShopBaseUrl + "saas/operateOrder/detail?backApp=1&orderSn=${item.orderSn}", true, true)
                } else {
                    // A withdrawal row opens CashOutActivity and passes its apply time as the
                    // extra.
                    startActivity(Intent(baseContext, CashOutActivity::class.java).apply {
                        putExtra("APPLY_TIME", item.applyTime)
                    })
                }
            }
        }
    }

    fun showCalendar() {
        // Writes to the shared picker config instance, so the value stays in place for later
        // pickers that read it.
        PickerConfig.getInstance().topLineColor = 0xFFEEF0F8.toInt()
        val picker = DatePicker2(this)
        picker.wheelLayout.setPadding(100, 0, 100, 0)
        picker.wheelLayout.setDateMode(1)
        picker.wheelLayout.setDateLabel("年", "月", "日")
        // The earliest-date string must match this pattern, or parse throws.
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        // The picker needs account info to be loaded already for the earliest date, so it does
        // not open until then.
        val mineAccountInfo = mineAccountViewModel.mineAccountInfo.value ?: return
        val earlyDate = format.parse(mineAccountInfo.earlyDate)
        // Selectable range runs from the account's earliest date up to now.
        picker.wheelLayout.setRange(LocalDate.fromDate(earlyDate), LocalDate.fromDate(Date()), LocalDate.today())
        picker.setOnDateSelectedListener { year: Int, month: Int, day: Int ->
            val monthString = if (month < 10) "0$month" else "$month"
            val date = "$year-$monthString"
            // The label shows the unpadded month, unlike the request string.
            binding.tvCurrentMonth.text = "${year}年${month}月"
            mineAccountViewModel.getMineAccountInfo(date)
        }
        picker.show()
    }
}
