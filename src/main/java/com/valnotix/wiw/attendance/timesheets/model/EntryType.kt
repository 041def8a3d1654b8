/*
 * Enumerates two entry kinds, with no data or behavior attached.
 */
package com.valnotix.wiw.attendance.timesheets.model

enum class EntryType {
    CLOCK_EVENT, EDIT_EVENT
}
