/*
 * Pairs an app update with the callback that receives its results.
 */
package cn.selranix.youshengpad2.module.update

class QueueElement {

    lateinit var updateAppInfo : UpdateAppInfo
    lateinit var updateCallback : UpdateCallBack
}
