/*
 * A VIN entry screen: the user types a VIN on a custom on-screen keyboard or picks one from a
 * dropdown of entries saved under the current vehicle name. Every edit is forced to uppercase and
 * then drives the 17-character match icon, the character-count hint and whether the confirm button
 * is enabled. The buttons do not act directly; they only set nowReturnCode to a UIConfig ID (read
 * again, OK or back) for the base fragment to handle. The delegate supplies the title, pushes text
 * in through vinStrLiveData and receives vinStr on every edit. initData uses views that must
 * already be bound by initView.
 */
package cn.selranix.youshengpad2.ui.readvin

import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import cn.selranix.youshengpad2.R
import cn.selranix.youshengpad2.common.view.goneView
import cn.selranix.youshengpad2.common.view.setThrottledClickListener
import cn.selranix.youshengpad2.common.view.showView
import cn.selranix.youshengpad2.ui.UIConfig
import cn.selranix.youshengpad2.ui.UIDiagBaseFragment
import cn.selranix.youshengpad2.ui.YSCarInfoAndroid
import cn.selranix.youshengpad2.ui.combobox.UIDropdownPopupAdapter
import cn.selranix.youshengpad2.ui.input.keyboard.CustomerKeyboard
import cn.selranix.ysandroidsdk.ysui.UIBaseInterface
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.KeyboardUtils
import app.log2.LogUtils
import app.storage.PadMMKVManager
import java.util.Locale
import java.util.Vector

@Route(path = "/app/func_engine_jni/ui_read_vin_fragment")
class UICarReadVinFragment : UIDiagBaseFragment() {

    /**
     * Kept as a field so an item click can close the popup and onDestroy can dismiss it if it is
     * still showing.
     */
    var mPop: PopupWindow? = null //弹窗实例
    private lateinit var layout: LinearLayout //根布局,pop会依附在布局
    private lateinit var editView: EditText //输入框
    private lateinit var ivArrow: ImageView //箭头
    private lateinit var noData: TextView //数据为空显示
    private lateinit var icon: ImageView
    private lateinit var rereadTv: TextView //重新读取
    private lateinit var requireTv: TextView//确定
    private lateinit var vinWritedTv: TextView//已输入VIN位数提示
    private lateinit var keyboardPlace: LinearLayout
    private lateinit var rootView: ConstraintLayout
    private lateinit var contentLayout: ConstraintLayout //VIN码输入区域，用于控制键盘消失绑定监听事件

    private var mDelegate: UICarReadVinDelegate?=null
    /**
     * Reads mBaseDelegate, not the mDelegate field, and returns null when it is null; a delegate
     * of another type makes the cast throw ClassCastException.
     */
    fun getMDelegate(): UICarReadVinDelegate? {
        val delegate: UIBaseInterface = mBaseDelegate ?: return null
        return delegate as UICarReadVinDelegate
    }
    fun setMDelegate(mDelegate: UICarReadVinDelegate?) {
        this.mDelegate = mDelegate
    }

    /**
     * Holds the last picked dropdown entry and is handed to the adapter on the next open; it is ""
     * before any pick or when the picked entry is null.
     */
    var selectStr="" // 下拉框选中项
    override fun getLayoutId(): Int {
        return R.layout.ui_car_read_vin_fragment
    }

    override fun initData() {
        getMDelegate()?.run{
            mTopView!!.functionName = title
        }
        editView.setHint(UIConfig.STD_TEXT_READVIN)
        // Saved VIN entries are looked up with the vehicle name as the key.
        ivArrow.setOnClickListener { v: View ->
            val codeString = YSCarInfoAndroid.getInstance().GetVehicleName()
            showPop(layout, PadMMKVManager.getVinInputRecordList(codeString))
        } //加载数据
        rereadTv.setThrottledClickListener { nowReturnCode = UIConfig.ID_READAGAIN }
        requireTv.setThrottledClickListener {  nowReturnCode = UIConfig.ID_OK }
        editView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
            // Inside this anonymous watcher, the one-argument call resolves to the fragment's
            // private onTextChanged(String), not this four-argument override.
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                val text: String = charSequence.toString()
                onTextChanged(text)
            }

            override fun afterTextChanged(editable: Editable) {}
        })

        //数据为空时进行显示,点击之后就去除
        editView.onFocusChangeListener =
            View.OnFocusChangeListener { v: View?, hasFocus: Boolean ->
                if (hasFocus) {
                    noData.setVisibility(View.GONE)
                }
            }
        // setText fires the text watcher, so a VIN pushed by the delegate also goes through
        // uppercasing and the button and icon updates.
        getMDelegate()?.vinStrLiveData?.observe(viewLifecycleOwner) {vinStr->
            editView.setText(vinStr)
        }
    }

    override fun initView() {
        layout = findViewById(R.id.layout)
        editView = findViewById(R.id.edt_match) //输入框
        ivArrow = findViewById(R.id.iv_arrow) //箭头
        noData = findViewById(R.id.no_data) //数据为空显示
        icon = findViewById(R.id.icon) //匹配成功显示
        rereadTv = findViewById(R.id.tv_reread) //重新读取
        requireTv = findViewById(R.id.tv_require)//确定
        vinWritedTv = findViewById(R.id.tv_vin_writed)
        mTopView = findViewById(R.id.topView)
        keyboardPlace = findViewById(R.id.keyboard_place)
        rootView = findViewById(R.id.root_view)
        contentLayout = findViewById(R.id.content_layout)

        mTopView!!.visibility = isShowTopView
        mTopView!!.carInfoView.setVisibility(View.GONE)
        mTopView!!.setTitleBarLeftImageListener {
            nowReturnCode = UIConfig.ID_BACK
        }
        // The page opens with no focused field.
        editView.clearFocus()
        loseFocus()
        initCustomerKeyboard()
        //监听显示当前页面
        getMDelegate()?.isShowLiveData?.observe(viewLifecycleOwner){isShow->
            if(isShow == true){
                // Reactivates the keyboard each time the page is shown; onSupportInvisible
                // deactivates it again.
                customerKeyboard?.setPageIsActive(true)
                LogUtils.info(TAG,"onShowFragment")
            }
        }
        // Starts in the same disabled, 0.4 alpha state that onTextChanged gives to empty text.
        requireTv.setEnabled(false)
        requireTv.setAlpha(0.4f)
    }

    companion object {
        private const val TAG = "UICarReadVinFragment"
    }



    override fun onDestroy() {
        super.onDestroy()
        LogUtils.info(TAG,"onDestroy")
        if (mPop != null && mPop!!.isShowing()) {
            mPop!!.dismiss()
        }
        // Runs after the popup is dismissed, so the keyboard is released last.
        customerKeyboard?.release()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        LogUtils.info(TAG,"onDestroyView")
    }
    override fun onSupportInvisible() {
        super.onSupportInvisible()
        customerKeyboard?.setPageIsActive(false)
        LogUtils.info(TAG,"onSupportInvisible")
    }

    private var customerKeyboard: CustomerKeyboard? = null
    private fun initCustomerKeyboard(){
        customerKeyboard = CustomerKeyboard(
            requireContext(),
            keyboardPlace,
            rootView,
            contentLayout,
            null
        )
        // When the keyboard closes, focus is dropped from the input.
        customerKeyboard?.setCloseListener { loseFocus() }
        customerKeyboard?.putVinEdit(editView)

        // ACTION_DOWN anywhere in the content area closes the keyboard; returning false lets the
        // touch carry on to normal handling.
        contentLayout.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) customerKeyboard?.closeKeyboard()
            false
        }

        mTopView?.setOnTouchListener {_,event->
            if (event.action == MotionEvent.ACTION_DOWN) customerKeyboard?.closeKeyboard()
            false
        }

    }


    private fun onTextChanged(text:String){
        // setText re-enters the watcher with the uppercase text, so the second pass does the
        // remaining work and this pass returns early; for example, "ab1" becomes "AB1" and then
        // passes this check.
        if (text.uppercase(Locale.ROOT) != text) {
            editView.setText(text.uppercase(Locale.ROOT))
            editView.setSelection(text.length) //将光标移动到文本最后
            return
        }

        // Both branches store the text. Only the icon differs: at exactly 17 characters it is
        // VISIBLE, otherwise INVISIBLE, which keeps its layout space.
        if (text.length == 17) {
            getMDelegate()?.vinStr = text
            icon.visibility = View.VISIBLE
        } else {
            getMDelegate()?.vinStr = text
            icon.visibility = View.INVISIBLE
        }
        if (text.isNotEmpty()){
            vinWritedTv.showView()
            vinWritedTv.text = StringUtils.getString(R.string.input_assitant_string, text.length)
        }else{
            vinWritedTv.goneView()
        }
        // Confirm is enabled for 1 to 17 characters; 0 or 18 characters disable it and dim it to
        // 0.4.
        requireTv.isEnabled = text.length in 1..17
        requireTv.alpha = if (requireTv.isEnabled) 1f else 0.4f

    }

    /**
     * 显示下拉框
     */
    private fun showPop(v: View, vector: Vector<String>?) {
        activity?.let { KeyboardUtils.hideSoftInput(it) }
        // With no saved entries, the arrow toggles the empty-data hint instead of opening a popup;
        // focusing the input hides the hint again.
        if (vector == null || vector.isEmpty()) {
            if (noData.getVisibility() == View.VISIBLE) {
                noData.setVisibility(View.GONE)
            } else {
                noData.setVisibility(View.VISIBLE)
            }
            return
        }

        val inflate = layoutInflater.inflate(R.layout.ui_dropdown_popup_layout, null)
        inflate.isFocusable = true
        val recyclerView = inflate.findViewById<RecyclerView>(R.id.recycler)
        context?.let {
            val adapter = UIDropdownPopupAdapter(it,selectStr)
            // Setting the text runs the watcher, and the cursor moves to the end before the popup
            // closes.
            adapter.setOnItemClickListener { _, _, position ->
                selectStr=vector[position]?:""
                editView.setText(selectStr)
                editView.setSelection(selectStr.length)
                mPop?.dismiss()
                mPop = null
            }
            recyclerView.adapter = adapter
            adapter.setData(vector)
        }
        mPop = null
        // More than 4 entries caps the height at 270dp; otherwise -2 wraps the content. -1 makes
        // the popup as wide as its parent.
        if (vector.size > 4) {
            mPop = PopupWindow(inflate, -1, SizeUtils.dp2px(270.0f))
            mPop?.isOutsideTouchable = true
            mPop?.isFocusable = true

        } else {
            mPop = PopupWindow(inflate, -1, -2)
            mPop?.isOutsideTouchable = true
            mPop?.isFocusable = true
        }
        // The popup hangs below the anchor layout, shifted 10 px to the left.
        mPop!!.showAsDropDown(v, -10, 0)
    }

}
