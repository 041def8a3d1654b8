package com.cynovio.core.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A position as the older pickers and timesheet screens pass it between screens: id, name and a
 * color int. The API itself sends PositionDataModel.
 */
@Deprecated("")
data class Position(var id: Long = 0, var name: String = "") : Parcelable {
    var color: Int = 0

    constructor(name: String) : this(0, name)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        dest.writeInt(color)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Position> = object : Parcelable.Creator<Position> {
            override fun createFromParcel(source: Parcel): Position =
                Position(source.readLong(), source.readString() ?: "").apply { color = source.readInt() }

            override fun newArray(size: Int): Array<Position?> = arrayOfNulls(size)
        }
    }
}
