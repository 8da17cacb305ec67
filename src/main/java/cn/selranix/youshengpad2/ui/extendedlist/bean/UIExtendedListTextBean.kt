/*
 * List entry of TEXT type; its content is rendered as HTML.
 */
package cn.selranix.youshengpad2.ui.extendedlist.bean

import ca.Keep2

@Keep2
class UIExtendedListTextBean : UIExtendedListBaseBean() {
    init {
        typeEnum = UIExtendedListTypeEnum.UIExtendedListTypeTEXT
    }
    var content : String = ""
}
