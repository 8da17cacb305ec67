/*
 * Full-screen dialog that shows a title, a message and a three-digit seconds countdown, then
 * closes itself. convertView binds the views, clamps count to 0..999, posts a delayed dismiss on
 * the main looper and starts a CountDownTimer that redraws the digits. The dismiss callback runs
 * just before dismiss(). onDestroyView cancels the timer and all pending handler messages, so a
 * dialog closed early neither dismisses twice nor updates dead views. setContentGravity and
 * setDismissListener return the dialog for chaining and must be called before the view is built.
 * reloadContent also works only after that.
 */
package cn.selranix.youshengpad2.module.dialog

import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.WindowManager
import android.widget.TextView

import cn.selranix.youshengpad2.R
import cn.selranix.youshengpad2.ui.bottomview.UIBottomView
import cn.selranix.youshengpad2.ui.topview.UITopView

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.car.lanrovia.dialog.ViewFinder
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

class CommonCountdown2Dialog (private var mTitle: String, private var mContent: String, private var count:Long): BaseDialog() {

    private lateinit var contentTv: TextView

    private lateinit var mTopView: UITopView
    private lateinit var mBottomView: UIBottomView

    private lateinit var mCountDownText1: QMUIRoundButton
    private lateinit var mCountDownText2: QMUIRoundButton
    private lateinit var mCountDownText3: QMUIRoundButton

    private var countDownTimer: CountDownTimer? = null;

    private val mHandler = Handler(Looper.getMainLooper())


    private var dismissCallback: ((BaseDialog) -> Unit)? = null


    override fun intLayoutId(): Int {
        return R.layout.layout_common_countdown2_dialog
    }

    override fun convertView(holder: ViewFinder, dialog: BaseDialog) {
        //不支持点击空白外部按钮关闭弹窗
        setOutCancel(false)
        contentTv = holder.findView<TextView>(R.id.tv_content)
        mTopView = holder.findView<UITopView>(R.id.top_view)
        mBottomView = holder.findView<UIBottomView>(R.id.bottom_view)
        mCountDownText1 = holder.findView<QMUIRoundButton>(R.id.tv_count_down_1)
        mCountDownText2 = holder.findView<QMUIRoundButton>(R.id.tv_count_down_2)
        mCountDownText3 = holder.findView<QMUIRoundButton>(R.id.tv_count_down_3)
        // Screen pixel sizes are converted with px2dp before being passed to setWidth and
        // setHeight.
        setWidth(SizeUtils.px2dp(ScreenUtils.getScreenWidth().toFloat()))
        setHeight(SizeUtils.px2dp(ScreenUtils.getScreenHeight().toFloat()))



        // 百位、十位、个位分别显示剩余秒数
        mCountDownText1.text = (count / 100).toString()
        mCountDownText2.text = (count % 100 / 10).toString()
        mCountDownText3.text = (count % 10).toString()

        mTopView.functionName = mTitle
        reloadContent(mContent)

        if (gravity != -1) {
            (holder.findView<TextView>(R.id.tv_content)).gravity = gravity
        }

        // Clamping keeps the value within three digits and keeps the dismiss delay from going
        // negative.
        if (count > 999) {
            count = 999
        } else if (count < 0) {
            count = 0;
        }

        // Dismissal is timed separately from the CountDownTimer. Example: count 5 dismisses after
        // 5000 ms.
        mHandler.postDelayed(Runnable {
            dismissCallback?.invoke(this)
            dismiss()
        }, count * 1000)

        // The timer's interval is one second and its length is count seconds in milliseconds.
        countDownTimer = object : CountDownTimer(count * 1000, 1000) {
            override fun onFinish() {
                // When the timer ends, all three digits show zero.
                mCountDownText1.text = 0.toString()
                mCountDownText2.text = 0.toString()
                mCountDownText3.text = 0.toString()
            }

            override fun onTick(p0: Long) {
                // Integer division drops the part of a second, and the +1 rounds the remaining
                // time up. Example: p0=4990 gives 4+1=5, shown as 0, 0, 5.
                mCountDownText1.text = ((p0 / 1000 + 1) / 100).toString()
                mCountDownText2.text = ((p0 / 1000 + 1) % 100 / 10).toString()
                mCountDownText3.text = ((p0 / 1000 + 1) % 10).toString()
            }
        }.start()
    }



    override fun onDestroyView() {
        countDownTimer?.cancel()
        // Passing null removes every pending message on this handler, including the delayed
        // dismiss.
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        dialog!!.window?.let { window ->
            val windowParams = window.attributes
            //设置窗体透明度
            windowParams.dimAmount = 0f
            windowParams.flags = windowParams.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            window.attributes = windowParams
        }
    }


    fun reloadContent (content: String){
          // contentTv is lateinit, so calling this before convertView throws.
          contentTv.text = content
      }

    //设置内容文本的显示方位
    fun setContentGravity(gravity: Int):CommonCountdown2Dialog{
        this.gravity = gravity
        return this
    }

    //dismissListener
    fun setDismissListener(mDissmissCallback: (BaseDialog) -> Unit): CommonCountdown2Dialog {
        this.dismissCallback = mDissmissCallback
        return this
    }
}
