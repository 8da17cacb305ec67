/*
 * Pairs a TimeBean list with a scrollIndex integer; the list starts empty and the index starts at
 * 0.
 */
package com.car.lanrovia.smartStore.beans

import ca.Keep2

@Keep2
class TimeAndScrollIndeBean {
    var timeBeans = arrayListOf<TimeBean>()
    var scrollIndex = 0
}
