/*
 * Holds one clock-out history entry as an immutable value that kotlinx.serialization converts to
 * and from its serialized form.
 */
package com.cynovio.core.model.attendance

import com.cynovio.core.model.punches.AlertType
import com.cynovio.core.model.punches.MethodType
import com.cynovio.core.util.serializers.AlertTypeSerializer
import com.cynovio.core.util.serializers.DateTimeSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

@Serializable
data class ClockOutHistoryDM(
    val type: Type,
    @SerialName("method_name")
    val methodName: MethodType,
    @SerialName("alert_type")
    @Serializable(AlertTypeSerializer::class)
    val alertType: AlertType,
    val latitude: Double,
    val longitude: Double,

    @Serializable(DateTimeSerializer::class)
    val time: DateTime,

    @SerialName("created_by_full_name")
    val createdByFullName: String? = null,

    @SerialName("shift_start_time")
    @Serializable(DateTimeSerializer::class)
    val shiftStartTime: DateTime? = null,

    @SerialName("shift_end_time")
    @Serializable(DateTimeSerializer::class)
    val shiftEndTime: DateTime? = null,
)
