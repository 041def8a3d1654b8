/*
 * Maps the eligible-employees view model to a data model with full start and end date-times, and
 * reads the screen's extras from a Bundle. Depending on the reader, a missing extra becomes null,
 * false, an empty shift or an exception.
 */
package com.valnotix.wiw.shift.openshift

import android.os.Bundle
import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.valnotix.wiw.employee.EmployeeVM
import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.joda.time.LocalTime

/**
 * Ids are turned into strings, so a null position or location gives the text "null".
 */
fun EligibleEmployeesVMLegacy.toEligibleEmployeeDataModelLegacy(): EligibleEmployeesDataModel {
    return EligibleEmployeesDataModel(
        this.shift.id.toString(), getStartTimeFor(
            this.shift.date,
            this.shift.startTime
        ),
        getEndTimeFor(this.shift.date, this.shift.startTime, this.shift.endTime),
        this.position?.id.toString(),
        this.location?.id.toString(),
        this.isSharedShift,
    )
}

/**
 * Starts from the current moment in the default zone and overwrites both its date and its time of
 * day.
 */
private fun getStartTimeFor(selectedDate: LocalDate, startTime: LocalTime) : DateTime =
        DateTime().withDate(selectedDate).withTime(startTime)


private fun getEndTimeFor(selectedDate: LocalDate, startTime: LocalTime, endTime: LocalTime?) : DateTime {
    var endDate = DateTime().withDate(selectedDate).withTime(endTime)
    // An end before the start means the shift crosses midnight: on date D, start 22:00 and end
    // 06:00 give an end of D+1 at 06:00. Equal times stay on D.
    if(endTime?.isBefore(startTime) == true)
        endDate = endDate.plusDays(1)
    return endDate
}



internal fun Bundle.getPreselectedEmployees(): List<Long>? {
    return if (this.containsKey("extra_preselected_employees") &&
        this.getSerializable("extra_preselected_employees") != null) {
        this.getSerializable("extra_preselected_employees") as ArrayList<Long>
    }
    else {
        null
    }
}

internal fun Bundle.getEmployees(): List<EmployeeVM>? {
    return this.getParcelableArrayList("extra_employees")
}

internal fun Bundle.getShift(): ShiftViewModel {
    return this.getParcelable("extra_shift") ?: ShiftViewModel()
}

/**
 * getLong returns 0 for a missing key, so 0 is read as no position; getLocationId does the same.
 */
internal fun Bundle.getPositionId(): Long? {
    return this.getLong("extra_position").takeIf { it != 0L }
}

internal fun Bundle.getLocationId(): Long? {
    return this.getLong("extra_location").takeIf { it != 0L }
}

internal fun Bundle.isSharedShift(): Boolean {
    return this.getBoolean("extra_shared", false)
}

/**
 * Throws if the extra is absent.
 */
internal fun Bundle.getTags(): List<String> {
    return this.getStringArrayList("extra_tags")!!
}
