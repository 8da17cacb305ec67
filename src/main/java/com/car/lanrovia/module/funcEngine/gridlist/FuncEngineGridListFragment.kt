/*
 * Shows rows of two or three text labels in a vertical RecyclerView, with a title bar and a row of
 * bottom buttons. Data arrives through the shared view model's updateViewEvent, and a
 * FuncEngineGridListDelegate payload replaces the title, the buttons and the rows. Tapping a row
 * highlights it through selectIndex. Pressing a button sends the button's selectedIndex and the
 * selected row back through mainViewModel.task. Both adapters read the same gridList instance, so
 * it is changed in place and never reassigned.
 */
package com.car.lanrovia.module.funcEngine.gridlist

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.car.lanrovia.R
import com.car.lanrovia.databinding.FragmentFuncEngineListBinding
import com.car.lanrovia.databinding.ItemUiModuleGridSecondBinding
import com.car.lanrovia.databinding.ItemUiModuleGridThirdBinding
import com.car.lanrovia.module.adapter.UIModuleAdapter
import com.car.lanrovia.module.funcEngine.main.FuncEngineMainDelegate
import com.talmedex.base.extend.getColor
import com.talmedex.base.extend.isEmpty
import com.talmedex.base.extend.layoutInflater
import com.talmedex.base.extend.onClick
import com.talmedex.base.extend.vertical
import com.talmedex.base.utils.ApplicationUtils
import app.log2.LogUtils
import app.msgbox.toLuaValues
import report.ReportHelper
import app.state2.ItemState
import pad.weights.ScoreWeights

class FuncEngineGridListFragment : Fragment() {

    companion object {
        private const val TAG = "UIModuleGridListFragment"
    }

    /**
     * Inflated lazily from the fragment's context rather than from onCreateView's inflater, so
     * every call gets the same view; requireContext means first access must follow attach.
     */
    private val binding by lazy {
        FragmentFuncEngineListBinding.inflate(LayoutInflater.from(requireContext()))
    }
    /**
     * Column count, 2 or 3; it picks which adapter onViewCreated attaches and which one
     * notifyAdapter refreshes.
     */
    private var size: Int = 2

    var topTittle: String = ""

    /**
     * Adapter position of the highlighted row, -1 when none; it is also the rowId sent with a
     * button press.
     */
    private var selectIndex: Int = -1

    var gridList: MutableList<ScoreWeights> = ArrayList()

    var buttonList: MutableList<ItemState> = ArrayList()

    /**
     * Scoped to the current top activity, not to this fragment, so it carries incoming updates and
     * the outgoing task callback shared at that level.
     */
    private val mainViewModel by lazy {
        ApplicationUtils.instance.topActivity
            .let {
                ViewModelProvider(it)[FuncEngineMainDelegate::class.java]
            }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun notifyAdapter() {
        // A full rebind is used because one tap changes two rows: the new highlight and the old
        // one.
        if (size == 2) {
            secondAdapter.notifyDataSetChanged()
        } else {
            thirdAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Two-label row binder: a missing or empty label shows "--", and the selected row gets the
     * accent background and white text.
     */
    private val secondAdapter by lazy {
        UIModuleAdapter(gridList, { parent, _ ->
            ItemUiModuleGridSecondBinding.inflate(parent.layoutInflater(), parent, false)
        }, { holder, position, item ->
            val binding = holder.binding
            binding.background.setBackgroundResource(if (selectIndex == position) R.drawable.bg_gradient_accent_corners_5 else R.drawable.bg_dark_8_corners_5)
            if ((item.labels?.size ?: 0) > 0) {
                // For example, labels ["A", ""] show "A" and "--", while null labels show "--" in
                // both fields.
                binding.firstText.text = if (isEmpty(item.labels?.get(0))) "--" else item.labels?.get(0)
            }else {
                binding.firstText.text = "--"
            }
            binding.firstText.setTextColor(if(selectIndex == position) R.color.white.getColor() else R.color.gray_666666.getColor())
            if ((item.labels?.size ?: 0) > 1) {
                binding.secondText.text = if (isEmpty(item.labels?.get(1))) "--" else item.labels?.get(1)
            }else {
                binding.secondText.text = "--"
            }
            binding.secondText.setTextColor(if(selectIndex == position) R.color.white.getColor() else R.color.gray_CCCCCC.getColor())


            // The click stores the bound position rather than the item, then rebinds everything so
            // the previous highlight clears.
            binding.background.onClick(0L) {
                selectIndex = position
                notifyAdapter()
            }

        })
    }

    /**
     * Same binding as secondAdapter with a third label, each line using its own gray when not
     * selected.
     */
    private val thirdAdapter by lazy {
        UIModuleAdapter(gridList, { parent, _ ->
            ItemUiModuleGridThirdBinding.inflate(parent.layoutInflater(), parent, false)
        }, { holder, position, item ->
            val binding = holder.binding
            binding.background.setBackgroundResource(if (selectIndex == position) R.drawable.bg_gradient_accent_corners_5 else R.drawable.bg_dark_8_corners_5)
            if ((item.labels?.size ?: 0) > 0) {
                binding.firstText.text = if (isEmpty(item.labels?.get(0))) "--" else item.labels?.get(0)
            }else {
                binding.firstText.text = "--"
            }
            binding.firstText.setTextColor(if(selectIndex == position) R.color.white.getColor() else R.color.gray_666666.getColor())
            if ((item.labels?.size ?: 0) > 1) {
                binding.secondText.text = if (isEmpty(item.labels?.get(1))) "--" else item.labels?.get(1)
            }else {
                binding.secondText.text = "--"
            }
            binding.secondText.setTextColor(if(selectIndex == position) R.color.white.getColor() else R.color.gray_666666.getColor())
            if ((item.labels?.size ?: 0) > 2) {
                binding.thirdText.text = if (isEmpty(item.labels?.get(2))) "--" else item.labels?.get(2)
            }else {
                binding.thirdText.text = "--"
            }
            binding.thirdText.setTextColor(if(selectIndex == position) R.color.white.getColor() else R.color.gray_999999.getColor())
            binding.background.onClick(0L) {
                selectIndex = position
                notifyAdapter()
            }

        })
    }


    /**
     * Reapplies the title and buttons on every call, then switches between the empty state and the
     * list.
     */
    private fun refreshView() {
        binding.topBar.updateTopBarView(topTittle)
        binding.bottomButton.updateButton(buttonList) {
            LogUtils.info(TAG, "UI组件底部按钮：actionId = ${it.selectedIndex} selectIndex = $selectIndex")
            // With no row tapped, rowId goes out as -1; if task is null, nothing is sent.
            mainViewModel.task?.invoke(
                FuncEngineGridListReturnDelegate(it.selectedIndex, selectIndex).toLuaValues()
            )
            // Redraws from the current state; the selection is kept after a press.
            refreshView()
        }
        // With an empty list the recycler is hidden and no adapter is notified.
        if (gridList.isNotEmpty()) {
            binding.emptyIcon.visibility = View.GONE
            binding.emptyText.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
            notifyAdapter()
        } else {
            binding.emptyIcon.visibility = View.VISIBLE
            binding.emptyText.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
       return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner so updates stop with the view; other event types skip the
        // field updates but still trigger a refresh.
        mainViewModel.updateViewEvent.observe(viewLifecycleOwner) {
            if (it is FuncEngineGridListDelegate) {
                // Falls back to a default title when the payload has none.
                topTittle = it.pageTitle ?: "功能"
                buttonList = it.actions.toMutableList()
                // refilled in place: the adapter set in onViewCreated holds this list
                val selectedId = gridList.getOrNull(selectIndex)?.selectedIndex
                gridList.clear()
                gridList.addAll(it.gridList)
                // the selection follows its row, or is cleared when that row is gone
                selectIndex = gridList.indexOfFirst { row -> row.selectedIndex == selectedId }
            }
            refreshView()
        }
        // Two-column layout only when every row has exactly two labels
        size = 2
        // Runs once, on the rows present at view creation, and the observer never recomputes size.
        // Label sizes 2, 2, 3 give size 3, and null labels also give 3.
        gridList.forEach {
            if (it.labels?.size != 2) {
                size = 3
            }
        }
        if (size == 2) {
            // The adapter is pointed at the same gridList instance the observer refills.
            secondAdapter.list = gridList
            binding.recyclerView.vertical().adapter = secondAdapter
        } else {
            thirdAdapter.list = gridList
            binding.recyclerView.vertical().adapter = thirdAdapter
        }
        refreshView()
        ReportHelper.report()
    }
}
