/*
 * Holds the data one input screen needs: a list of input items plus bottom-menu buttons kept in
 * the inherited actions list. Items come either from a loosely typed map or from explicit
 * arguments, and each call appends a new item, so repeated calls for the same id create
 * duplicates. Menu buttons are keyed by their id: adding an existing id updates it in place.
 */
package com.car.lanrovia.module.funcEngine.input

import com.car.lanrovia.module.funcEngine.FuncEngineBaseDelegate
import com.talmedex.base.extend.toJson
import app.log2.LogUtils
import model.InputItem
import app.state2.ItemState

class FuncEngineInputDelegate : FuncEngineBaseDelegate() {

    //输入项列表
    val inputList = ArrayList<InputItem>()

    /**
     * 添加一个输入项
     */
    fun addInputItem(map: Map<String, Any?>) {
        LogUtils.info(TAG, "addInputItem ： map = ${map.toJson()}")
        println("传值过来了 $map")
        // An empty map adds nothing, so no item with all-default fields appears in the list.
        if (map.isEmpty()) return
        val inputItem = InputItem()
        // Numeric entries are read as Double and truncated with toInt, so an id of 4.9 becomes 4;
        // a missing key keeps the value the InputItem constructor set.
        inputItem.id = ((map["id"] as Double?)?.toInt() ?: inputItem.id)
        // A present value that is not a String sets the field to null through the safe cast.
        map["title"]?.let { inputItem.title = it as? String }
        map["value"]?.let { inputItem.value = it as? String }
        map["tips"]?.let { inputItem.tips = it as? String }
        inputItem.strRange = (map["strRange"] as Double?)?.toInt() ?: inputItem.strRange
        inputItem.minNum = (map["minNum"] as Double?)?.toInt() ?: inputItem.minNum
        inputItem.maxNum = (map["maxNum"] as Double?)?.toInt() ?: inputItem.maxNum
        map["hint"]?.let { inputItem.hint = it as? String }
        inputItem.inputType = (map["inputType"] as Double?)?.toInt() ?: inputItem.inputType
        inputList.add(inputItem)
    }


    /**
     * 增加一个输入项，uiId，title，value，tips
     */
    fun addItem(id: Int, title: String, value: String, tips: String?) {
        LogUtils.info(
            TAG,
            "addItem ： uiId = $id title = $title value = $value tips = $tips"
        )
        inputList.add(InputItem(id, title, value, tips))
    }

    /**
     * 添加底部菜单按钮
     */
    fun addMenuItem(buttonId: Int, title: String, value: Boolean = true) {
        LogUtils.info(
            TAG,
            "addMenuItem ： id = $buttonId title = $title value = $value tips = $value"
        )
        // The button id is stored as selectedIndex, so the list is searched by that field to find
        // an existing button.
        val state = actions.firstOrNull { it.selectedIndex == buttonId }
        if (state == null) {
            ItemState().apply {
                selectedIndex = buttonId
                text = title
                this.visible = value
                actions.add(this)
            }

        } else {
            // Reusing the found state keeps one entry per button id and keeps its position in the
            // list.
            state.text = title
            state.visible = value
        }
    }

    companion object {
        private const val TAG = "FuncEngineInputDelegate"
    }
}
