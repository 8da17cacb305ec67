/*
 * Renders one table row per item as a horizontal LinearLayout whose cells are rebuilt on every
 * bind. The row background depends on position: the first row uses the header colour, the last row
 * one resource and the rows between another. Each string in item.row becomes an inflated cell
 * sized by the matching entry of item.weights. Call setHeaderColor before binding for it to affect
 * the first row.
 */
package cn.selranix.youshengpad2.ui.extendedlist.adapter

import android.content.Context
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import cn.selranix.youshengpad2.R
import cn.selranix.youshengpad2.common.ui.adapter.BaseCommonAdapter
import cn.selranix.youshengpad2.ui.extendedlist.bean.UIExtendedGridItemBean
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class UIExtendedGridAdapter(context: Context) :
    BaseCommonAdapter<UIExtendedGridItemBean>(2131493252) {
    private var mContext: Context = context
    private var mHeaderColor: Int = 2131232263

    fun setHeaderColor(mHeaderColor: Int) {
        // Zero is ignored, so the default header resource stays in place.
        if (mHeaderColor != 0) {
            this.mHeaderColor = mHeaderColor
        }
    }

    override fun convert(holder: BaseViewHolder, item: UIExtendedGridItemBean) {
        super.convert(holder, item)
        val linearLayout: LinearLayout = holder.itemView as LinearLayout
        // The header check comes first, so in a one-row table row 0 takes the header colour rather
        // than the last-row background.
        if (holder.layoutPosition == 0) {
            linearLayout.setBackgroundResource(this.mHeaderColor)
        } else if (holder.layoutPosition == this.itemCount - 1) {
            linearLayout.setBackgroundResource(2131232227)
        } else {
            linearLayout.setBackgroundResource(2131231493)
        }
        (holder.itemView as LinearLayout).removeAllViews()
        var index = 0
        val iterator: Iterator<String> = item.row.iterator()

        while (iterator.hasNext()) {
            val string = iterator.next()
            val position = index++
            val textView = this.getTextView(string, position != item.row.lastIndex, holder.itemView as LinearLayout)
            val layoutParams = textView.layoutParams
            val params = layoutParams as LinearLayout.LayoutParams
            // If weights is shorter than the row, later cells keep the weight from the inflated
            // layout. A null entry becomes 1.0.
            if (item.weights.size > position) {
                params.weight = item.weights[position] ?: 1.0f
            }

            textView.layoutParams = params
            (holder.itemView as LinearLayout).addView(textView)
        }
    }

    private fun getTextView(text: String, hasRight: Boolean, parent: ViewGroup): LinearLayout {
        val textView = LayoutInflater.from(this.mContext).inflate(2131493622, parent as LinearLayout, false)
        (textView as LinearLayout).run {
            val tittle = textView.findViewById<TextView>(R.id.tittle)
            if (hasRight) {
                textView.setBackgroundResource(2131231495)
            } else {
                textView.background = null
            }
            // An empty or null string shows a dash. Any other text is parsed as HTML.
            if (TextUtils.isEmpty(text)) {
                tittle.text = "—"
            } else {
                tittle.text = Html.fromHtml(text)
            }
        }
        return textView
    }
}
