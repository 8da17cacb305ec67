/*
 * Binds a YSFunction into an extra-function row that reuses the diagnosis row layout. The name,
 * icon and tag are set as in DiagnosisItemBinder but without its vehicle-name override. Every
 * click logs and goes straight to FunctionFragment.diagnosis.
 */
package com.car.lanrovia.module.main.fragment

import app.bluetooth.BluetoothService
import com.car.lanrovia.databinding.ItemFunctionDiagnosisBinding
import com.car.lanrovia.module.adapter.UIModuleViewHolder
import com.lanrovia.interfaces.result.model.YSFunction
import com.talmedex.base.extend.load
import com.talmedex.base.extend.onClick
import logger.Logger2

internal class ExtraItemBinder(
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
        // Each branch writes the tag, blank included, so recycled rows drop stale text. When
        // is_use is 0, "未购买" is shown regardless of project_tag.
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
        holder.binding.background.onClick {
            Logger2.log("FunctionFragment", "额外功能点击了 ${function.name}")
            fragment.diagnosis(function)
        }
    }
}
