/*
 * Wraps PopupWindow so that showing or dismissing a popup does not pass an Exception to the
 * caller. Each show and dismiss override calls the matching platform method inside try/catch and,
 * on failure, only prints the stack trace.
 */
package com.ds.permission.ui.popup

import android.content.Context
import android.view.View
import android.widget.PopupWindow

open class SafePopupWindow : PopupWindow {

    constructor() : super()

    constructor(context: Context) : super(context)

    /**
     * Unlike the show and dismiss overrides, this only delegates, so a failure here still reaches
     * the caller.
     */
    override fun setContentView(contentView: View?) {
        super.setContentView(contentView)
    }

    override fun showAsDropDown(anchor: View) {
        try {
            super.showAsDropDown(anchor)
        } catch (exception: Exception) {
            // The caller gets nothing back on failure, so a failed show can leave the popup off
            // screen with no error raised.
            exception.printStackTrace()
        }
    }

    override fun showAsDropDown(anchor: View, xoff: Int, yoff: Int) {
        try {
            super.showAsDropDown(anchor, xoff, yoff)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    override fun showAsDropDown(anchor: View, xoff: Int, yoff: Int, gravity: Int) {
        try {
            super.showAsDropDown(anchor, xoff, yoff, gravity)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    override fun showAtLocation(parent: View, gravity: Int, x: Int, y: Int) {
        try {
            super.showAtLocation(parent, gravity, x, y)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    override fun dismiss() {
        try {
            super.dismiss()
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }
}
