/*
 * Holds one save outcome: the success redirect flag or the error to show.
 */
package com.valnotix.wiw.shiftbreaks

import com.valnotix.wiw.util.OpenForTesting

@OpenForTesting
data class BreakReminderDialogViewState(val redirectAfterSave: Boolean = false,
                                        val showError: Throwable? = null)
