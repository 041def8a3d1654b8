/*
 * Serializable response that carries a list of scheduling rules grouped by user.
 */
package com.cynovio.core.model.schedulingrules

import kotlinx.serialization.Serializable

@Serializable
data class SwapUserSchedulingRulesResponse(
    val data: List<UserSchedulingRulesDataModel>
)
