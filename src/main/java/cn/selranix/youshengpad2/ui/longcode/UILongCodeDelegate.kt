/*
 * Connects the native long-code UI calls to the Android screen by keeping title, item, length
 * limit and text in fields and pushing changes through LiveData. registerJNI hands only the class
 * name to UIManagerAndroid. Init stores the title and adds back and confirm buttons to
 * mActionList. AddItem then seeds content and posts the item for the fragment, and Show posts
 * visibility and returns OriginShow's result. GetString returns content, which the fragment keeps
 * updated as the user types.
 */
package cn.selranix.youshengpad2.ui.longcode

import androidx.lifecycle.MutableLiveData

import cn.selranix.youshengpad2.ui.UIConfig
import cn.selranix.youshengpad2.ui.button.UIButtonBean
import cn.selranix.ysandroidsdk.ysui.UILongCodeInterface
import cn.selranix.ysandroidsdk.ysui.UIManagerAndroid

import app.log2.LogUtils

class UILongCodeDelegate : UILongCodeInterface() {
    companion object {
        private const val TAG = "UILongCodeDelegate"
        @JvmStatic
        fun registerJNI() {
            val type = UILongCodeDelegate::class.java
            LogUtils.json(TAG, "registerUILongCode: ${type.name}")
            UIManagerAndroid.getInstance().registerUILongCode(type.name)
        }
    }

    // 标题
    var mTitle: String = ""
    // 信息项
    var updateItem: MutableLiveData<ItemBean> = MutableLiveData()
    // 输入长度
    var codeLen: Int = 1000000
    // 是否显示
    val isShowLiveData:MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    // 内容
    var content:String = ""

    override fun Init(title: String) {
        this.mTitle = title
        this.mActionList.add(UIButtonBean.makeBackButtonBean())
        this.mActionList.add(UIButtonBean.makeConfirmButtonBean())
    }

    override fun AddItem(strExplain: String, strDefault: String, chFlag: Byte, strTip: String?) {
        val itemBean = ItemBean(strExplain, strDefault, chFlag, strTip)
        // Seeding content here means GetString returns the default even if the user never edits
        // the field.
        content = strDefault
        // postValue lets this run off the main thread; the fragment's observer applies the item on
        // the main thread.
        updateItem.postValue(itemBean)
    }

    override fun GetString(): String {
        return content
    }

    override fun GetHex(): ByteArray {
       return byteArrayOf()
    }

    override fun SetCodeLen(nLen: Int) {
        this.codeLen = nLen
    }

    override fun Show(): Long {
        isShowLiveData.postValue(true)
        return OriginShow(true)
    }

    override fun ShowBackButton(bShow: Boolean) {
        // The index == -1 guard keeps the first back button, because return@forEachIndexed only
        // skips to the next element and does not stop the loop.
        var index = -1
        this.mActionList.forEachIndexed { i, uiButtonBean ->
            if (index == -1 && uiButtonBean.id == UIConfig.ID_BACK) {
                index = i
                return@forEachIndexed
            }
        }
        if (bShow) {
            if (index == -1) {
                this.mActionList.insertElementAt(UIButtonBean.makeBackButtonBean(), 0)
            } else {
                addAction(UIButtonBean.makeBackButtonBean())
            }
        } else {
            if (index != -1) {
                this.mActionList.removeAt(index)
            }
        }
        // Tells observers to redraw the whole button list after any insert or removal.
        this.mActionListRefreshAll.postValue(true)
    }


}
