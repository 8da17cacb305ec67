/*
 * Binds one home function tile and sets its click action. An item of type "all" shows only the
 * all-text and all-icon, and a click posts an IntHolder of 1 as the HomeSelect RxBus event. Other
 * items show name, summary and icon, and pick a tag from the Bluetooth step and item flags. Their
 * clicks dispatch by item name to an activity, to TelviTixManager or to the fault-diagnosis flow.
 * Names matched nowhere get no click action.
 */
package com.car.lanrovia.module.main.fragment

import android.content.Intent
import android.text.TextUtils
import android.view.View

import app.bluetooth.BluetoothService
import app.telvitix.TelviTixManager
import callback.OperationCallback
import app.data.IntHolder
import app.dialog3.ObdSelectDialog
import app.log2.LogUtils
import app.login.model.CarBrandManager

import cn.selranix.youshengpad2.config.ConfigLoader

import com.car.lanrovia.databinding.ItemHomeFunctionBinding
import com.car.lanrovia.module.adapter.UIModuleViewHolder
import com.car.lanrovia.module.main.ClearDTCActivity
import com.car.lanrovia.module.main.FunctionActivity
import com.lanrovia.interfaces.result.model.YSFunction
import com.hwangjr.rxbus.RxBus
import com.talmedex.base.extend.load
import com.talmedex.base.extend.onClick

import pub.devrel.easypermissions.EasyPermissions

internal class HomeFunctionItemBinder(private val homeFragment: HomeFragment) :
    (UIModuleViewHolder<ItemHomeFunctionBinding>, Int, YSFunction) -> Unit {
    override fun invoke(
        holder: UIModuleViewHolder<ItemHomeFunctionBinding>,
        pos: Int,
        item: YSFunction
    ) {
        // Each view's visibility is set on both paths, because a holder can be bound again to an
        // item of the other kind and would otherwise keep old state.
        if (item.type == "all") {
            holder.binding.apply {
                title.visibility = View.GONE
                detail.visibility = View.GONE
                icon.visibility = View.GONE
                tagIcon.visibility = View.GONE

                allText.visibility = View.VISIBLE
                allIcon.visibility = View.VISIBLE
            }
        } else {
            holder.binding.apply {
                title.visibility = View.VISIBLE
                detail.visibility = View.VISIBLE
                icon.visibility = View.VISIBLE

                allText.visibility = View.GONE
                allIcon.visibility = View.GONE
            }

            holder.binding.apply {
                title.text = item.name
                detail.text = item.summary
                icon.load(item.icon_url)
                // The tag can show only at commStep 2. If is_use is 0 it gets the first
                // background; otherwise, if project_tag is 0, it gets the second. An item with
                // both at 0 gets the first, since is_use is checked first.
                if (BluetoothService.getInstance().commStep != 2) {
                    holder.binding.tagIcon.visibility = View.GONE
                } else {
                    when {
                        item.is_use == 0 -> {
                            holder.binding.tagIcon.visibility = View.VISIBLE
                            holder.binding.tagIcon.setBackgroundResource(2131231048)
                        }
                        item.project_tag == 0 -> {
                            holder.binding.tagIcon.visibility = View.VISIBLE
                            holder.binding.tagIcon.setBackgroundResource(2131231046)
                        }
                        else -> {
                            holder.binding.tagIcon.visibility = View.GONE
                        }
                    }
                }
                // 故障诊断有对应车型时不显示标签
                if (item.id == "62" || item.name == "故障诊断") {
                    // The brand id is looked up in ConfigLoader; any non-empty vehicle name hides
                    // the tag chosen above, whichever branch chose it.
                    val brandId: String = CarBrandManager.getInstance().brandId
                    val vehicleName: String? =
                        ConfigLoader.getVehicleNameByBrandId(brandId)
                    if (!TextUtils.isEmpty(vehicleName)) {
                        holder.binding.tagIcon.visibility = View.GONE
                    }
                }
                // Known names load a fixed icon after icon_url, and unlisted names keep icon_url.
                // 维修保养, 故障诊断 and 特殊功能 also hide the tag, so for them the tag rules above end
                // hidden.
                when (item.name) {
                    "功能激活" -> {
                        icon.load(2131231036)
                    }
                    "硬件激活" -> {
                        icon.load(2131231043)
                    }
                    "维修保养" -> {
                        tagIcon.visibility = View.GONE
                        icon.load(2131231039)
                    }
                    "故障诊断" -> {
                        tagIcon.visibility = View.GONE
                        icon.load(2131231035)
                    }
                    "特殊功能" -> {
                        tagIcon.visibility = View.GONE
                        icon.load(2131231042)
                    }
                    "快删故障" -> {
                        icon.load(2131231034)
                    }
                }
            }
        }
        // The listener is set again on every bind and uses this call's item, so a reused row acts
        // on the item it now shows.
        holder.binding.background.onClick {
            if (item.type == "all") {
                // The value 1 is sent on RxBus under HomeSelect; its meaning is left to whatever
                // subscribes to that event.
                val menuPosition = IntHolder()
                menuPosition.value = 1
                RxBus.get().post("HomeSelect", menuPosition)
            } else {
                when (item.name) {
                    "快删故障" -> {
                        // The item's operation data from FunctionFragment.getOperationData travels
                        // under KEY_OPERATION_DATA.
                        val intent = Intent(homeFragment.context, ClearDTCActivity::class.java)
                        intent.putExtra(
                            "KEY_OPERATION_DATA",
                            FunctionFragment.getOperationData(item)
                        )
                        homeFragment.startActivity(intent)
                    }
                    "故障诊断" -> {
                        val brandId = CarBrandManager.getInstance().brandId
                        LogUtils.info(
                            "HomeFragment",
                            "故障诊断 brandId：$brandId"
                        )
                        // Unless all of homeFragment.permissions are held, a request is raised
                        // with RC_STORAGE_PERMISSION and this click goes no further.
                        if (!EasyPermissions.hasPermissions(
                                homeFragment.requireContext(),
                                *homeFragment.permissions
                            )
                        ) {
                            EasyPermissions.requestPermissions(
                                homeFragment,
                                homeFragment.getString(2131755604),
                                homeFragment.RC_STORAGE_PERMISSION,
                                *homeFragment.permissions
                            )
                            return@onClick
                        }
                        // If the brand has no vehicle name, goFaultDiagnosis runs with no
                        // connection check. If it has one, a connected device goes through
                        // checkFunctionCanUse and then checkDiagVersion, and an unconnected one
                        // opens ObdSelectDialog instead.
                        val vehicleName = ConfigLoader.getVehicleNameByBrandId(brandId)
                        LogUtils.info(
                            "HomeFragment",
                            "故障诊断 vehicleName：$vehicleName"
                        )
                        if (TextUtils.isEmpty(vehicleName)) {
                            homeFragment.goFaultDiagnosis(item.name)
                        } else {
                            if (BluetoothService.getInstance().isConnected()) {
                                // The order and rights check stays in front of the diagnosis.
                                if (homeFragment.checkFunctionCanUse(item)) homeFragment.checkDiagVersion(item.name)
                            } else {
                                ObdSelectDialog.show()
                            }
                        }
                    }
                    "功能激活" -> {
                        // Both activation names hand the same operation data to TelviTixManager,
                        // with a callback object whose body overrides nothing.
                        TelviTixManager.getInstance().execute(
                            FunctionFragment.getOperationData(
                                item
                            ), object : OperationCallback {}
                        )
                    }
                    "硬件激活" -> {
                        TelviTixManager.getInstance().execute(
                            FunctionFragment.getOperationData(
                                item
                            ), object : OperationCallback {}
                        )
                    }
                    "特殊功能" -> {
                        // 特殊功能 and 维修保养 both open FunctionActivity with the name as title; only
                        // the type extra differs, 2 here and 1 below.
                        val intent = Intent(it.context, FunctionActivity::class.java)
                        intent.putExtra("title", item.name)
                        intent.putExtra("type", 2)
                        homeFragment.startActivity(intent)
                    }
                    "维修保养" -> {
                        val intent = Intent(it.context, FunctionActivity::class.java)
                        intent.putExtra("title", item.name)
                        intent.putExtra("type", 1)
                        homeFragment.startActivity(intent)
                    }
                }
            }
        }
    }
}
