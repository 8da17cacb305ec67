/*
 * Holds a month-day label, a weekday label and a selection flag.
 */
package com.car.lanrovia.smartStore.beans

import ca.Keep2

@Keep2
data class WeekBean(
    var monthDay: String = "",
    var week: String = "",
    var isSelect: Boolean = false
)
