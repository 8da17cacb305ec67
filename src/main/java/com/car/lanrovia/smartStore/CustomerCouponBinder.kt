/*
 * Binds one row of the inline coupon list on the MarketingHelperFragment summary, which holds at
 * most two coupons. The labels, the validity range and the project text are built the same way as
 * in the all-coupons dialog. showDetail on the bean keeps the expand state, and a tap on the row
 * routes the coupon's projects to the chooser or straight to the host activity.
 */
package com.car.lanrovia.smartStore

import android.view.View
import com.car.lanrovia.databinding.ItemCustomerCouponInfoBinding
import com.car.lanrovia.module.adapter.AddCarModuleAdapter
import com.car.lanrovia.module.adapter.AddCarModuleViewHolder
import com.car.lanrovia.smartStore.beans.CouponInfoBean
import com.car.lanrovia.utils.DateUtils2
import com.talmedex.base.extend.onClick

class CustomerCouponBinder(private val fragment: MarketingHelperFragment) {
    fun bindItem(
        adapter: AddCarModuleAdapter<ItemCustomerCouponInfoBinding, CouponInfoBean>,
        holder: AddCarModuleViewHolder<ItemCustomerCouponInfoBinding>,
        position: Int,
        item: CouponInfoBean
    ) {
        // Only type 1 is a discount, showing its value plus a suffix. Any other type shows the
        // free label.
        val num: String = if(item.type == 1){
            "${item.discount}折"
        }else {
            "免费"
        }
        holder.binding.tvDiscountNum.text = num

        val couponTitle = if(item.type == 1){
            "折扣券"
        }else {
            "免费体验券"
        }
        holder.binding.tvCouponTitle.text = couponTitle

        // The begin and end dates are joined with "~" into one validity range.
        val startTime = DateUtils2.formatDotDate(item?.beginTime)
        val endTime = DateUtils2.formatDotDate(item?.endTime)
        var couponTime = "$startTime~$endTime"
        holder.binding.tvCouponTime.text = couponTime

        var couponAbout = ""
        var couponAboutDetail = ""
        //券适用的项目
        item.projects?.forEachIndexed { index, projectBean ->
            if(index == 0){
                // With projects X and Y this gives the detail "1:X", "2:Y" on two lines and the
                // summary "X、Y". With a null list both stay empty.
                couponAbout += "${index+1}:${projectBean.projectName}"
                couponAboutDetail += projectBean.projectName
            }else{
                couponAbout += "\n${index+1}:${projectBean.projectName}"
                couponAboutDetail += "、${projectBean.projectName}"
            }
        }
        holder.binding.tvCouponAbout.text = "适用范围：$couponAboutDetail"
        holder.binding.tvCouponAboutDetail.text = couponAbout
        holder.binding.couponAboutLayout.onClick {
            item.showDetail = !item.showDetail
            holder.binding.tvCouponAboutDetail.visibility = if(item.showDetail) View.VISIBLE else View.GONE
        }
        // Reapplied on each bind so a reused row reflects this item's flag, not the previous
        // item's.
        holder.binding.tvCouponAboutDetail.visibility = if(item.showDetail) View.VISIBLE else View.GONE

        //点击券，将项目添加到车子里面
        holder.binding.root.onClick {
            // For two or more projects this dismisses the all-coupons dialog if one is open (the
            // field may be null), then opens the chooser. A single project is added directly, and
            // none leaves the click without effect.
            if ((item.projects?.size ?: 0) > 1) {
                //弹窗 选择优惠券适用的项目
                fragment.customerCouponDialog?.dismiss()
                fragment.showCouponProjectPop(item)
            } else if (!item.projects.isNullOrEmpty()) {
                val projectBasic = (fragment.requireActivity() as AddNewAppointmentActivity).getBasicsInfoFragment()!!
                projectBasic.addProject(item.projects[0])
            }
        }
    }
}
