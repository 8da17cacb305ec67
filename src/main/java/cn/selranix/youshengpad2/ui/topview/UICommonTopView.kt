/*
 * Inflates a fixed top-bar layout into itself and offers chainable setters for a title, a
 * right-side text and a right-side icon, plus a click callback on the right-side container. All
 * three constructors go through init, which must finish before any setter runs because the view
 * references are lateinit.
 */
package cn.selranix.youshengpad2.ui.topview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import cn.selranix.youshengpad2.R

class UICommonTopView : ConstraintLayout
{
    private lateinit var mTitle:TextView
    private lateinit var mRightTitle: TextView
    private lateinit var mRightIcon: ImageView
    private lateinit var mRightView: LinearLayout
    constructor(context: Context):super(context)
    {
        init(context)
    }
    constructor(context: Context, attrs: AttributeSet?):super(context, attrs)
    {
        init(context)
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    {
        init(context)
    }
    private fun init(context: Context)
    {
        // Passing true attaches the inflated layout to this view, so the findViewById calls below
        // search those new children.
        LayoutInflater.from(context).inflate(R.layout.view_common_top_layout, this, true)
        mTitle = findViewById(R.id.tv_title)
        mRightTitle = findViewById(R.id.tv_right_title)
        mRightIcon = findViewById(R.id.iv_right_icon)
        mRightView = findViewById(R.id.right_view)
    }
    fun setTitle(title:String):UICommonTopView
    {
        mTitle.setText(title)
        return this
    }
    // Each setter returns this so calls can chain, e.g. setTitle(a).setRightTitle(b); the
    // right-side text and icon are made visible whenever they are set.
    fun setRightTitle(title:String):UICommonTopView
    {
        mRightTitle.setText(title)
        mRightTitle.setVisibility(VISIBLE)
        return this
    }
    fun setRightIcon(icon:Int):UICommonTopView
    {
        mRightIcon.setImageResource(icon)
        mRightIcon.setVisibility(VISIBLE)
        return this
    }
    // Not chainable; the callback fires for a tap anywhere on the right container, whether it
    // shows the text, the icon or both.
    fun setRightBtnListener(listener: () -> Unit)
    {
        mRightView.setOnClickListener{
            listener.invoke()
        }
    }
}
