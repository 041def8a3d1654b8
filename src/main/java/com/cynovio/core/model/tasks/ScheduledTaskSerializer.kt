/*
 * Converts between a JSON object keyed by scheduled task id and a map of ScheduledTask values.
 * Decoding reads completedAt, completedByUserId and shiftId from each entry's object. Encoding
 * writes the same three keys, with completedAt formatted in UTC.
 */
package com.cynovio.core.model.tasks

import java.util.Locale

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.putJsonObject

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

object ScheduledTaskSerializer : KSerializer<Map<String, ScheduledTask>> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("scheduledTasks", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): Map<String, ScheduledTask> {
        // Decoding through JsonObject's serializer works only when the decoder belongs to the
        // kotlinx Json format.
        val input = decoder.decodeSerializableValue(JsonObject.serializer())

        val result = mutableMapOf<String, ScheduledTask>()

        input.forEach { (scheduledTaskId, task) ->
            val newScheduledTaskId = scheduledTaskId

            // jsonObject throws if an entry's value is not a JSON object, so one such entry fails
            // the whole decode.
            task.jsonObject.apply {
                // An unparsable completion date falls back to the current time
                val completedAt: DateTime? = try {
                    get("completedAt")?.jsonPrimitive?.contentOrNull?.let {  DateTime(it) }
                } catch (e: Throwable) {
                    DateTime.now()
                }

                // A missing or JSON-null user or shift id becomes null, but an object or array
                // there throws from jsonPrimitive.
                result[newScheduledTaskId] = ScheduledTask(completedAt,
                        get("completedByUserId")?.jsonPrimitive?.contentOrNull,
                        get("shiftId")?.jsonPrimitive?.contentOrNull)

            }
        }

        return result
    }

    override fun serialize(encoder: Encoder, value: Map<String, ScheduledTask>) {
        encoder.encodeSerializableValue(JsonObject.serializer(), buildJsonObject {
            value.forEach { entry ->
                val scheduledTaskId = entry.key
                val scheduledTaskToWrite = entry.value
                // withZoneUTC converts each time to UTC before formatting, so the literal 'Z'
                // suffix matches the written value.
                val formatter = DateTimeFormat.forPattern("YYYY-MM-dd'T'HH:mm:ss.SSS'Z'")
                        .withLocale(Locale.US).withZoneUTC()

                putJsonObject(scheduledTaskId) {
                    // A null completedAt is written as a JSON null, not left out.
                    put("completedAt", JsonPrimitive(value = scheduledTaskToWrite.completedAt?.toString(formatter)))

                    put("completedByUserId", JsonPrimitive(value = scheduledTaskToWrite.completedByUserId))
                    put("shiftId", JsonPrimitive(value = scheduledTaskToWrite.shiftId))
                }
            }
        })
    }
}
