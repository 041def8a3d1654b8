/*
 * Serializable summary pairing a name with user and shift counts.
 */
package com.cynovio.core.model.schedulingrules

import kotlinx.serialization.Serializable

@Serializable
data class SchedulingRulesSummary(
    val name: String,
    val users: Long,
    val shifts: Long,
)
