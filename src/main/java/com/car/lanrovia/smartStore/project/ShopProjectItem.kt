/*
 * Holds a project entry shaped like ProjectItem, minus status, isPay, mobile and projectId, with
 * wasSelect as its selection flag, and is not Parcelable.
 */
package com.car.lanrovia.smartStore.project

import ca.Keep2

import com.lanrovia.interfaces.IEntity

@Keep2
class ShopProjectItem : IEntity {
    var id = 0
    var orderSn = ""
    var name = ""
    /**
     * Stored in hundredths, so 2550 gives priceYuan 25.5.
     */
    var price: Int = 0
    var cid = 0
    var photo = ""
    var detail = ""
    var launched: Int = 0
    var top: Int = 0
    var categoryId = 0
    var deleted = 0
    var createTime = ""
    var updateTime = ""
    var categoryName = ""
    var source = 0
    var addNumber = 0
    var wasSelect: Boolean = false

    /** [price] divided by 100. */
    val priceYuan: Double
        get() = price / 100.0
}
