/*
 * Serializable pairing of one shift id with its rule list.
 */
package com.cynovio.core.model.schedulingrules

import kotlinx.serialization.Serializable

@Serializable
data class ShiftSchedulingRulesDataModel(
  val shiftId: String,
  val rules: List<SchedulingRuleDataModel>
)
