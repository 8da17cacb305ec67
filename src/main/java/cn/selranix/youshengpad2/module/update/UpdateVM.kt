/*
 * Holds LiveData that tells observers to refresh the update icon and whether to show it.
 */
package cn.selranix.youshengpad2.module.update

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.log2.LogUtils

/**
 * 刷新升级图标的VM
 */
class UpdateVM : ViewModel() {
    var change = MutableLiveData<Double>()   //只要监听有值改变，就会收到变化
    var mIsShowUpdateIcon = MutableLiveData<Boolean>()  // 是否显示升级图标

    /**
     * 刷新升级图标
     */
    fun update(isShowUpdateIcon:Boolean) {
        // A new random value makes change emit even when the icon flag stays the same.
        change.value = Math.random()
        LogUtils.info("UpdateVM","当前的值： "+change.value)
        mIsShowUpdateIcon.value = isShowUpdateIcon
    }



}
