/*
 * Holds one coupon with its validity times, discount, type and the projects it lists, and can be
 * serialized.
 */
package com.car.lanrovia.smartStore.beans

import ca.Keep2 as Keep

import java.io.Serializable
import java.util.ArrayList

@Keep
class Coupon : Serializable{
    var beginTime: String = ""
    var cid = 0
    var createTime: String = ""
    var discount = 0
    var endTime: String = ""
    var id = 0
    var isDeleted = 0
    /**
     * Starts as an empty list, so a coupon with no projects yields no entries instead of null.
     */
    var projects: ArrayList<CouponProject> = arrayListOf()
    var type = 0
    var updateTime: String = ""
}
