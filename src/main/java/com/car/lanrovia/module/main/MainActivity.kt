/*
 * Hosts five tab fragments in one container. They are added once, all hidden, and switched by
 * hiding the current one and showing the chosen one, while currentTab tracks which one is showing.
 * Bottom-bar taps, a push or banner "data" extra, and the RxBus tags HomeSelect and
 * BRAND_DID_SELECT all lead to selectTab. PULL_MESSAGE_SUCCESS refreshes the Mine red dot. The
 * activity registers on RxBus in onCreate and unregisters in onDestroy. The app index is requested
 * at creation and again on resume once more than an hour has passed since the last reply.
 */
package com.car.lanrovia.module.main

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.api.ApiConfig
import app.data.DefaultHolder
import app.data.IntHolder
import app.dialog.ServiceDialog
import app.login.model.LoginModel
import app.problem.MessageManager
import app.push.PushManager
import com.alibaba.fastjson.JSON
import com.car.lanrovia.base.BaseActivity
import com.car.lanrovia.databinding.ActivityMainBinding
import com.car.lanrovia.module.main.fragment.BrandFragment
import com.car.lanrovia.module.main.fragment.FunctionFragment
import com.car.lanrovia.module.main.fragment.HomeFragment
import com.car.lanrovia.module.main.fragment.MineFragment
import com.car.lanrovia.module.main.fragment.SmartStoreFragment
import com.car.lanrovia.smartStore.TabFragmentAdapter
import com.car.lanrovia.smartStore.catchCar.StoreGuideFragment
import com.car.lanrovia.utils.DialogUtils
import com.hwangjr.rxbus.RxBus
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import com.lanrovia.interfaces.response.YSResponse
import com.lanrovia.interfaces.result.ActivityMessageResult
import com.talmedex.base.extend.commonScope
import com.talmedex.base.extend.getHeaderMap
import com.talmedex.base.extend.getReqData
import com.talmedex.base.extend.okhttpEncryption
import com.talmedex.base.extend.workOnUI
import com.talmedex.base.utils.SPUtils
import com.talmedex.base.utils.Utility
import dialog.BannerJumpManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The main screen: hosts the home, function, smart-store, mine and brand tabs, the smart-store
 * guide overlay, the app update check and the activity pop-up messages.
 */
class MainActivity : BaseActivity(), MainDialogListener {

    /**
     * These indexes are positions in fragments, which initTabs fills in this order. TAB_BRAND has
     * no bottom button; only the BRAND_DID_SELECT event shows it.
     */
    companion object {
        const val TAB_HOME = 0
        const val TAB_FUNCTION = 1
        const val TAB_SMART_STORE = 2
        const val TAB_MINE = 3
        const val TAB_BRAND = 4

        /** Jump types 100..103 of a push or banner "data" extra select the tabs 0..3. */
        private const val JUMP_TYPE_TAB_BASE = 100
        /**
         * One hour in milliseconds: 60 * 60 * 1000 = 3,600,000.
         */
        private const val CHECK_UPDATE_INTERVAL = 60 * 60 * 1000L
        /**
         * Preference key. Once closeGuide stores true, selecting the smart-store tab no longer
         * opens the guide.
         */
        private const val KEY_STORE_GUIDE_SHOWN = "KEY_STORE_GUIDE_SHOWN"

        /** The app index: update info, customer-service contacts, banners (IndexResult). */
        val APP_INDEX_URL = ApiConfig.API_BASE_URL + "app/index"

        /** The activity pop-up messages (ActivityMessageResult). */
        val APP_ACTIVITY_MESSAGE_URL = ApiConfig.API_BASE_URL + "app/activity_message"
    }

    /**
     * Set first thing in onCreate; initTabs and every click handler read it, so nothing may touch
     * it earlier.
     */
    lateinit var binding: ActivityMainBinding

    /** Set by checkUpdateRequest when the index reply arrives. */
    var lastTimeCheckUpdate = 0L

    /** Set when activity messages were last fetched or shown. */
    var lastTimeGetAppActivityMessage = 0L

    /**
     * fragments[i] is the fragment for tab index i, as initTabs adds them in index order.
     */
    private val fragments = ArrayList<Fragment>()
    /**
     * -1 means no tab is showing yet, so the first selectTab has nothing to hide.
     */
    var currentTab = -1
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Runs after setContentView because it adds the fragments into binding.frameLayout.
        initTabs(savedInstanceState)
        binding.homeBackground.setOnClickListener { selectTab(TAB_HOME) }
        binding.functionBackground.setOnClickListener { selectTab(TAB_FUNCTION) }
        binding.smartStoreBackground.setOnClickListener { selectTab(TAB_SMART_STORE) }
        binding.mineBackground.setOnClickListener { selectTab(TAB_MINE) }
        binding.customerCourseIcon.setOnClickListener { showServiceDialog() }
        binding.ivClose.setOnClickListener { closeGuide() }
        setGuideVisible(false)
        // Registering here lets the @Subscribe methods below receive events; onDestroy undoes it.
        RxBus.get().register(this)
        // Home is shown first. A jump in the intent then switches away from it, and a jump to home
        // is a no-op because the tab is already current.
        selectTab(TAB_HOME)
        handleJumpData(intent)
        checkUpdate()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent makes getIntent return the new intent; handleJumpData then consumes its "data"
        // extra.
        setIntent(intent)
        handleJumpData(intent)
    }

    override fun onResume() {
        super.onResume()
        // Stays quiet until the first index reply has set lastTimeCheckUpdate. For example, with a
        // reply at 10:00, a resume at 10:59 does nothing and a resume at 11:01 checks again.
        if (lastTimeCheckUpdate > 0 && System.currentTimeMillis() - lastTimeCheckUpdate > CHECK_UPDATE_INTERVAL) {
            checkUpdate()
        }
    }

    override fun onDestroy() {
        // Unregistered before super so no event reaches a destroyed screen.
        RxBus.get().unregister(this)
        super.onDestroy()
    }

    private fun initTabs(savedInstanceState: Bundle?) {
        // The tags let initTabs find restored fragments after recreation, and their order must
        // match the TAB_ constants.
        val tags = arrayOf("home", "function", "smart_store", "mine", "brand")
        val transaction = supportFragmentManager.beginTransaction()
        for (i in tags.indices) {
            // After a recreation the fragment manager has restored the tabs already.
            var fragment = if (savedInstanceState != null) supportFragmentManager.findFragmentByTag(tags[i]) else null
            // Only a missing fragment is created and added, so a recreated activity never gets
            // duplicate tabs stacked in the container.
            if (fragment == null) {
                fragment = when (i) {
                    TAB_HOME -> HomeFragment()
                    TAB_FUNCTION -> FunctionFragment()
                    TAB_SMART_STORE -> SmartStoreFragment()
                    TAB_MINE -> MineFragment()
                    else -> BrandFragment()
                }
                transaction.add(binding.frameLayout.id, fragment, tags[i])
            }
            // Restored fragments may come back visible, so every tab is hidden here and selectTab
            // decides which one shows.
            transaction.hide(fragment)
            fragments.add(fragment)
        }
        // commitNow adds the fragments synchronously, so fragments[TAB_MINE] is attached before
        // its serviceListener is set and before the first selectTab transaction.
        transaction.commitNow()
        (fragments[TAB_MINE] as MineFragment).serviceListener = this
    }

    fun selectTab(index: Int) {
        // Ignores out-of-range or repeated selections. For example, selectTab(5) or a second tap
        // on the current tab changes nothing.
        if (index < 0 || index >= fragments.size || index == currentTab) {
            return
        }
        val transaction = supportFragmentManager.beginTransaction()
        if (currentTab >= 0) {
            transaction.hide(fragments[currentTab])
        }
        // commitAllowingStateLoss avoids an exception when an event or jump arrives after the
        // state has been saved.
        transaction.show(fragments[index]).commitAllowingStateLoss()
        currentTab = index
        // Each icon and title pair is selected only for its own tab, so on TAB_BRAND none of the
        // four is highlighted.
        binding.homeIcon.isSelected = index == TAB_HOME
        binding.homeTitle.isSelected = index == TAB_HOME
        binding.functionIcon.isSelected = index == TAB_FUNCTION
        binding.functionTitle.isSelected = index == TAB_FUNCTION
        binding.smartStoreIcon.isSelected = index == TAB_SMART_STORE
        binding.smartStoreTitle.isSelected = index == TAB_SMART_STORE
        binding.mineIcon.isSelected = index == TAB_MINE
        binding.mineTitle.isSelected = index == TAB_MINE
        // The guide opens on every entry to the smart-store tab until closeGuide records it.
        if (index == TAB_SMART_STORE && !SPUtils.getInstance().getBoolean(KEY_STORE_GUIDE_SHOWN, false)) {
            showGuide()
        }
    }

    /**
     * The "data" extra of a push click or of BannerJumpManager.openMainActivity:
     * {"push_message_id":..,"jump_type":..,"jump_param":".."}. Jump types 100..103 pick a tab,
     * the others go to BannerJumpManager.
     */
    private fun handleJumpData(intent: Intent?) {
        // An intent without the extra is left alone.
        val data = intent?.getStringExtra("data") ?: return
        // Removing the extra means the same intent is not handled twice.
        intent.removeExtra("data")
        // Text that is not a JSON object yields null, and the jump is dropped.
        val json = try {
            JSON.parseObject(data)
        } catch (e: Exception) {
            null
        } ?: return
        // fastjson's getIntValue gives 0 for a missing key, so a click is reported only for a
        // real, positive message id.
        val messageId = json.getIntValue("push_message_id")
        if (messageId > 0) {
            PushManager.uploadMessageClick(messageId)
        }
        val jumpType = json.getIntValue("jump_type")
        val jumpParam = json.getString("jump_param")
        // For example, jump_type 102 gives 102 - 100 = 2, TAB_SMART_STORE. A value of 104 falls
        // outside and goes to BannerJumpManager, and 0 (missing) does nothing.
        if (jumpType >= JUMP_TYPE_TAB_BASE && jumpType <= JUMP_TYPE_TAB_BASE + TAB_MINE) {
            selectTab(jumpType - JUMP_TYPE_TAB_BASE)
        } else if (jumpType != 0) {
            BannerJumpManager.handleJump(jumpType.toString(), jumpParam, jumpParam)
        }
    }

    private fun showGuide() {
        val pages = ArrayList<Fragment>()
        // One StoreGuideFragment per guide type 1, 2 and 3, each told its type through arguments.
        for (type in 1..3) {
            val page = StoreGuideFragment()
            val args = Bundle()
            args.putInt(StoreGuideFragment.KEY_STORE_GUIDE_TYPE, type)
            page.arguments = args
            pages.add(page)
        }
        // A new adapter is built each time the guide is shown.
        binding.vpGuide.adapter = TabFragmentAdapter(supportFragmentManager, pages)
        setGuideVisible(true)
    }

    /** The overlay, its pages and its close icon show and hide together. */
    private fun setGuideVisible(visible: Boolean) {
        val visibility = if (visible) View.VISIBLE else View.GONE
        binding.smartStoreGuideLayout.visibility = visibility
        binding.vpGuide.visibility = visibility
        binding.ivClose.visibility = visibility
    }

    /** Called by a tap on a guide page or on the close icon. */
    fun closeGuide() {
        setGuideVisible(false)
        // Stored after hiding, so the next smart-store selection skips showGuide.
        SPUtils.getInstance().putBoolean(KEY_STORE_GUIDE_SHOWN, true)
    }

    private fun checkUpdate() {
        val scope = commonScope()
        // Login info is read on the calling thread before the request moves to the IO dispatcher.
        val loginInfo = LoginModel.getInstance().getLoginInfo()
        scope.launch(Dispatchers.IO) {
            checkUpdateRequest(
                APP_INDEX_URL, null, HashMap(), loginInfo, true,
                ApiConfig.XXTEA_KEY, getHeaderMap(), null, scope, this@MainActivity
            )
        }
    }

    /** True when latestVersion is newer than currentVersion. */
    fun compareVersion(currentVersion: String?, latestVersion: String?): Boolean {
        // Missing version text on either side means no update.
        if (currentVersion.isNullOrEmpty() || latestVersion.isNullOrEmpty()) {
            return false
        }
        return try {
            // The arguments are passed latest first, so a positive result means latest is the
            // newer one; a version part that is not a number gives false.
            Utility.compareVersion(latestVersion, currentVersion) > 0
        } catch (e: NumberFormatException) {
            false
        }
    }

    /** Fetches the activity pop-up messages and shows the first one. */
    fun getAppActivityMessage() {
        // Stamped before the request, so a failed fetch still counts as the last attempt.
        lastTimeGetAppActivityMessage = System.currentTimeMillis()
        val scope = commonScope()
        val loginInfo = LoginModel.getInstance().getLoginInfo()
        scope.launch(Dispatchers.IO) {
            try {
                // The POST body is getReqData's output for an empty parameter map, and each entry
                // of getHeaderMap becomes a header.
                val request = Request.Builder().url(APP_ACTIVITY_MESSAGE_URL)
                    .post(getReqData(HashMap(), loginInfo, true, ApiConfig.XXTEA_KEY).toRequestBody())
                for ((key, value) in getHeaderMap().entries) {
                    request.addHeader(key, value.toString())
                }
                // execute blocks, which is why this runs on Dispatchers.IO; an empty body leaves
                // responseText null.
                val responseText = okhttpEncryption.newCall(request.build()).execute().body?.string()
                // Unparseable text becomes a null response, which both UI handlers receive.
                val response: YSResponse<ActivityMessageResult>? = try {
                    JSON.parseObject(responseText, ActivityMessageResponseType().type)
                } catch (e: Exception) {
                    null
                }
                workOnUI(
                    `catch` = ActivityMessageErrorHandler(response), scope = scope,
                    handler = ActivityMessageSuccessCallback(response, responseText, this@MainActivity)
                )
            } catch (e: Exception) {
                // Any failure while building, sending or reading the request ends here and is
                // handed to the logger on the UI side.
                workOnUI(scope = scope, handler = ActivityMessageNetworkErrorLogger(e))
            }
        }
    }

    private fun showServiceDialog() {
        // The account-manager callback does nothing, and its name is set empty.
        ServiceDialog(this, false, object : ServiceDialog.ServiceDialogCallback {
            override fun callbackTikTok() {
                onShowVideoDialog("Main")
            }

            override fun callbackWeChat() {
                onShowCustomerDialog("Main")
            }

            override fun callbackAccountManager() {}
        }).setAccountManagerName("").show()
    }

    /** The video account's QR code. */
    override fun onShowVideoDialog(from: String) {
        DialogUtils.showQrCodeDialog(null)
    }

    /** The customer service's WeChat picture that the index reply gave. */
    override fun onShowCustomerDialog(from: String) {
        DialogUtils.showImageDialogWithUrl(null, LoginModel.getInstance().getUserSecret())
    }

    /**
     * Runs on the main thread, and selectTab discards an out-of-range value.
     */
    @Subscribe(tags = [Tag("HomeSelect")], thread = EventThread.MAIN_THREAD)
    fun onRxBusHomeSelect(position: IntHolder) {
        selectTab(position.value)
    }

    @Subscribe(tags = [Tag("BRAND_DID_SELECT")], thread = EventThread.MAIN_THREAD)
    fun onRxBusBrandSelect(holder: DefaultHolder) {
        selectTab(TAB_BRAND)
    }

    @Subscribe(tags = [Tag("PULL_MESSAGE_SUCCESS")], thread = EventThread.MAIN_THREAD)
    fun onRxBusPullMessageSuccess(holder: DefaultHolder?) {
        // The dot shows when either the problem-interaction count or the system-message count is
        // positive.
        val unread = MessageManager.getInstance().problemInteractionCount > 0 ||
                MessageManager.getInstance().systemMessageCount > 0
        binding.mineRedDot.visibility = if (unread) View.VISIBLE else View.GONE
    }
}
