/*
 * Base bean for active-test items; subclasses set typeEnum during construction.
 */
package cn.selranix.youshengpad2.ui.activetest.itembean

import ca.Keep2

@Keep2
open class UIActionTestBaseBean {
    lateinit var typeEnum: UIActionTestTypeEnum
    var id: Int = -1
}
