/*
 * Renders name/value rows in a RecyclerView. The base LauncherRecyclerViewAdapter supplies getItem
 * and data, and each row uses the linear menu-item layout with a type label, a detail label and a
 * divider view.
 */
package cn.selranix.youshengpad2.ui.vehicleinfo

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import ca.Keep2 as n_2

import cn.selranix.youshengpad2.R
import cn.selranix.youshengpad2.common.view.goneView
import cn.selranix.youshengpad2.common.view.showView

import com.car.lanrovia.module.adapter.LauncherRecyclerViewAdapter

@n_2
class UIVehicleInfoListAdapter(context: Context) : LauncherRecyclerViewAdapter<UIVehicleInfoListBean>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return LinearViewHolder()
    }

    inner class LinearViewHolder : ViewHolder(R.layout.fragment_v2_menu_item_linear) {
        private val mtvType: TextView = itemView.findViewById(R.id.tv_type)
        private val mtvTypeDetail: TextView = itemView.findViewById(R.id.tv_type_detail)
        private val mLineView: View = itemView.findViewById(R.id.view_line)

        override fun onBindView(position: Int) {
            // A null item returns before any view is touched, so a recycled row keeps whatever
            // text it last showed.
            val itemData = getItem(position) ?: return
            mtvType.text = itemData.name
            mtvTypeDetail.text = itemData.content

            // The last row has no divider line
            if (data?.size == position + 1) {
                // Reached only when position + 1 equals the list size, e.g. position 2 of three
                // items; if data is null the comparison is false and every row shows its divider.
                mLineView.goneView()
            } else {
                mLineView.showView()
            }
        }

    }
}
