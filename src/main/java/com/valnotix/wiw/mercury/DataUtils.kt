/*
 * Converts loosely typed Kotlin values to kotlinx.serialization JSON trees and back, and also
 * provides a camel-case helper and a UTC timestamp formatter. Any?.toJsonElement dispatches on
 * runtime type and recurses through the Map, Collection and Array overloads, which call back into
 * it for each element. toAnyOrNull walks a JSON tree the other way and hands each leaf to
 * toAnyValue. convertMapToJsonObject is a flat, stricter variant that accepts only a few scalar
 * types.
 */
package com.valnotix.wiw.mercury

import java.util.Locale
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

/**
 * Lowercases the first segment, then lowercases and capitalizes each later segment, so "HELLO big
 * world" becomes "helloBigWorld". A single segment only has its first character lowercased, so
 * "ABC" becomes "aBC".
 */
internal fun String.camelCase(delimiter: Char = ' '): String {
    val segments = split(delimiter).toMutableList()
    return when {
        segments.size == 0 -> this
        segments.size == 1 -> segments[0].decapitalize()
        else -> segments.let {
            val builder = StringBuilder()
            builder.append(segments.removeAt(0).lowercase(Locale.getDefault()))
            segments.forEach { builder.append(it.lowercase(Locale.getDefault()).capitalize()) }
            builder.toString()
        }
    }
}

/**
 * 'Z' is quoted, so it is printed as a literal: fields are converted to UTC before they are
 * rendered.
 */
val ISO_8601_FORMATTER: DateTimeFormatter = DateTimeFormat.forPattern("YYYY-MM-dd'T'HH:mm:ss.SSS'Z'")
        .withLocale(Locale.US)
        .withZoneUTC()

/**
 * Primitive arrays become lists and reuse the collection path; chars become one-character strings,
 * enums their toString text, and DateTime values UTC text from ISO_8601_FORMATTER. Any type not
 * listed throws IllegalStateException, even when it sits deep inside a map or list.
 */
internal fun Any?.toJsonElement(): JsonElement {
    return when (this) {
        null -> JsonNull
        is Map<*, *> -> this.toJsonElement()
        is Collection<*> -> this.toJsonElement()
        is ByteArray -> this.toList().toJsonElement()
        is CharArray -> this.map { it.toString() }.toJsonElement()
        is ShortArray -> this.toList().toJsonElement()
        is IntArray -> this.toList().toJsonElement()
        is LongArray -> this.toList().toJsonElement()
        is FloatArray -> this.toList().toJsonElement()
        is DoubleArray -> this.toList().toJsonElement()
        is BooleanArray -> this.toList().toJsonElement()
        is Array<*> -> this.toJsonElement()
        is Boolean -> JsonPrimitive(this)
        is Number -> JsonPrimitive(this)
        is String -> JsonPrimitive(this)
        is Enum<*> -> JsonPrimitive(this.toString())
        is DateTime -> JsonPrimitive(this.toString(ISO_8601_FORMATTER))
        else -> {
            throw IllegalStateException("Can't serialize unknown type: $this")
        }
    }
}

fun Map<String, Any>.convertMapToJsonObject(): JsonObject {
    // Values must be String, Long, Int, Boolean or DateTime, or IllegalArgumentException is
    // thrown. DateTime uses its own toString, so it keeps its zone offset instead of being
    // converted to UTC.
    val primitiveMap = mapValues { (key, value) ->
        when (value) {
            is String -> JsonPrimitive(value)
            is Long -> JsonPrimitive(value)
            is Int -> JsonPrimitive(value)
            is Boolean -> JsonPrimitive(value)
            is DateTime -> JsonPrimitive(value.toString())
            else -> throw IllegalArgumentException("Unsupported type: ${value::class}")
        }
    }
    return JsonObject(primitiveMap)
}

internal fun Map<*, *>.toJsonElement(): JsonElement {
    val mapBuilder = mutableMapOf<String, JsonElement>()
    // Each key is cast to String, so a map with any other key type fails with ClassCastException.
    forEach { k, v -> mapBuilder[k as String] = v.toJsonElement() }
    return JsonObject(mapBuilder)
}

internal fun Collection<*>.toJsonElement(): JsonElement {
    val list = map { it.toJsonElement() }
    return JsonArray(list)
}

internal fun Array<*>.toJsonElement(): JsonElement {
    val list = map { it.toJsonElement() }
    return JsonArray(list)
}

internal fun JsonElement.toAnyOrNull(): Any? {
    return when (this) {
        is JsonPrimitive -> this.toAnyValue()
        is JsonObject -> this.map { (k, v) -> k to v.toAnyOrNull() }.toMap()
        is JsonArray -> this.map { it.toAnyOrNull() }
        is JsonNull -> null
    }
}

private fun JsonPrimitive.toAnyValue(): Any? {
    val primitive = this
    val content = primitive.content

    // Order matters here. Quoted strings stay text even if they read "true" or "12". A number
    // takes the narrowest type that parses, so "42" is Int, "3000000000" is Long and "1.5" is
    // Double.
    return when {
        primitive.isString -> content // String
        // An unquoted null, including JsonNull, which is itself a JsonPrimitive, gives null here.
        content.equals("null", ignoreCase = true) -> null
        content.equals("true", ignoreCase = true) -> true
        content.equals("false", ignoreCase = true) -> false
        content.toIntOrNull() != null -> content.toInt() // Int
        content.toLongOrNull() != null -> content.toLong() // Long
        content.toDoubleOrNull() != null -> content.toDouble() // Double
        else -> throw Exception("Error parsing json：$content")
    }
}
