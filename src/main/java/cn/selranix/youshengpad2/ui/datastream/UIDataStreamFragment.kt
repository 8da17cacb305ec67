/*
 * Shows a live data-stream table: a header row rebuilt from the delegate's header bean, a
 * RecyclerView of rows, and a bottom button bar, all driven by the UIDataStreamDelegate behind
 * mBaseDelegate. initView binds the views; initData then wires both adapters, the scroll and
 * layout listeners and the LiveData observers, and finally sets initFlag. Row selection switches
 * the adapter between the delegate's full list mList and its selected subset mSelectList, and
 * swaps the action button at index 2 of mActionList. calculatorPosId walks a cursor over the
 * visible range that the listeners record in topPos and bottomPos. isFreeze suppresses per-row
 * refreshes.
 */
package cn.selranix.youshengpad2.ui.datastream

import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView

import cn.selranix.youshengpad2.R
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ca.Keep2

import cn.selranix.youshengpad2.ui.UIBaseFragment
import cn.selranix.youshengpad2.ui.UIConfig
import cn.selranix.youshengpad2.ui.button.UIButtonAdapter
import cn.selranix.youshengpad2.ui.button.UIButtonBean

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ColorUtils
import com.talmedex.base.adapter.WrapContentLinearLayoutManager
import com.talmedex.base.utils.FastClickUtils

import app.log2.LogUtils

/**
 * 数据流Fragment
 */
@Route(path = "/app/func_engine_jni/ui_data_stream_fragment")
class UIDataStreamFragment : UIBaseFragment() {
    lateinit var headerLayout: LinearLayout
    lateinit var recyclerView: RecyclerView
    private lateinit var manager: WrapContentLinearLayoutManager
    lateinit var gridAdapter: UIDataStreamAdapter
    private lateinit var bottomAdapter: UIButtonAdapter
    /**
     * First and last visible adapter positions, set by the scroll listener and the global layout
     * listener. They can be negative when nothing is laid out, so calculatorPosId clamps them to
     * 0.
     */
    var topPos: Long = 0
    var bottomPos: Long = 0

    private var recyclerViewListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * Becomes true only at the end of initData. Until then calculatorPosId returns 0 without
     * reading the lateinit adapter.
     */
    var initFlag = false

    /**
     * While true, mDataChange updates are ignored. Turning it off forces one full refresh.
     */
    var isFreeze: Boolean = false     //冻结数据

    /**
     * Cursor that calculatorPosId advances through the visible rows. It persists across calls.
     */
    var mCurrentPosIndex: Long = 0


    override fun getLayoutId(): Int {
        return R.layout.content_data_stream_layout
    }

    /**
     * initData dereferences recyclerView, mUITopView and mUIBottomView, so it relies on them being
     * bound here first. Visibilities come from the base-class flags.
     */
    override fun initView() {
        headerLayout = findViewById(R.id.layout_header)
        recyclerView = findViewById(R.id.recycler)
        mUITopView = findViewById(R.id.top_view)
        mUIBottomView = findViewById(R.id.bottom_view)
        mUITopView!!.visibility = isShowTopView
        mUIBottomView!!.visibility = isShowBottomView
        mUIBottomView!!.mVinCarInfoLayout.visibility = isShowBottomVINCarInfo

    }

    /**
     * 深拷贝列表数据
     */
    private fun deepCopyBean(
        list: List<UIDataStreamItemBean>
    ): MutableList<UIDataStreamItemBean> {
        val newList: MutableList<UIDataStreamItemBean> = java.util.ArrayList()
        for (bean in list) {
            val newBean = UIDataStreamItemBean()
            newBean.deepCopy(bean)
            newList.add(newBean)
        }
        return newList
    }

    override fun initData() {

        mUITopView!!.functionName = mDelegate.mTitle
        // The adapter calls unitJudgeCall to have the header rebuilt, and it shares currentWeights
        // with showHeaderView so header and row columns line up.
        gridAdapter =
            UIDataStreamAdapter(requireContext(), hasHeader = true, object :
                UIDataStreamAdapter.UnitJudgeCallback {
                override fun unitJudgeCall() {
                    showHeaderView()
                }

            }, currentWeights = mDelegate.currentWeights)
        // Position indexes mSelectList in selected-only mode and mList otherwise; the bean there
        // has its isSelect flipped.
        gridAdapter.setOnItemClickListener { _, _, position ->
            if (mDelegate!!.isShowSelectList) mDelegate?.mSelectList?.get(position)?.isSelect =
                !mDelegate!!.mSelectList[position].isSelect
            else mDelegate?.mList?.get(position)?.isSelect =
                !mDelegate!!.mList[position].isSelect
            // In full-list mode the "display select" button is re-added, enabled only if any row
            // in mList is selected, e.g. deselecting the last selected row disables it.
            if (!mDelegate!!.isShowSelectList) {

                //根据是否存在选中项，更新“显示选择”按钮的可用状态
                val click = mDelegate!!.mList.find { it.isSelect }
                if (click != null) {
                    val actionBean = UIButtonBean()
                    actionBean.id = UIConfig.ID_DISPLAYSELECT
                    actionBean.title = UIConfig.STD_TEXT_BTN_SHOW_SELECT_ITEM
                    actionBean.enable = true
                    mDelegate.addAction(actionBean)
                } else {
                    val actionBean = UIButtonBean()
                    actionBean.id = UIConfig.ID_DISPLAYSELECT
                    actionBean.title = UIConfig.STD_TEXT_BTN_SHOW_SELECT_ITEM
                    actionBean.enable = false
                    mDelegate.addAction(actionBean)
                }
            }
            // A full refresh redraws the toggled row's selection state.
            gridAdapter.notifyDataSetChanged()
        }
        manager = WrapContentLinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        recyclerView.setLayoutManager(manager)
        // canScrollVertically(-1) is true when the list is not at its top. Only then is the
        // visible range recorded; at the top the header foreground is cleared instead.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // 是否可以向上滚动
                if (recyclerView.canScrollVertically(-1)) {
                    topPos =
                        manager.findFirstVisibleItemPosition()
                            .toLong()  //第一个可见的itemView
                    bottomPos =
                        manager.findLastVisibleItemPosition()
                            .toLong()  //最后一个可见的itemView
                } else { // 已在顶部时清除表头前景
                    if (headerLayout.foreground != null) headerLayout.foreground =
                        null
                }
            }
        })

        recyclerView.adapter = gridAdapter

        gridAdapter.setData(mDelegate!!.mList)
        //布局变化时更新可见范围
        recyclerViewListener = ViewTreeObserver.OnGlobalLayoutListener {
            topPos =
                manager.findFirstVisibleItemPosition()
                    .toLong()  //第一个可见的itemView
            bottomPos =
                manager.findLastVisibleItemPosition()
                    .toLong()  //最后一个可见的itemView
        }

        recyclerView.viewTreeObserver.addOnGlobalLayoutListener(recyclerViewListener)

        // 底部按钮适配器
        bottomAdapter = UIButtonAdapter(requireContext())

        // Repeated taps within the fast-click window for the "grid_list_bottom" key are dropped.
        // The button id is read from view.tag as a Long, and a bad tag or index error is caught
        // below.
        bottomAdapter.setOnItemClickListener { adapter, view, position ->

            if (FastClickUtils.isFastClick("grid_list_bottom")) return@setOnItemClickListener

            try {
                val id = view.tag as Long
                //冻结与解冻
                if (id == UIConfig.ID_FREEZON) {
                    // Unfreezing triggers notifyDataSetChanged so the rows catch up on updates
                    // skipped while frozen.
                    isFreeze = !isFreeze
                    mDelegate?.setFreezeButtonState(isFreeze)
                    if (!isFreeze) gridAdapter.notifyDataSetChanged()

                }
                //清空选择
                else if (id == UIConfig.ID_CLEARSELECT) {

                    // Clearing resets every isSelect flag, returns to the full list, and swaps the
                    // action at index 2 for a disabled "display select" button. mActionList must
                    // hold at least three entries; otherwise removeAt throws and the catch block
                    // swallows it.
                    mDelegate?.mSelectPosList?.clear()
                    mDelegate?.mSelectList?.clear()

                    for (item in mDelegate!!.mList) if (item.isSelect) item.isSelect = false
                    mDelegate?.isShowSelectList = false
                    gridAdapter.setData(mDelegate!!.mList)
                    mDelegate?.mActionList?.removeAt(2)
                    //恢复不可用的“显示选择”按钮
                    val actionBean = UIButtonBean()
                    actionBean.id = UIConfig.ID_DISPLAYSELECT
                    actionBean.title = UIConfig.STD_TEXT_BTN_SHOW_SELECT_ITEM
                    actionBean.enable = false
                    mDelegate?.addAction(actionBean)
                }
                //显示选择项目
                else if (id == UIConfig.ID_DISPLAYSELECT) {

                    // Collects the selected beans and their mList indices in list order, e.g. rows
                    // 1 and 4 selected give mSelectPosList [1, 4]. With nothing selected, the
                    // adapter keeps its current data.
                    mDelegate?.mSelectPosList?.clear()
                    mDelegate?.mSelectList?.clear()

                    for (index in 0 until mDelegate!!.mList.size) {
                        if (mDelegate!!.mList[index].isSelect) {
                            mDelegate?.mSelectList?.add(
                                mDelegate!!.mList[index]
                            )
                            mDelegate?.mSelectPosList?.add(index.toLong())
                        }
                    }
                    mDelegate?.isShowSelectList = mDelegate!!.mSelectList.isNotEmpty()

                    if (mDelegate!!.isShowSelectList) {
                        //将选择数据显示出来
                        gridAdapter.setData(mDelegate!!.mSelectList)
                    }

                    // Index 2 is replaced by an enabled "clear select" button, even when the
                    // selection was empty.
                    mDelegate?.mActionList?.removeAt(2)

                    val actionBean = UIButtonBean()
                    actionBean.id = UIConfig.ID_CLEARSELECT
                    actionBean.title = UIConfig.STD_TEXT_BTN_CLEAN_SELECT_ITEM
                    actionBean.enable = true
                    mDelegate?.addAction(actionBean)

                }

                // Every button id, including unhandled ones, is recorded as the return code.
                nowReturnCode = id
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        mUIBottomView!!.setAdapter(bottomAdapter)
        bottomAdapter.setData(mDelegate!!.mActionList)

        // With no item animator, the frequent notifyItemChanged calls redraw rows in place without
        // change animations.
        recyclerView.itemAnimator = null
        // A size change rebinds the adapter to whichever list is currently shown.
        mDelegate!!.mDataSize.observe(viewLifecycleOwner) {
            if (mDelegate!!.isShowSelectList) {
                gridAdapter.setData(mDelegate!!.mSelectList)
            } else {
                gridAdapter.setData(mDelegate!!.mList)
            }
        }
        mDelegate!!.mDataChange.observe(
            viewLifecycleOwner
        ) { index: Int? ->
            if (!isFreeze) {
                // The index is compared with the shown list's size before being used as an id.
                // With a selection of three rows whose ids are 2, 5 and 9, a change to id 5 gives
                // 5 >= 3, so the whole selection is rebound.
                if (mDelegate!!.isShowSelectList) {
                    if (index!! < gridAdapter.data!!.size) {
                        val pos = mDelegate.mSelectList.indexOfFirst { it.id == index }
                        gridAdapter.notifyItemChanged(pos)
                    } else {
                        gridAdapter.setData(mDelegate!!.mSelectList)
                    }
                } else {
                    if (index!! < gridAdapter.data!!.size) {
                        var pos = -1
                        for (item in mDelegate!!.mList) {
                            pos++
                            if (item.id == index) {
                                break
                            }
                        }
                        // In full-list mode the index itself is notified as a row position,
                        // treating ids as positions in mList.
                        gridAdapter.notifyItemChanged(index)
                    } else {
                        gridAdapter.setData(mDelegate!!.mList)
                    }
                }
            }
        }
        mDelegate!!.mBottomData.observe(viewLifecycleOwner) { second: MutableList<UIButtonBean>? -> bottomAdapter.notifyDataSetChanged() }
        // Rebinds the action list, then refreshes only the button whose id matches the emitted
        // one.
        mDelegate!!.mActionListRefreshId.observe(viewLifecycleOwner) { id ->
            bottomAdapter.setData(mDelegate!!.mActionList)

            val pos = mDelegate.mActionList.indexOfFirst { it.id == id }

            bottomAdapter.notifyItemChanged(pos)
        }

        mDelegate!!.mActionListRefreshAll.observe(viewLifecycleOwner) {
            bottomAdapter.setData(mDelegate!!.mActionList)
            bottomAdapter.notifyDataSetChanged()
        }

        // Set last, once every listener and observer exists.
        initFlag = true

    }

    /**
     * Inflates a row-item layout without attaching it, so the caller can set its weight before
     * adding it. The name column fills both cells with "选择" and "名称"; any other text goes into
     * text1 only, leaving text2 as inflated.
     */
    private fun getTextView(
        text: String,
        drawFrame: Boolean
    ): LinearLayout {
        val linearLayout = LayoutInflater.from(
            requireContext()
        ).inflate(
            R.layout.content_data_stream_list_item, headerLayout, false
        ) as LinearLayout
        val text1 = linearLayout.findViewById<TextView>(R.id.text1)  //选择
        val text2 = linearLayout.findViewById<TextView>(R.id.text2)  //名称
        if (drawFrame) linearLayout.setBackgroundResource(R.drawable.grid_data_stream_header_item_border)
        else linearLayout.background = null

        when (text) {
            UIConfig.STD_TEXT_DATA_STREAM_NAME -> {
                text2.setTextColor(
                    ColorUtils.getColor(R.color.item_data_stream_text)
                )
                text2.text = "名称"
                text2.maxLines = 1
                text2.visibility = View.VISIBLE

                text1.setTextColor(
                    ColorUtils.getColor(R.color.item_data_stream_text)
                )
                text1.text = "选择"
                text1.maxLines = 1
            }

            else -> {
                text1.setTextColor(
                    ColorUtils.getColor(R.color.item_data_stream_text)
                )
                text1.text = text
                text1.maxLines = 1
            }
        }
        return linearLayout
    }

    /**
     * Advances the cursor by one and keeps it in [topPos, bottomPos], wrapping to topPos. It then
     * returns the id of the bean at that index. Example: topPos 3, bottomPos 7, cursor 7 becomes
     * 8, which is past 7, so it wraps to 3 and data[3].id is returned. A cursor of 1 becomes 2,
     * below 3, so it is also raised to 3.
     */
    fun calculatorPosId():  Long {
        if (!initFlag) return 0

        if (topPos < 0) topPos = 0
        if (bottomPos < 0) bottomPos = 0
        //更新索引
        mCurrentPosIndex += 1
        if (mCurrentPosIndex < topPos) mCurrentPosIndex = topPos
        else if (mCurrentPosIndex > bottomPos) mCurrentPosIndex = topPos
        if (mCurrentPosIndex < 0) mCurrentPosIndex = 0
        var mCurrentPos: Long = 0
        if (gridAdapter.data != null) {
            if (gridAdapter.data!!.isEmpty()) return 0
            // The cursor is clamped to the last index when the visible range extends past the
            // shown data.
            if (mCurrentPosIndex >= gridAdapter.data!!.size) mCurrentPosIndex =
                gridAdapter.data!!.size - 1.toLong()
            mCurrentPos =
                if (mCurrentPosIndex < gridAdapter.data!!.size) gridAdapter.data!![mCurrentPosIndex.toInt()].id.toLong()
                else 0
        }

        // A negative id falls back to the id of the bean at topPos.
        if (mCurrentPos < 0) {
            LogUtils.info(
                TAG,
                "calculatorPosId: mCurrentPosIndex=$mCurrentPosIndex, mCurrentPos=$mCurrentPos"
            )
            mCurrentPos = gridAdapter.data!![topPos.toInt()].id.toLong()
        }
        // An id not below mList's size also falls back to the bean at topPos.
        if (mCurrentPos >= mDelegate!!.mList.size) {
            LogUtils.info(
                TAG,
                "calculatorPosId: mCurrentPosIndex=$mCurrentPosIndex, mCurrentPos=$mCurrentPos"
            )
            mCurrentPos = gridAdapter.data!![topPos.toInt()].id.toLong()
        }
        return mCurrentPos

    }

    /**
     * Re-casts the base delegate on every access; it throws if that delegate is not a
     * UIDataStreamDelegate.
     */
    private val mDelegate: UIDataStreamDelegate
        get() = mBaseDelegate as UIDataStreamDelegate


    /**
     * 根据表头数据重建HeaderView
     */
    private fun showHeaderView() {

        // pos counts every header text, including skipped ones, so weights stay aligned with the
        // indices of headerBean.row.
        val headerBean: UIDataStreamItemBean = mDelegate!!.headerBean

        headerLayout.removeAllViews()

        var pos = -1
        for (text in headerBean.row) {
            pos++
            if (gridAdapter.isAllUnitEmpty == true && text == UIConfig.STD_TEXT_DATA_STREAM_UNIT) continue
            val textView = getTextView(text, false)
            val params = textView.layoutParams as LinearLayout.LayoutParams
            val weights =
                if (mDelegate!!.currentWeights.isNotEmpty()) mDelegate!!.currentWeights
                else headerBean.weights

            // Weights come from currentWeights when it is non-empty, otherwise from
            // headerBean.weights. Columns beyond the weight list keep the inflated weight.
            if (weights?.size!! > pos) params.weight = weights?.get(pos) ?: 1f

            textView.layoutParams = params
            headerLayout.addView(textView)
        }

    }

    /**
     * Removes the global layout listener added in initData.
     */
    override fun clearListener() {
        super.clearListener()
        //移除监听
        recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(recyclerViewListener)
    }

    @Keep2
    companion object {
        private const val TAG = "UIDataStreamFragment"
    }

    init {
        // Marks this screen's return code as non-blocking.
        returnCodeType = UIConfig.STYLE_UNBLOCK
    }
}
