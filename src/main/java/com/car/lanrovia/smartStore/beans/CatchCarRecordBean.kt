/*
 * Flat record combining customer, car, order and store status fields for one entry. Some strings
 * are nullable with empty defaults, others non-null.
 */
package com.car.lanrovia.smartStore.beans

import ca.Keep2

@Keep2
class CatchCarRecordBean {
    var carId = 0
    var cid = 0
    var cusSex = 0
    var cusStatus = 0
    var customId = 0
    var id = 0
    var orderSn: String? = ""
    var expectTime: String? = ""
    var updateTime: String? = ""
    var carBrand = ""
    var carModel = ""
    var carYear: String? = ""
    var carVin: String? = ""
    var carNum: String? = ""
    var carImg: String? = ""
    var cusName = ""
    var name = ""//备注名称
    var carStyle = ""
    var cusMobile: String? = ""
    /**
     * Stays null until a list is assigned.
     */
    var projects: ArrayList<ProjectsDataBean>? = null
    var storeStatus = 0
}
