/*
 * Shows a special-function menu with a selectable area list and a paged grid of menu items, all
 * driven by a UIMenuListDelegate taken from the base fragment. initView sets up the views and
 * listeners, then initData fills the adapters from the delegate's head list, item list and action
 * list. The fragment writes user choices to nowReturnCode: a bottom button's tag, -3 after an area
 * change, or the flat item index after a grid tap. The delegate's LiveData sends list changes and
 * a page to show back into the pager.
 */
package cn.selranix.youshengpad2.ui.menulist.series

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import cn.selranix.youshengpad2.R
import cn.selranix.youshengpad2.ui.UIBaseFragment
import cn.selranix.youshengpad2.ui.UIConfig
import cn.selranix.youshengpad2.ui.button.UIButtonAdapter
import cn.selranix.youshengpad2.ui.menulist.UIMenuItemBean
import cn.selranix.youshengpad2.ui.menulist.UIMenuListDelegate
import com.alibaba.android.arouter.facade.annotation.Route
import com.talmedex.base.utils.FastClickUtils
import me.relex.circleindicator.CircleIndicator3
import java.util.Vector

/**
 * 特殊功能菜单：区域列表 + 分页菜单项
 */
@Route(path = "/app/func_engine_jni/SpecialFunctionMenu")
class SpecialFunctionMenuFragment : UIBaseFragment() {

    companion object {
        const val TITLE = "title"
        /**
         * Items per pager page; it is passed to VehicleViewPager2Adapter, which also imports it.
         */
        const val pageSize = 12
        private const val TAG = "SpecialFunctionMenuFragment"
    }

    init {
        returnCodeType = UIConfig.STYLE_BLOCK
    }

    private lateinit var bottomAdapter: UIButtonAdapter
    private lateinit var mAreaRecyclerView: RecyclerView
    private val areaAdapter by lazy { SpecialMenuAdapter(requireContext()) }
    private var mAreaMenuItems: Vector<UIMenuItemBean> = Vector()
    var mCurrentItem: UIMenuItemBean? = null
    private lateinit var mViewPager: ViewPager2
    private lateinit var mViewPager2Adapter: VehicleViewPager2Adapter
    private lateinit var mIndicatorView: CircleIndicator3


    override fun getLayoutId(): Int = R.layout.ui_alpha_special_series_fragment

    /**
     * Relies on initView having run first, because it uses the lateinit pager adapter and
     * indicator assigned there.
     */
    override fun initData() {
        mUITopView!!.functionName = mDelegate.mTitle
        bottomAdapter = UIButtonAdapter(requireContext())
        bottomAdapter.setData(mDelegate.mActionList)
        bottomAdapter.setOnItemClickListener { adapter, view, position ->
            if (FastClickUtils.isFastClick("grid_list_bottom")) return@setOnItemClickListener
            try {
                // A tag that is not a Long is caught and logged, and nowReturnCode keeps its old
                // value.
                nowReturnCode = view.tag as Long
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        mUIBottomView!!.setAdapter(bottomAdapter)

        mAreaMenuItems = mDelegate.mHeadList
        // The head list must not be empty, and its first area starts checked.
        mCurrentItem = mDelegate.mHeadList[0]
        mCurrentItem?.bChecked = true
        areaAdapter.setData(mAreaMenuItems)
        mViewPager2Adapter.mData = mDelegate.mList
        mIndicatorView.setViewPager(mViewPager)
        mViewPager2Adapter.registerAdapterDataObserver(mIndicatorView.adapterDataObserver)
    }

    override fun initView() {
        mUITopView = findViewById(R.id.line1_toolbar)
        mUIBottomView = findViewById(R.id.line3_button)
        mUITopView!!.visibility = isShowTopView
        mUITopView!!.functionName = mDelegate.mTitle
        mAreaRecyclerView = findViewById(R.id.area_recycler_view)
        mViewPager = findViewById(R.id.view_pager)
        mIndicatorView = findViewById(R.id.indicator_view)
        mViewPager2Adapter = VehicleViewPager2Adapter(requireContext(), pageSize)
        areaAdapter.setOnItemClickListener { adapter, view, position ->
            if (mCurrentItem == mDelegate.mHeadList[position]) return@setOnItemClickListener
            mCurrentItem?.bChecked = false
            mCurrentItem = mDelegate.mHeadList[position]
            mCurrentItem?.bChecked = true
            mDelegate.clearDataList()
            nowReturnCode = -3L
            areaAdapter.notifyDataSetChanged()
            mViewPager.setCurrentItem(0, false)
        }
        mAreaRecyclerView.adapter = areaAdapter
        mViewPager.adapter = mViewPager2Adapter

        mViewPager2Adapter.tempOnItemClickListener = listener@{ currentPage, index ->
            if (FastClickUtils.isFastClick("DiagEntranceViewPager2FragmentClick", 500)) return@listener
            // Converts the page and the position in the page to a flat index, e.g. page 1, slot 2
            // gives 1 * 12 + 2 = 14.
            val dataIndex = currentPage * 12 + index
            checkedWithIndex(mDelegate.mList[dataIndex].id)
            nowReturnCode = dataIndex.toLong()
            mViewPager.setCurrentItem(0, false)
        }
        mDelegate.mListChangeLiveData.observe(viewLifecycleOwner) {
            // Only a true value triggers a refresh, and the adapter then copies the delegate's
            // list again.
            if (!it) return@observe
            mViewPager2Adapter.mData = mDelegate.mList
            mViewPager2Adapter.notifyDataSetChanged()
            // 重新初始化circle
            mIndicatorView.adapterDataObserver.onChanged()
        }
        mDelegate.mSelectedItemPage.observe(viewLifecycleOwner) {
            // Null or negative pages are ignored.
            if (it != null && it.toInt() >= 0) {
                mViewPager.setCurrentItem(it.toInt(), false)
            }
        }
    }

    /**
     * 勾选 id 对应的菜单项
     */
    private fun checkedWithIndex(id: Int) {
        // Only the first item with a matching id is checked; other items keep their flags.
        val item = mDelegate.mList.find {
            it.id==id
        }
        if (item != null) {
            item.bChecked = true
            mViewPager2Adapter.notifyDataSetChanged()
        }
    }

    /**
     * Casts on each access, so a base delegate of another type throws ClassCastException.
     */
    private val mDelegate
        get() = mBaseDelegate as UIMenuListDelegate

}
