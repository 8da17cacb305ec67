/*
 * Mutable car record tied to a customer by customerId; text defaults empty, numbers zero.
 */
package com.car.lanrovia.smartStore.beans

import ca.Keep2

@Keep2
class CarInfo {
    var carBrand = ""
    var carModel = ""
    var carNumber = ""
    var carStyle = ""
    var carVin = ""
    var carYear = ""
    var createTime = ""
    var customerId = 0
    var id = 0
    var isDeleted = 0
    var updateTime = ""
}
