/*
 * Holds the title, text and layout mode of a text page. Each setter stores its text and picks one
 * of three gravity values, so the last setter called decides where the text is placed.
 */
package com.car.lanrovia.module.funcEngine.text

import app.log2.LogUtils
import com.car.lanrovia.module.funcEngine.FuncEngineBaseDelegate

class FuncEngineTextDelegate: FuncEngineBaseDelegate() {

    companion object {

        private const val TAG = "FuncEngineTextDelegate"

        const val TOP = 1
        const val CENTER = 2
        const val CENTER_LEFT = 3
    }


    var title: String? = ""
    var text: String? = ""
    /**
     * Starts as TOP, and only the setters below change it, always to one of the three companion
     * constants.
     */
    var gravity = TOP

    /**
     * 设置顶部文本
     */
    fun setContent(title: String?, text: String?) {
        LogUtils.info(
            TAG,
            "setTip ： title = $title content = $text"
        )
        this.title = title
        this.text = text
        gravity = TOP
    }

    /**
     * 设置中间居中文字
     */
    fun setCenterContent(text: String?) {
        LogUtils.info(
            TAG,
            "setCenterContent ： content = $text"
        )
        // Leaves title as it was, so a title set by an earlier setContent call stays in place.
        this.text = text
        gravity = CENTER
    }

    /**
     * 设置中间居左文字
     */
    fun setCenterLeftContent(text: String?) {
        LogUtils.info(
            TAG,
            "setCenterLeftContent ： content = $text"
        )
        this.text = text
        gravity = CENTER_LEFT
    }
}
