/*
 * Holds DataStreamItem rows keyed by id, plus a separate list of rows chosen for display. addRow
 * inserts or updates a row. refreshRow only updates a row that addRow already created. getShowList
 * reduces the shown rows to their ids.
 */
package com.car.lanrovia.module.funcEngine.dataStream

import datastream.DataStreamItem
import com.car.lanrovia.module.funcEngine.FuncEngineBaseDelegate

class FuncEngineDataStreamDelegate: FuncEngineBaseDelegate() {
    var mList= mutableListOf<DataStreamItem>()
    var isStart: Boolean = true
        set(value) {
            field = value
        }

    fun addRow(
        id: Int,
        name: String,
        value: String,
        unit: String,
        range: String,
        isSelect: Boolean
    ) {
        try {
            // Upsert by id: the first matching row is overwritten in place. When there is no
            // match, first throws, and the catch appends a new row.
            val fineItem = mList.first { it.id == id }
            fineItem.apply {
                this.name = name
                this.value = value
                this.unit = unit
                this.range = range
                this.isSelect = isSelect
            }
        } catch (exception: NoSuchElementException) {
            mList.add(DataStreamItem().apply {
                this.id = id
                this.name = name
                this.value = value
                this.unit = unit
                this.range = range
                this.isSelect = isSelect
            })
        }
    }

    var mShowList = mutableListOf<DataStreamItem>()

    fun getShowList(): List<Int> {
        // Keeps the order of mShowList, so rows with ids 3 and 7 give [3, 7]. An empty list gives
        // an empty result.
        return mShowList.map { it.id }
    }

    fun setShowList(list:List<DataStreamItem>) {
        // Replaces the contents rather than the reference, so anyone holding mShowList sees the
        // new rows.
        mShowList.clear()
        mShowList.addAll(list)
    }

    fun refreshRow(
        id: Int,
        name: String,
        value: String,
        unit: String,
        range: String,
        isSelect: Boolean
    ) {
        try {
            val fineItem = mList.first { it.id == id }
            fineItem.apply {
                this.name = name
                this.value = value
                this.unit = unit
                this.range = range
                this.isSelect = isSelect
            }
        } catch (exception: NoSuchElementException) {
            // Unlike addRow, an unknown id fails here, so addRow must run for an id before
            // refreshRow does.
            throw IllegalStateException("没有对应的id={$id}刷新")
        }
    }

    companion object {
        private const val TAG = "FuncEngineDataStreamDelegate"
        const val List = "List"
        const val ActionList = "ActionList"
    }


}
