/*
 * Mutable state of one system row in the auto scan list, read by UIAutoScanNewAdapter to style and
 * enable the row.
 */
package cn.selranix.youshengpad2.ui.autoscan

import ca.Keep2

import cn.selranix.youshengpad2.ui.UIConfig

import java.util.Vector

@Keep2
class UIAutoScanItemBean {
    var name: String? = ""
    var uiId: Int = 0
    /**
     * The adapter treats 1 and 4 as busy: spinner shown, row dimmed and disabled.
     */
    var status: Int = 0//状态码
    var statusText: String = ""//状态文本
    var ecuStatusText: String = UIConfig.STD_TEXT_ENTER_SYSTEM
    var color: Int = 0
    var id: Long = 0//id号
    var subList = Vector<UIAutoScanSubItemBean>()
    var show: Boolean = false //是否展开
    var isScanning: Boolean = false //是否扫描中
    var errorCount: Int = 0
    var isPausing: Boolean = false //是否暂停中
    var isClearCodeFlag: Boolean = false
    var mActionLiveFlipFlag: Boolean = false
    var ecuIsEnable: Boolean = false
}
