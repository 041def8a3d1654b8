/*
 * Holds one week's per-day shift flags, the schedule list items and an optional selected list
 * position, where -1 means none.
 */
package com.valnotix.wiw.scheduler.schedule

data class WeekViewModel (
    val dayOfWeekHasShiftItems: ArrayList<Boolean>,
    val scheduleItems: ArrayList<Any>,
    val selectedPosition: Int
) {
    var unconfirmedShifts: Int = 0
    var emptyMessage: String = ""

    fun hasSelectedPosition(): Boolean {
        return selectedPosition != -1
    }
}
