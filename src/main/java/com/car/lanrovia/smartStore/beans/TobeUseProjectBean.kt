/*
 * Mutable project record implementing IEntity, with a selection flag and integer price.
 */
package com.car.lanrovia.smartStore.beans

import ca.Keep2
import com.lanrovia.interfaces.IEntity

@Keep2
class TobeUseProjectBean :IEntity{
    var id = 0
    var isSelected = false
    /**
     * decimalPrice recomputes from this on each read, so 1250 reads as 12.5.
     */
    var price = 0
        get() = field
    /** price divided by 100 */
    val decimalPrice: Double
        get() = price / 100.0
    var projectId = 0
    var orderSn = ""
    var name = ""
    var mobile = ""
}
