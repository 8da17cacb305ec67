/*
 * Binds CarInfoLeftBean rows into a key/value list whose first row is styled as a header without
 * the arrow image. Values that are empty or equal to the literal placeholder are cleared and shown
 * as a hint instead. The arrow, divider and spacer visibility and the background are all chosen
 * from the row position compared with itemCount. Because of this, rows whose role changes must be
 * rebound when the list length changes.
 */
package cn.selranix.youshengpad2.ui.car

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import ca.Keep2

import cn.selranix.youshengpad2.R

import com.car.lanrovia.module.adapter.LauncherRecyclerViewAdapter

@Keep2
class CarInfoShowAdapter(context: Context) : LauncherRecyclerViewAdapter<CarInfoLeftBean>(
    context
) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return LinearViewHolder()
    }

    inner class LinearViewHolder : ViewHolder(R.layout.adapter_select_car_item_right) {
        override fun onBindView(position: Int) {
            // getItem is called without a null or range guard, so the position must be within the
            // list.
            val item = getItem(position)
            val title = itemView.findViewById<TextView>(R.id.tv_key)
            val textValue = itemView.findViewById<TextView>(R.id.tv_value)
            val ivJiantou = itemView.findViewById<ImageView>(R.id.iv_select_data)
            val lineBottom = itemView.findViewById<View>(R.id.view_bottom)
            val mask = itemView.findViewById<View>(R.id.view_space)
            val content = itemView.findViewById<ConstraintLayout>(R.id.layout_content)

            title.text = item.key
            textValue.text = item.value
            // The hint is set here and never cleared. It only shows while the text is empty, so a
            // reused view that now holds a real value still displays correctly.
            if (item.value == "" || item.value == "请选择") {
                textValue.text = ""
                textValue.hint = "请选择"
            }

            // The first, second and last rows get their own backgrounds
            if (position == 0) {
                // Every branch sets the arrow, divider and spacer visibility and the background,
                // because recycled holders otherwise keep a previous row's state.
                ivJiantou.visibility = View.INVISIBLE
                lineBottom.visibility = View.VISIBLE
                mask.visibility = View.VISIBLE
                content.setBackgroundResource(R.drawable.shape_b2_00a1dc_top_radius4)
            } else if (position == 1) {
                ivJiantou.visibility = View.VISIBLE
                lineBottom.visibility = View.VISIBLE
                mask.visibility = View.GONE
                // With exactly two items, position 1 is also the last row. Because this branch is
                // tested before the last-row branch, that row takes the top-rounded shape instead.
                // For example, with itemCount 2, position 1 never reaches the check below.
                if (itemCount == 2) {
                    content.setBackgroundResource(R.drawable.shape_b2_00a1dc_top_radius4)
                } else {
                    content.setBackgroundResource(R.drawable.shape_8_ffffff_left_top_bottom_right3)
                }
            } else if (position == itemCount - 1) {
                // Only rows at position 2 or later reach this branch. The last row hides its
                // bottom divider and uses the bottom-right rounded shape.
                ivJiantou.visibility = View.VISIBLE
                lineBottom.visibility = View.INVISIBLE
                content.setBackgroundResource(R.drawable.shape_b2_00adef_bottom_right_radius4)
                mask.visibility = View.GONE
            } else {
                ivJiantou.visibility = View.VISIBLE
                lineBottom.visibility = View.VISIBLE
                mask.visibility = View.GONE
                // Middle rows get a plain color resource rather than a shaped drawable.
                content.setBackgroundResource(R.color.shape_8_ffffff)
            }
        }
    }
}
