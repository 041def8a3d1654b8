/*
 * Wraps a LocationViewModel so it can show in the combined picker with its own filter text. The
 * constructor copies the wrapped model's fields into the superclass and passes null as the third
 * argument. getFilterableLabel returns the precomputed string whatever the context. Parceling
 * writes the wrapped model and then the string, and CREATOR must read them back in that same
 * order.
 */
package com.valnotix.wiw.itempicker

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.valnotix.wiw.schedules.LocationViewModel

open class CombinedLocationVM(open val vm: LocationViewModel, open val filterableValue: String) : LocationViewModel(
    vm.id, vm.name, null, vm.address, vm.latitude, vm.longitude, vm.coordinates, vm.sort,
    vm.deleted, vm.color, vm.radius, vm.place, vm.selected
), Parcelable {

    override fun getFilterableLabel(context: Context?): String {
        return filterableValue
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(vm, flags)
        dest.writeString(filterableValue)
    }

    companion object CREATOR : Parcelable.Creator<CombinedLocationVM> {
        /**
         * The non-null assertions throw if the parcel holds no model or no string in these slots.
         */
        override fun createFromParcel(parcel: Parcel): CombinedLocationVM {
            return CombinedLocationVM(
                parcel.readParcelable<LocationViewModel>(CombinedLocationVM::class.java.classLoader)!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CombinedLocationVM?> {
            return arrayOfNulls(size)
        }
    }

}
