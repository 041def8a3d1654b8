/*
 * Keeps the shifts that are not open, not yet acknowledged and start after the current moment.
 */
package com.valnotix.wiw.data.shifts

fun List<ShiftViewModel>.getAcknowledgeableShifts(): List<ShiftViewModel> =
    this.filter { !it.isOpenShift() && !it.acknowledged && it.startDateTime.isAfterNow }
