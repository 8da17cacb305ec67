package com.car.lanrovia.smartStore.beans

import ca.Keep2

/**
 * One entry of the store menu: its function id (the guide type), whether it is open, its label,
 * icon and page address. The no-argument form is the one the JSON parser fills.
 */
@Keep2
class StoreMenuBean(var functionId: Int = 0, var isOpen: Boolean = false) {
    var name: String? = null
    var icon: String? = null
    var url: String? = null
}
