/*
 * Collects fault-code rows keyed by an integer row id, storing each row in a DownloadTaskInfo
 * whose fields are reused as slots and whose status holds the id. addRow either updates the row
 * whose status matches the id or appends a new one. In both cases it copies values from a map
 * keyed by FaultCodeKey strings. The title is set separately through setTitle.
 */
package com.car.lanrovia.module.funcEngine.faultCodeList

import app.download.model.DownloadTaskInfo
import com.car.lanrovia.module.funcEngine.FuncEngineBaseDelegate

class FuncEngineFaultCodeListDelegate: FuncEngineBaseDelegate() {
    var faultCodeList = mutableListOf<DownloadTaskInfo>()

    @JvmField
    var title: String = ""

    /**
     * Copies only keys present with non-null values, so absent keys leave earlier values intact.
     * ECU name goes to url, fault code to fileName, state to md5 and help text to path, and the
     * frozen, guide and help flags go to paused, cancelled and completed; a value of the wrong
     * type becomes an empty string or false.
     */
    private fun DownloadTaskInfo.setupBean(map: Map<String, Any?>) {
        map[FaultCodeKey.ECU_NAME.key]?.let {
            this.url = it as? String ?: ""
        }
        map[FaultCodeKey.FAULT_CODE.key]?.let {
            this.fileName = it as? String ?: ""
        }
        map[FaultCodeKey.STATE.key]?.let {
            this.md5 = it as? String ?: ""
        }
        map[FaultCodeKey.EXPLAIN.key]?.let {
            this.path = it as? String ?: ""
        }
        //冻结
        map[FaultCodeKey.CAN_FROZEN.key]?.let {
            this.paused = it as? Boolean ?: false
        }
        map[FaultCodeKey.CAN_GUIDE.key]?.let {
            this.cancelled = it as? Boolean ?: false
        }
        map[FaultCodeKey.CAN_HELP.key]?.let {
            this.completed = it as? Boolean ?: false
        }
    }

    /**
     * Calling twice with id 3 updates the single entry whose status is 3 rather than adding a
     * second one.
     */
    fun addRow(id: Int, map: Map<String, Any?>) {
        try {
            faultCodeList.first {
                it.status == id
            }.setupBean(map)
        } catch (e: NoSuchElementException) {
            DownloadTaskInfo().apply {
                this.status = id
                this.setupBean(map)
                faultCodeList.add(this)
            }
        }
    }

    fun setTitle(title: String) {
        this.title = title
    }
}
