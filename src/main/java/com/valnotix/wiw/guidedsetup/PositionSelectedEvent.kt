/*
 * Carries the chosen position list view model as one event payload.
 */
package com.valnotix.wiw.guidedsetup

data class PositionSelectedEvent(val positionListVM: GuidedSchedulePositionListVM)
