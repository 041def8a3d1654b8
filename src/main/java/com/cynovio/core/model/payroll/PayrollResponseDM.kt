/*
 * Holds one payroll with its hour entries and optional users and positions.
 */
package com.cynovio.core.model.payroll

import com.cynovio.core.model.PositionDataModel
import com.cynovio.core.model.User
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Omitted users or positions keys decode to null; JSON key payrollhours fills payrollHours.
 */
@Serializable
data class PayrollResponseDM(
    val payroll: PayrollDM,
    @SerialName("payrollhours")
    val payrollHours: List<PayrollHourDM>,
    val users: List<User>? = null,
    val positions: List<PositionDataModel>? = null
)
