/*
 * Holds an absence together with a swap-cancelled flag.
 */
package com.valnotix.wiw.absences.data

data class CreateAbsenceViewModel(
    val absence: AbsenceViewModel,
    val swapCancelled: Boolean
)
