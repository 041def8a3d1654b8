/*
 * Says which time picker to open, the time it starts at, and whether it uses 24-hour format.
 */
package com.valnotix.wiw.guidedsetup

import com.cynovio.core.util.ui.ViewState
import org.joda.time.LocalTime

sealed class ModalState : ViewState() {
    data class StartTimePicker(
        val initialTime: LocalTime,
        val is24HourFormat: Boolean
    ) : ModalState()

    data class EndTimePicker(
        val initialTime: LocalTime,
        val is24HourFormat: Boolean
    ) : ModalState()
}
