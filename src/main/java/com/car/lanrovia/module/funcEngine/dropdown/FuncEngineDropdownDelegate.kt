/*
 * Builds dropdown items and collects them in the order they are added. addDropdown logs its
 * inputs, copies them into a new DropdownItem and appends it without looking for an existing id,
 * so repeated ids produce duplicate entries.
 */
package com.car.lanrovia.module.funcEngine.dropdown

import app.log2.LogUtils
import com.car.lanrovia.module.funcEngine.FuncEngineBaseDelegate
import com.talmedex.base.extend.toJson

class FuncEngineDropdownDelegate : FuncEngineBaseDelegate() {

    val dropDownList = mutableListOf<DropdownItem>()

    /**
     * @param id id
     * @param defaultValue 默认值 string
     * @param title title
     * @param values 选择列表
     * @param tips tips
     */
    fun addDropdown(id: Int, title: String?, defaultValue: String?,
                    values: List<String>, tips: String?) {
        LogUtils.info(TAG, "addDropdown ： id = $id title = $title defaultValue = " +
                "$defaultValue values = ${values.toJson()} tips = $tips")
        val dropdownItem = DropdownItem().also {
            it.index = id
            // A null title keeps the placeholder the new item already has.
            it.placeholder = title ?: it.placeholder
            it.options = values
            // A null tips value is stored as an empty string.
            it.tip = tips.orEmpty()
            // The default is applied only when it is one of the options: with values ["A","B"] and
            // default "C", selectedValue is left unset.
            if (defaultValue != null && values.contains(defaultValue)) {
                it.selectedValue = defaultValue
            }
        }
        dropDownList.add(dropdownItem)
    }

    companion object {
        private const val TAG = "FuncEngineDropdownDeleg"
    }
}
