/*
 * Holds the state behind a grid-list screen: data rows, a header row, column weights and
 * bottom-bar buttons. Native-facing overrides change that state and then post to LiveData fields
 * so that observers redraw. SetWeights must run before AddItem or SetHeaderTitles, because each
 * new row takes the weight vector that is current when it is made. Init adds the back button, and
 * AddButton places custom buttons after it.
 */
package cn.selranix.youshengpad2.ui.gridlist

import androidx.lifecycle.MutableLiveData
import app.log2.LogUtils
import cn.selranix.youshengpad2.ui.UIConfig
import cn.selranix.youshengpad2.ui.button.UIButtonBean
import cn.selranix.ysandroidsdk.ysui.UIGridListInterface
import cn.selranix.ysandroidsdk.ysui.UIManagerAndroid
import java.util.Vector

class UIGridListDelegate : UIGridListInterface() {
    /**
     * SetWeights builds a new Vector instead of clearing this one, so rows made before a later
     * SetWeights call keep their old weights.
     */
    private var currentWeights: Vector<Float> = Vector() // init by SetWeights function

    var mList: Vector<UIGridItemBean> = Vector() // filled by AddItem

    var mRefreshData: MutableLiveData<Boolean> = MutableLiveData()
    var mCurrentSelect: MutableLiveData<Long> = MutableLiveData()
    var mTitleTextLiveData: MutableLiveData<String> = MutableLiveData()
    var mHeaderTitleLiveData: MutableLiveData<Int> = MutableLiveData()
    var mBottomData: MutableLiveData<Vector<UIButtonBean>> = MutableLiveData() // posted by AddButton and SetButtonText

    var mCustomerActionList: Vector<UIButtonBean> = Vector()
    var headerBean: UIGridItemBean = UIGridItemBean() // init by SetHeaderTitles
    var mTitle: String = "" // init by Init

    var mCurrentPos = 0L

    /**
     * Custom buttons are removed from mActionList and added again at the end, newest first. For
     * example, after Init the list is [back]; AddButton("A") gives [back, A]; AddButton("B") gives
     * [back, B, A]. Each button's id comes from mActionIndex, which then goes up by one.
     */
    override fun AddButton(strButtonText: String) {
        // 要插入action到 原来的list 之间，并刷新
        if (mActionList.containsAll(mCustomerActionList)) {
            mActionList.removeAll(mCustomerActionList)
        }
        val newAction = UIButtonBean()
        newAction.id = mActionIndex
        newAction.title = strButtonText
        newAction.enable = true
        mActionIndex += 1

        mCustomerActionList.add(0, newAction)
        mActionList.addAll(mCustomerActionList)
        mBottomData.postValue(mActionList)
    }

    override fun AddItem(values: Array<out String>?) {
        LogUtils.info(TAG, "AddItem")
        val bean = UIGridItemBean()
        // The id is the list size at the moment the item is added. DeleteItem does not renumber
        // the items that remain.
        bean.id = mList.size
        // A null array gives an empty row, so SetItemValue will ignore that row.
        bean.row = values?.toMutableList() ?: mutableListOf()
        bean.weights = currentWeights
        mList.add(bean)
        mRefreshData.postValue(true)
    }

    override fun DeleteAllItems() {
        LogUtils.info(TAG, "DeleteAllItems")
        mList.clear()
        mRefreshData.postValue(true)
    }

    override fun DeleteItem(index: Long) {
        LogUtils.info(TAG, "DeleteItem: $index")
        if (index >= mList.size) {
            return
        }
        mList.removeAt(index.toInt())
        mRefreshData.postValue(true)
    }

    /**
     * This posts no refresh and leaves mActionList as it is.
     */
    fun clearData() {
        mList.clear()
        mCustomerActionList.clear()
    }

    /**
     * SetCurSelect posts only to mCurrentSelect, so this returns whatever value mCurrentPos holds.
     */
    override fun GetCurSelect(): Long {
        return mCurrentPos
    }

    override fun GetItemCount(): Long {
        return mList.size.toLong()
    }

    override fun Init(strTitle: String): Boolean {
        mTitle = strTitle
        // 返回按钮
        val backAction = UIButtonBean.Companion.makeBackButtonBean()
        // The back button is appended each time Init is called.
        mActionList.add(backAction)
        return true
    }

    /**
     * The button is found by its id. An unknown id is ignored. Only the changed id is posted, so
     * observers can update that single button.
     */
    override fun SetButtonStatus(buttonId: Long, enabled: Boolean) {
        val index = mActionList.indexOfFirst {
            it.id == buttonId
        }
        if (index == -1) {
            return
        }
        mActionList[index].enable = enabled
        mActionListRefreshId.postValue(buttonId)
    }

    /**
     * Here index is a position in mActionList, not a button id as in SetButtonStatus.
     */
    override fun SetButtonText(index: Long, text: String?) {
        if (index >= mActionList.size) {
            return
        }
        mActionList[index.toInt()].title = text ?: ""
        mBottomData.postValue(mActionList)
    }

    override fun SetCurSelect(index: Long) {
        mCurrentSelect.postValue(index)

        LogUtils.info(TAG, "SetCurSelect: $index")
    }

    override fun SetHeaderText(column: Long, strValue: String) {
        // If the column is past the header's size, which SetHeaderTitles fixes, nothing happens.
        if (column >= headerBean.row.size) {
            return
        }
        val index = column.toInt()
        headerBean.row[index] = strValue
        // The column index is posted instead of the text, so observers read the new value from
        // headerBean.
        mHeaderTitleLiveData.postValue(index)
    }

    override fun SetHeaderTitles(titles: Array<out String>?) {
        val bean = UIGridItemBean()
        bean.row = titles?.toMutableList() ?: mutableListOf()
        bean.weights = currentWeights
        headerBean = bean
    }

    override fun SetItemValue(index: Long, itemIndex: Long, strValue: String?) {
        LogUtils.info(TAG, "SetItemValue: $index, $itemIndex, $strValue")
        if (index >= mList.size) {
            return
        }
        val bean = mList[index.toInt()]
        if (itemIndex >= bean.row.size) {
            return
        }
        bean.row[itemIndex.toInt()] = strValue ?: ""
        // This redraws through the attached fragment instead of LiveData. With no fragment
        // attached, the value is stored but no refresh happens.
        instanceFragment?.let {
            val fragment = it as UIGridListFragment
            fragment.refreshDataAtIndex(index.toInt())
        }
    }

    override fun SetTitleText(strValue: String?) {
        mTitle = strValue ?: ""
        mTitleTextLiveData.postValue(mTitle)
    }

    override fun SetWeights(la: LongArray?) {
        currentWeights = Vector()
        la?.forEach {
            // Percentages become fractions, so 25 becomes 0.25.
            currentWeights.add(it / 100f)
        }
    }

    override fun Show(): Long {
        return OriginShow(true)
    }

    override fun ShowBackButton(show: Boolean) {
        // Only the first button whose id equals UIConfig.ID_BACK is found and removed when hiding.
        var isContainBackButton = false
        var buttonIndex = -1
        for (i in 0 until mActionList.size) {
            // 判断action中是否有 back按钮
            if (mActionList[i].id == UIConfig.ID_BACK) {
                buttonIndex = i
                isContainBackButton = true
                break
            }
        }
        if (show) { // 设置显示
            if (!isContainBackButton) {
                // A missing back button goes in front, at position 0.
                mActionList.insertElementAt(UIButtonBean.Companion.makeBackButtonBean(), 0)
            } else {
                addAction(UIButtonBean.Companion.makeBackButtonBean())
            }
        } else { // 设置隐藏
            if (isContainBackButton) {
                mActionList.removeAt(buttonIndex)
            }
        }
        // 刷新UIBottom
        mActionListRefreshAll.postValue(true)
    }

    override fun destructor() {
        super.destructor()
    }

    companion object {
        private const val TAG = "UIGridListDelegate"

        @JvmStatic
        fun registerJNI() {
            val className = UIGridListDelegate::class.java.name
            UIManagerAndroid.getInstance().registerUIGridList(className)
        }
    }
}
