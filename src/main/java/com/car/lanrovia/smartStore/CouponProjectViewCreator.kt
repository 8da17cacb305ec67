/*
 * Inflates the project chooser row, left unattached so the recycler can attach it.
 */
package com.car.lanrovia.smartStore

import android.view.ViewGroup
import com.car.lanrovia.databinding.ItemCouponProjectBinding
import com.talmedex.base.extend.layoutInflater

object CouponProjectViewCreator {
    fun createBinding(parent: ViewGroup, type: Int): ItemCouponProjectBinding {

        return ItemCouponProjectBinding.inflate(parent.layoutInflater(), parent, false)
    }
}
