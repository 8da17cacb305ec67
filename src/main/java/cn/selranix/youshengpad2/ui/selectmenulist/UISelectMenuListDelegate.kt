/*
 * Backs a selectable menu list shown by the fragment in this package. AddItem gives each item an
 * id from a counter that starts at 0 and stores it in mList with its checked state. GetSelectItems
 * later reads the checked ids back from those same beans. Init stores the title that the fragment
 * shows, and Show hands off to OriginShow(true). The action list starts with back and confirm
 * buttons. ShowBackButton adds or removes the back button and then posts a full refresh.
 */
package cn.selranix.youshengpad2.ui.selectmenulist

import app.log2.LogUtils
import cn.selranix.youshengpad2.ui.UIConfig
import cn.selranix.youshengpad2.ui.button.UIButtonBean
import cn.selranix.youshengpad2.ui.menulist.UIMenuItemBean
import cn.selranix.ysandroidsdk.ysui.UIManagerAndroid
import cn.selranix.ysandroidsdk.ysui.UISelectMenuListInterface

class UISelectMenuListDelegate : UISelectMenuListInterface() {
     companion object {
         private const val TAG:String = "UISelectMenuListDelegate"

         @JvmStatic
         fun registerJNI(){
             // Passes the fully qualified class name,
             // cn.selranix.youshengpad2.ui.selectmenulist.UISelectMenuListDelegate, to the UI
             // manager's registration.
             val name = UISelectMenuListDelegate::class.java.name
             LogUtils.json(TAG,"registerUISelectMenuList: $name")
             UIManagerAndroid.getInstance().registerUISelectMenuList(name)
         }
     }

    var mTitle = ""
    var mList: MutableList<UIMenuItemBean> = mutableListOf()
    var selectList = mutableListOf<Long>()
    /**
     * Item id counter: the first AddItem gets id 0, the next gets 1, and so on. It is truncated to
     * Int when stored on the bean.
     */
    private var index = 0L

     init {
         mActionList.add(UIButtonBean.makeBackButtonBean())
         mActionList.add(UIButtonBean.makeConfirmButtonBean())
     }

    override fun AddItem(name: String, selected: Boolean) {
        val item = UIMenuItemBean().apply {
            this.id = index.toInt()
            index++
            this.name = name
            this.iconName = ""
            this.clicked = true
            this.enable = true
            this.bChecked = selected
        }
        mList.add(item)
        if (selected) {
            // Keeps selectList free of duplicate ids.
            if (!selectList.contains(item.id.toLong())) {
                selectList.add(item.id.toLong())
            }
        }
    }

    override fun ClearItems() {
    }

    override fun GetSelectItems(): LongArray {
        // Reads the live bChecked flags, so toggles made in the fragment are included; with items
        // 0 and 2 checked out of three, the result is [0, 2].
        return mList.filter {
            it.bChecked
        }.map {
            it.id.toLong()
        }.also {
            LogUtils.info(TAG,"GetSelectItems: ${it.size}")
        }.toLongArray()
    }

    override fun Init(strTitle: String): Boolean {
        mTitle = strTitle
        return true
    }

    override fun Show(): Long {
        return super.OriginShow(true)
    }

    override fun ShowBackButton(show: Boolean) {
        // The index is -1 when no back button is in the list.
        val showBackButtonIndex = mActionList.indexOfFirst { it.id == UIConfig.ID_BACK }
        if (show) {
            if (showBackButtonIndex == -1) {
                // Inserting at index 0 puts the back button first.
                mActionList.insertElementAt(UIButtonBean.makeBackButtonBean(), 0)
            } else {
                addAction(UIButtonBean.makeBackButtonBean())
            }
        } else {
            if (showBackButtonIndex != -1) {
                mActionList.removeAt(showBackButtonIndex)
            }
        }
        // postValue can be called from any thread; observers redraw the whole action list.
        mActionListRefreshAll.postValue(true)
    }

     override fun destructor() {
         super.destructor()
     }
}
