/*
 * Pairs a candidate shift with its user for a swap and holds a mutable status and selection flag.
 * These are written to a Parcel in the order shift, user, status name, selection int, and CREATOR
 * reads them back in that same order.
 */
package com.valnotix.wiw.requests

import android.os.Parcel
import android.os.Parcelable

import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.cynovio.core.model.ShiftRequestUserStatus
import com.cynovio.core.model.User

data class SwapCandidatePOJO(
        val shift: ShiftViewModel,
        val user: User,
        var userStatus : ShiftRequestUserStatus = ShiftRequestUserStatus.PENDING,
        var isSelected : Boolean = false
) : Parcelable{

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(shift, flags)
        dest.writeParcelable(user, flags)
        // userStatus is non-null, so its name is written without a presence flag. Reading it back
        // with valueOf needs the same enum constant to exist.
        dest.writeString(userStatus.name)
        dest.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SwapCandidatePOJO> {
        override fun createFromParcel(parcel: Parcel): SwapCandidatePOJO {
            return SwapCandidatePOJO(
                    parcel.readParcelable<ShiftViewModel>(SwapCandidatePOJO::class.java.classLoader)!!,
                    parcel.readParcelable<User>(SwapCandidatePOJO::class.java.classLoader)!!,
                    ShiftRequestUserStatus.valueOf(parcel.readString()!!),
                    parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<SwapCandidatePOJO?> {
            return arrayOfNulls(size)
        }
    }
}
