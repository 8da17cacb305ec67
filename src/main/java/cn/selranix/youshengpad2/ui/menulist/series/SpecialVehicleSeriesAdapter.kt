/*
 * Binds vehicle series names into list rows. The name "other" is shown as "其他", and the text is
 * deep when checked and disabled otherwise.
 */
package cn.selranix.youshengpad2.ui.menulist.series

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import cn.selranix.youshengpad2.R
import cn.selranix.youshengpad2.ui.menulist.UIMenuItemBean
import com.car.lanrovia.module.adapter.LauncherRecyclerViewAdapter

/**
 * 车系列表适配器
 */
class SpecialVehicleSeriesAdapter(private val mContext: Context) :
	LauncherRecyclerViewAdapter<UIMenuItemBean>(mContext) {
	override fun onCreateViewHolder(
		parent: ViewGroup, viewType: Int
	): ViewHolder {
		return LinearViewHolder()
	}
	
	inner class LinearViewHolder : ViewHolder(R.layout.vehicle_series_list_item) {
		private val mtvCarName: TextView = itemView.findViewById(R.id.tv_car_model_name)
		override fun onBindView(position: Int) {
            // A null item throws here.
            val item=getItem(position)!!
			val carName = item.name
			// Only the exact lowercase string "other" is replaced, and any other name is shown as
			// is.
			if ("other" == carName) {
				mtvCarName.text = "其他"
			} else {
				mtvCarName.text = carName
			}
			// Both colors are set explicitly, so recycled rows don't carry over a checked state.
			if (item.bChecked) {
				mtvCarName.setTextColor(itemView.context.getColor(R.color.UI_theme_text_color_deep))
			} else {
				mtvCarName.setTextColor(itemView.context.getColor(R.color.UI_theme_text_color_disable))
			}
		}
	}
}
