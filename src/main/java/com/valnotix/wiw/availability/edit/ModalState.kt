/*
 * A closed set of view states, each naming one modal to show and carrying the dates or counts that
 * modal needs.
 */
package com.valnotix.wiw.availability.edit

import com.cynovio.core.util.ui.ViewState

import org.joda.time.DateTime

sealed class ModalState : ViewState() {
    data class StartingDateSelectorModalState(val minDate: DateTime, val setTime: DateTime) : ModalState()
    data class StartTimeRangePickerModalState(val startTime: DateTime) : ModalState()
    data class EndTimePickerModalState(val desiredStartTime: DateTime) : ModalState()
    data class RepeatEndDatePickerModalState(val startTime: DateTime) : ModalState()
    data class RepeatEventSaveOptionsModalState(val eventDate: DateTime) : ModalState()
    /**
     * Holds both the event date and the first unrestricted date, while the
     * event-date-is-restricted variant below leaves out eventDate.
     */
    data class RepeatedEventSaveOptionsContainsRestrictedDatesModalState(
        val eventDate: DateTime,
        val firstUnrestrictedDate: DateTime,
        val restrictedRange: Int
    ) : ModalState()
    data class RepeatedEventSaveOptionsEventDateIsRestrictedModalState(
        val firstUnrestrictedDate: DateTime,
        val restrictedRange: Int
    ) : ModalState()
    /**
     * These are objects because they carry no values, so one shared instance serves every
     * emission.
     */
    object DeleteOptionsModalState : ModalState()
    object ExitOptionsModalState : ModalState()
}
