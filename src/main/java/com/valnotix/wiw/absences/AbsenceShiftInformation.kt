/*
 * Groups three Boolean flags about a shift's timing into a single value.
 */
package com.valnotix.wiw.absences

data class AbsenceShiftInformation(
    val isShiftOngoing: Boolean,
    val isNotInPast: Boolean,
    val is24HoursOrLessBeforeShiftOrDuringShift: Boolean
)
