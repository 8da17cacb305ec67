/*
 * Shows the vehicle information screen: the delegate's name/value rows in a list under a title,
 * plus a bottom bar built from the delegate's action list. initView must run before initData,
 * because initData reads the lateinit recycler view and the top and bottom views that initView
 * looks up. Button taps and the title-bar back image report the choice by setting nowReturnCode.
 */
package cn.selranix.youshengpad2.ui.vehicleinfo

import androidx.recyclerview.widget.RecyclerView

import cn.selranix.youshengpad2.R
import cn.selranix.youshengpad2.ui.UIConfig
import cn.selranix.youshengpad2.ui.UIDiagBaseFragment
import cn.selranix.youshengpad2.ui.bottomview.UIButtonNewAdapter

import com.alibaba.android.arouter.facade.annotation.Route
import com.talmedex.base.utils.FastClickUtils

@Route(path = "/app/func_engine_jni/car_vehicle_info_list_fragment")
class UIVehicleInfoListFragment : UIDiagBaseFragment() {

    /**
     * The getter ignores the backing field and casts mBaseDelegate on each read, so a base
     * delegate of another type throws ClassCastException.
     */
    private var mDelegate: UIVehicleInfoListDelegate? = null //委托
        get() = if (mBaseDelegate != null) mBaseDelegate as UIVehicleInfoListDelegate else null

    private lateinit var mAdapter: UIVehicleInfoListAdapter //适配器

    private lateinit var mRecyclerview: RecyclerView //视图

    private lateinit var bottomAdapter: UIButtonNewAdapter


    /**
     * The suppression lets this method use members that Kotlin would otherwise reject as not
     * visible here.
     */
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    override fun initData() {

        // Without a delegate the title falls back to UIConfig.STD_TEXT_ECU_INFORMATION and the
        // list stays empty.
        mTopView!!.functionName = mDelegate?.title ?: UIConfig.STD_TEXT_ECU_INFORMATION
        mAdapter = UIVehicleInfoListAdapter(requireContext())
        mDelegate?.data?.let {
            mAdapter.setData(it)
        }
        mRecyclerview.adapter = mAdapter

        bottomAdapter = UIButtonNewAdapter()
        bottomAdapter.setOnItemClickListener { _, view, _ ->
            if (FastClickUtils.isFastClick("menu_button")) return@setOnItemClickListener
            try {
                // The tag should hold the button's Long return code; any other tag makes the cast
                // throw, the error is printed and nowReturnCode stays as it was.
                this.nowReturnCode = view.tag as Long
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        mDelegate?.mActionList?.let {
            bottomAdapter.setNewInstance(it)
        }
        mBottomView!!.setAdapter(bottomAdapter)
    }

    override fun initView() {
        mRecyclerview = findViewById(R.id.recycler_app)
        mTopView = findViewById(R.id.topView)
        mBottomView = findViewById(R.id.bottomView)
        mTopView!!.visibility = isShowTopView
        mTopView!!.carInfoView.visibility = isShowVINCarInfo
        mBottomView!!.visibility = isShowBottomView

        mTopView!!.setTitleBarLeftImageListener {
            this.nowReturnCode = UIConfig.ID_BACK
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_v2_menu
    }

}
