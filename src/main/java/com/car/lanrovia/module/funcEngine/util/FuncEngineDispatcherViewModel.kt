/*
 * Turns Lua script requests into UI events for the function engine's main screen. showDialogType
 * builds a DialogInfo from a message-box type code, with button labels and callbacks that send a
 * DialogResult code back to the script's LuaFunction. It then posts the DialogInfo to the shared
 * FuncEngineMainDelegate's dialogEvent. showView picks a page fragment by the delegate's runtime
 * class, fills it from the delegate's title, actions and page-specific lists, and posts it to
 * replaceEvent. Both methods go through the lazily obtained mainViewModel, and showView keeps one
 * fragment per delegate in map, so repeat calls refill and repost the same fragment.
 */
package com.car.lanrovia.module.funcEngine.util

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import app.log2.LogUtils

import app.msgbox.DialogResult
import app.msgbox.LuaValueUtils
import app.msgbox.MessageBoxType

import cn.galtefen.luascriptcore.LuaFunction

import com.blankj.utilcode.util.ThreadUtils
import com.car.lanrovia.module.funcEngine.FuncEngineBaseDelegate
import com.car.lanrovia.module.funcEngine.FuncEngineReturnDelegate
import com.car.lanrovia.module.funcEngine.buttonlist.FuncEngineButtonListDelegate
import com.car.lanrovia.module.funcEngine.buttonlist.FuncEngineButtonListFragment
import com.car.lanrovia.module.funcEngine.carlist.FuncEngineMenuListDelegate
import com.car.lanrovia.module.funcEngine.carlist.FuncEngineMenuListFragment
import com.car.lanrovia.module.funcEngine.dropdown.FuncEngineDropdownDelegate
import com.car.lanrovia.module.funcEngine.dropdown.FuncEngineDropdownFragment
import com.car.lanrovia.module.funcEngine.gridlist.FuncEngineGridListDelegate
import com.car.lanrovia.module.funcEngine.gridlist.FuncEngineGridListFragment
import com.car.lanrovia.module.funcEngine.input.FuncEngineInputDelegate
import com.car.lanrovia.module.funcEngine.input.FuncEngineInputFragment
import com.car.lanrovia.module.funcEngine.loading.FuncEngineLoadingDelegate
import com.car.lanrovia.module.funcEngine.loading.FuncEngineLoadingFragment
import com.car.lanrovia.module.funcEngine.main.DialogInfo
import com.car.lanrovia.module.funcEngine.main.FuncEngineMainDelegate
import com.car.lanrovia.module.funcEngine.text.FuncEngineTextDelegate
import com.car.lanrovia.module.funcEngine.text.FuncEngineTextFragment

import com.talmedex.base.utils.ApplicationUtils

import report.ReportHelper

import java.util.HashMap

/**
 * Holds no dialog state of its own: dialog data goes into a fresh DialogInfo on each call, and
 * page state goes into the fragments cached in map.
 */
class FuncEngineDispatcherViewModel : ViewModel() {

    /**
     * Resolved on first access against whichever activity ApplicationUtils reports as top at that
     * moment. Every later call reuses that same FuncEngineMainDelegate, even if another activity
     * is on top by then.
     */
    private val mainViewModel by lazy {
        ViewModelProvider(ApplicationUtils.instance.topActivity).get(FuncEngineMainDelegate::class.java)
    }

    /**
     * Keyed by the delegate object, so showing the same delegate again reuses its fragment.
     * Entries stay for the life of this ViewModel because nothing in this class removes them.
     */
    private val map = HashMap<FuncEngineBaseDelegate, Fragment>()

    /**
     * 显示对话框，不同对话框类型展示不同的按钮
     */
    fun showDialogType(type: Int, title: String?, content: String, resultTask: LuaFunction?) {
        // A DialogInfo is built for every type code, including codes that fall into the else
        // branch, and it is always posted at the end.
        val dialogInfo = DialogInfo()
        dialogInfo.title = title
        dialogInfo.content = content
        dialogInfo.resultTask = resultTask
        when (MessageBoxType.fromCode(type)) {
            // These five types all get a single action labelled 确认 and only a cancelCallback,
            // which reports IDOK. No confirmCallback or firstAction is set for them.
            MessageBoxType.MB_OK,
            MessageBoxType.MB_ABORTRETRYIGNORE,
            MessageBoxType.MB_YESNOCANCEL,
            MessageBoxType.MB_BACKNEXTCANCEL,
            MessageBoxType.MB_BACKNEXTEXIT -> {
                dialogInfo.secondAction = "确认"
                // The result code is wrapped in a FuncEngineReturnDelegate and converted by
                // LuaValueUtils.toLuaArgs before the call. If resultTask is null, nothing is
                // invoked, but the dialog is still shown.
                dialogInfo.cancelCallback = {
                    LogUtils.info(
                        TAG,
                        "MB_OK，rightClick 回调给Lua resultTask = $resultTask"
                    )
                    resultTask?.invoke(LuaValueUtils.toLuaArgs(FuncEngineReturnDelegate(DialogResult.IDOK.code)))
                }
            }
            // Each two-button case below follows one pairing. cancelCallback, logged as leftClick,
            // sends the code that matches the secondAction label, and confirmCallback, logged as
            // rightClick, sends the code that matches the firstAction label. Here that is 确认
            // giving IDOK and 取消 giving IDCANCEL. Keep this pairing when adding a type.
            MessageBoxType.MB_OKCANCEL -> {
                dialogInfo.secondAction = "确认"
                dialogInfo.firstAction = "取消"
                dialogInfo.cancelCallback = {
                    LogUtils.info(
                        TAG,
                        "MB_OKCANCEL，leftClick 回调给Lua resultTask = $resultTask"
                    )
                    resultTask?.invoke(LuaValueUtils.toLuaArgs(FuncEngineReturnDelegate(DialogResult.IDOK.code)))
                }
                dialogInfo.confirmCallback = {
                    LogUtils.info(
                        TAG,
                        "MB_OKCANCEL，rightClick 回调给Lua resultTask = $resultTask"
                    )
                    resultTask?.invoke(LuaValueUtils.toLuaArgs(FuncEngineReturnDelegate(DialogResult.IDCANCEL.code)))
                }
            }
            // Same pairing: 是 in secondAction goes with IDYES through cancelCallback, and 否 in
            // firstAction goes with IDNO through confirmCallback.
            MessageBoxType.MB_YESNO -> {
                dialogInfo.secondAction = "是"
                dialogInfo.firstAction = "否"
                dialogInfo.cancelCallback = {
                    LogUtils.info(
                        TAG,
                        "MB_YESNO，leftClick 回调给Lua resultTask = $resultTask"
                    )
                    resultTask?.invoke(LuaValueUtils.toLuaArgs(FuncEngineReturnDelegate(DialogResult.IDYES.code)))
                }
                dialogInfo.confirmCallback = {
                    LogUtils.info(
                        TAG,
                        "MB_YESNO，rightClick 回调给Lua resultTask = $resultTask"
                    )
                    resultTask?.invoke(LuaValueUtils.toLuaArgs(FuncEngineReturnDelegate(DialogResult.IDNO.code)))
                }
            }
            // 重试 goes with IDRETRY through cancelCallback, and 取消 goes with IDCANCEL through
            // confirmCallback.
            MessageBoxType.MB_RETRYCANCEL -> {
                dialogInfo.secondAction = "重试"
                dialogInfo.firstAction = "取消"
                dialogInfo.cancelCallback = {
                    LogUtils.info(
                        TAG,
                        "MB_RETRYCANCEL，leftClick 回调给Lua resultTask = $resultTask"
                    )
                    resultTask?.invoke(LuaValueUtils.toLuaArgs(FuncEngineReturnDelegate(DialogResult.IDRETRY.code)))
                }
                dialogInfo.confirmCallback = {
                    LogUtils.info(
                        TAG,
                        "MB_RETRYCANCEL，rightClick 回调给Lua resultTask = $resultTask"
                    )
                    resultTask?.invoke(LuaValueUtils.toLuaArgs(FuncEngineReturnDelegate(DialogResult.IDCANCEL.code)))
                }
            }
            // 下一步 goes with IDNEXT through cancelCallback, and 取消 goes with IDCANCEL through
            // confirmCallback.
            MessageBoxType.MB_NEXTCANCEL -> {
                dialogInfo.secondAction = "下一步"
                dialogInfo.firstAction = "取消"
                dialogInfo.cancelCallback = {
                    LogUtils.info(
                        TAG,
                        "MB_NEXTCANCEL，leftClick 回调给Lua resultTask = $resultTask"
                    )
                    resultTask?.invoke(LuaValueUtils.toLuaArgs(FuncEngineReturnDelegate(DialogResult.IDNEXT.code)))
                }
                dialogInfo.confirmCallback = {
                    LogUtils.info(
                        TAG,
                        "MB_NEXTCANCEL，rightClick 回调给Lua resultTask = $resultTask"
                    )
                    resultTask?.invoke(LuaValueUtils.toLuaArgs(FuncEngineReturnDelegate(DialogResult.IDCANCEL.code)))
                }
            }
            // 重试 goes with IDRETRY through cancelCallback, and 退出 goes with IDEXIT through
            // confirmCallback.
            MessageBoxType.MB_RETRYEXIT -> {
                dialogInfo.secondAction = "重试"
                dialogInfo.firstAction = "退出"
                dialogInfo.cancelCallback = {
                    LogUtils.info(
                        TAG,
                        "MB_RETRYEXIT，leftClick 回调给Lua resultTask = $resultTask"
                    )
                    resultTask?.invoke(LuaValueUtils.toLuaArgs(FuncEngineReturnDelegate(DialogResult.IDRETRY.code)))
                }
                dialogInfo.confirmCallback = {
                    LogUtils.info(
                        TAG,
                        "MB_RETRYEXIT，rightClick 回调给Lua resultTask = $resultTask"
                    )
                    resultTask?.invoke(LuaValueUtils.toLuaArgs(FuncEngineReturnDelegate(DialogResult.IDEXIT.code)))
                }
            }
            // 下一步 goes with IDNEXT through cancelCallback, and 退出 goes with IDEXIT through
            // confirmCallback.
            MessageBoxType.MB_NEXTEXIT -> {
                dialogInfo.secondAction = "下一步"
                dialogInfo.firstAction = "退出"
                dialogInfo.cancelCallback = {
                    LogUtils.info(
                        TAG,
                        "MB_NEXTEXIT，leftClick 回调给Lua resultTask = $resultTask"
                    )
                    resultTask?.invoke(LuaValueUtils.toLuaArgs(FuncEngineReturnDelegate(DialogResult.IDNEXT.code)))
                }
                dialogInfo.confirmCallback = {
                    LogUtils.info(
                        TAG,
                        "MB_NEXTEXIT，rightClick 回调给Lua resultTask = $resultTask"
                    )
                    resultTask?.invoke(LuaValueUtils.toLuaArgs(FuncEngineReturnDelegate(DialogResult.IDEXIT.code)))
                }
            }
            // No labels or callbacks are set. Instead the script is answered without waiting for
            // any click, and the dialog is still posted below.
            MessageBoxType.MB_NOBUTTON -> {
                // The call is queued on the main handler rather than run inline, so resultTask
                // runs on the main thread after this method has returned.
                ThreadUtils.getMainHandler().post {
                    LogUtils.info(
                        TAG,
                        "MB_NOBUTTON，直接回调给Lua resultTask = $resultTask"
                    )
                    // Passes the literal 1, not a DialogResult code as the other branches do.
                    resultTask?.invoke(LuaValueUtils.toLuaArgs(FuncEngineReturnDelegate(1)))
                }
            }
            else -> {

            }
        }
        // Runs for every branch. For a code that lands in else, the DialogInfo carries only title,
        // content and resultTask, with no actions or callbacks.
        mainViewModel.dialogEvent.postValue(dialogInfo)
    }

    /**
     * @param title 页面标题
     * @param delegate 页面数据
     */
    fun showView(title: String, delegate: FuncEngineBaseDelegate?) {
        // Logging and reporting happen before any check on delegate, so a null delegate is still
        // logged and reported but posts nothing.
        LogUtils.info(TAG, "showView: $title")
        ReportHelper.report()
        delegate?.run {
            LogUtils.info(TAG, "showView funcEngineDelegate.type = ${this::class.java.canonicalName}")
        }
        // Set on any non-null delegate, even one whose class matches none of the branches below;
        // such a delegate gets no fragment and no event.
        delegate?.pageTitle = title
        // Branches are tested in this order with is checks. If one delegate class extends another
        // listed here, the first branch that matches wins.
        if (delegate is FuncEngineMenuListDelegate) {
            // The safe cast falls back to a new fragment whenever map holds nothing usable for
            // this delegate.
            val fragment = map[delegate] as? FuncEngineMenuListFragment
                ?: FuncEngineMenuListFragment()
            // Stores the fragment, which does nothing new when a cached fragment was reused.
            map[delegate] = fragment
            fragment.topTittle = title
            // Each list is cleared before addAll, so a reused fragment shows only the delegate's
            // current items. For example, 3 old actions plus 2 new ones leave 2, not 5.
            fragment.buttonList.clear()
            fragment.buttonList.addAll(delegate.actions)
            fragment.titleList.clear()
            fragment.titleList.addAll(delegate.menuList)
            // Posted on every call, including when the same cached fragment is shown again.
            mainViewModel.replaceEvent.postValue(fragment)
        } else if (delegate is FuncEngineGridListDelegate) {
            val fragment = map[delegate] as? FuncEngineGridListFragment
                ?: FuncEngineGridListFragment()
            map[delegate] = fragment
            fragment.topTittle = title
            fragment.buttonList.clear()
            fragment.buttonList.addAll(delegate.actions)
            fragment.gridList.clear()
            fragment.gridList.addAll(delegate.gridList)
            mainViewModel.replaceEvent.postValue(fragment)
        } else if (delegate is FuncEngineButtonListDelegate) {
            val fragment = map[delegate] as? FuncEngineButtonListFragment
                ?: FuncEngineButtonListFragment()
            map[delegate] = fragment
            fragment.topTittle = title
            // The button-list page also copies the scalar tips and title from the delegate, along
            // with its actions and options lists.
            fragment.tips = delegate.tips
            fragment.title = delegate.title
            fragment.buttonList.clear()
            fragment.buttonList.addAll(delegate.actions)
            fragment.options.clear()
            fragment.options.addAll(delegate.options)
            mainViewModel.replaceEvent.postValue(fragment)
        } else if (delegate is FuncEngineInputDelegate) {
            val fragment = map[delegate] as? FuncEngineInputFragment
                ?: FuncEngineInputFragment()
            map[delegate] = fragment
            fragment.topTittle = title
            fragment.buttonList.clear()
            fragment.buttonList.addAll(delegate.actions)
            fragment.inputList.clear()
            fragment.inputList.addAll(delegate.inputList)
            mainViewModel.replaceEvent.postValue(fragment)
        } else if (delegate is FuncEngineDropdownDelegate) {
            val fragment = map[delegate] as? FuncEngineDropdownFragment
                ?: FuncEngineDropdownFragment()
            map[delegate] = fragment
            fragment.topTittle = title
            fragment.buttonList.clear()
            fragment.buttonList.addAll(delegate.actions)
            fragment.dropDownList.clear()
            fragment.dropDownList.addAll(delegate.dropDownList)
            mainViewModel.replaceEvent.postValue(fragment)
        } else if (delegate is FuncEngineTextDelegate) {
            val fragment = map[delegate] as? FuncEngineTextFragment
                ?: FuncEngineTextFragment()
            map[delegate] = fragment
            fragment.topTittle = title
            // A null text becomes an empty string, so the fragment's content never holds null from
            // this path.
            fragment.content = delegate.text ?: ""
            fragment.buttonList.clear()
            fragment.buttonList.addAll(delegate.actions)
            mainViewModel.replaceEvent.postValue(fragment)
        } else if (delegate is FuncEngineLoadingDelegate) {
            val fragment = map[delegate] as? FuncEngineLoadingFragment
                ?: FuncEngineLoadingFragment()
            map[delegate] = fragment
            fragment.topTittle = title
            // tips is assigned as it is, without the null fallback used for the text page.
            fragment.content = delegate.tips
            fragment.buttonList.clear()
            fragment.buttonList.addAll(delegate.actions)
            mainViewModel.replaceEvent.postValue(fragment)
        }
    }

    companion object {
        /**
         * Shared by every log call in this class, including those in the dialog callbacks.
         */
        private const val TAG = "FuncEngineDialog"
    }
}
