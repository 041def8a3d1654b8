/*
 * Parcelable view model carrying the Rippling integration status, which is null when the response
 * has no integration.
 */
package com.valnotix.wiw.integrations

import android.os.Parcel
import android.os.Parcelable
import com.cynovio.core.model.RipplingIntegrationStatusResponseDM

data class RipplingIntegrationStatusVM(
    val status: Int?
) : Parcelable {

    constructor(dm: RipplingIntegrationStatusResponseDM) : this(
        status = dm.integration?.status
    )

    // A leading flag marks whether a status value follows
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        if (status == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(status)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<RipplingIntegrationStatusVM> {
        /**
         * Reads in the order writeToParcel wrote. A flag of 0 gives null, and any other flag is
         * followed by the status, so a status of 5 is written and read back as 1 then 5.
         */
        override fun createFromParcel(parcel: Parcel) =
            RipplingIntegrationStatusVM(if (parcel.readInt() == 0) null else parcel.readInt())
        override fun newArray(size: Int) = arrayOfNulls<RipplingIntegrationStatusVM>(size)
    }
}
