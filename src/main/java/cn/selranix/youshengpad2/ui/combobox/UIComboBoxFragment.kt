/*
 * Shows the delegate's rows in a list, where each row opens a popup of choices above or below its
 * value field, and shows the delegate's buttons in the bottom bar. initView must run before
 * initData, because initData uses the views it finds. initData binds both adapters directly to the
 * delegate's lists, so a popup pick changes the delegate's bean and a button tap sets
 * nowReturnCode to that button's id. showPop picks the popup's size and placement through
 * calculatePopWindowPos and isUp, and uses showUpIndex to mark the row whose popup opened upward.
 */
package cn.selranix.youshengpad2.ui.combobox

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.recyclerview.widget.RecyclerView

import cn.selranix.youshengpad2.R
import cn.selranix.youshengpad2.ui.UIBaseFragment
import cn.selranix.youshengpad2.ui.button.UIButtonAdapter

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SizeUtils
import com.talmedex.base.adapter.WrapContentLinearLayoutManager
import com.talmedex.base.utils.ScreenUtils

@Route(path = "/app/func_engine_jni/car_combo_box_fragment")
class UIComboBoxFragment : UIBaseFragment() {
    lateinit var recyclerView: RecyclerView
    lateinit var adapter: UIDropdownAdapter
    private lateinit var bottomAdapter: UIButtonAdapter
    /**
     * Holds the popup that is open, or null after a pick dismisses it.
     */
    var mPop: PopupWindow? = null

    /**
     * 计算PopWindow的坐标
     *
     * @param anchor
     * @param popView
     */
    private fun calculatePopWindowPos(
        anchor: View,
        popView: View,
        height: Int = 0
    ): IntArray {
        val windowPos = intArrayOf(0, 0)
        val anchorLoc = intArrayOf(0, 0)
        // 获取锚点View在屏幕上的左上角坐标位置
        anchor.getLocationOnScreen(anchorLoc)
        val anchorHeight = anchor.height
        // 获取屏幕的高度
        val screenHeight = ScreenUtils.getScreenHeight(anchor.context)
        // 测量contentView
        popView.measure(0, 0)
        val mPopupHeight = popView.measuredHeight
        // The popup opens upward when the space below the anchor is smaller than the popup, and a
        // positive height overrides the measured one. For example, with a screen height of 1920,
        // an anchor at y 1700 that is 100 tall and a popup of 440, 120 < 440, so y becomes 1700 -
        // 440 = 1260; otherwise y would be 1800.
        val showUp = screenHeight - anchorLoc[1] - anchorHeight < if (height > 0) height else mPopupHeight
        // 计算X坐标
        windowPos[0] = anchorLoc[0]
        // 计算Y坐标
        windowPos[1] = if (showUp) {
            anchorLoc[1] - if (height > 0) height else mPopupHeight
        } else {
            anchorLoc[1] + anchorHeight
        }
        return windowPos
    }

    /**
     * 判断PopWindow是否需要在锚点View上方显示
     *
     * @param anchor
     * @param popView
     * @return
     */
    private fun isUp(
        anchor: View,
        popView: View,
    ): Boolean {
        val anchorLoc = intArrayOf(0, 0)
        // 获取锚点View在屏幕上的左上角坐标位置
        anchor.getLocationOnScreen(anchorLoc)
        val anchorHeight = anchor.height
        // 获取屏幕的高度
        val screenHeight = ScreenUtils.getScreenHeight(anchor.context)
        // 测量contentView
        popView.measure(0, 0)
        val mPopupHeight = popView.measuredHeight
        // Uses the same test as calculatePopWindowPos but without the height override, so only the
        // measured height counts.
        return screenHeight - anchorLoc[1] - anchorHeight < mPopupHeight
    }

    private fun showPop(anchor: View, item: UIDropdownBean, position: Int) {
        // Rows without choices open nothing.
        if (item.values.isEmpty()) return
        val popView = layoutInflater.inflate(R.layout.pop_combo_box, null)
        popView.isFocusable = true
        val recyclerView = popView.findViewById<RecyclerView>(R.id.recycler)
        context?.let {
            // The popup list marks the row's current value.
            val popAdapter = UIDropdownPopupAdapter(it, item.value)
            // A pick writes the choice into the row bean shared with the delegate, rebinds the row
            // list so the new value shows, and closes the popup.
            popAdapter.setOnItemClickListener { _, _, position ->
                item.value = item.values[position]
                adapter.setData(adapter.getData())
                mPop?.dismiss()
                mPop = null
            }
            recyclerView.adapter = popAdapter
            popAdapter.setData(item.values)
        }
        adapter.showUpIndex = -1
        mPop = null
        // More than four choices get a fixed 220dp list that scrolls; four or fewer wrap their
        // content.
        if (item.values.size > 4) {
            val popWindow =
                PopupWindow(popView, anchor.width + 20, SizeUtils.dp2px(220f)).apply {
                    isOutsideTouchable = true
                    isFocusable = true
                }
            mPop = popWindow
            val windowPos = calculatePopWindowPos(anchor, popView, SizeUtils.dp2px(220f))
            // The width is the anchor's width plus 20 and x is shifted left by 10, so the popup
            // extends 10 px past each side of the anchor.
            mPop!!.showAtLocation(anchor, Gravity.START or Gravity.TOP, windowPos[0] - 10, windowPos[1])
            // The popup counts as opened upward when its top lies above the anchor's top.
            if (windowPos[1] < IntArray(2).also { anchor.getLocationOnScreen(it) }[1]) {
                adapter.showUpIndex = position
            }
        } else {
            val popWindow = PopupWindow(
                popView,
                anchor.width + 20,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                isOutsideTouchable = true
                isFocusable = true
            }
            mPop = popWindow
            val windowPos = calculatePopWindowPos(anchor, popView)
            mPop!!.showAtLocation(anchor, Gravity.START or Gravity.TOP, windowPos[0] - 10, windowPos[1])
            // isUp measures again because no fixed height applies in this branch.
            if (isUp(anchor, popView)) {
                adapter.showUpIndex = position
            }
        }
        // Rebinds the tapped row so it can pick up showUpIndex.
        adapter.notifyItemChanged(position)
        // However the popup closes, the upward marker is cleared and every row is rebound.
        mPop?.setOnDismissListener {
            adapter.showUpIndex = -1
            adapter.notifyDataSetChanged()
        }
    }

    fun getMDelegate(): UIComboBoxDelegate {
        // Throws ClassCastException if mBaseDelegate is not a UIComboBoxDelegate.
        return mBaseDelegate as UIComboBoxDelegate
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_combo_box
    }

    override fun initView() {
        mUITopView = findViewById(R.id.topView)
        mUIBottomView = findViewById(R.id.bottomView)
        // The visibility of the top bar, the bottom bar and its vehicle info area comes from
        // base-class flags.
        mUITopView!!.visibility = isShowTopView
        mUIBottomView!!.visibility = isShowBottomView
        mUIBottomView!!.mVinCarInfoLayout.visibility = isShowBottomVINCarInfo
        recyclerView = findViewById(R.id.recycler)
    }

    override fun initData() {
        mUITopView!!.functionName = getMDelegate().mTitle
        val context = requireContext()
        adapter = UIDropdownAdapter(context, -1)
        recyclerView.layoutManager = WrapContentLinearLayoutManager(context)
        // Only taps on a row's value area open its popup, and the row is looked up again in mList
        // by position.
        adapter.setOnChildClickListener(R.id.ll_value) { _, anchor, position ->
            showPop(anchor, getMDelegate().mList[position], position)
        }
        recyclerView.adapter = adapter
        // A zero change duration stops notifyItemChanged from cross-fading a row when its value
        // updates.
        recyclerView.itemAnimator?.changeDuration = 0
        adapter.setData(getMDelegate().mList)
        val context2 = requireContext()
        bottomAdapter = UIButtonAdapter(context2)
        bottomAdapter.setOnItemClickListener { _, _, position ->
            val button = bottomAdapter.getItem(position)
            // Records the tapped button's id in nowReturnCode; nothing is closed here.
            nowReturnCode = button.id
        }
        mUIBottomView!!.setAdapter(bottomAdapter)
        bottomAdapter.setData(getMDelegate().mActionList)
    }
}
