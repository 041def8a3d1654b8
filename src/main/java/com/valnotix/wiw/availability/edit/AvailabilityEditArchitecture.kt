/*
 * Extension helpers that return modified copies of an availability event: dropping its recurrence,
 * and moving its times into the UTC zone while keeping the same instants. A third check tests
 * whether a recurrence end comes strictly before the start.
 */
package com.valnotix.wiw.availability.edit

import com.cynovio.core.model.availability.AvailabilityEventDataModel
import org.joda.time.DateTimeZone

fun AvailabilityEventDataModel.clearRecurrence() =
    copy(
        recurrence = null, recurrenceEnd = null
    )

fun AvailabilityEventDataModel.setDateTimesToUtc(): AvailabilityEventDataModel = copy(
    startTime = startTime.toDateTime(DateTimeZone.UTC),
    endTime = endTime.toDateTime(DateTimeZone.UTC),
    recurrenceEnd = recurrenceEnd?.toDateTime(DateTimeZone.UTC)
)

/**
 * Returns false when there is no recurrence end, and also when the end equals startTime.
 */
fun AvailabilityEventDataModel.isRecurrenceEndDateBeforeStartDate() : Boolean {
    return recurrenceEnd != null && recurrenceEnd?.isBefore(startTime) == true

}
