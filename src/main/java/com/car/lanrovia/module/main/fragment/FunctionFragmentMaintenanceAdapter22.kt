/*
 * Binds one maintenance function row: it shows the name, icon and status tag, and a tap on the
 * background starts diagnosis of that function through the owning fragment.
 */
package com.car.lanrovia.module.main.fragment

import com.car.lanrovia.R
import com.car.lanrovia.databinding.ItemFunctionDiagnosisBinding
import com.car.lanrovia.module.adapter.UIModuleViewHolder
import com.lanrovia.interfaces.result.model.YSFunction
import com.talmedex.base.extend.load
import com.talmedex.base.extend.onClick
import app.bluetooth.BluetoothService
import logger.Logger2

internal class FunctionFragmentMaintenanceAdapter22(
    private val fragment: FunctionFragment,
) : Function3<UIModuleViewHolder<ItemFunctionDiagnosisBinding>, Int, YSFunction, Unit> {

    override fun invoke(
        holder: UIModuleViewHolder<ItemFunctionDiagnosisBinding>,
        i: Int,
        item: YSFunction
    ) {
        holder.binding.name.setText(item.name)
        holder.binding.icon.load(item.icon_url, null, R.drawable.empty_img)
        // The first matching branch wins, so a tag appears only when commStep is 2. For example,
        // with commStep 2, is_use 0 and project_tag 0 the tag is 未购买, not 内测. With any other
        // commStep the tag is blank for every item.
        holder.binding.tagText.text = when {
            BluetoothService.getInstance().commStep != 2 -> ""
            item.is_use == 0 -> "未购买"
            item.project_tag == 0 -> "内测"
            else -> ""
        }
        holder.binding.background.onClick {
            Logger2.d("FunctionFragment", "维修保养点击了 ${item.name}")
            fragment.diagnosis(item)
        }
    }
}
