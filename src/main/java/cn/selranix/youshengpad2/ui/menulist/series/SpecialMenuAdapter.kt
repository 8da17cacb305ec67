/*
 * Binds UIMenuItemBean names into the area list rows. Checked items get a highlighted text color
 * and a selected background, and unchecked ones get the theme text color and another background.
 */
package cn.selranix.youshengpad2.ui.menulist.series

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import cn.selranix.youshengpad2.R
import cn.selranix.youshengpad2.ui.menulist.UIMenuItemBean
import com.car.lanrovia.module.adapter.LauncherRecyclerViewAdapter

/**
 * 特殊菜单区域列表适配器
 */
class SpecialMenuAdapter(private val mContext: Context) :
	LauncherRecyclerViewAdapter<UIMenuItemBean>(mContext) {
	/**
	 * Every row uses the same LinearViewHolder, whatever the view type.
	 */
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
		return LinearViewHolder()
	}
	
	inner class LinearViewHolder : ViewHolder(R.layout.ui_alpha_menu_special_list_item) {
		private var mLayout: ConstraintLayout = itemView.findViewById(R.id.menu_item_layout)
		private var mNameTV: TextView = itemView.findViewById(R.id.tv_menu_item_name)
		
		/**
		 * Both branches set the color and the background, so a recycled row never keeps the
		 * styling of an item bound to it earlier.
		 */
		override fun onBindView(position: Int) {
			val item=getItem(position)
			val rank = item
			mNameTV.text = rank.name
			if (rank.bChecked) {
				mNameTV.setTextColor(
					ContextCompat.getColor(
						mContext,
						2131100254
					)
				)
				mLayout.setBackgroundResource(R.drawable.upload_radius_light_select)
			} else {
				mNameTV.setTextColor(
					ContextCompat.getColor(
						mContext,
						R.color.UI_theme_text_color
					)
				)
				mLayout.setBackgroundResource(2131100228)
			}
		}
	}
}
