/*
 * Error code and message that kotlinx can serialize and Android can parcel through a hand-written
 * Parcelable.
 */
package com.cynovio.core.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class ApiErrorV2(
    val code: String,
    val message: String
) : Parcelable {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ApiErrorV2> = object : Parcelable.Creator<ApiErrorV2> {
            // Reads code and then message, matching the order writeToParcel writes them, and a
            // null string makes !! throw.
            override fun createFromParcel(source: Parcel): ApiErrorV2 =
                ApiErrorV2(source.readString()!!, source.readString()!!)
            override fun newArray(size: Int): Array<ApiErrorV2?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(code)
        writeString(message)
    }
}
