/*
 * Serializable holder for a dropdown's tip, options, selected index and value, starting at index
 * -1 with an empty selection.
 */
package com.car.lanrovia.module.funcEngine.dropdown

import java.io.Serializable

class DropdownItem: Serializable {
    var tip: String = ""
    var index: Int = -1
    var selectedValue: String = ""
    var options: List<String> = mutableListOf()
    var placeholder: String = ("请选择")
}
