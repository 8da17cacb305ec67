/*
 * Connects a diagnostic page to the engine thread that waits for its answers, and owns the
 * visibility flags for the newer top and bottom views. Each isShow* setter stores its value and
 * applies it to whichever view is attached at that moment. The UI side assigns nowReturnCode, and
 * the engine side calls getResultCode. That call blocks on a semaphore or polls, depending on
 * returnCodeType, and returns ID_CANCEL once forceStop is set.
 */
package cn.selranix.youshengpad2.ui

import android.view.View
import cn.selranix.youshengpad2.ui.bottomview.UINewBottomView
import cn.selranix.youshengpad2.ui.topview.UINewTopView
import cn.selranix.ysandroidsdk.ysui.UIBaseInterface
import com.talmedex.base.base.BaseFragment
import java.util.concurrent.Semaphore

abstract class UIDiagBaseFragment : BaseFragment() {

    var mBaseDelegate: UIBaseInterface? = null

    var mTopView: UINewTopView? = null
    var isShowTopView: Int = View.VISIBLE
        set(value) {
            field = value
            setTopViewVisibility(value)
        }
    /**
     * Open so that UIBaseFragment can send the flag to its older UITopView instead.
     */
    open fun setTopViewVisibility(choose: Int) {
        mTopView?.visibility = choose
    }

    var isShowVINCarInfo: Int = View.VISIBLE
        set(value) {
            field = value
            setViewVINCarInfoVisibility(value)
        }
    fun setViewVINCarInfoVisibility(choose: Int) {
        mTopView?.carInfoView?.visibility = choose
    }

    var isShowTopInfoView: Int = View.VISIBLE
        set(value) {
            field = value
            setTopInfoViewVisibility(value)
        }
    fun setTopInfoViewVisibility(choose: Int) {
        mTopView?.infoView?.visibility = choose
    }

    var mBottomView: UINewBottomView? = null
    var isShowBottomView: Int = View.VISIBLE
        set(value) {
            field = value
            setBottomViewVisibility(value)
        }
    open fun setBottomViewVisibility(choose: Int) {
        mBottomView?.visibility = choose
    }

    open fun clearListener() {
        mTopView?.clearListener()
    }

    /**
     * Returns true when the main fragment has been collected, so waiters cancel instead of waiting
     * on a page that is gone.
     */
    fun getForceStop(): Boolean {

        val mainFragment = UIMainFragment.funcEngineJNIMainFragmentWeakReference.get() ?: return true
        return mainFragment.forceStop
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
     * Starts with no permits, and each assignment to nowReturnCode adds one.
     */
    private val returnCodeSemaphore = Semaphore(0)
    var nowReturnCode: Long = UIConfig.ID_NOTHING
        /**
         * Synchronized on this, the same lock the polling branch of getResultCode takes, so its
         * read-and-reset cannot interleave with a write.
         */
        @Synchronized set(value) {
            field = value
            returnCodeSemaphore.release()

        }

    var returnCodeType = UIConfig.STYLE_BLOCK

    /**
     * Block style waits until a code other than ID_NOTHING arrives; any other style returns at
     * once, either consuming the pending code or yielding ID_NOTHING.
     */
    fun getResultCode(): Long {
        var result: Long

        if (returnCodeType == UIConfig.STYLE_BLOCK) {
            if (getForceStop())
                return UIConfig.ID_CANCEL
            while (true) {
                returnCodeSemaphore.acquire()
                // Assigning ID_NOTHING still releases a permit, which only wakes this loop so it
                // can wait again.
                if (nowReturnCode != UIConfig.ID_NOTHING)
                    break

            }
            result = if (getForceStop()) UIConfig.ID_CANCEL else nowReturnCode
            // Discards permits left by extra assignments, so the next call waits for a fresh one.
            returnCodeSemaphore.drainPermits()

        } else {

            val code = synchronized(this) {
                val current = nowReturnCode
                if (current != UIConfig.ID_NOTHING)
                    nowReturnCode = UIConfig.ID_NOTHING
                current
            }
            result = if (getForceStop()) UIConfig.ID_CANCEL else code
            if (code == UIConfig.ID_NOTHING) {
                // Limits callers that poll in a loop to about one check every 10 ms.
                Thread.sleep(10)
            }
        }

        return result
    }
}
