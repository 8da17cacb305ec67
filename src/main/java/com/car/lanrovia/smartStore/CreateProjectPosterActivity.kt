/*
 * Hosts a two-page ViewPager whose first page is a PosterSettingFragment and whose second is a
 * PreviewPosterFragment. The PROJECT_POSTER_TYPE intent extra picks the title. The right-hand
 * button sends validation to the settings page. The activity registers with RxBus in initView and
 * unregisters in onDestroy, and it closes itself when an event arrives on the CREATE_SERVICE_CASE
 * tag.
 */
package com.car.lanrovia.smartStore

import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import app.data.DefaultHolder
import app.login.model.LoginModel
import com.car.lanrovia.base.NewBaseActivity
import com.car.lanrovia.databinding.ActivityCreateProjectPosterBinding
import com.hwangjr.rxbus.RxBus
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread

class CreateProjectPosterActivity : NewBaseActivity() {

    private val binding by lazy { ActivityCreateProjectPosterBinding.inflate(layoutInflater) }

    /**
     * Stays 1 until initView reads the intent extra; 1 gives the first title and any other value
     * gives the second.
     */
    var type = 1//1 活动海报，其他 刷隐藏项目海报
    override fun doBeforeSetContentView() {
        // Pans the window instead of resizing it when the soft keyboard opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }

    companion object {
        /**
         * Intent extra key read in initView; when the extra is missing, type falls back to 1.
         */
        const val PROJECT_POSTER_TYPE = "PROJECT_POSTER_TYPE"
        const val REQUEST_SELECT_BRAND = 81
        const val REQUEST_SELECT_COUPON = 82
        const val POSTER_NAME = "POSTER_NAME"
        const val POSTER_IDS = "POSTER_IDS"
    }

    override fun getRootView(): View {
        return binding.root
    }

    var posterSettingFragment: PosterSettingFragment? = null
    var previewFragment: PreviewPosterFragment? = null

    private val fragments = ArrayList<Fragment>()
    private var adapter: TabFragmentAdapter? = null

    /**
     * The order of the list gives the page order: index 0 is the settings fragment and index 1 is
     * the preview. The adapter is handed this same list.
     */
    override fun initData() {
        posterSettingFragment = PosterSettingFragment()
        previewFragment = PreviewPosterFragment()

        fragments.add(posterSettingFragment!!)
        fragments.add(previewFragment!!)

        adapter = TabFragmentAdapter(supportFragmentManager, fragments)
        binding.vp.adapter = adapter
    }

    /**
     * Delegates to the settings fragment's own checkData; does nothing while that fragment is
     * still null.
     */
    fun checkData() {
        posterSettingFragment?.run {
            checkData()
        }
    }

    override fun initListener() {
        binding.tvLeft.setOnClickListener {
            onBackPressed()
        }

        binding.tvRight.setOnClickListener {
            checkData()
        }
    }

    override fun initView() {
        // Must stay paired with the unregister in onDestroy so the bus drops this activity once it
        // is destroyed.
        RxBus.get().register(this)
        binding.topBar.setLeftImageListener { onBackPressed() }
        binding.topBar.setRightText("操作指引")
        type = intent.getIntExtra(PROJECT_POSTER_TYPE, 1)
        binding.topBar.setTitle(if(type == 1) "活动海报" else "刷隐藏项目海报")

        binding.topBar.setRightTextListener {
            LoginModel.getInstance().fetchGuideInfo("宣传海报")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        RxBus.get().unregister(this)
    }
    /**
     * Any post on this tag finishes the screen; the payload is ignored and may be null.
     */
    @Subscribe(tags = [Tag("CREATE_SERVICE_CASE")], thread = EventThread.MAIN_THREAD)
    fun onFuncDetailRefresh(data: DefaultHolder?) {
        finish()
    }
}
