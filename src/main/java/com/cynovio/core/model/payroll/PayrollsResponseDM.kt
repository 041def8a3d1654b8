/*
 * Pairs a list of payrolls with the start and end timestamps that bound them.
 */
package com.cynovio.core.model.payroll

import com.cynovio.core.util.serializers.DateTimeSerializer
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

/**
 * Both bounds are Joda DateTime values, converted through DateTimeSerializer.
 */
@Serializable
data class PayrollsResponseDM(
    @Serializable(with = DateTimeSerializer::class)
    val start: DateTime,
    @Serializable(with = DateTimeSerializer::class)
    val end: DateTime,
    val payrolls: List<PayrollDM>,
)
