/*
 * Integer constants that identify picker list view types; SpecialCaseType is the only negative
 * value.
 */
package com.valnotix.wiw.itempicker

object ItemPickerViewTypes {
    const val TagViewType = 0
    const val TimeOffRequestTypeViewType = 0
    const val LocationsViewType = 1
    const val PositionsViewType = 2
    const val SitesViewType = 3
    const val WeekdayViewType = 4
    const val ShiftTemplateViewType = 5
    const val ShiftTaskListViewType = 6
    const val TimeOffRequestStatusViewType = 7
    const val ShiftRequestStatusViewType = 8
    const val ShiftRequestTypeViewType = 10
    const val OpenShiftRequestStatusViewType = 11
    const val ProposedPositionViewType = 12
    const val SpecialCaseType = -1
}
