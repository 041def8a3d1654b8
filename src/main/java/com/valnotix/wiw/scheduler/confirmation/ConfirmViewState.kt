/*
 * Sealed base for confirmation screen states, with one static confirm-later flag.
 */
package com.valnotix.wiw.scheduler.confirmation

sealed class ConfirmViewState {
    companion object {
        @JvmStatic
        var confirmShiftLaterToggle = false
    }
}
