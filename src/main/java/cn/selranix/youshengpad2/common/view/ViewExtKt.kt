/*
 * Short View extensions that toggle enabled state and visibility, plus a click setter that wraps
 * the handler with createDebouncedListener.
 */
package cn.selranix.youshengpad2.common.view

import android.view.View
import ui.click.createDebouncedListener

fun View.disableView() {
    this.isEnabled = false
}

fun View.enableView() {
    this.isEnabled = true
}

fun View.showView() {
    this.visibility = View.VISIBLE
}

fun View.invisibleView() {
    this.visibility = View.INVISIBLE
}

fun View.goneView() {
    this.visibility = View.GONE
}

/**
 * Replaces any existing click listener; intervalMills defaults to 200 and goes unchanged to
 * createDebouncedListener.
 */
fun View.setThrottledClickListener(
    intervalMills: Long = 200L,
    block: (View) -> Unit
) {
    this.setOnClickListener(
        createDebouncedListener(intervalMills, block)
    )
}
