/*
 * Builds an input form page with one UIInput row for each bean in the delegate's mList, all
 * sharing one CustomerKeyboard, and a bottom button bar filled from mActionList. initView binds
 * the views first. initData then wires the bottom buttons and a SoftKeyBoardListener that shifts
 * the scroll view by 28dp when the system keyboard shows or hides, and finally creates the rows.
 * The clear button empties every bean's value and redraws the rows, while any other button id is
 * stored in nowReturnCode. Row values are read back by position through getValueStringWithId.
 */
package cn.selranix.youshengpad2.ui.input

import android.app.Activity
import android.view.MotionEvent
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import cn.selranix.youshengpad2.R
import cn.selranix.youshengpad2.ui.UIBaseFragment
import cn.selranix.youshengpad2.ui.UIConfig
import cn.selranix.youshengpad2.ui.button.UIButtonAdapter
import cn.selranix.youshengpad2.ui.input.keyboard.CustomerKeyboard
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.Utils
import com.talmedex.base.utils.FastClickUtils
import com.talmedex.base.utils.keyboard.SoftKeyBoardListener
import app.log2.LogUtils

@Route(path = "/app/func_engine_jni/input_fragment")
class UIInputSingleListFragment : UIBaseFragment() {
    companion object {
        private const val TAG = "UIInputSingleListFragment"
    }

    lateinit var singleListContainer: LinearLayout
    lateinit var softKeyBoardListener: SoftKeyBoardListener
    lateinit var root: ConstraintLayout
    lateinit var contentLayout: ConstraintLayout
    lateinit var keyboardPlace: LinearLayout
    lateinit var scrollview: ScrollView
    /**
     * Nullable because it is only created in initCustomerKeyboard, so callbacks such as onDestroy
     * and onSupportInvisible reach it through ?. calls.
     */
    private var customerKeyboard: CustomerKeyboard? = null
    private lateinit var bottomAdapter: UIButtonAdapter
    /**
     * Rows are kept in the same order as mDelegate.mList, so the clear button can pair index i of
     * both lists.
     */
    lateinit var uiInputList: MutableList<UIInput>

    /**
     * Casts on every access, so it throws ClassCastException if the base delegate is of another
     * type.
     */
    private val mDelegate: UIInputDelegate
        get() = mBaseDelegate as UIInputDelegate

    //初始化键盘
    private fun initCustomerKeyboard() {
        // Must run after initView, because it takes keyboardPlace, contentLayout and scrollview,
        // which are lateinit.
        customerKeyboard =
            CustomerKeyboard(Utils.getApp(), keyboardPlace, contentLayout, scrollview, null)
        // When the shared keyboard closes, the focused row loses focus.
        customerKeyboard!!.setCloseListener { loseFocus() }

        mDelegate.mList.forEach { inputBean ->
            LogUtils.info(TAG, "inputBean:$inputBean")
            val uiInput = UIInput(requireContext())
            customerKeyboard?.let {
                uiInput.setKeyboard(it)
            }
            uiInput.init(inputBean)
            // Each row goes into both uiInputList and the container in the same order, so a list
            // index equals the child index used by getValueStringWithId.
            uiInputList.add(uiInput)
            singleListContainer.addView(uiInput)
        }

        // Returning false leaves normal scrolling intact; a touch press here only closes the
        // custom keyboard.
        scrollview.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                customerKeyboard?.closeKeyboard()
            }
            false
        }
        mUITopView?.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                customerKeyboard?.closeKeyboard()
            }
            false
        }
    }


    //投入数据
    override fun initData() {
        bottomAdapter = UIButtonAdapter(requireContext())
        bottomAdapter.setOnItemClickListener { adapter, view, position ->
            if (FastClickUtils.isFastClick("menu_button")) {
                return@setOnItemClickListener
            }
            try {
                // The adapter keeps each action id as its item view's tag; a tag that is not a
                // Long throws, and the catch below swallows it.
                val id = view.tag as Long
                if (id == UIConfig.ID_INPUT_CLEAR) {
                    // Example: with three beans, each value becomes "" and row i is re-initialised
                    // from bean i, so the visible text is cleared as well.
                    for (i in 0 until mDelegate.mList.size) {
                        (mDelegate.mList[i] as UIInputBean).value = ""
                        //刷新显示数据
                        uiInputList
                            .get(i % uiInputList.size)
                            .init(mDelegate.mList[i % mDelegate.mList.size] as UIInputBean)
                    }
                } else {
                    // Any other action id is only recorded as the page's chosen return code.
                    nowReturnCode = id
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        //底部按钮
        mUIBottomView!!.setAdapter(bottomAdapter)
        bottomAdapter.setData(mDelegate.mActionList)

        val activity: Activity = ActivityUtils.getTopActivity()
        softKeyBoardListener =
            SoftKeyBoardListener(activity, R.id.root, 2131296519)

        softKeyBoardListener.mIsDisplayMustAdjust = true
        softKeyBoardListener.setOnSoftKeyBoardChangeListener(
            object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
                override fun keyBoardShow(height: Int) {
                    // The position is captured when the callback fires and applied 20ms later, so
                    // scrollY 100 becomes 100 plus dp2px(28).
                    val mScrollX: Int = scrollview.getScrollX()
                    //当前的垂直滚动高度
                    val mScrollY: Int = scrollview.getScrollY()
                    ThreadUtils.getMainHandler().postDelayed({//延迟20毫秒
                        LogUtils.info(
                            "SoftKeyBoardListener",
                            "scrollX" + mScrollX + ";   scrollY" + mScrollY + ";"
                        )
                        scrollview.scrollTo(
                            mScrollX,
                            mScrollY + SizeUtils.dp2px(28f)
                        )
                    }, 20)
                }

                override fun keyBoardHide(height: Int) {
                    //当前的水平滚动宽度
                    val mScrollX: Int = scrollview.getScrollX()
                    //当前的垂直滚动高度
                    val mScrollY: Int = scrollview.getScrollY()
                    // Mirrors keyBoardShow by moving back up the same 28dp from the position
                    // captured now.
                    ThreadUtils.getMainHandler().postDelayed({//延迟20毫秒
                        LogUtils.info(
                            "SoftKeyBoardListener",
                            "scrollX" + mScrollX + ";   scrollY" + mScrollY + ";"
                        )
                        scrollview.scrollTo(
                            mScrollX,
                            mScrollY - SizeUtils.dp2px(28f)
                        )
                    }, 20)
                }
            }
        )

        // Must be created before initCustomerKeyboard, which adds rows to it; otherwise the
        // lateinit access throws.
        uiInputList = mutableListOf()

        initCustomerKeyboard()

        // Only a true value reactivates the keyboard, while deactivation comes from
        // onSupportInvisible.
        mDelegate.isShowLiveData.observe(viewLifecycleOwner)
        { isShow ->
            if (isShow) {
                customerKeyboard?.setPageIsActive(true)
                LogUtils.info(TAG, "onShowFragment")
            }
        }
    }

    override fun initView() {
        mUITopView = findViewById(R.id.topView)
        mUIBottomView = findViewById(R.id.bottom_view)
        mUITopView!!.visibility = isShowTopView
        mUIBottomView!!.visibility = isShowBottomView
        mUIBottomView!!.mVinCarInfoLayout.visibility = isShowBottomVINCarInfo
        //输入内容容器
        singleListContainer = findViewById(2131297073)
        //键盘放置位置
        keyboardPlace = findViewById(R.id.keyboard_place)
        root = findViewById(R.id.root)
        contentLayout = findViewById(R.id.content_layout)
        scrollview = findViewById(R.id.scrollview)

        // The page title comes from the delegate.
        mUITopView!!.functionName = mDelegate.mTitle
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_input
    }

    override fun onDestroy() {
        super.onDestroy()
        customerKeyboard?.release()
    }


    override fun onSupportInvisible() {
        super.onSupportInvisible()
        customerKeyboard?.setPageIsActive(false)
    }

    override fun clearListener() {
        super.clearListener()
        // Only the list and the system-keyboard listener are cleared; the row views stay in
        // singleListContainer, so getValueStringWithId can still read them.
        uiInputList.clear()
        softKeyBoardListener.clearListener()
    }

    fun getValueStringWithId(id: Long): String {
        // Reads the container's children, not uiInputList. With 3 rows, id 2 returns the third
        // row's text, while id 3 or -1 returns "".
        if (id in 0..<singleListContainer.childCount) {
            val i=singleListContainer.getChildAt(id.toInt()) as UIInput
            return i.getValueString()
        }
        return ""
    }
}
