package com.cynovio.core.model

import com.cynovio.core.util.serializers.LocalTimeSerializer
import kotlinx.serialization.Serializable
import org.joda.time.LocalTime

/**
 * Body for a shift template made by the guided schedule: times, position and break only.
 */
@Serializable
data class CreateGSSShiftTemplateRequest(
    val account_id: Long,
    @Serializable(with = LocalTimeSerializer::class)
    val start_time: LocalTime,
    @Serializable(with = LocalTimeSerializer::class)
    val end_time: LocalTime,
    val position_id: Long,
    val break_time: Float
)
