/*
 * A failure to show; withConfirmation keeps the snackbar until it is dismissed.
 */
package com.valnotix.wiw.availability.edit

import com.cynovio.core.util.ui.ViewState

data class ErrorState(val throwable: Throwable, val withConfirmation: Boolean = false) : ViewState()
