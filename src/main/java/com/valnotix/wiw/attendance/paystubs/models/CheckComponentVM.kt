/*
 * Wraps a single URL from a CheckComponentDM so it can travel in an Android Parcel, written and
 * read back as one string.
 */
package com.valnotix.wiw.attendance.paystubs.models

import android.os.Parcel
import android.os.Parcelable
import com.cynovio.core.model.paystubs.CheckComponentDM

data class CheckComponentVM(
    val url: String,
) : Parcelable {

    /**
     * Reading must mirror writeToParcel's single writeString, and the !! throws if the parcel
     * holds a null string there.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!)

    constructor(dm: CheckComponentDM) : this(dm.url)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
    }

    companion object CREATOR : Parcelable.Creator<CheckComponentVM> {
        override fun createFromParcel(parcel: Parcel): CheckComponentVM {
            return CheckComponentVM(parcel)
        }

        override fun newArray(size: Int): Array<CheckComponentVM?> {
            return arrayOfNulls(size)
        }
    }
}
