/*
 * Wraps one AvatarUpload and parcels it by delegating fully to that object's own write and read.
 * The parcel holds no extra header or fields of its own.
 */
package com.cynovio.core.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class AvatarUploadResponse(
    val avatar: AvatarUpload
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Nothing else is written, so createFromParcel below can hand the parcel straight to
        // AvatarUpload.CREATOR.
        avatar.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AvatarUploadResponse> = Creator()
    }

    class Creator : Parcelable.Creator<AvatarUploadResponse> {
        override fun createFromParcel(parcel: Parcel): AvatarUploadResponse {
            return AvatarUploadResponse(AvatarUpload.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<AvatarUploadResponse?> {
            return arrayOfNulls(size)
        }
    }
}
