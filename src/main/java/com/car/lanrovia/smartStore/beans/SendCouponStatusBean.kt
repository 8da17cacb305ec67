/*
 * Coupon-send record made Parcelable by hand so it can be written to and rebuilt from an Android
 * Parcel. writeToParcel and CREATOR.createFromParcel must handle the fields in exactly the same
 * order and types; adding, removing or reordering a field in only one of them shifts every later
 * read.
 */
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
     * No file descriptors are written, so there are no special contents to report.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes a marker int, then the fields; createFromParcel reads them in the same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
        out.writeInt(actionId)
        out.writeString(beginTime)
        out.writeInt(customerId)
        out.writeInt(discount)
        out.writeString(endTime)
        out.writeInt(id)
        out.writeInt(type)
        out.writeInt(sendType)
        out.writeInt(sex)
        out.writeString(trueName)
        out.writeString(name)
        out.writeString(createTime)
        out.writeString(actionName)
    }

    companion object {
        @JvmField
        val CREATOR = @Keep2 object : Parcelable.Creator<SendCouponStatusBean> {
            override fun createFromParcel(source: Parcel): SendCouponStatusBean {
                // Discards the leading int that writeToParcel writes first; without this read
                // every field would be taken from one slot too early.
                source.readInt()
                return SendCouponStatusBean().apply {
                    actionId = source.readInt()
                    // readString can return null, so each string falls back to empty to keep the
                    // field types non-null.
                    beginTime = source.readString() ?: ""
                    customerId = source.readInt()
                    discount = source.readInt()
                    endTime = source.readString() ?: ""
                    id = source.readInt()
                    type = source.readInt()
                    sendType = source.readInt()
                    sex = source.readInt()
                    trueName = source.readString() ?: ""
                    name = source.readString() ?: ""
                    createTime = source.readString() ?: ""
                    actionName = source.readString() ?: ""
                }
            }

            // Supplies the typed array that Parcelable.Creator requires; its slots stay null until
            // filled.
            override fun newArray(size: Int): Array<SendCouponStatusBean?> {
                return arrayOfNulls(size)
            }
        }

    }
}
