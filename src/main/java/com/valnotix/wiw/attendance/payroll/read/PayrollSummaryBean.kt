/*
 * Holds one user's payroll summary: regular and other hours, their total, a labor amount and a
 * multiple-positions flag.
 */
package com.valnotix.wiw.attendance.payroll.read

import com.cynovio.core.model.User

data class PayrollSummaryBean(
    val user: User,
    val userWorkedMultiplePositions: Boolean,
    val regularHours: Double,
    val otherHours: Double,
    val totalHours: Double,
    val labor: Float
)
