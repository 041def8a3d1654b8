/*
 * Callable check that says whether an absence may be reported for a shift, given that shift's
 * absence information and the existing absences.
 */
package com.valnotix.wiw.absences

import com.valnotix.wiw.absences.data.AbsenceViewModel
import com.valnotix.wiw.data.shifts.ShiftViewModel

interface AllowReportAbsenceUseCase {
    operator fun invoke(shift: ShiftViewModel, shiftInfo: AbsenceShiftInformation, absences: List<AbsenceViewModel>): Boolean
}
