/*
 * Carries the data for creating a time-off request, with snake_case JSON keys and Joda DateTime
 * values converted by DateTimeSerializer.
 */
package com.cynovio.core.model

import com.cynovio.core.util.serializers.DateTimeSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

/**
 * hours and paid have no default, so by default both keys must appear when decoding, with hours
 * allowed to be null.
 */
@Serializable
data class CreateTimeOffRequestDataModel(
    val hours: Double?,
    @Serializable(with = DateTimeSerializer::class)
    @SerialName("start_time")
    val startTime: DateTime,
    @Serializable(with = DateTimeSerializer::class)
    @SerialName("end_time")
    val endTime: DateTime,
    @SerialName("user_id")
    val userId: Long,
    val type: TimeOffRequestType? = null,
    @SerialName("type_id")
    val typeId: Long? = null,
    val paid: Boolean,
    val message: String? = null,
)
