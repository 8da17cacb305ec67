/*
 * Collects the store, brand, coupon, time and title fields for creating a poster, as an IEntity.
 */
package com.car.lanrovia.smartStore.beans

import ca.Keep2 as Keep

import com.lanrovia.interfaces.IEntity

import java.util.ArrayList

@Keep
class CreatePosterBean : IEntity {
    var address: String = ""
    var beginTime: String = ""
    var brandId: ArrayList<Int> = arrayListOf()
    var brandName: ArrayList<String> = arrayListOf()
    var coupons: ArrayList<Int> = arrayListOf()
    var endTime: String = ""
    var storeName: String = ""
    var tel: String = ""
    var title: String = ""
    /**
     * topic, type and upStandard start at 1 rather than 0, so a poster built without setting them
     * still carries 1.
     */
    var topic = 1
    var type = 1
    var upStandard = 1
}
