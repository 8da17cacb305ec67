/*
 * Serializable project summary used as the element type of PushBean.triggerProjects.
 */
package com.car.lanrovia.smartStore.beans

import ca.Keep2
import java.io.Serializable

@Keep2
class Projects : Serializable {
    var price = 0
    var detail = ""
    var name = ""
    var id = 0
}
