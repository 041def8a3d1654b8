/*
 * Wraps a SiteVM so sites can share the combined picker list with locations, carrying a
 * precomputed filter label. The constructor copies every field of the wrapped model into the
 * superclass. writeToParcel stores the wrapped model and then the label, and createFromParcel
 * reads them back in that order.
 */
package com.valnotix.wiw.itempicker

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.valnotix.wiw.sites.model.SiteVM

open class CombinedSiteVM(open val vm: SiteVM, open val filterableValue: String) : SiteVM(
    vm.id, vm.accountId, vm.locationId, vm.name, vm.color, vm.latitude, vm.longitude, vm.address,
    vm.description, vm.coordinates, vm.isDeleted, vm.selected
), Parcelable {

    override fun getFilterableLabel(context: Context?): String {
        return filterableValue
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(vm, flags)
        dest.writeString(filterableValue)
    }

    companion object CREATOR : Parcelable.Creator<CombinedSiteVM> {
        /**
         * Either missing value makes the non-null assertions throw.
         */
        override fun createFromParcel(parcel: Parcel): CombinedSiteVM {
            return CombinedSiteVM(
                parcel.readParcelable<SiteVM>(CombinedSiteVM::class.java.classLoader)!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CombinedSiteVM?> {
            return arrayOfNulls(size)
        }
    }

}
