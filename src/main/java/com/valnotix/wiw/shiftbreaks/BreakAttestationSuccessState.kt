/*
 * Marks the screen state after break attestations were sent without error.
 */
package com.valnotix.wiw.shiftbreaks

import com.cynovio.core.util.ui.ViewState

object BreakAttestationSuccessState : ViewState()
