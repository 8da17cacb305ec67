/*
 * Binds each combo-box row bean to a title, a value field and an optional explanation. showUpIndex
 * is held for the fragment, which sets it to the row whose popup opened upward and resets it to
 * -1. onBindView itself reads only the bean.
 */
package cn.selranix.youshengpad2.ui.combobox

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import ca.Keep2

import cn.selranix.youshengpad2.R

import com.car.lanrovia.module.adapter.LauncherRecyclerViewAdapter

@Keep2
class UIDropdownAdapter(
    private val mContext: Context,
    var showUpIndex: Int
) : LauncherRecyclerViewAdapter<UIDropdownBean>(mContext) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return LinearViewHolder();
    }

    inner class LinearViewHolder : ViewHolder(R.layout.item_combo_box) {
        private val titleTv: TextView = itemView.findViewById(R.id.tv_title)
        private val valueTv: TextView = itemView.findViewById(R.id.tv_value)
        private val explainTv: TextView = itemView.findViewById(R.id.explain_tv)
        private val explainContentTv: TextView = itemView.findViewById(R.id.explain_content)

        override fun onBindView(position: Int) {
            val item = getData()?.get(position)
            item?.let {
                // strDes becomes the hint, which is visible only while the value text is empty.
                valueTv.hint = it.strDes
                titleTv.text = item.title
                valueTv.text = item.value
                explainContentTv.text = item.tips
                // Both explanation views appear only when tips is non-empty; otherwise they are
                // GONE, so they take no space.
                if (item.tips.isNotEmpty()) {
                    explainTv.visibility = View.VISIBLE
                    explainContentTv.visibility = View.VISIBLE
                } else {
                    explainTv.visibility = View.GONE
                    explainContentTv.visibility = View.GONE
                }
            }
        }
    }
}
