/*
 * Holds one fault code row: button flags, ECU name, code, state and description, plus an id. It
 * implements Parcelable, but writeToParcel writes only a single int. createFromParcel reads that
 * int and returns a new default bean, so no field values pass through a parcel.
 */
package cn.selranix.youshengpad2.ui.dtclist

import android.os.Parcel
import android.os.Parcelable
import ca.Keep2

class UIDTCListBean : Parcelable {
    var id: Int = 0
    var bFreeze: Boolean = false
    var bGuide: Boolean = false
    var bHelp: Boolean = false
    var bRepair: Boolean = false
    var strEcuName: String = ""
    var strFaultCode: String = ""
    var strState: String = ""
    var strCodeDesp: String = ""
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @Keep2
    class Creator : Parcelable.Creator<UIDTCListBean> {
        override fun createFromParcel(parcel: Parcel): UIDTCListBean {
            parcel.readInt()
            return UIDTCListBean()
        }

        override fun newArray(size: Int): Array<UIDTCListBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UIDTCListBean> = Creator()

    }
}
