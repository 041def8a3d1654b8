/*
 * Holds one availability entry read from or written as snake_case JSON by kotlinx.serialization,
 * turning each Joda DateTime through DateTimeSerializer and carrying a list of
 * AvailabilityEventRangeDataModel items in events.
 */
package com.cynovio.core.model.availability

import com.cynovio.core.util.serializers.DateTimeSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

/**
 * No property has a default, so with default Json settings every key must be present when
 * decoding; only notes, recurrence and recurrence_end may hold null.
 */
@Serializable
data class AvailabilityEventDataModel(
    val id: Long,
    @SerialName("account_id") val accountId: Long,
    @SerialName("user_id") val userId: Long,
    @SerialName("login_id") val loginId: String,
    val type: Int,
    @SerialName("start_time")
    @Serializable(DateTimeSerializer::class)
    val startTime: DateTime,
    @SerialName("end_time")
    @Serializable(DateTimeSerializer::class)
    val endTime: DateTime,
    @SerialName("all_day") val allDay: Boolean,
    val notes: String?,
    val recurrence: String?,
    @SerialName("recurrence_end")
    @Serializable(DateTimeSerializer::class)
    val recurrenceEnd: DateTime?,
    @SerialName("created_at")
    @Serializable(DateTimeSerializer::class)
    val createdAt: DateTime,
    @SerialName("updated_at")
    @Serializable(DateTimeSerializer::class)
    val updatedAt: DateTime,
    val events: List<AvailabilityEventRangeDataModel>,
)
