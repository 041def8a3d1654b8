/*
 * Serializable pairing of one user id with that user's list of scheduling rules.
 */
package com.cynovio.core.model.schedulingrules

import kotlinx.serialization.Serializable

@Serializable
data class UserSchedulingRulesDataModel(
    val userId: String,
    val rules: List<SchedulingRuleDataModel>
)
