/*
 * Holds one user's request status for one shift as a Parcelable, built from the core data model.
 * writeToParcel and createFromParcel must agree on a fixed field order: user id, shift id, then
 * each status as a presence flag with an optional enum name.
 */
package com.valnotix.wiw.requests

import android.os.Parcel
import android.os.Parcelable

import com.cynovio.core.model.ShiftRequestUserStatus
import com.cynovio.core.model.ShiftRequestUserStatusDataModel

data class ShiftRequestUserStatusViewModel(
        val userId: Long = 0,
        val shiftId: Long = 0,
        val status: ShiftRequestUserStatus?,
        val userStatus: ShiftRequestUserStatus?
) : Parcelable {
    constructor(dataModel: ShiftRequestUserStatusDataModel) : this(dataModel.userId, dataModel.shiftId, dataModel.status, dataModel.userStatus)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(userId)
        dest.writeLong(shiftId)
        // Nullable statuses are written as a presence flag followed by the enum name
        if (status == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(status.name)
        }
        if (userStatus == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(userStatus.name)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShiftRequestUserStatusViewModel> {
        /**
         * Each status first reads an int. A 0 means null and no string follows. Any other value
         * means an enum name follows, and valueOf turns that name back into the constant, throwing
         * if the name is unknown.
         */
        override fun createFromParcel(parcel: Parcel): ShiftRequestUserStatusViewModel {
            return ShiftRequestUserStatusViewModel(
                    parcel.readLong(),
                    parcel.readLong(),
                    if (parcel.readInt() == 0) null else ShiftRequestUserStatus.valueOf(parcel.readString()!!),
                    if (parcel.readInt() == 0) null else ShiftRequestUserStatus.valueOf(parcel.readString()!!))
        }

        override fun newArray(size: Int): Array<ShiftRequestUserStatusViewModel?> {
            return arrayOfNulls(size)
        }
    }

}
