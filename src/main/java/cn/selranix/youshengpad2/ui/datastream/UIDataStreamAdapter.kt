/*
 * RecyclerView adapter that renders each UIDataStreamItemBean as a horizontal row of cells built
 * from its row strings. setData recomputes isAllUnitEmpty, then notifies UnitJudgeCallback, and
 * onBindView reads that flag to drop cell index 2 from every row. Each bind clears the row and
 * inflates fresh cells, giving the first a selection icon and the second the item's valueColor and
 * valueStyle. Row backgrounds alternate by position, give the first and last rows their own
 * shapes, and selectedIndex overrides them for one highlighted row.
 */
package cn.selranix.youshengpad2.ui.datastream

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.LayerDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import cn.selranix.youshengpad2.R

import app.log2.LogUtils

import com.car.lanrovia.module.adapter.LauncherRecyclerViewAdapter

import java.util.Vector

class UIDataStreamAdapter(
    private val mContext: Context,
    val hasHeader :Boolean,
    private val unitJudgeCallback: UnitJudgeCallback,
    var selectedIndex: Int = -1,
    var currentWeights: Vector<Float>) : LauncherRecyclerViewAdapter<UIDataStreamItemBean>(mContext) {
    
    /**
     * True when no item has a non-empty unit; recomputed on every setData and read during binding
     * to omit cell index 2.
     */
    var isAllUnitEmpty:Boolean? = false

    interface UnitJudgeCallback {
        fun unitJudgeCall()
    }
    
    companion object {
        private const val TAG = "UIDataStreamAdapter"
    }
    
    override fun setData(value: MutableList<UIDataStreamItemBean>?) {
        super.setData(value)
        isAllUnitEmpty = computeAllUnitEmpty()
        unitJudgeCallback?.unitJudgeCall()
    }
    
    /**
     * Returns false at the first item whose unit has text, and true otherwise, including for an
     * empty list; isEmptyUnit is in fact true when the unit is non-empty. The !! throws if data is
     * null here.
     */
    private fun computeAllUnitEmpty(): Boolean {
        data!!.forEach {
            var isEmptyUnit = it.unit.isNotEmpty()
            if (isEmptyUnit) return false
        }
        
        return true
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
       return LinearViewHolder()
    }

    inner class LinearViewHolder: ViewHolder(R.layout.view_uidatastream_layout) {
        /**
         * Builds a plain text cell: showDivider picks the bordered background, otherwise the
         * background is cleared, and out-of-range items get the error color.
         */
        private fun getTextView(title: String?, showDivider: Boolean, isInRange: Boolean = true): LinearLayout {
            // Inflating against itemView with attachToRoot false gives the cell
            // LinearLayout.LayoutParams without adding it, which the weight code in onBindView
            // casts to.
            val textView = LayoutInflater.from(mContext).inflate(R.layout.view_text_title, itemView as LinearLayout,false)
            textView as LinearLayout
            
            val textTitle = textView.findViewById<TextView>(R.id.textTitle)
            val textContent = textView.findViewById<TextView>(R.id.text2)
            if (showDivider) {
                textView.setBackgroundResource(R.drawable.shape_bg_fill_border_shallow_gray_shallow)
            } else {
                textView.background = null
            }
            
            if (TextUtils.isEmpty(title)) {
                textTitle.text= "—"
            } else {
                textTitle.text = title
            }
            if (isInRange) {
                textTitle.setTextColor(itemView.resources.getColor(R.color.primaryColor))
            } else {
                textTitle.setTextColor(itemView.resources.getColor(R.color.red_error))
            }
            
            return textView
        }

        /**
         * Same as getTextView except that the in-range color comes from the caller's valueColor
         * and a valueStyle of 1 makes the text bold.
         */
        private fun getValueTextView(
            title: String?,
            showDivider: Boolean,
            valueColor: Int,
            valueStyle: Long,
            isInRange: Boolean = true,
        ): LinearLayout {
            val textView = LayoutInflater.from(mContext).inflate(R.layout.view_text_title, itemView as LinearLayout, false)
            textView as LinearLayout

            val textTitle = textView.findViewById<TextView>(R.id.textTitle)
            val textContent = textView.findViewById<TextView>(R.id.text2)
            if (showDivider) {
                textView.setBackgroundResource(R.drawable.shape_bg_fill_border_shallow_gray_shallow)
            } else {
                textView.background = null
            }

            if (TextUtils.isEmpty(title)) {
                textTitle.text = "—"
            } else {
                textTitle.text = title
            }

            if (isInRange) {
                textTitle.setTextColor(valueColor)
            } else {
                textTitle.setTextColor(itemView.resources.getColor(R.color.red_error))
            }
            
            // No else branch is needed, because each bind inflates a fresh view, so bold never
            // carries over to another row.
            if (valueStyle == 1L) {
                textTitle.setTypeface(null, Typeface.BOLD) //加粗
            }

            return textView
        }
        

        override fun onBindView(position: Int) {
            // Stripe parity: without a header, position 0 is even and gets the normal drawables;
            // with hasHeader the parity flips, so position 0 gets the gray ones.
            var bEven = position % 2 == 0
            if (hasHeader) {
                bEven = !bEven
            }
            val background_top = if (bEven) {
                R.drawable.bkg_data_stream_top_normal
            } else {
                R.drawable.bkg_data_stream_top_gray
            }

            val background_bottom = if (bEven) {
                R.drawable.bkg_data_stream_bottom_normal
            } else {
                R.drawable.bkg_data_stream_bottom_gray
            }

            val background_center = if (bEven) {
                R.drawable.bkg_data_stream_center_normal
            } else {
                R.drawable.bkg_data_stream_center_gray
            }
    
            // A lone item without header gets the all-round shape; the last position gets the
            // bottom shape, even if it is also position 0 with a header; position 0 gets the top
            // shape only without a header. For three items without header, positions 0, 1, 2 get
            // top normal, center gray, bottom normal.
            if (itemCount == 1 && !hasHeader) {
                itemView.setBackgroundResource(R.drawable.bkg_data_stream_all)
            } else if (position == itemCount -1) {//底部
                itemView.setBackgroundResource(background_bottom)
            } else if (position == 0 && !hasHeader){//顶部
                itemView.setBackgroundResource(background_top)
            } else {//中间
                itemView.setBackgroundResource(background_center)
            }
            
            val item: UIDataStreamItemBean = getItem(position)
            LogUtils.info(TAG, "value:${item.value},range:${item.range}")
            val isInRange: Boolean = item.valueIsInRange
            LogUtils.info(TAG, "isInRange:${isInRange}")
            
            (itemView as LinearLayout).removeAllViews()
            // The previous bind's cells were removed just above, since a recycled holder keeps its
            // old children; cells are then rebuilt from item.row in order.
            item.row.forEachIndexed { i, s ->
                if (i == 0) { //查询项
                    // The first cell shows the query name with a check or circle icon depending on
                    // isSelect, and always uses the bordered background.
                    val textView = LayoutInflater.from(mContext).inflate(R.layout.view_radio_title, itemView as LinearLayout,false)
                    textView as LinearLayout

                    val textTitle = textView.findViewById<TextView>(R.id.tv_ecu_name)
                    val textRadio = textView.findViewById<ImageView>(R.id.cb_is_select)
                    textTitle.text = s
                    if (isInRange) {
                        textTitle.setTextColor(itemView.resources.getColor(R.color.primaryColor))
                    } else {
                        textTitle.setTextColor(itemView.resources.getColor(R.color.red_error))
                    }
                    
                    if (item.isSelect) {
                        textRadio.setImageResource(R.drawable.ic_check)
                    } else {
                        textRadio.setImageResource(R.drawable.ic_dayuan)
                    }
                    textView.setBackgroundResource(R.drawable.shape_bg_fill_border_shallow_gray_shallow)

                    val layoutParams = textView.layoutParams as LinearLayout.LayoutParams

                    // The adapter-wide currentWeights wins when it has entries, otherwise the
                    // item's weights are used; a weight is applied only if that list has more than
                    // i entries, so cell index 2 with a two-entry list keeps its inflated weight.
                    // The !! throws when currentWeights is empty and item.weights is null.
                    var currentWeight = if (currentWeights.isNullOrEmpty() || currentWeights.size <= 0) item.weights else currentWeights
                    if (currentWeight?.size!! > i) {
                        layoutParams.weight = currentWeight?.get(i)?:1f
                    }
                    textView.layoutParams = layoutParams

                    (itemView as LinearLayout).addView(textView)
                    
                } else if (i == 1) { //结果项-value
                    val textView = getValueTextView(s, i != item.row.size -1, item.valueColor, item.valueStyle, isInRange)
                    val layoutParams = textView.layoutParams as LinearLayout.LayoutParams

                    var currentWeight = if (currentWeights.isNullOrEmpty() || currentWeights.size <= 0) item.weights else currentWeights
                    if (currentWeight?.size!! > i) {
                        layoutParams.weight = currentWeight?.get(i)?:1f
                    }
                    textView.layoutParams = layoutParams

                    (itemView as LinearLayout).addView(textView)
                    
                } else {
                    // When every item lacks a unit, cell index 2 is skipped in all rows, so the
                    // columns stay aligned across rows.
                    if (isAllUnitEmpty == true && i == 2) {
                    
                    } else {
                        val textView = getTextView(s, i != item.row.size -1, isInRange)
                        val layoutParams = textView.layoutParams as LinearLayout.LayoutParams

                        var currentWeight = if (currentWeights.isNullOrEmpty() || currentWeights.size <= 0) item.weights else currentWeights
                        if (currentWeight?.size!! > i) {
                            layoutParams.weight = currentWeight?.get(i)?:1f
                        }
                        textView.layoutParams = layoutParams

                        (itemView as LinearLayout).addView(textView)
                    }
                   
                }
            }
            
            // This runs after the striped background is set, so the selected row's ring background
            // replaces it and a blue border is layered on as foreground. Other rows clear the
            // foreground because a recycled view may still carry it.
            if (selectedIndex == position) {
                itemView.setBackgroundResource(R.drawable.shape_bg_fill_border_black_deep_shallow_white_normal_ring)
                (itemView as LinearLayout).foreground = LayerDrawable(
                    arrayOf(
                        itemView.resources.getDrawable(
                            R.drawable.shape_bg_border_round_blue, null
                        )
                    )
                )
            } else {
                (itemView as LinearLayout).foreground = null
            }
        }
    }
}
