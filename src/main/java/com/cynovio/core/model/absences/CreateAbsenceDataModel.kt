/*
 * Holds the data for creating an absence on one shift; the two Joda DateTime shift bounds are
 * serialized with DateTimeSerializer.
 */
package com.cynovio.core.model.absences

import com.cynovio.core.util.serializers.DateTimeSerializer
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

/**
 * The shift times name a custom serializer because kotlinx.serialization has no built-in
 * serializer for Joda DateTime.
 */
@Serializable
data class CreateAbsenceDataModel(
    val userId: String,
    val shiftId: String,
    @Serializable(with = DateTimeSerializer::class)
    val shiftStartTime: DateTime,
    @Serializable(with = DateTimeSerializer::class)
    val shiftEndTime: DateTime,
    val locationId: String,
    val siteId: String?,
    val positionId: String?,
    val creatorId: String,
    val notes: String?
)
