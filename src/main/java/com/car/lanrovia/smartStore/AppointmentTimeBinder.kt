/*
 * Binds one appointment time slot row in a TimeAdapter and handles a tap on it. Binding and taps
 * share state on BasicsInfoFragment, which holds the chosen positions, the time dialog and the
 * time field.
 */
package com.car.lanrovia.smartStore

import android.view.View
import com.car.lanrovia.R
import com.car.lanrovia.databinding.ItemAppointmentTimeBinding
import com.car.lanrovia.smartStore.beans.TimeBean
import com.car.lanrovia.smartStore.beans.WeekBean
import com.car.lanrovia.smartStore.carInfo.addCarInfo.TimeAdapter
import com.car.lanrovia.smartStore.carInfo.addCarInfo.TimeViewHolder
import com.talmedex.base.extend.onClick

class AppointmentTimeBinder(private val fragment: BasicsInfoFragment) : (TimeAdapter<ItemAppointmentTimeBinding, TimeBean>, TimeViewHolder<ItemAppointmentTimeBinding>, Int, TimeBean) -> Unit {
    override fun invoke(adapter: TimeAdapter<ItemAppointmentTimeBinding, TimeBean>, holder: TimeViewHolder<ItemAppointmentTimeBinding>, position: Int, item: TimeBean) {
        holder.binding.appointmentTime.text = item.time
        // The selected flag decides both the icon and the text color, so redrawing after the flag
        // changes is enough to update every row.
        if (item.isSelect) {
            holder.binding.selectIcon.visibility = View.VISIBLE
            holder.binding.appointmentTime.setTextColor(holder.itemView.resources.getColor(R.color.dc4000e))
        } else {
            holder.binding.selectIcon.visibility = View.GONE
            holder.binding.appointmentTime.setTextColor(holder.itemView.resources.getColor(R.color.d2174e0))
        }
        holder.itemView.onClick {
            // Clearing every flag first keeps the choice to one slot, so after
            // notifyDataSetChanged only this row shows the icon.
            for (bean in adapter.list) {
                bean.isSelect = false
            }
            fragment.timeSelectPosition = position
            item.isSelect = true
            adapter.notifyDataSetChanged()

            fragment.timeSelectDialog?.dismiss()
            // The field gets the monthDay of the week entry at weekSelectPosition, one space, then
            // this slot's time, so it uses whichever day is currently recorded as chosen.
            fragment.binding.edtTimeSearch.setText((fragment.weekList[fragment.weekSelectPosition] as WeekBean).monthDay + " " +  item.time)
        }
    }
}
