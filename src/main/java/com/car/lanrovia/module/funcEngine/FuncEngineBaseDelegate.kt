/*
 * Holds page state exposed to Lua through LuaExportType: an ordered list of actions, a page title
 * and two hide flags. Each action is an ItemState whose selectedIndex carries the action id. Add,
 * insert, refresh and delete all find entries by that id, and adding an id that already exists
 * only updates its text and visibility. resultTask passes a script callback to the
 * FuncEngineMainDelegate of the top activity.
 */
package com.car.lanrovia.module.funcEngine

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.log2.LogUtils
import app.state2.ItemState
import cn.galtefen.luascriptcore.LuaExportType
import cn.galtefen.luascriptcore.LuaFunction
import com.car.lanrovia.module.funcEngine.main.FuncEngineMainDelegate
import com.talmedex.base.utils.ApplicationUtils

open class FuncEngineBaseDelegate : ViewModel(), LuaExportType {

    companion object {
        private const val TAG = "FuncEngineBaseDelegate";
    }
    /**
     * Resolved on first use against whichever activity is on top at that moment. Later calls keep
     * that first instance.
     */
    private val mainViewModel: FuncEngineMainDelegate by lazy {
        ViewModelProvider(ApplicationUtils.instance.topActivity).get(FuncEngineMainDelegate::class.java)
    }

    /**
     * List order is display order. Every lookup stops at the first entry with a matching id.
     */
    val actions = ArrayList<ItemState>()

    var pageTitle: String? = null

    var hiddenCarView: Boolean = false

    var hiddenTitleView: Boolean = false

    open fun addAction(id: Int, title: String, enable: Boolean) {
        LogUtils.info(TAG, "addAction id = $id title = $title enable = $enable")
        for (it in actions) {
            if (it.selectedIndex == id) {
                it.text = title
                it.visible = enable
                return
            }
        }
        actions.add(ItemState().apply {
            this.selectedIndex = id
            this.text = title
            this.visible = enable
        })
    }

    fun hiddenCarView(isHidden: Boolean) {
        LogUtils.info(TAG,"hiddenCarView")
        hiddenCarView = isHidden
    }

    fun hiddenTitleView(isHidden: Boolean) {
        LogUtils.info(TAG,"hiddenTitleView")
        hiddenTitleView = isHidden
    }

    /**
     * An existing id is only updated, and index is ignored. Example: with three actions, index -2
     * puts the new one first, index 5 appends it and index 1 makes it second.
     */
    open fun needAddAction(index: Int, id: Int, title: String, enable: Boolean) {
        LogUtils.info(TAG, "needAddAction index = $index id = $id title = $title enable = $enable")
        for (it in actions) {
            if (it.selectedIndex == id) {
                it.text = title
                it.visible = enable
                return
            }
        }
        val action = ItemState().apply {
            this.selectedIndex = id
            this.text = title
            this.visible = enable
        }
        when {
            index < 0 -> actions.add(0, action)
            index >= actions.size -> actions.add(action)
            else -> actions.add(index, action)
        }
    }

    open fun needDeleteAction(id: Int) {
        LogUtils.info(TAG, "needRefreshAction id = $id")
        // indexOfFirst gives -1 when no entry has the id, so an unknown id removes nothing.
        val findIndex = actions.indexOfFirst { it.selectedIndex == id }
        if (findIndex >= 0 && findIndex < actions.size) {
            actions.removeAt(findIndex)
        }
    }

    open fun needRefreshAction(id: Int, title: String, enable: Boolean) {
        LogUtils.info(TAG, "needRefreshAction id = $id title = $title enable = $enable")
        // An unknown id changes nothing; this method never adds an entry.
        for (it in actions) {
            if (it.selectedIndex == id) {
                it.text = title
                it.visible = enable
                return
            }
        }
    }

    fun resultTask(result: LuaFunction?) {
        LogUtils.info(TAG, "resultTask = $result")
        // A null result is stored too, replacing any earlier task.
        mainViewModel.task = result
    }
}
