/*
 * Contact record: Int sex, truename and mobile, defaulting to zero or empty.
 */
package com.car.lanrovia.smartStore.beans

import ca.Keep2

@Keep2
class ConectInfo {
    var sex = 0
    var truename = ""
    var mobile = ""
}
