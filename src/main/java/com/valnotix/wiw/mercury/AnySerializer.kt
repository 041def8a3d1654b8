/*
 * Serializes untyped values through JsonElement. A value is turned into a JsonElement before
 * encoding, and decoded JSON is turned back into a plain value or null.
 */
package com.valnotix.wiw.mercury

import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonElement

object AnySerializer : KSerializer<Any?> {
	
	private val delegateSerializer = JsonElement.serializer()
	
	/**
	 * Reusing the delegate's descriptor makes this serializer report the same structure as
	 * JsonElement.
	 */
	override val descriptor = delegateSerializer.descriptor
	
	override fun serialize(encoder: Encoder, value: Any?) {
		val element = value.toJsonElement()
		encoder.encodeSerializableValue(delegateSerializer, element)
	}
	
	override fun deserialize(decoder: Decoder): Any? {
		val element = decoder.decodeSerializableValue(delegateSerializer)
		return element.toAnyOrNull()
	}
}
