/*
 * Shows a dialog with a title, a scrollable message and one button whose label and handler come
 * from the caller. convertView binds the views and fills in only non-empty strings, so an empty
 * one keeps whatever the layout defines. reloadContent sets the message and resizes the scroll
 * area from the message's line count. setContentGravity must be called before convertView, because
 * the gravity is applied only there.
 */
package cn.selranix.youshengpad2.module.dialog

import android.text.StaticLayout
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView

import com.car.lanrovia.dialog.ViewFinder
import com.talmedex.base.utils.FastClickUtils

/**
 * 带标题的弹窗
 */
class CommonOneButtonDialog(private var mTitle: String,
                            private var mContent: String,
                            private var mOneText: String): BaseDialog() {

    private lateinit var button: TextView
    private lateinit var contentTv: TextView
    private var mOneClickListener: ((dialog: BaseDialog) -> Unit)? = null
    private lateinit var scrollview: NestedScrollView
    /**
     * -1 leaves the layout's gravity; any other value is applied to the content text in
     * convertView.
     */
    private var gravity = -1;

    fun setContentGravity(gravity: Int): CommonOneButtonDialog{
        this.gravity = gravity
        return this
    }


    fun setOneClickListener(mOneClickListener: ((dialog: BaseDialog) -> Unit)): CommonOneButtonDialog{
        this.mOneClickListener = mOneClickListener
        return this
    }

    /**
     * Wraps the text using only contentTv's paint at its maxWidth, without its line spacing or
     * padding settings.
     */
    private fun getLineCount(text: String): Int {
        return StaticLayout
            .Builder.obtain(text, 0, text.length, contentTv.paint, contentTv.maxWidth).build().lineCount
    }

    private fun resetLayout(text: String){
        val layoutParams = scrollview.layoutParams
        val layoutParams1 = button.layoutParams
        val bb = layoutParams1 as ConstraintLayout.LayoutParams
        val lineCount = getLineCount(text)

        // Example: six lines fixes the scroll area at 316 px and sets a 24 px top margin on the
        // button; five or fewer lines let the scroll area wrap its content, with a 50 px margin.
        if (lineCount > 5){
            layoutParams.height = 316
            bb.topMargin = 24
        }else{
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            bb.topMargin = 50
        }
        button.layoutParams = bb
        scrollview.layoutParams = layoutParams

    }

    override fun convertView(holder: ViewFinder, dialog: BaseDialog) {
        setOutCancel(false)

        contentTv = holder.findView<TextView>(R.id.tv_content)
        scrollview = holder.findView<NestedScrollView>(R.id.scrollview)
        button = holder.findView<TextView>(R.id.tv_one)

        if (!TextUtils.isEmpty(mTitle)) holder.setText2(R.id.title, mTitle)
        // Empty content skips resetLayout, so the scroll area keeps the size defined in the
        // layout.
        if (!TextUtils.isEmpty(mContent)){
            reloadContent(mContent)
        }
        if (!TextUtils.isEmpty(mOneText)) holder.setText2(R.id.tv_one, mOneText)


        // A fast click is dropped; otherwise the listener receives this dialog.
        holder.setOnClick(R.id.tv_one) {
            if (FastClickUtils.isFastClick()) {
                return@setOnClick
            }
            mOneClickListener?.let { event -> event.invoke(this@CommonOneButtonDialog) }
        }

        if (gravity != -1){
            holder.findView<TextView>(R.id.tv_content).gravity = gravity
        }
    }

    override fun intLayoutId(): Int = R.layout.dialog_common_one_button_view

    /**
     * Uses contentTv and scrollview, so it is valid only after convertView has bound them.
     */
    fun reloadContent(content: String){
        contentTv.setText(content)
        resetLayout(content)
    }
}
