/*
 * Holds a cid's remaining push count and its expected push time text.
 */
package com.car.lanrovia.smartStore.beans

import ca.Keep2

@Keep2
class RemainCountBean {
    var cid = 0

    var remainPushCount = 0

    var expectPushTime: String = ""
}
