/*
 * A named hours entry, optionally flagged as having no position.
 */
package com.valnotix.wiw.attendance.payroll.read

data class PayrollDetailSummaryBean(
    val name: String,
    val hours: Double,
    val isNoPositionBean: Boolean = false
)
