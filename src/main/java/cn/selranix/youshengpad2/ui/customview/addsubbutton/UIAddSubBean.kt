/*
 * Stepper value model: step up or down and read the result as text.
 */
package cn.selranix.youshengpad2.ui.customview.addsubbutton

interface UIAddSubBean {
    fun addStep()
    fun subStep()
    fun getResult():String
}
