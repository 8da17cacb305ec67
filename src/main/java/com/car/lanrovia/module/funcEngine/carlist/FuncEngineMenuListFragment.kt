/*
 * Shows a menu list with optional bottom buttons, driven by the FuncEngineMainDelegate view model
 * shared through the top activity. When updateViewEvent delivers a FuncEngineMenuListDelegate, the
 * observer copies its title, actions and menu items into this fragment's fields. refreshView then
 * redraws the top bar, the bottom button area, the empty state and the list. Row clicks and button
 * clicks each wrap a FuncEngineMenuListReturnDelegate with LuaValueUtils and pass it to the view
 * model's task. titleList is the same list object the adapter holds, so it is refilled in place
 * rather than reassigned.
 */
package com.car.lanrovia.module.funcEngine.carlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.log2.LogUtils
import app.msgbox.LuaValueUtils
import report.ReportHelper
import app.state2.ItemState
import app.status.ConnectionStatus
import com.car.lanrovia.R
import com.car.lanrovia.databinding.FragmentFuncEngineListBinding
import com.car.lanrovia.databinding.ItemUiModuleMenuBinding
import com.car.lanrovia.module.adapter.UIModuleAdapter
import com.car.lanrovia.module.funcEngine.FuncEngineBaseDelegate
import com.car.lanrovia.module.funcEngine.main.FuncEngineMainDelegate
import com.car.lanrovia.module.funcEngine.view.UIModuleBottomButtonView
import com.talmedex.base.extend.getColor
import com.talmedex.base.extend.layoutInflater
import com.talmedex.base.extend.onClick
import com.talmedex.base.extend.vertical
import com.talmedex.base.utils.ApplicationUtils
import com.talmedex.base.utils.ScreenUtils

class FuncEngineMenuListFragment : Fragment() {

    companion object {
        private const val TAG = "FuncEngineMenuListFragment"
    }

    /**
     * Inflated lazily without a parent; onCreateView returns this same root each time.
     */
    private val binding: FragmentFuncEngineListBinding by lazy {
        FragmentFuncEngineListBinding.inflate(LayoutInflater.from(requireContext()))
    }

    var topTittle: String = ""
    /**
     * The adapter keeps this reference, so replacing the list instead of mutating it would leave
     * the adapter showing stale rows.
     */
    var titleList: MutableList<ConnectionStatus> = ArrayList()
    var buttonList: MutableList<ItemState> = ArrayList()

    /**
     * The owner is the top activity, not this fragment, so the instance and its task are shared
     * with whatever else that activity hosts.
     */
    private val mainViewModel: FuncEngineMainDelegate by lazy {
        ViewModelProvider(ApplicationUtils.instance.topActivity).get(FuncEngineMainDelegate::class.java)
    }

    /**
     * Index of the highlighted (white) row; -1 means none.
     */
    private var selectIndex = -1

    private val adapter: UIModuleAdapter<ItemUiModuleMenuBinding, ConnectionStatus> by lazy {
        UIModuleAdapter(
            titleList,
            create = { p, _ ->
                ItemUiModuleMenuBinding.inflate(p.layoutInflater(), p, false)
            },
            bind = { holder, index, item ->
                holder.binding.name.text = item.message
                holder.binding.name.isEnabled = item.ready
                if (item.connected) {
                    // The white highlight goes to the last connected row bound so far.
                    selectIndex = index
                } else if (selectIndex == index) {
                    // Drops the highlight when the row holding it is rebound as not connected; for
                    // example, row 2 set to 2 and later rebound unconnected resets to -1 and is
                    // colored by ready.
                    selectIndex = -1
                }
                holder.binding.name.setTextColor(
                    if (selectIndex == index) R.color.white.getColor()
                    else if (item.ready) R.color.color_7e49ec.getColor()
                    else R.color.fragment_bg.getColor()
                )
                holder.binding.name.onClick {
                    LogUtils.info(TAG, "列表点击事件：name = ${item.message} id = ${item.code}")
                    // The row's code goes out as clickMenuId while actionId keeps its default of
                    // -1; if task is null the safe call skips the click.
                    mainViewModel.task?.invoke(
                        LuaValueUtils.toLuaValues(FuncEngineMenuListReturnDelegate(clickMenuId = item.code))
                    )
                }
            }
        )
    }

    private fun notifyAdapter() {
        adapter.notifyDataSetChanged()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Delegates of other types skip the copy but still trigger refreshView with the current
        // fields.
        mainViewModel.updateViewEvent.observe(viewLifecycleOwner) { delegate: FuncEngineBaseDelegate ->
            (delegate as? FuncEngineMenuListDelegate)?.let {
                topTittle = it.pageTitle ?: "功能"
                buttonList = it.actions.toMutableList()
                // The copy is taken before the clear, so clearing titleList cannot empty the
                // source even if both are the same list.
                val menuList = it.menuList.toList()
                titleList.clear()
                titleList.addAll(menuList)
            }
            refreshView()
        }

        // Before any event this draws the empty state with the empty title.
        refreshView()

        binding.recyclerView.vertical().adapter = adapter

        ReportHelper.report()
    }

    private fun refreshView() {
        binding.topBar.updateTopBarView(topTittle)

        // With no actions the button bar is hidden and the list gets a 30dp bottom margin instead.
        if (buttonList.isEmpty()) {
            binding.recyclerView.updateLayoutParams<ConstraintLayout.LayoutParams> {
                this.bottomMargin = ScreenUtils.dpToPx(context, 30f).toInt()
            }
            binding.bottomButton.visibility = View.GONE
        } else {
            binding.recyclerView.updateLayoutParams<ConstraintLayout.LayoutParams> {
                this.bottomMargin = 0
            }
            binding.bottomButton.visibility = View.VISIBLE

            val bottomButton: UIModuleBottomButtonView = binding.bottomButton
            // The chosen button's selectedIndex is sent as actionId, with clickMenuId left at -1.
            bottomButton.updateButton(buttonList) {
                LogUtils.info(TAG, "UI组件底部按钮：actionId = ${it.selectedIndex}")
                mainViewModel.task?.invoke(
                    LuaValueUtils.toLuaValues(FuncEngineMenuListReturnDelegate(actionId = it.selectedIndex))
                )
            }
        }

        // An empty menu shows the empty icon and text and skips notifying the adapter.
        if (titleList.isEmpty()) {
            binding.emptyIcon.visibility = View.VISIBLE
            binding.emptyText.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
        } else {
            binding.emptyIcon.visibility = View.GONE
            binding.emptyText.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE

            // Full rebind, which also recomputes selectIndex from each row's connected flag.
            notifyAdapter()
        }
    }
}
