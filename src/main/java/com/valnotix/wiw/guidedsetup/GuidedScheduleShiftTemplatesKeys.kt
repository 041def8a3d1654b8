/*
 * Key prefix for this screen, and the retained-presenter key built from it.
 */
package com.valnotix.wiw.guidedsetup

object GuidedScheduleShiftTemplatesKeys {
    const val PREFIX = "com.valnotix.wiw.guidedSchedule.shiftTemplates"
    const val SAVED_PRESENTER = "$PREFIX.savedPresenter"
}
