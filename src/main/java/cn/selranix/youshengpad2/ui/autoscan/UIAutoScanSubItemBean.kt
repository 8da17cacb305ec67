/*
 * One trouble code entry (code, description, status, ECU name) that implements Parcelable.
 */
package cn.selranix.youshengpad2.ui.autoscan

import android.os.Parcel
import android.os.Parcelable

import ca.Keep2

class UIAutoScanSubItemBean : Parcelable {
    var strCode: String? = null
    var strDescription: String? = null
    var strStatus: String? = null
    var ecuName: String? = null

    companion object {
        @Keep2
        @JvmField
        val CREATOR = object : Parcelable.Creator<UIAutoScanSubItemBean> {

            override fun createFromParcel(parcel: Parcel): UIAutoScanSubItemBean {
                // Reads the single int that writeToParcel wrote, keeping the parcel position
                // aligned; the returned bean has all fields null.
                parcel.readInt()
                return UIAutoScanSubItemBean()
            }

            override fun newArray(size: Int): Array<UIAutoScanSubItemBean?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Only this one int is written; none of the string fields go into the parcel.
        out.writeInt(1)
    }
}
