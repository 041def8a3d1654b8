/*
 * Holds a payroll period for display, built directly or from a PayrollDM, and turns its start and
 * end dates into times set to a given work-day start. getPayrollStart and getPayrollEnd each fix
 * one date to that time, interval joins them, and toLegacyPayroll maps the period to the older
 * Payroll model.
 */
package com.valnotix.wiw.attendance.payroll

import com.valnotix.wiw.onboarding.positions.PositionVM
import com.valnotix.wiw.util.OpenForTesting
import com.cynovio.core.model.User
import com.cynovio.core.model.payroll.PayrollDM
import com.cynovio.core.model.payroll.legacy.Payroll
import com.cynovio.core.model.settings.PayrollSettings
import org.joda.time.DateTime
import org.joda.time.Interval
import org.joda.time.LocalTime

@OpenForTesting
data class PayrollVM(
        val id: Long,
        var startDate: DateTime? = null,
        var endDate: DateTime? = null,
        var isFinalized: Boolean,
        var isClosed: Boolean,
        var payrollHours: List<PayrollHourVM> = emptyList(),
        var users: List<User> = emptyList(),
        var positions: List<PositionVM> = emptyList(),
        var settings: PayrollSettings? = null
) {
    /**
     * Null finalized or closed flags on the domain model become false, and hours, users and
     * positions stay empty.
     */
    constructor(payrollDM: PayrollDM) : this(
            payrollDM.id,
            payrollDM.startDate,
            payrollDM.endDate,
            payrollDM.isFinalized == true,
            payrollDM.isClosed == true,
            settings = payrollDM.settings
    )

    fun interval(workDayStart: LocalTime): Interval? {
        // Null when either date is missing; spans the work-day adjusted start and end. Joda
        // throws if end precedes start.
        return if (getPayrollStart(workDayStart) != null &&
                getPayrollEnd(workDayStart) != null) {
            // With a 06:00 work-day start, start day 1 and end day 5 give 06:00 day 1 to 06:00 day
            // 5.
            Interval(getPayrollStart(workDayStart), getPayrollEnd(workDayStart))
        } else {
            null
        }
    }

    fun getPayrollStart(workDayStart: LocalTime = LocalTime.MIDNIGHT): DateTime? {
        return startDate?.withTime(workDayStart)
    }

    // A midnight work day start is moved back one second so the end stays on the end day
    fun getPayrollEnd(workDayStart: LocalTime = LocalTime.MIDNIGHT): DateTime? {
        // With the default midnight, end day 5 gives 23:59:59 on day 5.
        return endDate?.withTime(
                if (workDayStart == LocalTime.MIDNIGHT)
                    workDayStart.minusSeconds(1)
                else
                    workDayStart
        )
    }

    @Deprecated("Converts to the legacy Payroll model")
    fun toLegacyPayroll(): Payroll {
        return Payroll(
                id,
                startDate!!,
                endDate!!,
                isFinalized,
                isClosed
        )
    }
}
