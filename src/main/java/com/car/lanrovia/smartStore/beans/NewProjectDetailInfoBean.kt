/*
 * Mutable record for one project detail, holding store, customer, car and order ids, car and
 * customer display fields, and status codes, all starting at empty or zero values.
 */
package com.car.lanrovia.smartStore.beans

import ca.Keep2
import com.lanrovia.interfaces.IEntity

@Keep2
class NewProjectDetailInfoBean : IEntity {
    var id = 0

    /**
     * 门店的uid
     */
    var uid = 0

    /**
     * 客户的id
     */
    var customId = 0
    var carId = 0

    /**
     * 订单状态
     */
    var storeStatus = 0

    var cid = 0
    var carOrderSn = ""

    /**
     * 预计时间
     */
    var expectTime = ""
    var updateTime = ""

    //车辆信息
    var carBrand = ""
    var carStyle = ""
    var carModel = ""
    var carYear = ""
    var carVin = ""
    var carNum = ""
    var carImg = ""

    //客户信息
    var cusName = ""
    /**
     * Starts at 1 rather than 0, like cusStatus below.
     */
    var cusSex = 1
    var cusMobile = ""
    var nickname = ""

    //项目名称
    var name = ""

    //客户接待状态
    var cusStatus = 1
}
