/*
 * Flattens Ktor parameters or a JSON object into a string MultiMap, keeping every value of a
 * repeated parameter.
 */
package com.twilio.twilsock.util

import io.ktor.http.ParametersBuilder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive

fun ParametersBuilder.toMultiMap(): MultiMap<String, String> {
    val result = MultiMap<String, String>()
    entries().forEach { (key, values) ->
        result.putAll(key, values)
    }
    return result
}

fun JsonObject.toMultiMap(): MultiMap<String, String> {
    val result = MultiMap<String, String>()
    // Values must be JSON primitives; an object or array makes jsonPrimitive throw.
    entries.forEach { (key, value) ->
        result[key] = value.jsonPrimitive.content
    }
    return result
}
