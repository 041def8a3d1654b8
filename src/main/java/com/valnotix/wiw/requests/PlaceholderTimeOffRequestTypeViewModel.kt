/*
 * Stands in for a time-off request type known only by a custom name, giving the parent fixed
 * values: -1 ids, unpaid allowed, paid not, marked deleted, and every timestamp set when the
 * object is built. Only customName crosses a parcel.
 */
package com.valnotix.wiw.requests

import android.os.Parcel
import android.os.Parcelable
import com.valnotix.wiw.util.OpenForTesting
import org.joda.time.DateTime

@OpenForTesting
open class PlaceholderTimeOffRequestTypeViewModel(
    val customName: String
) : TimeOffRequestTypeViewModel(
    accountId = -1, id = -1,
    name = customName, builtIn = false,
    allowUnpaid = true,
    enabled = true,
    allowPaid = false,
    isDeleted = true,
    deletedAt = DateTime.now(),
    updatedAt = DateTime.now(),
    createdAt = DateTime.now()
), Parcelable {

    companion object CREATOR : Parcelable.Creator<PlaceholderTimeOffRequestTypeViewModel> {
        override fun createFromParcel(parcel: Parcel): PlaceholderTimeOffRequestTypeViewModel {
            // Unparceling calls the constructor again, so the timestamps become the time of
            // reading, and a null string throws.
            return PlaceholderTimeOffRequestTypeViewModel(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PlaceholderTimeOffRequestTypeViewModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(customName)
    }
}
