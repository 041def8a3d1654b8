/*
 * Immutable value event carrying the month the calendar moved to.
 */
package com.valnotix.wiw.scheduler.schedule

import org.joda.time.DateTime

data class MonthChangeEvent(val newMonth: DateTime)
