/*
 * Defines the Bundle keys shared by CalendarViewFragment and its FragmentBuilder. Each key is
 * PREFIX plus a property name, so writer and reader must use these same constants.
 */
package com.valnotix.wiw.calendar.calendar

object CalendarViewFragmentKeys {
    const val PREFIX = "net.danlew.android.joda.calendarViewFragment"

    const val KEY_REFERENCE = "$PREFIX.referenceDate"
    const val KEY_MODE = "$PREFIX.calendarMode"
    const val KEY_SOW = "$PREFIX.startOfWeek"

    const val KEY_CELL_HEIGHT = "$PREFIX.cellHeight"
    const val KEY_CALENDAR_HEIGHT = "$PREFIX.calendarHeight"

    const val KEY_TEXT_SIZE = "$PREFIX.textSize"
    const val KEY_TEXT_COLOR = "$PREFIX.textColor"
    const val KEY_TEXT_COLOR_OOR = "$PREFIX.textColorOutOfRange"
    const val KEY_CURRENT_DAY_COLOR = "$PREFIX.currentDayColor"

}
