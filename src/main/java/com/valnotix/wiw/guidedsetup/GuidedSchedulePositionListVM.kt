/*
 * Pairs a title string with a mutable selection flag that is false by default.
 */
package com.valnotix.wiw.guidedsetup

data class GuidedSchedulePositionListVM(val title: String, var isSelected: Boolean = false)
