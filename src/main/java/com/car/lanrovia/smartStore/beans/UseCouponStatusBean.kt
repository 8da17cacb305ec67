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

    // A marker value is written first, followed by the fields
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
        dest.writeInt(couponId)
        dest.writeInt(discount)
        dest.writeInt(id)
        dest.writeInt(sex)
        dest.writeInt(type)
        dest.writeString(orderSn)
        dest.writeString(name)
        dest.writeString(trueName)
        dest.writeString(createTime)
    }

    @Keep2
    private class Creator : Parcelable.Creator<UseCouponStatusBean> {
        override fun createFromParcel(source: Parcel): UseCouponStatusBean {
            // Consumes the marker int that writeToParcel writes first, then reads the fields in
            // the same order, so the parcel stays aligned for any data after it.
            source.readInt()
            return UseCouponStatusBean().apply {
                couponId = source.readInt()
                discount = source.readInt()
                id = source.readInt()
                sex = source.readInt()
                type = source.readInt()
                orderSn = source.readString() ?: ""
                name = source.readString() ?: ""
                trueName = source.readString() ?: ""
                createTime = source.readString() ?: ""
            }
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
