/*
 * Splits a flat list of menu items into pages, one per pager position. Each page holds a
 * three-column grid showing that page's slice of items. Taps inside a grid are reported through
 * tempOnItemClickListener as (page, position in page).
 */
package cn.selranix.youshengpad2.ui.menulist.series

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.selranix.youshengpad2.R
import cn.selranix.youshengpad2.ui.menulist.UIMenuItemBean
import cn.selranix.youshengpad2.ui.menulist.series.SpecialFunctionMenuFragment.Companion.pageSize
import java.util.Vector

class VehicleViewPager2Adapter(context: Context, pageSize: Int) :
    RecyclerView.Adapter<SelectVehicleSeriesViewHolder>() {
    var mData = Vector<UIMenuItemBean>()
        set(value) {
            // Copies the elements into this adapter's own Vector instead of keeping the caller's
            // reference.
            field.clear()
            field.addAll(value)
        }
    var mContext = context
    var mPageSize = pageSize

    var tempOnItemClickListener: ((Int, Int) -> Unit)? = null

    override fun getItemCount(): Int {
        // Rounds up, e.g. 25 items with 12 per page gives (25 + 11) / 12 = 3 pages, and an empty
        // list gives 0.
        return (mData.size + (pageSize - 1)) / pageSize
    }

    fun refreshData(data: Vector<UIMenuItemBean>) {
        mData = data
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: SelectVehicleSeriesViewHolder, position: Int) {
        // 每页要装12个车系
        holder.mRecyclerView.layoutManager = GridLayoutManager(mContext, 3, RecyclerView.VERTICAL, false)
        // The listener captures this page's position, so the caller can rebuild the flat index.
        holder.mAdapter.setOnItemClickListener { _, _, position1 ->
            tempOnItemClickListener?.invoke(position, position1)
        }
        holder.mRecyclerView.adapter = holder.mAdapter
        val rangeEnd = (position + 1) * pageSize
        // Clamps the last page: with 25 items, page 2 has rangeEnd 36, so e becomes 25 and the
        // slice holds item 24 alone.
        val e = if (rangeEnd - 1 >= mData.size) mData.size else rangeEnd
        // The slice is copied into a new Vector before it goes to the inner adapter.
        holder.mAdapter.setData(Vector(mData.subList(position * pageSize, e)))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectVehicleSeriesViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.ui_alpha_fragment_card_recyclerview, parent, false)
        return SelectVehicleSeriesViewHolder(view)
    }

    companion object {
        private const val TAG = "VehicleViewPager2Adapter"
    }
}
