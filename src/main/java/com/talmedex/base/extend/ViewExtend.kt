/*
 * Click helpers for views plus LayoutInflater shortcuts; onClick wraps the action in
 * SingleClickListener and safeInvoke.
 */
package com.talmedex.base.extend

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration

fun View.onClick(fast: Long = 500L, func: (View) -> Unit)  {
    setOnClickListener(
            object : SingleClickListener(fast) {
                override fun onSingleClick(v: View) {
                    safeInvoke {
                        func(v)
                    }
                }
            }
    )
}

/**
 * Shared by every SingleClickListener, so a click on one view can drop a quick click on another.
 */
var lastClickTime = 0L
fun View.onDoubleClick(func: (View) -> Unit)  {
    val diff = ViewConfiguration.getDoubleTapTimeout()
    var time = 0L
    setOnClickListener {
        // Two taps within the double-tap timeout fire func; time then resets to 0, so a third tap
        // starts a new pair.
        if (System.currentTimeMillis() - time < diff) {
            func(it)
            time = 0L
        } else {
            time = System.currentTimeMillis()
        }
    }
}

fun View.onLongClick(func: (View) -> Boolean) {
    setOnLongClickListener { func(it) }
}

fun View.layoutInflater() = context.layoutInflater()

fun Context.layoutInflater(): LayoutInflater = LayoutInflater.from(this)
