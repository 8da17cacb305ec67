/*
 * Shows a page of dropdown rows driven by the shared FuncEngineMainDelegate view model. Each
 * updateViewEvent carrying a FuncEngineDropdownDelegate replaces the title, the bottom buttons and
 * the rows, and then refreshView redraws the page. Tapping a row opens a bottom dialog with that
 * row's options. The position field links the dialog adapter back to that row, so picking an
 * option writes the row's selectedValue and redraws the list. A bottom button press sends every
 * row's index and value, plus the button's selectedIndex, to the view model's task.
 */
package com.car.lanrovia.module.funcEngine.dropdown

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.car.lanrovia.R
import com.car.lanrovia.databinding.DialogUiModuleDropDownBinding
import com.car.lanrovia.databinding.FragmentFuncEngineListBinding
import com.car.lanrovia.databinding.ItemUiModuleDialogDropDownBinding
import com.car.lanrovia.databinding.ItemUiModuleDropDownBinding
import com.car.lanrovia.module.adapter.UIModuleAdapter
import com.car.lanrovia.module.funcEngine.main.FuncEngineMainDelegate
import com.talmedex.base.extend.createDialog
import com.talmedex.base.extend.getColor
import com.talmedex.base.extend.isActivityInActive
import com.talmedex.base.extend.isEmpty
import com.talmedex.base.extend.layoutInflater
import com.talmedex.base.extend.onClick
import com.talmedex.base.extend.vertical
import com.talmedex.base.utils.ApplicationUtils
import report.ReportHelper
import app.log2.LogUtils
import app.msgbox.toLuaValues
import app.state2.ItemState

class FuncEngineDropdownFragment : Fragment() {
    companion object {
        private const val TAG = "FuncEngineDropdownFragment"
    }

    /**
     * Inflated lazily with requireContext, so the first access must come after the fragment is
     * attached; onCreateView returns this root.
     */
    private val binding by lazy { FragmentFuncEngineListBinding.inflate(LayoutInflater.from(requireContext())) }
    var topTittle = ""
    val buttonList = mutableListOf<ItemState>()
    val dropDownList = mutableListOf<DropdownItem>()
    /**
     * Scoped to the top activity rather than this fragment, so it is the same instance that holds
     * task and posts updateViewEvent.
     */
    private val mainViewModel by lazy {
        ViewModelProvider(ApplicationUtils.instance.topActivity).get(FuncEngineMainDelegate::class.java)
    }

    private val adapter by lazy {
        UIModuleAdapter<ItemUiModuleDropDownBinding, DropdownItem>(
            dropDownList,
            { parent, _ ->
                ItemUiModuleDropDownBinding.inflate(parent.layoutInflater(), parent, false)
            },
            { holder, position, item ->
                holder.binding.title.hint = "请选择"
                holder.binding.content.hint = "请选择"
                // When selectedValue is null or empty, the content view shows its hint instead.
                holder.binding.title.text = item.placeholder
                holder.binding.content.text = item.selectedValue
                if (!isEmpty(item.tip)) {
                    holder.binding.detail.text = item.tip
                    holder.binding.detail.visibility = View.VISIBLE
                } else {
                    holder.binding.detail.visibility = View.GONE
                }

                // The adapter position is passed along so that a later choice is written back to
                // this same row.
                holder.binding.content.onClick(500L) {
                    showUIModuleDropDownDialog(item, position)
                }
            }
        )
    }

    fun notifyAdapter() {
        adapter.notifyDataSetChanged()
    }

    private fun refreshView() {
        binding.topBar.updateTopBarView(topTittle)
        binding.bottomButton.updateButton(buttonList) {
            // Keys are each row's index field, not its list position, and unselected rows map to
            // an empty string. For example, rows with index 0 set to "A" and index 1 unset give
            // {0="A", 1=""}.
            val map = dropDownList.associate { dropdownItem ->
                dropdownItem.index to (dropdownItem.selectedValue ?: "")
            }
            LogUtils.info(TAG, "UI组件底部按钮：actionId = ${it.selectedIndex} map = $map")

            // When task is null, a button press only logs.
            mainViewModel.task?.invoke(
                FuncEngineDropdownReturnDelegate(
                    map,
                    it.selectedIndex
                ).toLuaValues()
            )
        }

        // Only the non-empty branch notifies the adapter; an empty list shows the placeholder and
        // hides the recycler.
        if (dropDownList.isEmpty()) {
            binding.emptyIcon.visibility = View.VISIBLE
            binding.emptyText.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
        } else {
            binding.emptyIcon.visibility = View.GONE
            binding.emptyText.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
            notifyAdapter()
        }
    }

    /**
     * Row whose options dialog is open, or -1 when there is none; the dialog adapter reads it both
     * to highlight an option and to write the choice back.
     */
    private var position = -1
    private val dialogAdapter by lazy {
        UIModuleAdapter<ItemUiModuleDialogDropDownBinding, String>(
            mutableListOf(), { parent, _ ->
                ItemUiModuleDialogDropDownBinding.inflate(parent.layoutInflater(), parent, false)
            }, { holder, index, item ->
                holder.binding.content.text = item
                // Highlights the option equal to the open row's current selection.
                holder.binding.content.setTextColor(
                    (
                        if (position in dropDownList.indices
                            && dropDownList[position].selectedValue == item
                        ) R.color.functional else R.color.color_666666
                    ).getColor()
                )
                // Hides the divider under the last option.
                holder.binding.horizontalLine.visibility =
                    if (index == dropDownList[position].options.size - 1) View.GONE else View.VISIBLE
                // Stores the choice in the open row, clears position, and redraws the main list so
                // the new value appears.
                holder.binding.background.onClick {
                    if (position in dropDownList.indices) {
                        dropDownList[position].selectedValue = item
                    }
                    position = -1
                    ReportHelper.reset()
                    notifyAdapter()
                }
            }
        )
    }


    fun showUIModuleDropDownDialog(item: DropdownItem, position: Int = -1) {
        // Returns without a dialog when the position is invalid, including the default -1.
        if (position !in dropDownList.indices) return
        // Falls back to the top activity when the fragment has no context.
        val context = this.context ?: ApplicationUtils.instance.topActivity
        if (!context.isActivityInActive()) return

        val binding = DialogUiModuleDropDownBinding.inflate(context.layoutInflater())
        val dialog = context.createDialog(binding.root, false)

        dialog.window?.setWindowAnimations(R.style.AnimationBottomDialog)
        ReportHelper.reset()
        ReportHelper.attach(dialog)
        binding.dialogLayout.apply {
            val lp = layoutParams as ConstraintLayout.LayoutParams
            // Caps the dialog height at 70% of the screen; for example, a 1920 px screen gives
            // 1344 px.
            lp.matchConstraintMaxHeight =
                this@FuncEngineDropdownFragment.resources.displayMetrics.heightPixels * 7 / 10
            layoutParams = lp
        }

        // The shared dialog adapter is refilled with a copy of this row's options on every open.
        dialogAdapter.list = item.options.toMutableList()
        binding.recyclerView.vertical().adapter = dialogAdapter
        // Tapping the background or cancel clears position.
        binding.background.onClick {
            ReportHelper.reset()
            this.position = -1
        }

        binding.cancel.onClick {
            ReportHelper.reset()
            this.position = -1
        }

        // Set just before showing, so the dialog adapter's binds see the row being edited.
        this.position = position
        if (context.isActivityInActive()) {
            dialog.show()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        mainViewModel.updateViewEvent.observe(viewLifecycleOwner) {
            if (it is FuncEngineDropdownDelegate) {
                // A null title falls back to the default text.
                topTittle = it.pageTitle ?: "功能"

                buttonList.clear()
                buttonList.addAll(it.actions)

                dropDownList.clear()
                dropDownList.addAll(it.dropDownList)
            }
            // Runs on every event, including events of other types, which leave the current data
            // unchanged.
            refreshView()
        }
        // The first refresh happens before the adapter is attached; for a non-empty list, its
        // notifyAdapter call is what first creates the lazy adapter.
        refreshView()
        binding.recyclerView.vertical().adapter = adapter
        ReportHelper.reset()
    }
}
