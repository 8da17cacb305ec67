/*
 * Gathers version information from UIVersionListInterface callbacks in two shapes: a flat list of
 * name/value rows in data, and rows grouped by subtitle in dataMap. UIVersionListFragment displays
 * only data. The companion registers the class name with UIManagerAndroid, and construction adds
 * just a confirm button to the action list.
 */
package cn.selranix.youshengpad2.ui.versioninfo

import cn.selranix.youshengpad2.ui.UIConfig
import cn.selranix.youshengpad2.ui.button.UIButtonBean
import cn.selranix.ysandroidsdk.ysui.UIManagerAndroid
import cn.selranix.ysandroidsdk.ysui.UIVersionListInterface

import app.log2.LogUtils

import java.util.Vector

class UIVersionListDelegate : UIVersionListInterface() {

    val data = Vector<UIVersionListBean>()
    var title: String = UIConfig.STD_TEXT_ECU_INFORMATION
    /**
     * The LinkedHashMap keeps subtitles in the order they first arrive.
     */
    var dataMap = LinkedHashMap<String, Vector<UIVersionListBean>>()

    companion object {

        @JvmStatic
        fun registerJNI() {
            val clsName = UIVersionListDelegate::class.java.name
            LogUtils.json(TAG, "UIVersionListDelegate: $clsName")
            UIManagerAndroid.getInstance().registerUIVersionList(clsName)
        }

        private const val TAG = "UIVersionListDelegate"
    }

    init {
        addAction(UIButtonBean.makeConfirmButtonBean())
    }

    override fun AddItem(strName: String?, strValue: String?) {
        // Two-argument rows go only to the flat list, with null names or values stored as given.
        data.add(UIVersionListBean().apply { name = strName;content = strValue })
    }

    override fun Init(title: String): Boolean {
        this.title = title
        return true
    }

    override fun Show(): Long {
        return OriginShow(true)
    }

    override fun ShowBackButton(isShow: Boolean) {
        mActionListRefreshAll.postValue(true)
    }

    /**
     * Appends to the Vector stored under subTitle and creates it on the first call for that key;
     * e.g. ("ECU", "SW", "1.0") followed by ("ECU", "HW", "2") leaves one key holding two beans.
     * Rows added here never reach data.
     */
    override fun AddItem(subTitle: String, strName: String, strValue: String) {
        when {
            dataMap.containsKey(subTitle) -> {
                dataMap[subTitle]?.let {
                    val uiVersionListBean = UIVersionListBean().apply{
                        // This assigns the delegate's own title, not a field of the bean, so after
                        // these calls title equals the most recent subTitle.
                        this@UIVersionListDelegate.title = subTitle
                        name = strName
                        content = strValue
                    }
                    it.add(uiVersionListBean)
                }
            }
            else -> {
                //没有找到需要重新添加
                Vector<UIVersionListBean>().apply {
                    val uiVersionListBean = UIVersionListBean().apply{
                        this@UIVersionListDelegate.title = subTitle
                        name = strName
                        content = strValue
                    }
                    add(uiVersionListBean)
                    dataMap[subTitle] = this
                }
            }
        }
    }

    override fun destructor() {
        super.destructor()
    }

}
