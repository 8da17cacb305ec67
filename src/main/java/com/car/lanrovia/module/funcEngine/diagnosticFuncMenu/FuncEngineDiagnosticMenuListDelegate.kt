/*
 * Keeps an ordered list of diagnostic menu items keyed by id. addItem changes the first item whose
 * id matches in place, or appends a new item when none matches. deleteItem removes the first
 * match, or logs and returns when there is none. Both methods find an item by letting first throw
 * NoSuchElementException and handling the no-match case in the catch branch.
 */
package com.car.lanrovia.module.funcEngine.diagnosticFuncMenu

import app.log2.LogUtils
import com.car.lanrovia.module.funcEngine.FuncEngineBaseDelegate
import menu.FuncEngineDiagnosticMenuItem

class FuncEngineDiagnosticMenuListDelegate : FuncEngineBaseDelegate() {

    val _mList = arrayListOf<FuncEngineDiagnosticMenuItem>()

    /**
     * 添加或更新 诊断菜单Item
     * @param id 唯一id
     * @param isEnabled 可用
     * @param isSelected 选中
     * @param title 名称
     */
    fun addItem(
        id: Int,
        title: String,
        isSelected: Boolean,
        isEnabled: Boolean
    ) {
        try {
            // first throws NoSuchElementException when no id matches, which sends control to the
            // append branch below.
            val menuItem = _mList.first { it.id == id }
            menuItem.title = title
            menuItem.isSelected = isSelected
            menuItem.isEnabled = isEnabled
        } catch (e: NoSuchElementException) {
            val menuItem = FuncEngineDiagnosticMenuItem().also {
                it.id = id
                it.title = title
                it.isSelected = isSelected
                it.isEnabled = isEnabled
            }
            // New ids go to the end, so list order follows first insertion, while updating an
            // existing id keeps its position.
            _mList.add(menuItem)
        }
    }

    /**
     * 根据id移除菜单条目
     * 没有找到直接略过
     * @param id 移除item的id
     */
    fun deleteItem(id: Int) {
        try {
            val menuItem = _mList.first { it.id == id }
            // Only the first item with this id is removed; any later duplicates stay.
            _mList.remove(menuItem)
        } catch (e: NoSuchElementException) {
            LogUtils.info(TAG, "deleteItem 没有找到id：$id")
        }
    }


    companion object {
        private const val TAG = "FuncEngineDiagnosticMenuListDelegate"
    }

}
