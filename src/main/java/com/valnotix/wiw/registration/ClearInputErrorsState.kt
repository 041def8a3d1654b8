/*
 * Singleton ViewState with no fields; every reference is the same object.
 */
package com.valnotix.wiw.registration

import com.cynovio.core.util.ui.ViewState

object ClearInputErrorsState : ViewState()
