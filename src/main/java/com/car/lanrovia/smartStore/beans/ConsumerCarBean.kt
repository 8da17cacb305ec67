/*
 * Holds one customer's car record; strings default to empty and numbers to zero, so an unset field
 * is never null.
 */
package com.car.lanrovia.smartStore.beans

import ca.Keep2 as Keep

@Keep
class ConsumerCarBean {
    var carBrand: String = ""
    var carImg: String = ""
    var carModel: String = ""
    var carNumber: String = ""
    var carStyle: String = ""
    var carVin: String = ""
    var carYear: String = ""
    var createTime: String = ""
    var customerId: Int = 0
    var id: Int = 0
    var isDeleted: Int = 0
    var updateTime: String = ""
}
