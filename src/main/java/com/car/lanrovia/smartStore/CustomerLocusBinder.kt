/*
 * Binds one customer trajectory row, used both inline on the MarketingHelperFragment summary and
 * in its all-trajectory dialog. Each row shows what was viewed and when, and offers an add button.
 */
package com.car.lanrovia.smartStore

import com.car.lanrovia.databinding.ItemCustomerLocusBinding
import com.car.lanrovia.module.adapter.AddCarModuleAdapter
import com.car.lanrovia.module.adapter.AddCarModuleViewHolder
import com.car.lanrovia.smartStore.beans.CustomerLocusBean
import com.car.lanrovia.utils.DateUtils2
import com.talmedex.base.extend.onClick

class CustomerLocusBinder(private val fragment: MarketingHelperFragment) {
    fun bindItem(
        adapter: AddCarModuleAdapter<ItemCustomerLocusBinding, CustomerLocusBean>,
        holder: AddCarModuleViewHolder<ItemCustomerLocusBinding>,
        position: Int,
        item: CustomerLocusBean
    ) {
        // The title joins the view type, the category in brackets and the project name, for
        // example "T -【C】P".
        holder.binding.tvTitle.text = "${item.viewType} -【${item.categoryName}】${item.projectName}"

        val time = "查看时间 " + DateUtils2.formatDashDate(item.viewTime)
        holder.binding.tvTime.text = time

        // The whole trajectory bean is passed to addProject. The host must be
        // AddNewAppointmentActivity with a basics-info fragment, or the cast or the !! throws.
        holder.binding.ivAddProject.onClick {
            val projectBasic = (fragment.requireActivity() as AddNewAppointmentActivity).getBasicsInfoFragment()!!
            projectBasic.addProject(item)
        }
    }
}
