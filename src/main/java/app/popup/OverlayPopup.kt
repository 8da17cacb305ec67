package app.popup

import android.app.Activity
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

/**
 * The explanation shown at the top of the screen while a permission request is up: a title and a
 * line telling what the permission is used for. Screens create it once per request, show it with a
 * short delay and dismiss it when the permission is granted or refused.
 */
class OverlayPopup private constructor(private val activity: Activity) {

    private val titleView = TextView(activity).apply {
        textSize = 16f
        setTextColor(Color.BLACK)
        typeface = Typeface.DEFAULT_BOLD
    }
    private val contentView = TextView(activity).apply {
        textSize = 14f
        setTextColor(Color.DKGRAY)
    }
    private val popupWindow: PopupWindow
    private val showAction = Runnable { show() }

    init {
        val padding = (16 * activity.resources.displayMetrics.density).toInt()
        val layout = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            setBackgroundColor(Color.WHITE)
            addView(titleView)
            addView(contentView)
        }
        popupWindow = PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun setTitleAndContent(title: String?, content: String?) {
        titleView.text = title
        contentView.text = content
    }

    fun showDelayed(delayMillis: Long) {
        activity.window.decorView.postDelayed(showAction, delayMillis)
    }

    private fun show() {
        if (!activity.isFinishing && !activity.isDestroyed) {
            popupWindow.showAtLocation(activity.window.decorView, Gravity.TOP, 0, 0)
        }
    }

    fun dismiss() {
        activity.window.decorView.removeCallbacks(showAction)
        if (popupWindow.isShowing) {
            popupWindow.dismiss()
        }
    }

    companion object {
        @JvmStatic
        fun create(activity: Activity): OverlayPopup = OverlayPopup(activity)
    }
}
