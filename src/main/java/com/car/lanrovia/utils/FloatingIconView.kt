package com.car.lanrovia.utils

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView

/**
 * A round action icon that floats over the bottom-right corner of an activity's content. It is
 * added on the first show and taken off again with removeFromWindow.
 */
class FloatingIconView(private val activity: Activity, bgRes: Int) : AppCompatImageView(activity) {

    init {
        setBackgroundResource(bgRes)
        isClickable = true
    }

    fun setBg(bgRes: Int) {
        setBackgroundResource(bgRes)
    }

    fun show() {
        if (parent == null) {
            val size = (56 * resources.displayMetrics.density).toInt()
            val margin = (24 * resources.displayMetrics.density).toInt()
            val params = FrameLayout.LayoutParams(size, size, Gravity.BOTTOM or Gravity.END)
            params.setMargins(margin, margin, margin, margin)
            activity.findViewById<ViewGroup>(android.R.id.content)?.addView(this, params)
        }
        visibility = View.VISIBLE
    }

    fun hide() {
        visibility = View.GONE
    }

    fun removeFromWindow() {
        (parent as? ViewGroup)?.removeView(this)
    }
}
