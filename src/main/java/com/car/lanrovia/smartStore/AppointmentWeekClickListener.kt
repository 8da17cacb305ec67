/*
 * Handles a tap on a day in the appointment week strip. It makes that day the only selected one
 * and reloads the time slots for it. The week position, time adapter, smooth scroller and dialog
 * it uses all belong to the shared BasicsInfoFragment.
 */
package com.car.lanrovia.smartStore

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.car.lanrovia.R
import com.car.lanrovia.databinding.ItemAppointmentWeekBinding
import com.car.lanrovia.smartStore.beans.WeekBean
import com.car.lanrovia.smartStore.carInfo.addCarInfo.WeekAdapter

internal class AppointmentWeekClickListener(private val adapter: WeekAdapter<ItemAppointmentWeekBinding, WeekBean>, private val fragment: BasicsInfoFragment, private val position: Int, private val bean: WeekBean) : (View) -> Unit {
    override fun invoke(it: View) {
        for (weekBean in adapter.list) {
            weekBean.isSelect = false
        }
        fragment.weekSelectPosition = position
        bean.isSelect = true
        adapter.notifyDataSetChanged()

        // Position 0 is today and gets its own slot list, while any other position is loaded as a
        // full day by its index.
        val scrollBean = if (position == 0){
            fragment.getTodayAppointmentTime()
        }else{
            fragment.getFullDayAppointmentTime(position)
        }
        // The slot list and the scroll index come from the same bean, so the rows shown and the
        // scroll target stay in step.
        fragment.timeAdapter.list = scrollBean?.timeBeans!!
        fragment.timeAdapter.notifyDataSetChanged()
        //记录矫正滚动位置
        fragment.smoothScroller.targetPosition = scrollBean?.scrollIndex!!
        //执行矫正滚动
        (fragment.timeSelectDialog?.findViewById<View>(R.id.recyclerview) as RecyclerView).layoutManager?.startSmoothScroll(fragment.smoothScroller)
    }
}
