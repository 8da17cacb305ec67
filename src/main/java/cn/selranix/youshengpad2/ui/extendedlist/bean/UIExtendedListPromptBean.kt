/*
 * List entry of PROMPT type; its content is passed to the tips view.
 */
package cn.selranix.youshengpad2.ui.extendedlist.bean

import ca.Keep2

@Keep2
class UIExtendedListPromptBean : UIExtendedListBaseBean() {
    init {
        typeEnum = UIExtendedListTypeEnum.UIExtendedListTypePROMPT
    }

    var content : String = ""
}
