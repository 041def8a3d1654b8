/*
 * Immutable event value that carries only the Long id of a shift.
 */
package com.valnotix.wiw.absences

data class AbsenceMoveShiftToOpenEvent(val shiftId: Long)
