package com.cynovio.core.model.schedulingrules

import kotlinx.serialization.Serializable

/**
 * The users who could take the swapped shift, whose id travels in the path.
 */
@Serializable
data class SwapUserSchedulingRulesRequest(
    val userIds: List<String>
)
