/*
 * One project listed on a coupon, serializable so a Coupon can carry it.
 */
package com.car.lanrovia.smartStore.beans

import ca.Keep2 as Keep

import java.io.Serializable

@Keep
class CouponProject : Serializable{
    var createTime: String = ""
    var projectId = 0
    var projectName: String = ""
    var projectPrice = 0
}
