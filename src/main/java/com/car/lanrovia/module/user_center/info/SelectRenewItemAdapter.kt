/*
 * Binds each Goods item to a row showing its name, price, a validity line, a selection mark and a
 * rounded picture. Every row uses the same view holder and layout.
 */
package com.car.lanrovia.module.user_center.info

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.car.lanrovia.R
import com.car.lanrovia.module.adapter.LauncherRecyclerViewAdapter
import com.car.lanrovia.module.user_center.Goods
import com.talmedex.base.extend.load
import com.talmedex.base.utils.ScreenUtils

class SelectRenewItemAdapter(private var mContext: Context) : LauncherRecyclerViewAdapter<Goods>(mContext) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return LinearViewHolder()
    }

    inner class LinearViewHolder : ViewHolder(R.layout.user_obd_item_select_goods) {
        override fun onBindView(position: Int) {
            val itemView = itemView as ConstraintLayout

            val tvName = itemView.findViewById<TextView>(R.id.tv_obd_name)
            val tvPrice = itemView.findViewById<TextView>(R.id.tv_price)
            val tvTime = itemView.findViewById<TextView>(R.id.tv_out_data)
            val ivIcon = itemView.findViewById<ImageView>(R.id.iv_obd_icon)
            val ivSelect = itemView.findViewById<ImageView>(R.id.iv_select)
            val mData = data
            // Missing data or a null entry leaves the row unbound.
            if(mData == null || mData[position] == null) return
            var goods = mData[position]
            // Codes 1 to 5 map to day, week, month, quarter and year; any other code yields an
            // empty unit.
            val typeStr = when (goods.timeUnit) {
                1 -> "天"
                2 -> "周"
                3 -> "月"
                4 -> "季"
                5 -> "年"
                else -> ""
            }
            // Type 2 shows a period, for example number 3 with timeUnit 3 gives "有效期：3月". Every
            // other type shows a use count, for example number 5 gives "有效次数5次".
            if(goods.type == 2){
                tvTime.text = "有效期：" + goods.number + typeStr
            }else {
                tvTime.text = "有效次数" + goods.number + "次"
            }
            tvPrice.text = goods.salesPrice
            tvName.text = goods.goodsName
            // The check icon marks a selected item; unselected items get choose_icon.
            ivSelect.setImageResource(if(goods.selected) R.drawable.item_obd_check_icon else R.drawable.choose_icon)
            // The icon only loads when the first picture URL is non-empty. Otherwise the default
            // icon is shown.
            val firstUrl = goods.showPictureUrls.getOrNull(0)
            // The corner radius is 8dp converted to pixels for the current screen density.
            if(!firstUrl.isNullOrEmpty()) ivIcon.load(firstUrl, R.drawable.icon_default_car, radius = ScreenUtils.dp2px(mContext.resources, 8f).toInt())
            else ivIcon.setImageResource(R.drawable.icon_default_car)

        }
    }
}
