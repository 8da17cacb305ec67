/*
 * Shows a dialog with a title, scrollable text and three buttons, each calling its own optional
 * listener. The builder setters store the gravity and listeners before the view exists.
 * convertView then finds the views, copies in the non-empty texts, wires all three clicks and
 * applies the gravity. reloadContent recounts the wrapped lines and resizes the scroll area and
 * button margins together, and needs convertView to have run first.
 */
package cn.selranix.youshengpad2.module.dialog

import android.text.StaticLayout
import android.text.TextUtils
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import com.car.lanrovia.dialog.ViewFinder
import com.talmedex.base.utils.FastClickUtils

class CommonThreeButtonDialog(
    private var mTitle: String,
    private var mContent: String,
    private var mOneText: String,
    private var mTwoText: String,
    private var mThreeText: String,
) : BaseDialog() {
    
    private lateinit var contentTv: TextView
    
    private lateinit var scrollview: NestedScrollView
    private var mOneClickListener: ((BaseDialog) -> Unit)? = null
    private var mTwoClickListener: ((BaseDialog) -> Unit)? = null
    private var mThreeClickListener: ((BaseDialog) -> Unit)? = null
    private lateinit var button1: TextView
    private lateinit var button2: TextView
    private lateinit var button3: TextView
    /**
     * -1 means no gravity was set, so the content view keeps the gravity from the layout.
     */
    private var gravity = -1
    
    override fun intLayoutId(): Int = R.layout.dialog_show_common_three_button
    
    override fun convertView(holder: ViewFinder, dialog: BaseDialog) {
        setOutCancel(false)
        contentTv = holder.findView(R.id.tv_content)
        scrollview = holder.findView(R.id.scrollview)
        button1 = holder.findView(R.id.tv_one)
        button2 = holder.findView(R.id.tv_two)
        button3 = holder.findView(R.id.tv_three)
        // An empty title or button text leaves the layout's default text in place.
        if (!TextUtils.isEmpty(mTitle)) {
            holder.setText2(R.id.dialogTitle, mTitle)
        }
        // Empty content skips reloadContent, so the scroll height and button margins stay as the
        // layout sets them.
        if (!TextUtils.isEmpty(mContent)) {
            reloadContent(mContent)
        }
        if (!TextUtils.isEmpty(mOneText)) {
            holder.setText2(R.id.tv_one, mOneText)
        }
        if (!TextUtils.isEmpty(mTwoText)) {
            holder.setText2(R.id.tv_two, mTwoText)
        }
        if (!TextUtils.isEmpty(mThreeText)) {
            holder.setText2(R.id.tv_three, mThreeText)
        }
        // Each button checks FastClickUtils with the same "dialog" argument before calling its
        // listener. A null listener makes the click do nothing, and none of this code dismisses
        // the dialog.
        holder.setOnClick(R.id.tv_one) {
            if (FastClickUtils.isFastClick("dialog")) return@setOnClick
            mOneClickListener?.invoke(dialog)
        }
        holder.setOnClick(R.id.tv_two) {
            if (FastClickUtils.isFastClick("dialog")) return@setOnClick
            mTwoClickListener?.invoke(dialog)
        }
        holder.setOnClick(R.id.tv_three) {
            if (FastClickUtils.isFastClick("dialog")) return@setOnClick
            mThreeClickListener?.invoke(dialog)
        }
        
        // Gravity is applied only here, so setContentGravity has no effect once the view is built.
        if (gravity != -1) {
            holder.findView<TextView>(R.id.tv_content).gravity = gravity
        }
    }
    
    /**
     * Builds a StaticLayout with the content view's paint and maxWidth, so the count follows that
     * width rather than the view's current size.
     */
    private fun getLineCount(text: String): Int {
        val builder =
            StaticLayout.Builder.obtain(text, 0, text.length, contentTv.paint, contentTv.maxWidth)
        val staticLayout = builder.build()
        return staticLayout.lineCount
    }
    
    /**
     * All three buttons get the same top margin so they stay level.
     */
    private fun resetButtonTopMargin(margin: Int) {
        val buttonLayoutParams1 = button1.layoutParams as ConstraintLayout.LayoutParams
        val buttonLayoutParams2 = button2.layoutParams as ConstraintLayout.LayoutParams
        val buttonLayoutParams3 = button3.layoutParams as ConstraintLayout.LayoutParams
        buttonLayoutParams1.topMargin = margin
        buttonLayoutParams2.topMargin = margin
        buttonLayoutParams3.topMargin = margin
        // Reassigning the params is what makes each button lay out again.
        button1.layoutParams = buttonLayoutParams1
        button2.layoutParams = buttonLayoutParams2
        button3.layoutParams = buttonLayoutParams3
    }
    
    // Long content gets a fixed scroll height and a smaller gap above the buttons
    private fun resetLayout(text: String) {
        val layoutParams = scrollview.layoutParams
        // For example, 8 lines give the fixed height of 316 pixels and a 24 margin, while 3 lines
        // wrap content with a 50 margin.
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
    
    fun setContentGravity(gravity: Int): CommonThreeButtonDialog {
        this.gravity = gravity
        return this
    }
    
    fun setOneClickListener(mOneClickListener: (BaseDialog) -> Unit): CommonThreeButtonDialog {
        this.mOneClickListener = mOneClickListener
        return this
    }
    
    fun setTwoClickListener(mTwoClickListener: (BaseDialog) -> Unit): CommonThreeButtonDialog {
        this.mTwoClickListener = mTwoClickListener
        return this
    }
    
    fun setThreeClickListener(mThreeClickListener: (BaseDialog) -> Unit): CommonThreeButtonDialog {
        this.mThreeClickListener = mThreeClickListener
        return this
    }
}
