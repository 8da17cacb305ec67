/*
 * Keeps one shared registry of open activities in a stack, adds and removes them, finishes them,
 * and reads version details from the stored Application. addActivity fills the stack and
 * removeActivity, finishActivity(activity) and finishAllActivity take entries out. topActivity is
 * the last element added, and finishActivity with no argument, toLogin and toMain all read it, so
 * on an empty stack lastElement throws. toLogin and toMain start loginClass or mainClass and then
 * finish every registered activity of any other class, which means those class fields must be
 * assigned first. A single instance is created lazily through the companion.
 */
package com.talmedex.base.utils

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import app.log2.LogUtils
import com.talmedex.base.extend.safeInvoke
import java.util.Stack

class ApplicationUtils private constructor() {

    /**
     * Activities in the order they were added, with the last element treated as the top;
     * duplicates are allowed and remove takes out the first match.
     */
    val activityStack = Stack<FragmentActivity>()
    lateinit var application: Application

    /**
     * Assigned by setCurActivity and exposed read-only through curActivity.
     */
    var currentActivity: AppCompatActivity? = null

    //当前正在显示的Activity
    val curActivity: AppCompatActivity?
        get() = currentActivity

    //最顶层的Activity
    val topActivity: FragmentActivity
        get() = activityStack.lastElement()

    /**
     * Returns "" when application is not yet assigned, when the package lookup throws, or when
     * versionName is null; the failure is logged, not rethrown.
     */
    val appVersionName: String
        get() {
            var versionName = ""
            try {
                if (::application.isInitialized) {
                    val packageName = application.packageName
                    versionName = application.packageManager.getPackageInfo(packageName, 0).versionName ?: ""
                }
            } catch (e: Exception) {
                LogUtils.info(TAG, e.toString())
            }

            return versionName
        }

    /**
     * The default argument is evaluated at call time, so a call with no argument takes the current
     * top and throws on an empty stack.
     */
    fun finishActivity(activity: FragmentActivity = topActivity) {
        activityStack.remove(activity)
        activity.finish()
    }

    //添加Activity 到堆栈
    fun addActivity(activity: FragmentActivity?) {
        // Null activities are skipped; adding the same activity twice gives it two entries.
        safeInvoke {
            if (activity != null) {
                activityStack.add(activity)
            }
        }
    }

    /**
     * Finishes every registered activity from bottom to top, then empties the stack in one step.
     */
    fun finishAllActivity() {
        for (i in activityStack.indices) {
            activityStack[i].finish()
        }
        activityStack.clear()
    }

    /**
     * Reads the integer versionCode of the stored application's package as a string, or "" when
     * application is unset or the package lookup fails.
     */
    fun getAppVersionCode(context: Context): String {
        var versionCode = ""
        try {
            if (::application.isInitialized) {
                val packageName = application.packageName
                versionCode = application.packageManager.getPackageInfo(packageName, 0).versionCode.toString()
            }
        } catch (e: PackageManager.NameNotFoundException) {
            LogUtils.info(TAG, e.toString())
        }

        return versionCode
    }

    fun removeActivity(activity: FragmentActivity?) {
        if (activity != null) {
            activityStack.remove(activity)
        }
    }

    fun setCurActivity(activity: FragmentActivity?) {
        currentActivity = activity as AppCompatActivity
    }


    //登录页面activity类
    var loginClass: Class<*>? = null

    //主页activity类
    var mainClass: Class<*>? = null


    /**
     * 跳转到登录页面
     * finish主页与非正常模块页面，重启应用到登录页面
     */
    fun toLogin() {
        // Without loginClass nothing is started and a toast is shown instead.
        loginClass?.let {
            // With no registered activity there is no activity context, so the application starts
            // the screen with FLAG_ACTIVITY_NEW_TASK, which Android requires for a non-activity
            // context; application must be assigned here.
            if (activityStack.empty()) {
                application.run {
                    val intent = Intent(this, loginClass).apply {
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    }
                    startActivity(intent)
                }
            } else {
                topActivity.run {
                    startActivity(Intent(this, loginClass))
                }
            }

            //关闭非登录页面
            activityStack.indices.reversed().forEach {
                // Walks from top to bottom and finishes every entry whose exact class differs from
                // loginClass, including the activity that just started the login screen.
                if(activityStack[it].javaClass!= loginClass){
                    activityStack[it].finish()
                }
            }
        } ?: ToastUtil.toastText("没有设置登录页")
    }



    //跳转到主页
    fun toMain() {
        // Same flow as toLogin with mainClass: start it, then finish every registered activity of
        // another class; a toast is shown when mainClass is unset.
        mainClass?.let {
            if (activityStack.empty()) {
                application.run {
                    val intent = Intent(this, mainClass).apply {
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    }
                    startActivity(intent)
                }
            } else {
                topActivity.run {
                    startActivity(Intent(this, mainClass))
                }
            }

            activityStack.indices.reversed().forEach {
                if(activityStack[it].javaClass!= mainClass){
                    //关闭非主页面
                    activityStack[it].finish()
                }
            }

        } ?: ToastUtil.toastText("没有设置主页")
    }


    /**
     * Finishes only the topmost registered activity whose exact class equals c and returns; a null
     * c or no match does nothing.
     */
    fun finishActivity(c: Class<*>? = null) {
        c?.let {
            activityStack.indices.reversed().forEach {
                if(activityStack[it].javaClass== c){
                    activityStack[it].finish()
                    return
                }
            }
        }
    }




    companion object {
        private const val TAG = "ApplicationUtils"

        /**
         * Created on first access and shared for the whole process.
         */
        @JvmStatic
        val instance: ApplicationUtils by lazy { ApplicationUtils() }
    }
}
