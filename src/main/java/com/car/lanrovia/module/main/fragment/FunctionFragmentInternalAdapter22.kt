/*
 * Binds one car model row: it shows the model name and series icon, and makes the row background
 * start activation through the owning fragment.
 */
package com.car.lanrovia.module.main.fragment

import com.car.lanrovia.R
import com.car.lanrovia.databinding.ItemFunctionFunctionBinding
import com.car.lanrovia.module.adapter.UIModuleViewHolder
import com.lanrovia.interfaces.result.DiagnosisListResult
import com.talmedex.base.extend.load
import com.talmedex.base.extend.onClick
import logger.Logger2

internal class FunctionFragmentInternalAdapter22(
    private val fragment: FunctionFragment,
) : Function3<UIModuleViewHolder<ItemFunctionFunctionBinding>, Int, DiagnosisListResult.CarModel, Unit> {

    override fun invoke(
        holder: UIModuleViewHolder<ItemFunctionFunctionBinding>,
        i: Int,
        item: DiagnosisListResult.CarModel
    ) {
        holder.binding.name.setText(item.car_model)
        // Two fallback drawables are passed alongside the icon URL, so a row still shows an image
        // when the series icon cannot be used.
        holder.binding.icon.load(item.series_icon_url, R.drawable.default_vehicle, R.drawable.empty_img)
        holder.binding.background.onClick {
            Logger2.d("FunctionFragment", "内测激活点击了 ${item.car_model}")
            // fragment.internalInfo is read when the row is tapped, not when it is bound, so
            // activation uses the fragment's value at click time; 3 is passed as a fixed argument.
            fragment.activation(item, fragment.internalInfo, 3)
        }
    }
}
