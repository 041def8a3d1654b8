/*
 * Immutable value event carrying a newly selected calendar date.
 */
package com.valnotix.wiw.scheduler.schedule

import org.joda.time.DateTime

data class DateSelectedEvent(val date: DateTime)
