/*
 * Holds one payroll period for kotlinx.serialization, mapping snake_case JSON keys to properties
 * and passing both dates through DateTimeSerializer as Joda DateTime values.
 */
package com.cynovio.core.model.payroll

import com.cynovio.core.model.settings.PayrollSettings
import com.cynovio.core.util.serializers.DateTimeSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

/**
 * id and settings have no defaults, so every constructor call must supply both.
 */
@Serializable
data class PayrollDM(
    val id:Long,
    @Serializable(with = DateTimeSerializer::class)
    @SerialName("start_date")
    var startDate:DateTime? = null,
    @Serializable(with = DateTimeSerializer::class)
    @SerialName("end_date")
    var endDate:DateTime? = null,
    @SerialName("is_finalized")
    var isFinalized:Boolean? = false,
    @SerialName("is_closed")
    var isClosed:Boolean? = false,
    var settings: PayrollSettings?,
)
