package report

import android.app.Dialog
import android.widget.TextView

/**
 * Keeps the one dialog that is shown at a time (loading, message, countdown or a page's own picker)
 * and closes it: a page that comes up, a finished request or a choice made closes it through
 * report/reset/complete/reportPage/dismissDialog.
 */
object ReportHelper {

    private var dialog: Dialog? = null

    /** Text of the loading dialog, which showUpdateDialog rewrites. */
    private var content: TextView? = null

    /** Makes dialog the current one; the one before is closed first. */
    @JvmStatic
    @JvmOverloads
    fun attach(dialog: Dialog, content: TextView? = null) {
        if (this.dialog !== dialog) dismissDialog()
        this.dialog = dialog
        this.content = content
    }

    @JvmStatic
    fun dismissDialog() {
        val shown = dialog
        dialog = null
        content = null
        try {
            if (shown != null && shown.isShowing) shown.dismiss()
        } catch (e: IllegalArgumentException) {
            // The dialog's window went with its activity.
        }
    }

    @JvmStatic
    fun report() = dismissDialog()

    @JvmStatic
    fun reset() = dismissDialog()

    @JvmStatic
    fun complete() = dismissDialog()

    @JvmStatic
    fun reportPage() = dismissDialog()

    /** Shows new text in the loading dialog, if one is up. */
    @JvmStatic
    fun showUpdateDialog(message: String?) {
        content?.text = message
    }
}
