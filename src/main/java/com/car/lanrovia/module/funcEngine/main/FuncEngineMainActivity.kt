/*
 * Hosts a script-driven function screen whose UI is driven by events from the shared
 * FuncEngineMainDelegate instance. On creation it shows the layout, sets the title on the
 * delegate, subscribes to the delegate's events and then starts one script entry, chosen by which
 * intent extra is present. Those events swap fragments, close the screen, and show loading,
 * dialogs, countdowns and toasts. Back presses are debounced and, while a script task is pending,
 * are sent to that task instead of closing the screen. The delegate instance is cleared in
 * onDestroy.
 */
package com.car.lanrovia.module.funcEngine.main

import android.content.Context
import android.os.Bundle
import android.os.IBinder
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import cn.galtefen.luascriptcore.LuaScriptController
import cn.galtefen.luascriptcore.LuaValue

import com.car.lanrovia.R
import com.car.lanrovia.base.BaseActivity
import com.car.lanrovia.databinding.ActivityFuncEngineMainBinding
import com.car.lanrovia.module.funcEngine.FuncEngineReturnDelegate
import com.talmedex.base.extend.lastClickTime
import com.talmedex.base.extend.replace
import com.talmedex.base.extend.workOnIO
import com.talmedex.base.utils.ApplicationUtils
import com.talmedex.core.lua.YSLuaManager
import com.talmedex.core.lua.job.base.YSBaseFunctionJobResult
import com.talmedex.core.lua.nativiapi.YSNotificationAPI

import app.log2.LogUtils

import progress.ProgressHelper

import report.ReportHelper

class FuncEngineMainActivity : BaseActivity() {
    companion object {
        const val FuncEngineMainEntrypointByBrandId = "FuncEngineMainEntrypointByBrandId"
        const val FuncEngineMainEntrypointByFunctionId = "FuncEngineMainEntrypointByFunctionId"
        const val FuncEngineMainEntrypoint = "FuncEngineMainEntrypoint"
        const val FuncEngineDiagnosticMainFunction = "FuncEngineDiagnosticMainFunction"
        const val FuncEngineTitle = "FuncEngineDiagnosticMainFunction"

        private const val TAG = "FuncEngineMainActivity"
    }

    /**
     * Inflated on first access, which happens in onCreate through setContentView.
     */
    private val binding by lazy { ActivityFuncEngineMainBinding.inflate(LayoutInflater.from(this)) }
    /**
     * Holds whatever instance getInstance returns on first access; onDestroy clears that shared
     * instance.
     */
    private val mainViewModel by lazy { FuncEngineMainDelegate.getInstance() }
    /**
     * Created once per activity and passed to every start path except the function-id-only one.
     */
    private val luaScriptController by lazy { LuaScriptController.create() }

    /**
     * These values are null when the intent has no extras or the key is absent; initLua checks
     * them in a fixed order.
     */
    private val brandId by lazy { intent.extras?.getString(FuncEngineMainEntrypointByBrandId) }
    private val functionId by lazy { intent.extras?.getString(FuncEngineMainEntrypointByFunctionId) }
    private val entrypointName by lazy { intent.extras?.getString(FuncEngineMainEntrypoint) }
    private val diagnosticFunction by lazy { intent.extras?.getString(FuncEngineDiagnosticMainFunction) }

    private val funcTitle by lazy { intent.extras?.getString(FuncEngineDiagnosticMainFunction) }

    private fun hideSoftInput(token: IBinder?) {
        if (token != null) {
            val hm = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            hm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    private fun initLua() {
        // Only the first non-null extra picks the start path, in this order: brand id, function
        // id, entrypoint, diagnostic function. If all are null, nothing is started.
        mainViewModel.workOnIO(10L) {
            // When both a brand id and a function id are present, this branch wins and receives
            // both.
            if (brandId != null) {
                LogUtils.info(TAG, "开始执行 startSpecialFuncEngine by function id:${functionId} brand id:${brandId}")
                YSLuaManager.getInstance().startSpecialFuncEngine(functionId, brandId, luaScriptController)
            } else if (functionId != null) {
                LogUtils.info(TAG, "开始执行 getNewSpecialFunctionForPad by function id:${functionId}")
                // The result of this path is handed to onJobResult.
                YSLuaManager.getInstance().getNewSpecialFunctionForPad(functionId) {
                    onJobResult(it)
                }
            } else if (entrypointName != null) {
                LogUtils.info(TAG, "开始执行 startFuncEngine by function id:${entrypointName}")
                YSLuaManager.getInstance().startFuncEngine(entrypointName, luaScriptController)
            } else if (diagnosticFunction != null) {
                LogUtils.info(TAG, "开始执行 startDiagnosticMainFunction by function id:${diagnosticFunction}")
                // Only the presence of the diagnostic extra matters here, since its value is not
                // passed on.
                YSLuaManager.getInstance().startDiagnosticMainFunction(luaScriptController)
            }
        }
    }

    // The job result is not used here.
    private fun onJobResult(result: YSBaseFunctionJobResult) {

    }

    private fun initObserver() {
        mainViewModel.replaceEvent.observe(this) {
            // Each emitted item places its fragment into frameLayout.
            it.replace(binding.frameLayout.id, supportFragmentManager)
        }
        mainViewModel.finishEvent.observe(this) {
            // A false value goes through onBackPressed, so the debounce and pending-task rules
            // below still apply.
            if (it) finish()
            else onBackPressed()
        }

        mainViewModel.dismissEvent.observe(this) {
            ReportHelper.dismissDialog()
        }

        mainViewModel.loadingEvent.observe(this) {
            ProgressHelper.showLoading(message = it)
        }

        mainViewModel.dialogEvent.observe(this) {
            ProgressHelper.showDialog(
                title = it.title,
                content = it.content,
                negativeText = it.firstAction,
                positiveText = it.secondAction,
                disMissOnAction = it.resultTask,
                confirmCallback = it.confirmCallback,
                cancelCallback = it.cancelCallback,
                cancelable = it.cancelable
            )
        }

        mainViewModel.updateDialogEvent.observe(this) {
            ReportHelper.showUpdateDialog(it)
        }

        mainViewModel.countDownEvent.observe(this) {
            ProgressHelper.showCountDown(
                title = it.title,
                content = it.content,
                maxCount = if (it.count > 999) 999 else it.count,
                disMissOnAction = it.resultTask,
            )
        }

        mainViewModel.toastEvent.observe(this) { msg ->

            val message = if (msg.length > 10) {
                val first = msg.substring(0, 10)
                val second = msg.substring(10, if (msg.length > 20) 20 else msg.length)
                "$first\n$second"
            } else {
                msg.substring(0, if (msg.length < 10) msg.length else 10)
            }

            val toast = Toast(ApplicationUtils.instance.application).apply {
                duration = Toast.LENGTH_LONG
                // The inflated layout root is cast to TextView, so that layout's root must be a
                // TextView.
                view = LayoutInflater.from(ApplicationUtils.instance.application)
                    .inflate(R.layout.view_car_ds_toast, null).apply {
                        (this as TextView).text = message
                    }
            }
            toast.show()
        }
    }

    /**
     * Returns true only when the focused view is an EditText and the touch falls outside its
     * bounds in window coordinates. A touch exactly on an edge counts as outside because the
     * comparisons are strict.
     */
    private fun isShouldHideInput(v: View?, event: MotionEvent): Boolean {
        if ((v != null) && (v is EditText)) {
            val leftTop = intArrayOf(0, 0)
            v.getLocationInWindow(leftTop)
            val left = leftTop[0]
            val top = leftTop[1]
            val bottom = top + v.height
            val right = left + v.width
            return !(event.x > left && event.x < right
                    && event.y > top && event.y < bottom)
        }
        return false
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // The keyboard check runs only on ACTION_DOWN, and every event is still passed to super,
        // so the touch is not consumed.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (isShouldHideInput(v, ev)) {
                hideSoftInput(v?.windowToken)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onBackPressed() {
        val currentTimeMillis = System.currentTimeMillis()
        // Presses within 500 ms of the previous one are ignored. lastClickTime is updated on every
        // call, so a steady stream of quick presses keeps being ignored.
        if (currentTimeMillis - lastClickTime > 500) {
            // With no pending task, the screen goes back normally. With a task pending, the task
            // is invoked with an exit return only when buttonEnableEvent is true; otherwise the
            // press does nothing.
            if (mainViewModel.task == null) super.onBackPressed()
            else if (mainViewModel.buttonEnableEvent.value == true) {
                LogUtils.info(TAG, "onBackPressed 物理返回按键")
                mainViewModel.task?.invoke(arrayOf(LuaValue(FuncEngineReturnDelegate(isExit = true))))
            }
        }
        lastClickTime = currentTimeMillis
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        FuncEngineMainDelegate.getInstance()
        mainViewModel.setTitle(funcTitle)

        // Observers are attached before the script is started.
        initObserver()
        initLua()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The shared delegate is cleared when this screen is destroyed.
        FuncEngineMainDelegate.clearInstance()
    }

    override fun onPause() {
        super.onPause()
        // Notifications are allowed only while this screen is not in the foreground.
        YSNotificationAPI.CAN_NOTIFY = true
    }

    override fun onResume() {
        super.onResume()
        // Notifications are suppressed while this screen is resumed.
        YSNotificationAPI.CAN_NOTIFY = false
    }
}
