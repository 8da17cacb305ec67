/*
 * Shows an extended list screen driven by UIExtendedListDelegate: a RecyclerView of its mData and
 * a bottom bar of its mActionList. Tapping a list button or a bottom button stores that button's
 * id in nowReturnCode, and fast repeat taps are ignored. Observers rebuild the list, redraw one
 * row, or rebind the bottom bar as the delegate posts. initView must run before initData, because
 * initData reads mUITopView, mUIBottomView and mAdapter, which initView assigns.
 */
package cn.selranix.youshengpad2.ui.extendedlist

import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import ca.Keep2

import app.log2.LogUtils

import cn.selranix.youshengpad2.R
import cn.selranix.youshengpad2.ui.UIBaseFragment
import cn.selranix.youshengpad2.ui.UIConfig
import cn.selranix.youshengpad2.ui.button.UIButtonAdapter
import cn.selranix.youshengpad2.ui.extendedlist.adapter.UIExtendedListAdapter
import cn.selranix.youshengpad2.ui.extendedlist.bean.UIExtendedListButtonBean
import cn.selranix.youshengpad2.ui.extendedlist.widget.ExtendedButtonView

import com.alibaba.android.arouter.facade.annotation.Route
import com.talmedex.base.utils.FastClickUtils

@Route(path = "/app/func_engine_jni/ExtendedList")
class UIExtendedListFragment : UIBaseFragment() {

    @Keep2
    companion object{
        private const val TAG = "UIExtendedListFragment"
    }

    init {
        //侧边栏和底部栏点击返回什么
        returnCodeType = UIConfig.STYLE_BLOCK
    }

    /**
     * Throws ClassCastException if the base delegate is not a UIExtendedListDelegate.
     */
    private fun getMDelegate(): UIExtendedListDelegate {
        return mBaseDelegate as UIExtendedListDelegate
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_extended_list
    }

    private lateinit var extendedContent: LinearLayout
    private lateinit var recyclerView: RecyclerView
    private lateinit var noDataView: LinearLayout

    private lateinit var mAdapter: UIExtendedListAdapter

    private var mMenuView: ExtendedButtonView? = null

    //底部按钮Adapter
    private lateinit var bottomAdapter: UIButtonAdapter
    override fun initData() {
        //顶部标题
        mUITopView!!.functionName = getMDelegate().mTitle
        initBottomData()
        initObserve()
    }

    private fun initBottomData() {
        //底部按钮
        bottomAdapter = UIButtonAdapter(requireContext())
        bottomAdapter.setOnItemClickListener { _, view, _ ->
            //单次点击
            if (FastClickUtils.isFastClick("bottom_button")) {
                return@setOnItemClickListener
            }
            try {
                // A missing or non-Long tag throws; the exception is caught below and
                // nowReturnCode is left unchanged.
                val tag = view.tag as Long
                LogUtils.info(TAG, "tag: $tag")
                nowReturnCode = tag
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        mUIBottomView!!.setAdapter(bottomAdapter)
        bottomAdapter.setData(getMDelegate().mActionList)
        // Changes the delegate makes to mActionList show only after it posts
        // mActionListRefreshAll, which rebinds and redraws the whole bar.
        getMDelegate().mActionListRefreshAll.observe(viewLifecycleOwner) {
            bottomAdapter.setData(getMDelegate().mActionList)
            bottomAdapter.notifyDataSetChanged()
        }
    }


    override fun initView() {
        extendedContent = findViewById(R.id.extended_content)

        recyclerView = findViewById(R.id.recycler_view)
        mAdapter = UIExtendedListAdapter()
        recyclerView.adapter = mAdapter
        noDataView = findViewById(R.id.view_no_data)

        mUITopView = findViewById(R.id.v_top)
        mUIBottomView = findViewById(R.id.v_bottom)
        mUITopView!!.visibility = isShowTopView
        mUIBottomView!!.visibility = isShowBottomView
        mUIBottomView!!.mVinCarInfoLayout.visibility = isShowBottomVINCarInfo
        //点击列表
        mAdapter.setOnItemClickListener { adapter, _, position ->
            if (FastClickUtils.isFastClick("menu_button")) {
                return@setOnItemClickListener
            }
            // Only button items set a return code, namely the id that AddButton returned; taps on
            // text, prompt and table rows are ignored.
            if (adapter.getItem(position) is UIExtendedListButtonBean) {
                val bean = adapter.getItem(position) as UIExtendedListButtonBean
                val id = bean.id
                LogUtils.info(TAG, "点击了$id")
                nowReturnCode = id.toLong()
            }
        }

    }

    //data 的 setter 在库中为 internal
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "INVISIBLE_SETTER")
    private fun initObserve() {
        //所有数据的刷新
        getMDelegate().mRefreshAllDataLiveData.observe(viewLifecycleOwner) {
            // The delegate appends to mData without telling the adapter, so new items appear only
            // through this rebind.
            mAdapter.setNewInstance(getMDelegate().mData)
            mAdapter.notifyDataSetChanged()
        }

        //刷新指定ID的数据
        getMDelegate().mRefreshDataLiveData.observe(viewLifecycleOwner) {
            val id = it.toInt()
            //找到指定id的数据刷新
            val index = getMDelegate().mData.indexOfFirst {
                it.id == id
            }
            mAdapter.notifyItemChanged(index)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
