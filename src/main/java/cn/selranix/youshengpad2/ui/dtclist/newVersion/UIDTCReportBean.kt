/*
 * Holds one ECU's name and its fault codes for the report list; the report delegate fills it from
 * JSON.
 */
package cn.selranix.youshengpad2.ui.dtclist.newVersion

import android.os.Parcel
import android.os.Parcelable

import ca.Keep2

import cn.selranix.youshengpad2.ui.autoscan.UIAutoScanSubItemBean

class UIDTCReportBean:Parcelable {
    var strEcuName = ""
    var dtcList:MutableList<UIAutoScanSubItemBean>? = null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only a marker int is written; createFromParcel reads it and returns a bean with default
        // fields.
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }
    @Keep2
    companion object CREATOR : Parcelable.Creator<UIDTCReportBean> {
        override fun createFromParcel(parcel: Parcel): UIDTCReportBean {
           parcel.readInt()
            return UIDTCReportBean()
        }

        override fun newArray(size: Int): Array<UIDTCReportBean?> {
            return arrayOfNulls(size)
        }
    }

}
