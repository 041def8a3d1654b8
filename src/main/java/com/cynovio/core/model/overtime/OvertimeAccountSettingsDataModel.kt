/*
 * Carries three serializable overtime thresholds as Doubles, with no unit or range check in this
 * code.
 */
package com.cynovio.core.model.overtime

import kotlinx.serialization.Serializable

@Serializable
data class OvertimeAccountSettingsDataModel(
    val dailyDoubleOvertimeThreshold: Double,
    val dailyOvertimeThreshold: Double,
    val weeklyOvertimeThreshold: Double
)
