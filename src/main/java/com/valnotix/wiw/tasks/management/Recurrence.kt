/*
 * Immutable recurrence settings: a date with repeats false marks a one-time event, otherwise
 * dtstart anchors the repetition.
 */
package com.valnotix.wiw.tasks.management

import com.cynovio.core.model.DayOfWeek
import org.joda.time.DateTime

data class Recurrence(
    val interval: Interval = Interval.Day,
    val daysOfWeek: List<DayOfWeek> = listOf(),
    val dtstart: DateTime? = null,
    val date: DateTime? = null,
    val repeats: Boolean = true
)
