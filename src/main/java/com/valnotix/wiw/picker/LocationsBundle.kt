/*
 * Hand-written Parcelable picker arguments for choosing locations. writeToParcel emits the
 * previous locations as a typed list, followed by the multi-select flag as an int. The Parcel
 * constructor reads them back in that same order, and CREATOR calls that constructor.
 */
package com.valnotix.wiw.picker

import android.os.Parcel
import android.os.Parcelable
import com.valnotix.wiw.R
import com.cynovio.core.model.Location

data class LocationsBundle(
    var prevLocations: ArrayList<Location> = ArrayList(),
    var allowMultiSelect: Boolean = false
) : PickerDataBundle() {
    override fun getLastSelectedItems(): List<Parcelable> {
        return prevLocations
    }

    /**
     * The read order must match writeToParcel. A null list read back becomes an empty list, and
     * only the value 1 maps to true.
     */
    constructor(source: Parcel) : this(source.createTypedArrayList(Location.CREATOR) ?: ArrayList(),
        source.readInt() == 1)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeTypedList(prevLocations)
        dest.writeInt(if (allowMultiSelect) 1 else 0)
    }

    override fun getScreenTitle(): Int {
        return R.string.locations
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocationsBundle> = object : Parcelable.Creator<LocationsBundle> {
            override fun createFromParcel(source: Parcel): LocationsBundle {
                return LocationsBundle(source)
            }

            override fun newArray(size: Int): Array<LocationsBundle?> {
                return arrayOfNulls(size)
            }
        }
    }
}
