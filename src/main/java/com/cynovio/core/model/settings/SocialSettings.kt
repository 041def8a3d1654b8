/*
 * Holds one enabled flag that is read from serialized data through BooleanIntDeserializer and
 * carried through an Android Parcel as a single int.
 */
package com.cynovio.core.model.settings

import android.os.Parcel
import android.os.Parcelable
import com.cynovio.core.util.serializers.BooleanIntDeserializer
import kotlinx.serialization.Serializable

@Serializable
data class SocialSettings(
    @Serializable(with = BooleanIntDeserializer::class) val enabled: Boolean
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Written as 1 or 0, and createFromParcel reads any nonzero int as true, so both sides
        // must keep this one-int layout.
        dest.writeInt(if (enabled) 1 else 0)
    }

    class Creator : Parcelable.Creator<SocialSettings> {
        override fun createFromParcel(parcel: Parcel) = SocialSettings(parcel.readInt() != 0)
        override fun newArray(size: Int) = arrayOfNulls<SocialSettings>(size)
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, which is how Android finds a Parcelable's
         * creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SocialSettings> = Creator()
    }
}
