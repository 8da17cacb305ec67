package cn.selranix.youshengpad2.ui

import cn.selranix.youshengpad2.ui.bottomview.UIBottomView
import cn.selranix.youshengpad2.ui.topview.UITopView
import android.view.View

/**
 * Base for the pages that still use the first top and bottom views (UITopView/UIBottomView). The
 * result-code handshake with the waiting engine thread, the delegate and the show flags are
 * UIDiagBaseFragment's, so UIMainFragment takes these pages like the others.
 */
abstract class UIBaseFragment : UIDiagBaseFragment() {

    var mUITopView: UITopView? = null

    var mUIBottomView: UIBottomView? = null

    var isShowBottomVINCarInfo: Int = View.VISIBLE
        set(value) {
            field = value
            setBottomViewVINCarInfoVisibility(value)
        }

    fun setBottomViewVINCarInfoVisibility(choose: Int) {
        mUIBottomView?.mVinCarInfoLayout?.visibility = choose
    }

    override fun setBottomViewVisibility(choose: Int) {
        mUIBottomView?.visibility = choose
    }

    override fun setTopViewVisibility(choose: Int) {
        mUITopView?.visibility = choose
    }

    override fun clearListener() {
        mUITopView?.clearListener()
        mUIBottomView?.clearListener()
    }
}
