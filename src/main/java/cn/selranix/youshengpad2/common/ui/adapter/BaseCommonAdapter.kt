/*
 * Base for load-more list adapters that use one row layout, whose id subclasses pass in.
 */
package cn.selranix.youshengpad2.common.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BaseCommonAdapter<T>(
    dataLayoutId: Int
) : BaseQuickAdapter<T, BaseViewHolder>(dataLayoutId), LoadMoreModule{

    /**
     * Binds nothing; subclasses override it to fill each row.
     */
    override fun convert(holder: BaseViewHolder, item: T) {
    }
}
