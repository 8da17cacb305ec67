/*
 * Shows the renewal screen for one OBD device passed in through the intent: device name, company,
 * SN, time left, and a list of renewal packages taken from LoginModel.instance.menuItems. initData
 * registers on RxBus, reads the ObdInfo extra and, only when it is present, calls refreshUI to
 * fill the header and bind the list. The selected flag on each package object is the shared state:
 * the item click handler sets it, and the buy button reads it back from the adapter data to build
 * the renewal page URL. The activity stays registered from initData until onDestroy, and it
 * finishes when a FUNCTION_DETAIL_CHANGE event arrives.
 */
package com.car.lanrovia.module.user_center

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import app.api.ApiConfig
import com.car.lanrovia.R
import com.car.lanrovia.base.NewBaseActivity
import com.car.lanrovia.databinding.ActivityObdRenewBinding
import com.car.lanrovia.module.user_center.info.SelectRenewItemAdapter
import com.car.lanrovia.utils.ActivityJumper
import com.car.lanrovia.utils.ShopNavigator
import com.lanrovia.interfaces.info.ObdInfo
import com.hwangjr.rxbus.RxBus
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import com.talmedex.base.extend.getColor
import com.talmedex.base.extend.vertical
import com.talmedex.base.utils.StatuBarUtil
import com.talmedex.base.utils.ToastUtil
import app.data.DefaultHolder
import app.login.model.LoginModel
import java.net.URLEncoder

class ObdRenewActivity : NewBaseActivity() {

    /**
     * Inflated on first access; getRootView hands its root to the base class, so every later
     * binding call uses this same instance.
     */
    private val binding: ActivityObdRenewBinding by lazy {
        ActivityObdRenewBinding.inflate(layoutInflater)
    }

    var obdInfo: ObdInfo? = null
    var adapter: SelectRenewItemAdapter? = null

    override fun getRootView(): View = binding.root

    override fun initData() {
        RxBus.get().register(this)
        // A non-null extra of any other type fails the cast and throws.
        intent.getSerializableExtra(OBD_GOOD_INFO)?.let { obdInfo = it as ObdInfo }
        // Without device info, refreshUI is skipped because it dereferences obdInfo with !!, so
        // the toast is the only feedback.
        if (obdInfo == null) {
            ToastUtil.toastText("订单数据错误！")
            return
        }
        refreshUI()
    }

    private fun refreshUI() {
        binding.tvObdName.text = obdInfo!!.goods_name
        binding.tvCompany.text = obdInfo!!.company_name
        binding.tvOrderSn.text = "SN: ${obdInfo!!.uuid}"

        // Red marks an expired device or one with 30 or fewer days left; for example,
        // effective_days 30 shows red "(剩余30天)" and 31 takes the grey branch. An expired device
        // shows "(已过期)" whatever its day count.
        if (obdInfo!!.is_expire == 1 || obdInfo!!.effective_days <= 30) {
            val expireStr = if (obdInfo!!.is_expire == 1) {
                "(已过期)"
            } else {
                "(剩余${obdInfo!!.effective_days}天)"
            }
            binding.tvTime.text = expireStr
            binding.tvTime.setTextColor(R.color.red.getColor())
        } else {
            binding.tvTime.text = "(剩余${obdInfo!!.effective_days}天)"
            binding.tvTime.setTextColor(R.color.color_666666.getColor())
        }

        // The first package is preselected and its price is shown, so the buy button has a
        // default; with an empty list nothing is selected and the buy button only toasts.
        val goodsList = LoginModel.instance.menuItems
        if (goodsList.isNotEmpty()) {
            goodsList[0].selected = true
            binding.tvToBuy.text = "立即续费 ¥ ${goodsList[0].salesPrice}"
        }

        binding.recyclerview.layoutManager =
            LinearLayoutManager(binding.recyclerview.context, OrientationHelper.VERTICAL, false)
        adapter = SelectRenewItemAdapter(this)
        // Clearing every flag before setting the tapped one keeps at most one package selected;
        // the list is redrawn only when the selection changes, while the price text updates on
        // every tap.
        adapter!!.setOnItemClickListener { _, _, position ->
            val bean = goodsList[position]
            if (!bean.selected) {
                for (goods in goodsList) {
                    goods.selected = false
                }
                bean.selected = true
                adapter!!.notifyDataSetChanged()
            }
            binding.tvToBuy.text = "立即续费 ¥ ${bean.salesPrice}"
        }
        // Opens the package detail page; only goods_name is URL-encoded (UTF-8), and the other
        // values go into the query as they are.
        adapter!!.setOnChildClickListener(R.id.tvProtocol) { _, _, position ->
            val bean = goodsList[position]
            val url = ApiConfig.h5ShopBaseUrl
                    .plus("shopList/detail?")
                    .plus("goodId=${bean.goodsId}&")
                    .plus("uuid=${obdInfo!!.uuid.toString()}&")
                    .plus("goods_name=${URLEncoder.encode(bean.goodsName.toString(), "UTF-8")}&")
                    .plus("is_expire=${obdInfo!!.is_expire}&")
                    .plus("effective_days=${obdInfo!!.effective_days}&")
                    .plus("cid=${obdInfo!!.cid}&")
                    .plus("source=APP")
            ShopNavigator.openAnnualPlanPage(url)
        }


        binding.recyclerview.vertical()
                .setAdapter(adapter)
        // The adapter receives the same list whose selected flags the click handlers change.
        adapter!!.setData(goodsList)
    }

    override fun initView() {
        StatuBarUtil.drawableStatusBar(this, R.color.main_color)
        binding.ivBack.setOnClickListener { onBackPressed() }
    }

    override fun initListener() {
        // Scans the adapter data for a selected item, and the last one found wins; if refreshUI
        // never ran the adapter is null and the click does nothing.
        binding.tvToBuy.setOnClickListener {
            var selectBean: Goods? = null
            for (bean in adapter?.data ?: return@setOnClickListener) {
                bean as Goods
                if (bean.selected) {
                    selectBean = bean
                }
            }
            if (selectBean == null) {
                ToastUtil.toastText("尚未选择套餐")
                return@setOnClickListener
            }
            // "&uuid=" is appended straight after obdRenewIndexPath, so the query continues from
            // whatever that path already holds.
            val url = ApiConfig.h5ShopBaseUrl
                    .plus(ApiConfig.obdRenewIndexPath.toString())
                    .plus("&uuid=${obdInfo!!.uuid.toString()}&")
                    .plus("goods_id=${selectBean.goodsId}&")
                    .plus("goods_name=${URLEncoder.encode(selectBean.goodsName.toString(), "UTF-8")}&")
                    .plus("is_expire=${obdInfo!!.is_expire}&")
                    .plus("effective_days=${obdInfo!!.effective_days}&")
                    .plus("cid=${obdInfo!!.cid}&")
                    .plus("source=APP")
            ActivityJumper.openWebPageWithOptions(
                    getString(R.string.renewal_service), url,
                    true, true
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initData, so bus events stop reaching this activity once
        // it is destroyed.
        RxBus.get().unregister(this)
    }

    @Subscribe(tags = [Tag("FUNCTION_DETAIL_CHANGE")], thread = EventThread.MAIN_THREAD)
    fun onFuncDetailRefresh(entity: DefaultHolder) {
        // 展示界面的时候，详情界面更新了，那这个界面就应该退出了。
        finish()
    }

    companion object {
        /**
         * Intent extra key under which callers put the Serializable ObdInfo.
         */
        const val OBD_GOOD_INFO = "OBD_GOOD_INFO"
    }

}
