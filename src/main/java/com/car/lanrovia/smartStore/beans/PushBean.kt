/*
 * Serializable push rule that links trigger projects and a time range to the coupons it gives.
 */
package com.car.lanrovia.smartStore.beans

import ca.Keep2
import java.io.Serializable

@Keep2
class PushBean : Serializable {
    var createTime = ""
    var updateTime = ""
    var cid = 0
    var id = 0
    var enable = 0
    var isDeleted = 0
    /**
     * Holds the trigger project ids as a string, kept separately from the triggerProjects list,
     * which is null until assigned.
     */
    var triggerProjectIds = ""
    var triggerTimeRange = 0
    var triggerProjects: ArrayList<Projects>? = null
    var giveCoupons: ArrayList<Coupon>? = null
    var giveCouponIds = ""
    var pushType = 0
}
