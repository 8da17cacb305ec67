/*
 * Holds one data stream row: its display texts, a style and color, the row's cell strings, and two
 * values worked out on each read. weights is derived from the size of row, and valueIsInRange
 * passes value and range to ApiPaths.isInRange. deepCopy takes only part of another bean's state.
 */
package cn.selranix.youshengpad2.ui.datastream

import cn.selranix.youshengpad2.ui.UIConfig
import util.ApiPaths
import java.util.Vector

class UIDataStreamItemBean {
    var isSelect: Boolean = false
    var id: Int = -999
    var valueStyle: Long = 0L

    var name: String = ""
    var value: String = ""

    var unit: String = ""
    var range: String = ""

    var isNormal: Boolean = true
    var valueColor: Int = UIConfig.ACTIVETEST_BLACK

    var row: Vector<String> = Vector<String>()
    /**
     * Rows with 2 to 5 cells get fixed fractions. For example, 3 cells give 0.6, 0.3 and 0.1. Any
     * other size returns the stored field, so a value that was set only shows through in that
     * case.
     */
    var weights: Vector<Float> = Vector<Float>()
        get() {
            val vectorF = Vector<Float>()
            when (row.size) {
                2 -> vectorF.addAll(Vector(mutableListOf(0.4f, 0.6f)))
                3 -> vectorF.addAll(Vector(mutableListOf(0.6f, 0.3f, 0.1f)))
                4 -> vectorF.addAll(Vector(mutableListOf(0.25f, 0.25f, 0.25f, 0.25f)))
                5 -> vectorF.addAll(Vector(mutableListOf(0.2f, 0.2f, 0.2f, 0.2f, 0.2f)))
                else -> {
                    return field
                }
            }
            return vectorF
        }

    /**
     * The getter ignores the stored true and rechecks value against range on each read.
     */
    var valueIsInRange: Boolean = true
        get() {
            return ApiPaths.isInRange(this.value, range)
        }

    /**
     * Copies id, name, value, unit, range, isNormal and isSelect. valueStyle, valueColor, row and
     * weights keep their own values.
     */
    fun deepCopy(dataStreamItemBean: UIDataStreamItemBean) {
        this.id = dataStreamItemBean.id
        this.name = dataStreamItemBean.name
        this.value = dataStreamItemBean.value
        this.unit = dataStreamItemBean.unit
        this.range = dataStreamItemBean.range
        this.isNormal = dataStreamItemBean.isNormal
        this.isSelect = dataStreamItemBean.isSelect
    }

}
