package com.car.lanrovia.smartStore.beans

import android.os.Parcel
import android.os.Parcelable
import ca.Keep2

class UseCouponStatusBean : Parcelable {
    /**
     * 优惠券ID
     */
    var couponId = 0
    /**
     * 优惠券金额
     */
    var discount = 0
    var id = 0
    /**
     * 被指定用户的性别
     */
    var sex = 0
    /**
     * 优惠券对应商品的类型
     */
    var type = 0
    /** 订单编号  */
    var orderSn: String = ""
    /** 优惠券名  */
    var name = ""
    /** 被指定用户的姓名  */
    var trueName = ""
    var createTime = ""
    override fun describeContents(): Int {
        return 0
    }

    // Only a marker value is written; the fields are not parcelled
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @Keep2
    private class Creator : Parcelable.Creator<UseCouponStatusBean> {
        override fun createFromParcel(source: Parcel): UseCouponStatusBean {
            // Consumes the single int that writeToParcel writes, so the parcel stays aligned for
            // any data after it.
            source.readInt()
            return UseCouponStatusBean()
        }

        override fun newArray(size: Int): Array<UseCouponStatusBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UseCouponStatusBean> = Creator()
    }
}
