/*
 * Packs a set of AlertType values into a single integer bit mask and unpacks it again, so a whole
 * set travels as one INT field.
 */
package com.cynovio.core.util.serializers

import com.cynovio.core.model.punches.AlertType

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object AlertTypeSetSerializer : KSerializer<Set<AlertType>> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("AlertType", PrimitiveKind.INT)

    override fun serialize(encoder: Encoder, value: Set<AlertType>) {
        // ORs each entry's alertType into the mask starting from 0; an empty set gives 0, and
        // entries with values 1 and 4 give 5.
        val flags = value
            .fold(0) { acc, alertType -> acc or alertType.alertType }
        encoder.encodeInt(flags)
    }

    override fun deserialize(decoder: Decoder): Set<AlertType> {
        // Keeps every entry that shares at least one bit with the mask, so 5 yields those two
        // entries again and 0 yields an empty set.
        return decoder.decodeInt()
            .let { flags -> AlertType.entries.filter { (it.alertType and flags) != 0 } }
            .toSet()
    }
}
