/*
 * Data class pairing an item label with a selection flag.
 */
package com.car.lanrovia.smartStore.beans

import ca.Keep2

@Keep2
data class CategoryItemBean(
    var item: String = "",
    var isSelect: Boolean = false
)
