/*
 * The scheduling rules answer, as a list of rule entries.
 */
package com.cynovio.core.model.schedulingrules

import kotlinx.serialization.Serializable

@Serializable
data class ShiftSchedulingRulesResponse(
    val data: List<ShiftSchedulingRulesDataModel>
)
