/*
 * Lets a subclass serialize T by converting it to and from D, while the delegate does all of the
 * actual encoding and decoding.
 */
package com.cynovio.core.util.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * A KSerializer which allows delegating the deserialization/serialization to a different serializer.
 */
abstract class DelegateSerializer<T, D>(private val delegate: KSerializer<D>) : KSerializer<T> {
    /**
     * The descriptor is taken from the delegate, so the wire shape is that of D, not T.
     */
    final override val descriptor: SerialDescriptor = delegate.descriptor

    protected abstract fun deserialize(value: D): T

    protected abstract fun serialize(value: T): D

    /**
     * Decoding runs the delegate first and then the D-to-T conversion; both entry points are
     * final, so subclasses supply only the two conversions.
     */
    final override fun deserialize(decoder: Decoder): T {
        return this.deserialize(delegate.deserialize(decoder))
    }

    /**
     * Encoding runs in the opposite order: the T-to-D conversion first, then the delegate writes
     * the result.
     */
    final override fun serialize(encoder: Encoder, value: T) {
        return delegate.serialize(encoder, this.serialize(value))
    }
}
