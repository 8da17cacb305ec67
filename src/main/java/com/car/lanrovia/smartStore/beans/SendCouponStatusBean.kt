package com.car.lanrovia.smartStore.beans

import android.os.Parcel
import android.os.Parcelable
import ca.Keep2

class SendCouponStatusBean() : Parcelable{


    var actionId = 0

    var beginTime: String = ""

    var customerId = 0

    var discount = 0

    var endTime: String = ""

    var id = 0

    var type = 0

    var sendType = 0

    var sex: Int = 0

    var trueName: String = ""

    var name: String = ""

    var createTime: String = ""

    var actionName: String = ""

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes one int only; createFromParcel must read exactly one.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR = @Keep2 object : Parcelable.Creator<SendCouponStatusBean> {
            override fun createFromParcel(source: Parcel): SendCouponStatusBean {
                source.readInt()
                // The returned bean has default field values, not values from the parcel.
                return SendCouponStatusBean()
            }

            override fun newArray(size: Int): Array<SendCouponStatusBean?> {
                // The array starts with every slot null.
                return arrayOfNulls(size)
            }
        }

    }
}
