/*
 * Describes one absence action: its type, who created it and when, and optional related ids.
 */
package com.cynovio.core.model.absences

import com.cynovio.core.util.serializers.DateTimeSerializer
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

/**
 * The three ids default to null, so decoding accepts input that leaves them out.
 */
@Serializable
data class AbsenceActionDataModel constructor(
    val actionType: AbsenceActionType,
    val createdBy: String,
    @Serializable(with = DateTimeSerializer::class)
    val createdAt: DateTime,
    val shiftId: String? = null,
    val requestId: String? = null,
    val swapId: String? = null
)
