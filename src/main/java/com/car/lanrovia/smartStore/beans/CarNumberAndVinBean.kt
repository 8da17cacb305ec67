/*
 * Plate number, VIN and image URL, each defaulting to empty text.
 */
package com.car.lanrovia.smartStore.beans

import ca.Keep2

@Keep2
class CarNumberAndVinBean {
    var lincensePlateNumber: String = ""
    var vin: String = ""
    var imageUrl = ""

}
