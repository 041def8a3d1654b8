/*
 * Serializable payload pairing user ids and a time window with two shift lists.
 */
package com.cynovio.core.model.schedulingrules

import com.cynovio.core.util.serializers.DateTimeSerializer
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

/**
 * Joda DateTime lacks a built-in kotlinx serializer, hence DateTimeSerializer on start and end.
 */
@Serializable
data class ShiftSchedulingRuleRequest(
  val userIds: List<String>,
  @Serializable(with = DateTimeSerializer::class) val start: DateTime,
  @Serializable(with = DateTimeSerializer::class) val end: DateTime,
  val shiftsToConsider: List<SchedulingRulesShiftDataModel>,
  val updatedShifts: List<SchedulingRulesShiftDataModel>
)
