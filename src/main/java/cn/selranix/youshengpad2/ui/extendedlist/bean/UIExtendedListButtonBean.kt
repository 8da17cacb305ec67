/*
 * List entry of BUTTON type; its content becomes the button's label text.
 */
package cn.selranix.youshengpad2.ui.extendedlist.bean

import ca.Keep2

@Keep2
class UIExtendedListButtonBean : UIExtendedListBaseBean() {
    init {
        typeEnum = UIExtendedListTypeEnum.UIExtendedListTypeBUTTON
    }

    var content : String = ""
}
