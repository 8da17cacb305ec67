/*
 * Shows the version information screen from a UIVersionListDelegate: the title and the flat data
 * list go to a RecyclerView, and the delegate's action list fills the bottom button bar. initView
 * has to run first, since initData uses the views it assigns. Everything in initData happens
 * inside the delegate check, so without a delegate the title, the list adapter and the bottom
 * adapter are left unset.
 */
package cn.selranix.youshengpad2.ui.versioninfo

import androidx.recyclerview.widget.RecyclerView

import cn.selranix.youshengpad2.R
import cn.selranix.youshengpad2.ui.UIConfig
import cn.selranix.youshengpad2.ui.UIDiagBaseFragment
import cn.selranix.youshengpad2.ui.bottomview.UIButtonNewAdapter

import com.alibaba.android.arouter.facade.annotation.Route
import com.talmedex.base.utils.FastClickUtils

@Route(path = "/app/func_engine_jni/car_version_info_list_fragment")
class UIVersionListFragment : UIDiagBaseFragment(){

    /**
     * Casts mBaseDelegate on each read, so a delegate of another type throws ClassCastException.
     */
    private var mDelegate: UIVersionListDelegate? = null
        get() = if (mBaseDelegate != null) mBaseDelegate as UIVersionListDelegate else null

    private lateinit var mAdapter: UIVersionListAdapter

    private lateinit var mRecyclerview: RecyclerView


    private lateinit var bottomAdapter: UIButtonNewAdapter

    override fun getLayoutId(): Int {
        return R.layout.fragment_v2_menu
    }

    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    override fun initData() {

        mDelegate?.let {
            mTopView!!.functionName = it.title ?: UIConfig.STD_TEXT_ECU_INFORMATION
            mAdapter = UIVersionListAdapter(requireContext())
            mAdapter.setData(it.data)
            mRecyclerview.adapter = mAdapter

            bottomAdapter = UIButtonNewAdapter()
            bottomAdapter.setOnItemClickListener { _, view, _ ->
                if (FastClickUtils.isFastClick("menu_button")) return@setOnItemClickListener
                try {
                    // A tag that is not a Long throws here; the error is printed and nowReturnCode
                    // keeps its old value.
                    this.nowReturnCode = view.tag as Long
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            bottomAdapter.setNewInstance(it.mActionList)
            mBottomView!!.setAdapter(bottomAdapter)
        }

    }

    override fun initView() {
        mRecyclerview = findViewById(R.id.recycler_app)
        mTopView = findViewById(R.id.topView)
        mBottomView = findViewById(R.id.bottomView)
        mTopView!!.visibility = isShowTopView
        mTopView!!.carInfoView.visibility = isShowVINCarInfo
        mBottomView!!.visibility = isShowBottomView

        // The back image sets UIConfig.ID_BACK directly, apart from the delegate's action buttons.
        mTopView!!.setTitleBarLeftImageListener {
            this.nowReturnCode = UIConfig.ID_BACK
        }
    }

}
