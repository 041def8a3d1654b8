/*
 * Holds a single constant tag string, TAG, in one shared object.
 */
package com.valnotix.wiw.calendar

object CalendarHostKeys {
    const val TAG = "CALENDARFRAGMENT"
}
