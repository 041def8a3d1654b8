/*
 * Wraps the current payroll, weekly hour and wage statistics, and the on-demand pay model; the raw
 * statistics stay private and are exposed only as a count and a date-sorted list.
 */
package com.valnotix.wiw.attendance.paystubs

import com.valnotix.wiw.attendance.payroll.PayrollVM
import com.valnotix.wiw.ondemandpay.OnDemandPayVM
import com.cynovio.core.model.myhours.HourWageStats
import com.cynovio.core.model.myhours.HourWageStatsResponse
import org.joda.time.DateTime

data class HoursVM(
        val currentPayroll: PayrollVM?,
        private val hourWageStats: HourWageStatsResponse?,
        val onDemandPayVM: OnDemandPayVM?
) {
    val numDataPoints: Int
        get() = hourWageStats?.weeks?.size ?: 0

    /**
     * Recomputed and re-sorted on every read, oldest week first by parsed identifier; a null
     * response or week list yields an empty list.
     */
    val weeks: List<HourWageStats>
        get() = hourWageStats?.weeks
                ?.sortedBy { DateTime(it.identifier) } ?: emptyList()
}
