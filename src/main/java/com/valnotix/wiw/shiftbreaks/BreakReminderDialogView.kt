package com.valnotix.wiw.shiftbreaks

import com.valnotix.wiw.util.OpenForTesting

/**
 * The presenter calls render once per save outcome.
 */
@OpenForTesting
interface BreakReminderDialogView {
    /**
     * Render method for the Break Reminder dialog.
     *
     * Takes [BreakReminderDialogViewState] as a param for any dialog state to render.
     */
    fun render(state: BreakReminderDialogViewState)
}
