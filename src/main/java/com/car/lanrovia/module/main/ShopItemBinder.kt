/*
 * Fills one purchased-order row from a CarFuncOrderListResult item, always setting the name and
 * order number. A func_used_state of 0 shows the unused status with a dash for the VIN, and any
 * other state shows used with the car's VIN. A null bean leaves the recycled row unchanged.
 */
package com.car.lanrovia.module.main

import com.car.lanrovia.databinding.ItemShopHasBuyBinding
import com.car.lanrovia.module.adapter.UIModuleViewHolder
import com.lanrovia.interfaces.JHB.result.CarFuncOrderListResult

internal object ShopItemBinder :
    (UIModuleViewHolder<ItemShopHasBuyBinding>, Int?, CarFuncOrderListResult.OrderListItemBean?) -> Unit {

    override fun invoke(
        holder: UIModuleViewHolder<ItemShopHasBuyBinding>,
        position: Int?,
        bean: CarFuncOrderListResult.OrderListItemBean?
    ) {
        bean?.let {
            holder.binding.tvName.text = it.func_name
            holder.binding.tvOrderNumber.text = "订单号：" + it.order_sn
            if (it.func_used_state == 0) {
                holder.binding.tvStatus.text = "未使用"
                holder.binding.tvVin.text = "—"
            } else {
                holder.binding.tvStatus.text = "已使用"
                holder.binding.tvVin.text = it.car_vin
            }

        }
    }
}
