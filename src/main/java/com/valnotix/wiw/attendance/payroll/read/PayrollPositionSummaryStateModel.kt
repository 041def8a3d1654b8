/*
 * Builds the rows of one user's payroll summary, split by position.
 * buildPayrollPositionSummaryDataList first keeps only the payroll hours whose userId matches
 * user. It then makes one row per position listed in the stats, one row for hours with no
 * position, and a closing totals row. The list is typed as Any, but the totals step casts each
 * earlier row to BasePayrollPositionSummary, so every row type added before it must extend that
 * type.
 */
package com.valnotix.wiw.attendance.payroll.read

import com.valnotix.wiw.attendance.payroll.PayrollVM
import com.valnotix.wiw.attendance.payroll.model.PayrollStatsResponseViewModel
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import com.cynovio.core.model.payroll.PayrollHourType
import org.joda.time.LocalTime

/**
 * Inputs for the summary; building the list reads them and never changes them.
 */
data class PayrollPositionSummaryStateModel(
    val payroll: PayrollVM,
    val user: User,
    val stats: PayrollStatsResponseViewModel,
    val currentUser: User,
    val account: Account,
    val workDayStart: LocalTime
) {

    /**
     * Returns position rows in the key order of stats.stats.positions, then at most one
     * no-position row, then the totals row. The totals row is always present and always last, so
     * with no matching hours the list is a single row of zeros.
     */
    fun buildPayrollPositionSummaryDataList(): List<Any> {
        val data = mutableListOf<Any>()

        // Get all hours for this user
        val allHours = payroll.payrollHours.filter { ph -> ph.userId == user.id }

        // Map to service positions in the totals
        val positionsMiniVMList = stats.positions
        // Keys are strings, so each one is compared with a position id after toString. A key with
        // no matching entry in stats.positions gets no row, and if ids repeat, the first match
        // wins.
        for (serviceKey in stats.stats.positions.keys) {

            val matchingPositionVM = positionsMiniVMList.firstOrNull { positionMiniVM ->
                positionMiniVM.id.toString() == serviceKey
            }

            matchingPositionVM?.let { positionVM ->
                val positionHours = allHours.filter { ph -> ph.positionId == positionVM.id }

                // Hours of every type count here, including types outside the six buckets below.
                val totalPositionHours = positionHours.map { ph -> ph.hours }.sum()
                // A position whose hours sum to zero or less gets no row. Example: 8 REGULAR and 2
                // OVERTIME hours total 10, giving a row of 8.0 regular, 2.0 overtime and 0.0 in
                // the rest.
                if (totalPositionHours > 0) {
                    val regularHours = positionHours.filter { ph -> ph.type == PayrollHourType.REGULAR }.map { ph -> ph.hours }.sum()
                    val otHours = positionHours.filter { ph -> ph.type == PayrollHourType.OVERTIME }.map { ph -> ph.hours }.sum()
                    val doubleOtHours = positionHours.filter { ph -> ph.type == PayrollHourType.DOUBLE_OVERTIME }.map { ph -> ph.hours }.sum()
                    val ptoHours = positionHours.filter { ph -> ph.type == PayrollHourType.PAID_TIMEOFF }.map { ph -> ph.hours }.sum()
                    val holidayHours = positionHours.filter { ph -> ph.type == PayrollHourType.HOLIDAY }.map { ph -> ph.hours }.sum()
                    val sickHours = positionHours.filter { ph -> ph.type == PayrollHourType.SICK }.map { ph -> ph.hours }.sum()

                    val payrollPositionSummaryBean = PayrollPositionSummaryBean(
                        payroll,
                        user,
                        matchingPositionVM,
                        regularHours.toDouble(),
                        otHours.toDouble(),
                        doubleOtHours.toDouble(),
                        ptoHours.toDouble(),
                        holidayHours.toDouble(),
                        sickHours.toDouble()
                    )

                    data.add(payrollPositionSummaryBean)
                }
            }
        }

        // A positionId of 0 marks hours tied to no position, and these share one combined row.
        // Hours for a nonzero position missing from the stats keys get no row at all.
        val noPositionHours = allHours.filter { ph -> ph.positionId == 0L }
        if (noPositionHours.isNotEmpty()) {
            val totalNoPositionHours = noPositionHours.map { ph -> ph.hours }.sum()
            if (totalNoPositionHours > 0.0f) {
                val noPositionRegularHours = allHours.filter { ph -> ph.positionId == 0L }
                    .filter { ph -> ph.type == PayrollHourType.REGULAR }
                    .map { ph -> ph.hours }.sum()

                val noPositionOTHours = allHours.filter { ph -> ph.positionId == 0L }
                    .filter { ph -> ph.type == PayrollHourType.OVERTIME }
                    .map { ph -> ph.hours }.sum()

                val noPositionDoubleOTHours = allHours.filter { ph -> ph.positionId == 0L }
                    .filter { ph -> ph.type == PayrollHourType.DOUBLE_OVERTIME }
                    .map { ph -> ph.hours }.sum()

                val noPositionPTOHours = allHours.filter { ph -> ph.positionId == 0L }
                    .filter { ph -> ph.type == PayrollHourType.PAID_TIMEOFF }
                    .map { ph -> ph.hours }.sum()

                val noPositionHolidayHours = allHours.filter { ph -> ph.positionId == 0L }
                    .filter { ph -> ph.type == PayrollHourType.HOLIDAY }
                    .map { ph -> ph.hours }.sum()

                val noPositionSickHours = allHours.filter { ph -> ph.positionId == 0L }
                    .filter { ph -> ph.type == PayrollHourType.SICK }
                    .map { ph -> ph.hours }.sum()

                val payrollNoPositionHoursBean = PayrollNoPositionHoursBean(
                    noPositionRegularHours.toDouble(),
                    noPositionOTHours.toDouble(),
                    noPositionDoubleOTHours.toDouble(),
                    noPositionPTOHours.toDouble(),
                    noPositionHolidayHours.toDouble(),
                    noPositionSickHours.toDouble()
                )

                data.add(payrollNoPositionHoursBean)
            }
        }

        // Sum totals
        val totalRegularHours = data.map { (it as BasePayrollPositionSummary).regularHours }.sum()
        val totalOtHours = data.map { (it as BasePayrollPositionSummary).otHours }.sum()
        val totalDoubleOtHours = data.map { (it as BasePayrollPositionSummary).doubleOtHours }.sum()
        val totalPtoHours = data.map { (it as BasePayrollPositionSummary).ptoHours }.sum()
        val totalHolidayHours = data.map { (it as BasePayrollPositionSummary).holidayHours }.sum()
        val totalSickHours = data.map { (it as BasePayrollPositionSummary).sickHours }.sum()

        // The sums above read data before this row is appended, so the totals cover only the
        // position and no-position rows and never include themselves.
        val payrollPositionTotalHoursBean = PayrollPositionTotalHoursBean(
            totalRegularHours,
            totalOtHours,
            totalDoubleOtHours,
            totalPtoHours,
            totalHolidayHours,
            totalSickHours
        )

        data.add(payrollPositionTotalHoursBean)

        return data
    }
}
