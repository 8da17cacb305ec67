/*
 * Result sent when a bottom button is pressed: the button's action id and the selected option
 * text.
 */
package com.car.lanrovia.module.funcEngine.buttonlist

import com.car.lanrovia.module.funcEngine.FuncEngineReturnDelegate

class FuncEngineButtonListReturnDelegate(
    var actionId: Int = 0,
    var option: String = "",
    mode: Int = 1
) : FuncEngineReturnDelegate(mode) {

}
