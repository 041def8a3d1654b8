/*
 * Models a bulk user update result as two row counts and converts it to and from JSON through its
 * own serializer. Decoding reads two arrays and keeps only their lengths. Encoding rebuilds arrays
 * holding that many empty objects, so row contents never survive a round trip.
 */
package com.cynovio.core.api

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject

/**
 * Binding the serializer here means every serialization of this type needs a Json format; any
 * other encoder or decoder fails.
 */
@Serializable(with = BulkUpdateUsersResponse.BulkUpdateUsersResponseDeserializer::class)
data class BulkUpdateUsersResponse(
    val validRows: Int,
    val invalidRows: Int,
) {
    /**
     * Row counts are carried on the wire as arrays; only their sizes are kept.
     */
    object BulkUpdateUsersResponseDeserializer : KSerializer<BulkUpdateUsersResponse> {
        override val descriptor: SerialDescriptor = buildClassSerialDescriptor("BulkUpdateUsersResponse") {
            element("validRows", JsonArray.serializer().descriptor)
            element("invalidRows", JsonArray.serializer().descriptor)
        }

        override fun serialize(encoder: Encoder, value: BulkUpdateUsersResponse) {
            // The body is written as a raw JSON element, so non-JSON encoders are rejected with an
            // IllegalStateException.
            val output = encoder as? JsonEncoder
                ?: error("Expected JsonOutput")

            val jsonElements = buildJsonObject {
                // Example: validRows = 3 is written as "validRows": [{}, {}, {}].
                put("validRows", JsonArray(List(value.validRows) { JsonObject(emptyMap()) }))
                put("invalidRows", JsonArray(List(value.invalidRows) { JsonObject(emptyMap()) }))
            }

            output.encodeJsonElement(jsonElements)
        }

        override fun deserialize(decoder: Decoder): BulkUpdateUsersResponse {
            val input = decoder as? JsonDecoder
                ?: error("Expected JsonInput")

            // The whole body must be a JSON object; any other shape throws here.
            val jsonObject = input.decodeJsonElement().jsonObject

            // A missing key counts as 0 rows, but a key holding null or any non-array value makes
            // jsonArray throw.
            val validRowsArray = jsonObject["validRows"]?.jsonArray
            val validRows = validRowsArray?.size ?: 0
            val invalidRowsArray = jsonObject["invalidRows"]?.jsonArray
            val invalidRows = invalidRowsArray?.size ?: 0

            return BulkUpdateUsersResponse(validRows, invalidRows)
        }
    }
}
