/*
 * Binds one search result row. The function name has the fragment's current keyword highlighted,
 * and the icon and status tag are set the same way as in the maintenance rows. A tap either starts
 * normal diagnosis or falls back to the fragment's special-function handler. The keyword is read
 * at bind time, so rows bound before curKeyStr changes keep their old highlight until they are
 * rebound.
 */
package com.car.lanrovia.module.main.fragment

import com.car.lanrovia.R
import com.car.lanrovia.databinding.ItemFunctionDiagnosisBinding
import com.car.lanrovia.module.adapter.UIModuleViewHolder
import com.car.lanrovia.utils.highlightKeyword
import com.lanrovia.interfaces.result.model.YSFunction
import com.talmedex.base.extend.isEmpty
import com.talmedex.base.extend.load
import com.talmedex.base.extend.onClick
import app.bluetooth.BluetoothService
import logger.Logger2

internal class FunctionFragmentSearchAdapter22(
    private val fragment: FunctionFragment
) : Function3<UIModuleViewHolder<ItemFunctionDiagnosisBinding>, Int, YSFunction, Unit> {

    override fun invoke(
        holder: UIModuleViewHolder<ItemFunctionDiagnosisBinding>,
        i: Int,
        item: YSFunction
    ) {
        // If the fragment has no context, the name text is not set at all, so a reused holder
        // keeps the text from its previous item.
        fragment.context?.let { context ->
            holder.binding.name.text = item.name.highlightKeyword(context, fragment.curKeyStr, R.color.text_highlight_color)
        }
        holder.binding.icon.load(item.icon_url, null, R.drawable.empty_img)
        // Same ordered check as the other rows: a blank tag unless commStep is 2, then 未购买 before
        // 内测.
        holder.binding.tagText.text = when {
            BluetoothService.getInstance().commStep != 2 -> ""
            item.is_use == 0 -> "未购买"
            item.project_tag == 0 -> "内测"
            else -> ""
        }
        holder.binding.background.onClick {
            Logger2.d("FunctionFragment", "搜索出来的功能点击了 ${item.name}")
            // The logic id is checked at tap time, so one list can mix diagnosable and special
            // functions.
            if (item.func_logic_id.isEmpty()) {
                // Functions without a logic id are handled as special functions
                FunctionFragment.clickSpecial(item)
            } else {
                fragment.diagnosis(item)
            }
        }
    }
}
