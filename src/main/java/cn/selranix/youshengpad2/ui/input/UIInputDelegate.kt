/*
 * Collects input rows through the UIInputListInterface callbacks and answers value queries by
 * reading the text back from the shown fragment. AddItem stores one UIInputBean per row in mList.
 * Init sets the title and the back, confirm and clear actions. Show posts to isShowLiveData and
 * then calls OriginShow. Each getter checks the id only against mList's size, then casts
 * instanceFragment to UIInputSingleListFragment. So values can be read only while that fragment
 * instance is set. registerJNI passes this class's name to UIManagerAndroid.
 */
package cn.selranix.youshengpad2.ui.input

import androidx.lifecycle.MutableLiveData
import app.log2.LogUtils
import cn.selranix.youshengpad2.ui.UIConfig
import cn.selranix.youshengpad2.ui.button.UIButtonBean
import cn.selranix.ysandroidsdk.ysui.UIInputListInterface
import cn.selranix.ysandroidsdk.ysui.UIManagerAndroid
import java.util.ArrayList

class UIInputDelegate : UIInputListInterface() {

    val mList = ArrayList<UIInputBean>()
    var mTitle = ""

    val isShowLiveData: MutableLiveData<Boolean> = MutableLiveData()


    override fun AddItem(
        title: String?,
        value: String?,
        type: Byte,
        hint: String?,
        max_len: Long
    ) {
        // Null strings become empty and max_len is narrowed to Int. The type byte becomes a Char
        // through its numeric code, so byte 78 gives 'N'.
        mList.add(
            UIInputBean(
                title = title ?: "",
                value = value ?: "",
                type = type.toInt().toChar(),
                hint = hint ?: "",
                maxLength = max_len.toInt()
            )
        )
    }

    override fun GetFloat(itemId: Long): Float {
        // Ids at or past the row count return 0 without touching the fragment.
        if (itemId >= mList.size) return 0.0f
        val fragment = instanceFragment as UIInputSingleListFragment
        var res: Float = 0.0f
        // Text that does not parse, such as "abc" or an empty field, leaves the result at 0.0f.
        // Any exception raised inside the try has the same effect.
        try {
            res = fragment.getValueStringWithId(itemId).toFloat()
        } catch (_:Exception){
        }
        return res
    }

    override fun GetInt(itemId: Long): Long {
        if (itemId >= mList.size) return 0
        val fragment = instanceFragment as UIInputSingleListFragment
        var res: Long = 0
        // Decimal text such as "3.5" fails toLong, so the result stays 0.
        try {
            res = fragment.getValueStringWithId(itemId).toLong()
        } catch (_:Exception){
        }
        return res
    }

    override fun GetString(itemId: Long): String {
        if (itemId >= mList.size) return ""
        val fragment = instanceFragment as UIInputSingleListFragment
        return fragment.getValueStringWithId(itemId)
    }

    override fun Init(title: String?): Boolean {
        mTitle = title ?: ""
        // ShowBackButton finds the back action by its ID_BACK id, not by its position.
        mActionList.add(UIButtonBean.makeBackButtonBean())
        mActionList.add(UIButtonBean.makeConfirmButtonBean())
        mActionList.add(
            UIButtonBean(
                id = UIConfig.ID_INPUT_CLEAR,
                title = UIConfig.STD_TEXT_BTN_CLEAR
            )
        )
        return true
    }

    override fun Show(): Long {
        // postValue delivers asynchronously, so observers may see true only after OriginShow has
        // returned.
        isShowLiveData.postValue(true)
        return OriginShow(true)
    }

    override fun ShowBackButton(show: Boolean) {
        val mActionListSize: Int = mActionList.size
        var deltaIndex = -1
        // Finds the index of the first back action, or leaves -1 if there is none.
        for (i in 0 until mActionListSize) {
            if (mActionList[i].id == UIConfig.ID_BACK) {
                deltaIndex = i
                break
            }
        }

        if (show) {
            if (deltaIndex == -1) mActionList.insertElementAt(
                UIButtonBean.makeBackButtonBean(),
                0
            )
            else addAction(UIButtonBean.makeBackButtonBean())
        } else {
            if (deltaIndex != -1)
                // Only the first back action found is removed.
                mActionList.removeAt(deltaIndex)
        }

        // Asks observers to redraw every action, even when nothing changed.
        mActionListRefreshAll.postValue(true)


    }


    override fun destructor() {
        super.destructor()

    }


    companion object {
        private const val TAG = "FuncEngineJNIInputDelegate"

        /**
         * Exposes registerJNI as a static method on UIInputDelegate.
         */
        @JvmStatic
        fun registerJNI() {
            val clsName = UIInputDelegate::class.java.name
            LogUtils.json(TAG, "FuncEngineJNIInputDelegate: $clsName")
            UIManagerAndroid.getInstance().registerUIInputList(clsName)
        }
    }
}
