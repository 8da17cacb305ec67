/*
 * Page data for a single-choice button list: tips, a title and the option strings, all empty by
 * default.
 */
package com.car.lanrovia.module.funcEngine.buttonlist

import com.car.lanrovia.module.funcEngine.FuncEngineBaseDelegate

class FuncEngineButtonListDelegate : FuncEngineBaseDelegate() {
    var tips: String = ""                 // 说明文字
    var title: String = ""                // 标题文字
    var options: List<String> = ArrayList()            // 单选列表选项
}
