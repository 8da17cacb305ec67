/*
 * Single project entry as held in Order.projects, with an integer price and a usage flag.
 */
package com.car.lanrovia.smartStore.beans

import ca.Keep2

@Keep2
class Project {
    var categoryName = ""
    var projectId = 0
    var projectName = ""
    var uniqueId = 0
    var detail = ""
    var projectPrice = 0 //需要支付的钱
    var isUsed = 0
    var imgUrl = ""
}
