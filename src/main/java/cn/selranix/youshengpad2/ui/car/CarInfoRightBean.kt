/*
 * Mutable row model holding an id, a selection flag and one value text.
 */
package cn.selranix.youshengpad2.ui.car

import ca.Keep2

@Keep2
class CarInfoRightBean {
    var id = 0
    var selected = false
    var value = ""
}
