/*
 * Collects constant string keys, each built by appending a suffix to PREFIX so they share one
 * namespace, plus three distinct Long ids, 0 to 2, for sticky header items.
 */
package com.valnotix.wiw.shift.assign

object AssignShiftToKeys {
    const val PREFIX = "com.valnotix.wiw.shift.assign"
    const val SHIFT_VM = "$PREFIX.shiftIds"
    const val SOURCE = "$PREFIX.source"
    const val POSITIONS = "$PREFIX.positions"
    const val LOCATIONS = "$PREFIX.locations"
    const val TAGS = "$PREFIX.tags"
    /**
     * These two keys extend the TAGS key string with one more dot-separated segment.
     */
    const val TAGS_IDS = "$PREFIX.tags.id"
    const val TAGS_NAME = "$PREFIX.tags.name"
    const val SAVED_PRESENTER = "$PREFIX.savedPresenter"
    const val EMPLOYEE_IDS = "$PREFIX.employIds"
    const val SHOULD_DISPLAY_OPENSHIFT = "$PREFIX.shouldDisplayOpenShift"

    const val STICKY_HEADER_ITEM_ID_OPENSHIFT = 0L
    const val STICKY_HEADER_ITEM_ID_ELIGIBLE = 1L
    const val STICKY_HEADER_ITEM_ID_OTHER = 2L
}
