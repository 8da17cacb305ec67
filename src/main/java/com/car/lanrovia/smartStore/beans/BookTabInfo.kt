/*
 * Groups four booking tabs, each pairing an Int with an optional BookTabItemData that stays null
 * until assigned. The item class is inner, so every instance needs an enclosing BookTabInfo to be
 * created.
 */
package com.car.lanrovia.smartStore.beans

import ca.Keep2
import com.lanrovia.interfaces.IEntity

@Keep2
class BookTabInfo: IEntity {
    var late = 0
    var lateData:BookTabItemData? = null

    var notPay = 0
    var notPayData:BookTabItemData? = null

    var notToStore = 0
    var notToStoreData:BookTabItemData? = null

    var toStore = 0
    var toStoreData:BookTabItemData? = null

    @Keep2
    inner class BookTabItemData: IEntity {
        var carId:Int = 0
        var carNumber:String? = null
        var expectTime:String? = null
        var id:Int = 0
        var mobile:String? = null
        var orderSn:String? = null
        var pay:Double = 0.00
        var sex:Int = 0
        var status:Int = 0
        var updateTime:String? = null
        var truename:String =""
        var name:String =""

        /**
         * Null rather than empty until a project list is assigned.
         */
        var projects:ArrayList<ProjectsDataBean>? = null

    }

}
