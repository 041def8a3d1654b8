/*
 * Holds one user's overtime hour data keyed by day and by week, plus an id and maxHours.
 */
package com.cynovio.core.model.overtime

import com.cynovio.core.util.serializers.DateTimeSerializer
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

/**
 * Both maps' DateTime keys go through DateTimeSerializer.
 */
@Serializable
data class OvertimeUserDataModel(
    val days: Map<@Serializable(with = DateTimeSerializer::class) DateTime, OvertimeHoursDataModel>,
    val id: Long,
    val maxHours: Double,
    val weeks: Map<@Serializable(with = DateTimeSerializer::class) DateTime, OvertimeHoursDataModel>
)
