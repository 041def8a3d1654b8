/*
 * Carries one position's hours for a given payroll and user. The six hour values are passed up to
 * BasePayrollPositionSummary, which provides the calculateTotalHours and calculateOtHours results
 * the adapter displays.
 */
package com.valnotix.wiw.attendance.payroll.read

import com.valnotix.wiw.attendance.payroll.PayrollVM
import com.valnotix.wiw.onboarding.positions.PositionVM
import com.cynovio.core.model.User

data class PayrollPositionSummaryBean(
    val payroll: PayrollVM,
    val user: User,
    val position: PositionVM,
    override val regularHours: Double,
    override val otHours: Double,
    override val doubleOtHours: Double,
    override val ptoHours: Double,
    override val holidayHours: Double,
    override val sickHours: Double,
) : BasePayrollPositionSummary(
    regularHours,
    otHours,
    doubleOtHours,
    ptoHours,
    holidayHours,
    sickHours
)
