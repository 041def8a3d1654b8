/*
 * Carries a user id and an acknowledgement-required flag. It maps both to snake_case keys for
 * kotlinx serialization and writes them to an Android Parcel by hand, with the companion CREATOR
 * rebuilding instances from that Parcel.
 */
package com.cynovio.core.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TosAcknowledgement(
    @SerialName("user_id") val userId: Int,
    @SerialName("tos_ack_required") val acknowledgementRequired: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(userId)
        // Parcel has no boolean write here, so the flag goes out as 1 or 0, and the reader treats
        // any nonzero int as true.
        parcel.writeInt(if (acknowledgementRequired) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TosAcknowledgement> {
            override fun createFromParcel(parcel: Parcel): TosAcknowledgement {
                // Fields must be read in the order they were written, user id then flag, or the
                // values swap.
                return TosAcknowledgement(
                    parcel.readInt(),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<TosAcknowledgement?> {
                return arrayOfNulls(size)
            }
        }
    }
}
