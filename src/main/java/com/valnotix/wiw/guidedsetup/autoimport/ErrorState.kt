/*
 * View state for a failure, carrying which ErrorType caused it.
 */
package com.valnotix.wiw.guidedsetup.autoimport

import com.cynovio.core.util.ui.ViewState

data class ErrorState(val errorType: ErrorType) : ViewState()
