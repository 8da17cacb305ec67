// BaseQuickAdapter.data only has an internal setter
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package cn.selranix.youshengpad2.ui.messagebox

import android.os.Build
import android.os.Looper
import android.text.Layout
import android.text.StaticLayout
import android.text.TextDirectionHeuristics
import android.view.View
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import ca.Keep2
import cn.selranix.youshengpad2.R
import cn.selranix.youshengpad2.ui.UIConfig
import cn.selranix.youshengpad2.ui.UIDiagBaseFragment
import cn.selranix.youshengpad2.ui.bottomview.UIButtonNewAdapter
import cn.selranix.youshengpad2.ui.button.UIButtonBean
import com.alibaba.android.arouter.facade.annotation.Route
import com.talmedex.base.utils.FastClickUtils
import java.util.Vector

/**
 * Shows a title, text and a row of buttons; reInit posts a bean that the observer from initData
 * applies, and button presses reach the registered callback with an id.
 */
@Route(path = "/app/func_engine_jni/MessageBox_Multiple_Button")
class UIMessageBoxMultipleButtonFragment : UIDiagBaseFragment() {
    @Keep2
    companion object {
        private const val TAG = "UIMessageBoxMultipleButtonFragment"
    }

    /**
     * Last applied delegate gravity; with the shown text it decides whether a bean re-sets the
     * content, and -9999 lets the first bean through unless its delegate matches it.
     */
    var gravityIndex: Long = -9999L
    private lateinit var contentTv: TextView

    private lateinit var bottomAdapter: UIButtonNewAdapter
    /**
     * Copy of the last applied button list, compared in setActionList.
     */
    private var mActionList: Vector<UIButtonBean> = Vector()
    private var mClickListener: UIMessageBoxMultipleButtonFragmentClick? = null
    /**
     * Kept so the next bean can detach this delegate's title and text observers first.
     */
    private var observedDelegate: UIMessageBoxDelegate? = null
    private var refreshLiveData: MutableLiveData<UIMessageBoxMultipleButtonRefreshBean>? =
        MutableLiveData()

    /**
     * No-op without a listener; exceptions from the callback are caught and printed.
     */
    private fun bottomClick(id: Long) {
        mClickListener?.let {
            try {
                it.onClick(this@UIMessageBoxMultipleButtonFragment, id)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Lines the text takes when wrapped at lineWidth with contentTv's settings, or 0 if no layout.
     */
    private fun getLineCount(text: String, lineWidth: Int): Int {

        val mLayout = getStaticLayout23(contentTv, text, lineWidth)
        val lineTotal = mLayout?.lineCount ?: 0
        return lineTotal
    }


    /**
     * Copies label's paint, spacing, padding, breaking and hyphenation; maxLines -1 becomes
     * Int.MAX_VALUE so lines are not capped.
     */
    private fun getStaticLayout23(label: TextView, text: String, lineWidth: Int): StaticLayout? {

        val staticLayout = StaticLayout.Builder.obtain(text, 0, text.length, label.paint, lineWidth)
            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .setTextDirection(TextDirectionHeuristics.FIRSTSTRONG_LTR)
            .setLineSpacing(label.lineSpacingExtra, label.lineSpacingMultiplier)
            .setIncludePad(label.includeFontPadding)
            .setBreakStrategy(label.breakStrategy)
            .setHyphenationFrequency(label.hyphenationFrequency)
            .setMaxLines(if (label.maxLines == -1) Int.MAX_VALUE else label.maxLines)
        // justificationMode exists only from API 26.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            staticLayout.setJustificationMode(label.justificationMode)
        }
        // Ellipsizing is copied only for views without a key listener.
        if (label.ellipsize != null && label.keyListener == null)
            staticLayout.setEllipsize(label.ellipsize).setEllipsizedWidth(lineWidth)

        return staticLayout.build()

    }

    override fun getLayoutId(): Int {
        return R.layout.ui_messagebox_multiple_button
    }

    override fun initView() {
        contentTv = findViewById(R.id.tv_content)
        mTopView = findViewById(R.id.top_action_view)
        mBottomView = findViewById(R.id.ui_bottom_view)
        mTopView = findViewById(R.id.top_action_view)
        mBottomView = findViewById(R.id.ui_bottom_view)
        mTopView!!.visibility = isShowTopView
        mTopView!!.infoView.visibility = View.GONE
        mTopView!!.carInfoView.visibility = isShowVINCarInfo
        mBottomView!!.visibility = isShowBottomView
        // The back arrow uses the same callback with UIConfig.ID_BACK.
        mTopView!!.setTitleBarLeftImageListener {
            bottomClick(UIConfig.ID_BACK)
        }
    }

    override fun initData() {
        bottomAdapter = UIButtonNewAdapter()
        // Fast repeat taps are dropped; the button id comes from the item view's tag, which must
        // be a Long.
        bottomAdapter!!.setOnItemClickListener { adapter, view, position ->
            if (FastClickUtils.isFastClick()) {
                return@setOnItemClickListener
            }
            bottomClick(view.getTag() as Long)
        }
        bottomAdapter!!.setNewInstance(mActionList)

        mBottomView!!.setAdapter(bottomAdapter)

        // For each posted bean, moves the title and text observers from the previous delegate to
        // the new one, then applies its title, callback and buttons.
        refreshLiveData?.observe(viewLifecycleOwner) {
            observedDelegate?.let { old ->
                old.mTitleTextLiveData.removeObservers(viewLifecycleOwner)
                old.mTextLiveData.removeObservers(viewLifecycleOwner)
            }
            observedDelegate = it.delegate
            it.delegate.mTitleTextLiveData.observe(viewLifecycleOwner, {
                setTitle(it)
            })
            it.delegate.mTextLiveData.observe(viewLifecycleOwner, {
                refreshContent(it)
            })

            setTitle(it.delegate.mTitle)
            mClickListener = it.clickListener
            setActionList(it.delegate.mActionList)

            // Content is re-set only when text or gravity changed; for example, same text with
            // gravityIndex 1 then 2 still refreshes.
            if (contentTv.text == it.delegate.mText && gravityIndex == it.delegate.gravityIndex) {
                return@observe
            }
            gravityIndex = it.delegate.gravityIndex
            refreshContent(it.delegate.mText)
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

    /**
     * postValue allows any thread; posts made before delivery collapse to the last one.
     */
    fun reInit(
        delegate: UIMessageBoxDelegate,
        clickListener: UIMessageBoxMultipleButtonFragmentClick
    ) {
        refreshLiveData?.postValue(
            UIMessageBoxMultipleButtonRefreshBean(
                delegate,
                clickListener
            )
        )
    }

    fun refreshContent(tempContent: String) {
        contentTv.text=tempContent
    }

    /**
     * Vector equality is element by element, so an equal list is skipped; the copy keeps later
     * changes to the caller's vector, which the adapter holds, detectable.
     */
    private fun setActionList(vector: Vector<UIButtonBean>) {
        if (this.mActionList == vector) {
            return
        }
        mActionList = Vector(vector)
        bottomAdapter.setNewInstance(vector)
        mBottomView!!.setAdapter(bottomAdapter)
    }

    interface UIMessageBoxMultipleButtonFragmentClick {
        fun onClick(mDiagFragment: UIMessageBoxMultipleButtonFragment, id: Long)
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

}
