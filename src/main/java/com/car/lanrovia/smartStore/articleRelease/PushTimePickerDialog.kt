/*
 * Adds button handling to the b_2 picker dialog: cancel calls C and dismisses, while confirm first
 * rejects an hour that is not later than the current hour today, then calls D and dismisses. A
 * rejection shows a toast and leaves the dialog open.
 */
package com.car.lanrovia.smartStore.articleRelease

import android.view.View
import com.car.lanrovia.R
import com.talmedex.base.utils.ToastUtil
import java.util.Calendar
import u3.h_2
import picker.b_2

class PushTimePickerDialog(activity: CreateOrEditAutoPushActivity?) : b_2(activity) {

    override fun onClick(v: View?) {

        // v!! throws if the click carries no view.
        when (v!!.id) {
            R.id.wheel_picker_cancel_btn -> {
                h_2.a("cancel clicked")
                C()
                dismiss()
            }
            R.id.wheel_picker_ok_btn -> {
                h_2.a("ok clicked")
                val selectedYear: Int = l.selectedYear
                val selectedMonth: Int = l.selectedMonth
                val selectedDay: Int = l.selectedDay
                val selectedHour: Int = l.selectedHour

                val calendar: Calendar = Calendar.getInstance()
                val currentYear: Int = calendar.get(Calendar.YEAR)
                // Calendar.MONTH is zero-based, so 1 is added before comparing with the selected
                // month.
                val currentMonth: Int = calendar.get(Calendar.MONTH)+1
                val currentDay: Int = calendar.get(Calendar.DAY_OF_MONTH)
                val currentHour: Int = calendar.get(Calendar.HOUR_OF_DAY)

                // Only today is checked here: at 14:20, hour 14 today is rejected and hour 15
                // accepted, while any later day passes.
                if (selectedYear  == currentYear && selectedMonth  == currentMonth && selectedDay  == currentDay && selectedHour <= currentHour){
                    ToastUtil.toastText("推送时间不得早于当前时间，请重新选择")
                    return
                }

                h_2.a("ok clicked")
                D()
                dismiss()
            }
        }
    }
}
