/*
 * Renders the script-running screen from the shared main view model. onViewCreated observes
 * updateViewEvent and copies the title, tips and actions of each FuncEngineLoadingDelegate it
 * receives into the fragment's fields. refreshView then pushes those fields into the views.
 * Tapping a bottom button sends the selected index back to the script through mainViewModel.task.
 */
package com.car.lanrovia.module.funcEngine.loading

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.log2.LogUtils
import app.msgbox.toLuaValues
import app.state2.ItemState
import com.car.lanrovia.databinding.FragmentFuncEngineLoadingBinding
import com.car.lanrovia.module.funcEngine.carlist.FuncEngineMenuListReturnDelegate
import com.car.lanrovia.module.funcEngine.main.FuncEngineMainDelegate
import com.talmedex.base.utils.ApplicationUtils
import report.ReportHelper

/**
 * 脚本执行中的画面UI渲染类
 */
class FuncEngineLoadingFragment : Fragment() {

    companion object {
        private const val TAG = "FuncEngineLoadingFragme"
    }

    /**
     * Inflated on first access with requireContext, so it must not be read before the fragment is
     * attached.
     */
    private val binding by lazy {
        FragmentFuncEngineLoadingBinding.inflate(LayoutInflater.from(requireContext()))
    }

    var topTittle: String = ""
    var content: String = ""
    val buttonList = mutableListOf<ItemState>()

    // 主vm
    private val mainViewModel by lazy {
        // Taken from the current top activity's ViewModelStore, not from this fragment's own
        // owner.
        ViewModelProvider(ApplicationUtils.instance.topActivity).get(
            FuncEngineMainDelegate::class.java
        )
    }

    /**
     * 刷新页面布局
     */
    private fun refreshView() {
        binding.loadingText.text = content
        binding.topBar.updateTopBarView(topTittle)
        binding.bottomButton.updateButton(buttonList) {
            LogUtils.warn(TAG, "UI组件底部按钮：actionId = ${it.selectedIndex}")
            // With no task set, the tap does nothing; otherwise the index is wrapped in a return
            // delegate and converted to Lua values.
            mainViewModel.task?.invoke(
                FuncEngineMenuListReturnDelegate(actionId = it.selectedIndex).toLuaValues()
            )
        }
    }

    // 创建view
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 监听 - > view数据刷新
        mainViewModel.updateViewEvent.observe(
            viewLifecycleOwner
        ) {
            // Other event types keep the previous fields but still cause a redraw.
            if (it is FuncEngineLoadingDelegate) {
                topTittle = it.pageTitle ?: "功能"
                content = it.tips
                buttonList.clear()
                buttonList.addAll(it.actions)
            }
            refreshView()
        }
        // Draws the current field values right away, before any event arrives.
        refreshView()
        ReportHelper.report()
    }
}
