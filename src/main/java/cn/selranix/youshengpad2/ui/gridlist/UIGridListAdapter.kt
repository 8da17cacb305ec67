/*
 * Binds UIGridItemBean rows into horizontal LinearLayouts, with one cell view per string. Rows get
 * alternating stripe colors, rounded top and bottom rows, and a highlight for the selected row.
 * Data, itemCount and the ViewHolder base come from LauncherRecyclerViewAdapter. Each bind first
 * picks the row background from position, hasHeader and itemCount. It then rebuilds the cells from
 * the bean's row and weights, and finally lets the selected row override the background and add a
 * foreground.
 */
package cn.selranix.youshengpad2.ui.gridlist

import android.content.Context
import android.graphics.drawable.LayerDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import ca.Keep2
import cn.selranix.youshengpad2.R
import com.car.lanrovia.module.adapter.LauncherRecyclerViewAdapter

@Keep2
class UIGridListAdapter(private val mContext : Context,val hasHeader: Boolean,var selectedIndex: Int = -1) : LauncherRecyclerViewAdapter<UIGridItemBean>(mContext){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return LinearViewHolder()
    }

    //定义线性布局
    inner class LinearViewHolder : ViewHolder(R.layout.ui_layout_tts_list_linear) {
        override fun onBindView(position: Int) {
            val convertView = itemView as LinearLayout
            val shouldShowDeepColor  = (position%2 == 0)
            // Setting hasHeader flips the stripes: without it, position 0 is deep and 1 is
            // shallow; with it, position 0 is shallow and 1 is deep.
            val hasDeepColor = shouldShowDeepColor != hasHeader
            val topResId =  if (hasDeepColor) R.drawable.shape_tts_header_bg_deep else R.drawable.shape_tts_header_bg_shallow
            val tailResId = if (hasDeepColor) R.drawable.shape_tts_footer_bg_deep else R.drawable.shape_tts_footer_bg_shallow
            val colorResId = if (hasDeepColor) R.color.bgColor_deep else R.color.bgColor_shallow

            // The checks run in this order. A lone row without a header gets the fully rounded
            // shape. Next, the last row gets the tail shape, even when it is position 0 with
            // hasHeader set. Then a first row without a header gets the top shape, and every other
            // row gets a flat color.
            if (itemCount == 1 && !hasHeader) {
                //只有一行的时候也满足条件
                convertView.setBackgroundResource(R.drawable.shape_white_bg_carve)
            } else if (position == itemCount - 1) {
                //末尾需要有下圆角
                convertView.setBackgroundResource(tailResId)
            } else if (position == 0 && !hasHeader) {
                convertView.setBackgroundResource(topResId)
            } else {
                convertView.setBackgroundColor(itemView.context.getColor(colorResId))
            }

            // A missing bean ends the bind here, after the background is set but before the old
            // cells are cleared.
            val mItem = data?.getOrNull(position) ?: return
            // A recycled view still holds the previous row's cells, so they are cleared before the
            // rebuild.
            convertView.removeAllViews()
            for ((index,itemDetail) in mItem.row.withIndex()){
                val itemView = getTextView(itemDetail, index != mItem.row.lastIndex)
                val param = itemView.layoutParams as LinearLayout.LayoutParams
                val size = mItem.weights?.size ?: 0
                // Only cells with a matching weight get one; the rest keep the weight from the
                // inflated item layout. Example: a three-cell row with no stored weights gets 0.6,
                // 0.3 and 0.1.
                if (size > index) {
                    param.weight = mItem.weights[index] ?: 1f
                }

                itemView.layoutParams = param
                convertView.addView(itemView)
            }
            // The selected row replaces whatever background was chosen above. Every other row has
            // its foreground cleared, so a highlight from a recycled view does not carry over.
            if (selectedIndex == position) {
                convertView.setBackgroundResource(R.drawable.shape_tts_list_selected_bg)
                convertView.foreground = LayerDrawable(arrayOf(itemView.resources.getDrawable(R.drawable.shape_tts_list_selected_foreground, null)))
            } else {
                convertView.foreground = null
            }
        }

        private fun getTextView(txt: String? , hasSep: Boolean): LinearLayout {
            // Inflated against the row with attachToRoot false, so the cell gets
            // LinearLayout.LayoutParams, which the caller casts and adjusts before adding it.
            val convertView = LayoutInflater.from(mContext).inflate(R.layout.ui_layout_tts_list_item, (itemView as LinearLayout?)!!, false) as LinearLayout
            val textView = convertView.findViewById<TextView>(R.id.item_content)
            // Every cell except the last gets the separator background. Null or empty text is
            // shown as a dash.
            if (hasSep) {
                convertView.setBackgroundResource(R.drawable.shape_tts_separate_bg)
            }else {
                convertView.background = null
            }
            if (TextUtils.isEmpty(txt)) {
                textView.text = "—"
            } else {
                textView.text = txt
            }
            return convertView
        }
    }
}
