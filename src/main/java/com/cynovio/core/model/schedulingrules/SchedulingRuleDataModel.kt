/*
 * Serializable scheduling rule for a user, listing the shifts and dates it concerns.
 */
package com.cynovio.core.model.schedulingrules

import com.cynovio.core.util.serializers.DateTimeSerializer
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

@Serializable
data class SchedulingRuleDataModel(
    val userId: String,
    val name: String,
    val concernedShifts: List<String>,
    val concernedDates: List<@Serializable(with = DateTimeSerializer::class) DateTime>,
)
