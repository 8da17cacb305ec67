/*
 * Shows the user's OBD device plans as a list and lets the user rename a device or start a
 * renewal. On every resume, refresh asks LoginModel to fetch store rights and then copies its OBD
 * cache into obdList, which the adapter renders. The adapter's bind callback picks a company-plan
 * layout or a device layout depending on whether cName is empty. Renewal first asks the server for
 * renewable goods: a non-empty list is stored in LoginModel.menuItems before ObdRenewActivity
 * opens, and any other outcome opens the H5 renew page. The activity registers with RxBus in
 * onCreate and unregisters in onDestroy, so bind-success events show a dialog only while it is
 * alive.
 */
package com.car.lanrovia.module.user_center.info

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.car.lanrovia.R
import com.car.lanrovia.base.BaseActivity
import com.car.lanrovia.databinding.ActivityMealBinding
import com.car.lanrovia.databinding.ItemObdDetailBinding
import com.car.lanrovia.module.adapter.UIModuleAdapter
import com.car.lanrovia.module.user_center.BindObdActivity
import com.car.lanrovia.module.user_center.GoodsListData
import com.car.lanrovia.module.user_center.ObdRenewActivity
import com.car.lanrovia.network.ApiService
import com.car.lanrovia.network.BaseResponse
import com.car.lanrovia.network.NextObserver
import com.car.lanrovia.network.RequestUtil
import com.car.lanrovia.network.RetrofitUtils
import com.car.lanrovia.network.RxSchedulers
import com.car.lanrovia.utils.ActivityJumper
import com.car.lanrovia.utils.DialogUtils
import com.lanrovia.interfaces.info.ObdInfo
import com.hwangjr.rxbus.RxBus
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import com.talmedex.base.extend.getColor
import com.talmedex.base.extend.onClick
import com.talmedex.base.extend.requestJava
import com.talmedex.base.extend.resourceString
import com.talmedex.base.extend.workOnUI
import com.talmedex.base.utils.ApplicationUtils
import com.talmedex.base.utils.ToastUtil
import com.talmedex.base.viewmodel.CommonViewModel
import app.api.ApiConfig
import app.data.DefaultHolder
import logger.Logger2
import app.login.model.LoginModel
import org.json.JSONObject

class MealActivity : BaseActivity() {

    private val binding: ActivityMealBinding by lazy {
        ActivityMealBinding.inflate(LayoutInflater.from(this))
    }
    /**
     * Backing list shared with the adapter by reference; only refresh changes it, clearing and
     * refilling it before notifyDataSetChanged.
     */
    private val obdList = arrayListOf<ObdInfo>()
    /**
     * Bottom margin of the item background as inflated, read on the first bind before anything
     * changes it, so a recycled holder whose margin was zeroed as the last row can be restored.
     */
    private var defaultBottomMargin: Int? = null
    private val adapter = UIModuleAdapter(obdList, { parent, _ ->
        ItemObdDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }, { holder, i, obdInfo ->
        if (holder.binding is ItemObdDetailBinding) {
            val layoutParams = holder.binding.background.layoutParams as ConstraintLayout.LayoutParams
            if (defaultBottomMargin == null) defaultBottomMargin = layoutParams.bottomMargin
            // Only the last row loses its bottom margin; other rows write layout params back only
            // when the margin differs from the saved default.
            if (i == obdList.size - 1) {
                layoutParams.bottomMargin = 0
                holder.binding.background.layoutParams = layoutParams
            } else if (layoutParams.bottomMargin != defaultBottomMargin) {
                layoutParams.bottomMargin = defaultBottomMargin!!
                holder.binding.background.layoutParams = layoutParams
            }

            // A non-empty cName selects the company-plan layout using cName, goodsName, overdue
            // and availableDays; otherwise the device fields are used. Both branches set the same
            // seven visibilities, so a recycled holder never keeps the previous row's layout.
            if (!TextUtils.isEmpty(obdInfo.cName)) {
                holder.binding.companyNameView.visibility = View.VISIBLE
                holder.binding.name.visibility = View.GONE
                holder.binding.uuid.visibility = View.GONE
                holder.binding.modifyIcon.visibility = View.GONE
                holder.binding.rightsCarVinRecordsLayout.visibility = View.GONE
                holder.binding.useCarNumberCount.visibility = View.GONE
                holder.binding.renew.visibility = View.GONE
                holder.binding.companyName.text = obdInfo.cName
                holder.binding.mealName.text = obdInfo.goodsName

                // Green only when not overdue and more than 30 days remain: availableDays 31 gives
                // green with the count, 30 gives red with the count, and overdue == 1 gives red
                // with the expired text regardless of days.
                if (obdInfo.overdue != 1 && obdInfo.availableDays > 30) {
                    holder.binding.mealTime.text = "(剩余${obdInfo.availableDays}天)"
                    holder.binding.mealTime.setTextColor(R.color.color_1CBB00.getColor())
                } else {
                    holder.binding.mealTime.text = if (obdInfo.overdue == 1) "(已过期)" else "(剩余${obdInfo.availableDays}天)"
                    holder.binding.mealTime.setTextColor(R.color.color_FF3513.getColor())
                }
            } else {
                holder.binding.companyNameView.visibility = View.GONE
                holder.binding.name.visibility = View.VISIBLE
                holder.binding.uuid.visibility = View.VISIBLE
                holder.binding.modifyIcon.visibility = View.VISIBLE
                holder.binding.useCarNumberCount.visibility = View.VISIBLE
                holder.binding.rightsCarVinRecordsLayout.visibility = View.VISIBLE
                holder.binding.renew.visibility = View.VISIBLE


                // Falls back to bluetooth_name when the user-set name is null.
                holder.binding.name.text = "BT: ${obdInfo.name ?: obdInfo.bluetooth_name}"
                holder.binding.uuid.text = "SN: ${obdInfo.uuid}"
                holder.binding.mealName.text = obdInfo.goods_name

                // Same colour rule as the company branch, applied to is_expire and effective_days.
                if (obdInfo.is_expire != 1 && obdInfo.effective_days > 30) {
                    holder.binding.mealTime.text = "(剩余${obdInfo.effective_days}天)"
                    holder.binding.mealTime.setTextColor(R.color.color_1CBB00.getColor())
                } else {
                    holder.binding.mealTime.text =
                        if (obdInfo.is_expire == 1) "(已过期)" else "(剩余${obdInfo.effective_days}天)"
                    holder.binding.mealTime.setTextColor(R.color.color_FF3513.getColor())
                }
                // use_car_type 0 hides the VIN record group and shows a fixed total; any other
                // value shows total and available counts plus the VIN list.
                if (obdInfo.use_car_type == 0) {
                    holder.binding.rightsCarVinRecordsGroup.visibility = View.GONE
                    holder.binding.useCarNumberCount.text = "总车架号数：不限"
                } else {
                    holder.binding.rightsCarVinRecordsGroup.visibility = View.VISIBLE
                    holder.binding.useCarNumberCount.text =
                        "总车架号数：" + obdInfo.use_car_number_count
                    holder.binding.useCarNumber.text = "可用车架号数：" + obdInfo.use_car_number
                    holder.binding.rightsCarVinRecordsList.text =
                        getCarVinRecordsListString(obdInfo.rights_car_vin_records)
                }

                holder.binding.companyName.text = obdInfo.company_name

                // Tapping the name and tapping the edit icon open the same rename dialog, which
                // rewrites this row's name view on success.
                holder.binding.name.onClick {
                    remarkObd(holder.binding.name, obdInfo)
                }
                holder.binding.modifyIcon.onClick {
                    remarkObd(holder.binding.name, obdInfo)
                }
                holder.binding.renew.onClick {
                    checkCanRenew_new(obdInfo)
                }
            }
        }
    })

    /**
     * Sends goods_id to ask which goods can renew this device. A network error, an unsuccessful
     * response or an empty goods list all fall back to the H5 renew page. In its query string only
     * uuid and goods_name are URL-encoded; cid, goods_id, is_expire and effective_days are
     * appended as they are.
     */
    private fun checkCanRenew_new(info: ObdInfo) {
        val jsonObject = JSONObject()
        jsonObject.put("goods_id", info.goods_id)
        val requestString = RequestUtil.getRequestString(jsonObject)
        RetrofitUtils.get().retrofit().create(ApiService::class.java).getCanRenewGoodsList(
            requestString,
            LoginModel.getInstance().getLoginToken4(),
            "161",
            "application/json"
        ).subscribeOn(RxSchedulers.getIo())
            .observeOn(RxSchedulers.getUi())
            .subscribe(object :
                NextObserver<BaseResponse<GoodsListData>>() {

                override fun onError(e: Throwable) {
                    // The base observer's error handling runs first, then the web page opens as
                    // the fallback.
                    super.onError(e)
                    ActivityJumper.openWebPageWithOptions(
                        getString(R.string.obd_rights_renew),
                        ApiConfig.h5ShopBaseUrl + ApiConfig.obdRenewIndexPath + "&uuid=" + Uri.encode(info.uuid) + "&cid=" + info.cid + "&goods_id=" + info.goods_id + "&goods_name=" + Uri.encode(info.goods_name) + "&is_expire=" + info.is_expire + "&effective_days=" + info.effective_days,
                        true, true
                    )
                }

                override fun onNext(t: BaseResponse<GoodsListData>) {
                    if (t.isSuccess() && !t.result?.goodsList.isNullOrEmpty()) {
                        // menuItems is cleared before being refilled, so it holds only this
                        // response's goods when ObdRenewActivity starts with the ObdInfo as its
                        // OBD_GOOD_INFO extra.
                        LoginModel.getInstance().menuItems.clear()
                        LoginModel.getInstance().menuItems.addAll(t.result?.goodsList!!)
                        startActivity(
                            Intent(
                                ApplicationUtils.instance.currentActivity,
                                ObdRenewActivity::class.java
                            ).also {
                                it.putExtra("OBD_GOOD_INFO", info)
                            })
                    } else {
                        ActivityJumper.openWebPageWithOptions(
                            getString(R.string.obd_rights_renew),
                            ApiConfig.h5ShopBaseUrl + ApiConfig.obdRenewIndexPath + "&uuid=" + Uri.encode(info.uuid) + "&cid=" + info.cid + "&goods_id=" + info.goods_id + "&goods_name=" + Uri.encode(info.goods_name) + "&is_expire=" + info.is_expire + "&effective_days=" + info.effective_days,
                            true, true
                        )
                    }
                }
            })
    }


    /**
     * Joins car_vin values with newlines and no trailing newline: three records A, B, C give
     * "A\nB\nC", and an empty list gives an empty builder. The StringBuilder is set straight on a
     * TextView as a CharSequence.
     */
    private fun getCarVinRecordsListString(list: ArrayList<ObdInfo.CarVinRecordsInfo>): StringBuilder {
        val sb = StringBuilder()
        list.forEachIndexed { index, info ->
            if (index == 0) {
                sb.append(info.car_vin)
            } else {
                sb.append("\n" + info.car_vin)
            }
        }
        return sb
    }

    private fun initView() {
        binding.mealTitleBar.setTitle("套餐管理")
        binding.mealTitleBar.setLeftImageListener {
            onBackPressed()
        }
        binding.smartRefreshLayout.setEnableRefresh(true)
        // Load-more is off because refresh reloads the whole list in one fetch.
        binding.smartRefreshLayout.setEnableLoadMore(false)
        binding.smartRefreshLayout.setOnRefreshListener {
            refresh()
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // Binding happens in another activity; coming back triggers onResume, which reloads the
        // list.
        binding.obdBind.onClick {
            startActivity(Intent(this, BindObdActivity::class.java))
        }
    }

    /**
     * The callback clears obdList on both success and failure, so a failed fetch leaves an empty
     * list behind the retry error view. On failure mealTitle keeps whatever visibility it had.
     */
    private fun refresh() {
        LoginModel.getInstance()
            .fetchStoreRights(object : LoginModel.UserInfoRefreshListener {
                override fun onRefreshUserInfo(success: Boolean) {
                    Logger2.d("refresh", "success = $success")
                    obdList.clear()
                    if (success) {
                        obdList.addAll(LoginModel.getInstance().getObdInfoCache())
                        // The title is formatted with the current item count, for example 3 for
                        // three devices.
                        binding.mealTitle.text =
                            getString(R.string.obd_meal_title, obdList.size)

                        if (obdList.isEmpty()) {
                            binding.mealTitle.visibility = View.GONE
                            binding.errorInfoView.setErrorStatusAndText(
                                1,
                                R.string.meal_empty
                            );
                        } else {
                            binding.mealTitle.visibility = View.VISIBLE
                            binding.errorInfoView.setErrorStatus(-1)
                        }
                    } else {
                        binding.errorInfoView.setErrorStatusAndListener(
                            0
                        ) {
                            // The retry listener simply runs refresh again, so each failure
                            // re-arms the same retry.
                            refresh()
                        }
                    }
                    // Re-attaches the adapter before notifying; finishRefresh ends the
                    // pull-to-refresh state on success and on failure alike.
                    binding.recyclerView.adapter = adapter
                    adapter.notifyDataSetChanged()
                    binding.smartRefreshLayout.finishRefresh()
                }
            })
    }

    /**
     * Prefills the dialog with the current name, or the Bluetooth name when that is null. On
     * success it closes the dialog, updates the cached name in LoginModel so the next refresh
     * keeps it, and writes the new text straight into the passed view without rebinding. On error
     * the dialog stays open and only the message is shown.
     */
    internal fun remarkObd(view: TextView, info: ObdInfo) {
        DialogUtils.showEditWithText(info.name ?: info.bluetooth_name) { dialog, name ->
            val param = hashMapOf<String, Any?>(
                "uuid" to info.uuid,
                "name" to name
            )
            requestJava(
                ApiConfig.ObdUrls.OBD_MODIFY_INFO,
                param,
                success = {
                    dialog.dismiss()
                    ToastUtil.toastText(getString(R.string.modify_success))
                    LoginModel.getInstance().updateObdName(info.uuid, name)
                    view.text = "BT: $name"
                },
                error = { t ->
                    ToastUtil.toastText(t.message)
                })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // First access to binding inflates the layout here, before initView touches any of its
        // views.
        setContentView(binding.getRoot())
        // Registration here pairs with unregister in onDestroy; without it the OBD_BIND_SUCCESS
        // subscriber below never fires.
        RxBus.get().register(this)
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        RxBus.get().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // Every resume, including returns from BindObdActivity and ObdRenewActivity, shows the
        // refresh state and reloads the list.
        binding.smartRefreshLayout.autoRefresh()
        refresh()
    }

    /**
     * Runs on the main thread for OBD_BIND_SUCCESS events and ignores the payload. The dialog is
     * shown through workOnUI in the activity's CommonViewModel scope, and its single button only
     * dismisses it.
     */
    @Subscribe(tags = [Tag("OBD_BIND_SUCCESS")], thread = EventThread.MAIN_THREAD)
    fun onRxBusModifyAvatarSuccessEvent(refreshEvent: DefaultHolder?) {
        val commonViewModel = ViewModelProvider(this).get(CommonViewModel::class.java)
        workOnUI(444, scope = commonViewModel.viewModelScope) {
            DialogUtils.showCustomButtonDialog(
                "OBD已成功绑定",
                R.string.ok.resourceString()
            ) { dialog, _ ->
                dialog?.dismiss()
            }
        }
    }
}
