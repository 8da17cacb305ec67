/*
 * Base activity that fixes the setup order in onCreate: the screen is kept on, the status bar is
 * made transparent and light, and the action bar gets an up button. Next come the status bar
 * colour hook, view-model scope binding, the pre-content hook, and content from getRootView,
 * followed by initView, initData and initListener. It also hides the soft keyboard when a touch
 * goes down outside the focused EditText.
 */
package com.car.lanrovia.base

import android.graphics.Color
import android.os.Bundle
import android.os.IBinder
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.car.lanrovia.R
import com.blankj.utilcode.util.BarUtils
import com.talmedex.base.utils.StatuBarUtil
import com.talmedex.base.widget.nightmode.NightModeConfig
import com.dalberix.testlivedata.viewmodel.bind as bindViewModelScopes

abstract class NewBaseActivity : AppCompatActivity() {


    abstract fun getRootView(): View

    abstract fun initView()
    abstract fun initData()
    abstract fun initListener()

    private fun hideSoftInput(token: IBinder?) {
        if (token != null) {
            val manager = getSystemService(
                INPUT_METHOD_SERVICE
            ) as InputMethodManager
            manager.hideSoftInputFromWindow(
                token, InputMethodManager.HIDE_NOT_ALWAYS
            )
        }
    }

    /**
     * 是否需要隐藏软键盘
     */
    private fun isShouldHideInput(v: View?, event: MotionEvent): Boolean {
        // Compares the touch point with the field's bounds in window coordinates. For example, a
        // field at left 100 and width 200 keeps the keyboard for x 150 but hides it for x 350.
        // Points exactly on an edge count as outside because the comparisons are strict.
        if (v != null && v is EditText) {
            val leftTop = intArrayOf(0, 0)
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop)
            val left = leftTop[0]
            val top = leftTop[1]
            val bottom = top + v.getHeight()
            val right = left + v.getWidth()
            return !(event.x > left && event.x < right
                    && event.y > top && event.y < bottom)
            // 保留点击EditText的事件
        }
        // A focused view that is not an EditText never causes the keyboard to hide.
        return false
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Only the down event is checked, so each gesture tests at most once, and the event is
        // always passed on afterwards.
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            currentFocus?.let {
                if (isShouldHideInput(it, ev)) {
                    hideSoftInput(it.windowToken)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        BarUtils.setStatusBarLightMode(this, true)
        supportActionBar?.run {
            setHomeButtonEnabled(true)
            setDisplayHomeAsUpEnabled(true)
        }
        changeStatusBarColor()
        bindViewModelScopes(this)
        // Runs before getRootView so a subclass can prepare state first. The init methods run
        // after setContentView, so their views already exist.
        doBeforeSetContentView()
        setContentView(getRootView())
        initView()
        initData()
        initListener()
    }

    protected open fun doBeforeSetContentView() {

    }

    protected open fun changeStatusBarColor() {
        if (NightModeConfig.isNightMode) {
            StatuBarUtil.drawableStatusBar(this, R.color.windowBackgroundColor)
        } else {
            StatuBarUtil.drawableStatusBar(this, R.color.white)
        }
    }

}
