/*
 * Contract for a holder of a mutable UIButtonBean list that appends, inserts, updates or removes
 * buttons by index.
 */
package cn.selranix.youshengpad2.ui.button

interface UIActionsInterface{
    var mActions: MutableList<UIButtonBean>
    fun addAction(id: Int, title: String, enable: Boolean)
    fun needAddAction(idx: Int, id: Int, title: String, enable: Boolean)
    fun needRefreshAction(idx: Int, title: String, enable: Boolean)
    fun needDeleteAction(idx: Int)
}
