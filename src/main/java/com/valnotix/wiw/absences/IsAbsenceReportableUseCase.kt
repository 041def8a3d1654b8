/*
 * Contract that turns a shift into its absence reporting flags.
 */
package com.valnotix.wiw.absences

import com.valnotix.wiw.data.shifts.ShiftViewModel

interface IsAbsenceReportableUseCase {
    operator fun invoke(shift: ShiftViewModel): AbsenceShiftInformation
}
