/*
 * Inflates the same coupon-send row layout for every viewType, without attaching it to the parent.
 */
package com.car.lanrovia.smartStore.coupon

import android.view.ViewGroup

import com.car.lanrovia.databinding.ItemSendCouponStatusBinding
import com.talmedex.base.extend.layoutInflater

object ItemBindingCreator {
    fun inflate(parent: ViewGroup, viewType: Int) =
        ItemSendCouponStatusBinding.inflate(parent.layoutInflater(), parent, false)
}
