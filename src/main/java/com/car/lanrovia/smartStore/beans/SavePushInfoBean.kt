/*
 * Mutable push settings for one cid; the coupon and trigger project id lists start empty rather
 * than null.
 */
package com.car.lanrovia.smartStore.beans

import ca.Keep2

@Keep2
class SavePushInfoBean {

    var cid = 0

    var content: String = ""

    var giveCouponId: ArrayList<Int> = arrayListOf()

    var enable = 0

    var pushType = 0

    var triggerProjectId: ArrayList<Int> = arrayListOf()

    var triggerTimeRange = 0

}
