/*
 * Builds each cash-out list row by inflating its binding against the parent without attaching it;
 * the view type is ignored.
 */
package com.car.lanrovia.smartStore.mineAccount

import android.view.ViewGroup
import com.car.lanrovia.databinding.ItemCashOutBinding
import com.talmedex.base.extend.layoutInflater

object CashOutItemFactory : (ViewGroup, Int) -> ItemCashOutBinding {
    override fun invoke(parent: ViewGroup, viewType: Int): ItemCashOutBinding {
        return ItemCashOutBinding.inflate(parent.layoutInflater(), parent, false)
    }
}
