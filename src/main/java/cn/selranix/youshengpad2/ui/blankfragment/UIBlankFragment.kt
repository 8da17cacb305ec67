/*
 * Provides a routable fragment that only hands the fragment_blank layout to its base class; its
 * data and view setup steps do nothing.
 */
package cn.selranix.youshengpad2.ui.blankfragment

import ca.Keep2
import cn.selranix.youshengpad2.R
import cn.selranix.youshengpad2.ui.UIBaseFragment
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/app/func_engine_jni/BlankFragment")
class UIBlankFragment : UIBaseFragment() {
    @Keep2
    companion object {
        private const val TAG = "UIBlankFragment"
    }

    override fun getLayoutId() = R.layout.fragment_blank

    override fun initData() {
    }

    override fun initView() {
    }

}
