/*
 * Serializable company entry for a cid with role and state codes; isSelected defaults to false.
 */
package com.car.lanrovia.smartStore.beans

import ca.Keep2
import java.io.Serializable

@Keep2
class StoreCompanyBean : Serializable {


    var cid = 0

    var createTime: String = ""

    var name: String = ""

    var role = 0

    var state = 0

    var isSelected = false

}
