/*
 * Shows one input screen as a RecyclerView of editable rows, with a top bar and bottom buttons. It
 * observes the main delegate's update event and copies the title, buttons and items from any
 * FuncEngineInputDelegate it receives, then redraws. Each row writes its current text into the
 * item and into map, keyed by adapter position. When a bottom button is pressed, the button id and
 * that map are wrapped in a FuncEngineInputReturnDelegate, converted to Lua values and passed to
 * the main delegate's task callback, if one is set.
 */
package com.car.lanrovia.module.funcEngine.input

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.KeyboardUtils
import com.car.lanrovia.R
import com.car.lanrovia.databinding.FragmentFuncEngineListBinding
import com.car.lanrovia.databinding.ItemUiModuleInputBinding
import com.car.lanrovia.module.adapter.UIModuleAdapter
import com.car.lanrovia.module.funcEngine.main.FuncEngineMainDelegate
import com.talmedex.base.extend.isEmpty
import com.talmedex.base.extend.layoutInflater
import com.talmedex.base.extend.safeInvoke
import com.talmedex.base.extend.vertical
import com.talmedex.base.utils.ApplicationUtils
import app.log2.LogUtils
import app.msgbox.LuaValueUtils
import model.InputItem
import report.ReportHelper
import app.state2.ItemState

class FuncEngineInputFragment : Fragment() {

    /**
     * Inflated without a parent view, so onCreateView can return the same root on every call.
     */
    private val binding by lazy { FragmentFuncEngineListBinding.inflate(LayoutInflater.from(requireContext())) }

    //页面标题
    var topTittle: String = ""

    val inputList = ArrayList<InputItem>()

    //底部按钮列表
    val buttonList = mutableListOf<ItemState>()

    /**
     * Maps row position to that row's current text; it is seeded from the item title on bind and
     * sent as inputResult.
     */
    val map = hashMapOf<Int, String>()

    private val mainViewModel by lazy {
        // Scoped to the current top activity rather than this fragment, so the fragment sees the
        // same delegate instance as other users of that activity.
        ViewModelProvider(ApplicationUtils.instance.topActivity)[FuncEngineMainDelegate::class.java]
    }

    private val adapter by lazy {
        // The adapter holds inputList itself, so clearing and refilling that list and then calling
        // notifyDataSetChanged is enough to redraw.
        UIModuleAdapter<ItemUiModuleInputBinding, InputItem>(inputList, { parent, _ ->
            ItemUiModuleInputBinding.inflate(parent.layoutInflater(), parent, false)

        }) { vb, pos, click ->
            vb.binding.apply {
                map[pos] = click.title ?: ""

                title.text =
                    if (isEmpty(click.title)) "请输入"  else click.title

                //小贴士布局隐藏，显示
                if (isEmpty(click.tips)) {
                    detail.visibility = View.GONE
                } else {
                    detail.text = click.tips
                    detail.visibility = View.VISIBLE
                }

                //输入类型
                if (click.inputType == 1) {
                    // Type 1 accepts decimal numbers; every other type gets multi-line text.
                    inputEdit.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                } else {
                    inputEdit.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
                }
                inputEdit.hint =
                    if (isEmpty(click.hint)) "请输入" else click.hint

                //实现软键盘的确认键要为Done键
                inputEdit.imeOptions = EditorInfo.IME_ACTION_DONE

                //实时监控编辑框内容
                (inputEdit.tag as? TextWatcher)?.let { inputEdit.removeTextChangedListener(it) }
                // Clearing happens while no watcher is attached, so emptying a recycled field does
                // not overwrite the new item's title.
                if (isEmpty(click.value)) {
                    inputEdit.setText("")
                }
                val watcher = object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }

                    override fun afterTextChanged(editable: Editable?) {

                        LogUtils.info(TAG, "addTextChangedListener：$editable")

                        // The typed text is stored in the item's title field, and the next line
                        // copies it into map.
                        click.title = editable.toString()

                        map[pos] = click.title ?: ""

                        if (click.inputType == 1) {
                            // The range check runs only when both bounds are positive, and both
                            // bounds are exclusive: with minNum 10 and maxNum 100, "50" shows
                            // ic_yes but "10" shows ic_no.
                            if (click.maxNum > 0 && click.minNum > 0) {
                                safeInvoke {
                                    if (isEmpty(editable.toString())) {
                                        vb.binding.statusIcon.visibility = View.GONE
                                    } else {
                                        if (editable.toString().toDouble() > click.minNum && editable.toString().toDouble() < click.maxNum) {
                                            LogUtils.info(TAG, "addTextChangedListener：success")
                                            vb.binding.statusIcon.setImageResource(R.drawable.ic_yes)
                                        } else {
                                            LogUtils.info(TAG, "addTextChangedListener：failure")
                                            vb.binding.statusIcon.setImageResource(R.drawable.ic_no)
                                        }
                                        vb.binding.statusIcon.visibility = View.VISIBLE
                                    }
                                }
                            } else {
                                vb.binding.statusIcon.visibility = View.GONE
                            }

                        } else if (click.inputType == 3) {

                            if (click.strRange > 0) {
                                // The length must exceed strRange: with strRange 5, "hello" (5
                                // characters) shows ic_no and six characters show ic_yes.
                                if (editable.toString().length > click.strRange) {
                                    LogUtils.info(TAG, "addTextChangedListener：success")
                                    vb.binding.statusIcon.setImageResource(R.drawable.ic_yes)
                                } else {
                                    LogUtils.info(TAG, "addTextChangedListener：failure")
                                    vb.binding.statusIcon.setImageResource(R.drawable.ic_no)
                                }
                                vb.binding.statusIcon.visibility = View.VISIBLE
                            } else {
                                vb.binding.statusIcon.visibility = View.GONE
                            }

                        } else {
                            vb.binding.statusIcon.visibility = View.GONE
                        }
                    }
                }
                inputEdit.addTextChangedListener(watcher)
                // The watcher is kept in the view tag so the next bind of this view can find and
                // remove it.
                inputEdit.tag = watcher

                //监控enter键
                inputEdit.setOnEditorActionListener { _, _, emitedEvent ->
                    if (emitedEvent != null) {
                        // Only an Enter key event hides the keyboard and consumes the action; a
                        // Done action that arrives with no KeyEvent returns false and gets the
                        // default handling.
                        if (emitedEvent.keyCode == KeyEvent.KEYCODE_ENTER) {
                            KeyboardUtils.hideSoftInput(inputEdit)
                            return@setOnEditorActionListener true
                        } else {
                            return@setOnEditorActionListener false
                        }
                    } else {
                        return@setOnEditorActionListener false
                    }
                }

                //默认值
                if (!isEmpty(click.value)) {
                    // The default value is set after the watcher is attached, so the watcher runs
                    // once and fills title, map and the status icon from the value.
                    inputEdit.setText(click.value)
                }
            }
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

        mainViewModel.updateViewEvent.observe(viewLifecycleOwner) {
            // Other delegate types leave the lists unchanged, but the view is still refreshed
            // below.
            if (it is FuncEngineInputDelegate) {
                this.topTittle = it.pageTitle ?: "功能"
                buttonList.clear()
                buttonList.addAll(it.actions)
                inputList.clear()
                inputList.addAll(it.inputList)
            }
            refreshView()
        }

        // This first refresh uses whatever data the fields already hold, before the adapter is
        // attached on the next line.
        refreshView()
        binding.recyclerView.vertical().adapter = adapter
        ReportHelper.report()
    }

    private fun notifyAdapter() {
        adapter.notifyDataSetChanged()
    }

    private fun refreshView() {
        binding.apply {
            topBar.updateTopBarView(topTittle)

            //更新底部按钮
            bottomButton.updateButton(buttonList) {
                LogUtils.info(TAG, "UI组件底部按钮：buttonTag = ${it.selectedIndex} inputResult = ${map}")
                // With no task set, a button press is only logged.
                mainViewModel.task?.let { doneCallback ->
                    val resultDelegate = LuaValueUtils.toLuaValues(FuncEngineInputReturnDelegate().apply {
                        buttonTag = it.selectedIndex
                        inputResult = map
                    })
                    doneCallback(resultDelegate)
                }
            }
            // An empty list shows the empty icon and text in place of the RecyclerView and skips
            // the adapter notify.
            if (inputList.isEmpty()) {
                emptyIcon.visibility = View.VISIBLE
                emptyText.visibility = View.VISIBLE
                recyclerView.visibility = View.GONE
            } else {
                emptyIcon.visibility = View.GONE
                emptyText.visibility = View.GONE
                recyclerView.visibility = View.VISIBLE

                notifyAdapter()
            }
        }
    }

    companion object {
        private const val TAG = "UIModuleInputDelegate"
    }
}
