package cn.selranix.youshengpad2.ui

import android.view.View
import cn.selranix.youshengpad2.ui.bottomview.UIBottomView
import cn.selranix.youshengpad2.ui.topview.UITopView
import cn.selranix.ysandroidsdk.ysui.UIBaseInterface
import com.talmedex.base.base.BaseFragment
import java.util.concurrent.Semaphore

/**
 * Base for fragments with a top and bottom view that hand a result code from the UI to a thread
 * waiting in getResultCode.
 */
abstract class UIBaseFragment : BaseFragment() {

    var mBaseDelegate: UIBaseInterface? = null

    var mTopView: UITopView? = null
    /**
     * Setters like this one only reach a view that is already attached; while the view is null,
     * only the field changes.
     */
    var isShowTopView: Int = View.VISIBLE
        set(value) {
            field = value
            setTopViewVisibility(value)
        }

    var mBottomView: UIBottomView? = null
    var isShowBottomView: Int = View.VISIBLE
        set(value) {
            field = value
            setBottomViewVisibility(value)
        }

    var isShowBottomVINCarInfo: Int = View.VISIBLE
        set(value) {
            field = value
            setBottomViewVINCarInfoVisibility(value)
        }

    fun setBottomViewVINCarInfoVisibility(choose: Int) {
        mBottomView?.mVinCarInfoLayout?.visibility = choose
    }

    fun setBottomViewVisibility(choose: Int) {
        mBottomView?.visibility = choose
    }

    fun setTopViewVisibility(choose: Int) {
        mTopView?.visibility = choose
    }

    open fun clearListener() {
        mTopView?.clearListener()
        mBottomView?.clearListener()
    }

    fun getForceStop(): Boolean {

        // With no main fragment alive, the fragment counts as force-stopped, so waiters get
        // ID_CANCEL.
        if (UIMainFragment.funcEngineJNIMainFragmentWeakReference.get() == null) return true
        return UIMainFragment.funcEngineJNIMainFragmentWeakReference.get()!!.forceStop
    }

    override fun onDestroy() {
        super.onDestroy()
        mBaseDelegate = null
    }

    override fun onPause() {
        super.onPause()
        hideSoftInput()
    }

    override fun onActivityBackPressed() {
        super.onActivityBackPressed()
    }

    override fun onStart() {
        super.onStart()
        hideSoftInput()
    }

    override fun onStop() {
        super.onStop()
        hideSoftInput()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private const val TAG = "UIBaseFragment"
    }
    /**
     * Starts with no permits. Each write to nowReturnCode adds one, even a write of ID_NOTHING.
     */
    private val returnCodeSemaphore = Semaphore(0)
    var nowReturnCode: Long = UIConfig.ID_NOTHING
        set(value) {
            field = value
            returnCodeSemaphore.release()

        }

    var returnCodeType = UIConfig.STYLE_BLOCK

    @Throws(InterruptedException::class)
    fun getResultCode(): Long {
        var result: Long

        if (returnCodeType == UIConfig.STYLE_BLOCK) {
            if (getForceStop())
                return UIConfig.ID_CANCEL
            // This loops because a write of ID_NOTHING also wakes the waiter, and that wake-up is
            // ignored.
            while (true) {
                returnCodeSemaphore.acquire()
                if (nowReturnCode != UIConfig.ID_NOTHING)
                    break

            }
            // Force stop is checked again after waking, so a cancel during the wait wins over the
            // code.
            result = if (getForceStop()) UIConfig.ID_CANCEL else nowReturnCode
            // Extra permits from repeated writes are dropped, so the next call waits for a new
            // write.
            returnCodeSemaphore.drainPermits()

        } else {

            result = if (getForceStop()) UIConfig.ID_CANCEL else nowReturnCode
            if (nowReturnCode != UIConfig.ID_NOTHING)
                // The reset goes through the setter and adds a permit. The 10 ms sleep keeps a
                // polling caller from spinning.
                nowReturnCode = UIConfig.ID_NOTHING
            else Thread.sleep(10)
        }

        return result
    }
}
