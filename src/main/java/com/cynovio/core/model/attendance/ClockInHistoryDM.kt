/*
 * Describes one clock-in history entry for kotlinx serialization: type, method, alert type,
 * coordinates and time, plus an optional creator name and shift bounds.
 */
package com.cynovio.core.model.attendance

import com.cynovio.core.model.punches.AlertType
import com.cynovio.core.model.punches.MethodType
import com.cynovio.core.util.serializers.AlertTypeSerializer
import com.cynovio.core.util.serializers.DateTimeSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

/**
 * Joda DateTime and alertType go through the named custom serializers; the three nullable fields
 * default to null, so their keys may be missing when decoding.
 */
@Serializable
data class ClockInHistoryDM(
    val type: Type,
    @SerialName("method_name")
    val methodName: MethodType,
    @SerialName("alert_type")
    @Serializable(with = AlertTypeSerializer::class)
    val alertType: AlertType,
    val latitude: Double,
    val longitude: Double,
    @Serializable(with = DateTimeSerializer::class)
    val time: DateTime,
    @SerialName("created_by_full_name")
    val createdByFullName: String? = null,
    @SerialName("shift_start_time")
    @Serializable(with = DateTimeSerializer::class)
    val shiftStartTime: DateTime? = null,
    @SerialName("shift_end_time")
    @Serializable(with = DateTimeSerializer::class)
    val shiftEndTime: DateTime? = null
)
