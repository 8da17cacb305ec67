/*
 * Renders the same striped, rounded table rows as the single group of a
 * GroupedRecyclerViewAdapter, with no group headers or footers. Callers fill mData. Each time the
 * library asks for the child count, mData is copied into mDataCopy, and binding reads only from
 * that copy, so it reflects the list as it stood at the last count. For each row, the bind picks a
 * background from childPosition, hasHeader and itemCount. It then rebuilds one cell per string
 * with its weight, and lets the selected index override the background with a highlight and a
 * foreground.
 */
package cn.selranix.youshengpad2.ui.gridlist

import android.content.Context
import android.graphics.drawable.LayerDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import ca.Keep2
import cn.selranix.youshengpad2.R
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter
import com.donkingliang.groupedadapter.holder.BaseViewHolder
import java.util.Vector

/**
 * The constructor flag hasHeader only shifts the striping and corner shapes, while the
 * library-level hasHeader(groupPosition) returns false.
 */
class UIGridListAdapter2(private val mContext: Context, val hasHeader: Boolean, var selectedIndex: Int = -1) :
    GroupedRecyclerViewAdapter(mContext) {
    var mData: Vector<UIGridItemBean> = Vector()
    var mDataCopy:Vector<UIGridItemBean> = Vector()

    override fun getGroupCount() = 1

    override fun getChildrenCount(groupPosition: Int): Int {
        if (groupPosition == 0){
            // A fresh copy on every count call keeps the indexes used in onBindChildViewHolder
            // aligned with the size just reported, even if mData changes afterwards.
            mDataCopy = Vector(mData)
            return mDataCopy.size
        }
        return 0
    }

    override fun hasHeader(groupPosition: Int): Boolean = false;

    override fun hasFooter(groupPosition: Int): Boolean = false;

    override fun getHeaderLayout(viewType: Int): Int = 0

    override fun getFooterLayout(viewType: Int): Int = 0

    override fun getChildLayout(viewType: Int): Int = R.layout.ui_layout_tts_list_linear

    override fun onBindHeaderViewHolder(holder: BaseViewHolder?, groupPosition: Int) {

    }

    override fun onBindFooterViewHolder(holder: BaseViewHolder?, groupPosition: Int) {

    }

    override fun onBindChildViewHolder(holder: BaseViewHolder?, groupPosition: Int, childPosition: Int) {
        // The child layout must contain a LinearLayout with the id tts_list_linear. A null holder
        // or a missing view throws here.
        val convertView: LinearLayout = holder?.get<LinearLayout>(R.id.tts_list_linear)!!
        val shouldShowDeepColor = childPosition % 2 == 0
        // Example: with hasHeader false, child 0 is deep and child 1 is shallow; with hasHeader
        // true, the two swap.
        val hasDeepColor = shouldShowDeepColor != hasHeader
        val topResId = if (hasDeepColor) R.drawable.shape_tts_header_bg_deep else R.drawable.shape_tts_header_bg_shallow
        val tailResId = if (hasDeepColor) R.drawable.shape_tts_footer_bg_deep else R.drawable.shape_tts_footer_bg_shallow
        val colorResId = if (hasDeepColor) R.color.bgColor_deep else R.color.bgColor_shallow

        // With one group and no group headers or footers, itemCount equals the child count, so
        // these checks compare childPosition with the last row. A lone row without a header gets
        // the fully rounded shape, and the last row's tail shape takes precedence over the top
        // shape.
        if (itemCount == 1 && !hasHeader) {
            //只有一行的时候也满足条件
            convertView.setBackgroundResource(R.drawable.shape_white_bg_carve)
        } else if (childPosition == itemCount - 1) {
            //末尾需要有下圆角
            convertView.setBackgroundResource(tailResId)
        } else if (childPosition == 0 && !hasHeader) {
            convertView.setBackgroundResource(topResId)
        } else {
            convertView.setBackgroundColor(mContext.resources.getColor(colorResId))
        }
        // Reads the snapshot rather than mData, so the index matches the count the library last
        // saw.
        val bean = mDataCopy.get(childPosition)
        // Cells from a recycled row are cleared before the rebuild.
        convertView.removeAllViews()
        for ((index, itemDetail) in bean.row.withIndex()) {
            val itemView = getTextView( convertView,itemDetail, index != bean.row.lastIndex)
            val param = itemView.layoutParams as LinearLayout.LayoutParams
            val size = bean.weights?.size ?: 0
            // Cells beyond the end of weights keep the layout's own weight. Example: four cells
            // with no stored weights each get 0.25.
            if (size > index) {
                param.weight = bean.weights[index] ?: 1f
            }
            itemView.layoutParams = param
            convertView.addView(itemView)
        }
        // Compared with childPosition, so selectedIndex counts rows within this one group. The
        // highlight replaces the background chosen above, and rows that are not selected drop any
        // leftover foreground.
        if (selectedIndex == childPosition) {
            convertView.setBackgroundResource(R.drawable.shape_tts_list_selected_bg)
            convertView.foreground = LayerDrawable(arrayOf(mContext.resources.getDrawable(R.drawable.shape_tts_list_selected_foreground, null)))
        } else {
            convertView.foreground = null
        }
    }

    private fun getTextView(parent:View,txt: String? , hasSep: Boolean): LinearLayout {
        // Inflated with the row as parent but not attached, which gives LinearLayout.LayoutParams
        // for the caller to set a weight on.
        val convertView = LayoutInflater.from(mContext).inflate(R.layout.ui_layout_tts_list_item, (parent as LinearLayout?)!!, false) as LinearLayout
        val textView = convertView.findViewById<TextView>(R.id.item_content)
        // Only the last cell goes without the separator background. Null or empty text shows a
        // dash.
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

    private fun getColor(@ColorRes colorRes: Int)  : Int{
        return ContextCompat.getColor(mContext, colorRes)
    }

    @Keep2
    companion object{
        private const val TAG = "UIGridListAdapter2";
    }

}
