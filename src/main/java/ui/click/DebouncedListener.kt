package ui.click

import android.os.SystemClock
import android.view.View

/**
 * A click listener that passes a click on to block only when at least intervalMills ms have gone by
 * since the last click it passed on; quicker clicks are dropped.
 */
fun createDebouncedListener(intervalMills: Long, block: (View) -> Unit): View.OnClickListener {
    var lastClickTime = 0L
    return View.OnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime == 0L || now - lastClickTime >= intervalMills) {
            lastClickTime = now
            block(view)
        }
    }
}
