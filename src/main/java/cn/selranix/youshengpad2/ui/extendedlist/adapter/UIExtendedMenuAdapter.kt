/*
 * Binds each string item to the text of the menu_button Button, after the base adapter's own
 * convert runs.
 */
package cn.selranix.youshengpad2.ui.extendedlist.adapter

import android.widget.Button
import cn.selranix.youshengpad2.R
import cn.selranix.youshengpad2.common.ui.adapter.BaseCommonAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class UIExtendedMenuAdapter : BaseCommonAdapter<String>(2131493257) {
    override fun convert(holder: BaseViewHolder, item: String) {
        super.convert(holder, item)
        holder.getView<Button>(R.id.menu_button).text = item
    }
}
