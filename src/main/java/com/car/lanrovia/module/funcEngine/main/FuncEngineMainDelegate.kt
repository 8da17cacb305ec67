/*
 * Bridges a Lua script engine to the Android UI. Scripts call its methods to show dialogs,
 * countdowns, loading, toasts and views. Each call is logged and then turned into a LiveData post
 * that observers apply on the main thread. Choosing a dialog by type and showing views are handed
 * to a FuncEngineDispatcherViewModel taken from the current top activity, while the other requests
 * go out on this object's own events. Lua callbacks travel inside DialogInfo and CountDownInfo so
 * the UI can report results back to the script.
 */
package com.car.lanrovia.module.funcEngine.main

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.log2.LogUtils
import cn.galtefen.luascriptcore.LuaFunction
import cn.galtefen.luascriptcore.LuaValue
import com.car.lanrovia.module.funcEngine.FuncEngineBaseDelegate
import com.car.lanrovia.module.funcEngine.FuncEngineReturnDelegate
import com.car.lanrovia.module.funcEngine.util.FuncEngineDispatcherViewModel
import com.talmedex.base.extend.toJson
import com.talmedex.base.utils.ApplicationUtils
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 主要的功能调用类, 一般单例使用，可以动态切换脚本引擎
 */
class FuncEngineMainDelegate: FuncEngineBaseDelegate() {

    var task: LuaFunction? = null

    /**
     * Resolved once, on first use, from whichever activity is on top at that moment; later
     * activity changes do not re-resolve it.
     */
    private val funcEngineDispatcher: FuncEngineDispatcherViewModel by lazy {
        val activity = ApplicationUtils.instance.topActivity
        // 跟随activity生命周期
        ViewModelProvider(activity)[FuncEngineDispatcherViewModel::class.java]
    }

    /**
     * Defaults to a plain FuncEngineBaseDelegate; updateView posts whatever is held here, so
     * replacing it changes what observers receive.
     */
    var engineDelegate: FuncEngineBaseDelegate = FuncEngineBaseDelegate()



    /**
     * Fragment切换
     */
    val replaceEvent: MutableLiveData<Fragment> = MutableLiveData<Fragment>()

    /**
     * 动作退出
     */
    val finishEvent: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    /**
     * 回调给界面刷新
     */
    val updateViewEvent: MutableLiveData<FuncEngineBaseDelegate> = MutableLiveData<FuncEngineBaseDelegate>()

    /**
     * 按钮是否允许
     */
    val buttonEnableEvent: MutableLiveData<Boolean> = MutableLiveData<Boolean>(true)

    /**
     * dialog 消失
     */
    val dismissEvent: MutableLiveData<Int> = MutableLiveData<Int>(0)

    /**
     * 常规显示加载
     */
    val loadingEvent: MutableLiveData<String> = MutableLiveData<String>()

    /**
     * 更新加载内容
     */
    val updateDialogEvent: MutableLiveData<String> = MutableLiveData<String>()

    /**
     * 显示对话框
     */
    val dialogEvent: MutableLiveData<DialogInfo> = MutableLiveData<DialogInfo>()



    /**
     * 倒计时弹框
     */
    val countDownEvent: MutableLiveData<CountDownInfo> = MutableLiveData<CountDownInfo>()

    val toastEvent: MutableLiveData<String> = MutableLiveData<String>()

    /**
     * 功能名称
     */
    private var title = "功能"


    companion object {

        private const val TAG = "FuncEngineMainDelegate"

        /**
         * Returned as-is by getInstance when non-null; clearInstance sets it back to null.
         */
        private var instance: FuncEngineMainDelegate? = null

        @JvmStatic
        fun getInstance(): FuncEngineMainDelegate {
            val delegate = instance
            if (delegate != null) {
                return delegate
            }
            val activity = ApplicationUtils.instance.topActivity
            return ViewModelProvider(activity)[FuncEngineMainDelegate::class.java]
        }

        fun clearInstance() {
            instance = null
        }
    }

    /**
     * 关闭view
     */
    fun dismiss() {
        LogUtils.info(TAG, "dismiss")
        // postValue lets scripts call this from a background thread; observers receive true on the
        // main thread.
        finishEvent.postValue(true)
    }

    /**
     * 取消对话框
     */
    fun dismissDialog() {
        LogUtils.info(TAG, "dismissDialog")
        // Posts a changing counter so each call is a new value observers react to: null posts 0, 0
        // posts 1, 4 posts 5.
        val value = dismissEvent.value
        dismissEvent.postValue(if (value == null) 0 else value + 1)
    }

    /**
     * 结束动画
     */
    fun dismissLoading() {
        LogUtils.info(TAG, "dismissLoading")
        // Shares dismissEvent with dismissDialog, so observers cannot tell a loading dismissal
        // from a dialog dismissal.
        val value = dismissEvent.value
        dismissEvent.postValue(if (value == null) 0 else value + 1)
    }

    /**
     * 获取结果
     * @return FuncEngineReturnDelegate
     */
    fun getResult(): FuncEngineReturnDelegate {
        // Builds a new FuncEngineReturnDelegate on every call.
        return FuncEngineReturnDelegate()
    }

    /**
     * 脚本引擎准备
     */
    fun prepare() {
        // Only logs; no engine state is prepared here.
        LogUtils.info(TAG, "prepare")

    }

    /**
     * 重置车辆信息（仅记录日志）
     */
    fun resetCarInfo() {
        LogUtils.info(TAG, "resetCarInfo")
    }

    /**
     *引导栏按钮使能与否
     */
    fun setBarButtonEnable(enable: Boolean) {
        LogUtils.info(TAG, "setBarButtonEnable：enable = $enable")
        // buttonEnableEvent starts at true, so the bar stays enabled until a script posts false.
        buttonEnableEvent.postValue(enable)
    }

    /**
     * 设置车辆信息（仅记录日志）
     */
    fun setCarInfo(map: Map<String, Any>) {
        LogUtils.info(TAG, "setCarInfo：map = ${map.toJson()}")
    }

    /**
     * 设置功能引擎标题
     */
    fun setTitle(title: String?) {
        LogUtils.info(TAG, "setTitle：title = $title")
        // A null title falls back to the default, and the stored title is what showView passes to
        // the dispatcher.
        this.title = title ?: "功能"
    }


    /**
     * 显示倒计时弹窗
     */
    fun showCountdownDialog(
        count: Int,
        title: String?,
        content: String,
        resultTask: LuaFunction?
    ) {
        LogUtils.info(
            TAG,
            "showCountdownDialog：count = $count title = $title content = $content resultTask = $resultTask"
        )
        // Each call creates a new CountDownInfo, so a posted object is never changed by a later
        // call.
        val countDownInfo = CountDownInfo()

        countDownInfo.count = count
        countDownInfo.title = title
        countDownInfo.content = content
        countDownInfo.resultTask = resultTask
        countDownEvent.postValue(countDownInfo)
    }

    /**
     * 显示对话框
     * @param dialogType 对话框类型
     * @param content 对话框内容
     * @param resultTask 结果回调
     */
    fun showDialog(dialogType: Int, title:String?, content: String, resultTask: LuaFunction?) {
        LogUtils.info(
            TAG,
            "showDialog：dialogType = $dialogType content = $content resultTask = $resultTask"
        )

        // Unlike the other showDialog overloads, this one goes through the dispatcher instead of
        // dialogEvent, and the dialog is picked by dialogType there.
        funcEngineDispatcher.showDialogType(dialogType, title, content, resultTask)
    }

    /**
     * 显示加载中
     */
    fun showLoading(content: String?) {
        LogUtils.info(TAG, "showLoading：content = $content")
        // Null content is still posted, unlike showToast and updateDialog, which drop null.
        loadingEvent.postValue(content)
    }

    /**
     * 显示吐司
     */
    fun showToast(msg: String?) {
        LogUtils.info(TAG, "showToast：msg = $msg")
        // Null messages are logged but not posted.
        if (msg != null) {
            toastEvent.postValue(msg)
        }
    }

    /**
     * 显示view
     */
    fun showView(funcEngineBaseDelegate: FuncEngineBaseDelegate?) {
        LogUtils.info(TAG, "showView：funcEngineBaseDelegate = $funcEngineBaseDelegate")
        funcEngineDispatcher.showView(title, funcEngineBaseDelegate)
    }

    /**
     * 脚本准备结束
     * */
    fun start() {
        LogUtils.info(TAG, "start")

    }

    /**
     * 更新数据
     */
    fun updateDialog(content: String?) {
        LogUtils.info(TAG, "updateDialog：content = $content")
        // Null content is ignored, leaving the last posted text in updateDialogEvent.
        if (content != null) {
            updateDialogEvent.postValue(content)
        }
    }


    /**
     * 通知界面刷新
     */
    fun updateView() {
        LogUtils.info(TAG, "updateView")
        // Posts the engineDelegate reference itself, so observers see its state at the time they
        // read it.
        updateViewEvent.postValue(engineDelegate)
    }

    /**
     * 显示对话框
     * @param title 对话框标题
     * @param content 对话框内容
     * @param actions 按钮列表
     * @param resultTask 结果回调
     */
    fun showDialog(title:String?, content: String, actions: List<String?>?, resultTask: LuaFunction?){
        LogUtils.info(TAG, "showDialog：title = $title content = $content actions = $actions resultTask = $resultTask")

        var confirm: String? = null
        var cancel:String? = null
        // With no actions the script is answered at once: the coroutine waits 1 ms, then calls
        // resultTask with a FuncEngineDialogReturnDelegate wrapped in LuaValue, and a dialog
        // without button labels is still posted below.
        if (actions == null) {
            GlobalScope.launch {
                delay(1)
                val delegate = FuncEngineDialogReturnDelegate()
                resultTask?.invoke(arrayOf(LuaValue(delegate)))
            }
        } else if (actions.size == 1) {
            confirm = actions[0]
        } else if (actions.size >= 2) {
            confirm = actions[1]
            cancel = actions[0]
        }

        val dialogInfo = DialogInfo()
        dialogInfo.title = title
        dialogInfo.content = content
        // The cancel label goes in firstAction and the confirm label in secondAction, following
        // the order of the actions list.
        dialogInfo.firstAction = cancel
        dialogInfo.secondAction = confirm
        dialogInfo.resultTask = resultTask
        dialogEvent.postValue(dialogInfo)
    }
    /**
     * 显示对话框
     * @param title 对话框标题
     * @param content 对话框内容
     * @param resultTask 结果回调
     */
    fun showDialog(title:String?, content: String, resultTask: LuaFunction?){
        LogUtils.info(TAG, "showDialog：title = $title content = $content resultTask = $resultTask")
        // Leaves firstAction, secondAction and the Kotlin callbacks null, so the observer gets a
        // dialog with no button labels.
        val dialogInfo = DialogInfo()
        dialogInfo.title = title
        dialogInfo.content = content
        dialogInfo.resultTask = resultTask
        dialogEvent.postValue(dialogInfo)
    }

}
