/*
 * Models a serializable creation record in the attendance model, mapping snake_case JSON keys to
 * Joda DateTime fields through a custom serializer.
 */
package com.cynovio.core.model.attendance

import com.cynovio.core.util.serializers.DateTimeSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

/**
 * Only createdAt lacks a default, so decoding fails when created_at is missing; the name and both
 * times become null when their keys are absent.
 */
@Serializable
data class CreatedHistoryDM(
        @SerialName("created_by_full_name") val createdByFullName: String? = null,
        @SerialName("created_at") @Serializable(with = DateTimeSerializer::class) val createdAt: DateTime,
        @SerialName("start_time") @Serializable(with = DateTimeSerializer::class) val startTime: DateTime? = null,
        @SerialName("end_time") @Serializable(with = DateTimeSerializer::class) val endTime: DateTime? = null,
)
