/*
 * Shows a list of test rows (step, input and select items) that a UIActiveTestDelegate supplies,
 * plus a row of bottom action buttons, a custom on-screen keyboard and dropdown popups for select
 * rows. initView binds the views, and initData then builds both adapters from the delegate's
 * lists, creates the keyboard and subscribes to the delegate's LiveData, so initData relies on
 * initView having run first. A bottom button click stores its Long tag in nowReturnCode, and the
 * delegate's status codes become a colored hint after the title. calculatorPosId walks a cursor
 * between topPos and bottomPos and returns row ids, and showPop places a dropdown above or below
 * its anchor.
 */
package cn.selranix.youshengpad2.ui.activetest

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.selranix.youshengpad2.R
import cn.selranix.youshengpad2.ui.UIBaseFragment
import cn.selranix.youshengpad2.ui.UIConfig
import cn.selranix.youshengpad2.ui.activetest.itembean.UIActionTestBaseBean
import cn.selranix.youshengpad2.ui.activetest.itembean.UIActionTestTypeEnum
import cn.selranix.youshengpad2.ui.activetest.itembean.UIActionTextInputBean
import cn.selranix.youshengpad2.ui.activetest.itembean.UIActionTextSelectBean
import cn.selranix.youshengpad2.ui.activetest.itembean.UIActionTextStepBean
import cn.selranix.youshengpad2.ui.button.UIButtonAdapter
import cn.selranix.youshengpad2.ui.button.UIButtonBean
import cn.selranix.youshengpad2.ui.combobox.UIDropdownPopupAdapter
import cn.selranix.youshengpad2.ui.input.keyboard.CustomerKeyboard

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.talmedex.base.adapter.WrapContentLinearLayoutManager
import com.talmedex.base.utils.FastClickUtils
import com.talmedex.base.utils.ScreenUtils

import app.log2.LogUtils

@Route(path = "/app/func_engine_jni/ui_data_active_test_fragment")
class UIActiveTestFragment : UIBaseFragment() {
    companion object {
        private const val TAG = "UIActiveTestFragment"
    }

    /**
     * Runs at construction, so returnCodeType is set before any lifecycle callback.
     */
    init {
        returnCodeType = UIConfig.STYLE_UNBLOCK
    }

    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: UIActiveTestAdapter
    private lateinit var headerLayout: ConstraintLayout
    private lateinit var tv_unit: TextView
    private lateinit var bottomAdapter: UIButtonAdapter
    private lateinit var textView1: TextView
    private lateinit var textView2: TextView
    private lateinit var manager: WrapContentLinearLayoutManager
    lateinit var keyboardPlace:LinearLayout
    private lateinit var rootView: ConstraintLayout
    /**
     * Created only in initCustomerKeyboard; every use goes through ?., so calls made before it
     * exists do nothing.
     */
    private var customerKeyboard: CustomerKeyboard? = null

    /**
     * Returns the popup's screen [x, y]. If the space below the anchor is smaller than the needed
     * height (offset when positive, otherwise the measured content height), the popup goes above.
     * Example: screen 1000, anchor top 800, anchor height 50, content 300: the 150 left below is
     * under 300, so y = 800 - 300 = 500. Otherwise y = 850, just under the anchor.
     */
    private fun calculatePopWindowPos(anchorView: View, contentView: View, offset: Int = 0): IntArray {
        val windowPos = intArrayOf(0, 0)
        val anchorLoc = intArrayOf(0, 0)
        anchorView.getLocationOnScreen(anchorLoc)
        val anchorSize = anchorView.height

        val screenHeight: Int = ScreenUtils.getScreenHeight(anchorView.context)

        // A spec of 0 is UNSPECIFIED with size 0, so measuredHeight is the content's natural
        // height.
        contentView.measure(0, 0)
        val contentHeight = contentView.measuredHeight

        val isUp: Boolean =
            (screenHeight - anchorLoc[1] - anchorSize) < if (offset > 0) offset else contentHeight

        windowPos[0] = anchorLoc[0]

        if (isUp) {
            windowPos[1] = anchorLoc[1] - (if (offset > 0) offset else contentHeight)
        } else {
            windowPos[1] = anchorLoc[1] + anchorSize
        }
        return windowPos
    }

    /**
     * An empty hint shows the bare title. Otherwise the title is black and the rest, parentheses
     * included, takes the given color. Example: title "ABC", hint "X" gives "ABC（X）", black over
     * 0..3 and colored over 3..6.
     */
    private fun changeTitle(hint:String,color:Int = UIConfig.ACTIVETEST_GRAY){
        if(hint.isEmpty()){
            mUITopView!!.functionName = delegate.mTitle
            return
        }

        val richText = delegate.mTitle+"（${hint}）"
        val spanString = SpannableStringBuilder(richText)
        spanString.setSpan(
            ForegroundColorSpan(ColorUtils.getColor(R.color.black)),
            0,
            delegate.mTitle.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        spanString.setSpan(
            ForegroundColorSpan(color),
            delegate.mTitle.length,
            richText.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        mUITopView!!.functionNameRich = spanString
    }

    /**
     * Picks the keyboard mode from the row's flag: 'N' numeric, 'F' float, 'X' hexadecimal, 'C'
     * general text. '0' disables the field, and any other flag leaves it untouched.
     */
    private fun customerKeyboardPutEditText(chFlag: Char, vctBind: EditText){
        when {
            chFlag == 'N' -> {
                customerKeyboard?.putNumOnlyEdit(vctBind)
            }
            chFlag == 'F' -> {
                customerKeyboard?.putNumFloatEdit(vctBind)
            }
            chFlag == 'X' -> {
                customerKeyboard?.putHexadecimalEdit(vctBind)
            }
            chFlag == 'C' -> {
                customerKeyboard?.putEditText(vctBind)
            }
            chFlag == '0' -> {
                vctBind.isEnabled = false
            }
        }
    }

    /**
     * Needs adapter and recyclerView to exist already, so initData calls it only after creating
     * the list adapter.
     */
    private fun initCustomerKeyboard(){
        customerKeyboard = CustomerKeyboard(requireContext(), keyboardPlace, rootView, recyclerView, null)

        customerKeyboard?.setCloseListener {
            loseFocus()
            LogUtils.info(TAG,adapter.mData.toString())
        }

        // Only STEP and INPUT beans get a keyboard; each cast assumes the bean's class matches its
        // typeEnum.
        adapter.setBindCustomerKeyboard{vctBind: EditText, bean: UIActionTestBaseBean, position:Int ->
            when(bean.typeEnum){
                UIActionTestTypeEnum.UIActionTestTypeSTEP -> {
                    bean as UIActionTextStepBean
                    customerKeyboardPutEditText(bean.chFlag,vctBind)
                }
                UIActionTestTypeEnum.UIActionTestTypeINPUT -> {
                    bean as UIActionTextInputBean
                    customerKeyboardPutEditText(bean.chFlag,vctBind)
                }
                else -> {
                    LogUtils.info(TAG,"不是文本类型，不能设置值")
                }
            }
        }

        // A touch-down on the list or the top bar closes the keyboard. Returning false leaves the
        // event unconsumed, so scrolling and clicks still work.
        recyclerView.setOnTouchListener { _, event ->
            if(event.action == MotionEvent.ACTION_DOWN){
                customerKeyboard?.closeKeyboard()
            }
            false
        }
        mUITopView?.setOnTouchListener { _, event ->
            if(event.action == MotionEvent.ACTION_DOWN){
                customerKeyboard?.closeKeyboard()
            }
            false
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_activetest_fragment
    }

    override fun initView() {
        recyclerView = findViewById(R.id.recycler)
        mUITopView = findViewById(R.id.top_view)
        mUIBottomView = findViewById(R.id.bottom_view)
        headerLayout = findViewById(R.id.layout_header)
        textView1 = findViewById(R.id.textView1)
        textView2 = findViewById(R.id.textView2)
        tv_unit = findViewById(R.id.tv_unit)
        keyboardPlace = findViewById(R.id.keyboard_place)
        rootView = findViewById(R.id.root_view)

        mUITopView!!.visibility = isShowTopView
        mUIBottomView!!.visibility = isShowBottomView
        mUIBottomView!!.mVinCarInfoLayout.visibility = isShowBottomVINCarInfo
        mUITopView!!.functionName = delegate.mTitle

    }

    override fun onDestroy() {
        super.onDestroy()

        // Releases the keyboard; it is null only if initData never ran.
        customerKeyboard?.release()
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        // Marks the keyboard's page inactive. The isShowLiveData observer in initData marks it
        // active again.
        customerKeyboard?.setPageIsActive(false)
    }

    /**
     * Casts on every access, so a base delegate of any other type throws ClassCastException.
     */
    private val delegate
        get() = mBaseDelegate as UIActiveTestDelegate

    override fun initData() {

        // Clears any system keyboard and moves focus to the list so no row field starts focused.
        // On the first call customerKeyboard is still null, so closeKeyboard does nothing.
        hideSoftInput()
        recyclerView.requestFocus()
        customerKeyboard?.closeKeyboard()

        if (delegate.isShowHeader) {
            headerLayout.visibility = View.VISIBLE
        } else {
            headerLayout.visibility = View.GONE
        }

        bottomAdapter = UIButtonAdapter(requireContext())
        bottomAdapter.setData(delegate.mActionList)
        // Repeated clicks under the "grid_list_bottom" key are dropped. A tag that is not a Long
        // is printed as an exception, and nowReturnCode keeps its old value.
        bottomAdapter.setOnItemClickListener { _, data, _ ->
            if (FastClickUtils.isFastClick("grid_list_bottom")) {
                return@setOnItemClickListener
            }
            try {
                nowReturnCode = (data.tag as Long)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        mUIBottomView!!.setAdapter(bottomAdapter)
        manager = WrapContentLinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        recyclerView.layoutManager = manager
        adapter = UIActiveTestAdapter(requireContext())
        adapter.mData = delegate.mData
        recyclerView.adapter = adapter
        val itemAnimator = recyclerView.itemAnimator
        // A zero change duration redraws updated rows at once, without a crossfade.
        itemAnimator?.changeDuration = 0
        adapter.setShowPopListener { cardSettingSelect:View, it:UIActionTextSelectBean, p:Int ->
            showPop(cardSettingSelect, it, p)
        }

        initCustomerKeyboard()

        delegate.mRefreshAllDataLiveData.observe(viewLifecycleOwner) {
            adapter.notifyDataSetChanged()
        }
        // Converts the id to a row index; indexOfFirst gives -1 when no row has that id, and that
        // value is passed on as is.
        delegate.mRefreshDataLiveData.observe(viewLifecycleOwner) { id ->
            val rid:Int = id.toInt()
            val j = delegate.mData.indexOfFirst {
                it.id == rid
            }
            adapter.notifyChildChanged(0, j)
        }
        delegate.mActionListRefreshAll.observe(viewLifecycleOwner) {
            bottomAdapter.setData(delegate.mActionList)
            bottomAdapter.notifyDataSetChanged()
        }
        // Whatever id arrives, the whole bottom list is redrawn.
        delegate.mActionListRefreshId.observe(viewLifecycleOwner) {  id:Long? ->
            val items = bottomAdapter.data as MutableList<UIButtonBean>
            for (item in items) {
                val id2 = item.id
                if (id == id2) {
                    break
                }
            }
            bottomAdapter.notifyDataSetChanged()
        }
        delegate.mHasUnit.observe(viewLifecycleOwner){
            adapter.mHasUnit = it
        }
        // Codes 0 to 3 map to a status label and color; any other code clears the hint.
        delegate.mStatusChange.observe(viewLifecycleOwner){
            when(it){
                0L-> changeTitle("未执行")
                1L-> changeTitle("执行中",UIConfig.ACTIVETEST_BLUE)
                2L-> changeTitle("执行成功",UIConfig.ACTIVETEST_BLUE)
                3L-> changeTitle("执行失败",UIConfig.ACTIVETEST_RED)
                else ->{
                    changeTitle("")
                }
            }
        }

        // From here on calculatorPosId returns real ids instead of 0.
        initFlag = true
        val headerBean = delegate.headerBean
        if(headerBean.row.size > 0){
            textView1.text = headerBean.row[0]
        }
        if(headerBean.row.size > 1){
            textView2.text = headerBean.row[1]
        }
        // Shows the unit column text only when adapter.mHasUnit is false at this moment.
        if(!adapter.mHasUnit){
            tv_unit.text = headerBean.row[2]
            tv_unit.visibility = View.VISIBLE
        }else{
            tv_unit.text = ""
            tv_unit.visibility = View.GONE
        }

        // Only true values are handled; the page is made inactive in onSupportInvisible.
        delegate.isShowLiveData.observe(viewLifecycleOwner) {
            if (it) {
                customerKeyboard?.setPageIsActive(true)
                LogUtils.info(TAG,"onShowFragment")
            }
        }

    }

    var initFlag = false

    /**
     * Uses the same space-below test as calculatePopWindowPos with no offset and answers only
     * whether the popup opens upward.
     */
    private fun isUp(anchorView: View,contentView: View): Boolean{
        val anchorLoc = IntArray(2)
        anchorView.getLocationOnScreen(anchorLoc)
        val anchorSize = anchorView.height

        val screenHeight: Int = ScreenUtils.getScreenHeight(anchorView.context)

        contentView.measure(0, 0)
        val contentHeight = contentView.measuredHeight

        return screenHeight - anchorLoc[1] - anchorSize < contentHeight
    }

    /**
     * topPos and bottomPos bound the row window that calculatorPosId cycles through, and
     * mCurrentPosIndex is its cursor.
     */
    var topPos = 0L
    var bottomPos = 0L
    var mCurrentPosIndex = 0L

    /**
     * Each call moves the cursor by one. The cursor restarts at topPos when it leaves the window
     * and is kept inside the list, and the call returns that row's id. Example: topPos 2,
     * bottomPos 4, cursor 4: it goes to 5, which is past 4, so it resets to 2 and the id of row 2
     * is returned. The next calls return rows 3, 4, then 2 again.
     */
    fun calculatorPosId(): Long {
        if (!initFlag) {
            return 0
        }

        if (topPos < 0) {
            topPos = 0
        }
        if (bottomPos < 0) {
            bottomPos = 0
        }

        mCurrentPosIndex++
        if (mCurrentPosIndex < topPos) {
            mCurrentPosIndex = topPos
        } else if (mCurrentPosIndex > bottomPos) {
            mCurrentPosIndex = topPos
        }

        if (mCurrentPosIndex < 0) {
            mCurrentPosIndex = 0
        }

        var mCurrentPos: Long = if (adapter.mData != null) {
            if (mCurrentPosIndex >= adapter.mData.size) {
                // An index past the list's end is clamped to its last row.
                mCurrentPosIndex = (adapter.mData.size - 1).toLong()
            }
            if (mCurrentPosIndex >= 0 && mCurrentPosIndex < adapter.mData.size)  adapter.mData[mCurrentPosIndex.toInt()].id.toLong() else 0
        } else {
            0
        }

        // An id below 0 falls back to the row at topPos.
        if (mCurrentPos < 0) {
            LogUtils.info(TAG,  "calculatorPosId: mCurrentPosIndex=$mCurrentPosIndex, mCurrentPos=$mCurrentPos")
            mCurrentPos = adapter.mData[topPos.toInt()].id.toLong()
        }

        // An id at or past delegate.mData.size also falls back to the row at topPos.
        if (mCurrentPos >= delegate.mData.size) {
            LogUtils.info(TAG,  "calculatorPosId: mCurrentPosIndex=$mCurrentPosIndex, mCurrentPos=$mCurrentPos")
            mCurrentPos = adapter.mData[topPos.toInt()].id.toLong()
        }
        return mCurrentPos
    }

    /**
     * Holds the open dropdown and is cleared when an item is chosen.
     */
    var mPop: PopupWindow? = null
    /**
     * An empty item list opens nothing. Choosing an item writes it to bean.selectValue, redraws
     * the main list and dismisses the popup.
     */
    fun showPop(view: View, bean: UIActionTextSelectBean, index: Int) {
        //判断是否有数据
        if (bean.vctSelectItem.isEmpty()) {
            return
        }
        val layout = layoutInflater.inflate(R.layout.layout_button_pop, null)
        layout.isFocusable = true

        val recyclerView = layout.findViewById<RecyclerView>(R.id.recycler)

        context?.let {
            val adapter = UIDropdownPopupAdapter(it, bean.selectValue )
            adapter.setOnItemClickListener { _, _, position ->
                bean.selectValue = bean.vctSelectItem[position]
                this.adapter.notifyDataSetChanged()
                mPop?.dismiss()
                mPop = null
            }
            recyclerView.adapter = adapter
            adapter.setData(bean.vctSelectItem)
        }
        // This is the main list's adapter, because the dropdown adapter is scoped to the let
        // block. -1 clears any row's "opens upward" state.
        adapter.setShowUpIndex(-1)
        mPop = null
        // More than four items get a fixed 220dp height; fewer wrap their content. The width is
        // the anchor's plus 20, and the x shift of -10 centers it so it overhangs 10 px on each
        // side.
        mPop = if (bean.vctSelectItem.size > 4) {
            // 高度给正数属于写死模式
            PopupWindow(layout, view.width+20, SizeUtils.dp2px(220f)).apply {
                isOutsideTouchable = true
                isFocusable = true
            }
        } else {
            PopupWindow(layout, view.width+20, WindowManager.LayoutParams.WRAP_CONTENT).apply {
                isOutsideTouchable = true
                isFocusable = true
            }
        }

        if (bean.vctSelectItem.size > 4) {
            // The same 220dp is passed as offset, so placement matches the fixed height and not
            // the measured list.
            val windowPos: IntArray = calculatePopWindowPos(view, layout, SizeUtils.dp2px(220f))
            mPop?.showAtLocation(layout, Gravity.TOP or Gravity.START, windowPos[0] - 10, windowPos[1])
            // A popup top above the anchor's top means it opened upward, so that row is flagged.
            if (windowPos[1] < IntArray(2).also { view.getLocationOnScreen(it) }[1]) {
                adapter.setShowUpIndex(index)
            }
        } else {
            val windowPos: IntArray = calculatePopWindowPos(view, layout)
            mPop?.showAtLocation(layout, Gravity.TOP or Gravity.START, windowPos[0] - 10, windowPos[1])
            if (isUp(view, layout)) {
                adapter.setShowUpIndex(index)
            }
        }
        adapter.notifyItemChanged(index)
        // Clears the upward flag on dismiss and redraws the list.
        mPop?.setOnDismissListener {
            adapter.setShowUpIndex(-1)
            adapter.notifyDataSetChanged()
        }
    }
}
