/*
 * Holds the state of a two-column vehicle selection screen and publishes it through LiveData for
 * observers. AddItem turns each call into a left path entry and a right option list, trims the
 * left path at the given position, and posts either both lists or a single auto-selected option.
 * SetOkBtnStatus trims the left path the same way and posts the OK button state. ShowBackButton
 * edits the inherited mActionList and posts a full refresh, and registerJNI hands this class's
 * name to UIManagerAndroid.
 */
package cn.selranix.youshengpad2.ui.car

import androidx.lifecycle.MutableLiveData

import app.log2.LogUtils
import cn.selranix.youshengpad2.ui.UIConfig
import cn.selranix.youshengpad2.ui.button.UIButtonBean
import cn.selranix.ysandroidsdk.ysui.UIManagerAndroid
import cn.selranix.ysandroidsdk.ysui.UIVehicleSelectInterface

import java.util.Vector

class UIVehicleSelectDelegate : UIVehicleSelectInterface() {

    companion object {
        private const val TAG = "FuncEngineVehicleSelectDelegate"
        @JvmStatic
        fun registerJNI() {
            val name = UIVehicleSelectDelegate::class.java.name
            LogUtils.json(TAG, "registerUIVehicleSelect: $name")
            UIManagerAndroid.getInstance().registerUIVehicleSelect(name)
        }
    }

    var mTitle:String = ""
    var leftList = Vector<CarInfoLeftBean>()
    var rightList = Vector<CarInfoRightBean>()
    var returnMap = HashMap<Long,String>()
    /**
     * Index of the last kept left entry, which is the one marked selected; AddItem and
     * SetOkBtnStatus both trim leftList to it.
     */
    var currentLeftPos:Long = 0L
    //左侧列表zu
    var leftData: MutableLiveData<Vector<CarInfoLeftBean>> = MutableLiveData()
    var okBtnStatus: MutableLiveData<Boolean> = MutableLiveData()
    //右侧列表主
    var rightData: MutableLiveData<Vector<CarInfoRightBean>> = MutableLiveData()
    //右侧单个以及自动select
    var singleRightData: MutableLiveData<CarInfoRightBean> = MutableLiveData()

    /**
     * Keyed by left position; each value is a copy, so the entries survive the next
     * rightList.clear().
     */
    var localMap = HashMap<Int,Vector<CarInfoRightBean>>()
    //添加车系
    override fun AddItem(currentLeftPos: Long, vctLeft: Array<out String>, vctRight: Array<out String>) {
        rightList.clear()
        val length = vctRight.size
        var i = 0
        while (i < length){
            val rightBean = CarInfoRightBean()
            rightBean.value = vctRight[i]
            rightList.add(rightBean)
            i++
        }
        var vector = Vector<CarInfoRightBean>()
        vector.addAll(rightList)
        localMap[currentLeftPos.toInt()] = vector

        // vctLeft needs at least two elements: the key first, then the value.
        val key = vctLeft[0]
        val value = vctLeft[1]

        val leftBean = CarInfoLeftBean()
        leftBean.key = key
        leftBean.value = value
        leftBean.selected = true
        // Clears the selection on the previously current entry so only the new entry stays
        // selected.
        if(leftList.size > 0){
            if (leftList.size > this.currentLeftPos.toInt()){
                leftList[this.currentLeftPos.toInt()].selected = false
            }
        }
        // Inserting requires currentLeftPos to be no larger than leftList.size.
        leftList.add(currentLeftPos.toInt(),leftBean)
        // Keep only the entries up to and including the new position
        val arrayList = mutableListOf<CarInfoLeftBean>()
        if (currentLeftPos.toInt() >= 0)
        {
            for (i in 0..currentLeftPos.toInt())
            {
                arrayList.add(leftList[i])
            }
        }
        leftList.clear()
        leftList.addAll(arrayList)
        this.currentLeftPos = currentLeftPos
        okBtnStatus.postValue(false)
        // With exactly one option it is auto-selected and posted alone, and leftData and rightData
        // are not posted.
        if( rightList.size == 1){
            rightList[0].selected = true
            singleRightData.postValue(rightList[0])
        }else {
            leftData.postValue(leftList)
            rightData.postValue(rightList)
        }
    }

    override fun GetRightRetMap(): HashMap<Long, String> {
        return returnMap
    }

    override fun Init(title: String) {
        this.mTitle = title
    }

    override fun SetOkBtnStatus(status: Boolean) {
        // Example: currentLeftPos 1 with three entries keeps indices 0 and 1.
        if (leftList.size > this.currentLeftPos + 1){
            val arrayList = mutableListOf<CarInfoLeftBean>()
            for (i in 0..this.currentLeftPos){
                arrayList.add(leftList[i.toInt()])
            }
            leftList.clear()
            leftList.addAll(arrayList)
        }
        okBtnStatus.postValue(status)
    }

    override fun Show(): Long {
        return super.OriginShow(true)
    }

    override fun ShowBackButton(show: Boolean) {
        var index = -1
        var actionList = mActionList
        var size = actionList.size
        for (i in 0 until size){
            if (actionList[i].id == UIConfig.ID_BACK){
                index = i
                break
            }
        }


        if (show){
            // A missing back button is inserted at index 0 so that it leads the action list.
            if (index == -1){
                actionList.insertElementAt(UIButtonBean.makeBackButtonBean(), 0)
            }else {
                addAction(UIButtonBean.makeBackButtonBean())
            }
        }else {
            if (index != -1){
                actionList.removeAt(index)
            }
        }

        // The refresh is posted whether or not the list changed.
        mActionListRefreshAll.postValue(true)
    }


    override fun destructor() {
        super.destructor()
    }

}
