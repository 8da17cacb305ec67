/*
 * Tracks one Catalog per unit, keyed by pageIndex. Each entry's stage is kept as a number in
 * totalPages, its fault count in pageSize and its results as Items. addItemBefore, addItemScaning
 * and updateItemFinishScan add entries or set results. The clearing methods and the bulk methods
 * then rewrite the stage on entries that already exist. mTotal and mCurrentPos are plain values
 * that callers set.
 */
package com.car.lanrovia.module.funcEngine.diagnosis

import app.catalog.Catalog
import app.catalog.Item
import app.log2.LogUtils
import com.car.lanrovia.module.funcEngine.FuncEngineBaseDelegate

class DiagnosisDelegate: FuncEngineBaseDelegate() {
    companion object {
        private const val TAG = "DiagnosisDelegate"
    }
    var mData = mutableListOf<Catalog>()
    val mSubData = mutableMapOf<String, ArrayList<Item>>()

    fun addItemBefore(id: Int, name: String) {
        LogUtils.info(TAG, "addItemBefore==name:$name")
        // Appends without looking for an existing pageIndex. Methods that search by id act only on
        // the first match.
        mData.add(Catalog().apply {
            this.pageIndex = id
            this.title = name
            this.totalPages = -1
        })
    }
    fun addItemScaning(id: Int, name: String) {
        LogUtils.info(TAG, "addItemScaning==name:$name")
        mData.add(Catalog().apply {
            this.pageIndex = id
            this.title = name
            this.totalPages = 1
        })
    }

    fun addItemClearingFinish(id: Int, errorCount: Int, list: ArrayList<Map<String, String>>?) {
        LogUtils.info(TAG, "addItemClearingFinish==id:$id==$errorCount")
        // The return inside forEach exits the whole method, so only the first entry with this
        // pageIndex is updated. Reaching the throw means no entry matched.
        mData.forEach {
            if (it.pageIndex == id) {
                it.pageSize = errorCount
                it.items = ArrayList<Item>().apply {
                    // Each map becomes an Item: code goes to name, status to description and
                    // introduce to label. A missing key leaves that field unset, and a null list
                    // gives an empty items list.
                    list?.forEach { m ->
                        add(Item().apply {
                            m["code"]?.let { code -> this.name = code }
                            m["status"]?.let { status -> this.description = status }
                            m["introduce"]?.let { introduce -> this.label = introduce }
                        })
                    }
                }
                it.totalPages = 5
                return
            }
        }
        throw NoSuchElementException("Collection contains no element matching the predicate.")
    }

    fun addItemClearingCode(id: Int) {
        LogUtils.info(TAG, "addItemClearingCode==id:$id")
        mData.forEach {
            if (it.pageIndex == id) {
                it.totalPages = 4
                return
            }
        }
        // As in addItemClearingFinish, an id with no entry ends in NoSuchElementException.
        throw NoSuchElementException("Collection contains no element matching the predicate.")
    }

    /**
     * 单体检测完成
     */
    fun updateItemFinishScan(id: Int, errorCount: Int, list: ArrayList<Map<String, String>>?) {
        // The Items are built before the lookup so the update path and the append path both use
        // the same list.
        val subItems = ArrayList<Item>()
        list?.forEach {
            subItems.add(Item().apply {
                it["code"]?.let { code ->
                    this.name = code
                }
                it["status"]?.let { status ->
                    this.description = status
                }
                it["introduce"]?.let { introduce ->
                    this.label = introduce
                }
            })
        }
        LogUtils.info(TAG, "id:$id errorCount：")
        try {
            val catalog = mData.first {
                it.pageIndex == id
            }
            catalog.pageSize = errorCount
            catalog.totalPages = 2
            catalog.items = subItems
        }catch (e: NoSuchElementException) {
            // No entry has this id yet, so the result is appended as a new entry with stage 2.
            mData.add(Catalog().apply {
                this.title = title
                this.pageIndex = id
                this.pageSize = errorCount
                this.totalPages = 2
                this.items = subItems
            })
        }
    }

    fun startClearCode() {
        // Sets stage 0 on every entry, whatever stage each one had.
        mData.forEach {
            it.totalPages = 0
        }
    }

    fun updateAllFinishScan() {
        // Sets stage 3 on every entry, whatever stage each one had.
        mData.forEach {
            it.totalPages = 3
        }
    }
    fun clearData() {
        mData.clear()
    }

    var mTotal: Int = 0
    fun setTotal(mTotal: Int) {
        this.mTotal = mTotal
    }

    var mCurrentPos: Int = 0
    fun setCurrentPos(mCurrentPos: Int) {
        this.mCurrentPos = mCurrentPos
    }
}
