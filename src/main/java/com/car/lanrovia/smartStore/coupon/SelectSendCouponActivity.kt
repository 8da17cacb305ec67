/*
 * Two collections hold the state: allCoupons keeps the latest list from the view model, and
 * selectedIds keeps the chosen ids apart from what the search shows. initView seeds selectedIds
 * from the incoming extra before the first bind. The storeCouponList observer refills allCoupons
 * and calls filter(), which copies the matching coupons into the adapter's own list. A row click
 * toggles that coupon's id and rebinds. Confirm rebuilds the result from allCoupons, so an id
 * passed in but missing from the fetched list is not returned.
 */
package com.car.lanrovia.smartStore.coupon

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.car.lanrovia.R
import com.car.lanrovia.base.NewBaseActivity
import com.car.lanrovia.databinding.ActivitySelectSendCouponBinding
import com.car.lanrovia.databinding.ItemCouponInfoBinding
import com.car.lanrovia.module.adapter.UIModuleAdapter
import com.car.lanrovia.smartStore.beans.CouponInfoBean
import com.car.lanrovia.utils.DateUtils2
import com.talmedex.base.extend.layoutInflater
import com.talmedex.base.extend.onClick
import com.talmedex.base.extend.vertical

/**
 * Picks coupons of the store (CouponMainViewModel.fetchStoreCouponList) for DirectSendCoupon and
 * the poster settings. The current choice comes in under "SELECT_COUPON" and goes back under the
 * same key with RESULT_OK. The search narrows the list by coupon or project name.
 */
class SelectSendCouponActivity : NewBaseActivity() {

    private val binding by lazy { ActivitySelectSendCouponBinding.inflate(layoutInflater) }
    lateinit var mViewModel: CouponMainViewModel
    private val allCoupons = ArrayList<CouponInfoBean>()
    /**
     * Ids rather than beans, so a choice survives filter() rebuilding the adapter list and matches
     * the beans passed in by id alone.
     */
    private val selectedIds = HashSet<Int>()

    private val couponAdapter: UIModuleAdapter<ItemCouponInfoBinding, CouponInfoBean> by lazy {
        UIModuleAdapter<ItemCouponInfoBinding, CouponInfoBean>(
            ArrayList(),
            { parent, _ -> ItemCouponInfoBinding.inflate(parent.layoutInflater(), parent, false) }
        ) { holder, _, item ->
            holder.binding.tvDiscountNum.text = if (item.type == 1) "${item.discount}折" else "免费"
            holder.binding.tvCouponTitle.text = couponTitle(item)
            holder.binding.tvCouponTime.text =
                "${DateUtils2.formatDotDate(item.beginTime)}~${DateUtils2.formatDotDate(item.endTime)}"
            holder.binding.tvCouponAbout.text =
                "适用范围：" + (item.projects?.joinToString("、") { it.projectName } ?: "")
            holder.binding.tvCouponAboutDetail.visibility = View.GONE
            holder.binding.ivDelete.visibility = View.GONE
            holder.binding.ivSelectStatus.visibility = View.VISIBLE
            holder.binding.ivSelectStatus.setImageResource(
                if (item.id in selectedIds) R.drawable.icon_checked_big else R.drawable.icon_un_checked_big
            )
            holder.binding.root.onClick {
                // remove returns false when the id was absent, so this one line toggles: a chosen
                // id is dropped and an unchosen one is added.
                if (!selectedIds.remove(item.id)) selectedIds.add(item.id)
                // The whole list is rebound because each row's check icon is read from
                // selectedIds.
                couponAdapter.notifyDataSetChanged()
                showCount()
            }
        }
    }

    private fun couponTitle(item: CouponInfoBean) = if (item.type == 1) "折扣券" else "免费体验券"

    override fun getRootView(): View = binding.root

    override fun initView() {
        mViewModel = ViewModelProvider(this).get(CouponMainViewModel::class.java)
        binding.topBar.setTitle("选择优惠券")
        binding.topBar.setLeftImageListener { finish() }
        binding.tvSelectCouponConfirm.text = "确定"
        // Seeded before the adapter is attached, so preselected coupons bind checked; without the
        // extra nothing starts selected.
        intent.getParcelableArrayListExtra<CouponInfoBean>("SELECT_COUPON")?.forEach { selectedIds.add(it.id) }
        binding.recyclerviewCouponList.vertical().adapter = couponAdapter
        showCount()
    }

    override fun initData() {
        mViewModel.storeCouponList.observe(this) {
            allCoupons.clear()
            // A null list is treated as empty, which shows the empty background once filter()
            // runs.
            allCoupons.addAll(it ?: ArrayList())
            // Reapplies the current search text to the fresh data, so a reload keeps the narrowed
            // view.
            filter()
        }
        mViewModel.fetchStoreCouponList()
    }

    override fun initListener() {
        binding.ivSearch.onClick { filter() }
        binding.editTextSearch.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action != KeyEvent.ACTION_UP) {
                filter()
                return@setOnKeyListener true
            }
            false
        }
        binding.ivClearIcon.onClick {
            binding.editTextSearch.setText("")
            filter()
        }
        binding.tvSelectCouponConfirm.onClick {
            val result = java.util.ArrayList<CouponInfoBean>()
            // The result follows the order of allCoupons, not the order of clicks.
            allCoupons.filterTo(result) { it.id in selectedIds }
            result.forEach { it.selected = true }
            setResult(RESULT_OK, Intent().putParcelableArrayListExtra("SELECT_COUPON", result))
            finish()
        }
    }

    private fun filter() {
        val key = binding.editTextSearch.text.toString().trim()
        couponAdapter.list.clear()
        // An empty key keeps every coupon. Otherwise a coupon matches on its couponTitle text or
        // any project name containing the key; for example, the key 折扣 matches every type 1
        // coupon. The contains check is case-sensitive.
        allCoupons.filterTo(couponAdapter.list) { coupon ->
            key.isEmpty() || couponTitle(coupon).contains(key) ||
                coupon.projects?.any { it.projectName?.contains(key) == true } == true
        }
        couponAdapter.notifyDataSetChanged()
        binding.emptyBackground.visibility = if (couponAdapter.list.isEmpty()) View.VISIBLE else View.GONE
        binding.emptyText.text = "暂无优惠券"
    }

    private fun showCount() {
        binding.tvSelectCouponList.text = "已选优惠券(${selectedIds.size})"
    }
}
