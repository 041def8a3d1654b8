package com.valnotix.wiw.schedules.list

/**
 * An event indicating a schedule item was clicked with the specified location id.
 */
data class ScheduleItemClickedEvent(
    val locationId: Long
)
