/*
 * A list of rule entries, each one for a single offered shift.
 */
package com.cynovio.core.model.schedulingrules

import kotlinx.serialization.Serializable

@Serializable
data class SwapShiftSchedulingRulesResponse(
    val data: List<SwapShiftSchedulingRulesDataModel>
)
