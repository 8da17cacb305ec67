/*
 * Mutable record of one action entry, with type, creation time, order number and optional car
 * details.
 */
package com.car.lanrovia.smartStore.beans

import ca.Keep2

@Keep2
class TrailBean {
    var actionTypeId = 0
    var carInfo: CarInfo? = null
    var cid = 0
    var id = 0
        get() = field
    var actionTypeName = ""
    var createTime = ""
    var orderSn = ""
    var actionDetailId: String = ""
}
