/*
 * Holds one long-code entry: prompt text, default value, input-kind flag byte and tip.
 */
package cn.selranix.youshengpad2.ui.longcode

import ca.Keep2 as n_2

@n_2
data class ItemBean(
    var strExplain: String = "",
    var strDefault: String = "",
    var chFlag: Byte = 0x78,
    var strTip: String? = "",
)
