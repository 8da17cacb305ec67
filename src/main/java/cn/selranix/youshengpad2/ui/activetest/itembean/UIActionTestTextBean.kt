/*
 * Active-test text row bean with label, value, unit, color and style; its init sets the TEXT type
 * tag.
 */
package cn.selranix.youshengpad2.ui.activetest.itembean

import ca.Keep2

import cn.selranix.youshengpad2.ui.UIConfig

@Keep2
class UIActionTestTextBean : UIActionTestBaseBean() {
    var name = ""
    var value = ""
    var valueColor = UIConfig.ACTIVETEST_BLACK
    var strUnit = ""
    var valueStyle = 0L

    init {
        typeEnum = UIActionTestTypeEnum.UIActionTestTypeTEXT;
    }
}
