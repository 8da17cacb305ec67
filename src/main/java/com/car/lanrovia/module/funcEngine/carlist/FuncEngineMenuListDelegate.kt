/*
 * Keeps menu entries as ConnectionStatus items keyed by code and updates them through addItem. An
 * existing code gets its title, enabled and clicked flags overwritten; otherwise a new item is
 * appended. A code appears at most once as long as entries are added only through addItem.
 */
package com.car.lanrovia.module.funcEngine.carlist

import app.log2.LogUtils
import app.status.ConnectionStatus
import com.car.lanrovia.module.funcEngine.FuncEngineBaseDelegate
import java.util.NoSuchElementException

class FuncEngineMenuListDelegate : FuncEngineBaseDelegate() {

    val menuList = ArrayList<ConnectionStatus>()

    /**
     * 添加数据, 若已有，则更新
     */
    fun addItem(code: Int, title: String, enable: Boolean, clicked: Boolean) {
        LogUtils.info(TAG, "addItem： title=$title, enable=$enable, clicked=$clicked")
        try {
            val carListItem = menuList.first { it.code == code }
            carListItem.apply {
                message = title
                ready = enable
                connected = clicked
            }
        } catch (e: NoSuchElementException) {
            menuList.add(
                ConnectionStatus().apply {
                    this.code = code
                    this.message = title
                    this.ready = enable
                    connected = clicked
                }
            )
        }
    }

    companion object {
        private const val TAG = "FuncEngineMenuListDelegate"
    }
}
