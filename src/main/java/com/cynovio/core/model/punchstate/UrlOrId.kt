package com.cynovio.core.model.punchstate

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * UrlOrId is either a punch state url or a punch state item id. Both are serialized as a
 * single value; a value that parses as a long is read back as an id, anything else as a url.
 */
@Serializable(with = UrlOrId.Serializer::class)
sealed class UrlOrId: Parcelable {

    @Parcelize
    data class PunchStateUrl(val url: String): UrlOrId(), Parcelable

    @Parcelize
    data class PunchStateItemId(val id: Long): UrlOrId(), Parcelable

    object Serializer : KSerializer<UrlOrId> {
        /**
         * Reusing the String descriptor makes formats treat both cases as one primitive string
         * value, with no tag for which case it is.
         */
        override val descriptor: SerialDescriptor = String.serializer().descriptor

        override fun serialize(encoder: Encoder, value: UrlOrId) {
            when (value) {
                is PunchStateUrl -> { encoder.encodeString(value.url) }
                is PunchStateItemId -> { encoder.encodeLong(value.id) }
            }
        }

        override fun deserialize(decoder: Decoder): UrlOrId {
            val string = decoder.decodeString()
            // A url made only of digits, such as "42", reads back as PunchStateItemId(42); "42a"
            // stays a PunchStateUrl.
            return string.toLongOrNull()?.let {
                PunchStateItemId(it)
            } ?: PunchStateUrl(string)
        }
    }
}
