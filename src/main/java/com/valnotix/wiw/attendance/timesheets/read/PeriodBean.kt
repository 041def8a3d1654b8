/*
 * Groups everything for one date in a payroll period: the payroll start and end, time entries with
 * their stats, shift breaks and time-off requests.
 */
package com.valnotix.wiw.attendance.timesheets.read

import com.valnotix.wiw.requests.RequestVM
import com.valnotix.wiw.shiftbreaks.ShiftBreakVM
import org.joda.time.DateTime
import org.joda.time.LocalDate

data class PeriodBean(val date: LocalDate,
                      val payrollStart: DateTime,
                      val payrollEnd: DateTime,
                      val userTimes: List<TimeWithStats>,
                      val breaks: List<ShiftBreakVM>,
                      val requests: List<RequestVM.TimeOffRequestVM>)
