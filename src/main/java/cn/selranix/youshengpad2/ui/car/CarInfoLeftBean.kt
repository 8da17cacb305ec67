/*
 * Mutable row model holding an id, a selection flag and key/value texts.
 */
package cn.selranix.youshengpad2.ui.car

import ca.Keep2

@Keep2
class CarInfoLeftBean {
    var id = 0
    var selected = false
    var key = ""
    var value = ""
}
