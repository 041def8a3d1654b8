package com.valnotix.wiw.absences

import com.valnotix.wiw.FeatureRouter
import com.valnotix.wiw.absences.data.AbsenceViewModel
import com.valnotix.wiw.data.shifts.ShiftViewModel
import com.cynovio.core.model.User

class AllowReportAbsenceUseCaseImpl(
        private val currentUser: User,
        private val featureRouter: FeatureRouter
) : AllowReportAbsenceUseCase {

    override operator fun invoke(shift: ShiftViewModel, shiftInfo: AbsenceShiftInformation, absences: List<AbsenceViewModel>): Boolean {
        // Every condition must hold: feature enabled, shift published and assigned, not past
        // unless isSMAH, and within 24 hours before or during.
        if (featureRouter.isAbsencesEnabled()
                && shift.published
                && !shift.isOpenShift()
                && (shiftInfo.isNotInPast || currentUser.isSMAH())
                && shiftInfo.is24HoursOrLessBeforeShiftOrDuringShift) {
            // Check if an absence already exists for this shift's user
            if (absences.any { it.userId == shift.userId }) {
                // An existing absence for the shift's user blocks another report.
                return false
            }
            // If the current user is a manager for the location of this shift (or if this shift belongs to them),
            // allow report absence
            return (currentUser.canSupervise(listOf(shift.locationId)) || currentUser.id == shift.userId)
        }

        return false
    }
}
