/*
 * Active-test select row bean listing its choices in vctSelectItem; init sets the SELECT tag.
 */
package cn.selranix.youshengpad2.ui.activetest.itembean

import ca.Keep2

import java.util.Vector

@Keep2
class UIActionTextSelectBean : UIActionTestBaseBean() {
    var content = ""
    var strUnit = ""

    var vctSelectItem = Vector<String>()

    /**
     * Stays -1 until a choice is recorded.
     */
    var selectIndex = -1
    var selectValue = ""

    init {
        typeEnum = UIActionTestTypeEnum.UIActionTestTypeSELECT;
    }
}
