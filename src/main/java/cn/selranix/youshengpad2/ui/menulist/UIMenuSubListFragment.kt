// BaseQuickAdapter.data only has an internal setter
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package cn.selranix.youshengpad2.ui.menulist

import androidx.recyclerview.widget.GridLayoutManager

import cn.selranix.youshengpad2.R
import cn.selranix.youshengpad2.module.main.BaseRecyclerViewFragment

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.annotation.Route
import com.car.lanrovia.base.view.GridSameSpaceDecoration
import com.talmedex.base.utils.FastClickUtils
import com.talmedex.base.utils.ScreenUtils

import java.util.Vector

/**
 * This routed fragment shows sub-menu items in a two-column grid. ARouter fills the annotated
 * fields from the arguments passed under the companion keys.
 */
@Route(path = "/app/func_engine_jni/menu_sublist_fragment")
class UIMenuSubListFragment : BaseRecyclerViewFragment() {

    companion object {
        private const val TAG = "UIMenuSubListFragment"
        const val SUB_TITLE_LIST = "SUB_TITLE_LIST"
        const val HAS_BOTTOM = "HAS_BOTTOM"
        const val HAS_ICON = "HAS_ICON"
        const val IS_SELECT_STATUS = "IS_SELECT_STATUS"
        const val CAN_FAST_CLICK = "CAN_FAST_CLICK"
    }

    var adapter: UIMenuListSubAdapter? = null
    var mMenuItemClickListener: UIMenuSubListListener? = null
    class UIMenuSubListListener(val listener: (bean: UIMenuItemBean) -> Unit)

    /**
     * This may stay null if the caller passes no list under SUB_TITLE_LIST.
     */
    @Autowired(name = SUB_TITLE_LIST)
    @JvmField
    var mSubTitleList: List<UIMenuItemBean>? = null

    @Autowired(name = HAS_BOTTOM)
    @JvmField
    var mHasBottom: Boolean = false
    @Autowired(name = HAS_ICON)
    @JvmField
    var mHasIcon: Boolean = false
    @Autowired(name = IS_SELECT_STATUS)
    @JvmField
    var mIsSelectStatus: Boolean = false
    /**
     * When true, every tap is forwarded; when false, taps that FastClickUtils reports as too quick
     * are dropped.
     */
    @Autowired(name = CAN_FAST_CLICK)
    @JvmField
    var mCanFastClick: Boolean = false

    override fun getLayoutId(): Int {
        return R.layout.fragment_menu_list
    }

    override fun initView() {
        // Injection must come before the adapter is built, because the adapter constructor and the
        // initial list read the injected fields, which otherwise keep their defaults.
        ARouter.getInstance().inject(this)
        // The throttle key becomes something like "menu_list_0.37…", so each call to initView
        // checks taps under its own key.
        val random = Math.random()
        mRecyclerView.layoutManager = GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false)
        mRecyclerView.addItemDecoration(GridSameSpaceDecoration(ScreenUtils.dpToPxInt(activity,12f) , ScreenUtils.dpToPxInt(activity,12f)))
        adapter = UIMenuListSubAdapter(requireContext(), mHasIcon, mIsSelectStatus)
        adapter?.setOnItemClickListener { adapter, view, position ->
            if (mCanFastClick || !FastClickUtils.isFastClick("menu_list_$random")) {
                getStep(adapter.data[position] as UIMenuItemBean)
            }
        }
        mRecyclerView.adapter = adapter
        // The list is copied into a new Vector, so the adapter's list is separate from the
        // injected one.
        adapter?.setNewInstance(Vector(mSubTitleList))
    }

    override fun initData() {

    }

    fun setOnMenuItemClickListener(listener: UIMenuSubListListener) {
        this.mMenuItemClickListener = listener
    }

    /**
     * A tap that arrives before setOnMenuItemClickListener is called, or after clearListener, is
     * ignored.
     */
    private fun getStep(bean: UIMenuItemBean) {
        mMenuItemClickListener?.listener?.invoke(bean)
    }

    fun refreshData(data: Vector<UIMenuItemBean>) {
        // The caller's Vector becomes the adapter's list without a copy, so later changes to it
        // are seen on the next redraw.
        adapter?.setNewInstance(data)
        adapter?.notifyDataSetChanged()
    }

    fun clearListener() {
        // After this, refreshData does nothing, although the RecyclerView still holds the adapter
        // it was given.
        mMenuItemClickListener = null
        adapter = null
    }


}
