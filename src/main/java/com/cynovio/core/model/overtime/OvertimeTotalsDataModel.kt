/*
 * Serializable hour totals as Doubles with no defaults, so decoding fails when any of the five
 * fields is missing.
 */
package com.cynovio.core.model.overtime

import kotlinx.serialization.Serializable

@Serializable
data class OvertimeTotalsDataModel(
    val doubleOvertimeHours: Double,
    val overtimeHours: Double,
    val regularHours: Double,
    val totalHours: Double,
    val weeklyOvertimeHours: Double,
)
