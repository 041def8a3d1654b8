/*
 * Shared string keys for intent extras, fragment arguments, retained objects, dialog tags and
 * saved state, plus a request code and a picker step. Several values are also written as literal
 * strings in the fragment, so changing a value here also needs those literals changed.
 */
package com.valnotix.wiw.availability.edit

object AvailabilityKeys {
    @Deprecated("")
    const val AVAILABILITY_EVENT_KEY = "com.valnotix.wiw.availability.availability.preference.key"
    const val AVAILABILITY_EVENT_ID_KEY = "com.valnotix.wiw.availability.availability.preference.id.key"
    const val AVAILABILITY_EVENT_DATE_KEY = "com.valnotix.wiw.availability.availability.preference.date.key"
    const val AVAILABILITY_START_TIME_KEY = "com.valnotix.wiw.availability.availability.preference.date.time.key"
    const val EDITABLE_USER_KEY = "com.valnotix.wiw.availability.availability.editable.user"
    const val IS_ADDING_PREFERENCE = "com.valnotix.wiw.availability.adding new preference"
    const val SAVED_PRESENTER = "com.valnotix.wiw.availability.edit.saved_presenter"
    const val SAVED_ACTIVITY_PRESENTER = "com.valnotix.wiw.availability.saved_presenter"
    /**
     * The fragment's loader show and dismiss code looks up this same text as a literal tag.
     */
    const val LOADING_FRAGMENT = "com.valnotix.wiw.availability.loading_dialog"
    /**
     * Used as the minute step in both time pickers, which allows 0, 15, 30 and 45.
     */
    const val MINUTES_TIME_INTERVAL = 15
    const val ALL_DAY_TIME_RANGE = "12:00a - 11:59p"
    const val ALL_DAY_TIME_RANGE_24_HR = "00:00 - 23:59"
    const val AVAILABILITY_EVENTS_KEY = "List<AvailabilityEvents>"
    const val AVAILABILITY_LIST_START = "list DateTime start"
    const val AVAILABILITY_LIST_END = "list DateTime end"
    const val AVAILABILITY_CALENDAR_START = "DateTime start"
    const val AVAILABILITY_CALENDAR_END = "DateTime end"
    const val CALENDAR_SAVED_STATE = "Caldroid outstate arguments"
    /**
     * The weekday picker is started with this code, and onActivityResult acts only on results
     * carrying it.
     */
    const val REQUEST_CODE_WEEKDAY = 5577
    const val PREFIX = "com.valnotix.wiw.availability"
    const val AVAILABILITY_EMPLOYEE_ONBOARDING_ARG =
        "com.valnotix.wiw.availability.key.employee_onboarding"
}
