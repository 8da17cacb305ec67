/*
 * Creates a new adapter for the special function list each time it is invoked. The inflate lambda
 * and the bind lambda are passed to it directly. Rows show name, icon and status tag like the
 * other function lists. Every tap goes straight to FunctionFragment.clickSpecial, without checking
 * the logic id the way search results do.
 */
package com.car.lanrovia.module.main.fragment

import android.view.ViewGroup
import com.car.lanrovia.R
import com.car.lanrovia.databinding.ItemFunctionDiagnosisBinding
import com.car.lanrovia.module.adapter.UIModuleAdapter
import com.car.lanrovia.module.adapter.UIModuleViewHolder
import com.lanrovia.interfaces.result.model.YSFunction
import com.talmedex.base.extend.layoutInflater
import com.talmedex.base.extend.load
import com.talmedex.base.extend.onClick
import app.bluetooth.BluetoothService
import logger.Logger2

internal object FunctionFragmentSpecialAdapter2 : Function0<UIModuleAdapter<ItemFunctionDiagnosisBinding, YSFunction>> {
    override fun invoke(): UIModuleAdapter<ItemFunctionDiagnosisBinding, YSFunction> {
        // The adapter starts with an empty ArrayList, so it shows no rows until items are
        // supplied.
        val adapter = UIModuleAdapter<ItemFunctionDiagnosisBinding, YSFunction>(
            arrayListOf<YSFunction>(),
            { parent: ViewGroup, _: Int ->
                ItemFunctionDiagnosisBinding.inflate(parent.layoutInflater(), parent, false)
            },
            { holder: UIModuleViewHolder<ItemFunctionDiagnosisBinding>, _: Int, item: YSFunction ->
                holder.binding.name.setText(item.name)
                holder.binding.icon.load(item.icon_url, null, R.drawable.empty_img)
                // The first matching branch wins: a blank tag unless commStep is 2, then 未购买 takes
                // priority over 内测.
                holder.binding.tagText.text = when {
                    BluetoothService.getInstance().commStep != 2 -> ""
                    item.is_use == 0 -> "未购买"
                    item.project_tag == 0 -> "内测"
                    else -> ""
                }
                holder.binding.background.onClick {
                    Logger2.d("FunctionFragment", "特殊功能点击了 ${item.name}")
                    FunctionFragment.clickSpecial(item)
                }
            }
        )
        return adapter
    }
}
