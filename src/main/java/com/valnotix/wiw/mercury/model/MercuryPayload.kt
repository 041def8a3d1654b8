/*
 * Collects one named event as a data object: name, tag and meta are set at construction, and extra
 * keyed values go into a private map. Most setters camel-case their value before storing it.
 * Annotations are stored as encoded JSON text. Each instance gets its own random id and a UTC
 * timestamp.
 */
package com.valnotix.wiw.mercury.model

import com.valnotix.wiw.mercury.AnySerializer
import com.valnotix.wiw.mercury.ISO_8601_FORMATTER
import com.valnotix.wiw.mercury.camelCase
import com.valnotix.wiw.mercury.toJsonElement
import java.util.UUID
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

@Serializable
data class MercuryPayload(
    var name: String,
    var tag: String,
    var meta: MercuryMeta
) {
    /**
     * Values may be null; a key set to null stays in the map, unlike one passed to removeField.
     */
    private var fields: MutableMap<String, @Serializable(with = AnySerializer::class) Any?> = mutableMapOf()

    // The annotations key is always present, also after deserialization
    init {
        fields["annotations"] = null
    }

    val uuid: String = UUID.randomUUID().toString()
    /**
     * Formatted with ISO_8601_FORMATTER from the creation time in UTC, not the time of sending.
     */
    val timestamp: String = DateTime.now(DateTimeZone.UTC).toString(ISO_8601_FORMATTER)

    fun put(key: String, value: String?) {
        fields[key] = value
    }

    fun annotations(annotations: Map<String, Any?>) {
        // The map becomes a JsonElement and is then encoded to a String, so this field holds JSON
        // text rather than a nested object.
        fields["annotations"] = Json.encodeToString(
            JsonElement.serializer(),
            annotations.toJsonElement()
        )
    }

    fun removeField(fieldToRemove: String) {
        fields.remove(fieldToRemove)
    }

    internal fun name(eventName: String) {
        name = eventName
    }

    fun userRole(role: String?) {
        fields[USER_ROLE] = role?.camelCase()
    }

    fun screen(screen: String) {
        fields[SCREEN] = screen.camelCase()
    }

    fun screenView(screenView: String) {
        fields[SCREENVIEW] = screenView.camelCase()
    }

    fun appComponent(component: String) {
        // Stored unchanged, unlike the camel-cased setters.
        fields[APP_COMPONENT] = component
    }

    fun target(identifier: String) {
        fields[TARGET] = identifier.camelCase()
    }

    companion object {
        const val SCREEN = "screen"
        const val USER_ROLE = "userRole"
        const val SCREENVIEW = "screenView"
        const val APP_COMPONENT = "appComponent"
        const val TARGET = "target"
        const val ANNOTATIONS = "annotations"
    }
}
