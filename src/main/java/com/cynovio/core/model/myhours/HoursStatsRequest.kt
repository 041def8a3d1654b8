/*
 * Carries a users string and a start-to-end time range as a kotlinx-serializable payload.
 */
package com.cynovio.core.model.myhours

import com.cynovio.core.util.serializers.DateTimeSerializer
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

/**
 * kotlinx has no built-in serializer for Joda DateTime, so both timestamps name
 * DateTimeSerializer.
 */
@Serializable
data class HoursStatsRequest(
    val users: String,
    @Serializable(with = DateTimeSerializer::class)
    val start: DateTime,
    @Serializable(with = DateTimeSerializer::class)
    val end: DateTime,
)
