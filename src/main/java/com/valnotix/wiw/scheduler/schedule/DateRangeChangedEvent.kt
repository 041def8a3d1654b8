/*
 * Immutable event carrying the date a new calendar range is anchored to.
 */
package com.valnotix.wiw.scheduler.schedule

import org.joda.time.DateTime

data class DateRangeChangedEvent(val referenceDate: DateTime)
