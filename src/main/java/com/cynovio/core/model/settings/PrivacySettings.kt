/*
 * Holds one enabled flag, decoded through BooleanIntDeserializer.
 */
package com.cynovio.core.model.settings

import android.os.Parcelable
import com.cynovio.core.util.serializers.BooleanIntDeserializer
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * As a plain class rather than a data class, it compares by identity and has no copy.
 */
@Serializable
@Parcelize
class PrivacySettings(
    @Serializable(with = BooleanIntDeserializer::class)
    val enabled: Boolean,
) : Parcelable
