/*
 * Active-test input row bean; inputValue holds the entered text and init sets the INPUT tag.
 */
package cn.selranix.youshengpad2.ui.activetest.itembean

import ca.Keep2

@Keep2
class UIActionTextInputBean : UIActionTestBaseBean() {
    var content = ""
    var strUnit = ""
    var chFlag = 'N'

    // Input值
    var inputValue = ""

    init {
        typeEnum = UIActionTestTypeEnum.UIActionTestTypeINPUT;
    }
}
