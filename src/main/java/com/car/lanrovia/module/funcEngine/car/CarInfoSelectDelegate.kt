/*
 * Backs a two-column selection: left rows are Settings keyed by count, and right rows are Profile
 * keyed by name. Each add method looks up its key with first and appends a new item when that
 * throws NoSuchElementException. A matched item only gets its text and flag refreshed, so it keeps
 * the title or level it was created with. The change methods mark the matching item and clear all
 * others, and clearLeftItemsAfterSelected trims the left list back to a chosen step.
 */
package com.car.lanrovia.module.funcEngine.car

import android.text.TextUtils
import app.log2.LogUtils
import app.settings.Profile
import app.settings.Settings
import com.car.lanrovia.module.funcEngine.FuncEngineBaseDelegate
import java.util.NoSuchElementException

class CarInfoSelectDelegate : FuncEngineBaseDelegate() {

    var mLeftList: MutableList<Settings> = ArrayList()
    var mRightList: MutableList<Profile> = arrayListOf()

    /**
     * 添加数据, 若已有，则更新
     */
    fun addLeftRow(id: Int, key: String, value: String, enabled: Boolean) {
        LogUtils.info(TAG, "value:${value} addRow")
        try {
            // first returns the earliest row with this count, so any later duplicates are never
            // updated.
            val settingsItem = mLeftList.first { it.count == id }
            settingsItem.apply {
                label = value
                this.enabled = enabled
            }
        } catch (e: NoSuchElementException) {
            mLeftList.add(
                Settings().apply {
                    count = id
                    label = value
                    title = key
                    this.enabled = enabled
                }
            )
        }
    }

    fun addLeftRowWithoutStatus(id: Int, key: String, value: String) {
        addLeftRow(id, key, value, false)
    }

    /**
     * Same upsert keyed by count as addLeftRow, but a newly appended item keeps whatever enabled
     * value Settings() starts with.
     */
    fun addLeftRightNOSelectStatus(id: Int, key: String, value: String) {
        LogUtils.info(TAG, "addLeftRightNOSelectStatus===value:${value} addLeftRight+NOSelectStatus")
        try {
            val settingsItem = mLeftList.first { it.count == id }
            settingsItem.apply {
                label = value
                this.enabled = enabled
            }
        } catch (e: NoSuchElementException) {
            mLeftList.add(
                Settings().apply {
                    count = id
                    label = value
                    title = key
                }
            )
        }
    }

    /**
     * 右侧列表添加或者更新
     */
    fun addRightRow(id: Int, value: String, selected: Boolean) {
        LogUtils.info(TAG, "value:${value} addRow")
        try {
            // Lookup is by name, not id, so an existing entry keeps its original level even when a
            // different id is passed.
            val settingsItem = mRightList.first { it.name == value }
            settingsItem.apply {
                visible = selected
            }
        } catch (e: NoSuchElementException) {
            mRightList.add(
                Profile().apply {
                    visible = selected
                    name = value
                    level = id
                }
            )
        }
    }

    fun addRightWithoutStatus(id: Int, value: String) {
        addRightRow(id, value, false)
    }

    fun addRightRowSelected(id: Int, value: String) {
        addRightRow(id, value, true)
    }

    /**
     * 更新选中状态
     */
    fun changeLeftSelectStatus(value: Int) {
        // Exclusive selection: an id that matches no row leaves every row disabled.
        mLeftList.forEach {
            it.enabled = value == it.count
        }
    }

    /**
     * 更新选中状态
     */
    fun changeRightSelectStatus(value: String) {
        // An empty name leaves the current right-side selection as it is instead of clearing it.
        if (TextUtils.isEmpty(value)) return
        mRightList.forEach {
            it.visible = value == it.name
        }
    }

    fun clearLeftData() {
        mLeftList.clear()
    }

    fun clearRightData() {
        mRightList.clear()
    }

    /**
     * 清除某一步骤选中后的所有其他已选中Item
     */
    fun clearLeftItemsAfterSelected(id: Int) {
        val leftListNew = ArrayList<Settings>()
        mLeftList.forEachIndexed { index, settings ->
            val selectIndex = mLeftList.indexOfFirst { itemTemp -> itemTemp.count == id }
            if (index <= selectIndex) {
                leftListNew.add(settings)
            }
        }
        mLeftList.clear()
        mLeftList.addAll(leftListNew)
    }

    companion object {
        private const val TAG = "CarInfoSelectDelegate"
    }
}
