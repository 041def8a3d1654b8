/*
 * Serializable request naming users, a time window and their updated shifts.
 */
package com.cynovio.core.model.schedulingrules

import com.cynovio.core.util.serializers.DateTimeSerializer
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

/**
 * Joda DateTime lacks a built-in kotlinx serializer, hence DateTimeSerializer on both bounds.
 */
@Serializable
data class UserSchedulingRulesRequest(
    val userIds: List<String>,
    @Serializable(with = DateTimeSerializer::class)
    val start: DateTime,
    @Serializable(with = DateTimeSerializer::class)
    val end: DateTime,
    val updatedShifts: List<SchedulingRulesShiftDataModel>
)
