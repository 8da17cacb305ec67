/*
 * Adapts a message-box request into state that a dialog can render: one of the Init overloads
 * picks the box type and fills title, text, blocking style and alignment. AddButton and
 * SetButtonStatus maintain the button list and post refresh signals. Show hands the whole delegate
 * to the main fragment and returns its result code. Later SetText, SetTitleText and
 * SetProgressIpos calls push changes through LiveData so an open dialog can update.
 */
package cn.selranix.youshengpad2.ui.messagebox

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData

import cn.selranix.youshengpad2.ui.UIConfig
import cn.selranix.youshengpad2.ui.UIMainFragment
import cn.selranix.youshengpad2.ui.button.UIButtonBean
import cn.selranix.ysandroidsdk.ysui.UIManagerAndroid
import cn.selranix.ysandroidsdk.ysui.UIMessageBoxInterface

import app.log2.LogUtils

class UIMessageBoxDelegate : UIMessageBoxInterface() {
    var showLoading: Boolean = false
    var uiMessageBoxDialogFragment: DialogFragment? = null
    /**
     * Set by each Init variant to one of the UIConfig MESSAGEBOX_ kinds; stays 0 until an Init
     * runs.
     */
    var mMessageBoxType: Long = 0
    var mTitle: String = ""
    var mText: String = ""
    /**
     * Filled with postValue, which can be called from any thread; if several values are posted
     * before the main thread runs, observers see only the last one.
     */
    var mTextLiveData = MutableLiveData<String>()
    var mTitleTextLiveData = MutableLiveData<String>()
    var mBrushResult: Boolean = false
    var mProgressCurrent: Long = 0
    var mProgressTotal: Long = 0
    var mCountDownTime: Long = 0
    var mCurrentProgress = MutableLiveData<Int>()

    // 定制化的action
    var mCustomerActionList: MutableList<UIButtonBean> = mutableListOf()
    var blockCodeType = UIConfig.STYLE_BLOCK
    var gravityIndex = UIConfig.TEXT_STYLE_CENTER
    /**
     * Stays -1 unless InitQuick runs, which stores its raw style flags here.
     */
    var buttonStyle = -1L

    override fun destructor() {
        // Drops the fragment reference held in instanceFragment when the box is torn down.
        instanceFragment = null
    }

    init {
        LogUtils.info(TAG, "UIMessageBoxDelegate init")
    }

    companion object {
        private const val TAG = "UIMessageBoxDelegate"

        @JvmStatic
        fun registerJNI() {
            val name = UIMessageBoxDelegate::class.java.name
            // 注册java类
            LogUtils.json(
                TAG,
                "registerUIMessageBox: $name"
            )
            // Registers this class's fully qualified name with UIManagerAndroid.
            UIManagerAndroid.getInstance().registerUIMessageBox(name)
        }
    }

    override fun Init(title: String, text: String, blockType: Long, aligned: Long) {
        mMessageBoxType = UIConfig.MESSAGEBOX_NORMAL
        mTitle = title
        mText = text
        blockCodeType = blockType
        gravityIndex = aligned
    }

    override fun Init(show: Boolean, title: String, text: String, blockType: Long, aligned: Long) {
        mMessageBoxType = UIConfig.MESSAGEBOX_NORMAL
        showLoading = show
        mTitle = title
        mText = text
        blockCodeType = blockType
        gravityIndex = aligned
    }

    override fun Init(title: String, countDown: Long) {
        mMessageBoxType = UIConfig.MESSAGEBOX_Countdown
        mTitle = title
        mCountDownTime = countDown
    }

    override fun Init(title: String, range: Long, text: String) {
        mMessageBoxType = UIConfig.MESSAGEBOX_Progress
        mTitle = title
        mText = text
        // Progress boxes are always non-blocking, and range becomes the total that SetProgressIpos
        // values are measured against.
        blockCodeType = UIConfig.STYLE_UNBLOCK
        mProgressTotal = range
    }

    override fun InitBrush(title: String, result: Boolean, text: String) {
        mMessageBoxType = UIConfig.MESSAGEBOX_BrushResult
        mTitle = title
        mText = text
        // The OK button is added before the result is stored, and the box is forced to block.
        AddButton(UIConfig.STD_TEXT_BUTTON_OK, UIConfig.ID_OK)
        mBrushResult = result
        blockCodeType = UIConfig.STYLE_BLOCK
    }

    override fun InitQuick(title: String, text: String, styleFlag: Long, align: Long) {
        mMessageBoxType = UIConfig.MESSAGEBOX_NORMAL
        mTitle = title
        mText = text
        gravityIndex = align
        // 阻塞调用还是非阻塞
        blockCodeType =
            if ((styleFlag and UIConfig.MB_STYLE_NO_BUTTON) > 0 || (styleFlag and UIConfig.MB_STYLE_AUTO_DISABLE_BUTTON) > 0) UIConfig.STYLE_UNBLOCK else UIConfig.STYLE_BLOCK
        // 加入OK按钮
        if ((styleFlag and UIConfig.MB_STYLE_OK) > 0)
            AddButton(UIConfig.STD_TEXT_BUTTON_OK, UIConfig.ID_OK)
        // 加入返回按钮
        if ((styleFlag and UIConfig.MB_STYLE_BACK) > 0)
            AddButton(UIConfig.STD_TEXT_BUTTON_BACK, UIConfig.ID_BACK)
        // 加入是否按钮
        if ((styleFlag and UIConfig.MB_STYLE_YES_NO) > 0) {
            AddButton(UIConfig.STD_TEXT_BUTTON_YES, UIConfig.ID_YES)
            AddButton(UIConfig.STD_TEXT_BUTTON_NO, UIConfig.ID_NO)
        }
        // 加入确定和取消按钮
        if ((styleFlag and UIConfig.MB_STYLE_OK_CANCEL) > 0) {
            AddButton(UIConfig.STD_TEXT_BUTTON_OK, UIConfig.ID_OK)
            AddButton(UIConfig.STD_TEXT_BUTTON_CANCEL, UIConfig.ID_CANCEL)
        }

        buttonStyle = styleFlag
    }

    override fun AddButton(text: String, id: Long) {
        // For id -2 the button gets a fresh id from mActionIndex. The custom buttons are first
        // taken out of mActionList, the new one is put at the head of mCustomerActionList, and all
        // of them are appended again. Adding OK and then CANCEL therefore leaves CANCEL, OK at the
        // end of mActionList.
        if (id == -2L) {
            // 判断mActionList中是否有所有的mCustomerActionList
            if (mActionList.containsAll(mCustomerActionList)) {
                mActionList.removeAll(mCustomerActionList)
            }
            val action = UIButtonBean()
            action.id = mActionIndex++
            action.title = text
            mCustomerActionList.add(0, action)
            mActionList.addAll(mCustomerActionList)
            mActionListRefreshAll.postValue(true)

        } else if (id >= UIConfig.BT_USER) {//自定义按钮
            // An existing user-range id is only renamed, and then only the refresh for that id is
            // posted. If the title is unchanged, nothing is posted.
            try {
                val action = mCustomerActionList.first { it.id == id }
                if (action.title == text) {
                    return
                }
                action.title = text
                mActionListRefreshId.postValue(action.id)
            } catch (_: NoSuchElementException) {
                if (mActionList.containsAll(mCustomerActionList)) {
                    mActionList.removeAll(mCustomerActionList)
                }
                val action = UIButtonBean()
                action.id = id
                action.title = text
                mCustomerActionList.add(0, action)
                mActionList.addAll(mCustomerActionList)
                mActionListRefreshAll.postValue(true)
            }

        } else {//标准按钮
            if (mActionList.containsAll(mCustomerActionList)) {
                mActionList.removeAll(mCustomerActionList)
            }
            val action = UIButtonBean()
            action.id = id
            action.title = text
            mCustomerActionList.add(0, action)
            mActionList.addAll(mCustomerActionList)
            mActionListRefreshAll.postValue(true)
        }
    }

    override fun SetButtonStatus(id: Long, enable: Boolean) {
        val index = mActionList.indexOfFirst { it.id == id }
        // An unknown id or an unchanged state returns early, so observers get no needless refresh.
        if (index == -1) {
            return
        }
        if (mActionList[index].enable == enable) {
            return
        }
        mActionList[index].enable = enable
        mActionListRefreshId.postValue(id)
    }

    override fun ShowBackButton(isShow: Boolean) {
        // Only a full button-list refresh is posted; isShow is not stored here.
        mActionListRefreshAll.postValue(true)
    }

    override fun Show(): Long {
        // When the main fragment's weak reference is empty, no box is shown and ID_CANCEL is
        // returned.
        val mainFragment = UIMainFragment.funcEngineJNIMainFragmentWeakReference.get()
            ?: return UIConfig.ID_CANCEL
        mainFragment.showMessageBox(this)
        return mainFragment.getMessageBoxResultCode()
    }

    override fun SetText(text: String) {
        mText = text
        mTextLiveData.postValue(text)
    }

    override fun SetTitleText(text: String) {
        mTitle = text
        mTitleTextLiveData.postValue(text)
    }

    override fun SetProgressShowText(type: String) {
    }

    override fun SetProgressIpos(value: Long) {
        // toInt keeps the low 32 bits of the Long, so values up to Int.MAX_VALUE reach the
        // observer unchanged.
        mProgressCurrent = value
        // 更新值
        mCurrentProgress.postValue(value.toInt())
    }
}
