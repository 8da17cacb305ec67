/*
 * Turns mData into RecyclerView rows, each a horizontal LinearLayout built in code with name,
 * value and unit cells. The view type is the bean's typeEnum value: input rows get an EditText,
 * step rows a UIAddSubButton, and any other type a TextView. onBindViewHolder casts the value cell
 * by the bean's class, which relies on typeEnum matching that class. The page supplies the popup
 * and keyboard callbacks, and edits flow back into inputValue through a per-holder TextWatcher.
 */
package cn.selranix.youshengpad2.ui.activetest

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.selranix.youshengpad2.ui.UIConfig
import cn.selranix.youshengpad2.ui.activetest.itembean.UIActionTestBaseBean
import cn.selranix.youshengpad2.ui.activetest.itembean.UIActionTestTextBean
import cn.selranix.youshengpad2.ui.activetest.itembean.UIActionTestTypeEnum
import cn.selranix.youshengpad2.ui.activetest.itembean.UIActionTextInputBean
import cn.selranix.youshengpad2.ui.activetest.itembean.UIActionTextSelectBean
import cn.selranix.youshengpad2.ui.activetest.itembean.UIActionTextStepBean
import cn.selranix.youshengpad2.ui.customview.addsubbutton.UIAddSubButton
import java.util.Vector

/**
 * The rows of the active-test page, one per bean: a text row (name, value in its colour, unit), a
 * select row (content and the chosen value; a click asks the page to show the choices, and the
 * arrow points up while they show above the row), an input row (content and an EditText bound by
 * the page to its keyboard) and a step row (content and an add/sub button). What is typed goes to
 * the bean's inputValue.
 */
class UIActiveTestAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Read in place on every bind; after changing it, the page must notify the adapter.
     */
    var mData: Vector<UIActionTestBaseBean> = Vector()
    var mHasUnit = false
    /**
     * Position of the select row whose choices show above it; -1 means none, so every arrow points
     * down.
     */
    private var showUpIndex = -1
    /**
     * Invoked on every bind of an input or step row, so the page can receive the same recycled
     * EditText for different beans.
     */
    private var bindCustomerKeyboard: ((EditText, UIActionTestBaseBean, Int) -> Unit)? = null
    private var showPopListener: ((View, UIActionTextSelectBean, Int) -> Unit)? = null

    fun setBindCustomerKeyboard(listener: (EditText, UIActionTestBaseBean, Int) -> Unit) {
        bindCustomerKeyboard = listener
    }

    fun setShowPopListener(listener: (View, UIActionTextSelectBean, Int) -> Unit) {
        showPopListener = listener
    }

    /**
     * Only stores the index; the affected rows must be redrawn, for example with
     * notifyChildChanged, before the arrow changes.
     */
    fun setShowUpIndex(index: Int) {
        showUpIndex = index
    }

    /** Redraws the row at position (the list has one group). */
    fun notifyChildChanged(group: Int, position: Int) {
        // Positions outside 0 until itemCount, such as -1, are ignored.
        if (position in 0 until itemCount) {
            notifyItemChanged(position)
        }
    }

    override fun getItemCount(): Int = mData.size

    override fun getItemViewType(position: Int): Int = mData[position].typeEnum.value

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val row = LinearLayout(context)
        row.orientation = LinearLayout.HORIZONTAL
        row.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val name = TextView(context)
        row.addView(name, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        // Any type other than INPUT or STEP gets a plain TextView, which the text and select
        // branches cast to.
        val value: View = when (UIActionTestTypeEnum.fromInt(viewType)) {
            UIActionTestTypeEnum.UIActionTestTypeINPUT -> EditText(context)
            UIActionTestTypeEnum.UIActionTestTypeSTEP -> UIAddSubButton(context)
            else -> TextView(context)
        }
        row.addView(value, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        val unit = TextView(context)
        // With zero widths, the weights 1, 1 and 0.5 split the row 40%, 40% and 20%.
        row.addView(unit, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 0.5f))
        return RowHolder(row, name, value, unit)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as RowHolder
        val bean = mData[position]
        // Holders are reused across positions, so a row click from an earlier bind is cleared
        // first.
        h.itemView.setOnClickListener(null)
        when (bean) {
            is UIActionTestTextBean -> {
                h.name.text = bean.name
                (h.value as TextView).text = bean.value
                h.value.setTextColor(bean.valueColor)
                h.unit.text = bean.strUnit
            }
            is UIActionTextSelectBean -> {
                h.name.text = bean.content
                (h.value as TextView).text = bean.selectValue + if (showUpIndex == position) " ▲" else " ▼"
                h.value.setTextColor(UIConfig.ACTIVETEST_BLUE)
                h.value.setOnClickListener { showPopListener?.invoke(it, bean, position) }
                h.unit.text = bean.strUnit
            }
            is UIActionTextInputBean -> {
                h.name.text = bean.content
                val edit = h.value as EditText
                // watch sets the bean's text before attaching its new watcher, so restoring the
                // text does not write it back.
                h.watch(edit, bean.inputValue) { bean.inputValue = it }
                bindCustomerKeyboard?.invoke(edit, bean, position)
                h.unit.text = bean.strUnit
            }
            is UIActionTextStepBean -> {
                h.name.text = bean.content
                val button = h.value as UIAddSubButton
                button.addSubBean = bean.addSubBean
                button.mRefreshData = { bean.inputValue = it }
                h.watch(button.mEditView, bean.inputValue) { bean.inputValue = it }
                bindCustomerKeyboard?.invoke(button.mEditView, bean, position)
                h.unit.text = bean.strUnit
            }
        }
    }

    private class RowHolder(itemView: View, val name: TextView, val value: View, val unit: TextView) :
        RecyclerView.ViewHolder(itemView) {
        /**
         * The watcher from the last watch call, kept so that the next bind can detach it.
         */
        private var watcher: TextWatcher? = null

        fun watch(edit: EditText, text: String, onChange: (String) -> Unit) {
            // Detaching first stops a recycled EditText from writing the setText below into the
            // bean of the row it showed before.
            watcher?.let { edit.removeTextChangedListener(it) }
            edit.setText(text)
            watcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    onChange(s?.toString() ?: "")
                }
            }
            edit.addTextChangedListener(watcher)
        }
    }
}
