/*
 * Holds one provider entry that Android can pass between components as a Parcelable and
 * kotlinx.serialization can encode and decode.
 */
package com.cynovio.core.model.settings

import android.os.Parcelable
import com.cynovio.core.util.serializers.BooleanIntDeserializer
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class Provider(
    @Serializable(with = BooleanIntDeserializer::class)
    val enabled: Boolean,
    val id: String,
    val name: String,
    @SerialName("payroll_provider")
    val payrollProvider: String?,
) : Parcelable
