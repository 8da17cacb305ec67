/*
 * Holds whether the auto and manual matching modes are open and whether each one is clickable. All
 * four flags start true. Each setter only assigns its own flag, so the last call for a flag
 * decides its value.
 */
package com.car.lanrovia.module.funcEngine.car

import com.car.lanrovia.module.funcEngine.FuncEngineBaseDelegate

class FuncEngineCarMatchingModeDelegate : FuncEngineBaseDelegate() {

    var openAutoMode: Boolean = true
    var openManualMode: Boolean = true

    var autoModeClickable: Boolean = true
    var manualModeClickable: Boolean = true

    fun openAutoMode(openAutoMode: Boolean) {
        this.openAutoMode = openAutoMode
    }

    fun openManualMode(openManualMode: Boolean) {
        this.openManualMode = openManualMode
    }

    fun autoModeClickable(autoModeClickable: Boolean) {
        this.autoModeClickable = autoModeClickable
    }

    fun manualModeClickable(manualModeClickable: Boolean) {
        this.manualModeClickable = manualModeClickable
    }

}
