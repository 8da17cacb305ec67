/*
 * Binds CarInfoRightBean rows for a popup list, showing each value and marking the selected one
 * only by its text color.
 */
package cn.selranix.youshengpad2.ui.car

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView

import ca.Keep2

import cn.selranix.youshengpad2.R

import com.car.lanrovia.module.adapter.LauncherRecyclerViewAdapter

@Keep2
class PopCarInfoSelectAdapter(context: Context) : LauncherRecyclerViewAdapter<CarInfoRightBean>(
    context
) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return LinearViewHolder()
    }

    inner class LinearViewHolder : ViewHolder(R.layout.adapter_car_info_item_pop) {
        override fun onBindView(position: Int) {
            val item = getItem(position)
            val textValue = itemView.findViewById<TextView>(R.id.tv_name)
            textValue.text = item.value
            // Both branches set a color, so a recycled row never keeps the highlight of a
            // previously selected item.
            if (item.selected) {
                textValue.setTextColor(itemView.resources.getColor(R.color.b2_00a2dd2))
            } else {
                textValue.setTextColor(itemView.resources.getColor(R.color.b2_666666))
            }
        }
    }
}
