/*
 * Shows a one-off dialog after a configuration is finished, with either a single acknowledge
 * button or a bottom row holding cancel and go-to-config buttons. The view binding is inflated
 * from the current top activity as soon as the object is built, because the init block reads it to
 * wire the clicks. The dialog itself is created only on first use. Every button first dismisses
 * the dialog and then calls the listener stored at that moment. That means listeners set with the
 * chained setters may be set before or after a show call.
 */
package com.car.lanrovia.smartStore.storeManagement

import android.app.Dialog
import android.view.View
import com.car.lanrovia.databinding.DialogConfigSucceedBinding
import com.talmedex.base.extend.createDialog
import com.talmedex.base.extend.layoutInflater
import com.talmedex.base.extend.onClick
import com.talmedex.base.extend.safeInvoke
import com.talmedex.base.utils.ApplicationUtils

class ConfigSucceedDialog {

    companion object

    /**
     * Read at click time. When null, the acknowledge and go-to-config buttons only dismiss the
     * dialog.
     */
    private var confirmListener: (() -> Unit)? = null
    private var cancelListener: (() -> Unit)? = null

    private val bindingLazy = lazy(BindingFactory)
    /**
     * Created on the first click or show, using whichever activity is on top at that moment.
     */
    private val dialogLazy = lazy {
        // 2131820794: 对话框样式资源
        createDialog(ApplicationUtils.instance.topActivity, binding.root, true, 2131820794)
    }

    private val binding by bindingLazy

    private val dialog: Dialog by dialogLazy

    init {
        // The acknowledge button and the go-to-config button both lead to the confirm listener.
        // Only the cancel button reaches cancelListener.
        binding.dialogConfigSucceedKnow.onClick {
            dialog.dismiss()
            confirmListener?.invoke()
        }
        binding.dialogConfigSucceedCancel.onClick {
            dialog.dismiss()
            cancelListener?.invoke()
        }
        binding.dialogConfigSucceedToConfig.onClick {
            dialog.dismiss()
            confirmListener?.invoke()
        }
    }

    /**
     * Returns the same instance so the setters and a show call can be chained.
     */
    fun setCancelListener(listener: (() -> Unit)): ConfigSucceedDialog {
        this.cancelListener = listener
        return this
    }

    fun setConfirmListener(listener: (() -> Unit)): ConfigSucceedDialog {
        this.confirmListener = listener
        return this
    }


    /**
     * A named object implementing the function type, so lazy can take it as its initializer.
     */
    private object BindingFactory : (() -> DialogConfigSucceedBinding) {
        override fun invoke(): DialogConfigSucceedBinding {
            return DialogConfigSucceedBinding.inflate(ApplicationUtils.instance.topActivity.layoutInflater)
        }
    }

    /**
     * With showButtons true, the bottom row is shown and the single acknowledge button is hidden;
     * false does the reverse. The title is wrapped in a fixed phrase, so a title of "门店" reads
     * "恭喜您完成门店配置".
     */
    fun show3(title: String, des: String, showButtons: Boolean) = apply {
        if (showButtons) {
            binding.dialogConfigSucceedBottom.visibility = View.VISIBLE
            binding.dialogConfigSucceedKnow.visibility = View.GONE
        } else {
            binding.dialogConfigSucceedBottom.visibility = View.GONE
            binding.dialogConfigSucceedKnow.visibility = View.VISIBLE
        }
        binding.dialogConfigSucceedTitle.text = "恭喜您完成${title}配置"
        binding.dialogConfigSucceedDes.text = des
        // Calling this again while the dialog is visible only updates the texts and does not show
        // it a second time.
        safeInvoke { if (!dialog.isShowing) dialog.show() }
    }

    /**
     * Unlike show3, the title is used as given. The button texts are set only when showButtons is
     * true, so otherwise the texts from an earlier call remain.
     */
    fun showWithButtons(title: String, des: String, showButtons: Boolean, cancelText: String, confirmText: String) = apply {
        if (showButtons) {
            binding.dialogConfigSucceedBottom.visibility = View.VISIBLE
            binding.dialogConfigSucceedKnow.visibility = View.GONE
            binding.dialogConfigSucceedToConfig.text = confirmText
            binding.dialogConfigSucceedCancel.text = cancelText
        } else {
            binding.dialogConfigSucceedBottom.visibility = View.GONE
            binding.dialogConfigSucceedKnow.visibility = View.VISIBLE
        }
        binding.dialogConfigSucceedTitle.text = title
        binding.dialogConfigSucceedDes.text = des
        safeInvoke { if (!dialog.isShowing) dialog.show() }
    }


}
