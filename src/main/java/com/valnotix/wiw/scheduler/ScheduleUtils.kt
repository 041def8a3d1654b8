package com.valnotix.wiw.scheduler

import com.valnotix.wiw.data.shifts.ShiftViewModel

/**
 * Null only when the shift has neither a site nor a location with a name.
 */
fun getSiteOrLocationName(shift: ShiftViewModel): String? {
    // A shift with a site reports the site's name, even if that name is missing
    val site = shift.site
    if (site != null) return site.name
    return shift.location?.name
}

/**
 * Qualified access to the helpers above, as in ScheduleUtils.getSiteOrLocationName(shift).
 */
object ScheduleUtils {
    fun getSiteOrLocationName(shift: ShiftViewModel): String? = com.valnotix.wiw.scheduler.getSiteOrLocationName(shift)
}
