/*
 * Double stepper model; every value it sets is clamped into min..max.
 */
package cn.selranix.youshengpad2.ui.customview.addsubbutton

import e.NumberFormatter

class UIAddSubFloatBean: UIAddSubBean {
    var min:Double = -Double.MAX_VALUE
    var max:Double = Double.MAX_VALUE
    var step:Double = 1.0
    private var result:Double = 0.0

    override fun addStep() {
        setResult((result + step))
    }

    override fun subStep() {
        setResult((result - step))
    }

    override fun getResult(): String {
        return NumberFormatter.format(result)
    }
    
    fun getResultValue(): Double {
        return result
    }
    
    /**
     * Clamping example: with min 0, max 10, result 9 and step 2, addStep passes 11, which becomes
     * 10. A NaN fails all three checks and leaves result unchanged.
     */
    fun setResult(value:Double) {
        if (value in min..max) {
            result = value
        }
        
        if (value < min) {
            result = min
        }
        
        if (value > max) {
            result = max
        }
    }
}
