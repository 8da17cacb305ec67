/*
 * Hosts two pages in a ViewPager: ArticleReleaseFragment at position 0 and HistoryPushFragment at
 * position 1, each with its own tab view. Tapping a tab view only sets the pager's current item.
 * The page-change listener then restyles both tabs, so taps and swipes end in the same
 * onPageSelected path. initView creates the view model and top bar, and initData builds the pager
 * adapter. onNewIntent can move an already running instance to a tab passed under key_tab_index.
 */
package com.car.lanrovia.smartStore.articleRelease

import android.content.Intent
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.login.model.LoginModel
import com.car.lanrovia.base.NewBaseActivity
import com.car.lanrovia.databinding.ActivityArticleReleaseBinding
import com.car.lanrovia.smartStore.TabFragmentAdapter
import com.car.lanrovia.smartStore.articleRelease.fragment.ArticleReleaseFragment
import com.car.lanrovia.smartStore.articleRelease.fragment.HistoryPushFragment

class ArticleReleaseActivity : NewBaseActivity() {

    companion object

    /**
     * The order of the adds in initData fixes the page positions that the tab clicks and
     * onPageSelected rely on.
     */
    private val fragments = ArrayList<Fragment>()
    private var name = ""
    private var adapter: TabFragmentAdapter? = null

    var pageIndex = 1
    /**
     * Holds the last tab index received by onNewIntent before the pager moves to it.
     */
    var tabIndex = 0

    private val binding by lazy { ActivityArticleReleaseBinding.inflate(layoutInflater) }

    lateinit var viewModel: ArticleReleaseViewModel

    override fun doBeforeSetContentView() {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    override fun getRootView(): View {
        return binding.root
    }

    override fun initData() {
        fragments.add(ArticleReleaseFragment())
        fragments.add(HistoryPushFragment())
        // The adapter gets this same list and the activity's fragment manager, so its pages follow
        // the two adds above.
        adapter = TabFragmentAdapter(supportFragmentManager, fragments)
        binding.vp.adapter = adapter
    }

    override fun initListener() {
        binding.tabLeft.setOnClickListener {
            binding.vp.currentItem = 0
        }

        binding.tabRight.setOnClickListener {
            binding.vp.currentItem = 1
        }

        // setOnPageChangeListener keeps a single listener, so a later call would replace this one
        // rather than add to it.
        binding.vp.setOnPageChangeListener(object: ViewPager.OnPageChangeListener{
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Each branch sets both titles and both icons. The current page's title gets one
            // colour id and the other title gets the second, so the two tabs are always styled
            // together. Positions other than 0 and 1 change nothing.
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        binding.tabLeftIcon.setImageResource(2131231154)
                        binding.tabLeftTitle.setTextColor(resources.getColor(2131099777))
                        binding.tabRightIcon.setImageResource(2131231295)
                        binding.tabRightTitle.setTextColor(resources.getColor(2131099823))
                    }

                    1 -> {
                        binding.tabLeftIcon.setImageResource(2131231155)
                        binding.tabLeftTitle.setTextColor(resources.getColor(2131099823))
                        binding.tabRightIcon.setImageResource(2131231294)
                        binding.tabRightTitle.setTextColor(resources.getColor(2131099777))
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    override fun initView() {
        // The view model is scoped to this activity through ViewModelProvider, so the instance
        // survives configuration changes.
        viewModel = ViewModelProvider(this)[ArticleReleaseViewModel::class.java]

        binding.topBar.setTitle("文章发布")
        binding.topBar.setRightText("操作指引")


        binding.topBar.setLeftImageListener {
            finish()
        }

        binding.topBar.setRightTextListener {
            // The right-text tap calls fetchGuideInfo on the LoginModel singleton, passing the
            // same string used as this screen's title.
            LoginModel.getInstance().fetchGuideInfo("文章发布")
        }
    }

    /**
     * Runs when a running instance receives a new intent. An intent without key_tab_index leaves
     * the page unchanged.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        if (intent != null && intent.hasExtra("key_tab_index")) {
            tabIndex = intent.getIntExtra("key_tab_index", 0)

            // ViewPager clamps the item to its page range, so an index of 5 lands on page 1. A
            // real page change then fires onPageSelected, which restyles the tabs.
            binding.vp.currentItem = tabIndex
        }
    }

}
