/*
 * Holds a nested RecyclerView and its own SpecialVehicleSeriesAdapter, both created once for each
 * inflated row view.
 */
package cn.selranix.youshengpad2.ui.menulist.series

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import cn.selranix.youshengpad2.R

class SelectVehicleSeriesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var mRecyclerView: RecyclerView = itemView.findViewById(R.id.recycler_app)
    var mAdapter: SpecialVehicleSeriesAdapter = SpecialVehicleSeriesAdapter(itemView.context)
}
