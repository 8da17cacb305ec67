/*
 * Shows a dialog with a title, scrollable text and two buttons, where the right-button text and
 * listener go to tv_one and the left ones go to tv_two. The setters store the gravity and
 * listeners before the view exists. convertView finds the views, fills the non-empty texts, wires
 * both clicks and applies the gravity. reloadContent sizes the scroll area and button margins from
 * the wrapped line count, and only works after convertView has set the views.
 */
package cn.selranix.youshengpad2.module.dialog

import android.text.StaticLayout
import android.text.TextUtils
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import com.car.lanrovia.dialog.ViewFinder
import com.talmedex.base.utils.FastClickUtils

class CommonTwoButtonDialog(
    private var mTitle: String,
    private var mContent: String,
    private var mRightBtnText: String,
    private var mLeftBtnText: String,
) : BaseDialog() {
    
    private lateinit var contentTv: TextView
    
    private lateinit var scrollview: NestedScrollView
    private var mRightBtnClickListener: ((BaseDialog) -> Unit)? = null
    private var mLeftBtnClickListener: ((BaseDialog) -> Unit)? = null
    private lateinit var button1: TextView
    private lateinit var button2: TextView
    /**
     * -1 means no gravity was set.
     */
    private var gravity = -1
    
    override fun intLayoutId(): Int = R.layout.dialog_show_common_two_button
    
    override fun convertView(holder: ViewFinder, dialog: BaseDialog) {
        setOutCancel(false)
        contentTv = holder.findView(R.id.tv_content)
        scrollview = holder.findView(R.id.scrollview)
        button1 = holder.findView(R.id.tv_one)
        button2 = holder.findView(R.id.tv_two)
        if (!TextUtils.isEmpty(mTitle)) {
            holder.setText2(R.id.dialogTitle, mTitle)
        }
        if (!TextUtils.isEmpty(mContent)) {
            reloadContent(mContent)
        }
        // The right-button text goes to tv_one; an empty string keeps the layout's text.
        if (!TextUtils.isEmpty(mRightBtnText)) {
            holder.setText2(R.id.tv_one, mRightBtnText)
        }
        if (!TextUtils.isEmpty(mLeftBtnText)) {
            holder.setText2(R.id.tv_two, mLeftBtnText)
        }
        // A click that FastClickUtils flags as fast is ignored, and a missing listener makes the
        // click do nothing.
        holder.setOnClick(R.id.tv_one) {
            if (FastClickUtils.isFastClick("dialog")) return@setOnClick
            mRightBtnClickListener?.invoke(dialog)
        }
        holder.setOnClick(R.id.tv_two) {
            if (FastClickUtils.isFastClick("dialog")) return@setOnClick
            mLeftBtnClickListener?.invoke(dialog)
        }
        
        // Read only during convertView, so gravity must be set beforehand.
        if (gravity != -1) {
            holder.findView<TextView>(R.id.tv_content).gravity = gravity
        }
    }
    
    /**
     * Counts the lines the text wraps to at the content view's maxWidth using its paint.
     */
    private fun getLineCount(text: String): Int {
        val builder =
            StaticLayout.Builder.obtain(text, 0, text.length, contentTv.paint, contentTv.maxWidth)
        val staticLayout = builder.build()
        return staticLayout.lineCount
    }
    
    /**
     * Both buttons share one margin and are reassigned so that they lay out again.
     */
    private fun resetButtonTopMargin(margin: Int) {
        val buttonLayoutParams1 = button1.layoutParams as ConstraintLayout.LayoutParams
        val buttonLayoutParams2 = button2.layoutParams as ConstraintLayout.LayoutParams
        buttonLayoutParams1.topMargin = margin
        buttonLayoutParams2.topMargin = margin
        button1.layoutParams = buttonLayoutParams1
        button2.layoutParams = buttonLayoutParams2
    }
    
    // Long content gets a fixed scroll height and a smaller gap above the buttons
    private fun resetLayout(text: String) {
        val layoutParams = scrollview.layoutParams
        // For example, 7 lines give the fixed height of 316 pixels and a 24 margin, while exactly
        // 5 lines still wrap content with a 50 margin.
        if (getLineCount(text) > 5) {
            layoutParams.height = 316
            resetButtonTopMargin(24)
        } else {
            layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
            resetButtonTopMargin(50)
        }
        scrollview.layoutParams = layoutParams
    }
    
    fun reloadContent(content: String) {
        contentTv.text = content
        resetLayout(content)
    }
    
    fun setContentGravity(gravity: Int): CommonTwoButtonDialog {
        this.gravity = gravity
        return this
    }
    
    fun setRightBtnClickListener(mRightBtnClickListener: (BaseDialog) -> Unit): CommonTwoButtonDialog {
        this.mRightBtnClickListener = mRightBtnClickListener
        return this
    }
    
    fun setLeftBtnClickListener(mLeftBtnClickListener: (BaseDialog) -> Unit): CommonTwoButtonDialog {
        this.mLeftBtnClickListener = mLeftBtnClickListener
        return this
    }
}
