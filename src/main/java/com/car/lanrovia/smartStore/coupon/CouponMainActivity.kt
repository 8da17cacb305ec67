/*
 * Holds the coupon type filter and a refresh flag shared by the whole process. Whenever either one
 * changes, it rebuilds all three pages with new fragment instances and keeps the page the user is
 * on. The filter buttons call changeType, which recolors the buttons and rebuilds. Other screens
 * call setNeedRefresh, and the next onResume uses up the flag and rebuilds.
 */
package com.car.lanrovia.smartStore.coupon

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.car.lanrovia.R
import com.car.lanrovia.base.NewBaseActivity
import com.car.lanrovia.databinding.ActivityCouponMainBinding
import com.talmedex.base.extend.onClick

/**
 * 优惠券发放: the store's coupons (AllCouponFragment), how they were sent
 * (SendCouponSituationFragment) and used (UseCouponSituationFragment), filtered by coupon type
 * (curType: 0 all, 1 discount, 2 free trial), which the pages read from here. A type change, or
 * a send elsewhere (setNeedRefresh), rebuilds the pages so they load again.
 */
class CouponMainActivity : NewBaseActivity() {

    private val binding by lazy { ActivityCouponMainBinding.inflate(layoutInflater) }
    lateinit var mViewModel: CouponMainViewModel
    var curType = 0
    private val fragments = ArrayList<Fragment>()

    companion object {
        // Lives in the companion, so every instance shares it and it can be set while this screen
        // is in the background.
        private var needRefresh = false

        @JvmStatic
        fun setNeedRefresh(needRefresh: Boolean) {
            this.needRefresh = needRefresh
        }
    }

    private val adapter by lazy {
        // Only the visible page is resumed; the other pages stay started.
        object : FragmentStatePagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int = fragments.size
            override fun getItem(position: Int): Fragment = fragments[position]
            /**
             * POSITION_NONE makes the pager drop every page on notifyDataSetChanged and call
             * getItem again. That is how the new fragment instances from resetPages replace the
             * old ones.
             */
            override fun getItemPosition(`object`: Any): Int = PagerAdapter.POSITION_NONE
        }
    }

    override fun getRootView(): View = binding.root

    override fun initView() {
        mViewModel = ViewModelProvider(this).get(CouponMainViewModel::class.java)
        binding.topBar.setTitle("优惠券")
        binding.topBar.setLeftImageListener { finish() }
        binding.tvAllCoupon.text = "全部优惠券"
        binding.tvSendCouponSituation.text = "发放情况"
        binding.tvUseCouponSituation.text = "使用情况"
        binding.tvAll.text = "全部"
        binding.tvDiscount.text = "折扣券"
        binding.tvFree.text = "免费体验券"
        binding.vp.adapter = adapter
        resetPages()
        selectTab(0)
        selectType(0)
    }

    override fun initData() {
        // Clears a flag set before this screen was set up, since its pages were just built fresh.
        needRefresh = false
    }

    override fun onResume() {
        super.onResume()
        if (needRefresh) {
            // The flag is cleared before the rebuild, so one request leads to one rebuild.
            needRefresh = false
            resetPages()
        }
    }

    override fun initListener() {
        binding.tvAllCoupon.onClick { binding.vp.currentItem = 0 }
        binding.tvSendCouponSituation.onClick { binding.vp.currentItem = 1 }
        binding.tvUseCouponSituation.onClick { binding.vp.currentItem = 2 }
        binding.vp.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = selectTab(position)
        })
        binding.tvAll.onClick { changeType(0) }
        binding.tvDiscount.onClick { changeType(1) }
        binding.tvFree.onClick { changeType(2) }
    }

    private fun changeType(type: Int) {
        // Tapping the type already chosen does nothing, so its pages are not reloaded.
        if (type == curType) return
        curType = type
        selectType(type)
        resetPages()
    }

    private fun resetPages() {
        // The index is read before the rebuild and restored after it, so a user on the usage page
        // (2) stays there.
        val current = binding.vp.currentItem
        fragments.clear()
        fragments.add(AllCouponFragment())
        fragments.add(SendCouponSituationFragment())
        fragments.add(UseCouponSituationFragment())
        adapter.notifyDataSetChanged()
        binding.vp.currentItem = current
    }

    private fun selectTab(position: Int) {
        // Both arrays follow the page order 0, 1, 2, so index i always matches page i.
        val tabs = arrayOf(binding.tvAllCoupon, binding.tvSendCouponSituation, binding.tvUseCouponSituation)
        val lines = arrayOf(binding.viewAllCoupon, binding.viewSendCouponSituation, binding.viewUseCouponSituation)
        for (i in tabs.indices) {
            tabs[i].paint.isFakeBoldText = i == position
            tabs[i].textSize = if (i == position) 17f else 15f
            lines[i].visibility = if (i == position) View.VISIBLE else View.INVISIBLE
        }
    }

    private fun selectType(type: Int) {
        val types: Array<TextView> = arrayOf(binding.tvAll, binding.tvDiscount, binding.tvFree)
        for (i in types.indices) {
            // The chosen type turns theme_orange and the others use color_333333.
            types[i].setTextColor(resources.getColor(if (i == type) R.color.theme_orange else R.color.color_333333))
        }
    }
}
