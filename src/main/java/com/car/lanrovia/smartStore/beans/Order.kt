/*
 * Order record holding status codes, payment amounts and a project list that stays null until it
 * is assigned.
 */
package com.car.lanrovia.smartStore.beans

import ca.Keep2

@Keep2
class Order {
    var orderSn = ""

    //状态
    var status = 0

    //订单类型
    var type = 0

    //是否支付
    var isPay = 0
    var payTime = ""
    var id = 0

    //顾客id
    var customerId = 0

    //订单总价
    var allPay = 0
    var carId = 0

    //项目列表
    var projects: List<Project>? = null

    //需要支付的钱
    var needPay = 0
}
