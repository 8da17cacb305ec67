/*
 * Sums a user's amounts as Floats, with a late count, an earliest date and a list of cash-out
 * entries.
 */
package com.car.lanrovia.smartStore.beans

import ca.Keep2 as Keep

import com.lanrovia.interfaces.IEntity

import java.util.ArrayList

@Keep
class MineAccountInfo : IEntity {
    var allAmount: Float = 0.0F
    var allMonthAmount : Float = 0.0F
    var allNeedPay: Float = 0.0F
    var late : Int = 0
    /**
     * Unlike the other beans' lists, this one is nullable and starts as null, so readers must
     * check it first.
     */
    var list: ArrayList<CashOutInfo>? = null
    var earlyDate: String = ""
}
