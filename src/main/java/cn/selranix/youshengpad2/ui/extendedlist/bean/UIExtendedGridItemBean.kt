/*
 * Holds one table row: its cell strings and its column weights. The weights getter ignores the
 * stored field for rows of 2 to 5 cells and builds a fixed set instead. Parceling writes only a
 * single int and reads back an empty bean, so id, row and weights are not carried across.
 */
package cn.selranix.youshengpad2.ui.extendedlist.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.util.Vector

@Keep
class UIExtendedGridItemBean : Parcelable {
    var id : Int = -1
    var row: MutableList<String> = Vector<String>()

    // Fixed column weights for 2 to 5 columns, otherwise the stored weights
    var weights: Vector<Float> = Vector()
        get() {
            // A new Vector is built on each read, so edits to the returned weights are lost for
            // rows of 2 to 5 cells. For example, 3 cells always gives 0.6, 0.2 and 0.2.
            var weights = Vector<Float>()
            when (row.size) {
                2 -> {
                    weights.addAll(arrayListOf(0.6f, 0.4f))
                }
                3 -> {
                    weights.addAll(arrayListOf(0.6f, 0.2f, 0.2f))
                }
                4 -> {
                    weights.addAll(arrayListOf(0.25f, 0.25f, 0.25f, 0.25f))
                }
                5 -> {
                    weights.addAll(arrayListOf(0.2f, 0.2f, 0.2f, 0.2f, 0.2f))
                }
                else -> {
                    // Other sizes, including 0, 1 and 6 or more, fall back to whatever was
                    // assigned to the field.
                    weights = field
                }
            }
            return weights
        }
    constructor()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // createFromParcel reads exactly one int, so writing and reading must stay paired.
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UIExtendedGridItemBean> {
        override fun createFromParcel(parcel: Parcel): UIExtendedGridItemBean {
            parcel.readInt()
            return UIExtendedGridItemBean()
        }

        override fun newArray(size: Int): Array<UIExtendedGridItemBean?> {
            return arrayOfNulls(size)
        }
    }
}
