/*
 * Holds one time string and whether it is currently selected.
 */
package com.car.lanrovia.smartStore.beans

import ca.Keep2

@Keep2
data class TimeBean(
    var time: String = "",
    var isSelect: Boolean = false
)
