/*
 * Inflates the loading, message and countdown dialogs from view bindings, hands each to
 * ReportHelper.attach and shows it only when isActivityInActive() is true for its context. Buttons
 * and the countdown close dialogs through ReportHelper.dismissDialog rather than the dialog
 * itself. Button taps and the end of the countdown answer either a Kotlin callback or a
 * LuaFunction. The Lua side receives a return delegate converted with toLuaValues.
 */
package progress

import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import app.msgbox.toLuaValues
import cn.galtefen.luascriptcore.LuaFunction
import com.car.lanrovia.databinding.DialogCommonCountdownBinding
import com.car.lanrovia.databinding.DialogCommonLoadingBinding
import com.car.lanrovia.databinding.DialogCommonTwoButtonBinding
import com.car.lanrovia.module.funcEngine.FuncEngineReturnDelegate
import com.car.lanrovia.module.funcEngine.main.FuncEngineDialogReturnDelegate
import com.talmedex.base.extend.createDialog
import com.talmedex.base.extend.isActivityInActive
import com.talmedex.base.extend.layoutInflater
import com.talmedex.base.extend.onClick
import com.talmedex.base.utils.ApplicationUtils
import report.ReportHelper

/**
 * Shows the app's loading, message and countdown dialogs on the activity on top. One dialog is up
 * at a time: each one is handed to ReportHelper, which closes it.
 */
object ProgressHelper {

    /**
     * Bound to the main looper, so countdown ticks run on the UI thread, where the dialog's text
     * can be changed.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * showLoading, both showDialog overloads and showCountDown take the activity that
     * ApplicationUtils reports on top at call time. Only showProgress uses a context passed in.
     */
    private fun topContext(): Context = ApplicationUtils.instance.topActivity

    private fun show(context: Context, dialog: Dialog, content: android.widget.TextView? = null) {
        // The attach happens even when the dialog is not shown afterwards. Only showProgress
        // passes its content view.
        ReportHelper.attach(dialog, content)
        if (context.isActivityInActive()) dialog.show()
    }

    @JvmStatic
    fun showProgress(context: Context, message: String?) {
        val binding = DialogCommonLoadingBinding.inflate(context.layoutInflater())
        binding.tvContent.text = message
        // A null or empty message hides the text view, and the rest of the loading layout stays.
        binding.tvContent.visibility = if (message.isNullOrEmpty()) View.GONE else View.VISIBLE
        show(context, context.createDialog(binding.root, false), binding.tvContent)
    }

    @JvmStatic
    fun showLoading(message: String?) = showProgress(topContext(), message)

    /**
     * Message dialog with one or two buttons. The first button shows positiveText and runs
     * cancelCallback, the second shows negativeText and runs confirmCallback; a button without a
     * callback answers disMissOnAction with its label.
     */
    @JvmStatic
    fun showDialog(
        title: String?,
        content: String?,
        negativeText: String?,
        positiveText: String?,
        disMissOnAction: LuaFunction?,
        confirmCallback: (() -> Unit)?,
        cancelCallback: (() -> Unit)?,
        cancelable: Boolean
    ) {
        val context = topContext()
        val binding = DialogCommonTwoButtonBinding.inflate(context.layoutInflater())
        val dialog = context.createDialog(binding.root, cancelable)
        binding.tvTitle.text = title
        binding.tvTitle.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.tvContent.text = content
        bindButton(binding.tvOne, positiveText, cancelCallback, disMissOnAction)
        bindButton(binding.tvTwo, negativeText, confirmCallback, disMissOnAction)
        show(context, dialog)
    }

    private fun bindButton(button: android.widget.TextView, text: String?, callback: (() -> Unit)?, task: LuaFunction?) {
        // A null label hides its button, so passing one null text gives a one-button dialog. An
        // empty string still shows an empty button.
        if (text == null) {
            button.visibility = View.GONE
            return
        }
        button.text = text
        button.visibility = View.VISIBLE
        // The dialog is closed before anything runs. A Kotlin callback wins; only without one does
        // the Lua function receive the button's label wrapped in FuncEngineDialogReturnDelegate.
        button.onClick {
            ReportHelper.dismissDialog()
            if (callback != null) callback()
            else task?.invoke(FuncEngineDialogReturnDelegate(text).toLuaValues())
        }
    }

    /** Two-button confirmation; confirmBlock gets the pressed button. */
    @JvmStatic
    fun showDialog(
        title: String?,
        msg: String?,
        confirmText: String?,
        cancelText: String?,
        confirmBlock: (View) -> Unit,
        canCancel: Boolean
    ) {
        val context = topContext()
        val binding = DialogCommonTwoButtonBinding.inflate(context.layoutInflater())
        val dialog = context.createDialog(binding.root, canCancel)
        binding.tvTitle.text = title
        binding.tvContent.text = msg
        binding.tvOne.text = confirmText
        binding.tvTwo.text = cancelText
        // Only the first button reaches confirmBlock. The second button just closes the dialog.
        binding.tvOne.onClick {
            ReportHelper.dismissDialog()
            confirmBlock(it)
        }
        binding.tvTwo.onClick { ReportHelper.dismissDialog() }
        show(context, dialog)
    }

    /**
     * Counts down from maxCount seconds, then closes and answers disMissOnAction. Closing it
     * earlier stops the count without an answer.
     */
    @JvmStatic
    fun showCountDown(title: String?, content: String?, maxCount: Int, disMissOnAction: LuaFunction?) {
        val context = topContext()
        val binding = DialogCommonCountdownBinding.inflate(context.layoutInflater())
        val dialog = context.createDialog(binding.root, false)
        binding.tvTitle.text = title
        binding.tvContent.text = content
        // The Runnable captures left, so each tick lowers the same counter. For maxCount 3 the
        // dialog shows 3, then 2 after one second and 1 after two; at three seconds it closes and
        // answers the Lua function. A maxCount of 0 or less closes it at the first tick.
        var left = maxCount
        binding.tvCountdown.text = left.toString()
        val tick = object : Runnable {
            override fun run() {
                // If the dialog was closed another way, or was never shown because the activity
                // check failed, the tick ends without answering and posts no further ticks.
                if (!dialog.isShowing) return
                left--
                if (left > 0) {
                    binding.tvCountdown.text = left.toString()
                    handler.postDelayed(this, 1000)
                } else {
                    ReportHelper.dismissDialog()
                    disMissOnAction?.invoke(FuncEngineReturnDelegate().toLuaValues())
                }
            }
        }
        // Removing pending ticks on dismiss stops the count when the dialog is closed early.
        dialog.setOnDismissListener { handler.removeCallbacks(tick) }
        show(context, dialog)
        // The first tick is posted after show, so the dialog is already showing when the tick
        // checks isShowing.
        handler.postDelayed(tick, 1000)
    }
}
