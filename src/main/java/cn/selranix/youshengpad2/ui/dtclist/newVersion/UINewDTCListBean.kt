package cn.selranix.youshengpad2.ui.dtclist.newVersion

import android.os.Parcel
import android.os.Parcelable

import ca.Keep2

/**
 * Holds one row of the grouped fault list: the ECU name for title rows, and the fault code, state
 * and description for fault rows.
 */
class UINewDTCListBean : Parcelable {
    var strEcuName: String = ""
    var strCodeDesp: String = ""

    /** 是否显示标题*/
    var isTitle = false;

    /**
     * The adapter reads these flags to pick a fault row's background, checking isOnlyOne first,
     * then isFirst, then isLast.
     */
    var isOnlyOne = false
    var isFirst = false;
    var isLast = false;

    /** ID 默认为 0 */
    var id = 0

    var strFaultCode = ""
    var strState = ""

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UINewDTCListBean> = @Keep2 object : Parcelable.Creator<UINewDTCListBean> {
            override fun createFromParcel(source: Parcel): UINewDTCListBean {
                source.readInt()
                return UINewDTCListBean()
            }

            override fun newArray(size: Int): Array<UINewDTCListBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
