package cn.selranix.youshengpad2.ui.input

import android.content.Context
import android.text.InputFilter
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import cn.selranix.youshengpad2.ui.input.keyboard.CustomerKeyboard

/**
 * One field of the input page: its title, the EditText and its tips. The EditText is typed through
 * the page's keyboard by the bean's type, the flags of the long-code page: N digits, F number,
 * X hexadecimal, C letters and digits, L long-code hexadecimal, 0 read-only.
 */
class UIInput(context: Context) : LinearLayout(context) {
    private val titleView = TextView(context)
    private val editView = EditText(context)
    private val tipsView = TextView(context)
    private var keyboard: CustomerKeyboard? = null

    init {
        orientation = VERTICAL
        addView(titleView)
        addView(editView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(tipsView)
    }

    fun setKeyboard(keyboard: CustomerKeyboard) {
        this.keyboard = keyboard
    }

    fun init(bean: UIInputBean) {
        titleView.text = bean.title
        editView.setText(bean.value)
        editView.hint = bean.hint
        editView.filters = if (bean.maxLength > 0) arrayOf(InputFilter.LengthFilter(bean.maxLength)) else arrayOf()
        tipsView.text = bean.tips ?: ""
        tipsView.visibility = if (bean.tips.isNullOrEmpty()) View.GONE else View.VISIBLE
        editView.isEnabled = bean.type != '0'
        when (bean.type) {
            'N' -> keyboard?.putNumOnlyEdit(editView)
            'F' -> keyboard?.putNumFloatEdit(editView)
            'X' -> keyboard?.putHexadecimalEdit(editView)
            'C' -> keyboard?.putEditText(editView)
            'L' -> keyboard?.putHexadecimalLongCodeEdit(editView)
            else -> {}
        }
    }

    fun getValueString(): String = editView.text.toString()
}
