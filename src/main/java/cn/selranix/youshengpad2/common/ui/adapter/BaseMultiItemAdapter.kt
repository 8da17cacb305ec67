/*
 * Base for load-more list adapters whose items choose their row type through MultiItemEntity; no
 * layouts are registered here.
 */
package cn.selranix.youshengpad2.common.ui.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BaseMultiItemAdapter<T : MultiItemEntity> : BaseMultiItemQuickAdapter<T, BaseViewHolder>(), LoadMoreModule{

    /**
     * Empty; subclasses override it to bind each row by its type.
     */
    override fun convert(holder: BaseViewHolder, item: T) {

    }
}
