/*
 * Binds one row of the coupon project chooser that MarketingHelperFragment.showCouponProjectPop
 * opens. Each row shows a project name, and its add icon adds that project to the basics-info
 * fragment of the host activity.
 */
package com.car.lanrovia.smartStore

import android.view.View
import com.car.lanrovia.databinding.ItemCouponProjectBinding
import com.car.lanrovia.module.adapter.AddCarModuleAdapter
import com.car.lanrovia.module.adapter.AddCarModuleViewHolder
import com.car.lanrovia.smartStore.beans.CatchCarRecordProject

class CouponProjectBinder(private val fragment: MarketingHelperFragment) {
    fun bindItem(
        adapter: AddCarModuleAdapter<ItemCouponProjectBinding, CatchCarRecordProject>,
        holder: AddCarModuleViewHolder<ItemCouponProjectBinding>,
        position: Int,
        item: CatchCarRecordProject
    ) {
        holder.binding.tvCouponProjectFirst.text = item.projectName;

        // The chooser dialog stays open after an add, so several projects can be added before
        // confirm closes it.
        holder.binding.ivCouponProjectFirst.setOnClickListener {
            addCouponProjectOnClick(fragment, item, it)
        }
    }

    /**
     * This needs AddNewAppointmentActivity as host and a non-null basics-info fragment. Otherwise
     * the cast or the !! throws.
     */
    private fun addCouponProjectOnClick(
        fragment: MarketingHelperFragment,
        item: CatchCarRecordProject,
        view: View
    ) {
        (fragment.requireActivity() as AddNewAppointmentActivity).getBasicsInfoFragment()!!
            .addProject(item)
    }
}
