/*
 * Creates the view binding for one appointment time row, inflated into the parent without
 * attaching it to the parent.
 */
package com.car.lanrovia.smartStore

import android.view.ViewGroup
import com.car.lanrovia.databinding.ItemAppointmentTimeBinding
import com.talmedex.base.extend.layoutInflater

object AppointmentTimeInflater : (ViewGroup, Int) -> ItemAppointmentTimeBinding {
    override fun invoke(parent: ViewGroup, viewType: Int)= ItemAppointmentTimeBinding.inflate(parent.layoutInflater(), parent, false)
}
