/*
 * Bind callback for WeekAdapter rows, written as a function object that the adapter invokes for
 * each row. It writes the date label, sets the row background from the item's isSelect flag and
 * attaches an AppointmentWeekClickListener. That listener receives the adapter, the owning
 * fragment, the position and the item.
 */
package com.car.lanrovia.smartStore

import com.car.lanrovia.R
import com.car.lanrovia.databinding.ItemAppointmentWeekBinding
import com.car.lanrovia.smartStore.beans.WeekBean
import com.car.lanrovia.smartStore.carInfo.addCarInfo.WeekAdapter
import com.car.lanrovia.smartStore.carInfo.addCarInfo.WeekViewHolder
import com.talmedex.base.extend.onClick

class WeekItemBinder(private val fragment: BasicsInfoFragment) : (WeekAdapter<ItemAppointmentWeekBinding, WeekBean>, WeekViewHolder<ItemAppointmentWeekBinding>, Int, WeekBean) -> Unit {
    override fun invoke(adapter: WeekAdapter<ItemAppointmentWeekBinding, WeekBean>, holder: WeekViewHolder<ItemAppointmentWeekBinding>, position: Int, item: WeekBean) {
        item.run {
            with(holder.binding.appointmentWeek) {
                // With monthDay "03-14" and week "Mon", the label reads "03-14  (Mon)", with two
                // spaces before the parenthesis.
                text = "$monthDay  ($week)"
            }

            // Both branches set a background so that a recycled row does not keep the previous
            // item's selection look.
            if (isSelect) {
                holder.itemView.setBackgroundResource(R.drawable.shape_bg_f0f2ff_f5f6fa_round_8)
            } else {
                holder.itemView.setBackgroundResource(R.drawable.shape_bg_ffffff_f5f6fa_round_8)
            }

            // Each bind makes a new listener, so the listener holds the current position and item.
            holder.binding.appointmentWeek.onClick(func = AppointmentWeekClickListener(adapter, fragment, position, this))
        }
    }
}
