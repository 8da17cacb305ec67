/*
 * Binds a DiagnosisListResult.CarModel into a function-activation row, showing car_model as the
 * name and series_icon_url as the icon, with fixed placeholder and error drawables. On click, the
 * current brand decides the path. TelviTixManager runs the operation data built from
 * fragment.activation; otherwise FunctionFragment.activation is called with the model,
 * fragment.activation and 1.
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

internal class FunctionItemBinder(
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
            // The brand is read per click rather than at bind time, so switching brands after
            // binding affects the next tap.
            val brandManager = CarBrandManager.getInstance()
            if (brandManager.isLogicType60000()) {
                // Logic-type-60000 brands run the operation through TelviTixManager. The
                // callback only writes a log line.
                TelviTixManager.getInstance().execute(FunctionFragment.getOperationData(fragment.activation), object : OperationCallback {
                    override fun onResult(success: Boolean, vararg args: Any?) {
                        Logger2.log("FunctionFragment", "路虎==功能激活点击了 ${carModel.car_model}")
                    }
                })
            } else {
                Logger2.log("FunctionFragment", "功能激活点击了 ${carModel.car_model}")
                // The trailing 1 separates this path from HardwareItemBinder, which passes
                // fragment.hardware and 2 to the same method.
                fragment.activation(carModel, fragment.activation, 1)
            }
        }
    }
}
