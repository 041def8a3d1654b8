/*
 * Computes absence flags by comparing a shift's start and end with the current time. The minutes
 * until start count only when the start lies ahead; otherwise they are zero.
 */
package com.valnotix.wiw.absences

import com.valnotix.wiw.data.shifts.ShiftViewModel
import org.joda.time.DateTime
import org.joda.time.Interval

class IsAbsenceReportableUseCaseImpl: IsAbsenceReportableUseCase {

    private val ONE_DAY_MINS = 24 * 60

    override fun invoke(shift: ShiftViewModel): AbsenceShiftInformation {
        val durationFromNow = if (shift.startDateTime?.isAfterNow == true) {
            Interval(DateTime.now(), shift.startDateTime).toDuration().standardMinutes
        } else {
            0L
        }
        val shiftIsInTheFuture = shift.startDateTime?.isBeforeNow == true && shift.endDateTime?.isAfterNow == true
        // Example: a start 2 hours ahead gives 120 ≤ 1440, so it is reportable; 30 hours ahead
        // gives 1800, which is reportable only while the shift is underway.
        val isInitialReportable =
            durationFromNow <= ONE_DAY_MINS || shiftIsInTheFuture

        return AbsenceShiftInformation(
            isShiftOngoing = shiftIsInTheFuture,
            isNotInPast = shift.endDateTime?.isAfterNow == true,
            is24HoursOrLessBeforeShiftOrDuringShift = isInitialReportable
        )
    }

}
