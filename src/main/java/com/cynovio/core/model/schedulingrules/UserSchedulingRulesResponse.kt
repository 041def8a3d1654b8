/*
 * Serializable response that wraps one scheduling-rules summary pair under a data field.
 */
package com.cynovio.core.model.schedulingrules

import kotlinx.serialization.Serializable

@Serializable
data class UserSchedulingRulesResponse(
    val data: UserSchedulingRulesSummaryPairDataModel
)
