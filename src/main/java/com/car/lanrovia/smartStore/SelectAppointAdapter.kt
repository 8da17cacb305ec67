/*
 * Binds one appointment row per BookOrderInfo into a list row: the customer's name with a title
 * chosen by sex plus the mobile number, the appointment time, and a check or empty-circle image
 * taken from the item's selected flag. Each row uses the same holder type and layout. The holder
 * looks up its views on every bind and reads the item from the adapter's data at that position.
 */
package com.car.lanrovia.smartStore

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.car.lanrovia.R
import com.car.lanrovia.module.adapter.LauncherRecyclerViewAdapter
import com.car.lanrovia.smartStore.beans.BookOrderInfo

class SelectAppointAdapter constructor(private var mContext: Context) :
    LauncherRecyclerViewAdapter<BookOrderInfo>(mContext) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewHolder {
        // viewType is ignored, so every row gets a LinearViewHolder built on
        // item_window_select_user.
        return LinearViewHolder()
    }

    inner class LinearViewHolder :
        ViewHolder(R.layout.item_window_select_user) {

        /**
         * Nothing is set when getData() returns null or the element at position is null, so in
         * that case the row keeps whatever it last showed.
         */
        override fun onBindView(position: Int) {
            val clRoot = itemView as ConstraintLayout
            val tvName = clRoot.findViewById<TextView>(R.id.tv_name_moblie)
            val tvDate = clRoot.findViewById<TextView>(R.id.number_view)
            val viewAdd = clRoot.findViewById<View>(R.id.view_add)
            val ivPic = clRoot.findViewById<ImageView>(R.id.iv_add)
            getData()?.let {
                // A sex of 1 gives "先生"; any other value, including null, gives "女士".
                it[position]?.let { it1 ->
                    tvName.text =
                        "${it1?.name}${if (it1.sex == 1) "先生" else "女士"}  ${it1.mobile}"
                    // expectTime must be non-null here; when it has seconds of ":00", its last three
                    // characters are cut, so "10:30:00" shows as "10:30".
                    if (it1.expectTime!!.endsWith(":00") && it1.expectTime!!.count { c -> c == ':' } >= 2) {
                        val substring = it1.expectTime!!.substring(0, it1.expectTime!!.length - 3)
                        tvDate.text = "预约时间：${substring}"
                    } else {
                        tvDate.text = "预约时间：${it1.expectTime}"

                    }
                    // The image is only a marker here; the row sets no click handling of its own.
                    ivPic.setImageResource(if (it1.selected) R.drawable.btn_check else R.drawable.shape_circle_cfd2d9)
                }
            }
        }
    }


}
