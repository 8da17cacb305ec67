/*
 * Pairs a nullable pad CarInfo, not this package's CarInfo, with vinName.
 */
package com.car.lanrovia.smartStore.beans

import ca.Keep2

@Keep2
class CarInfoBean {
    var car_info: com.lanrovia.interfaces.info.pad.CarInfo? = null
    var vinName: String = ""
}
