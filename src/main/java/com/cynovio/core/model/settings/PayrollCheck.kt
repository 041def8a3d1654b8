/*
 * Holds two flags read from serialized settings, which can be passed between Android components
 * through Parcelable.
 */
package com.cynovio.core.model.settings

import android.os.Parcelable
import com.cynovio.core.util.serializers.BooleanIntDeserializer
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both flags decode through BooleanIntDeserializer, and only isOnboarded reads from a renamed key,
 * is_onboarded.
 */
@Serializable
@Parcelize
data class PayrollCheck(
    @Serializable(with = BooleanIntDeserializer::class)
    val enabled: Boolean,

    @Serializable(with = BooleanIntDeserializer::class)
    @SerialName("is_onboarded")
    val isOnboarded: Boolean
) : Parcelable
