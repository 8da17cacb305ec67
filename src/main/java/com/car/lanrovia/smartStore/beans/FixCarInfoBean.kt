/*
 * Serializable car details with the same car fields as ConsumerCarBean, but without customer or
 * timestamp fields.
 */
package com.car.lanrovia.smartStore.beans

import ca.Keep2 as Keep

import java.io.Serializable

@Keep
class FixCarInfoBean : Serializable {
    var carBrand: String = ""
    var carModel: String = ""
    var carImg: String = ""
    var carYear: String = ""
    var carStyle: String = ""
    var carVin: String = ""
    var carNumber: String = ""
    var id: Int = 0

}
