/*
 * Keeps an ordered list of SessionState entries keyed by retryCount. addItem inserts or updates an
 * entry, and deleteItem removes one. get_mList hands out the same live list, so callers see each
 * change at once.
 */
package com.car.lanrovia.module.funcEngine.controlUnitFuncMenu

import app.log2.LogUtils
import app.session.SessionState
import com.car.lanrovia.module.funcEngine.FuncEngineBaseDelegate

class FuncEngineControlUnitMenuListDelegate: FuncEngineBaseDelegate() {
    companion object {
        private const val TAG = "FuncEngineControlUnitMenuListDelegate"
    }
    private val _mList = ArrayList<SessionState>()

    /**
     * 添加/修改/刷新方案
     */
    fun addItem(id: Int, title: String, paired: Boolean, online: Boolean) {
        try {
            // first throws NoSuchElementException when no entry matches, and the catch uses that
            // to append a new entry. Ids stay unique as long as entries are added only here.
            val fineItem = _mList.first { it.retryCount == id }
            fineItem.apply {
                this.token = title
                this.paired = paired
                this.online = online
            }
        } catch (exception: NoSuchElementException) {
            _mList.add(SessionState().apply {
                this.retryCount = id
                this.token = title
                this.paired = paired
                this.online = online
            })
        }
    }

    fun deleteItem(id: Int) {
        try {
            val fineItem = _mList.first { it.retryCount == id }
            _mList.remove(fineItem)
        } catch (exception: NoSuchElementException) {
            // An unknown id is only logged and is never an error.
            LogUtils.info(TAG, "deleteItem 没有找到id：$id")
        }
    }

    fun get_mList(): ArrayList<SessionState> {
        return _mList
    }


}
