/*
 * Event read by AbsenceReporter, holding the absence id and whether a swap was cancelled.
 */
package com.valnotix.wiw.absences

data class AbsenceReportedEvent(val id: Long, val swapCancelled: Boolean)
