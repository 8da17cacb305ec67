/*
 * Holds one project entry with its price, category, flags and timestamps, and carries it between
 * Android components as a Parcelable. writeToParcel writes every constructor property in a fixed
 * order, and ParcelCreator.createFromParcel reads them back in exactly that order to rebuild the
 * object. Any field added, removed or reordered must be changed at the same position in both
 * places. The read and write order is the contract, so the two sides are not kept aligned by name.
 */
package com.car.lanrovia.smartStore.project

import android.os.Parcel
import android.os.Parcelable

import ca.Keep2

import com.lanrovia.interfaces.IEntity

data class ProjectItem(
        var id: Int = 0,
        var orderSn: String = "",
        var name: String = "",
        var price: Int = 0,
        var status: Int = 0,
        var isPay: Int = 0,
        var cid: Int = 0,
        var photo: String = "",
        var detail: String = "",
        var launched: Int = 0,
        var top: Int = 0,
        var categoryId: Int = 0,
        var deleted: Int = 0,
        var createTime: String = "",
        var updateTime: String = "",
        var categoryName: String = "",
        var source: Int = 0,
        var addNumber: Int = 0,
        var mobile: String = "",
        var projectId: Int = 0,
        var isSelected: Boolean = false,
) : Parcelable, IEntity {
    /** [price] divided by 100. */
    val priceYuan: Double
        get() = price / 100.0

    /**
     * Returns 0 because no field holds a file descriptor or other special object.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each write here pairs one-for-one with a read in createFromParcel. A single mismatch shifts
     * every later read onto the wrong value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(orderSn)
        dest.writeString(name)
        dest.writeInt(price)
        dest.writeInt(status)
        dest.writeInt(isPay)
        dest.writeInt(cid)
        dest.writeString(photo)
        dest.writeString(detail)
        dest.writeInt(launched)
        dest.writeInt(top)
        dest.writeInt(categoryId)
        dest.writeInt(deleted)
        dest.writeString(createTime)
        dest.writeString(updateTime)
        dest.writeString(categoryName)
        dest.writeInt(source)
        dest.writeInt(addNumber)
        dest.writeString(mobile)
        dest.writeInt(projectId)
        // Parcel has no direct boolean write in this code, so the flag travels as 1 or 0. The
        // reader treats any nonzero value as true.
        dest.writeInt(if (isSelected) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProjectItem> = ParcelCreator()
    }

    @Keep2
    private class ParcelCreator : Parcelable.Creator<ProjectItem> {
        override fun createFromParcel(source: Parcel): ProjectItem {
            // Each readString()!! throws if the parcel holds a null string. writeToParcel only
            // writes non-null String properties, so its own output always reads back. For price, a
            // value of 1999 round-trips and gives priceYuan 19.99.
            val data = ProjectItem(
                    id = source.readInt(),
                    orderSn = source.readString()!!,
                    name = source.readString()!!,
                    price = source.readInt(),
                    status = source.readInt(),
                    isPay = source.readInt(),
                    cid = source.readInt(),
                    photo = source.readString()!!,
                    detail = source.readString()!!,
                    launched = source.readInt(),
                    top = source.readInt(),
                    categoryId = source.readInt(),
                    deleted = source.readInt(),
                    createTime = source.readString()!!,
                    updateTime = source.readString()!!,
                    categoryName = source.readString()!!,
                    source = source.readInt(),
                    addNumber = source.readInt(),
                    mobile = source.readString()!!,
                    projectId = source.readInt(),
                    isSelected = if(source.readInt() != 0) {
                        true
                    } else {
                        false
                    }
            )
            return data
        }

        /**
         * Returns an array of nulls of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<ProjectItem?> {
            return arrayOfNulls(size)
        }
    }
}
