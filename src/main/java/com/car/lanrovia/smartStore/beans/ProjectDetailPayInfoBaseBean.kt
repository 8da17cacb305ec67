/*
 * Open base class holding a project's id, name, cent price, unique id and order number; subclasses
 * inherit these fields together with getPrice.
 */
package com.car.lanrovia.smartStore.beans

import ca.Keep2
import com.lanrovia.interfaces.IEntity

@Keep2
open class ProjectDetailPayInfoBaseBean : IEntity {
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
     * 唯一id
     */
    var uniqueId = 0

    /**
     * 订单编号
     */
    var orderSn = ""

    var currentStatus = 0

    /**
     * Converts cents to whole currency units, so a projectPrice of 250 returns 2.5.
     */
    fun getPrice(): Double {
        return projectPrice / 100.0
    }
}
