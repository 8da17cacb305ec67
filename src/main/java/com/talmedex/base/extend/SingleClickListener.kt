/*
 * Drops a click that arrives within fast milliseconds of the last one, timed by the shared
 * top-level lastClickTime.
 */
package com.talmedex.base.extend

import android.view.View

abstract class SingleClickListener(private val fast: Long = 500): View.OnClickListener {
    abstract fun onSingleClick(v: View)

    override fun onClick(v: View?) {
        if (v != null) {
            val time = System.currentTimeMillis()
            if (time - lastClickTime > fast) {
                onSingleClick(v)
            }
            // Set on dropped clicks too, so steady fast tapping stays blocked.
            lastClickTime = time
        }
    }
}
