package com.valnotix.wiw.scheduler.schedule

import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.valnotix.wiw.util.getAppropriateTimeZoneFor
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import com.cynovio.core.util.ShiftListable
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import java.util.ArrayList
import java.util.NavigableMap
import java.util.TreeMap

/**
 * Groups listables by start of day in ascending day order, keeping only days from startOfWeek to
 * endOfWeek inclusive.
 */
fun ShiftListableHolder.toListablesByDateMap(
    startOfWeek: DateTime,
    endOfWeek: DateTime,
    includeAvailability: Boolean,
    includeTimeOff: Boolean,
    account: Account,
    user: User
): NavigableMap<DateTime, ArrayList<ShiftListable>> {
    val listables = ArrayList<ShiftListable>()
    // Annotation dates are moved into the account's time zone before they are grouped by day.
    listables.addAll(annotations.map {
        val startDate =
            it.startDate.withZone(DateTimeZone.forTimeZone(getAppropriateTimeZoneFor(null, account)))
        val endDate =
            it.endDate.withZone(DateTimeZone.forTimeZone(getAppropriateTimeZoneFor(null, account)))
        it.copy(startDate = startDate, endDate = endDate)
    })
    listables.addAll(shifts)
    if (includeAvailability) availability?.let { listables.addAll(it) }
    if (includeTimeOff) timeOff?.let { listables.addAll(it) }
    val dateShiftMap = TreeMap<DateTime, ArrayList<ShiftListable>>()
    listables.forEach {
        // Shifts are grouped by their start time in the account or user time zone, and other
        // listables by their day.
        val currentDate = if (it is ShiftViewModel) {
            it.getStartDateTimeByAppropriateTZ(account, user)
        } else {
            it.day.withTimeAtStartOfDay()
        }.withTimeAtStartOfDay()
        if (currentDate.isBetweenOrEqual(startOfWeek, endOfWeek)) {
            if (dateShiftMap.containsKey(currentDate)) dateShiftMap[currentDate]?.add(it)
            else dateShiftMap[currentDate] = arrayListOf(it)
        }
    }
    return dateShiftMap
}

/**
 * Managers see every shift, and shared shifts are visible when labor share is on. Otherwise the
 * user must have no locations or the shift's location, and must also supervise or the shift must
 * be published.
 */
fun User.canViewShift(shift: ShiftViewModel, isLaborShareEnabled: Boolean): Boolean = when {
    canManage() -> true
    shift.isSharedShift && isLaborShareEnabled -> true
    else -> {
        var isAvailableInAtLeastOneLocation =
            (locations ?: listOf()).isEmpty() || locations?.contains(shift.locationId) ?: false
        canSupervise() && isAvailableInAtLeastOneLocation || isAvailableInAtLeastOneLocation && shift.published
    }
}

/**
 * Inclusive at both ends: a time equal to start or end counts as between.
 */
fun DateTime.isBetweenOrEqual(start: DateTime, end: DateTime): Boolean =
    !(isBefore(start) || isAfter(end))
