package com.cynovio.core.model.settings

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.cynovio.core.util.serializers.BooleanIntDeserializer
import com.cynovio.core.util.serializers.DateTimeSerializer
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

/**
 * Three flags and the date use custom kotlinx serializers, and the two channel flags stay nullable
 * so that an absent attribute can be told apart from an explicit false.
 */
@Serializable
data class WorkChatAccountSettings
(
        @Serializable(with = BooleanIntDeserializer::class)
        val enabled: Boolean = false,

        @Serializable(with = DateTimeSerializer::class)
        val lastEnabledDate: DateTime? = null,

        @Serializable(with = BooleanIntDeserializer::class)
        @SerializedName("managedChannelConversationsAllowed")
        val managedChannelConversationsAllowed: Boolean? = null,

        @Serializable(with = BooleanIntDeserializer::class)
        @SerializedName("customChannelsAllowed")
        val customChannelsAllowed: Boolean? = null
) : Parcelable {
        // Broadcast is treated as enabled when either broadcast attribute is present in the account settings
        fun isAccountWorkchatBroadcastEnabled() =
                (managedChannelConversationsAllowed != null || customChannelsAllowed != null)


        // Null reads as false, so a missing attribute and an explicit false look the same here;
        // check the nullable field to tell them apart.
        val managedConversationsAllowed: Boolean
                get() = managedChannelConversationsAllowed ?: false

        // Applies the same null-to-false rule to the custom-channel flag.
        fun getCustomChannelsAllowed(): Boolean {
                return customChannelsAllowed ?: false
        }

        override fun describeContents() = 0

        // Each nullable Boolean is written as a presence int, followed by a value int only when
        // present: null writes 0, true writes 1 then 1, false writes 1 then 0. This order must
        // match the reads in createFromParcel.
        override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(if (enabled) 1 else 0)
                // The date goes through Java serialization, and null is written as well.
                dest.writeSerializable(lastEnabledDate)
                managedChannelConversationsAllowed?.let {
                        dest.writeInt(1)
                        dest.writeInt(if (it) 1 else 0)
                } ?: dest.writeInt(0)
                customChannelsAllowed?.let {
                        dest.writeInt(1)
                        dest.writeInt(if (it) 1 else 0)
                } ?: dest.writeInt(0)
        }

        companion object {
                /**
                 * JvmField exposes CREATOR as a static field, where Android's Parcelable lookup
                 * expects it.
                 */
                @JvmField
                val CREATOR : Parcelable.Creator<WorkChatAccountSettings> = object : Parcelable.Creator<WorkChatAccountSettings> {
                        override fun createFromParcel(source: Parcel): WorkChatAccountSettings {
                                // Named arguments are evaluated in source order, so the reads
                                // follow the write order; each flag's value int is read only after
                                // a nonzero presence int.
                                return WorkChatAccountSettings(
                                        enabled = source.readInt() != 0,
                                        lastEnabledDate = source.readSerializable() as DateTime?,
                                        managedChannelConversationsAllowed = if(source.readInt() == 0)null else source.readInt() != 0,
                                        customChannelsAllowed = if(source.readInt() == 0)null else source.readInt() != 0
                                )
                        }

                        override fun newArray(size: Int): Array<WorkChatAccountSettings?> = arrayOfNulls(size)
                }
        }
}
