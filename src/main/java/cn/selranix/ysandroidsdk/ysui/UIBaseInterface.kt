/*
 * Base class for a diagnostic UI screen that is driven from native code. JniInit stores a native
 * pointer, and OriginShow asks the main fragment, reached through a weak reference, to show this
 * screen. It then reads back the result code of the attached fragment. addAction keeps a list of
 * buttons keyed by id and posts to one of two LiveData values, so observers can refresh either one
 * id or the whole list. destructor asks the main fragment to replace this screen, then drops the
 * fragment and the actions.
 */
package cn.selranix.ysandroidsdk.ysui

import androidx.lifecycle.MutableLiveData
import app.log2.LogUtils
import cn.selranix.youshengpad2.ui.UIConfig
import cn.selranix.youshengpad2.ui.UIDiagBaseFragment
import cn.selranix.youshengpad2.ui.UIMainFragment
import cn.selranix.youshengpad2.ui.button.UIButtonBean
import java.util.Vector

abstract class UIBaseInterface {
    companion object{
        const val TAG = "UIBaseInterface"
    }


    @JvmField
    var isShow = false
    var instanceFragment: UIDiagBaseFragment? = null
    var mIsNative = true
        private set

    var nativePointer : Long = 0
    fun JniInit(nativePointer: Long) {
        this.nativePointer = nativePointer
    }

    @JvmField
    var mainFragmentIndex: Int = -1
    var mActionList: Vector<UIButtonBean> = Vector() // 动作列表
    var mActionIndex : Long = UIConfig.BT_USER.toLong() // 用户自定义的id

    var mActionListRefreshId = MutableLiveData<Long>()
    var mActionListRefreshAll = MutableLiveData<Boolean>()

    fun OriginShow(isNative: Boolean) : Long{
        this.mIsNative = isNative
        showSelf(isNative)
        // Returns -1 whenever instanceFragment is null after the show request.
        return instanceFragment?.getResultCode() ?: -1
    }

    fun addAction(action: UIButtonBean){
        LogUtils.json(TAG, "addAction ${action.id}: ${action.title} ${action.enable}")
        try {
            // first throws NoSuchElementException when no id matches, and that catch is the insert
            // path. A known id is updated in place and is never added twice.
            val find = mActionList.first {
                it.id == action.id
            }
            find.title = action.title
            find.enable = action.enable
            mActionListRefreshId.postValue(find.id)
        }
        catch (e: NoSuchElementException) {
            mActionList.add(action)
            mActionListRefreshAll.postValue(true)
        }

    }

    open fun destructor(){
        LogUtils.info(TAG, "destructor: ${this::class.java.simpleName}")

        UIMainFragment.funcEngineJNIMainFragmentWeakReference.get()?.let {
            it.replaceBlankFragment(this)
        }

        instanceFragment?.clearListener()
        instanceFragment = null
        mActionList.clear()
    }

    fun showSelf(isNative: Boolean){
        UIMainFragment.funcEngineJNIMainFragmentWeakReference.get()?.let {
            it.show(this, isNative)
        }
    }
}
