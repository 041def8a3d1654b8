/*
 * Carries one user as a candidate for an open shift: eligibility, partial-taker times, selection
 * and coverage, and passes it between Android components as a Parcelable. writeToParcel writes the
 * fields in declaration order, with booleans as 1/0 ints, and CREATOR reads them back in that same
 * order, so adding or moving a field means changing both together.
 */
package com.valnotix.wiw.requests

import android.os.Parcel
import android.os.Parcelable
import com.cynovio.core.model.User
import org.joda.time.DateTime

data class OpenShiftCandidatePOJO(
    val user: User,
    var isEligible: Boolean = true,
    var isPartialTaker: Boolean = false,
    var startTime: DateTime? = null,
    var endTime: DateTime? = null,
    var isSelected: Boolean = false,
    var coveragePercent: Float = 100f,
    val deletedAt: DateTime? = null,
    val requestMade: DateTime? = null

) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OpenShiftCandidatePOJO> = object : Parcelable.Creator<OpenShiftCandidatePOJO> {
            // Reads fields in the same order writeToParcel writes them
            override fun createFromParcel(source: Parcel): OpenShiftCandidatePOJO = OpenShiftCandidatePOJO(
                source.readParcelable<User>(OpenShiftCandidatePOJO::class.java.classLoader) as User,
                source.readInt() != 0,
                source.readInt() != 0,
                source.readSerializable() as DateTime?,
                source.readSerializable() as DateTime?,
                source.readInt() != 0,
                source.readFloat(),
                source.readSerializable() as DateTime?,
                source.readSerializable() as DateTime?
            )
            override fun newArray(size: Int): Array<OpenShiftCandidatePOJO?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The user goes first with the caller's flags; createFromParcel reads it with this class's
        // loader and casts it to non-null User.
        dest.writeParcelable(user, flags)
        dest.writeInt(if (isEligible) 1 else 0)
        dest.writeInt(if (isPartialTaker) 1 else 0)
        // A null DateTime passes through writeSerializable and comes back as null through the
        // nullable cast.
        dest.writeSerializable(startTime)
        dest.writeSerializable(endTime)
        dest.writeInt(if (isSelected) 1 else 0)
        dest.writeFloat(coveragePercent)
        dest.writeSerializable(deletedAt)
        dest.writeSerializable(requestMade)
    }
}
