package com.car.lanrovia.smartStore.beans

import ca.Keep2

/**
 * Each string defaults to null, so callers must null-check them; the two lists start empty
 * instead.
 */
@Keep2
class BookFixCarInfo {
    /**
     * 0 until set; the other Int flags below also default to 0.
     */
    var bind = 0 //是否绑定了用户

    var carBrand: String?= null   //车品牌，
    var carId = 0   //车辆ID，
    var carImg: String?= null   //车照片地址，
    var carModel: String?= null    //车型号，
    var carNum: String?= null   //车牌号，
    var carOrderSn: String?= null    //预约单号，
    var carVin: String?= null   //车辆识别码，
    var carYear: String?= null   //款型年份，
    var cusMobile: String?= null   //客户手机号，
    var cusStatus = 0   //客户状态
    var customId = 0   //客户ID，
    var expectTime: String?= null   //预约时间，
    var reservation = 0   //是否线上预约
    var storeStatus = 0   //店铺预约状态

    var updateTime: String?= null   //客户更新时间，

    var orderInfo = ArrayList<BookOrderInfo>()

    var customInfo = ArrayList<BookCustomInfo>()

    /**
     * Nullable but starts as "", unlike the other strings, which start as null.
     */
    var cusName: String? = ""

}
