/*
 * Shows the details of one withdrawal, chosen by the date string passed in the APPLY_TIME extra.
 * After setup, initData asks the shared view model for that date's withdrawal detail and then
 * observes the result. Each emission fills the header fields and hands the order list to a lazily
 * built adapter. Amounts arrive as integers in hundredths and are divided by 100 before
 * two-decimal formatting, so 12345 is shown as 123.45. Tapping an order row opens that order's
 * detail web page.
 */
package com.car.lanrovia.smartStore.mineAccount

import android.view.View
import app.api.ApiConfig
import com.car.lanrovia.base.NewBaseActivity
import com.car.lanrovia.databinding.ActivityCashOutBinding
import com.car.lanrovia.databinding.ItemCashOutOrderBinding
import com.car.lanrovia.module.adapter.NoMoreDataUIModuleAdapter
import com.car.lanrovia.smartStore.beans.CashOutInfo
import com.car.lanrovia.utils.ActivityJumper
import com.car.lanrovia.utils.DateUtils2
import com.car.lanrovia.utils.formatFloatTwoDecimals
import com.talmedex.base.extend.layoutInflater
import com.talmedex.base.extend.onClick
import com.talmedex.base.extend.vertical
import com.dalberix.testlivedata.viewmodel.ViewModelScope

class CashOutActivity : NewBaseActivity() {

    companion object {
        const val APPLY_TIME = "APPLY_TIME"
    }

    /**
     * This is null when the extra is absent, and initData asserts it non-null, so the activity
     * must be started with APPLY_TIME set.
     */
    private val applyTime by lazy { intent.getStringExtra(APPLY_TIME) }

    private val binding: ActivityCashOutBinding by lazy {
        ActivityCashOutBinding.inflate(layoutInflater)
    }

    /**
     * This class never assigns it, so it must be set before initData runs; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    @ViewModelScope(scopeName = "MineAccountViewModel")
    lateinit var mineAccountViewModel: MineAccountViewModel

    /**
     * The adapter is created on first use inside the observer, starting from an empty list that
     * setList then replaces.
     */
    private val cashOutListAdapter: NoMoreDataUIModuleAdapter<ItemCashOutOrderBinding, CashOutInfo> by lazy {
        NoMoreDataUIModuleAdapter(
            arrayListOf(),
            0,
            create = { parent, _ ->
                ItemCashOutOrderBinding.inflate(parent.layoutInflater(), parent, false)
            },
            bind = { holder, index, item ->
                holder.binding.tvTitle.text = "订单${item.orderSn}"
                holder.binding.tvNumber.text = "￥${(item.needPay / 100f).formatFloatTwoDecimals()}"
                holder.binding.tvTime.text = "收款时间：${DateUtils2.formatSlashDate(item.payTime)}"
                holder.binding.tvCashOutFail.visibility =
                    if (item.withdrawalStatus == 2) View.VISIBLE else View.GONE

                // Open the order detail web page
                holder.binding.root.onClick {
                    ActivityJumper.openWebPageWithOptions(
                        "",
                        "${ApiConfig.h5ShopBaseUrl}saas/operateOrder/detail?backApp=1&orderSn=${item.orderSn}",
                        true,
                        true
                    )
                }
            }
        )
    }

    override fun getRootView(): View = binding.root

    override fun initData() {
        // The date string is converted by DateUtils2 before the request. The observer is
        // registered afterwards, but LiveData still delivers the latest value once the activity is
        // active.
        mineAccountViewModel.getWithdrawalDetail(DateUtils2.StringToYearAndMonthAndDayTwo(applyTime!!))
        mineAccountViewModel.withdrawalDetail.observe(this) { it ->
            binding.tvBrandCardNum.text = it.bankCardNo
            binding.tvArriveAccount.text = "预计${DateUtils2.getNextDay(applyTime)}上午到账"
            binding.tvCashOutNum.text =
                "￥${(it.allAmount / 100f).formatFloatTwoDecimals()}"
            binding.tvServiceCostNum.text = "${(it.commission / 100f).formatFloatTwoDecimals()}元"
            binding.tvCostRateNum.text = "${it.rate}%"
            // A null list throws here. An empty list shows the empty-state background, and the
            // adapter is still set, with no rows.
            binding.emptyBackground.visibility =
                if (it.list!!.isEmpty()) View.VISIBLE else View.GONE
            cashOutListAdapter.setList(it.list!!)
            // The layout manager and adapter are reassigned on every emission, so each new detail
            // replaces the rows shown.
            binding.rvCashOutOrder.vertical().adapter = cashOutListAdapter
        }
    }

    override fun initView() {
        binding.storeManagementTitle.setTitle("提现详情")
        binding.storeManagementTitle.setLeftImageListener {
            onBackPressed()
        }
    }

    override fun initListener() {

    }

}
