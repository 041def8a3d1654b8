package com.cynovio.core.util.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * A KSerializer which allows delegating the deserialization/serialization to a different serializer.
 */
abstract class DelegateSerializer(private val delegate: KSerializer<Any?>) : KSerializer<Any?> {
    /**
     * Final, so every subclass keeps the delegate's wire shape.
     */
    final override val descriptor: SerialDescriptor = delegate.descriptor

    protected abstract fun deserialize(value: Any?): Any?

    protected abstract fun serialize(value: Any?): Any?

    final override fun deserialize(decoder: Decoder): Any? {
        // The delegate decodes first, then the subclass maps the result.
        return this.deserialize(delegate.deserialize(decoder))
    }

    final override fun serialize(encoder: Encoder, value: Any?) {
        // The subclass maps first, then the delegate encodes the result.
        return delegate.serialize(encoder, this.serialize(value))
    }
}
