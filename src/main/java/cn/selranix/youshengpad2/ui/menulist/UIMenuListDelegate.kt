/*
 * Gathers menu entries into a head list and a main list of UIMenuItemBean for the screens that
 * display them, after callers set the title with Init and add entries with the Add methods. Every
 * add method takes its id from one shared counter, sets isRefresh and posts true to the LiveData
 * of the list it changed, so observers know to redraw. Show posts a main-list change only if
 * isRefresh is still set, then calls OriginShow. The bottom buttons live in the inherited
 * mActionList: ShowBackButton edits it and posts mActionListRefreshAll. registerJNI hands this
 * class's name to UIManagerAndroid.
 */
package cn.selranix.youshengpad2.ui.menulist

import androidx.lifecycle.MutableLiveData
import app.log2.LogUtils
import cn.selranix.youshengpad2.ui.UIConfig
import cn.selranix.youshengpad2.ui.button.UIButtonBean
import cn.selranix.youshengpad2.ui.menulist.series.SpecialFunctionMenuFragment
import cn.selranix.ysandroidsdk.ysui.UIManagerAndroid
import cn.selranix.ysandroidsdk.ysui.UIMenuListInterface
import java.util.Vector

class UIMenuListDelegate : UIMenuListInterface() {

    /**
     * Shared by both lists; each add uses the current value as the id and then increments it.
     */
    private var index: Long = 0 //ID生成器
    var hasIcon = false //是否有图标
    var mTitle: String = "" //标题
    var mList = Vector<UIMenuItemBean>() //数据列表
    var mHeadList = Vector<UIMenuItemBean>()
    var menuType: Long = 1 //菜单类型
    /**
     * These LiveData carry only a true signal meaning the list changed, not the data itself.
     */
    var mListChangeLiveData: MutableLiveData<Boolean> = MutableLiveData()
    var mHeadListChangeLiveData: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Holds a page number, not an id; see SetSelectedItem.
     */
    var mSelectedItemPage: MutableLiveData<Int> = MutableLiveData()//选中的item所在页

    init {
        // Every new delegate starts with a back button in the action list.
        mActionList.add(UIButtonBean.makeBackButtonBean())
    }

    override fun Init(strTitle: String): Boolean {
        mTitle = strTitle
        return true
    }

    override fun Init(strTitle: String, menuType: Long): Boolean {
        mTitle = strTitle
        this.menuType = menuType
        return true
    }

    override fun AddHeadItem(name: String, pID: Long, bChecked: Boolean) {
        LogUtils.info(TAG, "AddHeadItem: ${name}, ${pID}, ${bChecked}")
        val item = UIMenuItemBean()
        // A pID of -1 means keep counting. Example: pID 5 gives id 5 and leaves index at 6, so a
        // following call with -1 gets id 6.
        if (pID != -1L) {
            index = pID
        }
        // toInt keeps only the low 32 bits of a Long outside the Int range.
        item.id = index.toInt()
        index++
        item.name = name
        item.iconName = ""
        item.clicked = true
        item.enable = true
        item.bChecked = bChecked
        mHeadList.add(item)
        // postValue works from any thread and delivers on the main thread; several posts before
        // delivery reach observers as one.
        mHeadListChangeLiveData.postValue(true)
        isRefresh = true
    }

    override fun AddItem(name: String, pID: Long, bChecked: Boolean) {
        LogUtils.info(TAG, "AddItem: ${name}, ${pID}, ${bChecked}")
        val item = UIMenuItemBean()
        if (pID != -1L) {
            index = pID
        }
        item.id = index.toInt()
        index++
        item.name = name
        item.iconName = ""
        item.clicked = true
        item.enable = true
        item.bChecked = bChecked
        mList.add(item)
        isRefresh = true
        mListChangeLiveData.postValue(true)
    }

    override fun AddHeadItem(name: String, iconName: String, pID: Long, bChecked: Boolean) {
        LogUtils.info(TAG, "AddHeadItem: ${name}, ${iconName}, ${pID}, ${bChecked}")
        val item = UIMenuItemBean()
        if (pID != -1L) {
            index = pID
        }
        item.id = index.toInt()
        index++
        item.name = name
        // One non-empty icon sets hasIcon for the whole delegate, and nothing here resets it, not
        // even clearDataList.
        if (iconName.isNotEmpty()) {
            hasIcon = true
        }
        item.iconName = iconName
        item.clicked = true
        item.enable = true
        item.bChecked = bChecked
        mHeadList.add(item)
        mHeadListChangeLiveData.postValue(true)
        isRefresh = true
    }

    override fun AddItem(name: String, iconName: String, pID: Long, bChecked: Boolean) {
        LogUtils.info(TAG, "AddItem: ${name}, ${iconName}, ${pID}, ${bChecked}")
        val item = UIMenuItemBean()
        if (pID != -1L) {
            index = pID
        }
        item.id = index.toInt()
        index++
        item.name = name
        if (iconName.isNotEmpty()) {
            hasIcon = true
        }
        item.iconName = iconName
        item.clicked = true
        item.enable = true
        item.bChecked = bChecked
        mList.add(item)
        isRefresh = true
        mListChangeLiveData.postValue(true)
    }

    override fun ClearItems() {
        // Clears only the main list; mHeadList keeps its entries.
        clearDataList()
    }

    /**
     * Set by every add and by clearing, and cleared by Show, so Show posts only when something
     * changed since the last Show.
     */
    var isRefresh = true //是否需要刷新列表

    override fun Show(): Long {
        LogUtils.info(TAG, "Show")
        if (isRefresh) {
            isRefresh = false
            mListChangeLiveData.postValue(true)
        }
        return OriginShow(true)
    }

    override fun GetCurHeadId(): Long {
        // Returns the id of the current item of a SpecialFunctionMenuFragment, and 0 for other
        // fragments or when it has no current item.
        val fragment = instanceFragment
        return if (fragment is SpecialFunctionMenuFragment) {
            val item = fragment.mCurrentItem
            item?.id?.toLong() ?: 0
        } else {
            0
        }
    }

    override fun SetSelectedItem(pID: Long) {
        // Integer division by 12 items per page; for example pID 25 gives page 2.
        mSelectedItemPage.postValue(pID.toInt() / 12)
    }

    override fun SetCurSelectedItem(pID: Long) {
        // 不需要实现
    }

    //隐藏或显示返回按钮
    override fun ShowBackButton(show: Boolean) {
        // Finds the first back button, by UIConfig.ID_BACK, so it can be removed or its absence
        // detected.
        var nIndex = -1//返回按钮在数组中的下标
        var nSize = mActionList.size
        for (i in 0 until nSize) {
            val button = mActionList[i]
            if (button.id == UIConfig.ID_BACK) {
                nIndex = i
                break
            }
        }
        if (show) {//显示
            // When absent, the back button is inserted at position 0 so it leads the button row.
            if (nIndex == -1) {
                mActionList.insertElementAt(UIButtonBean.makeBackButtonBean(), 0)
            } else {
                addAction(UIButtonBean.makeBackButtonBean())
            }
        } else {
            // Hiding removes only the first back button found.
            if (nIndex != -1) {
                mActionList.removeAt(nIndex)
            }
        }
        // Observers rebuild the bottom buttons from mActionList on this signal.
        mActionListRefreshAll.postValue(true)
    }

    fun clearDataList() {
        mList.clear()
        // Resetting the counter makes the next item added with pID -1 get id 0 again.
        index = 0
        isRefresh = true
        mListChangeLiveData.postValue(true)
    }

    override fun destructor() {
        super.destructor()
    }

    companion object {

        @JvmStatic
        fun registerJNI() {
            // The fully qualified class name is what gets registered.
            val name = UIMenuListDelegate::class.java.name
            LogUtils.json(TAG, "registerUIMenuList: $name")
            UIManagerAndroid.getInstance().registerUIMenuList(name)
        }

        private const val TAG = "UIMenuListDelegate"
    }
}
