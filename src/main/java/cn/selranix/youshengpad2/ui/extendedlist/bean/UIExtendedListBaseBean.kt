package cn.selranix.youshengpad2.ui.extendedlist.bean

import entity.ApiPaths

open class UIExtendedListBaseBean : ApiPaths {
    lateinit var typeEnum : UIExtendedListTypeEnum

    var id : Int = -1

    /**
     * Throws if a subclass never sets typeEnum before this is called.
     */
    override fun getItemType(): Int {
        return typeEnum.value
    }
}
