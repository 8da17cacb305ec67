/*
 * Inflates the coupon row used by the inline list; the parent is passed only for layout params.
 */
package com.car.lanrovia.smartStore

import android.view.ViewGroup
import com.car.lanrovia.databinding.ItemCustomerCouponInfoBinding
import com.talmedex.base.extend.layoutInflater

object CustomerCouponViewCreator {
    fun createBinding(parent: ViewGroup, type: Int): ItemCustomerCouponInfoBinding {

        return ItemCustomerCouponInfoBinding.inflate(parent.layoutInflater(), parent, false)
    }
}
