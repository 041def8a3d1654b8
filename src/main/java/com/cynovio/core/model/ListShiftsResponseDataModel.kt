/*
 * Carries a shift listing as a start and end DateTime plus its shifts and shift chains, mapped by
 * kotlinx.serialization.
 */
package com.cynovio.core.model

import com.cynovio.core.util.serializers.DateTimeSerializer
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

/**
 * DateTimeSerializer is named per field because kotlinx.serialization has no built-in serializer
 * for Joda DateTime.
 */
@Serializable
data class ListShiftsResponseDataModel(
    @Serializable(DateTimeSerializer::class)
    val start: DateTime,
    @Serializable(DateTimeSerializer::class)
    val end: DateTime,
    val shifts: List<ShiftDataModel>,
    val shiftchains: List<ShiftchainDataModel>,
)
