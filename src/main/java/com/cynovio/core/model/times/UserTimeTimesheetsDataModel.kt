/*
 * Holds one record of user time data as an immutable value that kotlinx.serialization can encode
 * and decode; each Joda DateTime field goes through DateTimeSerializer, as the library has no
 * built-in serializer for that type.
 */
package com.cynovio.core.model.times

import com.cynovio.core.util.serializers.DateTimeSerializer
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

/**
 * Only id, userId, length and hourlyRate have no default, so decoding fails when any of them is
 * absent; a missing nullable field becomes null, and a missing modifiedBy becomes 0.
 */
@Serializable
data class UserTimeTimesheetsDataModel(
    val id: Long,
    val userId: Long,
    val creatorId: Long? = null,
    val positionId: Long? = null,
    val locationId: Long? = null,
    val siteId: Long? = null,
    val shiftId: Long? = null,
    @Serializable(with = DateTimeSerializer::class)
    val startTime: DateTime? = null,
    @Serializable(with = DateTimeSerializer::class)
    val endTime: DateTime? = null,
    @Serializable(with = DateTimeSerializer::class)
    val roundedStartTime: DateTime? = null,
    @Serializable(with = DateTimeSerializer::class)
    val roundedEndTime: DateTime? = null,
    val notes: String? = null,
    val length: Float,
    val roundedLength: Float? = null,
    val hourlyRate: Double,
    val alertType: Int? = null,
    val isApproved: Boolean? = null,
    val modifiedBy: Long = 0,
    val cashTips: String? = null,
    @Serializable(with = DateTimeSerializer::class)
    val updatedAt: DateTime? = null,
    @Serializable(with = DateTimeSerializer::class)
    val createdAt: DateTime? = null,
    @Serializable(with = DateTimeSerializer::class)
    val splitTime: DateTime? = null
)
