// BaseQuickAdapter.data only has an internal setter
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package cn.selranix.youshengpad2.ui.messagebox

import android.os.Looper
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import ca.Keep2
import cn.selranix.youshengpad2.R
import cn.selranix.youshengpad2.ui.UIDiagBaseFragment
import cn.selranix.youshengpad2.ui.bottomview.UIButtonNewAdapter
import cn.selranix.youshengpad2.ui.button.UIButtonBean
import com.alibaba.android.arouter.facade.annotation.Route
import java.util.Vector

/**
 * Shows a title, text and a progress bar with a percentage label; reInit posts a bean that the
 * initData observer applies, resetting progress and taking the bar maximum from the delegate,
 * after which reloadProgress moves the bar.
 */
@Route(path = "/app/func_engine_jni/MessageBox_Progress_Dialog")
class UIMessageBoxProgressDialogFragment : UIDiagBaseFragment() {
    @Keep2
    companion object {
        private const val TAG = "UIMessageBoxProgressDialogFragment"
    }

    private var refreshLiveData: MutableLiveData<UIMessageBoxProgressDialogRefreshBean>? =
        MutableLiveData()
    override fun getLayoutId(): Int {
        return R.layout.ui_messagebox_progress_dialog
    }

    private lateinit var progressBar: ProgressBar
    private lateinit var contentTextView: TextView
    private lateinit var progressBarText: TextView

    private var mActionList: Vector<UIButtonBean> = Vector()
    private var mClickListener: UIMessageBoxProgressDialogFragmentClick? = null
    private var mContent: String = ""
    private var mDelegate: UIMessageBoxDelegate? = null

    /**
     * Divisor for the percentage; 100 until a bean supplies the delegate's total.
     */
    private var mTotal = 100L

    private lateinit var bottomAdapter: UIButtonNewAdapter

    /**
     * Callback that receives only the fragment, with no button id.
     */
    interface UIMessageBoxProgressDialogFragmentClick {
        fun onClick(mDiagFragment: UIMessageBoxProgressDialogFragment)
    }

    override fun initView() {
        mTopView = findViewById(R.id.top_action_view)
        mBottomView = findViewById(R.id.ui_bottom_view)
        progressBar = findViewById(R.id.pb_loading)
        contentTextView = findViewById(R.id.tv_content)
        progressBarText = findViewById(R.id.progress_bar_text)
        mTopView = findViewById(R.id.top_action_view)
        mBottomView = findViewById(R.id.ui_bottom_view)
        mTopView!!.visibility = isShowTopView
        mTopView!!.infoView.visibility = View.GONE
        mTopView!!.carInfoView.visibility = isShowVINCarInfo
        mBottomView!!.visibility = isShowBottomView
    }

    override fun initData() {
        bottomAdapter = UIButtonNewAdapter()
        bottomAdapter!!.setNewInstance(mActionList)
        mBottomView!!.setAdapter(bottomAdapter)
        progressBar.progress = 0

        // For each posted bean, resets the bar and label to zero and moves the title observer from
        // the previous delegate to the new one.
        refreshLiveData?.observe(viewLifecycleOwner) {
            progressBar.progress = 0
            progressBarText.text = "0%"
            mDelegate?.mTitleTextLiveData?.removeObservers(viewLifecycleOwner)
            mDelegate = it.delegate
            it.delegate.mTitleTextLiveData.observe(viewLifecycleOwner, {
                setTitle(it)
            })
            mClickListener = it.clickListener

            setTitle(it.delegate.mTitle)
            mContent = it.delegate.mText
            mTotal = it.delegate.mProgressTotal
            // A total above Int.MAX_VALUE wraps when narrowed to Int.
            progressBar.max = mTotal.toInt()

            contentTextView.text = mContent
        }
    }

    /**
     * Skips an unchanged title; off the main thread the change is posted to the top bar.
     */
    fun setTitle(value: String) {
        if (mTopView?.functionName == value) return
        if (Thread.currentThread() === Looper.getMainLooper().getThread()) {
            mTopView?.functionName = value
        } else {
            mTopView?.post {
                mTopView?.functionName = value
            }
        }
    }

    /**
     * Detaches the refresh observer and drops the LiveData, so later reInit calls are ignored.
     */
    override fun clearListener() {
        super.clearListener()
        mClickListener = null
        if (refreshLiveData != null) {
            viewLifecycleOwnerLiveData.value?.let { refreshLiveData!!.removeObservers(it) }
            refreshLiveData = null
        }
    }

    fun reInit(
        delegate: UIMessageBoxDelegate,
        clickListener: UIMessageBoxProgressDialogFragmentClick
    ) {
        // postValue allows calls from any thread; the bean is applied later on the main thread.
        refreshLiveData?.postValue(UIMessageBoxProgressDialogRefreshBean(delegate, clickListener))

    }

    /**
     * Percentage is value / mTotal × 100 in double, truncated: 37 of 200 gives 18.5, shown as 18%.
     * With mTotal 0 a positive value gives Int.MAX_VALUE% and 0 gives 0%. Touches views directly,
     * so call it on the main thread.
     */
    fun reloadProgress(value: Int) {
        progressBarText.text = ((1.0 * value / mTotal * 100).toInt()).toString() + "%"
        // Sets progress without animation, an overload from API 24.
        progressBar.setProgress(value, false)
    }
}
