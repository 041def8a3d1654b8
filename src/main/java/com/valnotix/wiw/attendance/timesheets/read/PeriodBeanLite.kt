/*
 * Pairs a single date with an hours total held as a Double.
 */
package com.valnotix.wiw.attendance.timesheets.read

import org.joda.time.LocalDate

data class PeriodBeanLite(val date: LocalDate,
                          val hours: Double)
