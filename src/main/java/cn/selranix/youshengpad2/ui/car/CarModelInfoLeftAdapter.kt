/*
 * Binds CarInfoLeftBean rows into key/value rows. A row whose key is the brand literal shows its
 * value in a fixed text view. Every other row shows its value in the selectable view with an
 * arrow. A selected row gets a highlight shape with white title, value and arrow. An unselected
 * row colors its value by whether it equals UIConfig.STD_TEXT_PLEASE_SELECT, and picks its
 * background from its position.
 */
package cn.selranix.youshengpad2.ui.car

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import ca.Keep2

import cn.selranix.youshengpad2.R
import cn.selranix.youshengpad2.ui.UIConfig

import com.car.lanrovia.module.adapter.LauncherRecyclerViewAdapter

@Keep2
class CarModelInfoLeftAdapter(context: Context) : LauncherRecyclerViewAdapter<CarInfoLeftBean>(
    context
) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return LinearViewHolder()
    }

    inner class LinearViewHolder : ViewHolder(R.layout.adapter_choose_car_item) {
        override fun onBindView(position: Int) {
            val item = getItem(position)

            val txtTitle = itemView.findViewById<TextView>(R.id.tv_key)
            val textBrand = itemView.findViewById<TextView>(R.id.tv_value)
            val textValue = itemView.findViewById<TextView>(R.id.tv_select)
            val ivIcon = itemView.findViewById<ImageView>(R.id.iv_select_data)

            txtTitle.text = item.key
            // The selectable value view is filled on every row, even the brand row where it is
            // hidden.
            textValue.text = item.value

            // The brand row shows its value as fixed text without the selector arrow
            if ("品牌" == item.key) {
                textBrand.text = item.value
                textBrand.setTextColor(itemView.resources.getColor(R.color.b2_333333))
                textBrand.visibility = View.VISIBLE
                textValue.visibility = View.GONE
                ivIcon.visibility = View.GONE
            } else {
                textBrand.visibility = View.GONE
                textValue.visibility = View.VISIBLE
                ivIcon.visibility = View.VISIBLE
            }

            // Selection overrides the position-based backgrounds, so a selected row looks the same
            // at any index.
            if (item.selected) {
                itemView.setBackgroundResource(R.drawable.shape_b2_b4)
                txtTitle.setTextColor(itemView.resources.getColor(R.color.white))
                textValue.setTextColor(itemView.resources.getColor(R.color.white))
                ivIcon.setImageResource(R.drawable.icon_arrow_right_white)
            } else {
                txtTitle.setTextColor(itemView.resources.getColor(R.color.b2_00adef))
                ivIcon.setImageResource(R.drawable.icon_arrow_right)
                // Values still equal to the placeholder constant get the confirm-button color. Any
                // chosen value uses the 80% gray.
                if (item.value == UIConfig.STD_TEXT_PLEASE_SELECT) {
                    textValue.setTextColor(itemView.resources.getColor(R.color.dialog_button_confirm_color))
                } else {
                    textValue.setTextColor(itemView.resources.getColor(R.color.b2_333333_80percent))
                }
                // Position 0 uses the screen background color, other even positions the first
                // shape and odd positions the second. For example, positions 0, 1, 2 and 3 get
                // screen color, odd shape, even shape, odd shape.
                if (position == 0) {
                    itemView.setBackgroundColor(itemView.resources.getColor(R.color.screen_bg_color))
                } else if (position % 2 == 0) {
                    itemView.setBackgroundResource(R.drawable.shape_9_eff9fd)
                } else {
                    itemView.setBackgroundResource(R.drawable.shape_98_ffffff_left_top_bottom72)
                }
            }
        }
    }
}
