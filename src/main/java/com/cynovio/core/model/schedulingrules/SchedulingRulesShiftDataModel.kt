/*
 * Holds one user's shift at a position and location within an account.
 */
package com.cynovio.core.model.schedulingrules

import com.cynovio.core.util.serializers.DateTimeSerializer
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

/**
 * Joda DateTime has no built-in kotlinx encoding, so both times use DateTimeSerializer.
 */
@Serializable
data class SchedulingRulesShiftDataModel(
    val id: String,
    val accountId: String,
    @Serializable(with = DateTimeSerializer::class) val startTime: DateTime,
    @Serializable(with = DateTimeSerializer::class) val endTime: DateTime,
    val positionId: String,
    val locationId: String,
    val userId: String,
)
