/*
 * Binds one row of the full history-project dialog. The row shows the project name and its last
 * service time, formatted with dashes. Its add icon adds that history entry to the basics-info
 * fragment of the host AddNewAppointmentActivity.
 */
package com.car.lanrovia.smartStore

import android.view.View
import com.car.lanrovia.databinding.ItemHistoryProjectBinding
import com.car.lanrovia.module.adapter.AddCarModuleAdapter
import com.car.lanrovia.module.adapter.AddCarModuleViewHolder
import com.car.lanrovia.smartStore.beans.HistoryProjectBean
import com.car.lanrovia.utils.DateUtils2

class HistoryProjectBinder(private val fragment: MarketingHelperFragment) {
    fun bindItem(
        adapter: AddCarModuleAdapter<ItemHistoryProjectBinding, HistoryProjectBean>,
        holder: AddCarModuleViewHolder<ItemHistoryProjectBinding>,
        position: Int,
        item: HistoryProjectBean
    ) {
        holder.binding.tvHistoryProjectFirst.text = item.projectName
        holder.binding.tvHistoryProjectTimeFirst.text = "上次施工时间 " + DateUtils2.formatDashDate(item.updateTime)

        // The listener captures this item, so a reused row adds the item of its latest bind.
        holder.binding.ivHistoryProjectFirst.setOnClickListener {
            addHistoryProjectOnClick(fragment, item, it)
        }
    }

    /**
     * This requires AddNewAppointmentActivity as host and a non-null basics-info fragment.
     * Otherwise the cast or the !! throws.
     */
    private fun addHistoryProjectOnClick(
        fragment: MarketingHelperFragment,
        item: HistoryProjectBean,
        view: View
    ) {
        (fragment.requireActivity() as AddNewAppointmentActivity).getBasicsInfoFragment()!!
            .addProject(item)
    }
}
