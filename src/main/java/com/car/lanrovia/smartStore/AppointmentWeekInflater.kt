/*
 * Creates the view binding for one day in the appointment week strip, inflated into the parent
 * without attaching it to the parent.
 */
package com.car.lanrovia.smartStore

import android.view.ViewGroup
import com.car.lanrovia.databinding.ItemAppointmentWeekBinding
import com.talmedex.base.extend.layoutInflater

object AppointmentWeekInflater : (ViewGroup, Int) -> ItemAppointmentWeekBinding {
    override fun invoke(parent: ViewGroup, viewType: Int)= ItemAppointmentWeekBinding.inflate(parent.layoutInflater(), parent, false)
}
