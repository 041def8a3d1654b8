package com.cynovio.core.model.schedulingrules

import kotlinx.serialization.Serializable

/**
 * The shifts offered in exchange for the swapped shift, whose id travels in the path.
 */
@Serializable
data class SwapShiftSchedulingRulesRequest(
    val shiftIds: List<String>
)
