/*
 * Provides an on-screen numeric pad, hidden when it is built, that types into one EditText chosen
 * with setConnectView. Each digit or dot key stores its label in num and calls change, which
 * replaces any selected text, inserts num at the cursor and then resets num. The delete key
 * removes the last character, and in the code shown both hide and enter only hide the pad.
 */
package cn.selranix.youshengpad2.ui.input

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import cn.selranix.youshengpad2.R
import app.log2.LogUtils
import java.lang.ref.WeakReference

class UINumInputKeyboard : LinearLayout {
    private val TAG = "FunEngineNumInputKeyboard"


    /**
     * Holds the pressed key's label only between initClick and change; at all other times it is
     * "".
     */
    private var num = ""

    private lateinit var hide: ImageView
    private lateinit var enter: ImageView
    private lateinit var delete: ImageView

    //连接到的view
    private lateinit var view: WeakReference<EditText>

    var inputType = 'V';

    constructor(context: Context?) : super(context) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }


    private fun initView() {
        // With attachToRoot set to true, inflate returns this pad itself, so the next line hides
        // the whole pad until show is called.
        val rootView = LayoutInflater.from(context)
            .inflate(R.layout.num_input_keyboard, this, true)
        rootView.visibility = GONE
        hide = findViewById(R.id.hide)
        enter = findViewById(R.id.enter)
        delete = findViewById(R.id.delete)

        hide.setOnClickListener {
            LogUtils.info(TAG, "点击hide111")
            visibility = GONE
        }
        enter.setOnClickListener {
            LogUtils.info(TAG, "点击enter111")
            visibility = GONE
        }
        delete.setOnClickListener {
            LogUtils.info(TAG, "点击delete111")
            delete()
        }
        initClick(findViewById(R.id.num_0))
        initClick(findViewById(R.id.num_1))
        initClick(findViewById(R.id.num_2))
        initClick(findViewById(R.id.num_3))
        initClick(findViewById(R.id.num_4))
        initClick(findViewById(R.id.num_5))
        initClick(findViewById(R.id.num_6))
        initClick(findViewById(R.id.num_7))
        initClick(findViewById(R.id.num_8))
        initClick(findViewById(R.id.num_9))
        initClick(findViewById(R.id.num_dot))
    }

    /**
     * 向控件输入数据
     */
    fun change() {
        // Throws if setConnectView was never called or the EditText has since been collected.
        val v = view.get()!!

        val selectionStart = v.selectionStart
        //连续删除
        if (v.selectionStart != v.selectionEnd) {
            val edt = v.text
            edt.delete(selectionStart, v.selectionEnd)
        }

        // The text is read after any selected range has been deleted, so the dot rule checks what
        // remains.
        val text: CharSequence = v.text.toString()
        // a dot is only accepted into a non-empty value that has no dot yet
        if (text.isNotEmpty() && !text.contains(".") || num != ".") {
            val length = v.text.length
            v.text.insert(selectionStart, num)
            // The cursor advances only if the insert really changed the text. Example: "12" with
            // the cursor at 2 plus "5" gives "125" with the cursor at 3.
            if (v.text.length != length) {
                try {
                    // If start+1 is out of range, it falls back to the insert position, and a
                    // second failure is ignored.
                    v.setSelection(selectionStart + 1)
                    //设置选中位置
                } catch (e: Exception) {
                    try {
                        v.setSelection(selectionStart)
                        //设置选中位置
                    } catch (e: Exception) {

                    }
                }
            }
        }

        // Cleared so the next key press starts fresh.
        num = ""
    }

    /**
     * 删除
     */
    private fun delete() {
        // Ignores the cursor and always removes the last character, then puts the cursor at the
        // end. Example: "3.14" becomes "3.1" with the cursor at 3.
        val v = view.get()

        val data = v?.text.toString()
        if (data.isEmpty()) {
            LogUtils.info(TAG, "数据为空")//数据为空不进行删除
        } else if (data.length == 1) {
            LogUtils.info(TAG, "数据清空")
            v?.setText("")
        } else {
            val newData = data.substring(0, data.length - 1)
            LogUtils.info(TAG, "改变之后的数据：$newData")
            v?.setText(newData)
            v?.setSelection(newData.length)
        }
    }

    /**
     * 隐藏键盘
     */
    fun hide() {
        visibility = GONE
    }

    /**
     * 显示键盘
     */
    fun show() {
        visibility = VISIBLE
    }


    /**
     * 点击事件转移到num
     */
    fun initClick(view: View) {
        view.setOnClickListener {
            // Only TextView keys type anything, and the key's own label is the text that gets
            // inserted.
            if (view is TextView) {
                num = view.text.toString()
                LogUtils.info(TAG, "num:${num}")

                change()
            }
        }
    }

    /**
     * 设置要连接到的控件
     */
    fun setConnectView(view: EditText) {
        LogUtils.info(TAG, "setConnectView")
        this.view = WeakReference(view)

    }
}
