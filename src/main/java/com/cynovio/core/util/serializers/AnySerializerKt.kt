/*
 * Converts between plain Kotlin values and kotlinx JSON trees for AnySerializer. toJsonElement
 * recurses through maps, collections and arrays, turning map keys into strings, enums into their
 * toString text and Joda DateTime into ISO_8601_FORMATTER text. toAnyOrNull walks a tree back into
 * maps, lists and primitives, with toAnyValue choosing each primitive's type from its raw content.
 */
package com.cynovio.core.util.serializers

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

import org.joda.time.DateTime

/** Convert any object into its JSON tree representation. */
fun Any?.toJsonElement(): JsonElement = when (this) {
    // Primitive arrays are first turned into lists so they reuse the Collection branch; any type
    // not listed here reaches the else branch and throws IllegalStateException through error.
    null -> JsonNull
    is Map<*, *> -> JsonObject(this.entries.associate { it.key.toString() to it.value.toJsonElement() })
    is Collection<*> -> JsonArray(this.map { it.toJsonElement() })
    is ByteArray -> this.toList().toJsonElement()
    is CharArray -> this.toList().toJsonElement()
    is ShortArray -> this.toList().toJsonElement()
    is IntArray -> this.toList().toJsonElement()
    is LongArray -> this.toList().toJsonElement()
    is FloatArray -> this.toList().toJsonElement()
    is DoubleArray -> this.toList().toJsonElement()
    is BooleanArray -> this.toList().toJsonElement()
    is Array<*> -> JsonArray(this.map { it.toJsonElement() })
    is Boolean -> JsonPrimitive(this)
    is Number -> JsonPrimitive(this)
    is String -> JsonPrimitive(this)
    is Enum<*> -> JsonPrimitive(this.toString())
    is DateTime -> JsonPrimitive(this.toString(ISO_8601_FORMATTER))
    else -> error("Can't serialize unknown type: $this")
}

/** Convert a JSON tree representation into plain Kotlin values (maps, lists and primitives). */
internal fun JsonElement.toAnyOrNull(): Any? = when (this) {
    is JsonNull -> null
    is JsonPrimitive -> this.toAnyValue()
    is JsonObject -> this.entries.associate { it.key to it.value.toAnyOrNull() }
    is JsonArray -> this.map { it.toAnyOrNull() }
}

/** Attempt to extract the most appropriate primitive value from a JSON primitive. */
private fun JsonPrimitive.toAnyValue(): Any? {
    // Numbers are tried as Int, then Long, then Double, so 42 becomes an Int, 3000000000 exceeds
    // the Int range and becomes a Long, and 1.5 becomes a Double; anything else throws.
    val value = this.content
    // A quoted "true" or "42" stays a String; only unquoted content is checked for null, booleans
    // or numbers.
    return if (this.isString) value // considered a string if quoted
    else if (value.equals("null", ignoreCase = true)) null
    else if (value.equals("true", ignoreCase = true)) true
    else if (value.equals("false", ignoreCase = true)) false
    else value.toIntOrNull()
        ?: value.toLongOrNull()
        ?: value.toDoubleOrNull()
        ?: throw Exception("Error parsing json：$value")
}
