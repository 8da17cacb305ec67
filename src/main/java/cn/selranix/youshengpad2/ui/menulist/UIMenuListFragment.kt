// BaseQuickAdapter.data has an internal setter
@file:Suppress("INVISIBLE_SETTER")

package cn.selranix.youshengpad2.ui.menulist

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.log2.LogUtils
import ca.Keep2
import cn.selranix.youshengpad2.R
import cn.selranix.youshengpad2.ui.UIConfig
import cn.selranix.youshengpad2.ui.UIDiagBaseFragment
import cn.selranix.youshengpad2.ui.bottomview.UIButtonNewAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.car.lanrovia.base.view.GridSameSpaceDecoration
import com.talmedex.base.utils.FastClickUtils
import com.talmedex.base.utils.ScreenUtils

/**
 * Registered with ARouter under this path, so the screen is opened by route.
 */
@Route(path = "/app/func_engine_jni/menu_list_fragment")
class UIMenuListFragment : UIDiagBaseFragment() {

    /**
     * Casts the inherited mBaseDelegate; yields null when none is attached, and the cast throws if
     * it holds another delegate type.
     */
    private var mDelegate: UIMenuListDelegate? = null
        get() {
            if (mBaseDelegate == null) {
                return null
            }
            return mBaseDelegate as UIMenuListDelegate
        }
    private lateinit var recyclerView: RecyclerView
    private var adapter: UIMenuListSubAdapter? = null
    private lateinit var noDataView: LinearLayout
    private var bottomAdapter: UIButtonNewAdapter? = null

    /**
     * Items are matched by their id, not by position; the matching item is marked checked and only
     * its row is redrawn.
     */
    private fun checkedWithIndex(index: Int) {
        val itemIndex = mDelegate?.mList?.indexOfFirst { it.id == index }
        val item = mDelegate?.mList?.find { it.id == index }
        if (item != null) {
            item.bChecked = true
            if (itemIndex != null) {
                adapter?.notifyItemChanged(itemIndex)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_subfunction_menu
    }

    override fun initView() {
        recyclerView = findViewById(R.id.recycler_view)
        noDataView = findViewById(R.id.view_no_data)
        mTopView = findViewById(R.id.uiNewTopView)
        mBottomView = findViewById(R.id.mli_ui_button_view)
        // Visibility of the top bar, bottom bar and car info comes from inherited flags.
        mBottomView!!.apply { visibility = isShowBottomView }
        mTopView!!.apply { visibility = isShowTopView }
        mTopView!!.carInfoView.apply { visibility = isShowVINCarInfo }

        // Each user action on this screen is reported by assigning nowReturnCode; the back arrow
        // reports UIConfig.ID_BACK.
        mTopView!!.setTitleBarLeftImageListener {
            nowReturnCode = UIConfig.ID_BACK
        }
    }

    override fun initData() {
        mDelegate?.mTitle?.let {
            mTopView!!.functionName = it
        }

        bottomAdapter = UIButtonNewAdapter().apply {
            setOnItemClickListener { _, view, _ ->
                if (FastClickUtils.isFastClick("menu_button")) {
                    return@setOnItemClickListener
                }
                try {
                    // Each bottom button view carries its action id as a Long tag; a missing or
                    // non-Long tag throws, and the catch only prints the trace.
                    val tag = view.tag as Long
                    LogUtils.info(TAG, "tag: $tag")
                    nowReturnCode = tag
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        mDelegate?.mActionList?.let {
            // The adapter gets the delegate's own action list, so changes made by ShowBackButton
            // appear once mActionListRefreshAll fires.
            bottomAdapter!!.setNewInstance(it)
        }
        mBottomView!!.setAdapter(bottomAdapter!!)
        mBottomView!!.changeData()

        // Two-column vertical grid with 12 dp spacing both ways.
        recyclerView.layoutManager =
            GridLayoutManager(activity, 2, RecyclerView.VERTICAL, false);
        recyclerView.addItemDecoration(
            GridSameSpaceDecoration(
                ScreenUtils.dpToPxInt(
                    activity, 12f
                ), ScreenUtils.dpToPxInt(activity, 12f)
            )
        )
        // hasIcon is read only here, when the adapter is created.
        adapter = UIMenuListSubAdapter(requireContext(), mDelegate?.hasIcon ?: false)
        val data = mDelegate?.mList
        // The adapter gets the delegate's own vector, so checkedWithIndex edits the same item
        // objects it displays.
        data?.let { adapter?.setNewInstance(it) }
        recyclerView.setAdapter(adapter)
        adapter?.setOnItemClickListener { _, _, position ->
            val data = adapter?.data?.get(position) as UIMenuItemBean?
            if (data != null) {
                // The item is marked checked before its id is reported as the return code.
                checkedWithIndex(data.id)
                LogUtils.json(TAG, "点击 ${data.id} ${data.name}")
                nowReturnCode = data.id.toLong()
            }
        }

        // The empty view shows only when the list exists and is empty; it is decided once here,
        // and a missing delegate hides it too.
        val bNoData = data != null && data.isEmpty()
        if (bNoData) {
            noDataView.visibility = View.VISIBLE
        } else {
            noDataView.visibility = View.GONE
        }

        // Observed with viewLifecycleOwner, so updates stop once the view is destroyed.
        mDelegate?.mActionListRefreshAll?.observe(viewLifecycleOwner) {
            mDelegate?.mActionList?.let { mActionList ->
                bottomAdapter!!.setNewInstance(mActionList)
                bottomAdapter!!.notifyDataSetChanged()
                mBottomView!!.changeData()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Empties the main list and resets the id counter, so the next showing needs its items
        // added again.
        mDelegate?.clearDataList()
        LogUtils.info(TAG, "onDestroyView")
    }

    @Keep2
    companion object {
        private const val TAG = "UIMenuListFragment"
    }

    override fun clearListener() {
        super.clearListener()
        // Detaches the bottom click listener when listeners are cleared.
        bottomAdapter?.setOnItemClickListener(null)
    }
}
