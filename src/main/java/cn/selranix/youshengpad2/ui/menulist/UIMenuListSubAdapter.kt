/*
 * Binds each menu item to a row of the sub-menu grid by setting its name, its text colour and its
 * icon. Rows whose item is not enabled are dimmed and disabled. The text colour follows the
 * checked state. An icon is shown only when the item names one. The constructor's flags are stored
 * on the adapter, but convert reads only the item's own fields.
 */
package cn.selranix.youshengpad2.ui.menulist

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import cn.selranix.youshengpad2.R
import cn.selranix.youshengpad2.common.ui.adapter.BaseCommonAdapter
import cn.selranix.youshengpad2.config.ConfigLoader

import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class UIMenuListSubAdapter(var mContext: Context, var hasIcon: Boolean, var isSelectStatus: Boolean = false) : BaseCommonAdapter<UIMenuItemBean>(R.layout.item_menu_list_sub) {

    override fun convert(holder: BaseViewHolder, item: UIMenuItemBean) {
        super.convert(holder, item)
        val textView = holder.getView<TextView>(R.id.tv_name)
        val ivIcon = holder.getView<ImageView>(R.id.iv_icon)
        textView.text = item.name

        if (item.enable) {
            textView.alpha = 1.0f
            holder.itemView.isEnabled = true
        } else {
            // A disabled itemView does not fire its click listener, so the 0.4 alpha marks a row
            // that cannot be tapped.
            textView.alpha = 0.4f
            holder.itemView.isEnabled = false
        }
        if (!item.bChecked)
            textView.setTextColor(ColorUtils.getColor(R.color.cn_text_menu_item_normal))
        else
            textView.setTextColor(ColorUtils.getColor(R.color.cn_text_menu_item_bottom_active))

        val bLoadIcon = item.iconName.isNotEmpty()

        if (bLoadIcon) {
            // The resource comes from both the icon name and the checked state, so a checked item
            // can show a different image from an unchecked one.
            ivIcon.setImageResource(ConfigLoader.getIconPath(item.iconName, item.bChecked))
            ivIcon.visibility = View.VISIBLE
        } else {
            ivIcon.visibility = View.GONE
        }

    }

}
