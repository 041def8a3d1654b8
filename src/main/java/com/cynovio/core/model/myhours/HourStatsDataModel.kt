/*
 * Serializable record of one user's time span that splits worked time into regular, daily
 * overtime, weekly overtime and daily double-overtime amounts, with optional pay rates.
 */
package com.cynovio.core.model.myhours

import com.cynovio.core.util.serializers.DateTimeSerializer
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

/**
 * The Joda DateTime fields go through DateTimeSerializer, and fields with null defaults may be
 * absent from the input.
 */
@Serializable
data class HourStatsDataModel (
    val id: Long,
    @Serializable(with = DateTimeSerializer::class)
    val start: DateTime,
    @Serializable(with = DateTimeSerializer::class)
    val end: DateTime? = null,
    val userId: Long,
    val positionId: Long? = null,
    val locationId: Long? = null,
    val siteId: Long? = null,
    val regular: Double,
    val dailyOt: Double,
    val weeklyOt: Double,
    val dailyDoubleOt: Double,
    val breakTime: Int,
    val hourlyRate: Double? = null,
    val otRate: Double? = null,
    val doubleOtRate: Double? = null,
)
