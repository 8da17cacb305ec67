/*
 * Mutable record for one payable project line in an order, with the price kept as an integer
 * amount in cents.
 */
package com.car.lanrovia.smartStore.beans

import ca.Keep2
import com.lanrovia.interfaces.IEntity

@Keep2
class NewProjectDetailPayInfo : IEntity {
    /**
     * 项目id
     */
    var projectId = 0

    /**
     * 项目名称
     */
    var projectName: String =""

    /**
     * 项目价格（分）
     */
    var projectPrice = 0

    /**
     * 是否付款
     */
    var isPay = 0

    /**
     * 唯一id
     */
    var uniqueId = 0

    /**
     * 订单编号
     */
    var orderSn = ""

    var currentStatus = 0

    /**
     * Divides by 100.0 so the result is not truncated by integer division; for example, a
     * projectPrice of 1999 returns 19.99.
     */
    fun getPrice(): Double {
        return projectPrice / 100.0
    }
}
