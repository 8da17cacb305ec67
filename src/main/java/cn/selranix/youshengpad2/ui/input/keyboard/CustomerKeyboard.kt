package cn.selranix.youshengpad2.ui.input.keyboard

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout

/**
 * The in-page keyboard of the engine's input pages. Each EditText that is put in gets a key set
 * (digits, a number with sign and point, hexadecimal, VIN characters, letters and digits). While
 * such an EditText has focus, the keys show in keyboardPlace instead of the system keyboard and
 * type into it; hiding the keys calls the close listener. contentView is scrolled so that the
 * EditText stays visible. onKey, if given, is told of each key typed.
 */
class CustomerKeyboard(
    private val context: Context,
    private val keyboardPlace: LinearLayout,
    private val rootView: View?,
    private val contentView: View?,
    private val onKey: ((String) -> Unit)?
) {
    private val edits = LinkedHashMap<EditText, String>()
    private var current: EditText? = null
    private var closeListener: (() -> Unit)? = null
    private var pageIsActive = true

    fun setCloseListener(listener: () -> Unit) {
        closeListener = listener
    }

    fun putNumOnlyEdit(edit: EditText) = put(edit, DIGITS)

    fun putNumFloatEdit(edit: EditText) = put(edit, "$DIGITS.-")

    fun putHexadecimalEdit(edit: EditText) = put(edit, HEX)

    fun putHexadecimalLongCodeEdit(edit: EditText) = put(edit, HEX)

    fun putVinEdit(edit: EditText) = put(edit, VIN)

    fun putEditText(edit: EditText) = put(edit, "$DIGITS$LETTERS")

    /** While the page is not active its inputs open no keys, and the keys that show are closed. */
    fun setPageIsActive(active: Boolean) {
        pageIsActive = active
        if (!active) {
            closeKeyboard()
        }
    }

    fun closeKeyboard() {
        if (keyboardPlace.visibility != View.GONE || current != null) {
            keyboardPlace.removeAllViews()
            keyboardPlace.visibility = View.GONE
            current = null
            closeListener?.invoke()
        }
    }

    fun release() {
        closeKeyboard()
        for (edit in edits.keys) {
            edit.onFocusChangeListener = null
            edit.setOnClickListener(null)
        }
        edits.clear()
        closeListener = null
    }

    private fun put(edit: EditText, keys: String) {
        edits[edit] = keys
        edit.showSoftInputOnFocus = false
        edit.setOnFocusChangeListener { _, hasFocus -> if (hasFocus) open(edit) }
        edit.setOnClickListener { open(edit) }
    }

    private fun open(edit: EditText) {
        val keys = edits[edit] ?: return
        if (!pageIsActive || !edit.isEnabled) {
            return
        }
        current = edit
        keyboardPlace.removeAllViews()
        keyboardPlace.orientation = LinearLayout.VERTICAL
        val rows = keys.chunked(COLUMNS).toMutableList()
        rows.add("$DELETE$CLOSE")
        for (row in rows) {
            val line = LinearLayout(context)
            line.orientation = LinearLayout.HORIZONTAL
            for (key in row) {
                line.addView(keyButton(key), LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
            }
            keyboardPlace.addView(line)
        }
        keyboardPlace.visibility = View.VISIBLE
        (contentView ?: rootView)?.post { edit.requestRectangleOnScreen(android.graphics.Rect(0, 0, edit.width, edit.height)) }
    }

    private fun keyButton(key: Char): Button {
        val button = Button(context)
        button.isAllCaps = false
        button.gravity = Gravity.CENTER
        button.setTextColor(Color.BLACK)
        button.text = when (key) {
            DELETE -> "删除"
            CLOSE -> "完成"
            else -> key.toString()
        }
        button.setOnClickListener { type(key) }
        return button
    }

    private fun type(key: Char) {
        val edit = current ?: return
        when (key) {
            CLOSE -> closeKeyboard()
            DELETE -> {
                val start = edit.selectionStart
                val end = edit.selectionEnd
                val text = edit.text
                if (start != end && start >= 0) {
                    text.delete(minOf(start, end), maxOf(start, end))
                } else if (start > 0) {
                    text.delete(start - 1, start)
                }
            }
            else -> {
                val start = maxOf(edit.selectionStart, 0)
                val end = maxOf(edit.selectionEnd, 0)
                edit.text.replace(minOf(start, end), maxOf(start, end), key.toString())
                onKey?.invoke(key.toString())
            }
        }
    }

    companion object {
        private const val COLUMNS = 9
        private const val DIGITS = "1234567890"
        private const val HEX = "1234567890ABCDEF"
        private const val LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ"
        /** VIN characters: I, O and Q are never used. */
        private const val VIN = "1234567890ABCDEFGHJKLMNPRSTUVWXYZ"
        private const val DELETE = '\u0008'
        private const val CLOSE = '\n'
    }
}
