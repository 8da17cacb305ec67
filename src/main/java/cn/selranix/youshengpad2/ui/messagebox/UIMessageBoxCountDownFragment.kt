/*
 * Shows a message dialog with a three-digit countdown and runs a dismiss callback when the time
 * runs out. Callers pass a delegate and a callback to reInit, which posts them to a LiveData.
 * initData observes that LiveData on the view lifecycle. For each value it sets the title and
 * text, splits the clamped seconds across three digit buttons, and restarts both a CountDownTimer
 * that redraws the digits and a main-looper Handler that calls the callback after the full delay.
 * clearListener cancels the timer, drops the callback and detaches the observer.
 */
package cn.selranix.youshengpad2.ui.messagebox

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import ca.Keep2
import cn.selranix.youshengpad2.R
import cn.selranix.youshengpad2.ui.UIDiagBaseFragment
import cn.selranix.youshengpad2.ui.bottomview.UIButtonNewAdapter
import cn.selranix.youshengpad2.ui.button.UIButtonBean
import com.alibaba.android.arouter.facade.annotation.Route
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import java.util.Vector

@Route(path = "/app/func_engine_jni/MessageBox_Countdonw")
class UIMessageBoxCountDownFragment : UIDiagBaseFragment() {

    @Keep2
    companion object {
        private const val TAG = "UIMessageBoxCountDownFragment"
    }

    private var mDissmissCallback: UIMessageBoxCountDownFragmentClick? = null
    private var mDelegate: UIMessageBoxDelegate? = null

    private lateinit var contentTv: TextView
    lateinit var mCountDownText1: QMUIRoundButton
    lateinit var mCountDownText2: QMUIRoundButton
    lateinit var mCountDownText3: QMUIRoundButton

    private val mActionList = Vector<UIButtonBean>()

    private lateinit var bottomAdapter: UIButtonNewAdapter

    override fun clearListener() {
        super.clearListener()
        mDissmissCallback = null
        countDownTimer?.cancel()
        countDownTimer = null
        // Observers are removed only if a view lifecycle owner exists. Nulling refreshLiveData
        // afterwards makes later reInit calls post nothing.
        viewLifecycleOwnerLiveData.value?.let { refreshLiveData?.removeObservers(it) }
        refreshLiveData = null
    }

    override fun initData() {
        bottomAdapter = UIButtonNewAdapter().also { mAdapter ->
            mAdapter.setNewInstance(mActionList)
        }
        mBottomView!!.setAdapter(bottomAdapter)
        refreshLiveData?.observe(viewLifecycleOwner) {
            // Detaches the title observer of the previous delegate, so only the newest delegate
            // drives the title.
            mDelegate?.mTitleTextLiveData?.removeObservers(viewLifecycleOwner)
            mDelegate = it.delegate
            it.delegate.mTitleTextLiveData.observe(viewLifecycleOwner) {
                setTitle(it)
            }
            mContent = it.delegate.mText
            mCount = it.delegate.mCountDownTime
            // There are only three digit buttons, so the displayed value is clamped to 0..999; for
            // example, 1234 shows as 999.
            if (mCount > 999) {
                mCount = 999
            } else if (mCount < 0) {
                mCount = 0
            }
            // For 275, count1 is 5, count2 is 7 and count3 is 2. Text1 shows hundreds and Text3
            // shows units.
            val count1: Long = mCount % 10;
            val count2: Long = mCount % 100 / 10;
            val count3: Long = mCount / 100;
            mCountDownText1.setText(count3.toString())
            mCountDownText2.setText(count2.toString())
            mCountDownText3.setText(count1.toString())
            setTitle(it.delegate.mTitle)
            contentTv.setText(mContent)

            // Clearing pending messages first makes a new refresh replace the earlier dismiss
            // deadline instead of adding a second one.
            mDismissHandler.removeCallbacksAndMessages(null)
            mDismissHandler.postDelayed({
                mDissmissCallback?.onClick(this)
            }, it.delegate.mCountDownTime * 1000)
            // Cancelling the previous timer keeps two timers from writing the digits at once.
            countDownTimer?.cancel()
            countDownTimer = object : CountDownTimer(it.delegate.mCountDownTime * 1000, 1000) {
                @SuppressLint("SetTextI18n")
                override fun onTick(millisUntilFinished: Long) {
                    // Adding 1 to the truncated seconds rounds up, so with 9500 ms left the
                    // display reads 0,1,0 rather than 0,0,9.
                    val count1: Long = (millisUntilFinished / 1000 + 1) % 10;
                    val count2: Long = (millisUntilFinished / 1000 + 1) % 100 / 10;
                    val count3: Long = (millisUntilFinished / 1000 + 1) / 100;
                    mCountDownText1.setText(count3.toString())
                    mCountDownText2.setText(count2.toString())
                    mCountDownText3.setText(count1.toString())
                }

                @SuppressLint("SetTextI18n")
                override fun onFinish() {
                    mCountDownText1.setText("0")
                    mCountDownText2.setText("0")
                    mCountDownText3.setText("0")

                }
            }
            countDownTimer!!.start()

            // The delayed runnable reads this field when it fires, so it calls the callback
            // assigned here, not the old one.
            mDissmissCallback = it.dissmissCallback
        }
    }

    private var countDownTimer: CountDownTimer? = null

    private val mDismissHandler = Handler(Looper.getMainLooper())

    /**
     * Being a fun interface, the callback can be passed as a lambda.
     */
    open fun interface UIMessageBoxCountDownFragmentClick {
        fun onClick(fragment: UIMessageBoxCountDownFragment)
    }

    override fun initView() {
        contentTv = findViewById(R.id.tv_content)
        mTopView = findViewById(R.id.diag_topview)
        mBottomView = findViewById(R.id.diag_bottomview)
        mTopView!!.visibility = isShowTopView
        mTopView!!.infoView.visibility = View.GONE
        mTopView!!.carInfoView.visibility = isShowVINCarInfo

        mBottomView!!.visibility = isShowBottomView
        mCountDownText1 = findViewById(R.id.tv_count_down_1)
        mCountDownText2 = findViewById(R.id.tv_count_down_2)
        mCountDownText3 = findViewById(R.id.tv_count_down_3)
    }

    override fun getLayoutId(): Int {
        return R.layout.app_fragment_diag_msg_countdown
    }

    /**
     * postValue on this LiveData lets reInit be called from any thread; the observer then runs on
     * the main thread.
     */
    private var refreshLiveData: MutableLiveData<UIMessageBoxCountDownRefreshBean>? = MutableLiveData()

    fun reInit(
        delegate: UIMessageBoxDelegate, dissmissCallback: UIMessageBoxCountDownFragmentClick
    ) {
        refreshLiveData?.postValue(
            UIMessageBoxCountDownRefreshBean(
                delegate, dissmissCallback
            )
        )
    }

    fun setTitle(value: String) {
        if (mTopView?.functionName == value) {
            return
        }
        // Writes directly on the main thread, otherwise posts the assignment to the top view;
        // unchanged titles are skipped above.
        if (Thread.currentThread() == Looper.getMainLooper().thread) {
            mTopView?.functionName = value
        } else {
            mTopView?.post {
                mTopView?.functionName = value
            }
        }
    }

    var mCount: Long = 0;
    var mContent = ""

}
