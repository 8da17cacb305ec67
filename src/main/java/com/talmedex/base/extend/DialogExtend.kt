package com.talmedex.base.extend

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.WindowManager
import androidx.annotation.StyleRes
import com.talmedex.base.R

/**
* 创建全屏透明对话框
*
* @param context 对话框Context
* @param view 对话框view
* @return 对话框
*/
fun createDialog(
    context: Context,
    view: View,
    cancelable: Boolean = true
): Dialog = createDialog(context, view, cancelable, R.style.Translucent_NoTitle)

fun createDialog(
    context: Context,
    view: View,
    cancelable: Boolean = true,
    @StyleRes style: Int)
= Dialog(context, style).apply {
    setContentView(view)
    window?.apply {
        safeInvoke {
            // The decor padding is cleared first, so the content fills the
            // whole window both ways.
            decorView.setPadding(0, 0, 0, 0)
            val lp = attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.MATCH_PARENT
            attributes = lp
        }
    }
    // Back-key cancel and touch-outside cancel always follow the same flag.
    setCancelable(cancelable)
    setCanceledOnTouchOutside(cancelable)
}

// The receiver form that most callers use: context.createDialog(view, cancelable[, style]).
@JvmName("createDialogOn")
fun Context.createDialog(view: View, cancelable: Boolean = true): Dialog = createDialog(this, view, cancelable)

@JvmName("createDialogOnStyled")
fun Context.createDialog(view: View, cancelable: Boolean, @StyleRes themeResId: Int): Dialog = createDialog(this, view, cancelable, themeResId)
