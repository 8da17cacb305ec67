/*
 * Mutable withdrawal summary implementing IEntity; its list of CashOutInfo is null until assigned.
 */
package com.car.lanrovia.smartStore.beans

import ca.Keep2
import com.lanrovia.interfaces.IEntity

@Keep2
class WithdrawalDetail : IEntity {
    var allAmount = 0
    var commission = 0
    var list: ArrayList<CashOutInfo>? = null
    var rate = 0f
    var bankCardNo : String = ""
}
