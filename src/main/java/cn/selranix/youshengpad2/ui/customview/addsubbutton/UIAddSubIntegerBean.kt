/*
 * Int stepper model that keeps its previous value when a new one falls outside min..max.
 */
package cn.selranix.youshengpad2.ui.customview.addsubbutton

class UIAddSubIntegerBean:UIAddSubBean {

    var min:Int = Int.MIN_VALUE
    var max:Int = Int.MAX_VALUE
    var step:Int = 1
    private var result:Int = 0

    override fun addStep() {
        setResult((result + step))
    }

    override fun subStep() {
        setResult((result - step))
    }

    override fun getResult(): String {
        return result.toString()
    }

    fun getResultValue(): Int {
        return result
    }

    /**
     * Unlike the Double model, nothing is clamped: with min 0, max 10, result 9 and step 2,
     * addStep leaves result at 9.
     */
    fun setResult(value:Int) {
        if (value in min..max) {
            result = value
        }
    }
}
