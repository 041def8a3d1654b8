/*
 * Serializable holder that keeps a list of user rule models and a list of rule summaries together
 * as one pair.
 */
package com.cynovio.core.model.schedulingrules

import kotlinx.serialization.Serializable

@Serializable
data class UserSchedulingRulesSummaryPairDataModel(
    val users: List<UserSchedulingRulesDataModel>,
    val rules: List<SchedulingRulesSummary>
)
