/*
 * Carries an input screen's outcome: which button was pressed and the text entered for each row
 * position. The code field is set to 0 on creation.
 */
package com.car.lanrovia.module.funcEngine.input

import ca.Keep2 as n_2
import com.car.lanrovia.module.funcEngine.FuncEngineReturnDelegate

@n_2
class FuncEngineInputReturnDelegate : FuncEngineReturnDelegate() {

    /**
     * Exposed as a plain JVM field instead of through getter and setter methods.
     */
    @JvmField
    var buttonTag: Int = 0

    var inputResult: HashMap<Int, String> = hashMapOf()

    init {
        this.code = 0
    }

    /**
     * Returns a one-element list whose single array holds every key of inputResult.
     */
    fun getInputResultKeys(): List<Array<Int>> {
        val ret = ArrayList<Array<Int>>()
        ret.add(inputResult.keys.toTypedArray())
        return ret
    }

    fun getInputResultWithKey(key: Int): String? {
        return inputResult[key]
    }

}
