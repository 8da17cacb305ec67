/*
 * Holds one menu entry's id, label, enabled state, icon name and two flags as mutable fields, and
 * implements Parcelable through the CREATOR companion.
 */
package cn.selranix.youshengpad2.ui.menulist

import android.os.Parcel
import android.os.Parcelable
import ca.Keep2

class UIMenuItemBean : Parcelable {
    /**
     * Stays -999 until a delegate add method assigns an id from its counter or from the caller's
     * pID.
     */
    var id = -999
    var name = ""
    var enable = false
    var iconName = ""
    var clicked = false
    var bChecked = false

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    @Keep2
    companion object CREATOR : Parcelable.Creator<UIMenuItemBean> {
        override fun createFromParcel(parcel: Parcel): UIMenuItemBean {
            val bean: UIMenuItemBean = UIMenuItemBean()
            parcel.readInt()
            return bean
        }

        override fun newArray(size: Int): Array<UIMenuItemBean?> {
            return arrayOfNulls(size)
        }
    }
}
