/*
 * Collects combo-box rows and bottom buttons for a dialog, then hands back the chosen values. Rows
 * arrive through AddOneData into mList. Buttons arrive through AddButton, SetButtonStatus and
 * ShowBackButton into the inherited mActionList. UIComboBoxFragment renders both lists and writes
 * each pick back into the same row beans. GetResult reads those beans, so it reflects whatever the
 * user selected before it is called.
 */
package cn.selranix.youshengpad2.ui.combobox

import android.text.TextUtils

import app.log2.LogUtils

import cn.selranix.youshengpad2.ui.UIConfig
import cn.selranix.youshengpad2.ui.button.UIButtonBean
import cn.selranix.ysandroidsdk.ysui.UIComboBoxInterface
import cn.selranix.ysandroidsdk.ysui.UIManagerAndroid

import java.util.HashMap
import java.util.NoSuchElementException
import java.util.Vector

class UIComboBoxDelegate : UIComboBoxInterface() {
    var mTitle: String = ""
    /**
     * Rows are kept in insertion order, and the fragment edits their value fields in place.
     */
    var mList = Vector<UIDropdownBean>()
    /**
     * Buttons added through AddButton, newest first, are kept apart here so they can be moved as
     * one block to the end of mActionList.
     */
    var mCustomerActionList = Vector<UIButtonBean>()
    override fun Init(title: String?): Boolean {
        // A null title throws here because of the non-null assertion.
        mTitle = title!!
        return true
    }

    override fun AddOneData(
        id: Long,
        title: String?,
        value: String?,
        values: Array<out String>?,
        strDescription: String
    ): Boolean {
        // A null or empty title falls back to UIConfig.STD_TEXT_PLEASE_INPUT.
        var rowTitle = title
        if (TextUtils.isEmpty(title)) {
            val defaultTitle = UIConfig.STD_TEXT_PLEASE_INPUT
            rowTitle = defaultTitle
        }
        var vector = Vector<String>()
        if (values != null) {
            for (data in values) {
                vector.add(data)
            }
        }
        val dropdownBean = UIDropdownBean().apply {
            this.id = id
            if (rowTitle != null) {
                this.title = rowTitle
            }
            this.values = vector
            // The description goes into tips, which drives the explanation views, and not into
            // strDes.
            this.tips = strDescription
            // A null value is stored as an empty string, so GetResult never yields null for a row.
            this.value = value?:""
        }
        mList.add(dropdownBean)
        return true
    }

    override fun AddButton(altText: String?, bEnable: Boolean): Boolean {
        // Removes the previous custom block before re-appending it; starting from back and
        // confirm, adding A and then B gives back, confirm, B, A.
        if (mActionList.containsAll(mCustomerActionList)) {
            mActionList.removeAll(mCustomerActionList)
        }
        mCustomerActionList.add(0, UIButtonBean(mActionIndex, altText!!, bEnable))
        // mActionIndex supplies each new button's id and advances once per call.
        ++mActionIndex
        mActionList.addAll(mCustomerActionList)
        mActionListRefreshAll.postValue(true)
        return true
    }

    override fun SetButtonStatus(btnID: Long, bEnable: Boolean): Boolean {
        // If no button has btnID, a new bean carrying that id is appended instead of the lookup
        // failing.
        try {
            mActionList.first {
                it.id == btnID
                }.apply {
                enable = bEnable
            }
        } catch (e: NoSuchElementException) {
            val button = UIButtonBean().apply {
                id = btnID
            }
            mActionList.add(button)
        }
        return true
    }

    override fun GetResult(): HashMap<Long, String> {
        var result = HashMap<Long, String>()
        for (i in 0 until mList.size) {
            // Rows that share an id overwrite each other here, so the last such row wins.
            result[mList[i].id] = mList[i].value
        }
        return result
    }

    override fun ShowBackButton(bShow: Boolean) {
        // Holds the position of the first back button in mActionList, or -1 if there is none.
        var index = -1
        for (i in 0 until mActionList.size) {
            if (mActionList[i].id == UIConfig.ID_BACK) {
                index = i
                break
            }
        }
        if (bShow) {
            if (index == -1) {
                mActionList.insertElementAt(UIButtonBean.makeBackButtonBean(), 0)
            } else {
                addAction(UIButtonBean.makeBackButtonBean())
            }
        } else {
            if (index != -1) mActionList.removeAt(index)
        }
        mActionListRefreshAll.postValue(true)
    }

    override fun Show(): Long {
        return OriginShow(true)
    }

    override fun destructor() {
        super.destructor()
    }

    init {
        // Every dialog starts with back and then confirm, ahead of any custom buttons.
        mActionList.add(UIButtonBean.makeBackButtonBean())
        mActionList.add(UIButtonBean.makeConfirmButtonBean())
    }

    companion object {
        private const val TAG = "UIComboBoxDelegate"
        @JvmStatic
        fun registerJNI() {
            // Passes this class's fully qualified name to the combo-box registration of
            // UIManagerAndroid.
            val className = UIComboBoxDelegate::class.java.name
            LogUtils.json(TAG,"UIComboBoxDelegate: $className")
            UIManagerAndroid.getInstance().registerUIComboBox(className)
        }
    }
}
