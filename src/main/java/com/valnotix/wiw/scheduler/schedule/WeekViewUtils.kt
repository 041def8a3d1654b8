/*
 * Turns a date-keyed map of schedule items into the flat list a week view displays, and builds
 * predicates for filtering shifts. toRedesignWeekViewModel checks the seven days of the week in
 * the user's time zone and fills empty days with a NoShiftsDay placeholder. It then flattens the
 * map with toKeyValueFlatMap, so each date key comes before its items. Each addFilter function
 * appends one predicate to a list the caller owns.
 */
package com.valnotix.wiw.scheduler.schedule

import com.valnotix.wiw.availability.SingularAvailabilityEventVM
import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.valnotix.wiw.ui.dashboard.model.AnnotationViewModel
import com.valnotix.wiw.util.getAppropriateTimeZoneFor
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import com.cynovio.core.util.ShiftListable
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import java.util.NavigableMap

/**
 * The receiver map is changed in place, since empty days gain a placeholder entry. Only the shift
 * flags reach the result; the other three lists only drive the placeholder and empty-week
 * decisions.
 */
fun NavigableMap<DateTime, ArrayList<ShiftListable>>.toRedesignWeekViewModel(
    startOfWeek: DateTime,
    selectedDate: DateTime,
    account: Account,
    user: User,
): WeekViewModel {
    val weekDataMap = this
    val zone = DateTimeZone.forTimeZone(getAppropriateTimeZoneFor(user, account))
    val startOfWeekLocal = startOfWeek.withTimeAtStartOfDay()
    val selectedDateLocal = selectedDate.withTimeAtStartOfDay()

    val dayHasShiftsList = ArrayList<Boolean>(7)
    val dayHasAnnotationsList = ArrayList<Boolean>(7)
    val dayHasAvailabilityList = ArrayList<Boolean>(7)
    val dayHasTimeoffList = ArrayList<Boolean>(7)

    for (i in 0 until 7) {
        // Joda's DateTime equality compares both instant and chronology. The local midnight is
        // therefore re-expressed in the user's zone with its fields kept, and map keys must be
        // built the same way to match.
        val day = startOfWeekLocal.plusDays(i).withZoneRetainFields(zone)

        dayHasAnnotationsList.add(
            i,
            weekDataMap[day]?.firstOrNull { it is AnnotationViewModel } != null,
        )
        dayHasShiftsList.add(
            i,
            weekDataMap[day]?.firstOrNull { it is ShiftViewModel } != null,
        )
        dayHasAvailabilityList.add(
            i,
            weekDataMap[day]?.firstOrNull { it is SingularAvailabilityEventVM } != null,
        )
        dayHasTimeoffList.add(
            i,
            weekDataMap[day]?.firstOrNull { it is SingularTimeOffRequestVM } != null,
        )
        if (
            dayHasShiftsList[i].not() &&
            dayHasAnnotationsList[i].not() &&
            dayHasAvailabilityList[i].not() &&
            dayHasTimeoffList[i].not()
        ) {
            // Inserting the placeholder also adds the day as a key, so the flattened list holds
            // every day of the week.
            weekDataMap[day] = arrayListOf(
                NoShiftsDay(day),
            )
        }
    }

    val keyValueMap = weekDataMap.toKeyValueFlatMap()

    val positionOfSelectedDate =
        if (dayHasShiftsList.contains(true) || dayHasAnnotationsList.contains(true) || dayHasAvailabilityList.contains(true) || dayHasTimeoffList.contains(true)) {
            val endOfWeekLocal = startOfWeekLocal.plusWeeks(1).minusMillis(1)

            // Get selected date position in list
            if (selectedDateLocal.isBetweenOrEqual(
                    start = startOfWeekLocal,
                    end = endOfWeekLocal,
                )
            ) {
                keyValueMap.indexOfFirst { it == selectedDateLocal.withZoneRetainFields(zone) }
            } else {
                -1
            }
        } else {
            // If no day of the week holds any item, the list is emptied, so the view gets nothing
            // rather than seven placeholder days.
            keyValueMap.clear()

            -1
        }

    return WeekViewModel(
        dayOfWeekHasShiftItems = dayHasShiftsList,
        scheduleItems = keyValueMap,
        selectedPosition = positionOfSelectedDate,
    )
}

/**
 * Each key is followed by its values in map iteration order. For example, {d1: [a, b], d2: [c]}
 * gives [d1, a, b, d2, c], and an empty value list leaves just the key.
 */
fun Map<DateTime, ArrayList<out Any>>.toKeyValueFlatMap(): ArrayList<Any> =
    ArrayList<Any>().apply {
        for ((key, value) in this@toKeyValueFlatMap) {
            add(key)
            addAll(value)
        }
    }

/**
 * Shifts with position 0 always pass. Any other shift passes when the list is null, empty or
 * contains its position, so [3, 5] keeps 5 and drops 7.
 */
fun ArrayList<(ShiftViewModel) -> Boolean>.addFilterByUserPositions(userPositions: List<Long>?) {
    add {
        if (it.positionId == 0L) {
            true
        } else {
            userPositions == null ||
                userPositions.contains(it.positionId) ||
                userPositions.isEmpty()
        }
    }
}

/**
 * Supervisors pass every shift. For others, unassigned shifts, their own shifts and supervisors'
 * shifts pass, and any other shift passes only if canViewEmployees is true.
 */
fun ArrayList<(ShiftViewModel) -> Boolean>.addFilterForGlobalPrivacy(
    currentUser: User,
    canViewEmployees: Boolean = false,
) {
    add {
        if (currentUser.canSupervise()) {
            true
        } else {
            if (it.user == null || it.user?.id == currentUser.id || (it.user?.canSupervise() == true)) {
                true
            } else {
                canViewEmployees
            }
        }
    }
}
