/*
 * Shows a popup with two choices: one opens AddNewAppointmentActivity, and the other runs the
 * callback passed in by the creator. A tap on the content view outside the inner rootLayout
 * dismisses the popup, while rootLayout swallows its own taps. Callers use showAtBottomOf to place
 * it.
 */
package com.car.lanrovia.dialog

import android.app.Activity
import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.car.lanrovia.R
import com.car.lanrovia.databinding.PopupCatchCarBinding
import com.car.lanrovia.smartStore.AddNewAppointmentActivity
import com.talmedex.base.utils.ScreenUtils

class CatchCarPopup(val context: Activity,
                    private val pickCarCallBack: () -> Unit) : PopupWindow(context) {

    val binding by lazy { PopupCatchCarBinding.inflate(LayoutInflater.from(context)) }

    init {
        contentView = binding.root
        contentView.setOnClickListener { dismiss() }
        // rootLayout's empty listener consumes taps so they never reach the content view's dismiss
        // listener.
        binding.apply {
            // Intentionally consumes clicks without any action
            rootLayout.setOnClickListener {

            }
            llAddNewBook.setOnClickListener {
                val intent = Intent(context, AddNewAppointmentActivity::class.java)
                context.startActivity(intent)
            }
            llPickCar.setOnClickListener {
                pickCarCallBack.invoke()
            }
        }
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true
        isFocusable = true
        isTouchable = true
        // PopupWindow needs a background drawable for outside-touch dismissal to work on older API
        // levels.
        setBackgroundDrawable(context.getDrawable(R.drawable.pop_select_date_bg))
    }

    fun showAtBottomOf(view: View) {
        // Showing before the activity window is attached would throw BadTokenException, so this
        // returns silently instead.
        if (  context.window.decorView.windowToken==null)return

        // With Gravity.BOTTOM the y offset of 140dp is measured up from the bottom edge; the x
        // offset of 180 is raw pixels.
        showAtLocation(view, Gravity.BOTTOM, 180, ScreenUtils.dpToPxInt(context,140f) )
    }
}
