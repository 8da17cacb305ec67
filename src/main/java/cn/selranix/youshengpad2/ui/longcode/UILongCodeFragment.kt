/*
 * Displays one long-code entry and edits its value, with UILongCodeDelegate as the source and sink
 * of data. initView binds the views and must run before initData, which uses mUIBottomView with
 * !!. When the delegate's item is posted, the title and text are filled and a CustomerKeyboard is
 * built for the item's flag. The delegate's show flag reactivates the keyboard. Bottom buttons set
 * nowReturnCode from their view tags. A text watcher enforces the length limit and copies every
 * edit into the delegate's content, which GetString reads.
 */
package cn.selranix.youshengpad2.ui.longcode

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import ca.Keep2 as n_2

import cn.selranix.youshengpad2.R
import cn.selranix.youshengpad2.ui.UIBaseFragment
import cn.selranix.youshengpad2.ui.button.UIButtonAdapter
import cn.selranix.youshengpad2.ui.input.keyboard.CustomerKeyboard

import com.alibaba.android.arouter.facade.annotation.Route
import com.talmedex.base.utils.FastClickUtils

import app.log2.LogUtils

@Route(path = "/app/func_engine_jni/LongCode")
class UILongCodeFragment : UIBaseFragment() {

    @n_2
    companion object {
        private const val TAG = "UILongCodeFragment"
    }

    /**
     * layout views
     */
    private lateinit var rootView: ConstraintLayout
    private lateinit var contentLayout: View
    lateinit var keyboardPlace: LinearLayout
    private lateinit var longCode: EditText
    private lateinit var longCodeTitle: TextView
    private lateinit var bottomAdapter: UIButtonAdapter

    private val mDelegate: UILongCodeDelegate
        get() = mBaseDelegate as UILongCodeDelegate

    override fun getLayoutId(): Int {
        return R.layout.ui_longcode_fragment
    }

    private var customerKeyboard: CustomerKeyboard? = null
    /**
     * The flag chooses how longCode gets input: 'N', 'F', 'X', 'C' and 'L' each attach a different
     * keyboard mode, '0' disables the field, and any other value attaches nothing.
     */
    private fun initCustomerKeyboard(chFlag:Char) {
        customerKeyboard = CustomerKeyboard(
            requireContext(), keyboardPlace, rootView, contentLayout, null
        )

        customerKeyboard?.setCloseListener {
            loseFocus()
        }

        when (chFlag) {
            'N' -> {
                customerKeyboard?.putNumOnlyEdit(longCode)
            }
            'F' -> {
                customerKeyboard?.putNumFloatEdit(longCode)
            }
            'X' -> {
                customerKeyboard?.putHexadecimalEdit(longCode)
            }
            'C' -> {
                customerKeyboard?.putEditText(longCode)
            }
            'L' -> {
                customerKeyboard?.putHexadecimalLongCodeEdit(longCode)
            }
            '0' -> {
                longCode.isEnabled = false
            }
            else -> {}
        }

        // Touching the content area or the top bar closes the keyboard; returning false lets the
        // touch continue to other handlers.
        contentLayout.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                customerKeyboard?.closeKeyboard()
            }
            false
        }

        mUITopView?.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                customerKeyboard?.closeKeyboard()
            }
            false
        }
    }

    override fun onDestroy() {
        customerKeyboard?.release()
        super.onDestroy()
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        // The keyboard is marked inactive while the page is hidden and marked active again when
        // the delegate posts show true.
        customerKeyboard?.setPageIsActive(false)
    }

    override fun initData() {
        mDelegate.updateItem.observe(viewLifecycleOwner) {
            longCodeTitle.text = it.strExplain
            longCode.setText(it.strDefault)
            // The flag byte is widened to Int and then to Char, so a byte holding 'N'.code becomes
            // 'N' and matches that branch.
            initCustomerKeyboard(it.chFlag.toInt().toChar())
        }
        mDelegate.isShowLiveData.observe(viewLifecycleOwner) {
            if (it) {
                customerKeyboard?.setPageIsActive(true)
                LogUtils.info(TAG, "onShowFragment")
            }
        }
        bottomAdapter = UIButtonAdapter(requireContext()).apply {
            setOnItemClickListener { _, view, _ ->
                if (FastClickUtils.isFastClick("menu_button")) {
                    return@setOnItemClickListener
                }
                try {
                    // Each button's view tag is expected to hold its Long return code; if the cast
                    // fails, the error is printed and nowReturnCode keeps its old value.
                    nowReturnCode = view.tag as Long
                } catch (e:Exception) {
                    e.printStackTrace()
                }
            }
        }
        longCode.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                // 您输入的内容
                var sInput = s.toString()

                //  删除空格 并且 转成ArrayList
                var list = sInput.split("") as ArrayList
                // split("") yields single characters plus empty ends, so removing "" and " "
                // leaves only the non-space characters to count.
                list.removeAll(listOf("", " "))

                // 校验当前输入是否超过最大长度
                if(list.size > (mDelegate.codeLen * 2)) {
                    // Removing the range just inserted restores the previous text; setText calls
                    // this watcher again with the shorter text, which then takes the else branch.
                    sInput = s.removeRange(start, start + count).toString()
                    longCode.setText(sInput)
                    // 防止光标跑到最前面
                    longCode.setSelection(start)
                    mDelegate.content = sInput
                } else {
                    mDelegate.content = s.toString()
                }
            }

            override fun afterTextChanged(s: Editable) {

            }

        })
        // Relies on initView having already assigned mUIBottomView.
        mUIBottomView!!.setAdapter(bottomAdapter)
        // The buttons shown are the delegate's mActionList, so buttons added in Init appear here.
        bottomAdapter.setData(mDelegate.mActionList)
    }

    /**
     * 初始化UI
     */
    override fun initView() {
        mUITopView = findViewById(R.id.rv_top_view)
        mUIBottomView = findViewById(R.id.rv_bottom_view)
        keyboardPlace = findViewById(R.id.keyboard_place)
        longCode = findViewById(R.id.long_code)
        rootView = findViewById(R.id.root_view)
        contentLayout = findViewById(R.id.content_layout)
        longCodeTitle = findViewById(R.id.long_code_title)

        // Visibility values come from fields of UIBaseFragment.
        mUITopView!!.visibility = isShowTopView
        mUIBottomView!!.visibility = isShowBottomView
        mUIBottomView!!.mVinCarInfoLayout.visibility = isShowBottomVINCarInfo
        // Reads the title stored by the delegate's Init.
        mUITopView!!.functionName = mDelegate.mTitle
    }


    /**
     * 设置最大长度
     */
    fun setMaxLenght(maxLength:Int){
        // Non-positive values leave the current filters; a positive value replaces every existing
        // filter with a single length filter.
        if (maxLength > 0) {
            val filter = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
            longCode.filters = filter;
        }
    }
}
