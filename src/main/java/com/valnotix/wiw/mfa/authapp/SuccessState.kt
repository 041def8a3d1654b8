/*
 * Carries the reset codes from a successful finishSetup to the view.
 */
package com.valnotix.wiw.mfa.authapp

import com.cynovio.core.util.ui.ViewState

data class SuccessState(val resetCodes: List<String>) : ViewState()
