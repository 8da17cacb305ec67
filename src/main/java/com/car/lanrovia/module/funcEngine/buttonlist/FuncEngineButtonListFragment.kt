/*
 * Shows a single-choice list of options above a bottom button bar and reports the choice through a
 * view model resolved from the top activity. Each updateViewEvent carrying a
 * FuncEngineButtonListDelegate replaces the page title, buttons and options, and every event
 * triggers refreshView. Tapping a row stores its text and index and redraws the list. Pressing a
 * bottom button wraps the button's selectedIndex and the stored option for LuaValueUtils, then
 * invokes the view model's task.
 */
package com.car.lanrovia.module.funcEngine.buttonlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import app.log2.LogUtils
import app.msgbox.LuaValueUtils
import app.state2.ItemState

import com.car.lanrovia.R
import com.car.lanrovia.databinding.FragmentFuncEngineButtonListBinding
import com.car.lanrovia.databinding.ItemUiModuleButtonBinding
import com.car.lanrovia.module.adapter.UIModuleAdapter
import com.car.lanrovia.module.adapter.UIModuleViewHolder
import com.car.lanrovia.module.funcEngine.main.FuncEngineMainDelegate
import com.talmedex.base.GlideHelper.GlideImageLoader
import com.talmedex.base.extend.isEmpty
import com.talmedex.base.extend.layoutInflater
import com.talmedex.base.extend.onClick
import com.talmedex.base.extend.vertical
import com.talmedex.base.utils.ApplicationUtils

import report.ReportHelper

class FuncEngineButtonListFragment : Fragment() {

    companion object {
        private const val TAG = "FuncEngineButtonListFra"
    }

    /**
     * Built on first access and kept for the fragment's lifetime, so onCreateView returns the same
     * root each time; requireContext needs the fragment to be attached at that moment.
     */
    private val binding by lazy { FragmentFuncEngineButtonListBinding.inflate(LayoutInflater.from(requireContext())) }

    var tips = ""
    var title = ""
    var topTittle = ""

    var buttonList: MutableList<ItemState> = ArrayList()
    var options: MutableList<String> = ArrayList()

    /**
     * Resolved against the application's top activity, not this fragment's host, through
     * MainViewModelProvider.
     */
    private val mainViewModel by lazy(MainViewModelProvider)
    private var option = ""
    /**
     * -1 means no selection; together with option it is the only selection state, and it survives
     * option refreshes.
     */
    private var selectIndex = -1
    private val adapter by lazy {
        // The adapter gets the options list instance itself, so the later clear and addAll on
        // options change what it shows without a new adapter.
        UIModuleAdapter(
            options as MutableList<String>,
            ButtonItemFactory
        ) { viewHolder: UIModuleViewHolder<ItemUiModuleButtonBinding>, i: Int, item: String ->

            viewHolder.binding.content.text = item

            // The icon is chosen from selectIndex on each bind, so a full notifyDataSetChanged is
            // what moves the mark from the old row to the new one.
            GlideImageLoader.loadImage(
                viewHolder.binding.selectIcon,
                if (selectIndex == i) R.drawable.new_ui_module_item_select else R.drawable.new_ui_module_item_unselect
            )

            viewHolder.binding.background.onClick(0L) {
                LogUtils.info(TAG, "adapter 点击选中事件 option = $option position = $i")
                option = item
                selectIndex = i
                notifyAdapter()
            }
        }
    }

    fun notifyAdapter() {
        adapter.notifyDataSetChanged()
    }

    private fun refreshView() {

        binding.title.text = if (title.isEmpty()) "请选择功能选项" else title

        binding.topBar.updateTopBarView(topTittle)

        if (tips.isNotEmpty()) {
            binding.tips.setText(tips)
            binding.tips.setVisibility(View.VISIBLE)
        } else {
            binding.tips.setVisibility(View.GONE)
        }

        // If no row has been tapped, option is sent as an empty string.
        binding.bottomButton.updateButton(buttonList) {
            LogUtils.info(TAG, "UI组件底部按钮：actionId = ${it.selectedIndex} option = $option")
            // task is nullable, so a press before it is set sends nothing.
            mainViewModel.task?.invoke(
                LuaValueUtils.toLuaValues(
                    FuncEngineButtonListReturnDelegate(
                        it.selectedIndex, option
                    )
                )
            )
        }

        // With no options, the title and list are hidden and the empty placeholder is shown
        // instead.
        if (options.isEmpty()) {
            binding.emptyIcon.visibility = View.VISIBLE
            binding.emptyText.visibility = View.VISIBLE
            binding.title.visibility = View.GONE
            binding.recyclerView.visibility = View.GONE

        } else {
            binding.emptyIcon.visibility = View.GONE
            binding.emptyText.visibility = View.GONE
            binding.title.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.VISIBLE

            notifyAdapter()
        }



    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Events of other delegate types skip the copy but still redraw with the current state.
        mainViewModel.updateViewEvent.observe(viewLifecycleOwner) { delegate ->
            if (delegate is FuncEngineButtonListDelegate) {
                topTittle = delegate.pageTitle ?: "功能"
                buttonList = delegate.actions.toMutableList()
                val newOptions = delegate.options.toMutableList()
                // The contents are replaced in place because the adapter holds this same list
                // instance.
                options.clear()
                options.addAll(newOptions)
                // A previous choice is looked up by text: if "B" was at index 1 and the new list
                // is ["B","C"], selectIndex becomes 0; if "B" is gone, it becomes -1 and option is
                // cleared.
                if (selectIndex != -1) {
                    selectIndex = options.indexOf(option)
                    if (selectIndex == -1) option = ""
                }
            }
            refreshView()
        }

        refreshView()

        binding.recyclerView.vertical().setAdapter(adapter)


        ReportHelper.reportPage()
    }

    private object ButtonItemFactory :
        Function2<ViewGroup, Int, ItemUiModuleButtonBinding> {

        /**
         * The view is inflated against the parent without attaching it, because RecyclerView
         * attaches item views itself.
         */
        private fun createBinding(parent: ViewGroup, viewType: Int): ItemUiModuleButtonBinding {
            return ItemUiModuleButtonBinding.inflate(parent.layoutInflater(), parent, false)
        }


        override fun invoke(parent: ViewGroup, viewType: Int): ItemUiModuleButtonBinding {
            return createBinding(parent, viewType)
        }

    }

    private object MainViewModelProvider : Function0<FuncEngineMainDelegate> {

        override fun invoke(): FuncEngineMainDelegate {
            return ViewModelProvider(ApplicationUtils.instance.topActivity)[FuncEngineMainDelegate::class.java]
        }

    }
}
