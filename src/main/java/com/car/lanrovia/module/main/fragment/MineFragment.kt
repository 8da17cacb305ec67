/*
 * Builds and drives the "mine" tab: the user card, company identity, shop and service entries,
 * push and night-mode switches, and the pull-to-refresh. The view binding is created once per
 * fragment, and the fragment registers with RxBus in onCreateView and unregisters in
 * onDestroyView. Between those two calls, bus events such as login, logout, identity change,
 * message pull and device connection re-run updateUI, updateCommissionUI and refresh so the screen
 * follows LoginModel. Click handlers report an analytics event and then open a screen, or switch
 * state such as the current company or night mode and broadcast the change on the bus.
 */
package com.car.lanrovia.module.main.fragment

import app.login.model.LoginModel
import app.login.model.ModulePowerManager
import app.analytics.DataReportManager
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.api.ApiConfig
import app.bluetooth.BluetoothService
import cn.selranix.youshengpad2.common.view.goneView
import cn.selranix.youshengpad2.common.view.setThrottledClickListener
import cn.selranix.youshengpad2.common.view.showView
import cn.selranix.youshengpad2.module.update.DownloadService
import com.blankj.utilcode.util.ServiceUtils
import com.car.lanrovia.R
import com.car.lanrovia.base.BaseActivity
import com.car.lanrovia.databinding.DialogSelectCompanyBinding
import com.car.lanrovia.databinding.FragmentMineBinding
import com.car.lanrovia.databinding.ItemSelectCompanyBinding
import com.car.lanrovia.module.adapter.UIModuleAdapter
import com.car.lanrovia.module.main.MainDialogListener
import com.car.lanrovia.module.publicTestingPlan.activity.PublicTestingPlanAgreementActivity
import com.car.lanrovia.module.remotetool.activity.MyServiceActivity
import com.car.lanrovia.utils.ActivityJumper
import com.car.lanrovia.utils.DialogUtils
import com.lanrovia.interfaces.info.CompanyInfo
import com.hwangjr.rxbus.RxBus
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import com.talmedex.base.GlideHelper.GlideImageLoader
import com.talmedex.base.extend.createDialog
import com.talmedex.base.extend.getColor
import com.talmedex.base.extend.getScreenHeight
import com.talmedex.base.extend.isEmpty
import com.talmedex.base.extend.layoutInflater
import com.talmedex.base.extend.load
import com.talmedex.base.extend.resourceString
import com.talmedex.base.extend.vertical
import com.talmedex.base.utils.SPUtils
import com.talmedex.base.utils.ToastUtil
import com.talmedex.base.widget.nightmode.NightModeConfig
import app.dialog.ServiceDialog
import app.data.DefaultHolder
import com.talmedex.base.util.LogTool
import logger.Logger2
import app.problem.MessageManager

class MineFragment : Fragment() {
    /**
     * Lazy inflation happens only on first access, with no parent view, so every later
     * onCreateView returns this same root view for as long as the fragment object lives.
     */
    internal val binding: FragmentMineBinding by lazy {
        FragmentMineBinding.inflate(
            LayoutInflater.from(
                context
            )
        )
    }

    /**
     * Set from outside the fragment; the contact dialog callbacks use safe calls, so a null
     * listener makes those choices do nothing.
     */
    var serviceListener: MainDialogListener? = null
    /**
     * Guards the pull-to-refresh. refresh() sets it to true and back to false within the same
     * call, and a failed user-info refresh also clears it.
     */
    internal var isLoading = false

    /**
     * Wires every clickable row and the refresh layout; onViewCreated calls it once, after the
     * first UI pass.
     */
    private fun initListener() {

        // Hides the unread badge at once, before the message screen opens, so the badge does not
        // wait for a REPORT_MESSAGE_SUCCESS event.
        binding.messageIcon.setThrottledClickListener {
            DataReportManager.getInstance().newEvent().report(1714)
            binding.messageText.visibility = View.GONE
            ActivityJumper.openMyMessage()
        }

        binding.personBackground.setThrottledClickListener {
            DataReportManager.getInstance().newEvent().report(1702)
            ActivityJumper.openUserInfo()
        }

        binding.identityBackground.setThrottledClickListener {
            // A missing company list counts as empty, so with zero or one company the row does
            // nothing.
            val listCompany = LoginModel.getInstance().getUserInfoEntity().company_lists ?: ArrayList()

            if (listCompany.size <= 1) {
                return@setThrottledClickListener
            }

            // Switching identity while a Bluetooth device is connected needs confirmation first; a
            // confirm disconnects the device and only then offers the company list.
            if (BluetoothService.getInstance().isConnected) {
                DialogUtils.showCustomTextDialog(
                    resourceString(R.string.exit_demo_brand_title),
                    resourceString(R.string.exit_demo_brand_content),
                    resourceString(R.string.confirm_text)
                ) { dialog, isLeft ->
                    dialog.dismiss()
                    // isLeft is false for the right-hand confirm button, so cancelling leaves both
                    // the connection and the identity as they are.
                    if (!isLeft) {
                        BluetoothService.getInstance().disconnect()
                        showSelectIdentityDialog(it, listCompany)
                    }
                }
            } else {
                showSelectIdentityDialog(it, listCompany)

            }
        }

        binding.serviceBackground.setThrottledClickListener {
            val intent = Intent(context, MyServiceActivity::class.java)
            startActivity(intent)
        }

        binding.mealBackground.setThrottledClickListener {
            DataReportManager.getInstance().newEvent().report(1705)
            ActivityJumper.openMeal()
        }

        binding.memberBackground.setThrottledClickListener {
            ActivityJumper.openWebPageFullscreen("", ApiConfig.h5ShopBaseUrl + ApiConfig.memberMgrPath, true)
        }

        binding.enterpriseBackground.setThrottledClickListener {
            // The auth_state check comes first, so a company with a pending record (auth_state 0)
            // opens the result page even when auth is not 1, the same order updateUI uses for the
            // status icon.
            val hasCompanyAuth = LoginModel.getInstance().getCurrentCompany()?.auth_records?.auth_state == 0
                    || LoginModel.getInstance().getCurrentCompany()?.auth == 1
            if (hasCompanyAuth) {
                ActivityJumper.openWebPageWithOptions("", ApiConfig.h5ShopBaseUrl + ApiConfig.compAuthResultPath, true, true)
            } else {
                ActivityJumper.openWebPageWithOptions("", ApiConfig.h5ShopBaseUrl + ApiConfig.compAuthIndexPath, true, true)
            }
        }
        binding.shopBackground.setThrottledClickListener {
            DataReportManager.getInstance().newEvent().report(1728)
            ActivityJumper.openDefaultWebPage()
        }

        binding.orderBackground.setThrottledClickListener {
            DataReportManager.getInstance().newEvent().report(1729)
            ActivityJumper.openWebPageWithOptions("", ApiConfig.h5ShopBaseUrl + ApiConfig.orderListPath, true, true)
        }

        binding.couponBackground.setThrottledClickListener {
            DataReportManager.getInstance().newEvent().report(1732)
            ActivityJumper.openWebPageWithOptions("", ApiConfig.h5ShopBaseUrl + ApiConfig.couponIndexPath, true, true)
        }

        binding.addressBackground.setThrottledClickListener {
            ActivityJumper.openWebPageWithOptions("", ApiConfig.h5ShopBaseUrl + ApiConfig.addressIndexPath, true, true)
        }

        binding.pushBackground.setThrottledClickListener {
            // Flips the stored flag (default false) and then reads it back, so the label follows
            // the value that was just saved: false becomes true and shows the "on" text.
            SPUtils.getInstance().putBoolean(
                "KEY_SHOW_PUSH",
                !SPUtils.getInstance().getBoolean("KEY_SHOW_PUSH", false)
            )
            if (SPUtils.getInstance().getBoolean("KEY_SHOW_PUSH", false)) {
                binding.pushStatusText.text = "当前状态：开启"
            } else {
                binding.pushStatusText.text = "当前状态：关闭"
            }
        }

        binding.contactUsBackground.setThrottledClickListener {
            // Only the video and customer callbacks forward to serviceListener, both tagged with
            // "Mine" as the source; the account-manager callback is empty and its name is set to
            // an empty string.
            ServiceDialog(it.context, false, object : ServiceDialog.ServiceDialogCallback {
                override fun callbackTikTok() {
                    serviceListener?.onShowVideoDialog("Mine")
                }

                override fun callbackWeChat() {
                    serviceListener?.onShowCustomerDialog("Mine")
                }

                override fun callbackAccountManager() {}
            }).setAccountManagerName("").show()
        }

        binding.partnerBackground.setThrottledClickListener {
            DataReportManager.getInstance().newEvent().report(1730)
            // The partner URL carries the login token, appended by LoginModel before the page
            // opens.
            ActivityJumper.openWebPageFullscreen("", LoginModel.getInstance().appendLoginToken(ApiConfig.PARTNER_URL), true)
        }

        binding.helpBackground.setThrottledClickListener {
            DataReportManager.getInstance().newEvent().report(1709)
            ActivityJumper.openWebPageWithTitle(
                getString(R.string.about_help_center_text),
                ApiConfig.getPartnerHelpUrl()
            )
        }

        binding.feedbackBackground.setThrottledClickListener {
            DataReportManager.getInstance().newEvent().report(1711)
            ActivityJumper.openFeedback("TYPE_FROM_MINE_TAB")
        }

        binding.nightBackground.setThrottledClickListener {
            // Both branches confirm through a dialog and then run the same steps in the same
            // order: persist the choice, set the in-memory flag, re-theme this fragment's views,
            // then post APPLY_DARK_MODE so other subscribers re-theme too.
            if (NightModeConfig.isNightMode) {
                DialogUtils.showSimpleMessage(
                    activity,
                    getString(R.string.disable_dark_mode)
                ) { _, isLeft ->
                    if (!isLeft) {
                        // 取消启用夜间模式
                        SPUtils.getInstance().putBoolean("KEY_USE_NIGHT_MODE", false)
                        NightModeConfig.isNightMode = false
                        // traverseView reads NightModeConfig.isNightMode, which is why the flag is
                        // set on the line above before the views are walked.
                        BaseActivity.traverseView(binding.rootView)
                        // This fragment also subscribes to APPLY_DARK_MODE, so the post comes back
                        // to applyDarkMode here as well.
                        RxBus.get().post("APPLY_DARK_MODE", DefaultHolder.instance)
                    }
                }
            } else {
                DialogUtils.showSimpleMessage(
                    activity,
                    getString(R.string.enable_dark_mode)
                ) { _, isLeft ->
                    if (!isLeft) {
                        // 启用夜间模式
                        SPUtils.getInstance().putBoolean("KEY_USE_NIGHT_MODE", true)
                        NightModeConfig.isNightMode = true
                        BaseActivity.traverseView(binding.rootView)
                        RxBus.get().post("APPLY_DARK_MODE", DefaultHolder.instance)
                    }
                }
            }
        }

        binding.uploadLogBackground.setThrottledClickListener {
            // The toast appears right after uploadLog is called and does not wait for any result
            // from it.
            LogTool.uploadLog()
            ToastUtil.toastText("日志已上传")
        }

        binding.publicTestBackground.setThrottledClickListener {
            val intent = Intent(
                it.context,
                PublicTestingPlanAgreementActivity::class.java
            )
            // The agreement screen is opened with HIDE_TIP set to true.
            intent.putExtra("HIDE_TIP", true)
            startActivity(intent)

        }

        binding.aboutBackground.setThrottledClickListener {
            DataReportManager.getInstance().newEvent().report(1710)
            ActivityJumper.openAbout()
        }

        // When isLoading is set, the refresh spinner is closed at once and no request is made.
        binding.smartRefreshLayout.setOnRefreshListener {
            if (isLoading) {
                binding.smartRefreshLayout.finishRefresh()
                return@setOnRefreshListener
            }

            // The spinner closes only in this callback, whether the request succeeds or fails. On
            // success, messages and the commission row are reloaded.
            LoginModel.getInstance().refreshUserInfo(object : LoginModel.UserInfoRefreshListener {
                override fun onRefreshUserInfo(success: Boolean) {
                    binding.smartRefreshLayout.finishRefresh()
                    if (success) {
                        refresh()
                        updateCommissionUI()
                    } else {
                        isLoading = false
                    }
                }
            })
            // Runs synchronously, before the user-info callback arrives. If the user is logged
            // out, this applies the logout UI at once.
            onRxBusSetIdentitySuccessEvent(DefaultHolder.instance)
        }


        binding.diagUpdateBackground.setThrottledClickListener {
            ActivityJumper.openDiagUpdateCenter()
        }
    }

    /**
     * Shared by onViewCreated and the LOGIN_SUCCESS event. It starts message pulling and then
     * redraws every part of the page.
     */
    private fun loginSuccess() {
        RxBus.get().post("START_PULL_MESSAGE", DefaultHolder.instance)
        refresh()
        updateUI()
        updateCommissionUI()
    }

    /**
     * Message refresh happens only when the module is supported. isLoading is true just for the
     * length of this call.
     */
    internal fun refresh() {
        isLoading = true
        if (ModulePowerManager.getInstance().isSupported) {
            MessageManager.getInstance().refreshMessages()
        }
        isLoading = false
    }


    /**
     * 选择身份
     */
    internal fun showSelectIdentityDialog(
        view: View,
        listCompany: MutableList<CompanyInfo>
    ) {
        // The dialog's views are inflated from the clicked view's context and not from this
        // fragment.
        val dialogBinding = DialogSelectCompanyBinding.inflate(view.context.layoutInflater())

        val dialog = view.context.createDialog(dialogBinding.root, false)
        dialog.window?.setWindowAnimations(R.style.dialog_reb_slide_anim)
        // UIModuleAdapter receives the list, a factory that inflates one item binding per row, and
        // a bind block that fills and styles each row.
        dialogBinding.recyclerView.vertical().adapter =
            UIModuleAdapter(
                listCompany,
                { parent, _ ->
                    ItemSelectCompanyBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                }
            ) { holder, _, entity ->
                holder.binding.companyName.text = entity.name
                holder.binding.meal.text = entity.goods_name
                // A row with an empty goods_name hides the meal tag, so only the company name
                // shows.
                holder.binding.meal.visibility = if (entity.goods_name.isEmpty()) View.GONE else View.VISIBLE
                // A row counts as selected only when both cid and goods_name match the current
                // company. With no current company, the values 0 and "" are compared instead. For
                // example, a current company with cid 5 and goods "A" does not select a row with
                // cid 5 and goods "B".
                val isSelect = entity.cid == (LoginModel.getInstance().getCurrentCompany()?.cid ?: 0)
                    && entity.goods_name == (LoginModel.getInstance().getCurrentCompany()?.goods_name ?: "")
                if (isSelect) {
                    holder.binding.companyName.setTextColor(R.color.theme_color_base.getColor())
                    holder.binding.meal.setTextColor(R.color.theme_color_base.getColor())
                    holder.binding.background.setBackgroundResource(R.mipmap.icon_identity_selected)
                    holder.binding.meal.setBackgroundResource(R.mipmap.icon_identity_meal_selected)
                } else {
                    holder.binding.companyName.setTextColor(R.color.theme_color_normal.getColor())
                    holder.binding.meal.setTextColor(R.color.theme_color_normal.getColor())
                    holder.binding.background.setBackgroundResource(R.mipmap.icon_identity_unselecte)
                    holder.binding.meal.setBackgroundResource(R.mipmap.icon_identity_meal_unselected)
                }

                // The list dialog closes before anything else. A connected device again needs a
                // confirm and disconnect, and after that the list is shown again, so the user has
                // to pick a company a second time.
                holder.binding.background.setThrottledClickListener {
                    dialog.dismiss()
                    if (BluetoothService.getInstance().isConnected) {
                        DialogUtils.showCustomTextDialog(
                            resourceString(R.string.exit_demo_brand_title),
                            resourceString(R.string.exit_demo_brand_content),
                            resourceString(R.string.confirm_text)
                        ) { dialog, isLeft ->
                            dialog.dismiss()
                            if (!isLeft) {
                                BluetoothService.getInstance().disconnect()
                                // it is the tapped row view, so the reopened dialog takes its
                                // context from the row.
                                showSelectIdentityDialog(it, listCompany)
                            }
                        }
                    } else {
                        // The new company is stored first, then STORE_STATUS_CHANGE tells other
                        // listeners, and only then is this page redrawn from the stored value.
                        LoginModel.getInstance().setCurrentCompany(entity)
                        RxBus.get().post("STORE_STATUS_CHANGE", DefaultHolder.instance)
                        updateUI()
                    }
                }
            }

        dialogBinding.cancelText.setThrottledClickListener {
            dialog.dismiss()
        }
        dialogBinding.background.setThrottledClickListener {
            dialog.dismiss()
        }
        dialogBinding.background.apply {
            // Multiplying before dividing keeps integer precision: a 2000 px screen gives 6000 /
            // 10 = 600 px.
            minimumHeight = getScreenHeight() * 3 / 10
        }
        dialog.show()
    }

    /**
     * The partner row and its three views appear only when the commission share is exactly 0 and
     * the module is enabled. A share of 15 hides them, even though the text is still formatted
     * with "15".
     */
    internal fun updateCommissionUI() {
        val commission = LoginModel.getInstance().getCommissionShare()

        val han = commission == 0 && ModulePowerManager.getInstance().isModuleEnabled

        binding.apply {
            partnerProportionText.text =
                getString(R.string.commission_proportion, commission.toString())
            partnerBackground.isVisible = han
            partnerIcon.isVisible = han
            partnerText.isVisible = han
            partnerProportionText.isVisible = han
        }
    }


    /**
     * Rebuilds the visible state from LoginModel and ApiConfig each time it is called, so it can
     * be re-run after any login, company or permission change.
     */
    internal fun updateUI() {
        binding.apply {
            // Push controls are hidden in debug builds. The status text stays hidden in both
            // cases, even though the push click handler updates it.
            val isVisible = if (ApiConfig.debugEnabled) View.GONE else View.VISIBLE
            pushBackground.visibility = isVisible
            pushText.visibility = isVisible
            switchbtn.visibility = isVisible
            pushStatusText.visibility = View.GONE

            userName.text = LoginModel.getInstance().getDisplayName()
            // The current drawable is passed along with the placeholder when the avatar URL loads.
            userAvatar.load(
                LoginModel.getInstance().getAvatar(),
                R.mipmap.icon_default_avatar,
                userAvatar.drawable,
                1
            )

            // 功能模块
            functionBackground.isVisible = true
            shopBackground.isVisible = true
            shopIcon.isVisible = true
            shopText.isVisible = true
            orderBackground.isVisible = true
            orderIcon.isVisible = true
            orderText.isVisible = true
            couponBackground.isVisible = true
            couponIcon.isVisible = true
            couponText.isVisible = true
            addressBackground.isVisible = true
            addressIcon.isVisible = true
            addressText.isVisible = true
            diagUpdateBackground.isVisible = true
            diagUpdateText.isVisible = true
            diagUpdateIcon.isVisible = true

            // A current company id of 0 or less counts as having no company, and every
            // company-dependent row below is hidden.
            val hasCompanyId = LoginModel.getInstance().getCurrentCompanyId() > 0

            identityBackground.isVisible = hasCompanyId
            // The selector arrow appears only when the user has more than one company, matching
            // the early return in the identity click handler.
            identitySelectIcon.isVisible =
                (LoginModel.getInstance().getUserInfoEntity().company_lists?.size ?: 0) > 1

            companyName.text = LoginModel.getInstance().getCurrentCompany()?.name
            companyMealText.text = LoginModel.getInstance().getCurrentCompany()?.goods_name
            companyMealText.visibility =
                if (isEmpty(LoginModel.getInstance().getCurrentCompany()?.goods_name)) View.GONE else View.VISIBLE

            // Member rows need both a company and a store customer.
            memberBackground.isVisible = hasCompanyId && LoginModel.getInstance().isStoreCustomer()
            memberIcon.isVisible = hasCompanyId && LoginModel.getInstance().isStoreCustomer()
            memberText.isVisible = hasCompanyId && LoginModel.getInstance().isStoreCustomer()
            // The elvis operator binds tighter than ==, so the second term is true when
            // customer_type is null or empty. Enterprise rows show for store customers or for
            // companies with no customer type.
            enterpriseBackground.isVisible = hasCompanyId &&
                    (LoginModel.getInstance().isStoreCustomer() || LoginModel.getInstance().getCurrentCompany()?.customer_type ?: "" == "")
            enterpriseIcon.isVisible = hasCompanyId &&
                    (LoginModel.getInstance().isStoreCustomer() || LoginModel.getInstance().getCurrentCompany()?.customer_type ?: "" == "")
            enterpriseText.isVisible = hasCompanyId &&
                    (LoginModel.getInstance().isStoreCustomer() || LoginModel.getInstance().getCurrentCompany()?.customer_type ?: "" == "")
            enterpriseStatusIcon.isVisible = hasCompanyId &&
                    (LoginModel.getInstance().isStoreCustomer() || LoginModel.getInstance().getCurrentCompany()?.customer_type ?: "" == "")
            // Checked in order: a pending record (auth_state 0) shows "approving" even if auth is
            // 1, then auth 1 shows "success", and anything else, including no company, shows
            // "fail".
            enterpriseStatusIcon.setImageResource(
                if (LoginModel.getInstance().getCurrentCompany()?.auth_records?.auth_state == 0) {
                    R.mipmap.icon_enterprise_approve_status_approving
                } else if (LoginModel.getInstance().getCurrentCompany()?.auth == 1) {
                    R.mipmap.icon_enterprise_approve_status_success
                } else {
                    R.mipmap.icon_enterprise_approve_status_fail
                }
            )

            // The log-upload row shows for any launchState other than 0.
            if (ApiConfig.launchState != 0) {
                uploadLogBackground.visibility = View.VISIBLE
                uploadLogIcon.isVisible = true
                uploadLogText.isVisible = true
            } else {
                uploadLogBackground.visibility = View.GONE
                uploadLogIcon.visibility = View.GONE
                uploadLogText.isVisible = false
            }

        }
    }


    /**
     * Registering here pairs with the unregister in onDestroyView, so bus events reach the
     * fragment only while its view exists.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        RxBus.get().register(this)
        return binding.root
    }

    override fun onDestroyView() {
        RxBus.get().unregister(this)
        super.onDestroyView()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The refresh header's colour scheme is set to black.
        binding.smartHeader.setColorSchemeColors(Color.parseColor("#000000"))
        updateCommissionUI()
        // loginSuccess also calls updateUI and updateCommissionUI, so this pass covers the whole
        // UI. The later calls repeat that work before traverseView applies the night-mode theme.
        loginSuccess()
        updateUI()
        BaseActivity.traverseView(binding.rootView)
        // Runs before the listeners are wired. If the user is logged out, this puts the page in
        // its logged-out state.
        onRxBusSetIdentitySuccessEvent(DefaultHolder.instance)
        initListener()

        // User info is fetched here only when logged in; a logged-out user gets no request on
        // view creation.
        if (!LoginModel.getInstance().isLoggedIn()) {
            return
        }

        // Same handling as pull-to-refresh, and in both outcomes the user name is then redrawn
        // from whatever LoginModel now holds.
        LoginModel.getInstance().refreshUserInfo(object : LoginModel.UserInfoRefreshListener {
            override fun onRefreshUserInfo(success: Boolean) {
                binding.smartRefreshLayout.finishRefresh()
                if (success) {
                    refresh()
                    updateCommissionUI()
                } else {
                    isLoading = false
                }
                binding.userName.text = LoginModel.getInstance().getDisplayName()
            }
        })
    }

    @Subscribe(
        tags = [Tag("LOGIN_SUCCESS")],
        thread = EventThread.MAIN_THREAD
    )
    /**
     * LOGIN_SUCCESS is also subscribed by onRxBusSetIdentitySuccessEvent, so a login both redraws
     * the page here and runs the logged-out check there.
     */
    fun onRxBusLoginSuccessEvent(msg: DefaultHolder?) {
        loginSuccess()
    }

    @Subscribe(
        tags = [Tag("LOGOUT_SUCCESS")],
        thread = EventThread.MAIN_THREAD
    )
    /**
     * Stops message pulling and then redraws from LoginModel. Other handlers call it directly
     * whenever they find the user logged out.
     */
    fun onRxBusLogoutSuccessEvent(msg: DefaultHolder?) {
        RxBus.get().post("STOP_PULL_MESSAGE", DefaultHolder.instance)
        refresh()
        updateUI()
        updateCommissionUI()
    }

    @Subscribe(
        tags = [Tag("MODIFY_AVATAR_SUCCESS")],
        thread = EventThread.MAIN_THREAD
    )
    /**
     * Only the avatar view is reloaded, with the default avatar as placeholder.
     */
    fun onRxBusModifyAvatarSuccessEvent(msg: DefaultHolder?) {
        GlideImageLoader.load(
            binding.userAvatar,
            LoginModel.getInstance().getAvatar(),
            R.mipmap.icon_default_avatar
        )
    }

    @Subscribe(
        tags = [Tag("MODIFY_NICKNAME_SUCCESS")],
        thread = EventThread.MAIN_THREAD
    )
    fun onRxBusModifyNickNameSuccessEvent(msg: DefaultHolder?) {
        binding.userName.text = LoginModel.getInstance().getDisplayName()
    }

    @Subscribe(
        tags = [Tag("USER_INFO_DID_CHANGE")],
        thread = EventThread.MAIN_THREAD
    )
    /**
     * Triggered by USER_INFO_DID_CHANGE, despite the handler's name; it does the same full redraw
     * as logout, without touching message pulling.
     */
    fun onRxBusModifyObdSuccessEvent(msg: DefaultHolder?) {
        refresh()
        updateUI()
        updateCommissionUI()
    }

    @Subscribe(
        tags = [Tag("MODULE_POWER_DID_UPDATE")],
        thread = EventThread.MAIN_THREAD
    )
    fun onRxBusModulePowerDidUpdateEvent(msg: DefaultHolder?) {
        updateUI()
    }

    @Subscribe(
        tags = [Tag("OBD_CONNECT_DID_SUCCESS")],
        thread = EventThread.MAIN_THREAD
    )
    /**
     * When the connected device reports a cid and goods_name, the first company in the user's list
     * that matches both becomes current, STORE_STATUS_CHANGE is posted, and the page redraws.
     */
    fun onRxBusOBDConnectDidChange(msg: DefaultHolder?) {
        if (BluetoothService.getInstance().isDeviceConnected) {
            // 将现在这个身份切换过去
            val compInfo = BluetoothService.getInstance().obdInfo
            val listCompany = LoginModel.getInstance().getUserInfoEntity().company_lists ?: ArrayList()
            listCompany.forEach {
                if (it.cid == compInfo.cid && it.goods_name == compInfo.goods_name) {
                    LoginModel.getInstance().setCurrentCompany(it)
                    RxBus.get().post("STORE_STATUS_CHANGE", DefaultHolder.instance)
                    updateUI()
                    // Returning from the function ends the forEach after the first match. With no
                    // match, the current company stays unchanged.
                    return
                }
            }

        }
    }

    @Subscribe(
        tags = [Tag("PULL_MESSAGE_SUCCESS")],
        thread = EventThread.MAIN_THREAD
    )
    fun onRxBusPullMessageSuccess(msg: DefaultHolder?) {
        // The badge shows when either the problem-interaction count or the system-message count is
        // above zero.
        if (MessageManager.getInstance().problemInteractionCount > 0 || MessageManager.getInstance().systemMessageCount > 0) {
            binding.messageText.visibility = View.VISIBLE
        } else {
            binding.messageText.visibility = View.GONE
        }
        // The update-centre red dot follows whether DownloadService is running at the moment the
        // pull result arrives.
        if (ServiceUtils.isServiceRunning(DownloadService::class.java)) {
            binding.diagUpdateRedDot.showView()
        } else {
            binding.diagUpdateRedDot.goneView()
        }
    }

    @Subscribe(
        tags = [Tag("REPORT_MESSAGE_SUCCESS")],
        thread = EventThread.MAIN_THREAD
    )
    fun onRxBusReportMessageSuccess(msg: DefaultHolder?) {
        // Hides the unread badge after a report event, the same as tapping the message icon does.
        binding.messageText.visibility = View.GONE
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Only logs the hint, using TAG, after the base class has handled it.
        Logger2.log(TAG, "setUserVisibleHint：isVisibleToUser = $isVisibleToUser")
    }

    @Subscribe(
        tags = [
            Tag("CHANGE_IDENTITY_SUCCESS"),
            Tag("LOGIN_SUCCESS"),
            Tag("BRAND_DID_EXIT_DEMO_BRAND"),
            Tag("BRAND_LIST_DID_UPDATE")
        ],
        thread = EventThread.MAIN_THREAD
    )
    /**
     * Acts only when the user is logged out, and then runs the full logout redraw. For a logged-in
     * user, these four events change nothing on this page.
     */
    fun onRxBusSetIdentitySuccessEvent(msg: DefaultHolder?) {

        if (!LoginModel.getInstance().isLoggedIn()) {
            onRxBusLogoutSuccessEvent(null)
        }
    }

    @Subscribe(
        tags = [Tag("BRAND_DID_ENTER_DEMO_BRAND")],
        thread = EventThread.MAIN_THREAD
    )
    /**
     * Same check as onRxBusSetIdentitySuccessEvent, for entering a demo brand, except that the
     * received message is passed on instead of null.
     */
    fun onIdentityDemoBrandSelected(msg: DefaultHolder?) {
        if (!LoginModel.getInstance().isLoggedIn()) {
            onRxBusLogoutSuccessEvent(msg)
        }
    }

    @Subscribe(
        tags = [Tag("APPLY_DARK_MODE")],
        thread = EventThread.MAIN_THREAD
    )
    /**
     * The view re-theming for dark mode happens in the night-mode click handler. Here the event
     * only repeats the logged-out check.
     */
    fun applyDarkMode(msg: DefaultHolder?) {
        onRxBusSetIdentitySuccessEvent(DefaultHolder.instance)
    }

    companion object {
        /**
         * The tag used by setUserVisibleHint for its log line.
         */
        private const val TAG = "MainFragment"
    }

}
