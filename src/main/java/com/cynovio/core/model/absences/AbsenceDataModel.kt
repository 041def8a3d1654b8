/*
 * Holds one absence recorded against a shift, with its timing, optional site and position, notes,
 * actions and audit fields, in a form kotlinx.serialization can encode and decode.
 */
package com.cynovio.core.model.absences

import com.cynovio.core.util.serializers.DateTimeSerializer
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

/**
 * Joda DateTime has no built-in kotlinx serializer, so each timestamp names DateTimeSerializer; on
 * decode, a missing siteId or positionId becomes null and missing notes become empty, while every
 * other field must be present.
 */
@Serializable
data class AbsenceDataModel(
    val id: Long,
    val accountId: Long,
    val userId: Long,
    val shiftId: Long,
    @Serializable(with = DateTimeSerializer::class)
    val shiftStartTime: DateTime,
    @Serializable(with = DateTimeSerializer::class)
    val shiftEndTime: DateTime,
    val siteId: Long? = null,
    val positionId: Long? = null,
    val creatorId: Long,
    val notes: String? = "",
    val actions: List<AbsenceActionDataModel>,
    @Serializable(with = DateTimeSerializer::class)
    val createdAt: DateTime,
    val updatedBy: Long,
    @Serializable(with = DateTimeSerializer::class)
    val updatedAt: DateTime,
    val isDeleted: Boolean,
)
