/*
 * Shows a table screen: a header row of weighted column labels, a scrolling list of rows with one
 * selected row, and a bottom bar of action buttons. All data comes from the shared base delegate,
 * cast to UIGridListDelegate, and LiveData signals from it drive refreshes. initView builds the
 * header, both adapters and their click handlers. initData loads the list and adds the observers,
 * and it uses both adapters, so initView must run first. Row selection, whether from a tap or from
 * the delegate, goes through changeSelectItem, and a button press only stores the button's id in
 * nowReturnCode.
 */
package cn.selranix.youshengpad2.ui.gridlist

import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView

import app.log2.LogUtils

import cn.selranix.youshengpad2.R
import cn.selranix.youshengpad2.ui.UIConfig
import cn.selranix.youshengpad2.ui.UIDiagBaseFragment
import cn.selranix.youshengpad2.ui.bottomview.UIButtonNewAdapter
import cn.selranix.youshengpad2.ui.bottomview.UINewBottomView
import cn.selranix.youshengpad2.ui.topview.UINewTopView

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ThreadUtils
import com.hwangjr.rxbus.RxBus
import com.talmedex.base.utils.FastClickUtils

@Route(path = "/app/func_engine_jni/grid_list_fragment")
class UIGridListFragment : UIDiagBaseFragment() {
    private var mDelegate: UIGridListDelegate? = null
    lateinit var headerLayout: LinearLayout
    lateinit var recyclerView: RecyclerView
    private lateinit var noDataView: LinearLayout
    lateinit var gridAdapter: UIGridListAdapter
    private lateinit var bottomAdapter: UIButtonNewAdapter

    /**
     * Each new instance increments the shared counter first, so the first fragment gets suffix _1
     * and the second _2, which keeps the keys apart.
     */
    var REFRESH_DATA_AT_INDEX = "UIGridListFragment_REFRESH_DATA_AT_INDEX_" + (++mGridListIndex)

    init {
        returnCodeType = UIConfig.STYLE_UNBLOCK
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_grid_list
    }

    /**
     * A null base delegate yields null, and every caller then skips its work; a delegate of
     * another type throws ClassCastException.
     */
    private fun getMDelegate(): UIGridListDelegate? {
        return mBaseDelegate as UIGridListDelegate?
    }

    /**
     * Inflates with headerLayout as parent but without attaching, so the cell gets
     * LinearLayout.LayoutParams that the caller can weight before adding it.
     */
    private fun getTextView(text: String, needPaddingAndBg: Boolean): LinearLayout {
        val linearLayout = LayoutInflater.from(requireContext())
            .inflate(R.layout.item_grid_header, headerLayout, false) as LinearLayout
        linearLayout.background = null
        val textView = linearLayout.findViewById<TextView>(R.id.tvItem)
        textView.setTextColor(ColorUtils.getColor(R.color.black_602))
        textView.text = text
        return linearLayout
    }

    /**
     * The empty view shows only when a delegate and list exist and the list is empty; a null
     * delegate or null list hides it.
     */
    private fun showNoData() {
        val delegate = getMDelegate()
        if (delegate?.mList?.isEmpty() == true) {
            noDataView.visibility = View.VISIBLE
        } else {
            noDataView.visibility = View.GONE
        }
    }
    /**
     * Only positions below the data size are applied. For example, with row 2 selected, selecting
     * 5 stores 5 in the adapter and in the delegate's mCurrentPos, then redraws rows 2 and 5.
     * Reselecting the same row, or a previous index of -1, redraws just the new row.
     */
    fun changeSelectItem(selectPos: Int) {
        if (selectPos < gridAdapter.data?.size!!) {
            val tempPos = gridAdapter.selectedIndex
            gridAdapter.selectedIndex = selectPos
            getMDelegate()?.mCurrentPos = gridAdapter.selectedIndex.toLong()
            if (tempPos != selectPos && tempPos != -1) {
                gridAdapter.notifyItemChanged(tempPos)
            }
            gridAdapter.notifyItemChanged(selectPos)
        }
    }

    override fun initData() {
        // 将当前实例注册到 RxBus
        RxBus.get().register(this)
        
        getMDelegate()?.let { delegate ->
            //list
            val listData = delegate.mList
            gridAdapter?.setData(listData)

            // Each refresh signal re-reads mList, redraws every row and rechecks whether the list
            // is empty.
            delegate.mRefreshData.observe(viewLifecycleOwner) {
                gridAdapter?.setData(delegate.mList)
                gridAdapter?.notifyDataSetChanged()
                showNoData()
            }

            delegate.mBottomData.observe(viewLifecycleOwner) {
                bottomAdapter.notifyDataSetChanged()
            }

            // Lets the delegate move the highlight; the value is narrowed with toInt before the
            // bounds check.
            delegate.mCurrentSelect.observe(viewLifecycleOwner) {
                changeSelectItem(it.toInt())
            }

            showNoData()
        }

    }

    // The library only exposes an internal setter for the bottom adapter's data
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    override fun initView() {
        headerLayout = findViewById(R.id.layout_header) as LinearLayout
        recyclerView = findViewById(R.id.recycler) as RecyclerView
        noDataView = findViewById(R.id.view_no_data) as LinearLayout
        mTopView = findViewById(R.id.title_bar) as UINewTopView?
        mBottomView = findViewById(R.id.bottom_bar) as UINewBottomView?

        mTopView!!.visibility = isShowTopView
        mTopView!!.visibility = isShowTopView
        mTopView!!.carInfoView.visibility = isShowVINCarInfo
        mBottomView!!.visibility = isShowBottomView

        // The back arrow does not navigate; it only records UIConfig.ID_BACK as the return code.
        mTopView!!.setTitleBarLeftImageListener {
            nowReturnCode = UIConfig.ID_BACK
        }

        getMDelegate()?.let { delegate ->
            //title
            mTopView!!.functionName = delegate.mTitle
            val context = requireContext()
            delegate.headerBean
            gridAdapter = UIGridListAdapter(context, true)
            // Row taps go through changeSelectItem, so the highlight and the delegate's
            // mCurrentPos stay in step.
            gridAdapter.setOnItemClickListener { _,_,position ->
                changeSelectItem(position)
            }
            recyclerView.adapter = gridAdapter
            // With no animator, notifyItemChanged redraws a row in place without the default
            // change animation.
            recyclerView.itemAnimator = null
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // canScrollVertically(-1) is true once the list has moved off its top. The
                    // header then gets an overlay drawable, which is removed again at the top. The
                    // null checks avoid reassigning it on every scroll event.
                    if (recyclerView.canScrollVertically(-1)) {
                        // 添加 foreground drawable
                        if (headerLayout.foreground == null) {
                            val foreground = LayerDrawable(
                                arrayOf<Drawable>(
                                    resources.getDrawable(R.drawable.shape_2e5b9b_fill_corner_4dp, null)
                                )
                            )
                            headerLayout.foreground = foreground
                        }
                    } else {
                        // 清除 foreground
                        if (headerLayout.foreground != null) {
                            headerLayout.foreground = null
                        }
                    }
                }
            })

            bottomAdapter = UIButtonNewAdapter()
            // FastClickUtils throttles on the key grid_list_bottom, so a rapid second press is
            // dropped.
            bottomAdapter.setOnItemClickListener { _, view, _ ->
                if (FastClickUtils.isFastClick("grid_list_bottom")) {
                    return@setOnItemClickListener
                }

                try {
                    // A missing tag or one that is not a Long throws here; the exception is
                    // printed and nowReturnCode keeps its old value.
                    nowReturnCode = view.tag as Long
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
            // Binds the bottom bar to delegate.mActionList, which the observers below redraw on
            // each signal.
            bottomAdapter.setNewInstance(delegate.mActionList)
            mBottomView!!.setAdapter(bottomAdapter)

            delegate.mActionListRefreshAll.observe(viewLifecycleOwner) {
                bottomAdapter.notifyDataSetChanged()
            }

            delegate.mActionListRefreshId.observe(viewLifecycleOwner) {
                for (i in delegate.mActionList) {
                    if (it == null) {
                        if (i.id == null) {
                            break;
                        }
                    } else if (i.id == it) {
                        break
                    }
                }
                // Every emission, whatever id it carries, ends in a full redraw of the bottom bar.
                bottomAdapter.notifyDataSetChanged()
            }

            // Builds one cell per label in row. The weight comes from weights at the same index
            // and defaults to 1. For example, three labels with weights [2, 1] get weights 2, 1
            // and 1.
            delegate.headerBean.let { bean ->
                headerLayout.removeAllViews()
                bean.row.forEachIndexed { index, text ->
                    val view = getTextView(text, index != bean.row.lastIndex)
                    val lp = view.layoutParams as LinearLayout.LayoutParams
                    lp.weight = if (index < bean.weights.size) bean.weights[index].toFloat() else 1f
                    view.layoutParams = lp
                    headerLayout.addView(view)
                }
            }

            delegate.mTitleTextLiveData.observe(viewLifecycleOwner) { title ->
                mTopView!!.functionName = title
            }

            // 观察列表标题更新
            delegate.mHeaderTitleLiveData.observe(viewLifecycleOwner) { columnIndex ->
                try {
                    // 获取对应列的 TextView 并更新文本
                    val linearLayout = headerLayout.children.toList()[columnIndex] as LinearLayout
                    // The emitted value is a column index. The label is re-read from
                    // headerBean.row into the first child of that header cell. An index out of
                    // range or an unexpected child type throws, and the exception is ignored.
                    val textView = linearLayout?.children?.toList()?.get(0) as TextView
                    textView?.text = delegate.headerBean.row[columnIndex]
                } catch (e: Exception) {
                    // 忽略异常
                }
            }
        }

    }

    /**
     * Undoes the RxBus registration made in initData, tied to the fragment's lifetime rather than
     * the view's.
     */
    override fun onDestroy() {
        super.onDestroy()
        // 取消注册当前实例
        RxBus.get().unregister(this)
    }

    /**
     * Clears the delegate's data whenever the view is torn down, even if the fragment itself lives
     * on.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // 释放数据
        getMDelegate()?.clearData()
    }

    /**
     * Can be called from any thread because the work is posted to the UI thread. It does nothing
     * until initView has created gridAdapter.
     */
    fun refreshDataAtIndex(index: Int) {
        ThreadUtils.runOnUiThread {
            LogUtils.warn(TAG, "mRefreshDataAtIndex = $index")
            if (::gridAdapter.isInitialized) {
                gridAdapter.notifyItemChanged(index)
            }
        }
    }

    companion object {
        private const val TAG = "UIGridListFragment"
        /**
         * Shared by all instances and only ever incremented, which gives each instance its own
         * REFRESH_DATA_AT_INDEX suffix.
         */
        var mGridListIndex = 0
    }
}
