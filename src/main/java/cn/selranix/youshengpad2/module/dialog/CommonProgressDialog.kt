/*
 * Shows a full-screen dialog with a title bar, a message and a QMUI progress bar whose maximum is
 * mTotal. convertView binds the views and installs a text generator that shows progress as a whole
 * percent. Callers then push values through reloadProgress, which is valid only after convertView
 * has run. onStart sets the window's dim amount to zero and ORs a flag into its attributes.
 */
package cn.selranix.youshengpad2.module.dialog

import cn.selranix.youshengpad2.ui.bottomview.UIBottomView
import cn.selranix.youshengpad2.ui.topview.UITopView

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.car.lanrovia.dialog.ViewFinder
import com.qmuiteam.qmui.widget.QMUIProgressBar

import app.log2.LogUtils

/**
 * 进度条弹窗
 */
class CommonProgressDialog(private var mTitle: String,
                           private var mContent: String,
                           private var mTotal: Long
): BaseDialog() {

    private lateinit var mTopView: UITopView
    private lateinit var mBottomView: UIBottomView

    //content
    private lateinit var progressBar : QMUIProgressBar

    private var mClickListener: ((dialog: BaseDialog) -> Unit)? = null

    fun setClickListener(mClickListener: ((dialog: BaseDialog) -> Unit)): CommonProgressDialog{
        this.mClickListener = mClickListener
        return this
    }

    override fun convertView(holder: ViewFinder, dialog: BaseDialog) {

        setOutCancel(false)

        setWidth(SizeUtils.px2dp(ScreenUtils.getScreenWidth().toFloat()))
        setHeight(SizeUtils.px2dp(ScreenUtils.getScreenHeight().toFloat()))

        mTopView = holder.findView<UITopView>(R.id.top_view)
        mBottomView = holder.findView<UIBottomView>(R.id.bottom_view)
        progressBar = holder.findView<QMUIProgressBar>(R.id.circleProgressBar)
        // Example: value 45 with maxValue 180 gives 0.25 × 100 = 25, shown as "25%"; the fraction
        // is truncated, not rounded.
        progressBar.setQMUIProgressBarTextGenerator(QMUIProgressBar.QMUIProgressBarTextGenerator { progressBar, value, maxValue ->
            return@QMUIProgressBarTextGenerator ((value * 1.0 / maxValue) * 100).toInt().toString() + "%"
        })
        // mTotal is narrowed to Int, and the values passed to reloadProgress use this same scale
        // rather than percentages.
        progressBar.maxValue = mTotal.toInt()

        mTopView.functionName = mTitle

        holder.setText2(R.id.tv_content, mContent)

    }

    /**
     * Runs when the dialog starts; a dimAmount of 0 leaves the screen behind undimmed.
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
        const val TAG = "CommonProgressDialog"
    }

    override fun intLayoutId(): Int {
        return R.layout.dialog_common_progress_view
    }

    /**
     * Throws UninitializedPropertyAccessException if it is called before convertView has assigned
     * progressBar.
     */
    fun reloadProgress(progress: Int){
        LogUtils.info(TAG, "progress:${progress}")
        progressBar.setProgress(progress)
    }
}
