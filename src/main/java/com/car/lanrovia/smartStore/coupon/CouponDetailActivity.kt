/*
 * Shows one coupon passed in as a parcelable, with two pages under it that are built once in
 * initView. Swiping the pages and tapping the titles both end in selectTab, so the tab marks
 * follow either one. The coupon's own showDetail flag drives the expandable list of applicable
 * projects, so the card and the toggle agree.
 */
package com.car.lanrovia.smartStore.coupon

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.car.lanrovia.base.NewBaseActivity
import com.car.lanrovia.databinding.ActivityCouponDetailBinding
import com.car.lanrovia.smartStore.TabFragmentAdapter
import com.car.lanrovia.smartStore.beans.CouponInfoBean
import com.car.lanrovia.utils.DateUtils2
import com.talmedex.base.extend.onClick

/**
 * One coupon (the "COUPON_DETAIL" extra from AllCouponFragment): its card on top, then who it was
 * sent to (SendCouponDetailFragment) and who used it (UseCouponDetailFragment); both pages read
 * curCoupon from here.
 */
class CouponDetailActivity : NewBaseActivity() {

    private val binding by lazy { ActivityCouponDetailBinding.inflate(layoutInflater) }
    lateinit var mViewModel: CouponMainViewModel
    /**
     * Stays an empty coupon when the extra is missing, so the pages still have an object to read.
     */
    var curCoupon = CouponInfoBean()
    private val fragments = ArrayList<Fragment>()

    override fun getRootView(): View = binding.root

    override fun initView() {
        mViewModel = ViewModelProvider(this).get(CouponMainViewModel::class.java)
        intent.getParcelableExtra<CouponInfoBean>("COUPON_DETAIL")?.let { curCoupon = it }
        binding.tvSendCouponSituation.text = "发放情况"
        binding.tvUseCouponSituation.text = "使用情况"
        showCoupon(curCoupon)
        fragments.add(SendCouponDetailFragment())
        fragments.add(UseCouponDetailFragment())
        binding.vp.adapter = TabFragmentAdapter(supportFragmentManager, fragments)
        // The page listener does not fire for the starting page, so the first tab is marked here.
        selectTab(0)
    }

    override fun initData() {
    }

    override fun initListener() {
        binding.ivCatchCarBack.onClick { finish() }
        binding.tvSendCouponSituation.onClick { binding.vp.currentItem = 0 }
        binding.tvUseCouponSituation.onClick { binding.vp.currentItem = 1 }
        binding.vp.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = selectTab(position)
        })
        binding.couponAboutLayout.onClick {
            // The flag is kept on curCoupon itself, so showCoupon reads the same open or closed
            // state.
            curCoupon.showDetail = !curCoupon.showDetail
            binding.tvCouponAboutDetail.visibility = if (curCoupon.showDetail) View.VISIBLE else View.GONE
            // The arrow turns 180° while the list is open.
            binding.ivArrowBottom.rotation = if (curCoupon.showDetail) 180f else 0f
        }
    }

    /** The same card as a row of AllCouponFragment. */
    private fun showCoupon(item: CouponInfoBean) {
        // Type 1 is a discount, so a discount of 8 shows 8折; every other type counts as a free
        // trial.
        binding.tvDiscountNum.text = if (item.type == 1) "${item.discount}折" else "免费"
        binding.tvCouponTitle.text = if (item.type == 1) "折扣券" else "免费体验券"
        binding.tvCouponTime.text =
            "${DateUtils2.formatDotDate(item.beginTime)}~${DateUtils2.formatDotDate(item.endTime)}"
        // A coupon without projects shows only the 适用范围： label and an empty detail list.
        val names = item.projects?.map { it.projectName } ?: emptyList()
        binding.tvCouponAbout.text = "适用范围：" + names.joinToString("、")
        // Numbered one per line: projects A and B give 1:A and 2:B on two lines.
        binding.tvCouponAboutDetail.text =
            names.mapIndexed { index, name -> "${index + 1}:$name" }.joinToString("\n")
        binding.tvCouponAboutDetail.visibility = if (item.showDetail) View.VISIBLE else View.GONE
    }

    private fun selectTab(position: Int) {
        binding.tvSendCouponSituation.paint.isFakeBoldText = position == 0
        binding.tvUseCouponSituation.paint.isFakeBoldText = position == 1
        binding.viewSendCouponSituation.visibility = if (position == 0) View.VISIBLE else View.INVISIBLE
        binding.viewUseCouponSituation.visibility = if (position == 1) View.VISIBLE else View.INVISIBLE
    }
}
