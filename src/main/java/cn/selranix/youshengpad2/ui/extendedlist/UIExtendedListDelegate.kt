/*
 * Holds the item list and bottom buttons behind an extended list screen, and registers itself by
 * class name with UIManagerAndroid. Add calls append button, prompt, text or table items to mData
 * and return the id they assigned. Set calls find an item by id and change its content. Buttons
 * take ids from mButtonIdIndex and all other items from mDataIndex. Each change posts to a
 * LiveData the fragment observes: a full refresh after adds, a one-id refresh after sets, and
 * mActionListRefreshAll after bottom-bar changes.
 */
package cn.selranix.youshengpad2.ui.extendedlist

import androidx.lifecycle.MutableLiveData

import app.log2.LogUtils

import cn.selranix.youshengpad2.ui.UIConfig
import cn.selranix.youshengpad2.ui.button.UIButtonBean
import cn.selranix.youshengpad2.ui.extendedlist.bean.UIExtendedGridItemBean
import cn.selranix.youshengpad2.ui.extendedlist.bean.UIExtendedListBaseBean
import cn.selranix.youshengpad2.ui.extendedlist.bean.UIExtendedListButtonBean
import cn.selranix.youshengpad2.ui.extendedlist.bean.UIExtendedListPromptBean
import cn.selranix.youshengpad2.ui.extendedlist.bean.UIExtendedListTableBean
import cn.selranix.youshengpad2.ui.extendedlist.bean.UIExtendedListTextBean
import cn.selranix.youshengpad2.ui.extendedlist.bean.UIExtendedListTypeEnum
import cn.selranix.ysandroidsdk.ysui.UIExtendedListInterface
import cn.selranix.ysandroidsdk.ysui.UIManagerAndroid

import java.util.Vector

class UIExtendedListDelegate : UIExtendedListInterface() {

    companion object {
        private const val TAG = "UIExtendedListDelegate"

        @JvmStatic
        fun registerJNI() {
            val javaClassName: String = UIExtendedListDelegate::class.java.getName()
            LogUtils.json(TAG, "registerUIExtendedList: $javaClassName")
            UIManagerAndroid.getInstance().registerUIExtendedList(javaClassName)
        }
    }

    /**
     * Shared id sequence for prompt, text and table items, starting at 0, so no two of those items
     * get the same id.
     */
    var mDataIndex = 0
    var mTitle: String = ""

    //底部按钮列表
    var mCustomerActionList = mutableListOf<UIButtonBean>()

    //文字信息
    var mData = Vector<UIExtendedListBaseBean>()
    /**
     * Id sequence for list buttons, starting at UIConfig.BT_USER; these ids come back from the
     * fragment as nowReturnCode when a button is tapped.
     */
    var mButtonIdIndex: Long = UIConfig.BT_USER

    //数据源改变的ID
    var mRefreshAllDataLiveData: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Carries the id of one changed item, while the boolean above asks for a full rebind;
     * postValue lets both be set off the main thread, and several posts made before the main
     * thread runs arrive as one value.
     */
    var mRefreshDataLiveData: MutableLiveData<Long> = MutableLiveData()

    /**
     * Keeps the custom buttons as one block at the end of mActionList, newest first. Example: with
     * mActionList [back, A] and custom [A], adding B gives custom [B, A] and mActionList [back, B,
     * A].
     */
    override fun AddBottomButton(strBtnText: String): Long {
        LogUtils.info(TAG, "AddBottomButton")

        //判断mActionList是否包含了mCustomerActionList，如果包含了移除
        if (mActionList.containsAll(mCustomerActionList)) {
            // While the custom list is empty, containsAll is true and removing an empty set
            // changes nothing, so the first call only appends.
            mActionList.removeAll(mCustomerActionList.toSet())
        }

        val bean = UIButtonBean()
        bean.id = mActionIndex++
        bean.title = strBtnText

        //放在最前面
        mCustomerActionList.add(0, bean)
        mActionList.addAll(mCustomerActionList)
        mActionListRefreshAll.postValue(true)

        // mActionIndex was post-incremented above, so this is the new button's id.
        return mActionIndex - 1
    }


    override fun AddButton(strBtnText: String): Long {
        LogUtils.info(TAG, "AddButton")

        mData.add(UIExtendedListButtonBean().apply {
            id = mButtonIdIndex.toInt()
            content = strBtnText
        })
        mButtonIdIndex++
        mRefreshAllDataLiveData.postValue(true)

        // The counter has already advanced, so this equals the id stored in the bean; the other
        // Add methods return their ids the same way.
        return mButtonIdIndex - 1
    }

    override fun AddPromptText(strText: String): Long {
        LogUtils.info(TAG, "AddPromptText")

        mData.add(UIExtendedListPromptBean().apply {
            id = mDataIndex
            content = strText
        })
        mDataIndex++

        mRefreshAllDataLiveData.postValue(true)

        return (mDataIndex - 1).toLong()
    }

    /**
     * Each element of tableVector must be an array of String cells, one per row; any other type
     * throws ClassCastException. Each row's id is its position, and l is narrowed to Int. Example:
     * [["a","b"],["c","d"]] gives rows 0 and 1 with two cells each.
     */
    override fun AddTable(tableVector: Array<Any>, l: Long): Long {
        LogUtils.info(TAG, "AddTable")

        val mTables = Vector<UIExtendedGridItemBean>()
        tableVector.forEach {
            it as Array<*>
            val rowV = mutableListOf<String>()
            it.forEach { rv ->
                rowV.add(rv as String)
            }
            val uiExtendedTableBean = UIExtendedGridItemBean().apply {
                id = mTables.size
                row = rowV
            }
            mTables.add(uiExtendedTableBean)
        }
        mData.add(UIExtendedListTableBean().apply {
            id = mDataIndex
            mTableBean = mTables
            mHeaderColor = l.toInt()
        })
        mDataIndex++
        mRefreshAllDataLiveData.postValue(true)
        return (mDataIndex - 1).toLong()
    }

    override fun AddText(strText: String): Long {
        LogUtils.info(TAG, "AddText")

        mData.add(UIExtendedListTextBean().apply {
            id = mDataIndex
            content = strText
        })
        mDataIndex++
        mRefreshAllDataLiveData.postValue(true)

        return (mDataIndex - 1).toLong()
    }

    /**
     * Adds the back button and stores the title that the fragment shows in its top view.
     */
    override fun Init(strTitle: String) {
        LogUtils.info(TAG, "Init")
        mActionList.add(UIButtonBean.makeBackButtonBean())
        mTitle = strTitle
    }

    /**
     * Changes the first item in mData with a matching id, and only when that item is a button; on
     * no match or another type nothing changes and no refresh is posted. The other Set methods
     * follow the same rule.
     */
    override fun SetButtonText(itemId: Long, strBtnText: String) {
        val index = mData.indexOfFirst { it.id == itemId.toInt() }
        if (index == -1) {
            return
        }
        val bean = mData[index]
        if (bean.typeEnum == UIExtendedListTypeEnum.UIExtendedListTypeBUTTON) {
            mData[index].apply {
                this as UIExtendedListButtonBean
                this.content = strBtnText
                mRefreshDataLiveData.postValue(itemId)
            }

        }

    }

    override fun SetPromptText(itemId: Long, strText: String) {
        val index = mData.indexOfFirst { it.id == itemId.toInt() }
        if (index == -1) {
            return
        }
        val bean = mData[index]
        if (bean.typeEnum == UIExtendedListTypeEnum.UIExtendedListTypePROMPT) {
            mData[index].apply {
                this as UIExtendedListPromptBean
                this.content = strText
                mRefreshDataLiveData.postValue(itemId)
            }

        }
    }

    override fun SetTable(itemId: Long, rowIndex: Long, columnIndex: Long, strText: String) {
        val index = mData.indexOfFirst { it.id == itemId.toInt() }
        if (index == -1) {
            return
        }
        val bean = mData[index]
        if (bean.typeEnum == UIExtendedListTypeEnum.UIExtendedListTypeTABLE) {
            mData[index].apply {
                this as UIExtendedListTableBean
                // rowIndex selects the row and columnIndex the column. An index at or past the size leaves the
                // cell unchanged and posts no refresh.
                if (rowIndex.toInt() < mTableBean.size) {
                    if (columnIndex.toInt() < mTableBean[rowIndex.toInt()].row.size) {
                        mTableBean[rowIndex.toInt()].row[columnIndex.toInt()] = strText
                        mRefreshDataLiveData.postValue(itemId)
                    }
                }
            }
        }
    }

    override fun SetText(itemId: Long, strText: String) {
        val index = mData.indexOfFirst { it.id == itemId.toInt() }
        if (index == -1) {
            return
        }
        val bean = mData[index]
        if (bean.typeEnum == UIExtendedListTypeEnum.UIExtendedListTypeTEXT) {
            mData[index].apply {
                this as UIExtendedListTextBean
                this.content = strText
                mRefreshDataLiveData.postValue(itemId)
            }

        }
    }

    override fun Show(): Long {
        return OriginShow(true)
    }

    /**
     * Looks up the back button by UIConfig.ID_BACK. Showing inserts one at the front when none is
     * there, and hiding removes the one found. The refresh is posted in every case.
     */
    override fun ShowBackButton(show: Boolean) {
        //检查是否有返回按钮存在
        val index = mActionList.indexOfFirst { (it as UIButtonBean).id == UIConfig.ID_BACK }

        if (show) {
            if (index == -1) {
                mActionList.insertElementAt(UIButtonBean.makeBackButtonBean(), 0)
            } else {
                super.addAction(UIButtonBean.makeBackButtonBean())
            }
        } else {
            if (index != -1) {
                mActionList.removeAt(index)
            }
        }
        mActionListRefreshAll.postValue(true)
    }

    override fun destructor() {
        super.destructor()
    }
}
