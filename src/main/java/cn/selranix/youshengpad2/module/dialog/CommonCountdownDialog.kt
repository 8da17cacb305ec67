/*
 * Dialog that shows a title, a message and an "Ns" seconds countdown, then dismisses itself when
 * the countdown ends. The message is left-aligned when it takes more than two lines and centred
 * otherwise. A gravity set through setContentGravity is applied afterwards and overrides that
 * choice. convertView posts one delayed dismiss, keeping a reference to it so it can be removed,
 * and starts a CountdownTextTimer on the count_down_tv view. onDestroyView cancels both.
 */
package cn.selranix.youshengpad2.module.dialog

import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.StaticLayout
import android.text.TextUtils
import android.view.Gravity
import android.widget.TextView

import androidx.core.widget.NestedScrollView

import cn.selranix.youshengpad2.R

import com.car.lanrovia.dialog.ViewFinder

class CommonCountdownDialog (private var mTitle: String, private var mContent: String, private var count:Long): BaseDialog() {

    private lateinit var contentTv: TextView
    private lateinit var scrollview: NestedScrollView

    private var countDownTimer: CountDownTimer? = null;

    private val mainHandler = Handler(Looper.getMainLooper())
    private var dismissRunnable: Runnable? = null

    override fun intLayoutId(): Int {
        return R.layout.layout_common_countdown_dialog
    }

    private fun getLineCount(content:String):Int{
        val length:Int = content.length
        // Counts lines by laying the text out at contentTv's maxWidth with its current paint,
        // without waiting for a real layout pass.
        return StaticLayout.Builder.obtain(content,0,length,contentTv.paint,contentTv.maxWidth).build().lineCount
    }

    private fun resetLayout(content: String){
        // 文本超过两行时靠左显示，否则居中
        val view = scrollview.layoutParams
        val lineCount = getLineCount(content)

        if (lineCount > 2) {

            contentTv.gravity = Gravity.LEFT
        } else {
            contentTv.gravity = Gravity.CENTER
        }


    }


    override fun convertView(
        holder: ViewFinder,
        dialog: BaseDialog
    ) {
        //不支持点击空白外部按钮关闭弹窗
        setOutCancel(false)
        contentTv = holder.findView<TextView>(R.id.tv_content)
        scrollview = holder.findView<NestedScrollView>(R.id.scrollview)

        // The first label uses count before clamping, so 1200 shows "1200s".
        holder.setText2(R.id.count_down_tv, count.toString() + "s")
        // An empty title or message leaves the layout's default text in place.
        if (!TextUtils.isEmpty(mTitle)) {
            holder.setText2(R.id.top_view_common, mTitle)
        }
        if (!TextUtils.isEmpty(mContent)) {
            reloadContent(mContent)
        }

        // This runs after reloadContent, so an explicit gravity replaces the alignment chosen by
        // resetLayout.
        if (gravity != -1) {
            (holder.findView<TextView>(R.id.tv_content)).gravity = gravity
        }

        if (count > 999) {
            count = 999
        } else if (count < 0) {
            count = 0;
        }

        // If convertView runs again, the earlier pending dismiss is removed, so only one dismissal
        // fires.
        dismissRunnable?.let { mainHandler.removeCallbacks(it) }
        dismissRunnable = Runnable {
            dismissCallback?.invoke(this)
            dismiss()
        }
        mainHandler.postDelayed(dismissRunnable!!, count * 1000)

        // The timer is given the length in milliseconds.
        countDownTimer = CountdownTextTimer(holder, count * 1000).start()



    }




      fun reloadContent (content: String){
          contentTv.text = content
          // The alignment is recalculated each time the text changes.
          resetLayout(content)
      }

    //设置内容文本的显示方位
    private var gravity: Int = -1
    fun setContentGravity(gravity: Int): CommonCountdownDialog {
        this.gravity = gravity
        return this
    }

    //dismissListener
    private var dismissCallback: ((BaseDialog) -> Unit)? = null
    fun setDismissListener(mDissmissCallback: (BaseDialog) -> Unit): CommonCountdownDialog{
        this.dismissCallback = mDissmissCallback
        return this
    }

    override fun onDestroyView() {
        countDownTimer?.cancel()
        dismissRunnable?.let { mainHandler.removeCallbacks(it) }
        super.onDestroyView()
    }

}
