/*
 * Shows the delegate's items split across pages of pageSize, with one sub-list fragment per page
 * built through ARouter. Tapping an item flips its bChecked flag, reloads that item's page and
 * re-adds the confirm button, which is enabled only while at least one item is checked. A bottom
 * button with a non-negative tag sets nowReturnCode to the number of checked items, and a negative
 * tag is used as the return code as is. initData reads noDataView, which is assigned in initView,
 * so initView has to run first.
 */
@file:Suppress("INVISIBLE_SETTER")

package cn.selranix.youshengpad2.ui.selectmenulist

import android.view.View
import android.widget.LinearLayout

import ca.Keep2 as Keep

import cn.selranix.youshengpad2.R
import cn.selranix.youshengpad2.module.main.BaseViewPagerFragment
import cn.selranix.youshengpad2.ui.UIConfig
import cn.selranix.youshengpad2.ui.bottomview.UIButtonNewAdapter
import cn.selranix.youshengpad2.ui.bottomview.UINewBottomView
import cn.selranix.youshengpad2.ui.button.UIButtonBean
import cn.selranix.youshengpad2.ui.menulist.UIMenuItemBean
import cn.selranix.youshengpad2.ui.menulist.UIMenuSubListFragment
import cn.selranix.youshengpad2.ui.topview.UINewTopView

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ThreadUtils
import com.talmedex.base.base.BaseFragment
import com.talmedex.base.utils.FastClickUtils

import com.alibaba.android.arouter.launcher.ARouter

import java.util.Vector

@Route(path = "/app/func_engine_jni/SelectMenuList")
class UISelectMenuListFragment : BaseViewPagerFragment() {
    @Keep
    companion object {
        private const val TAG = "UISelectMenuListFragment"
    }

    init {
        returnCodeType = UIConfig.STYLE_BLOCK
    }

    private lateinit var noDataView: LinearLayout
    private lateinit var bottomAdapter: UIButtonNewAdapter

    /**
     * The cast throws if the base delegate is any other type.
     */
    private val mDelegate: UISelectMenuListDelegate get() = mBaseDelegate as UISelectMenuListDelegate

    override fun getLayoutId(): Int {
        return R.layout.fragment_ui_menu_list
    }

    /**
     * Collects the indices from page*pageSize up to, but not including, (page+1)*pageSize,
     * skipping any past the end. With pageSize 6 and 14 items, page 2 covers 12..17, but only 12
     * and 13 are added.
     */
    private fun getData(page: Int): Vector<UIMenuItemBean> {
        val list = Vector<UIMenuItemBean>()
        val start = page * pageSize
        val len = (page + 1) * pageSize
        for (i in start until len) {
            if(i < mDelegate.mList.size) {
                list.add(mDelegate.mList[i])
            }
        }
        return list
    }

    /**
     * Looks the item up by id, not by list position; nothing changes if no item has that id.
     */
    private fun checkedWithIndex(index: Int) {
        val position = mDelegate.mList.indexOfFirst { it.id == index }
        val item = mDelegate.mList.find { it.id == index }?.also{
            it.bChecked = !it.bChecked
        }
        if(item != null) {
            refreshData(position)
        }
    }

    private fun isSelectMenu() = mDelegate.mList.any { it.bChecked }

    override fun initData() {
        mTopView?.functionName = mDelegate.mTitle
        bottomAdapter = UIButtonNewAdapter().also{ adapter ->
            // the adapter's data setter is internal to the adapter library
            adapter.setNewInstance(mDelegate.mActionList)
            adapter.setOnItemClickListener { _, view, _ ->
                if (FastClickUtils.isFastClick("select_menu_bottom")) {
                    return@setOnItemClickListener
                }
                try {
                    // The button's tag holds its return code. Any exception, such as a tag that is
                    // not a Long, is printed and leaves nowReturnCode unchanged.
                    val returnCode = view.tag as Long
                    // For example, with 3 checked items a non-negative tag gives 3.
                    if (returnCode >= 0) {
                        nowReturnCode = mDelegate.GetSelectItems().size.toLong()
                    } else {
                        nowReturnCode = returnCode
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        mBottomView?.setAdapter(bottomAdapter)

        if (mDelegate.mList.isEmpty()) {
            noDataView.visibility = View.VISIBLE
        } else {
            noDataView.visibility = View.GONE
        }

        initFragmentByData()
        mDelegate.mActionListRefreshId.observe(viewLifecycleOwner) {
            for (item in mDelegate.mActionList) {
                val exists = it != null && item.id == it
                if (exists) {
                    break
                }
            }
            // Whatever id is posted, the whole bottom adapter is redrawn.
            bottomAdapter.notifyDataSetChanged()
        }
    }

    private fun initFragmentByData() {
        val totalSize = mDelegate.mList.size
        // Takes the ceiling of totalSize / pageSize: 14 items with pageSize 6 give 2 pages plus a
        // remainder of 2, so 3 pages. 0 items give no pages.
        val mod = totalSize.rem(pageSize)
        var page = totalSize / pageSize
        if (mod > 0) {
            page++
        }
        for (i in 0 until page) {
            val data = getData(i)
            // Each page gets its slice of items plus flags for select mode, no icons, a bottom bar
            // and fast clicks allowed.
            val fragment = (ARouter.getInstance().build("/app/func_engine_jni/menu_sublist_fragment")
                .withObject("SUB_TITLE_LIST", data)
                .withBoolean("HAS_ICON", false)
                .withBoolean("IS_SELECT_STATUS", true)
                .withBoolean("HAS_BOTTOM", true)
                .withBoolean("CAN_FAST_CLICK", true)
                .navigation() as UIMenuSubListFragment)
                .also {
                    // A tap on a page item toggles that item through its id.
                    it.setOnMenuItemClickListener(UIMenuSubListFragment.UIMenuSubListListener { item ->
                        checkedWithIndex(item.id)
                    })
                }
            // The list order matches the page index, which refreshData relies on to find a page.
            fragmentArrayList.add(fragment)
        }
    }

    override fun initView() {
        mTopView = findViewById(R.id.top_view) as UINewTopView?
        mBottomView = findViewById(R.id.bottom_view) as UINewBottomView?
        val view: View = findViewById(R.id.view_no_data)
        noDataView = view as LinearLayout

        mTopView?.setVisibility(isShowTopView)
        mTopView?.functionName = mDelegate.mTitle
        mBottomView?.visibility = isShowBottomView
    }

    fun refreshData(index: Int) {
        val position = mDelegate.mList.indexOfFirst { it.id == index }
        val item = mDelegate.mList.find { it.id == index }
        if (item != null) {
            ThreadUtils.runOnUiThread {
                // Works out which page holds the item: position 13 with pageSize 6 is page 2.
                val listIndex = position / pageSize
                val fragment = fragmentArrayList[listIndex] as UIMenuSubListFragment
                fragment.refreshData(getData(listIndex))
            }
            // Re-adds the confirm button each time, disabled when no item is checked.
            if (isSelectMenu()) {
                mDelegate.addAction(UIButtonBean.makeConfirmButtonBean())
            } else {
                mDelegate.addAction(UIButtonBean.makeConfirmButtonBean().apply {
                    this.enable = false
                })
            }
        }
    }

    /**
     * Returns null; the page fragments go into fragmentArrayList in initFragmentByData.
     */
    override fun initFragments(): MutableList<BaseFragment>? {
        return null
    }
}
