/*
 * Category entry with an id, a name and a selection flag.
 */
package com.car.lanrovia.smartStore.project

import ca.Keep2
import com.lanrovia.interfaces.IEntity

@Keep2
class CateGoryItemBean : IEntity {
    var id: Int = 0
    var name: String = ""
    var isSelect: Boolean = false;
}
