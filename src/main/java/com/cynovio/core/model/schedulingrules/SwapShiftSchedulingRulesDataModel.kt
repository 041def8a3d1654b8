package com.cynovio.core.model.schedulingrules

import kotlinx.serialization.Serializable

/**
 * The rules one offered shift would break, for the user dropping the swapped shift and for the
 * user taking it.
 */
@Serializable
data class SwapShiftSchedulingRulesDataModel(
    val swapShiftId: String,
    val dropperRules: List<SchedulingRuleDataModel>? = null,
    val swapperRules: List<SchedulingRuleDataModel>? = null
)
