/*
 * Base for list entries: itemType is read from typeEnum, which each subclass sets in init. Reading
 * it earlier throws because the property is lateinit.
 */
package cn.selranix.youshengpad2.ui.extendedlist.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

open class UIExtendedListBaseBean : MultiItemEntity {
    lateinit var typeEnum : UIExtendedListTypeEnum

    var id : Int = -1

    override val itemType: Int
        get() {
            return typeEnum.value
        }
}
