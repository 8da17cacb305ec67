/*
 * Holds one table row: an id, its cell strings and per-cell layout weights, and it can travel in a
 * Parcel. Weights that are set explicitly are kept as given. When none are set, reading weights
 * supplies a default split chosen by cell count. Only the explicitly set weights are written to a
 * Parcel, so the defaults are worked out again after reading.
 */
package cn.selranix.youshengpad2.ui.gridlist

import android.os.Parcel
import android.os.Parcelable
import java.util.Vector

class UIGridItemBean : Parcelable {
    var id: Int = -1
    var row: MutableList<String> = Vector<String>()
    /**
     * Example: with no weights set, three cells give 0.6, 0.3, 0.1 and two cells give 0.4, 0.6.
     * For any cell count outside 2 to 5, the empty stored vector comes back. Each read of the
     * defaults builds a new vector.
     */
    var weights: Vector<Float>
        get() : Vector<Float> {
            val vector = Vector<Float>()
            if (rawWeights.isEmpty()) {
                when (row.size) {
                    5 -> {
                        vector.addAll(arrayListOf(0.2f, 0.2f, 0.2f, 0.2f, 0.2f))
                    }
                    4 -> {
                        vector.addAll(arrayListOf(0.25f, 0.25f, 0.25f, 0.25f))
                    }
                    3 -> {
                        vector.addAll(arrayListOf(0.6f, 0.3f, 0.1f))
                    }
                    2 -> {
                        vector.addAll(arrayListOf(0.4f, 0.6f))
                    }
                    else -> {
                        return rawWeights
                    }
                }
                return vector
            }
            return rawWeights
        }
        set(weights: Vector<Float>) {
            this.rawWeights = weights
        }

    private var rawWeights: Vector<Float> = Vector()

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A leading int is written here, then read back and discarded in createFromParcel. The
        // write order and the read order must match field for field.
        out.writeInt(1)
        out.writeInt(id)
        out.writeStringList(row)
        out.writeFloatArray(rawWeights.toFloatArray())
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UIGridItemBean> = object : Parcelable.Creator<UIGridItemBean> {
            override fun createFromParcel(parcel: Parcel): UIGridItemBean = UIGridItemBean().apply {
                parcel.readInt()
                id = parcel.readInt()
                parcel.readStringList(row)
                // A null float array is read back as empty, which leaves the cell-count defaults
                // in effect.
                weights = Vector((parcel.createFloatArray() ?: FloatArray(0)).toList())
            }

            override fun newArray(size: Int): Array<UIGridItemBean?> = arrayOfNulls(size)
        }
    }
}
