/*
 * Draws the engine's top bar with a title, a home icon and a back icon, and both icons act only
 * while the shared view model's buttonEnableEvent holds true. Home asks for confirmation, then
 * opens MainActivity and reinitialises the Lua manager. Back sends an isBack return value to the
 * current engine task.
 */
package com.car.lanrovia.module.funcEngine.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import app.log2.LogUtils
import cn.galtefen.luascriptcore.LuaValue
import com.car.lanrovia.R
import com.car.lanrovia.databinding.ViewUiModuleTopBarBinding
import com.car.lanrovia.module.funcEngine.FuncEngineReturnDelegate
import com.car.lanrovia.module.funcEngine.main.FuncEngineMainDelegate
import com.car.lanrovia.module.main.MainActivity
import com.talmedex.base.extend.layoutInflater
import com.talmedex.base.extend.onClick
import com.talmedex.base.extend.resourceString
import com.talmedex.base.extend.workOnIO
import com.talmedex.base.utils.ApplicationUtils
import com.talmedex.core.lua.YSLuaManager
import progress.ProgressHelper
import kotlinx.coroutines.GlobalScope

class UIModuleTopBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding by lazy {
        ViewUiModuleTopBarBinding.inflate(layoutInflater(), this, true)
    }

    private val mainViewModel by lazy {
        // Fetched from the top activity, so it is the same instance that the text fragment uses.
        ViewModelProvider(ApplicationUtils.instance.topActivity).get(FuncEngineMainDelegate::class.java)
    }

    companion object {

        private const val TAG = "UIModuleTopBarView"

    }

    init {
        binding.homeIcon.onClick(fast = 1000) {
            ProgressHelper.showDialog(
                title = 2131756035.resourceString(),
                msg = "该操作将退出正在执行的功能",
                confirmText = R.string.confirm.resourceString(),
                cancelText = R.string.cancel.resourceString(),
                confirmBlock = {
                    if (mainViewModel.buttonEnableEvent.value == true) {
                        // Reached only when buttonEnableEvent is true; a false or null value
                        // leaves confirming without effect here.
                        it.context.startActivity(Intent(it.context, MainActivity::class.java))
                        // The Lua reinit goes through workOnIO with 500 on GlobalScope, so it
                        // keeps running after this view or its activity goes away.
                        workOnIO(500, scope = GlobalScope) {
                            YSLuaManager.getInstance().init()
                        }
                    }
                },
                canCancel = true
            )
        }
    }

    fun updateTopBarView(title: String? = null) {
        binding.topTitle.text = title
        // The back listener is set again on each call, and it reads task at tap time, so a task
        // set later is still used.
        binding.backIcon.onClick(fast = 1000) {
            if (mainViewModel.buttonEnableEvent.value == true) {
                LogUtils.info(TAG,"UIModuleTopBarView 头部返回图标 mainViewModel.task为空 = ${mainViewModel.task == null}")
                mainViewModel.task?.invoke(
                    arrayOf(LuaValue(FuncEngineReturnDelegate(isBack = true)))
                )
            }
        }
    }
}
