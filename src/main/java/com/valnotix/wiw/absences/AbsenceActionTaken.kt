/*
 * Records which follow-up was taken on an absence's shift: moved to open or dropped.
 */
package com.valnotix.wiw.absences

enum class AbsenceActionTaken {
    MOVED_TO_OPEN,
    DROPPED
}
