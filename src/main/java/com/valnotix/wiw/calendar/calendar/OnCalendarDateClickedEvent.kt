/*
 * Holds the LocalDate carried by a calendar date-click event.
 */
package com.valnotix.wiw.calendar.calendar

import org.joda.time.LocalDate

data class OnCalendarDateClickedEvent(val date: LocalDate)
