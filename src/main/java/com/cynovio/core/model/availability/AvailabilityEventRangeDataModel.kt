/*
 * Holds a start and end Joda DateTime as a kotlinx-serializable pair.
 */
package com.cynovio.core.model.availability

import com.cynovio.core.util.serializers.DateTimeSerializer
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

/**
 * Both fields name DateTimeSerializer because kotlinx.serialization has no built-in serializer for
 * Joda DateTime.
 */
@Serializable
data class AvailabilityEventRangeDataModel(
    @Serializable(DateTimeSerializer::class)
    val start: DateTime,
    @Serializable(DateTimeSerializer::class)
    val end: DateTime
)
