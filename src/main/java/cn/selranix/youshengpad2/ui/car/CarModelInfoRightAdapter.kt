/*
 * Binds CarInfoRightBean rows as single-value options, where the selected flag drives the text
 * view's selected state, a marker image and the row background.
 */
package cn.selranix.youshengpad2.ui.car

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import ca.Keep2

import cn.selranix.youshengpad2.R

import com.car.lanrovia.module.adapter.LauncherRecyclerViewAdapter

@Keep2
class CarModelInfoRightAdapter(context: Context) : LauncherRecyclerViewAdapter<CarInfoRightBean>(
    context
) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return LinearViewHolder()
    }

    inner class LinearViewHolder : ViewHolder(R.layout.adapter_choose_car_item_right) {
        override fun onBindView(position: Int) {
            val item = getItem(position)
            val textValue = itemView.findViewById<TextView>(R.id.tv_name)
            val ivSelected = itemView.findViewById<ImageView>(R.id.selected)

            textValue.text = item.value
            // Setting isSelected lets any state-list color or drawable on the text view follow the
            // bean's selection.
            textValue.isSelected = item.selected

            // Both branches set the marker visibility and the background, so a recycled holder
            // never keeps the previous row's selection look.
            if (item.selected) {
                ivSelected.visibility = View.VISIBLE
                itemView.setBackgroundResource(R.drawable.shape_b2_b4)
            } else {
                ivSelected.visibility = View.GONE
                itemView.setBackgroundResource(R.drawable.shape_8_eff9fd_275)
            }
        }
    }
}
