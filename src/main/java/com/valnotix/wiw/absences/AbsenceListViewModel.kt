/*
 * Sealed set of absence list row types: headers, employee or SMA absence rows, a load-older row,
 * and an empty row.
 */
package com.valnotix.wiw.absences

import com.valnotix.wiw.absences.data.AbsenceViewModel

sealed class AbsenceListViewModel {
    /**
     * Both labels default to null, so a header may carry an Int label, a String label, both, or
     * neither.
     */
    data class Header(val label: Int? = null, val labelString: String? = null) :
        AbsenceListViewModel()
    data class EmployeeAbsence(
        val model: AbsenceViewModel,
        val showFullDate: Boolean = false
    ) : AbsenceListViewModel()
    data class SMAAbsence(val model: AbsenceViewModel, val showFullDate: Boolean = false) :
        AbsenceListViewModel()
    object LoadOlderAbsences : AbsenceListViewModel()
    object EmptyItem : AbsenceListViewModel()
}
