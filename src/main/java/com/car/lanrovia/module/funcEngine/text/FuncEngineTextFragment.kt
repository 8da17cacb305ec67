/*
 * Shows a text page with a top bar and bottom buttons, and redraws it whenever the shared main
 * view model posts an update event. Only a FuncEngineTextDelegate event changes the stored title,
 * content and buttons. A button tap sends its selected index back to the engine task as Lua
 * values.
 */
package com.car.lanrovia.module.funcEngine.text

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.log2.LogUtils
import app.msgbox.LuaValueUtils
import app.state2.ItemState
import com.car.lanrovia.databinding.FragmentFuncEngineTextBinding
import com.car.lanrovia.module.funcEngine.main.FuncEngineMainDelegate
import com.talmedex.base.utils.ApplicationUtils
import report.ReportHelper

class FuncEngineTextFragment: Fragment() {

    private val binding by lazy {
        FragmentFuncEngineTextBinding.inflate(LayoutInflater.from(requireContext()))
    }

    private val mainViewModel by lazy {
        // This is scoped to the top activity rather than to this fragment, so it is the same
        // instance that UIModuleTopBarView fetches the same way.
        ViewModelProvider(ApplicationUtils.instance.topActivity).get(FuncEngineMainDelegate::class.java)
    }

    var topTittle: String = ""

    var content: String = ""

    val buttonList = mutableListOf<ItemState>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainViewModel.updateViewEvent.observe(viewLifecycleOwner) {
            if (it is FuncEngineTextDelegate) {
                // A null page title falls back to the fixed label, and a null text falls back to
                // an empty string.
                topTittle = it.pageTitle ?: "功能"
                content = it.text ?: ""
                buttonList.clear()
                buttonList.addAll(it.actions)
            }
            // This runs for every event, so any other delegate type just redraws the last stored
            // values.
            refreshView()
        }

        // Draws the current fields right away; before any text event arrives, these are the empty
        // defaults.
        refreshView()

        ReportHelper.report()
    }

    private fun refreshView() {
        binding.content.text = this.content
        binding.topBar.updateTopBarView(topTittle)
        binding.bottomButton.updateButton(buttonList) {
            LogUtils.info(TAG, "UI组件底部按钮：actionId = ${it.selectedIndex}")
            // When no task is set, the tap does nothing.
            mainViewModel.task?.invoke(
                LuaValueUtils.toLuaValues(
                    FuncEngineTextReturnDelegate(it.selectedIndex)
                )
            )
        }
    }

    companion object {

        private const val TAG = "FuncEngineTextFragment"

    }
}
