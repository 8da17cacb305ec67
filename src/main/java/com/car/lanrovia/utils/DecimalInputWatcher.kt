package com.car.lanrovia.utils

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Keeps a price field to at most integerDigits digits before the point and decimalDigits after it;
 * a leading point becomes "0.". Extra input is cut off as it is typed.
 */
class DecimalInputWatcher(
    private val editText: EditText,
    private val integerDigits: Int,
    private val decimalDigits: Int
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val text = s?.toString() ?: return
        var fixed = if (text.startsWith(".")) "0$text" else text
        val point = fixed.indexOf('.')
        val intPart = if (point < 0) fixed else fixed.substring(0, point)
        if (intPart.length > integerDigits) {
            fixed = intPart.substring(0, integerDigits) + (if (point < 0) "" else fixed.substring(point))
        }
        val newPoint = fixed.indexOf('.')
        if (newPoint >= 0 && fixed.length - newPoint - 1 > decimalDigits) {
            fixed = fixed.substring(0, newPoint + 1 + decimalDigits)
        }
        if (fixed != text) {
            editText.removeTextChangedListener(this)
            editText.setText(fixed)
            editText.setSelection(fixed.length)
            editText.addTextChangedListener(this)
        }
    }
}
