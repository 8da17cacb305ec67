/*
 * Holds a list of CateGoryItemBean category entries, which starts out as an empty ArrayList.
 */
package com.car.lanrovia.smartStore.project

import ca.Keep2
import com.lanrovia.interfaces.IEntity
import java.util.ArrayList

@Keep2
class ProjectCateGoryListResult : IEntity {
    var list: ArrayList<CateGoryItemBean> = ArrayList<CateGoryItemBean>()
}
