/*
 * Binds a DiagnosisListResult.CarModel into a hardware-activation row, with the same name, icon,
 * placeholder and error setup as FunctionItemBinder. Each click is logged before the brand is
 * checked. It then either runs TelviTixManager.execute with operation data from fragment.hardware
 * or calls FunctionFragment.activation with the model, fragment.hardware and 2.
 */
package com.car.lanrovia.module.main.fragment

import app.telvitix.TelviTixManager
import callback.OperationCallback
import app.login.model.CarBrandManager
import com.car.lanrovia.databinding.ItemFunctionFunctionBinding
import com.car.lanrovia.module.adapter.UIModuleViewHolder
import com.lanrovia.interfaces.result.DiagnosisListResult
import com.talmedex.base.extend.load
import com.talmedex.base.extend.onClick
import logger.Logger2

internal class HardwareItemBinder(
    private val fragment: FunctionFragment,
) : (
    UIModuleViewHolder<ItemFunctionFunctionBinding>, Int, DiagnosisListResult.CarModel,
) -> Unit {
    override fun invoke(
        holder: UIModuleViewHolder<ItemFunctionFunctionBinding>,
        position: Int,
        carModel: DiagnosisListResult.CarModel,
    ) {
        holder.binding.name.text = carModel.car_model
        holder.binding.icon.load(
            image = carModel.series_icon_url,
            placeholder = 2131232252,
            error = 2131231014,
        )
        holder.binding.background.onClick {
            Logger2.log("FunctionFragment", "硬件激活点击了 ${carModel.car_model}")
            // The brand is read at click time, so a brand change made after this row was bound
            // applies to later taps.
            val brandManager = CarBrandManager.getInstance()
            // Logic-type-60000 brands go through TelviTixManager with fragment.hardware's
            // operation data. The callback only logs.
            if (brandManager.isLogicType60000()) {
                TelviTixManager.getInstance().execute(FunctionFragment.getOperationData(fragment.hardware), object : OperationCallback {
                    override fun onResult(success: Boolean, vararg args: Any?) {
                        Logger2.log("FunctionFragment", "路虎==功能激活点击了 ${carModel.car_model}")
                    }
                })
            } else {
                // This is the same entry point as the function rows, but fragment.hardware and 2
                // replace fragment.activation and 1.
                fragment.activation(carModel, fragment.hardware, 2)
            }
        }
    }
}
