/*
 * Serializable proposed shift: start and end times of day plus a position id.
 */
package com.cynovio.core.model

import com.cynovio.core.util.serializers.LocalTimeSerializer
import kotlinx.serialization.Serializable
import org.joda.time.LocalTime

@Serializable
data class ProposedShiftTemplateDM(
    @Serializable(LocalTimeSerializer::class)
    val startTime: LocalTime,
    @Serializable(LocalTimeSerializer::class)
    val endTime: LocalTime,
    val positionId: Long,
)
