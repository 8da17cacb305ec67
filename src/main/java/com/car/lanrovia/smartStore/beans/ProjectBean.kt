/*
 * Catalogue project record with timestamps, category, price and integer flags for top, launched
 * and deleted.
 */
package com.car.lanrovia.smartStore.beans

import ca.Keep2

@Keep2
class ProjectBean {
    var createTime = ""
    var updateTime = ""
    var id = 0
    var price = 0
    var detail = ""
    var name = ""
    var cid = 0
    var categoryId = 0
    var source = 0
    var top = 0
    var launched = 0
    var deleted = 0
    var photo = ""
}
