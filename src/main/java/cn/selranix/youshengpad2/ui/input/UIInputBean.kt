/*
 * Holds one serializable input row: title, current value, optional tips and hint, numeric and
 * length limits defaulting to -1, and a type code character defaulting to 'N'.
 */
package cn.selranix.youshengpad2.ui.input

import ca.Keep2
import cn.selranix.youshengpad2.ui.UIConfig
import java.io.Serializable

@Keep2
class UIInputBean(
    var title: String = UIConfig.STD_TEXT_PLEASE_INPUT,
    var value: String = "",
    var tips: String? = null,
    var strRange: Int = -1,
    var minNum: Int = -1,
    var maxNum: Int = -1,
    var hint: String = "",
    var type: Char = 'N',
    var maxLength:Int = -1
) : Serializable {

    override fun toString(): String {
        return "UIInputBean(title='$title', value='$value', tips=$tips, strRange=$strRange, " +
                "minNum=$minNum, maxNum=$maxNum, hint='$hint', type=$type)"
    }
}
