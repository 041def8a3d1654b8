/*
 * Bundles one time entry and its id with the list of stats that go with it.
 */
package com.valnotix.wiw.attendance.timesheets.read

import com.valnotix.wiw.attendance.timesheets.model.UserTimeStatsVM
import com.valnotix.wiw.attendance.timesheets.model.UserTimeVM

data class TimeWithStats(val timeId: Long,
                         val time: UserTimeVM,
                         val stats: List<UserTimeStatsVM>)
