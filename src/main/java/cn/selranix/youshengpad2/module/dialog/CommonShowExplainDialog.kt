/*
 * Shows a one-button dialog whose text area switches between wrapping its content and a fixed
 * scroll height, depending on how many lines the text wraps to. The builder setters store the
 * gravity and listener first. convertView then finds the views, fills the text, wires the button
 * and applies the gravity. reloadContent can swap the text later, but only after convertView has
 * set contentTv.
 */
package cn.selranix.youshengpad2.module.dialog

import android.text.StaticLayout
import android.text.TextUtils
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import com.car.lanrovia.dialog.ViewFinder
import com.talmedex.base.utils.FastClickUtils

class CommonShowExplainDialog(private var mContent: String) : BaseDialog() {
    
    private lateinit var contentTv: TextView
    
    private lateinit var scrollview: NestedScrollView
    private var mOneClickListener: ((BaseDialog) -> Unit)? = null
    private lateinit var button: TextView
    /**
     * -1 means no gravity was set, so the layout's own gravity is kept.
     */
    private var gravity = -1
    
    override fun intLayoutId(): Int = R.layout.dialog_show_explain
    
    override fun convertView(holder: ViewFinder, dialog: BaseDialog) {
        setOutCancel(false)
        contentTv = holder.findView(R.id.tv_content)
        scrollview = holder.findView(R.id.scrollview)
        button = holder.findView(R.id.tv_one)
        if (!TextUtils.isEmpty(mContent)) {
            reloadContent(mContent)
        }
        
        holder.setOnClick(R.id.tv_one) {
            // A click that FastClickUtils reports as fast is dropped, and with no listener set a
            // click does nothing.
            if (FastClickUtils.isFastClick()) return@setOnClick
            mOneClickListener?.invoke(dialog)
        }
        
        // Gravity is read only here, so setContentGravity must be called before the view is built.
        if (gravity != -1) {
            holder.findView<TextView>(R.id.tv_content).gravity = gravity
        }
    }
    
    /**
     * Lays the text out off screen with the content view's paint at its maxWidth and returns the
     * wrapped line count.
     */
    private fun getLineCount(text: String): Int {
        val builder =
            StaticLayout.Builder.obtain(text, 0, text.length, contentTv.paint, contentTv.maxWidth)
        val staticLayout = builder.build()
        return staticLayout.lineCount
    }
    
    // Long content gets a fixed scroll height and a smaller gap above the button
    private fun resetLayout(text: String) {
        val layoutParams = scrollview.layoutParams
        
        val buttonLayoutParams = button.layoutParams as ConstraintLayout.LayoutParams
        // For example, 6 lines give the fixed height of 316 pixels and a 24 margin, while 5 lines
        // wrap content with a 50 margin.
        if (getLineCount(text) > 5) {
            layoutParams.height = 316
            buttonLayoutParams.topMargin = 24
        } else {
            layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
            buttonLayoutParams.topMargin = 50
        }
    
        // Assigning the params back makes both views lay out again with the new values.
        button.layoutParams = buttonLayoutParams
        scrollview.layoutParams = layoutParams
    }
    
    fun reloadContent(content: String) {
        contentTv.text = content
        resetLayout(content)
    }
    
    fun setContentGravity(gravity: Int): CommonShowExplainDialog {
        this.gravity = gravity
        return this
    }
    
    fun setOneClickListener(mOneClickListener: (BaseDialog) -> Unit): CommonShowExplainDialog {
        this.mOneClickListener = mOneClickListener
        return this
    }
}
