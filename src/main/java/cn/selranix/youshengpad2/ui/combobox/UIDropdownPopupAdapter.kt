/*
 * Lists one row's choices inside the popup and marks the entry equal to selectedValue with a blue
 * title and a visible sign icon. Clicks are handled by the fragment, which writes the chosen
 * string back into the row.
 */
package cn.selranix.youshengpad2.ui.combobox

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import ca.Keep2

import cn.selranix.youshengpad2.R

import com.car.lanrovia.module.adapter.LauncherRecyclerViewAdapter

@Keep2
class UIDropdownPopupAdapter(
    private val mContext: Context,
    var selectedValue: String,
) : LauncherRecyclerViewAdapter<String>(mContext) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return LinearViewHolder()
    }

    inner class LinearViewHolder : ViewHolder(R.layout.item_combo_box_value) {
        private val titleTv: TextView = itemView.findViewById(R.id.tv_title)
        private val signIv: ImageView = itemView.findViewById(R.id.iv_pop)

        override fun onBindView(position: Int) {
            val item = getData()?.get(position)
            item?.let {
                titleTv.text = it
                // Matching is by string equality, so if a choice appears twice in the list, both
                // entries are marked.
                if (selectedValue == it) {
                    titleTv.setTextColor(itemView.context.getColor(R.color.blue_4a90e2))
                    signIv.visibility = View.VISIBLE
                } else {
                    // Non-matching entries reset the color and icon, because recycled holders may
                    // still carry an earlier highlight.
                    titleTv.setTextColor(itemView.context.getColor(R.color.noal_text))
                    signIv.visibility = View.GONE
                }
            }
        }
    }
}
