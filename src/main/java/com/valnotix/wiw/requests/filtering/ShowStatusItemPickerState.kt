package com.valnotix.wiw.requests.filtering

import com.cynovio.core.util.ui.ViewState

/**
 * Describes what kind of item picker to show for the status
 */
sealed class ShowStatusItemPickerState : ViewState() {

    /**
     * Objects, not classes: each picker state carries no data, so one shared instance suffices.
     */
    object ShowOpenShiftRequestStatusItemPickerState : ShowStatusItemPickerState()
    object ShowShiftRequestStatusItemPickerState : ShowStatusItemPickerState()
    object ShowTimeOffStatusItemPickerState : ShowStatusItemPickerState()
}
