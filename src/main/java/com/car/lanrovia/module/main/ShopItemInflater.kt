/*
 * Inflates one purchased-order row for the dialog's list, using the parent's context and leaving
 * attachment to the RecyclerView.
 */
package com.car.lanrovia.module.main

import android.view.LayoutInflater
import android.view.ViewGroup
import com.car.lanrovia.databinding.ItemShopHasBuyBinding

internal object ShopItemInflater : (ViewGroup, Int) -> ItemShopHasBuyBinding {
    override fun invoke(viewGroup: ViewGroup, viewType: Int): ItemShopHasBuyBinding {
        return ItemShopHasBuyBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
    }
}
