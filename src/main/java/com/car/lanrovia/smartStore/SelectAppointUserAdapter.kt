/*
 * Binds a list of BookCustomInfo items into rows that show the customer's name, honorific and
 * mobile number, with a check icon or an empty circle depending on the item's selected flag. Each
 * holder finds its views and reads its item from getData() when it is bound, so a row reflects the
 * adapter's data as it was at bind time.
 */
package com.car.lanrovia.smartStore

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.car.lanrovia.R
import com.car.lanrovia.module.adapter.LauncherRecyclerViewAdapter
import com.car.lanrovia.smartStore.beans.BookCustomInfo

class SelectAppointUserAdapter constructor(private var mContext: Context) :
    LauncherRecyclerViewAdapter<BookCustomInfo>(mContext) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewHolder {
        // viewType is ignored, so every row uses the item_select_appoint_user layout.
        return LinearViewHolder()
    }

    inner class LinearViewHolder :
        ViewHolder(R.layout.item_select_appoint_user) {

        override fun onBindView(position: Int) {
            // The item layout's root must be a ConstraintLayout or this cast throws.
            val clRoot = itemView as ConstraintLayout
            val tvName = clRoot.findViewById<TextView>(R.id.tv_name_mobile)
            val ivPic = clRoot.findViewById<ImageView>(R.id.iv_add)
            getData()?.let {
                // A null item leaves the row unbound; any sex other than 1 is shown with 女士.
                it[position]?.let { it1 ->
                    tvName.text =
                        "${it1?.name}${if (it1.sex == 1) "先生" else "女士"}  ${it1.mobile}"
                    ivPic.setImageResource(if (it1.selected) R.drawable.btn_check else R.drawable.shape_circle_cfd2d9)
                }
            }
        }
    }


}
