/*
 * Converts a map of tasks to and from one JSON object whose keys are the map's keys and whose
 * values are objects with name, order and id fields. Both directions pass through
 * JsonObject.serializer(), which needs a JSON encoder or decoder.
 */
package com.cynovio.core.model.tasks

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.putJsonObject

object TaskDMSerializer : KSerializer<Map<String, TaskDM>> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("taskDM", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): Map<String, TaskDM> {
        val map = decoder.decodeSerializableValue(JsonObject.serializer())
        val tasksMap = mutableMapOf<String, TaskDM>()
        map.forEach { (key: String, element: JsonElement) ->
            val jsonObject = element.jsonObject
            val task = TaskDM(
                name = jsonObject.getValue("name").jsonPrimitive.content,
                order = jsonObject.getValue("order").jsonPrimitive.content.toInt(),
                id = jsonObject.getValue("id").jsonPrimitive.content,
            )
            // The outer key becomes the map key and is not checked against the task's id.
            tasksMap[key] = task
        }
        return tasksMap
    }

    override fun serialize(encoder: Encoder, value: Map<String, TaskDM>) {
        val jsonObject = buildJsonObject {
            value.forEach { (key: String, value: TaskDM) ->
                putJsonObject(key) {
                    put("name", JsonPrimitive(value.name))
                    put("order", JsonPrimitive(value.order))
                    put("id", JsonPrimitive(value.id))
                }
            }
        }
        encoder.encodeSerializableValue(JsonObject.serializer(), jsonObject)
    }
}
