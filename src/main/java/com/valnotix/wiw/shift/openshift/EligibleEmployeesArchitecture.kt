/*
 * Converts an EligibleEmployeesVM into an EligibleEmployeesDataModel with absolute start and end
 * times and string ids. It also reads back, with the same keys, each launch extra that
 * EligibleEmployeesActivity.IntentBuilder writes. Most readers turn missing values into null, a
 * default shift or false, but the tags reader needs its extra to be present.
 */
package com.valnotix.wiw.shift.openshift

import android.os.Bundle

import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.valnotix.wiw.employee.EmployeeVM

import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.joda.time.LocalTime

internal const val OPEN_SHIFT_PROJECTED_IMPACT_MODAL = "com.valnotix.wiw.employees.picker.openShiftProjectedImpactModal"

internal const val CHANGES_NOT_SAVED_MODAL = "com.valnotix.wiw.employees.picker.changesNotSavedModal"

internal const val SAVED_ACTIVITY_VIEW_MODEL = "com.valnotix.wiw.employees.picker.activityViewModel"

internal const val ELIGIBLE_EMPLOYEE_PREFIX = "com.valnotix.wiw.employees.picker"

internal fun EligibleEmployeesVM.toEligibleEmployeeDataModel(): EligibleEmployeesDataModel {
    // A shift id of 0 becomes a null shiftId, while a missing position or location becomes an
    // empty string. shift.startTime must be non-null.
    return EligibleEmployeesDataModel(
        shiftId = if (shift.id != 0L) shift.id.toString() else null,
        startTime = getStartTimeFor(shift.date, shift.startTime!!),
        endTime = getEndTimeFor(shift.date, shift.startTime!!, shift.endTime),
        positionId = if (position != null) position?.id.toString() else "",
        locationId = if (location != null) location?.id.toString() else "",
        isSharedShift = isSharedShift,
        tags = tags
    )
}

private fun getStartTimeFor(selectedDate: LocalDate, startTime: LocalTime): DateTime {
    // DateTime() supplies the current moment in the default zone, and its date and time are then
    // both replaced.
    return DateTime().withDate(selectedDate).withTime(startTime)
}

private fun getEndTimeFor(selectedDate: LocalDate, startTime: LocalTime, endTime: LocalTime?): DateTime {
    var time = if (endTime != null) DateTime().withDate(selectedDate).withTime(endTime) else DateTime().withDate(selectedDate)
    // An end time before the start time means the shift ends on the next day
    if (endTime != null && endTime.isBefore(startTime)) {
        time = time.plusDays(1)
    }
    return time
}

internal fun Bundle.getPreselectedEmployees(): List<Long>? {
    // A missing key and a stored null both yield null. The value is cast to ArrayList<Long>
    // without checking its element type.
    return if (containsKey(EligibleEmployeesActivity.IntentBuilder.EXTRA_PRESELECTED_EMPLOYEES)
        && getSerializable(EligibleEmployeesActivity.IntentBuilder.EXTRA_PRESELECTED_EMPLOYEES) != null
    ) {
        getSerializable(EligibleEmployeesActivity.IntentBuilder.EXTRA_PRESELECTED_EMPLOYEES) as ArrayList<Long>
    } else null
}

internal fun Bundle.getEmployees(): List<EmployeeVM>? {
    return getParcelableArrayList(EligibleEmployeesActivity.IntentBuilder.EXTRA_EMPLOYEES)
}

internal fun Bundle.getShift(): ShiftViewModel {
    return getParcelable(EligibleEmployeesActivity.IntentBuilder.EXTRA_SHIFT) ?: ShiftViewModel()
}

internal fun Bundle.getPositionId(): Long? {
    // getLong returns 0 for a missing or null extra, so an id of 0 cannot be told apart from no
    // position and comes back as null.
    return when (val value = getLong(EligibleEmployeesActivity.IntentBuilder.EXTRA_POSITION_ID)) {
        0L -> null
        else -> value
    }
}

internal fun Bundle.getLocationId(): Long? {
    return when (val value = getLong(EligibleEmployeesActivity.IntentBuilder.EXTRA_LOCATION_ID)) {
        0L -> null
        else -> value
    }
}

internal fun Bundle.isSharedShift(): Boolean {
    return getBoolean(EligibleEmployeesActivity.IntentBuilder.EXTRA_IS_SHARED, false)
}

internal fun Bundle.getTags(): List<String> {
    // The cast is to a non-null List, so the tags extra must have been written, as
    // IntentBuilder.tags does.
    return getStringArrayList(EligibleEmployeesActivity.IntentBuilder.EXTRA_TAGS) as List<String>
}
