/*
 * Holds one payroll hour record sent and received as JSON through kotlinx.serialization.
 */
package com.cynovio.core.model.payroll

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName maps the snake_case JSON keys onto these properties; only cashTips has a default, so
 * it alone may be missing and then decodes to null.
 */
@Serializable
data class PayrollHourDM(
    val id: Long,

    @SerialName("payroll_id")
    val payrollId: Long,

    val type: Int,

    @SerialName("type_label")
    val typeLabel: String,

    @SerialName("user_id")
    val userId: Long,

    @SerialName("position_id")
    val positionId: Long,

    val hours: Float,

    val rate: Float,

    @SerialName("cash_tips")
    val cashTips: Float? = null,

    val total: Float
)
