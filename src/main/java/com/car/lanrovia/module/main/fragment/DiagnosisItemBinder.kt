/*
 * Binds one YSFunction into a diagnosis list row and sets up its click. The name and icon come
 * straight from the function. The tag text depends on BluetoothService's commStep and on the
 * function's is_use and project_tag flags, and is then cleared for the entry with id "62" or name
 * "故障诊断" when ConfigLoader returns a vehicle name for the current brand. A click either hands the
 * function to FunctionFragment.diagnosis or posts "DiagCheckVersion" on RxBus.
 */
package com.car.lanrovia.module.main.fragment

import android.text.TextUtils
import app.bluetooth.BluetoothService
import app.data.DefaultHolder
import app.login.model.CarBrandManager
import cn.selranix.youshengpad2.config.ConfigLoader
import com.car.lanrovia.databinding.ItemFunctionDiagnosisBinding
import com.car.lanrovia.module.adapter.UIModuleViewHolder
import com.lanrovia.interfaces.result.model.YSFunction
import com.hwangjr.rxbus.RxBus
import com.talmedex.base.extend.load
import com.talmedex.base.extend.onClick
import logger.Logger2

internal class DiagnosisItemBinder(
    private val fragment: FunctionFragment,
) : (
    UIModuleViewHolder<ItemFunctionDiagnosisBinding>, Int, YSFunction,
) -> Unit {
    override fun invoke(
        holder: UIModuleViewHolder<ItemFunctionDiagnosisBinding>,
        position: Int,
        function: YSFunction,
    ) {
        holder.binding.name.text = function.name
        holder.binding.icon.load(image = function.icon_url, error = 2131231014)
        // Every branch writes the tag, even a blank one, so a recycled holder never keeps the
        // previous row's text. For example, commStep 2, is_use 1 and project_tag 0 shows "内测".
        if (BluetoothService.getInstance().commStep != 2) {
            holder.binding.tagText.text = ""
        } else {
            if (function.is_use == 0) {
                holder.binding.tagText.text = "未购买"
            } else {
                if (function.project_tag == 0) {
                    holder.binding.tagText.text = "内测"
                } else {
                    holder.binding.tagText.text = ""
                }
            }
        }

        // This runs after the tag logic, so a non-empty vehicle name blanks the tag even when it
        // read "未购买".
        if (function.id == "62" || function.name == "故障诊断") {
            val vehicleName = ConfigLoader.getVehicleNameByBrandId(CarBrandManager.getInstance().brandId)
            if (!TextUtils.isEmpty(vehicleName)) {
                holder.binding.tagText.text = ""
            }
        }

        holder.binding.background.onClick {
            Logger2.log("FunctionFragment", "故障诊断点击了 ${function.name}")
            if (function.id == "62" || function.name == "故障诊断") {
                // The name is looked up again at click time, so a brand change after binding still
                // picks the right branch.
                val vehicleName = ConfigLoader.getVehicleNameByBrandId(CarBrandManager.getInstance().brandId)
                Logger2.log("FunctionFragment", "故障诊断 vehicleName：$vehicleName")
                if (TextUtils.isEmpty(vehicleName)) {
                    fragment.diagnosis(function)
                } else {
                    RxBus.get().post("DiagCheckVersion", DefaultHolder.INSTANCE)
                }
            } else {
                //正常流程
                fragment.diagnosis(function)
            }
        }
    }
}
