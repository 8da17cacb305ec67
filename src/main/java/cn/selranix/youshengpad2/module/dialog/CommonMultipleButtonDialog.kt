/*
 * Shows a full-screen dialog with a title bar, a scrollable text body and a row of buttons built
 * from mActionList. convertView binds the views, then reloadContent sets the text, and resetLayout
 * picks the width and gravity from gravityIndex, measuring the text with a StaticLayout set up
 * like contentTv. A button tap passes the dialog and the tapped view's Long tag to the listener
 * given to setClickListener. onStart sets the window's dim amount to zero and ORs a flag into the
 * window attributes.
 */
package cn.selranix.youshengpad2.module.dialog

import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextDirectionHeuristics
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView

import app.log2.LogUtils

import cn.selranix.youshengpad2.R
import cn.selranix.youshengpad2.ui.UIConfig
import cn.selranix.youshengpad2.ui.bottomview.UIBottomView
import cn.selranix.youshengpad2.ui.button.UIButtonAdapter
import cn.selranix.youshengpad2.ui.button.UIButtonBean
import cn.selranix.youshengpad2.ui.topview.UITopView

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.car.lanrovia.dialog.ViewFinder
import com.talmedex.base.utils.FastClickUtils

import java.util.Vector

/**
 * 顶部标题栏，底部多个按钮
 */
class CommonMultipleButtonDialog(private var mTitle: String,
                                 private var mContent: String,
                                 private var mActionList: Vector<UIButtonBean>,
                                 private var gravityIndex: Long
                                 ): BaseDialog() {


    private lateinit var mTopView: UITopView
    private lateinit var mBottomView: UIBottomView

    //content
    private lateinit var mScrollView: NestedScrollView
    private lateinit var contentTv: TextView
    private lateinit var mContentRoot: LinearLayout
    /**
     * Receives the dialog and the Long id read from the tapped button view's tag; while null, taps
     * do nothing.
     */
    private var mClickListener: ((dialog: BaseDialog, id: Long) -> Unit)? = null

    /**
     * Returns this for chaining; the tap handler reads the field at tap time, so a listener set
     * after the dialog is shown still takes effect.
     */
    fun setClickListener(mClickListener: ((dialog: BaseDialog, id: Long) -> Unit)): CommonMultipleButtonDialog{
        this.mClickListener = mClickListener
        return this
    }

    /**
     * Copies contentTv's paint, line spacing, font padding, break strategy, hyphenation and line
     * limit, so the measured line count follows the TextView's own wrapping settings; a maxLines
     * of -1 is passed as Integer.MAX_VALUE, meaning no limit.
     */
    private fun getStaticLayout23(view: TextView, text: String, width: Int): StaticLayout? {
        val layout =  StaticLayout.Builder
            .obtain(text, 0, view.text.length, view.paint, width)
            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .setTextDirection(TextDirectionHeuristics.FIRSTSTRONG_LTR)
            .setLineSpacing(view.lineSpacingExtra, view.lineSpacingMultiplier)
            .setIncludePad(view.includeFontPadding)
            .setBreakStrategy(view.breakStrategy)
            .setHyphenationFrequency(view.hyphenationFrequency)
            .setMaxLines(if (view.maxLines == -1) Integer.MAX_VALUE else view.maxLines)

        // Justification mode exists only from API 26, so it is copied only there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layout.setJustificationMode(view.justificationMode)
        }
        // Ellipsizing is copied only for text without a key listener, and it is measured at the
        // same width as the wrapping.
        if (view.ellipsize != null && view.keyListener == null) {
            layout.setEllipsize(view.ellipsize).setEllipsizedWidth(width)
        }
        return layout.build()
    }

    /**
     * Gets each view's layout params, changes them in place, and assigns them back at the end;
     * needs the views bound by convertView first.
     */
    private fun resetLayout(text: String){
        val layoutParams = mScrollView.layoutParams
        val layoutParams1 = contentTv.layoutParams
        val layoutParams2 = mContentRoot.layoutParams
        // Centered style measures at 502dp. Example: text that wraps to 14 lines switches to left
        // style, widens the scroll view to 960dp and pins the content root to top-left; at 13
        // lines or fewer the width stays 502dp and the text margins are zeroed.
        if (gravityIndex == UIConfig.TEXT_STYLE_CENTER){
            val bb = layoutParams as ConstraintLayout.LayoutParams
            bb.width = SizeUtils.dp2px(502f)
            //计算行数
            val lineCount = getLineCount(text, SizeUtils.dp2px(502f))
            LogUtils.info(TAG, "lineCount：${lineCount}")

            if (lineCount > 13){
                //是超标准行了，那么，文字就只能设置左对齐，这里得修改参数
                gravityIndex = UIConfig.TEXT_STYLE_LEFT
                bb.width = SizeUtils.dp2px(960f)
                contentTv.gravity = Gravity.LEFT
                mContentRoot.gravity = Gravity.LEFT or Gravity.TOP
            }else{
                //不超标准行
                val aa = layoutParams1 as LinearLayout.LayoutParams
                aa.marginStart = 0
                aa.marginEnd = 0
                aa.topMargin = 0
                aa.bottomMargin = 0
                contentTv.gravity = Gravity.LEFT
            }

        }else if(gravityIndex == UIConfig.TEXT_STYLE_LEFT){
            contentTv.gravity = Gravity.LEFT
            mContentRoot.gravity = Gravity.LEFT or Gravity.TOP
        }else if(gravityIndex == UIConfig.TEXT_STYLE_RIGHT){
            contentTv.gravity = Gravity.RIGHT
        }

        // Assigning the params back makes the views apply the new width and margins on the next
        // layout pass; in the left and right branches the params come back unchanged.
        contentTv.layoutParams = layoutParams1
        mScrollView.layoutParams = layoutParams
        mContentRoot.layoutParams = layoutParams2
    }

    /**
     * maxWidth is in pixels; returns 0 if no layout is built.
     */
    private fun getLineCount(text: String, maxWidth: Int): Int {
        LogUtils.info(TAG, "text.length:${text.length}")
        val staticLayout = getStaticLayout23(contentTv, text, maxWidth)

        return staticLayout?.lineCount ?: 0
    }

    /**
     * The views must be found before reloadContent, because resetLayout and getLineCount read
     * these lateinit fields.
     */
    override fun convertView(holder: ViewFinder, dialog: BaseDialog) {
        setOutCancel(false)

        contentTv = holder.findView<TextView>(R.id.tv_content)
        mTopView = holder.findView<UITopView>(R.id.top_view)
        mBottomView = holder.findView<UIBottomView>(R.id.bottom_view)
        mScrollView = holder.findView<NestedScrollView>(R.id.scrollview)
        mContentRoot = holder.findView<LinearLayout>(R.id.tv_content_root)

        // The dialog size is taken from the full screen's pixel dimensions, converted to dp before
        // it is passed to BaseDialog.
        setWidth(SizeUtils.px2dp(ScreenUtils.getScreenWidth().toFloat()))
        setHeight(SizeUtils.px2dp(ScreenUtils.getScreenHeight().toFloat()))

        mTopView.functionName = mTitle

        reloadContent(mContent)
        val adapter = UIButtonAdapter(requireContext())
        // A tap that FastClickUtils reports as a fast click under the "grid_list_bottom" key is
        // dropped.
        adapter.setOnItemClickListener { adapter, view, position ->
            if (FastClickUtils.isFastClick("grid_list_bottom")) {
                return@setOnItemClickListener
            }

            mClickListener?.let {event ->
                try {
                    // A null view, a tag that is not a Long, or an exception thrown by the
                    // listener is caught and printed, so it does not propagate.
                    event.invoke(dialog, view!!.tag as Long)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        adapter.setData(mActionList)

        mBottomView.setAdapter(adapter)
    }

    /**
     * The window attributes are changed here because the dialog's window is available once the
     * dialog starts; a dimAmount of 0 leaves the screen behind undimmed.
     */
    override fun onStart() {
        super.onStart()
        val dialog = getDialog()!!
        val window = dialog.window
        if (window != null) {
            val layoutParams = window.attributes
            layoutParams.dimAmount = 0.0f
            layoutParams.flags = layoutParams.flags or 2
            window.attributes = layoutParams
        }
    }

    companion object {
        const val TAG = "CommonMultipleButtonDialog"
    }

    override fun intLayoutId(): Int {
        return R.layout.dialog_common_multiple_button_view
    }

    /**
     * Can be called after convertView to change the text; it reruns resetLayout so the width rule
     * is applied to the new text.
     */
    fun reloadContent(content: String){
        contentTv.setText(content)
        resetLayout(content)
    }
}
