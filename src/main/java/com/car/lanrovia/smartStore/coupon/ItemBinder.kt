/*
 * Fills one coupon-send record row: a coupon label and name picked from the coupon type, the
 * customer name, the send time, and an action caption plus tap behaviour chosen by the send type.
 * The fragment's list adapter calls bind for each row it shows. The fragment passed in is used
 * only to start an activity from the smart-reminder rows. Send type 1 rows get no arrow and no
 * click handler, type 2 rows open a poster web page, and type 3 rows open PushArriveActivity.
 */
package com.car.lanrovia.smartStore.coupon

import android.content.Intent
import android.text.TextUtils
import android.view.View

import com.car.lanrovia.databinding.ItemSendCouponStatusBinding
import com.car.lanrovia.module.adapter.NoMoreDataUIModuleViewHolder
import com.car.lanrovia.smartStore.beans.SendCouponStatusBean
import com.car.lanrovia.smartStore.pushArrive.PushArriveActivity
import com.car.lanrovia.utils.ActivityJumper
import com.car.lanrovia.utils.DateUtils2
import com.car.lanrovia.utils.formatUserName
import com.talmedex.base.extend.onClick
import app.api.ApiConfig

class ItemBinder(private val fragment: SendCouponSituationFragment) {
    fun bind(
        holder: NoMoreDataUIModuleViewHolder<ItemSendCouponStatusBinding>,
        pos: Int,
        item: SendCouponStatusBean
    ) {

        // Type 1 is treated as a discount coupon, and every other value as a free coupon.
        holder.binding.tvSendCouponType.text =
            if (item.type == 1) "【折扣券】" else "【免费券】"

        // For a type 1 item with discount 8, the name is the discount followed by the coupon
        // suffix, giving 8折券.
        holder.binding.tvSendCouponName.text =
            if (item.type == 1) "${item.discount}折券" else "免费体验券"

        holder.binding.tvSendCouponCustomerName.text =
            item.trueName.formatUserName(item.name, item.sex)

        holder.binding.tvSendCouponTime.text =
            DateUtils2.formatDashDateTime(item.createTime)

        when (item.sendType) {
            1 -> {
                // The action name is added after an underscore only when it is non-empty, so a
                // blank name leaves just the send-type caption.
                holder.binding.tvSendCouponActionName.text =
                    "直接派发" + (if (!TextUtils.isEmpty(item.actionName)) {
                        "_${item.actionName}"
                    } else {
                        ""
                    })
                holder.binding.ivRight.visibility = View.GONE
                // Holders are reused, so clearing the listener stops a row that was earlier bound
                // as type 2 or 3 from keeping that click action.
                holder.binding.root.setOnClickListener(null)

            }

            2 -> {
                holder.binding.tvSendCouponActionName.text =
                    "引流海报" + (if (!TextUtils.isEmpty(item.actionName)) {
                        "_${item.actionName}"
                    } else {
                        ""
                    })

                holder.binding.ivRight.visibility = View.VISIBLE
                holder.binding.root.onClick {
                    // The poster id comes from actionId and is added to the shop H5 base URL as a
                    // query parameter, next to backApp=1.
                    ActivityJumper.openWebPageWithOptions(
                        "",
                        ApiConfig.h5ShopBaseUrl + "saas/poster/make/detail?backApp=1&posterId=${item.actionId}",
                        true,
                        true
                    )
                }

            }

            3 -> {
                holder.binding.ivRight.visibility = View.VISIBLE
                holder.binding.tvSendCouponActionName.text =
                    "智能提醒" + (if (!TextUtils.isEmpty(item.actionName)) {
                        "_${item.actionName}"
                    } else {
                        ""
                    })

                holder.binding.root.onClick {
                    fragment.startActivity(
                        Intent(fragment.context, PushArriveActivity::class.java)
                    )
                }

            }

        }
    }
}
