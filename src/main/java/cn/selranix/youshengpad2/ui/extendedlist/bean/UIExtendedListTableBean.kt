/*
 * List entry of TABLE type. It holds the grid rows, with the first shown as the header, and the
 * header colour passed to the grid.
 */
package cn.selranix.youshengpad2.ui.extendedlist.bean

import ca.Keep2
import java.util.Vector

@Keep2
class UIExtendedListTableBean : UIExtendedListBaseBean() {
    init {
        typeEnum = UIExtendedListTypeEnum.UIExtendedListTypeTABLE
    }

    var mTableBean : Vector<UIExtendedGridItemBean> = Vector()
    var mHeaderColor : Int = 0
}
