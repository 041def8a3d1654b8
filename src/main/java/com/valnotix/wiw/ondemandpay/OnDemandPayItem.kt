/*
 * Holds one pay summary and parcels it by hand. writeToParcel and createFromParcel must keep the
 * same field order, with the booleans stored as ints.
 */
package com.valnotix.wiw.ondemandpay

import android.os.Parcel
import android.os.Parcelable

data class OnDemandPayItem(
    val wages: Double = 0.0,
    val enabled: Boolean = false,
    val needsAttention: Boolean = false,
    val signUpSubmitted: Boolean = false,
    val widgetUrl: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(wages)
        // Booleans are written as 1 or 0, and reading treats any nonzero int as true.
        dest.writeInt(if (enabled) 1 else 0)
        dest.writeInt(if (needsAttention) 1 else 0)
        dest.writeInt(if (signUpSubmitted) 1 else 0)
        // writeString also accepts a null URL, and readString returns it as null.
        dest.writeString(widgetUrl)
    }

    companion object CREATOR : Parcelable.Creator<OnDemandPayItem> {
        override fun createFromParcel(parcel: Parcel): OnDemandPayItem {
            val wages = parcel.readDouble()
            val enabled = parcel.readInt() != 0
            val attention = parcel.readInt() != 0
            val submitted = parcel.readInt() != 0
            val url = parcel.readString()
            return OnDemandPayItem(wages, enabled, attention, submitted, url)
        }

        /**
         * Returns an array of the given size filled with nulls, for the platform to fill in.
         */
        override fun newArray(size: Int): Array<OnDemandPayItem?> {
            return arrayOfNulls(size)
        }
    }
}
