/*
 * Holds one combo-box row: its id, title, current value, choices, explanation tips and hint text.
 */
package cn.selranix.youshengpad2.ui.combobox

import ca.Keep2

import cn.selranix.youshengpad2.ui.UIConfig

import java.util.Vector

@Keep2
class UIDropdownBean {
    var id: Long = -1
    var title: String = UIConfig.STD_TEXT_PLEASE_INPUT
    var value = ""
    var values = Vector<String>()
    var tips = ""
    var strDes = ""
}
